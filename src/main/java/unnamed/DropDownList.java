/*
 * The hidden flag is plain state: setListSelectionHidden changes it, and every isInTouchMode call
 * reads it.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

// The list inside a ListPopup; its selection highlight can be hidden.
public class DropDownList extends ListView {

    public boolean listSelectionHidden;

    public DropDownList(Context context){
        super(context);
    }

    public void setListSelectionHidden(boolean hidden){
        listSelectionHidden=hidden;
    }

    // A list in touch mode draws no selection highlight.
    @Override
    public boolean isInTouchMode(){
        // While listSelectionHidden is true, this reports touch mode whatever the real mode is;
        // when it is false, the real mode applies.
        return listSelectionHidden||super.isInTouchMode();
    }
}

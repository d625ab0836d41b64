/*
 * An Android Dialog subclass that adds only a Context constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

// The dialog a menu is shown in.
public class PopupDialog extends Dialog {

    public PopupDialog(Context context){
        super(context);
    }
}

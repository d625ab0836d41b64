/*
 * Passes a row click in the drop-down back to the spinner.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

// A click on a row of the popup selects that row on the spinner and closes the popup.
public class PopupItemListener implements AdapterView.OnItemClickListener {

    public final SpinnerPopup spinnerPopup;

    public PopupItemListener(int kind,SpinnerPopup spinnerPopup){
        this.spinnerPopup=spinnerPopup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent,View view,int position,long id){
        // The clicked position is used directly as a spinner position, so the drop-down rows must
        // list the spinner's items in the same order.
        spinnerPopup.anchor.setSelection(position);
        spinnerPopup.popup.dismiss();
    }
}

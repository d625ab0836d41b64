/*
 * Detaches the layout listener from the spinner's view tree when the popup closes.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

// Once the popup closes, its layout listener no longer follows the spinner.
public class PopupDismissHandler implements PopupWindow.OnDismissListener {

    public final SpinnerPopup spinnerPopup;

    public final GlobalLayoutHandler layoutListener;

    public PopupDismissHandler(SpinnerPopup spinnerPopup,GlobalLayoutHandler layoutListener){
        this.spinnerPopup=spinnerPopup;
        this.layoutListener=layoutListener;
    }

    @Override
    public void onDismiss(){
        ViewTreeObserver observer=spinnerPopup.anchor.getViewTreeObserver();
        if(observer!=null){
            // Without this, a later layout pass would run GlobalLayoutHandler, whose show() call
            // would reopen the dismissed popup while the spinner is visible.
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}

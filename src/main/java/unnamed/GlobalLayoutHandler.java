/*
 * Runs on each global layout pass; whether the spinner is attached and on screen decides between
 * refreshing the popup and dismissing it.
 */
package unnamed;

import android.view.ViewTreeObserver;

// Keeps an open SpinnerPopup sized and placed as the spinner lays out again; closes it once
// the spinner can no longer be seen.
public class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SpinnerPopup spinnerPopup;

    public GlobalLayoutHandler(int kind,SpinnerPopup spinnerPopup){
        this.spinnerPopup=spinnerPopup;
    }

    @Override
    public void onGlobalLayout(){
        SpinnerView anchor=spinnerPopup.anchor;
        // getGlobalVisibleRect is false when no part of the spinner is on screen; when it is true,
        // it also fills visibleRect with the visible area.
        if(anchor.isAttachedToWindow()&&anchor.getGlobalVisibleRect(spinnerPopup.visibleRect)){
            spinnerPopup.computeContentWidth();
            spinnerPopup.show();
        }
        else{
            // A detached or hidden spinner gets its popup dismissed rather than left floating.
            spinnerPopup.popup.dismiss();
        }
    }
}

/*
 * Configures a modal, focusable list popup as a spinner's drop-down. On show it computes the
 * content width and horizontal offset from the spinner's size, padding, layout direction and
 * background padding. It then shows the list in single-choice mode and checks the spinner's
 * current position. On the first show only, it adds a global layout listener to the spinner and
 * gives the same listener to the dismiss handler.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

// Drop-down popup of a SpinnerView: sizes and positions itself against the spinner
// and checks the spinner's selected row when shown.
public final class SpinnerPopup extends ListPopup implements PopupCallbacks {

    /**
     * Stored and returned as given; nothing in this class draws it.
     */
    public CharSequence promptText;

    /**
     * Added to the computed horizontal offset; it shifts the popup away from the padded start
     * edge.
     */
    public int horizontalOffset;

    public final Rect visibleRect=new Rect();

    /**
     * Kept from setAdapter so that computeContentWidth can measure the items.
     */
    public SpinnerDropDownAdapter adapter;

    public final SpinnerView anchor;

    public SpinnerPopup(SpinnerView spinnerView,Context context,AttributeSet attrs){
        super(context,attrs,2130968868);
        this.anchor=spinnerView;
        // The spinner serves both as the owner and as the view the drop-down is anchored to.
        dropDownAnchor=spinnerView;
        modal=true;
        popup.setFocusable(true);
        itemClickListener=new PopupItemListener(0,this);
    }

    @Override
    public final void setPromptText(CharSequence text){
        promptText=text;
    }

    @Override
    public final void setHorizontalOffset(int horizontalOffset){
        this.horizontalOffset=horizontalOffset;
    }

    @Override
    public final void show(int textDirection,int textAlignment){
        final PopupWindow popupWindow = popup;
        // Read before show(), so the layout and dismiss listeners are added only when the popup
        // was hidden.
        final boolean isShowing = popupWindow.isShowing();
        // Width and offset are computed before show() so the popup opens at its final size.
        computeContentWidth();
        // The popup never asks for the soft keyboard.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        show();
        final DropDownList dropDownListView = dropDownList;
        dropDownListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        dropDownListView.setTextDirection(textDirection);
        dropDownListView.setTextAlignment(textAlignment);
        int selectedPosition = anchor.getSelectedItemPosition();
        DropDownList currentList = dropDownList;
        // The selection is applied only after show() succeeded and the list exists.
        if(popupWindow.isShowing() && currentList != null) {
            currentList.setListSelectionHidden(false);
            currentList.setSelection(selectedPosition);
            // The list is checked only while a choice mode is active; single mode is set just
            // above.
            if(currentList.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                currentList.setItemChecked(selectedPosition, true);
            }
        }
        if(!isShowing) {
            ViewTreeObserver viewTreeObserver = anchor.getViewTreeObserver();
            if(viewTreeObserver != null) {
                GlobalLayoutHandler layoutListener = new GlobalLayoutHandler(1, this);
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                popupWindow.setOnDismissListener(new PopupDismissHandler(this, layoutListener));
            }
        }
    }

    @Override
    public final CharSequence getPromptText(){
        return promptText;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter){
        super.setAdapter(listAdapter);
        // The adapter must be a SpinnerDropDownAdapter, or this cast throws ClassCastException.
        adapter=(SpinnerDropDownAdapter)listAdapter;
    }

    public final void computeContentWidth(){
        PopupWindow popupWindow=popup;
        int backgroundOffset=0;
        Drawable background=popupWindow.getBackground();
        SpinnerView currentAnchor=anchor;
        // The spinner's tempRect is reused as scratch space for the background padding.
        Rect rect=currentAnchor.tempRect;
        if(background!=null){
            background.getPadding(rect);
            // The background's inset is added on the right in RTL layouts and subtracted on the
            // left otherwise.
            if(RtlUtils.isLayoutRtl(currentAnchor)){
                backgroundOffset=rect.right;
            }
            else{
                backgroundOffset=-rect.left;
            }
        }
        else{
            // Without a background, the padding is zeroed so neither the width cap nor the offset
            // is reduced.
            rect.left=0;
            backgroundOffset=0;
            rect.right=0;
        }
        int paddingLeft=currentAnchor.getPaddingLeft();
        int paddingRight=currentAnchor.getPaddingRight();
        int width=currentAnchor.getWidth();
        int requestedWidth=currentAnchor.dropDownWidth;
        // Wrap-content: measured width, capped at the screen minus background padding, but
        // never narrower than the spinner's inner width. Screen 1080 with padding 16+16 gives a
        // cap of 1048; content 100 in a 300-wide spinner padded 20+20 yields max(100, 260) = 260.
        if(requestedWidth==ViewGroup.LayoutParams.WRAP_CONTENT){
            int contentWidth=currentAnchor.measureContentWidth(adapter,popupWindow.getBackground());
            int maxWidth=currentAnchor.getContext().getResources().getDisplayMetrics().widthPixels-rect.left-rect.right;
            if(contentWidth>maxWidth){
                contentWidth=maxWidth;
            }
            setContentWidth(Math.max(contentWidth,width-paddingLeft-paddingRight));
        }
        else if(requestedWidth==ViewGroup.LayoutParams.MATCH_PARENT){
            // Match-parent fills the spinner's inner width, that is, its width minus left and
            // right padding.
            setContentWidth(width-paddingLeft-paddingRight);
        }
        else{
            // Any other value is used as an explicit pixel width.
            setContentWidth(requestedWidth);
        }
        int offset;
        if(RtlUtils.isLayoutRtl(currentAnchor)){
            // RTL offsets are measured from the right edge; width 300, right padding 20, drop-down
            // width 260, offset 0 and background offset 16 give 300-20-260-0+16 = 36.
            offset=width-paddingRight-dropDownWidth-horizontalOffset+backgroundOffset;
        }
        else{
            // With left padding 20, offset 0 and background offset -16, the popup sits at 4.
            offset=paddingLeft+horizontalOffset+backgroundOffset;
        }
        dropDownHorizontalOffset=offset;
    }

}

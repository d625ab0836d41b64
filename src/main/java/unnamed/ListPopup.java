/*
 * Owns a PopupWindow and builds its DropDownList only on the first show. Settings wait in public
 * fields until show() runs: modal, width and offset are reapplied on every call, and once the list
 * exists the adapter is also applied at once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

// A list shown in a popup window under an anchor view.
public abstract class ListPopup {

    public final Context context;

    public final PopupWindow popup;

    /**
     * The view that show() places the popup below, offset sideways by dropDownHorizontalOffset and
     * not at all vertically.
     */
    public View dropDownAnchor;

    public boolean modal;

    /**
     * Read only when show() first builds the list; changing it later does not reach the existing
     * list.
     */
    public AdapterView.OnItemClickListener itemClickListener;

    public DropDownList dropDownList;

    public ListAdapter listAdapter;

    // Width of the whole popup, the background's padding included.
    public int dropDownWidth=ViewGroup.LayoutParams.WRAP_CONTENT;

    public int dropDownHorizontalOffset;

    private final Rect paddingRect=new Rect();

    public ListPopup(Context context,AttributeSet attrs,int defStyleAttr){
        this.context=context;
        popup=new PopupWindow(context,attrs,defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter){
        listAdapter=adapter;
        // Before the first show the adapter is only stored; show() hands it to the list it
        // creates.
        if(dropDownList!=null){
            dropDownList.setAdapter(adapter);
        }
    }

    // Sets the popup's width so that its content gets the given width inside the background.
    public void setContentWidth(int width){
        Drawable background=popup.getBackground();
        if(background!=null){
            // E.g. width 200 with 8 px of padding on each side stores 216; without a background
            // the width is stored as given.
            background.getPadding(paddingRect);
            width+=paddingRect.left+paddingRect.right;
        }
        dropDownWidth=width;
    }

    public void show(){
        if(dropDownList==null){
            dropDownList=new DropDownList(context);
            dropDownList.setAdapter(listAdapter);
            dropDownList.setOnItemClickListener(itemClickListener);
            popup.setContentView(dropDownList);
        }
        // Focusability is reapplied on every call, so a change to modal takes effect.
        popup.setFocusable(modal);
        if(popup.isShowing()){
            // Already open: the popup is moved and resized in place, and -1 keeps its current
            // height.
            popup.update(dropDownAnchor,dropDownHorizontalOffset,0,dropDownWidth,-1);
        }
        else{
            // First open: the popup is sized with a wrap-content height and then dropped below the
            // anchor.
            popup.setWidth(dropDownWidth);
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.showAsDropDown(dropDownAnchor,dropDownHorizontalOffset,0);
        }
    }
}

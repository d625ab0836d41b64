/*
 * A Spinner carrying a drop-down width setting and a helper that measures its rows; tempRect is
 * scratch space reused by that measurement.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

// A Spinner whose drop-down is a SpinnerPopup.
public class SpinnerView extends Spinner {

    public final Rect tempRect=new Rect();

    // Requested width of the drop-down: WRAP_CONTENT wraps the rows, MATCH_PARENT matches the spinner.
    public int dropDownWidth=ViewGroup.LayoutParams.WRAP_CONTENT;

    public SpinnerView(Context context){
        super(context);
    }

    // Width of the widest row plus the background's padding.
    public int measureContentWidth(SpinnerAdapter adapter,Drawable background){
        if(adapter==null){
            // No adapter measures as 0, and the background padding is not added.
            return 0;
        }
        // UNSPECIFIED lets each row report its natural width.
        int spec=MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED);
        int width=0;
        int viewType=0;
        View row=null;
        for(int i=0;i<adapter.getCount();i++){
            int type=adapter.getItemViewType(i);
            // A row is reused only while the view type stays the same; on a change, the adapter
            // builds a fresh one.
            if(type!=viewType){
                viewType=type;
                row=null;
            }
            row=adapter.getView(i,row,this);
            if(row.getLayoutParams()==null){
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.measure(spec,spec);
            width=Math.max(width,row.getMeasuredWidth());
        }
        // E.g. rows of 120, 180 and 150 px with 10 px of padding on each side give 200.
        if(background!=null){
            background.getPadding(tempRect);
            width+=tempRect.left+tempRect.right;
        }
        return width;
    }
}

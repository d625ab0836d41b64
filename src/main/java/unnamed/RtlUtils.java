/*
 * Reports whether a view currently lays out right to left.
 */
package unnamed;

import android.view.View;

public final class RtlUtils {

    public static boolean isLayoutRtl(View view){
        return view.getLayoutDirection()==View.LAYOUT_DIRECTION_RTL;
    }
}

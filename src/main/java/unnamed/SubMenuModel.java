/*
 * Adds nothing to MenuModel; its constructor only forwards the context.
 */
package unnamed;

import android.content.Context;

// A menu opened from an item of another menu.
public class SubMenuModel extends MenuModel {

    public SubMenuModel(Context context){
        super(context);
    }
}

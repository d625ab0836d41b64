/*
 * A thin subclass of the framework's internal MenuBuilder that adds only a Context constructor.
 */
package unnamed;

import android.content.Context;
import com.android.internal.view.menu.MenuBuilder;

// A menu as the framework builds it: items, their actions, shortcuts and closing.
public class MenuModel extends MenuBuilder {

    public MenuModel(Context context){
        super(context);
    }
}

/*
 * Holds a menu and an optional callback; closeMenu passes closing on to the callback.
 */
package unnamed;

// Presents a menu as a list and tells its callback when the menu closes.
public class MenuListPresenter {

    public MenuItemAdapter itemAdapter;

    public final MenuModel menu;

    public final MenuPresenterCallback callback;

    public MenuListPresenter(MenuModel menu,MenuPresenterCallback callback){
        this.menu=menu;
        this.callback=callback;
    }

    public void closeMenu(MenuModel closedMenu,boolean allMenusAreClosing){
        // A null callback makes closing a no-op.
        if(callback!=null){
            callback.onCloseMenu(closedMenu,allMenusAreClosing);
        }
    }
}

/*
 * A pair of callbacks: one for a chosen submenu, which returns a boolean, and one for when menus
 * close.
 */
package unnamed;

public interface MenuPresenterCallback {

    boolean onSubMenuSelected(MenuModel subMenu);

    void onCloseMenu(MenuModel menu,boolean allMenusAreClosing);
}

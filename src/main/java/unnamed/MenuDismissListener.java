/*
 * Connects a menu shown in a dialog to its list presenter. Item clicks look up the presenter's
 * adapter and run that item's action on the menu. Dismissing the dialog closes the menu through
 * the presenter. Closing the menu, or all menus, dismisses the dialog. Back and menu keys close
 * the menu on a tracked release, and all other keys go to the menu's shortcuts.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

// Drives a menu shown in a dialog: item clicks, dismissal, and back/menu key handling.
public final class MenuDismissListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenterCallback {

    /**
     * The dialog being driven; it is dismissed on close and supplies the window for key tracking.
     */
    public PopupDialog dialog;

    public MenuListPresenter presenter;

    public SubMenuModel menu;

    @Override
    public final boolean onSubMenuSelected(MenuModel subMenu){
        // Returning false leaves submenu selection to other callbacks.
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel closedMenu,boolean allMenusAreClosing){
        // Reacts only when every menu is closing or when the menu closed is this listener's own.
        if(allMenusAreClosing||closedMenu==this.menu){
            PopupDialog popupDialog=dialog;
            if(popupDialog!=null){
                popupDialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,int position){
        MenuModel currentMenu=menu;
        MenuListPresenter listPresenter=presenter;
        // The adapter is created on first click and kept on the presenter for later clicks.
        if(listPresenter.itemAdapter==null){
            listPresenter.itemAdapter=new MenuItemAdapter(listPresenter);
        }
        // The dialog position indexes the presenter's adapter, and the item found there is
        // performed on the menu.
        currentMenu.performItemAction(listPresenter.itemAdapter.getItem(position),null,0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface){
        // Closing through the presenter with true marks every menu as closing.
        presenter.closeMenu(menu,true);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface,int keyCode,KeyEvent keyEvent){
        MenuModel currentMenu=menu;
        // The press starts tracking and the release closes the menu only if that same press was
        // tracked and not canceled.
        if(keyCode==KeyEvent.KEYCODE_MENU||keyCode==KeyEvent.KEYCODE_BACK){
            // Only the first press is tracked; auto-repeat events fall through to the shortcut
            // handling below.
            if(keyEvent.getAction()==KeyEvent.ACTION_DOWN&&keyEvent.getRepeatCount()==0){
                Window window=dialog.getWindow();
                if(window!=null){
                    View decorView=window.getDecorView();
                    if(decorView!=null){
                        KeyEvent.DispatcherState keyDispatcherState=decorView.getKeyDispatcherState();
                        if(keyDispatcherState!=null){
                            keyDispatcherState.startTracking(keyEvent, this);
                            return true;
                        }
                    }
                }
            }
            else if(keyEvent.getAction()==KeyEvent.ACTION_UP&&!keyEvent.isCanceled()){
                Window window=dialog.getWindow();
                if(window!=null){
                    View decorView=window.getDecorView();
                    if(decorView!=null){
                        KeyEvent.DispatcherState keyDispatcherState=decorView.getKeyDispatcherState();
                        if(keyDispatcherState!=null&&keyDispatcherState.isTracking(keyEvent)){
                            currentMenu.close(true);
                            dialogInterface.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Back and menu events that were not consumed above also reach the menu's shortcuts.
        return currentMenu.performShortcut(keyCode,keyEvent,0);
    }


}

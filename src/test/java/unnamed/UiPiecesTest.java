/*
 * Drives Android UI pieces under Robolectric on a real activity: SpinnerPopup's sizing, placement,
 * selection and dismissal; a menu shown in a PopupDialog through MenuDismissListener; and
 * FoldableFeatureFilter. Layout only takes effect once the main looper runs, so the helpers resize
 * and then idle before any width is read.
 */
package unnamed;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.BaseAdapter;
import androidx.window.sidecar.SidecarDisplayFeature;
import com.android.internal.view.menu.MenuPresenter;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final SpinnerView spinner = new SpinnerView(activity);
    final List<String> events = new ArrayList<>();
    MenuPresenter closeRecorder; // the menu holds it weakly

    void idle() {
        // Runs everything queued on the main looper, including the layout pass that resize
        // requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void resize(int width) {
        spinner.getLayoutParams().width = width;
        spinner.requestLayout();
        idle();
    }

    // Rows of the given widths in a spinner 200 wide, 180 inside its padding.
    SpinnerPopup popup(int dropDownWidth, int... rows) {
        spinner.setPadding(10, 0, 10, 0);
        // setContentView gets params 200 wide, and resize then repeats the width and idles so the
        // layout actually runs.
        activity.setContentView(spinner, new ViewGroup.LayoutParams(200, 50));
        resize(200);
        // -2 and -1 are the ViewGroup WRAP_CONTENT and MATCH_PARENT values; other values, such as
        // 100, are fixed widths.
        spinner.dropDownWidth = dropDownWidth;
        spinner.setAdapter(new BaseAdapter() {
            public int getCount() { return rows.length; }
            public Object getItem(int i) { return rows[i]; }
            public long getItemId(int i) { return i; }
            public View getView(int i, View old, ViewGroup parent) {
                // Each row view's minimum width is its entry in rows, so measuring that row yields
                // that width.
                return new View(activity) {{ setMinimumWidth(rows[i]); }};
            }
        });
        SpinnerPopup popup = new SpinnerPopup(spinner, activity, null);
        popup.setAdapter(new SpinnerDropDownAdapter(spinner.getAdapter()));
        return popup;
    }

    @Test
    public void spinnerPopupShowsSizedAndClickSelectsAndCloses() {
        SpinnerPopup popup = popup(-2, 50, 250, 100);
        spinner.setSelection(2);
        popup.setHorizontalOffset(3);
        popup.show(View.TEXT_DIRECTION_LTR, View.TEXT_ALIGNMENT_CENTER);
        // A second show while the popup is already showing must keep it open with the same
        // placement.
        popup.show(0, 0);
        assertTrue(popup.popup.isShowing());
        // The widest row, 250, exceeds the 180 inside the padding, so the popup takes 250.
        assertEquals(250, popup.popup.getWidth());
        // The spinner's left padding of 10 plus the set offset of 3.
        assertEquals(13, popup.dropDownHorizontalOffset);
        assertEquals(2, popup.dropDownList.getCheckedItemPosition());
        resize(320); // the layout listener follows the spinner
        // The inner width is now 320 minus 20, which is 300 and wider than any row.
        assertEquals(300, popup.popup.getWidth());
        // Clicking row 1 selects it in the spinner and dismisses the popup.
        popup.dropDownList.performItemClick(null, 1, 1);
        assertEquals(1, spinner.getSelectedItemPosition());
        assertFalse(popup.popup.isShowing());
        resize(200); // a listener left behind (or added twice) would open it again
        assertFalse(popup.popup.isShowing());
    }

    SpinnerPopup sized(int dropDownWidth, int... rows) {
        SpinnerPopup popup = popup(dropDownWidth, rows);
        ShapeDrawable background = new ShapeDrawable();
        background.setPadding(5, 0, 7, 0); // the popup's width includes it
        popup.popup.setBackgroundDrawable(background);
        popup.computeContentWidth();
        return popup;
    }

    @Test
    public void spinnerPopupWidthBranchesAndRtl() {
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        // Rows of 50 and 100 fit inside the inner 180, so the width is 180 plus the background's 5
        // and 7.
        assertEquals(180 + 12, sized(-2, 50, 100).dropDownWidth);
        // A 250 row overflows 180, and the expected 274 adds the 12 of background padding to it
        // twice.
        assertEquals(250 + 12 + 12, sized(-2, 50, 250).dropDownWidth);
        // A row wider than the screen is clamped to the screen width.
        assertEquals(screen, sized(-2, screen + 100, 50).dropDownWidth);
        // With match-parent the width is the inner 180 plus 12, whatever the rows are.
        assertEquals(180 + 12, sized(-1, 400).dropDownWidth);
        // A fixed width in left-to-right layout: the left padding of 10 less the background's left
        // 5 gives an offset of 5.
        assertEquals(5, sized(100, 400).dropDownHorizontalOffset);
        // Android resolves a right-to-left layout direction only when the application declares RTL
        // support.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        spinner.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // The right edge sits at 200 minus 10, which is 190; subtracting the popup's 112 (100 plus
        // 5 and 7) and adding the background's right 7 gives 85.
        assertEquals(200 - 10 - 112 + 7, sized(100, 400).dropDownHorizontalOffset);
    }

    // Open, Save, Delete (shortcuts o, s, d) in a shown PopupDialog.
    MenuDismissListener menuDialog() {
        MenuDismissListener listener = new MenuDismissListener();
        SubMenuModel menu = listener.menu = new SubMenuModel(activity);
        // Qwerty mode makes the letter shortcuts, not the numeric ones, match key presses.
        menu.setQwertyMode(true);
        for (String t : List.of("Open", "Save", "Delete")) {
            menu.add(t).setAlphabeticShortcut(t.toLowerCase().charAt(0), 0).setOnMenuItemClickListener(i -> events.add(t));
        }
        // The proxy answers every MenuPresenter call with false, except onCloseMenu, which also
        // records closed.
        menu.addMenuPresenter(closeRecorder = (MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MenuPresenter.class}, (p, m, a) -> m.getName().equals("onCloseMenu") && events.add("closed")));
        // The callback records whether the closed menu is this one, together with the allMenus
        // flag.
        listener.presenter = new MenuListPresenter(menu, new MenuPresenterCallback() {
            public boolean onSubMenuSelected(MenuModel subMenu) { return true; }
            public void onCloseMenu(MenuModel m, boolean all) { events.add("told " + (m == menu) + all); }
        });
        PopupDialog dialog = listener.dialog = new PopupDialog(activity);
        dialog.setOnKeyListener(listener);
        dialog.setOnDismissListener(listener);
        dialog.show();
        // Lets the dialog's posted work run before the test interacts with it.
        idle();
        return listener;
    }

    @Test
    public void menuDialogClicksKeysAndClosing() {
        MenuDismissListener listener = menuDialog();
        PopupDialog dialog = listener.dialog;
        // Clicking position 1 performs Save.
        listener.onClick(dialog, 1);
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_D)));
        // A close reported for a different menu, with allMenus false, must leave the dialog open,
        // as the back-key checks below rely on.
        listener.onCloseMenu(new MenuModel(activity), false);
        assertFalse(listener.onSubMenuSelected(listener.menu));
        // Back on key down alone does not dismiss the dialog; it is dismissed on key up.
        dialog.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        idle();
        // A click and a shortcut each perform their item and then close the menu; the last entry
        // shows the presenter's callback was told that this menu closed with all set.
        assertEquals(List.of("Save", "closed", "Delete", "closed", "closed", "told truetrue"), events);
    }

    @Test
    public void foldableFeatureFilterKeepsFoldsAndHinges() {
        for (int type = 0; type < 4; type++) {
            // Only types 1 and 2 pass; types 0 and 3 are rejected.
            assertEquals(type == 1 || type == 2, FoldableFeatureFilter.INSTANCE.invoke(new SidecarDisplayFeature(type)));
        }
    }
}

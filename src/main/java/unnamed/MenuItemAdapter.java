/*
 * Adapts the presenter's menu to a list by reading its visible items afresh on each call, so the
 * rows follow the menu without a cached copy.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

// The presenter's menu items as rows, one title each.
public class MenuItemAdapter extends BaseAdapter {

    public final MenuListPresenter presenter;

    public MenuItemAdapter(MenuListPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public int getCount(){
        return presenter.menu.getVisibleItems().size();
    }

    @Override
    public MenuItem getItem(int position){
        return presenter.menu.getVisibleItems().get(position);
    }

    @Override
    public long getItemId(int position){
        // Ids are positions, so they change when items are added or hidden.
        return position;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // A recycled view is reused only if it is a TextView; otherwise a new one is made with the
        // parent's context.
        TextView row=convertView instanceof TextView?(TextView)convertView:new TextView(parent.getContext());
        row.setText(getItem(position).getTitle());
        return row;
    }
}

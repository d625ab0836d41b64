/*
 * Forwards every query to the wrapped SpinnerAdapter, so the drop-down list reflects it directly
 * without copying items.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

// The spinner's adapter as the rows of its drop-down list.
public class SpinnerDropDownAdapter extends BaseAdapter {

    public final SpinnerAdapter adapter;

    public SpinnerDropDownAdapter(SpinnerAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public int getCount(){
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position){
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position){
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds(){
        return adapter.hasStableIds();
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // Rows come from getDropDownView, the adapter's drop-down layout, not from getView.
        return adapter.getDropDownView(position,convertView,parent);
    }

    @Override
    public int getItemViewType(int position){
        // View types are passed through, so the list recycles rows only into views of the matching
        // type.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount(){
        return adapter.getViewTypeCount();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer){
        // Observers go straight to the wrapped adapter, so its change notices reach the list;
        // notifyDataSetChanged on this wrapper reaches none of them.
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer){
        adapter.unregisterDataSetObserver(observer);
    }
}

/*
 * Backs a list of strings with rows inflated from the store grid-item layout. Only the list's size
 * is read: convertData binds nothing, so each row shows the layout as inflated. Clicks come from
 * the base adapter's listener.
 */
package cn.fennevel.jkstore.ui.screengood.slidehepler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends MyListenerAdapter<SearchResultAdapter.SearchResultViewHolder> {
    private Context context;
    private ArrayList<String> list;


    public SearchResultAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Leaves the row as inflated; no string from list is applied to it.
     */
    @Override
    protected void convertData(SearchResultViewHolder holder, int position, List<Object> payloads) {

    }

    @Override
    protected SearchResultViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_detail_all_good_grid, parent, false);
        return new SearchResultViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The row count follows the list passed in, which is held by reference.
        return list.size();
    }

    public class SearchResultViewHolder extends ListenerViewHolder {
        public SearchResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows each hot-word string as one item_search_word row. The list passed as historyList is stored
 * without copying, so the owner's edits appear after notifyDataSetChanged. Clicks reach the owner
 * through MyListenerAdapter's setOnItemClickListener.
 */
package cn.fennevel.jkstore.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHotWordAdapter extends MyListenerAdapter<SearchHotWordAdapter.SearchWordViewHolder> {

    private Context context;


    private ArrayList<String> lists;

    public SearchHotWordAdapter(Context context,ArrayList<String> historyList) {
        this.context = context;
        this.lists = historyList;
    }

    @Override
    protected void convertData(SearchWordViewHolder holder, int position, List<Object> payloads) {
        // payloads are ignored; the row text is always the string at position.
        holder.tvKeyword.setText(lists.get(position));
    }

    @Override
    protected SearchWordViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false);
        return new SearchWordViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The count follows the shared list's size at the time of the call.
        return lists.size();
    }

    /**
     * Holder whose tvKeyword is found in the item_search_word view when the constructor binds it.
     */
    public class SearchWordViewHolder extends ListenerViewHolder {

        @BindView(R.id.tv_keyword)
        TextView tvKeyword;


        public SearchWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

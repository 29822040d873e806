/*
 * Shows each SearchHistoryBean's keyword as one item_search_word row, reading straight from the
 * list passed in. The list is stored without copying, so the owner's changes appear only after it
 * calls notifyDataSetChanged. Item clicks reach the owner through MyListenerAdapter's
 * setOnItemClickListener.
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
import cn.fennevel.jkstore.network.domain.SearchHistoryBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryWordAdapter extends MyListenerAdapter<SearchHistoryWordAdapter.SearchHistoryWord> {

    private Context context;


    private ArrayList<SearchHistoryBean> lists;

    public SearchHistoryWordAdapter(Context context,ArrayList<SearchHistoryBean> historyList) {
        this.context = context;
        this.lists = historyList;
    }

    @Override
    protected void convertData(SearchHistoryWord holder, int position, List<Object> payloads) {
        holder.tvKeyword.setText(lists.get(position).getKeyWord());
    }

    @Override
    protected SearchHistoryWord onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false);
        return new SearchHistoryWord(view);
    }

    @Override
    protected int getDataCount() {
        // The count follows the shared list's size at the time of the call.
        return lists.size();
    }

    /**
     * Holder whose tvKeyword is found in the item_search_word view when the constructor binds it.
     */
    public class SearchHistoryWord extends ListenerViewHolder {

        @BindView(R.id.tv_keyword)
        TextView tvKeyword;


        public SearchHistoryWord(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Turns the activity's search-history list into rows that each show one entry's keyword, using the
 * item layout spsf_item_search_word. The list is held by reference, not copied, so the item count
 * and every bound row read the caller's current contents. That means the caller must call
 * notifyDataSetChanged after editing the list. Row clicks reach the caller through the click
 * listener that MyListenerAdapter supports, and they report the row's position.
 */
package cn.fennevel.supportselflib.ui.spsfsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.SearchHistoryBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelfSearchHistoryWordAdapter extends MyListenerAdapter<SelfSearchHistoryWordAdapter.SearchHistoryWord> {
    private Context context;
    private ArrayList<SearchHistoryBean> lists;

    public SelfSearchHistoryWordAdapter(Context context, ArrayList<SearchHistoryBean> lists) {
        super();
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(SearchHistoryWord holder, int position, List<Object> payloads) {
        // Reads the entry at this position on every bind; payloads are ignored, so partial updates
        // also reset the whole text.
        holder.tvKeyword.setText(lists.get(position).getKeyWord());
    }

    @Override
    protected SearchHistoryWord onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spsf_item_search_word, parent, false);
        return new SearchHistoryWord(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class SearchHistoryWord extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R2.id.tv_keyword)
        TextView tvKeyword;

        public SearchHistoryWord(View itemView) {
            super(itemView);
            // Fills tvKeyword through the generated binding for this holder class.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows each string in the caller's hot-word list as a row, using the same item layout as the
 * history rows. The list is kept by reference, so the count and each bound row reflect the
 * caller's latest edits once it calls notifyDataSetChanged. Clicks report the row position through
 * the listener support of MyListenerAdapter.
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

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelfSearchHotWordAdapter extends MyListenerAdapter<SelfSearchHotWordAdapter.SearchWordViewHolder> {
    private Context context;
    private ArrayList<String> lists;

    public SelfSearchHotWordAdapter(Context context, ArrayList<String> lists) {
        super();
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(SearchWordViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every bind sets the full text from the list.
        holder.tvKeyword.setText(lists.get(position));
    }

    @Override
    protected SearchWordViewHolder onCreateListenerDataViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spsf_item_search_word, parent, false);
        return new SearchWordViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class SearchWordViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R2.id.tv_keyword)
        TextView tvKeyword;

        public SearchWordViewHolder(View itemView) {
            super(itemView);
            // Fills tvKeyword through the generated binding for this holder class.
            ButterKnife.bind(this, itemView);
        }
    }
}

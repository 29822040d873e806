/*
 * Adapter for the sign-in popup's item list. Each item is inflated from item_popular, and
 * ButterKnife binds its views into the holder. The item count is the size of the list passed in,
 * so the caller's list controls how many rows appear.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopSuccessGoodAdapter extends MyListenerAdapter<PopSuccessGoodAdapter.PopSuccessGoodViewHolder> {

    private Context context;
    private ArrayList<String> list;

    public PopSuccessGoodAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(PopSuccessGoodViewHolder holder, int position, List<Object> payloads) {

    }

    public class PopSuccessGoodViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.btn_go)
        Button btnGo;

        public PopSuccessGoodViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every holder has its five view fields set before
            // convertData sees it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected PopSuccessGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular, parent, false);
        return new PopSuccessGoodViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }
}

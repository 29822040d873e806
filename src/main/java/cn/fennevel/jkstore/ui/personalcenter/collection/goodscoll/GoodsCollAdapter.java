/*
 * Adapts grouped collection data to a RecyclerView through MyGroupAdapter. Each CollectGoodsArray
 * is one group: a title row followed by exactly one child row. View types pick the holder class,
 * and every holder gets the adapter's click listener when it is created. Binding goes through
 * bindViewHolder, which records the group and child positions on the holder before the subclass
 * fills its views, so click handlers can report where they were tapped.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectGoodsArray;
import cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.collectionlist.CollectionListViewHolder;

import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class GoodsCollAdapter extends MyGroupAdapter<GoodsCollAdapter.GoodsCollViewHolder> {
    /**
     * Arbitrary view-type codes: all group rows use TITLE and all child rows use COLLECTION. They
     * only need to differ from each other.
     */
    private static final int TITLE = 1000;
    private static final int COLLECTION = 400;
    Context context;

    List<CollectGoodsArray> datas;

    public GoodsCollAdapter(Context context, List<CollectGoodsArray> list) {
        this.context = context;
        this.datas = list;
    }

    /**
     * Copied into each holder at creation time only. Set it before the RecyclerView creates rows,
     * or existing holders keep the old value.
     */
    private OnItemViewDoClickListener onItemViewDoClickListener;

    public OnItemViewDoClickListener getOnItemViewDoClickListener() {
        return onItemViewDoClickListener;
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.onItemViewDoClickListener = onItemViewDoClickListener;
    }

    public static abstract class GoodsCollViewHolder extends MyListenerAdapter.ListenerViewHolder {
        private Context context;

        protected int groupPosition;
        protected int childPosition;

        private OnItemViewDoClickListener onItemViewDoClickListener;

        public OnItemViewDoClickListener getOnItemViewDoClickListener() {
            return onItemViewDoClickListener;
        }

        public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
            this.onItemViewDoClickListener = onItemViewDoClickListener;
        }

        public GoodsCollViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return context;
        }

        /**
         * Stores the positions first, because listeners attached in holder constructors read
         * groupPosition and childPosition when a click happens.
         */
        public void bindViewHolder(List<CollectGoodsArray> datas, int groupPosition, int childPosition, List<Object> payloads) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            onBindViewHolder(datas, groupPosition, childPosition, payloads);
        }

        public abstract void onBindViewHolder(List<CollectGoodsArray> datas, int groupPosition, int childPosition, List<Object> payloads);
    }

    @Override
    protected int getGroupItemType(int groupPosition) {
        return TITLE;
    }

    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        return COLLECTION;
    }

    @Override
    protected GoodsCollViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        GoodsCollViewHolder holder = null;
        View itemView;
        switch (viewType) {
            case TITLE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_collection_title, parent, false);
                holder = new GoodsCollTitleHolder(context, itemView);

                break;
            case COLLECTION:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_collection_list, parent, false);
                holder = new CollectionListViewHolder(context, itemView);

                break;
        }
        // This is where the listener propagates to the holder. A null listener is passed through
        // unchanged.
        holder.setOnItemViewDoClickListener(onItemViewDoClickListener);
        return holder;
    }

    @Override
    protected void converGroupData(GoodsCollViewHolder holder, int groupPosition, List<Object> payloads) {
        // A group row has no child index, so -1 is passed as a marker.
        holder.bindViewHolder(datas, groupPosition, -1, payloads);
    }

    @Override
    protected void converChildData(GoodsCollViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        holder.bindViewHolder(datas, groupPosition, childPosition, payloads);
    }

    @Override
    protected int getGroupCount() {
        return datas.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        // Always one child per group, so a group with N goods still yields two rows: the title and
        // one collection row.
        return 1;
    }

    public class GoodsCollTitleHolder extends GoodsCollViewHolder {
        @Nullable
        @BindView(R.id.coll_title)
        TextView collTitle;

        public GoodsCollTitleHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void onBindViewHolder(List<CollectGoodsArray> datas, int groupPosition, int childPosition, List<Object> payloads) {
            // typeName comes from setdata's bucket keys. Any other value matches no case and
            // leaves the text and visibility as they were.
            String typeName = datas.get(groupPosition).getTypeName();
            switch (typeName) {
                case "one":
                    collTitle.setText("一个月内收藏");
                    collTitle.setVisibility(View.VISIBLE);
                    break;
                case "two":
                    collTitle.setText("三月内收藏");
                    collTitle.setVisibility(View.VISIBLE);
                    break;
                case "three":
                    collTitle.setText("三月前收藏");
                    collTitle.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public interface OnItemViewDoClickListener {
        /**
         * Action codes passed as doWhat. GoodsCollFragment handles only TO_DETAIL.
         */
        int TO_DETAIL = 200;
        int TO_SECOND = 100;

        void onItemViewClick(int doWhat, int groupPosition, int childPosition);
    }
}

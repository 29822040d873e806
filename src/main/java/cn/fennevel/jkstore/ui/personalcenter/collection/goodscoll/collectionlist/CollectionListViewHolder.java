/*
 * Shows one group of collected goods as a nested vertical list inside a row of the
 * goods-collection adapter. The constructor builds a CollectionListAdapter over a list this holder
 * owns, and each bind replaces that list's contents with the group's items, then refreshes the
 * nested adapter.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.collectionlist;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CollectGoodsArrayBean;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectGoodsArray;
import cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.GoodsCollAdapter;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionListViewHolder extends GoodsCollAdapter.GoodsCollViewHolder {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shared with the nested adapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<CollectGoodsArrayBean> list = new ArrayList<>();
    private CollectionListAdapter collectionListAdapter;

    public CollectionListViewHolder(Context context, View itemView) {
        super(context, itemView);
        collectionListAdapter = new CollectionListAdapter(context, list);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(collectionListAdapter);

        collectionListAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(getOnItemViewDoClickListener() != null){
                    // Forwards a nested click with code 200, the outer group position and the
                    // nested position; without a listener the click is ignored.
                    getOnItemViewDoClickListener().onItemViewClick(200, groupPosition, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(List<CollectGoodsArray> data, int groupPosition, int childPosition, List<Object> payloads) {
        list.clear();
        list.addAll(data.get(groupPosition).getLists());

        collectionListAdapter.notifyDataSetChanged();
    }
}

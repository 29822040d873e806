/*
 * Shows one store's new goods as a vertical list and opens a goods detail screen when a row is
 * tapped. During view setup it builds the adapter over a list it owns, then asks the presenter for
 * that store's goods. It uses the "storeId" argument for this. The presenter's success callback
 * replaces the list's contents in place, so the adapter and the click handler always read the same
 * list.
 */
package cn.fennevel.jkstore.ui.storedetail.newgoods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.NewGoodsBean;
import cn.fennevel.jkstore.network.response.GetNewGoodsResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class NewGoodsFragment extends MVPBaseFragment<NewGoodsContract.View, NewGoodsPresenter> implements NewGoodsContract.View {
    @BindView(R.id.rv_new_good)
    RecyclerView rvNewGood;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private ArrayList<NewGoodsBean> lists;
    private NewGoodAdapter newGoodAdapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_new_good;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        rvNewGood.setLayoutManager(new LinearLayoutManager(context));

        lists = new ArrayList<>();
        newGoodAdapter = new NewGoodAdapter(context, lists);
        rvNewGood.setAdapter(newGoodAdapter);
        // With no arguments, no request is made and the list stays empty.
        Bundle arguments = getArguments();
        if (arguments != null) {
            presenterImpl.getNewGoods(arguments.getString("storeId"));
        }

        newGoodAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the shared list, so it matches whichever rows the adapter
                // is showing.
                GoodDetailActivity.startActivity(context, lists.get(position).getGoodsId());
            }
        });
    }

    @Override
    protected void onSetEntry() {

    }

    @Override
    public void getNewGoodsSuccess(GetNewGoodsResponse getNewGoodsResponse) {
        // Clearing first means each response replaces the old rows rather than adding to them.
        lists.clear();
        lists.addAll(getNewGoodsResponse.getNewGoodsArray());
        newGoodAdapter.notifyDataSetChanged();
    }
}

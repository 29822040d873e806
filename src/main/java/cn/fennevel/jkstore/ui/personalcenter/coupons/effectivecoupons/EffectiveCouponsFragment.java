/*
 * Shows the unused coupons from the wallet response. Setup builds the adapter over a shared list.
 * onSetEntry, which onRefreshData simply repeats, reads the GetCoupouResponse stored under the
 * "coupou" argument key. It replaces the list with the response's unused array, notifies the
 * adapter and attaches an empty view.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.effectivecoupons;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponItemBean;
import cn.fennevel.jkstore.network.response.GetCoupouResponse;
import cn.fennevel.jkstore.ui.personalcenter.coupons.RefreshDataListener;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;

import java.util.ArrayList;
import java.util.List;

public class EffectiveCouponsFragment extends MVPBaseFragment<EffectiveCouponsContract.View,EffectiveCouponsPresenter>
        implements EffectiveCouponsContract.View,RefreshDataListener{
    @BindView(R.id.rv)
    RecyclerView rv;
    public EffectiveCouponsAdapter couponsAdapter;
    private List<CouponItemBean> lists;
    
    
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_effective_coupons;
    }
    
    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        lists = new ArrayList<CouponItemBean>();
        couponsAdapter = new EffectiveCouponsAdapter(getActivity(),lists);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(couponsAdapter);
    }
    
    @Override
    public void onSetEntry() {
        Bundle arguments = getArguments();
        if (arguments!=null) {
            GetCoupouResponse getCoupouResponse = (GetCoupouResponse) arguments.getSerializable("coupou");
            // Clearing before addAll replaces the contents, so repeated refreshes do not duplicate
            // coupons.
            lists.clear();
            lists.addAll(getCoupouResponse.getUnusedArray());
            couponsAdapter.notifyDataSetChanged();
            EmptyBuilder builder = new EmptyBuilder(context);
            builder.setContent("暂无有效优惠券", null);
            // A new empty view is built and set on each entry that has arguments.
            couponsAdapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
        }
    }
    
    @Override
    public void onRefreshData() {
        // A reload just reads the arguments again, so it sees a new response only after the
        // activity has set them.
        onSetEntry();
    }
}

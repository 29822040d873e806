/*
 * Lists the used coupons taken from the fragment arguments, with a message for an empty list.
 * onSetUpView builds the list, an adapter sharing it, a vertical layout manager and the empty
 * view. onSetEntry reads the response stored under "coupou", swaps the list contents for its used
 * array and notifies the adapter. onRefreshData repeats that reload. onSetUpView has to run before
 * onSetEntry, because onSetEntry uses lists and couponsAdapter.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.usedcoupons;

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

public class UsedCouponsFragment extends MVPBaseFragment<UsedCouponsContract.View, UsedCouponsPresenter> implements UsedCouponsContract.View, RefreshDataListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    public UsedCouponsAdapter couponsAdapter;
    private List<CouponItemBean> lists;

    @Override
    protected int onSetContentViewId() {
        // Shares this layout with the other coupon list, and it must contain the rv RecyclerView.
        return R.layout.item_effective_coupons;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        lists = new ArrayList<>();
        // The adapter and this fragment share one list instance.
        couponsAdapter = new UsedCouponsAdapter(getActivity(), lists);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(couponsAdapter);

        EmptyBuilder emptyBuilder = new EmptyBuilder(context);
        emptyBuilder.setContent("暂无已使用优惠券", null);
        couponsAdapter.setEmptyView(emptyBuilder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
    }

    @Override
    public void onSetEntry() {
        Bundle bundle = getArguments();
        // Without arguments, the list is left as it is.
        if (null != bundle) {
            // Expects a GetCoupouResponse to have been stored under the key "coupou".
            GetCoupouResponse getCoupouResponse = (GetCoupouResponse) bundle.getSerializable("coupou");
            // Clearing first makes a reload replace the rows. For example, two rows reloaded with
            // two entries stay at two.
            lists.clear();
            lists.addAll(getCoupouResponse.getUsedArray());
            couponsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshData() {
        // Reloads from the same arguments bundle, so the rows change only if its stored response
        // was replaced.
        onSetEntry();
    }
}

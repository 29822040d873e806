/*
 * Shows the services from a product detail response as a vertical list inside a pop layer.
 * setUpView binds the views and creates MoreServiceAdapter. setData passes response.getServices()
 * to that adapter, so it depends on setUpView having run first. Tapping the confirm text dismisses
 * the layer through the pop helper.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;

/**
 * 更多服务弹出层
 */

public class MoreServicePop extends BasePop<GetGoodDetailResponse> {


    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.tv_confire)
    TextView tvConfire;

    private MoreServiceAdapter moreServiceAdapter;


    public MoreServicePop() {

    }

    @Override
    protected View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.pop_more_service, parent, false);
    }

    @Override
    protected void setUpView() {
        // The binding has to come before rvSpec is used, since the field is null until then.
        ButterKnife.bind(this, getContentView());
        moreServiceAdapter = new MoreServiceAdapter(getContext());
        rvSpec.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpec.setAdapter(moreServiceAdapter);
    }


    @Override
    protected void setData(GetGoodDetailResponse response, GetGoodDetailResponse detailResponse) {
        // Only the first argument is read; detailResponse is ignored.
        moreServiceAdapter.updateData(response.getServices());
    }


    @OnClick(R.id.tv_confire)
    public void onClick() {
        getPopHelper().dismiss();
    }

}

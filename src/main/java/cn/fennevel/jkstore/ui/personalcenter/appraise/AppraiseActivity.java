/*
 * Lists the goods from the user's evaluate list and routes each tap by whether that item already
 * has a comment. onSetUpView builds the list, adapter, spacing and empty view. onSetEntry asks the
 * presenter for the list by the current user's ID, and the presenter calls back
 * getEvaluateSuccess, which refills the same list object the adapter holds. onRestart runs the
 * load again, so changes made on the pages opened from here show up on return.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.EvaluateBean;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.network.response.GetEvaluateResponse;
import cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail.AppraiseDetailActivity;
import cn.fennevel.jkstore.ui.personalcenter.appraise.publishappraise.PublishAppraiseActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;

import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价中心（个人中心“评价”、订单的“评价”/“追加评价”、待评价订单详情进入）：
 * 列出交易成功的订单里的商品。未评价的点开发表评价（PublishAppraiseActivity），
 * 已评价的点开评价详情（AppraiseDetailActivity，可追加一次评价）。回到本页时重新加载。
 */
public class AppraiseActivity extends MVPBaseActivity<AppraiseContract.View, AppraisePresenter> implements AppraiseContract.View {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Shared with AppraiseAdapter by reference: it is created once here and afterwards only
     * cleared and refilled, never replaced, so the adapter always reads the current contents.
     */
    private List<EvaluateBean> lists;
    private AppraiseAdapter adapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        tvTitleText.setText("评价中心");
        lists = new ArrayList<>();
        adapter = new AppraiseAdapter(context, lists);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // No space left and right and 20 between rows: with this LinearLayoutManager, the first
        // and last rows get 20 on their outer side and every inner edge gets 10.
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));
        View empty = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        ((TextView) empty.findViewById(R.id.id_text)).setText("暂无可评价的商品");
        adapter.setEmptyView(empty, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EvaluateBean bean = lists.get(position);
                // An empty or null comment ID marks an item not yet reviewed. AppraiseAdapter uses
                // the same test to choose the button label, so the two checks must change
                // together.
                if (TextUtils.isEmpty(bean.getCommentId())) {
                    PublishAppraiseActivity.startActivity(context, bean.getOrderId(), bean.getGoodsImage(), bean.getGoodsId(), bean.getRecId());
                } else {
                    // The detail page gets the current user's nickname and icon along with the
                    // whole bean, which goes in as an intent extra and so must be Serializable or
                    // Parcelable.
                    UserInfo user = StartApp.getApplication().getUser_2();
                    Intent intent = new Intent(context, AppraiseDetailActivity.class);
                    intent.putExtra("userName", user.getUserNick());
                    intent.putExtra("userIcon", user.getUserIcon());
                    intent.putExtra("EvaluateBean", bean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        presenterImpl.getEvaluate(StartApp.getApplication().getUser_2().getUserID());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从发表评价或追加评价回来，评价状态可能变了
        onSetEntry();
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finishActivity();
    }

    @Override
    public void getEvaluateSuccess(GetEvaluateResponse response) {
        // Clearing first makes a reload replace the rows rather than append to them; a null array
        // from the server leaves the list empty.
        lists.clear();
        if (response.getEvaluateArray() != null) {
            lists.addAll(response.getEvaluateArray());
        }
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows one goods item at the top and a refreshable list of similar goods below it. startActivity
 * passes the item as an extra; onSetUpView builds the list, its adapter and click handling, and
 * onSetEntry reads the extra, fills the header and asks SimilarPresenter for goods of the same
 * category. The presenter answers through getFindSameSuccess, which relies on the list and adapter
 * created in onSetUpView. Pull-to-refresh reruns onSetEntry, and both the header and the list
 * items open GoodDetailActivity.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.similar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.SimilarBean;
import cn.fennevel.jkstore.network.domain.SimilarGoodsBean;
import cn.fennevel.jkstore.network.response.GetFindSameResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

public class SimilarActivity extends MVPBaseActivity<SimilarContract.View, SimilarPresenter> implements
        SimilarContract.View, PtrHandler2 {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_paid_number)
    TextView tvPaidNumber;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.id_goods)
    LinearLayout idGoods;

    /**
     * Item passed in through startActivity; read again on each onSetEntry call, including
     * refreshes.
     */
    SimilarGoodsBean bean;
    /**
     * Backing list for SimilarAdapter, refilled in place so the adapter keeps the same reference.
     */
    private List<SimilarBean> lists;
    private SimilarAdapter similarAdapter;

    public static void startActivity(Context context, SimilarGoodsBean bean) {
        Intent intent = new Intent(context, SimilarActivity.class);
        // The key "goods" must match the one read in onSetEntry, where the extra is cast back to
        // SimilarGoodsBean.
        intent.putExtra("goods", bean);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_similar;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("相似宝贝");
        swipToRefresh.setPtrHandler(this);
        // Only pull-down refresh is used; load-more is also refused by checkCanDoLoadMore.
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        similarAdapter = new SimilarAdapter(this, lists);
        rv.setAdapter(similarAdapter);
        similarAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes lists, the same list the adapter shows.
                GoodDetailActivity.startActivity(SimilarActivity.this, lists.get(position).getGoodsId());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        bean = (SimilarGoodsBean) getIntent().getSerializableExtra("goods");
        ImageLoadUtil.loadImage(ivIcon, DomainHelper.getAbstractUrl(bean.getGoodsImage()));

        StringBuilder allText = new StringBuilder(bean.getGoodsName());
        // Same badge rule as the collection list: only a selfSupport of "1" adds the prefix markup
        // to the name.
        if (TextUtils.equals(bean.getSelfSupport(), "1")) {
            // Prefix the name with a "self-operated" badge tag for HtmlParse
            String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"2130838093 \"" + "textSize"
                    + "=\"" + DisplayUtil.sp2px(context, 10.0F) + " \"" + "padding" + "=\"" + DisplayUtil.dip2px(context, 3.0F) + " \"" + "color" +
                    "=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
            allText.insert(0, textDraw);
        }
        HtmlParse.from(context).load(allText.toString()).into(tvGoodsName);

        tvPrice.setText("¥" + bean.getGoodsPrice());
        // The paid-count view is hidden but keeps its space, since INVISIBLE still takes part in
        // layout.
        tvPaidNumber.setVisibility(View.INVISIBLE);


        idGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailActivity.startActivity(SimilarActivity.this,
                        bean.getGoodsId());
            }
        });

        // Similar goods are looked up by the item's category id; the result arrives in
        // getFindSameSuccess.
        presenterImpl.getFindSame(bean.getCatId());
    }

    @OnClick(R.id.tv_rtn)
    public void onClick() {
        finish();
    }

    @Override
    public void getFindSameSuccess(GetFindSameResponse response) {
        // Replaces rather than appends, so a refresh does not duplicate rows.
        lists.clear();
        lists.addAll(response.getGetFindSame());
        similarAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the content is scrolled to its top, as decided by the
        // pull-to-refresh library helper.
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The pull indicator closes at once; onSetEntry then reloads the header and requests the
        // list again, and the presenter's loading display covers the request.
        swipToRefresh.refreshComplete();
        onSetEntry();
    }
}

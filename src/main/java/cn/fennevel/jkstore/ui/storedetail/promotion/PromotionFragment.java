/*
 * Shows a store's promotions as a horizontal strip of labels above a two-column grid of the
 * selected promotion's goods. Setup builds both adapters over lists this fragment owns. Entry
 * reads "storeId" and asks for the promotions. When they arrive, the first label is selected.
 * Selecting a label marks only that label as checked and fills in its end time and rule text. It
 * then requests that promotion's goods, and those replace the grid's contents. Tapping a goods
 * cell opens its detail screen.
 */
package cn.fennevel.jkstore.ui.storedetail.promotion;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PromotionLabelBean;
import cn.fennevel.jkstore.network.domain.StoreGood;
import cn.fennevel.jkstore.network.response.PromotionActiveResponse;
import cn.fennevel.jkstore.network.response.PromotionGoodResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class PromotionFragment extends MVPBaseFragment<PromotionContract.View, PromotionPresenter> implements PromotionContract.View {
    private static final int REFRESH=100;
    private static final int LOAD_MORE=200;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_promotion_time)
    TextView tvPromotionTime;
    @BindView(R.id.tv_promotion_rule)
    TextView tvPromotionRule;
    @BindView(R.id.rv_good)
    RecyclerView rvGood;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    /**
     * Shared with the label adapter, which reads each bean's checked flag when drawing.
     */
    private ArrayList<PromotionLabelBean> labelBeens;
    private PromotionLabelAdapter labelAdapter;
    /**
     * Saved on entry so that each later label selection can send the same store id with its goods
     * request.
     */
    private String storeId;
    /**
     * Index of the currently checked label, or -1 before any label has been chosen. Only this
     * label needs unchecking when the selection moves.
     */
    private int lastPosition = -1;
    private ArrayList<StoreGood> goodLists;
    private PromotionAdapter promotionAdapter;
    /**
     * Sent as the page of every goods request. Its value here is 1.
     */
    private int pageNo=1;
    private int mode=REFRESH;
    private View emptyView;
    private PromotionActiveResponse response;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Grid of two columns for goods; it shares goodLists with the click handler below.
        goodLists = new ArrayList<>();
        promotionAdapter = new PromotionAdapter(context, goodLists);
        rvGood.setLayoutManager(new GridLayoutManager(context, 2));
        rvGood.setAdapter(promotionAdapter);


        labelBeens = new ArrayList<>();
        labelAdapter = new PromotionLabelAdapter(context, labelBeens);
        // Horizontal orientation lays the label chips in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLabel.setLayoutManager(linearLayoutManager);
        rvLabel.setAdapter(labelAdapter);

        // The empty view is built here, but it is handed to the goods adapter only after the
        // promotions response arrives.
        EmptyBuilder eb = new EmptyBuilder(context);
        eb.setEmptyImg(R.drawable.non_goods, null);
        eb.setContent("暂无商品", null);
        emptyView = eb.create();

        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                choose(position);
            }
        });

        promotionAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context,goodLists.get(position).getGoodsId());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Without arguments no request is sent and storeId stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            storeId = arguments.getString("storeId");
            presenterImpl.getPromotionActive(storeId);
        }
    }

    @Override
    public void getPromotionActiveSuccess(PromotionActiveResponse response) {
        // The list is cleared and refilled in place because the label adapter holds the same list.
        this.response=response;
        labelBeens.clear();
        labelBeens.addAll(response.getStoreActArray());
        labelAdapter.notifyDataSetChanged();
        // With at least one promotion, the first one is selected at once, which also starts its
        // goods request. With none, the strip and its container are hidden.
        if (labelBeens.size() > 0) {
            choose(0);
            rvLabel.setVisibility(View.VISIBLE);
            llLabel.setVisibility(View.VISIBLE);
        }else{
            rvLabel.setVisibility(View.GONE);
            llLabel.setVisibility(View.GONE);
        }
        promotionAdapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
    }


    @Override
    public void getActiveGoodSuccess(PromotionGoodResponse response) {
       // Each goods response replaces the grid's contents rather than adding to them.
       goodLists.clear();
       goodLists.addAll(response.getGoodsInActArray());
        promotionAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the checked mark to the label at position, refreshes the label strip, shows that
     * promotion's end time and rule, and then requests its goods. Example: with label 0 selected,
     * choose(2) unchecks label 0, checks label 2 and sets lastPosition to 2.
     */
    private void choose(int position) {
        if (lastPosition != -1) {
            labelBeens.get(lastPosition).setChecked(false);
        }
        PromotionLabelBean promotionLabelBean = labelBeens.get(position);
        promotionLabelBean.setChecked(true);
        lastPosition = position;
        labelAdapter.notifyDataSetChanged();
        // The end timestamp is formatted as year.month.day hour:minute between fixed label texts.
        tvPromotionTime.setText("促销时间:" + TimeUtil.timeStamp2Date(promotionLabelBean.getEndTime(), "yyyy.MM.dd HH:mm") + "结束促销");
        tvPromotionRule.setText("促销规则:" + promotionLabelBean.getActTypeExt());
        presenterImpl.getActiveGood(storeId,promotionLabelBean.getActRange(),promotionLabelBean.getActRangeExt(),String.valueOf(pageNo));
    }
}

/*
 * Shows the outcome of a payment and a grid of recommended shops. startActivity keeps the caller's
 * second-pay listener in a static field and passes the success flag and the order through the
 * intent. onSetUpView reads them to set the texts and build the grid, and onSetEntry asks the
 * presenter for recommendations, which arrive in everyoneLookedSuccess. Leaving by back, by the
 * back icon or by the order button reports cancelSecondPay, unless the user chose to pay again.
 * onDestroy clears the listener.
 */
package cn.fennevel.jkstore.ui.pay.paysuccess;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.network.domain.PaySuccessRecomendBean;
import cn.fennevel.jkstore.network.response.EveryoneLookedResponse;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.OrderActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果
 */

public class PaySuccessActivity extends MVPBaseActivity<PaySuccessContract.View, PaySuccessPresenter>
        implements PaySuccessContract.View {

    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_result_content)
    TextView tvResultContent;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_show_order)
    TextView tvShowOrder;
    @BindView(R.id.tv_show_home)
    TextView tvShowHome;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * The field is static because the intent carries only serializable extras; it is set before
     * the activity starts and nulled in onDestroy.
     */
    private static OnSecondPayListener onSecondPayListener;

    public static void startActivity(Context context, boolean isSuccess, OrderSnDomain orderSnDomain, OnSecondPayListener onSecondPayListener) {
        PaySuccessActivity.onSecondPayListener=onSecondPayListener;
        Intent intent = new Intent(context, PaySuccessActivity.class);
        // The flag is read back with a default of false, so a missing extra shows the failure
        // screen.
        intent.putExtra("resultCode", isSuccess);
        intent.putExtra("orderSnDomain", orderSnDomain);
        context.startActivity(intent);
    }

    List<PaySuccessRecomendBean> goodsLikes;
    GuessLikeAdapter guessLikeAdapter;
    private boolean isResultSuccess;
    private boolean isToPay;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("付款结果");
        isResultSuccess = getIntent().getBooleanExtra("resultCode", false);
        if(isResultSuccess){
            tvResult.setText("付款成功");
            tvResultContent.setText("您的包裹正整装待发");
            tvShowHome.setText("返回首页");
            tvShowOrder.setText("查看订单");
        }else{
            tvResult.setText("支付失败");
            tvResultContent.setText("");
            // On failure the home button becomes a retry button, and onClick branches on
            // isResultSuccess to tell which it is.
            tvShowHome.setText("重新支付");
            tvShowOrder.setText("查看订单");
        }

        goodsLikes = new ArrayList<>();
        // The adapter holds the same list object that everyoneLookedSuccess fills, so that list
        // must be changed in place, never replaced.
        guessLikeAdapter = new GuessLikeAdapter(context, goodsLikes);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(guessLikeAdapter);

        guessLikeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes goodsLikes directly, which matches the adapter's order.
                StoreDetailActivity.startActivity(context, goodsLikes.get(position).getBrandId());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        presenterImpl.everyoneLooked(StartApp.getToken());
    }

    @Override
    public void everyoneLookedSuccess(EveryoneLookedResponse response) {
        // Clearing before adding makes a repeated response replace the cards instead of appending
        // duplicates.
        goodsLikes.clear();

        goodsLikes.addAll(response.getSpecialtyArray());
        guessLikeAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_show_order, R.id.tv_show_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // cancelSecondPay tells the caller the user gave up. It is skipped once isToPay is
                // set, because a new payment has been started.
                if(!isToPay&&onSecondPayListener!=null){
                    onSecondPayListener.cancelSecondPay();
                }
                finishActivity();
                break;
            case R.id.tv_show_order:
                OrderActivity.startActivity(context, "allOrder");
                if(!isToPay &&onSecondPayListener!=null){
                    onSecondPayListener.cancelSecondPay();
                }
                finishActivity();
                break;
            case R.id.tv_show_home:
                // On success the screen stays open after starting the main activity. On failure,
                // isToPay is set before finishing so that no cancel is reported for the retry.
                if(isResultSuccess){
                    if(!isToPay &&onSecondPayListener!=null){
                        onSecondPayListener.cancelSecondPay();
                    }
                    MainActivity.startActivity(context,0);
                }else {
                    isToPay=true;
                    // The order comes back from the extra stored by startActivity, and is null if
                    // none was passed.
                    ChoosePayActivity.startActivityToSecondPay(context,(OrderSnDomain) getIntent().getSerializableExtra("orderSnDomain"));
                    finishActivity();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if(!isToPay && onSecondPayListener!=null){
            onSecondPayListener.cancelSecondPay();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Clearing the static reference stops it from holding the caller after this screen is
        // gone; the next startActivity sets it again.
        onSecondPayListener=null;
        super.onDestroy();
    }

    public interface OnSecondPayListener{
        void cancelSecondPay();
    }
}

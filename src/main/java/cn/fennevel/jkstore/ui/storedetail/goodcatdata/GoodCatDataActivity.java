/*
 * Lists a store's goods categories and opens the category goods screen for the chosen one.
 * startActivity passes the store id as the "storeId" extra; onSetEntry reads it back and asks the
 * presenter for categories, whose result replaces the list in getCatGoodSuccess. A fixed header
 * row, built from the same item layout as the category rows, stands for all goods and sits ahead
 * of them.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GoodCatBean;
import cn.fennevel.jkstore.network.response.GetGoodCatResponse;
import cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail.GoodCatDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class GoodCatDataActivity extends MVPBaseActivity<GoodCatDataContract.View, GoodCatDataPresenter> implements GoodCatDataContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.rv_cat)
    RecyclerView rvCat;

    private GoodCatDataAdapter adapter;
    private ArrayList<GoodCatBean> list;

    private String storeId;

    /**
     * 进入
     *
     * @param context
     * @param storeId
     */
    public static void startActivity(Context context, String storeId) {
        Intent i = new Intent(context, GoodCatDataActivity.class);
        // onSetEntry reads this same key, so the two must match.
        i.putExtra("storeId", storeId);
        context.startActivity(i);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_good_cat_data;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("商家分类");
        rvCat.setLayoutManager(new LinearLayoutManager(context));
        list = new ArrayList<>();
        adapter = new GoodCatDataAdapter(context, list);
        // Inflated with rvCat as its parent for layout parameters but not attached, so the adapter
        // can add it as a header.
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_good_cat, rvCat, false);
        // Unlike the category rows, the header shows its bottom line and hides the other one.
        headerView.findViewById(R.id.line_bottom).setVisibility(View.VISIBLE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);
        ((TextView) headerView.findViewById(R.id.tv_label)).setText("全部宝贝");

        adapter.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // storeId is read in onSetEntry; a null id, e.g. when the extra is missing, shows
                // an error instead of opening the detail screen.
                if (storeId == null) {
                    showErrMsg("数据异常，请重新进入界面");
                } else {
                    // Passes "-1" as the category id together with the header's own label.
                    GoodCatDetailActivity.startActivity(context, storeId, "-1", "全部宝贝");
                }
            }
        });
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Category rows skip the null check on storeId and pass whatever id the intent
                // carried.
                GoodCatBean goodCatBean = list.get(position);
                GoodCatDetailActivity.startActivity(context, storeId, goodCatBean.getCatId(), goodCatBean.getCatName());
            }
        });
        rvCat.setAdapter(adapter);
    }

    @Override
    protected void onSetEntry() {
        storeId = getIntent().getStringExtra("storeId");
        presenterImpl.getCatGood(storeId);
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void getCatGoodSuccess(GetGoodCatResponse response) {
        ArrayList<GoodCatBean> catArray = response.getCatArray();
        // A null category array leaves the previous list in place, and the adapter is still
        // notified.
        if (catArray != null) {
            list.clear();
            list.addAll(catArray);
        }
        adapter.notifyDataSetChanged();
    }

}

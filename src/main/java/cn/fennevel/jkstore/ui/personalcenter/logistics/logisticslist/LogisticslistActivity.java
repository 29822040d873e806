/*
 * Lists the shipments it is given as a serializable ArrayList extra and opens the tracking-details
 * screen for a tapped row. onSetUpView builds the empty list and adapter and wires up the item
 * click. onSetEntry copies the extra into that same list and refreshes the adapter. No presenter
 * calls are made; all data arrives through the intent.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.LogisticsListBean;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogisticslistActivity extends MVPBaseActivity<LogisticslistContract.View,LogisticslistPresenter> implements LogisticslistContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<LogisticsListBean> lists;
    private LogisticslistAdapter adapter;
    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_logistics_list;
    }

    /**
     * The parameter is an ArrayList rather than a List so that it can be put as a Serializable
     * extra.
     */
    public static void startActivity(Context context, ArrayList<LogisticsListBean> logisticsListBeen) {
        Intent intent=new Intent(context,LogisticslistActivity.class);
        intent.putExtra("logistics",logisticsListBeen);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("物流信息");
        lists=new ArrayList<>();
        adapter = new LogisticslistAdapter(context, lists);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped row's shipping name and invoice number as the com and nu
                // extras that LogisticsActivity expects.
                LogisticsActivity.startActivity(LogisticslistActivity.this.context, lists.get(position).getShippingName(),lists.get(position).getInvoiceNo());
            }
        });
    }

    @Override
    protected void onSetEntry() {
         // Unchecked cast of the Serializable extra. addAll below throws on null, so the extra
         // must be present, as startActivity ensures.
         List<LogisticsListBean> logistics  = (List<LogisticsListBean>) getIntent().getSerializableExtra("logistics");
        lists.clear();
        lists.addAll(logistics);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finishActivity();
    }
}

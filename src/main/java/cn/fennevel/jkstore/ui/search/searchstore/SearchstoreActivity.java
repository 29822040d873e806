/*
 * Lists suppliers that match a search keyword and pages through the results. The KeyDomain passed
 * to start supplies the title and keywords. onSetEntry asks the presenter for page 1, each
 * load-more gesture bumps pageNo and asks for the next page, and getStoreListSuccess adds the rows
 * to lists, which the adapter shares. Pull-to-refresh is turned off, so after the first request
 * only load more starts new ones.
 */
package cn.fennevel.jkstore.ui.search.searchstore;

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
import cn.fennevel.jkstore.network.domain.KeyDomain;
import cn.fennevel.jkstore.network.domain.SupplierBean;
import cn.fennevel.jkstore.network.response.SearchSupplierResponse;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;

/**
 * 搜索供应商列表
 */

public class SearchstoreActivity extends MVPBaseActivity<SearchstoreContract.View, SearchstorePresenter> implements SearchstoreContract.View {

    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_all_good)
    RecyclerView rvSupplier;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    private KeyDomain keyDomain;

    private ArrayList<SupplierBean> lists;
    private SearchStoreAdapter adapter;
    private View emptyView;
    /**
     * Page of the most recent request, starting at 1; load more increments it before requesting,
     * and getStoreListSuccess reads it to decide whether to replace the rows or append to them.
     */
    private int pageNo = 1;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_search_store_detail;
    }

    public static void start(Context context, KeyDomain domain) {
        Intent intent = new Intent(context, SearchstoreActivity.class);
        // onSetUpView reads this back with getParcelableExtra under the same "KeyDomain" key.
        intent.putExtra("KeyDomain", domain);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        ArrayList listSift = (ArrayList) getIntent().getSerializableExtra("CompreDomain");
        keyDomain = getIntent().getParcelableExtra("KeyDomain");
        tvTitleText.setText(keyDomain.titleName);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                refreshData(keyDomain.keywords, pageNo);
            }
        });
        lists = new ArrayList<>();
        // The adapter gets the very list this activity fills, so adding to lists and then
        // notifying is how rows reach the screen.
        adapter = new SearchStoreAdapter(context, lists);
        // Two items per row.
        rvSupplier.setLayoutManager(new GridLayoutManager(context, 2));
        rvSupplier.setAdapter(adapter);

        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("暂无内容", null);
        emptyView = builder.create();
        adapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);

        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // The position indexes lists directly, which lines up because lists is the
               // adapter's own data.
               StoreDetailActivity.startActivity(context,lists.get(position).getBrandId());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        refreshData(keyDomain.keywords, 1);
    }

    private void refreshData(String key, int page) {
        presenterImpl.getStoreList(key, String.valueOf(page));
    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void getStoreListSuccess(SearchSupplierResponse response) {
        refreshLayout.finishLoadmore(true);
        // Load more stays enabled only while the response's page value is above zero; zero or less
        // turns it off and ends paging.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // On page 1 the old rows are dropped and the grid jumps back to the top; later pages are
        // appended.
        if (pageNo == 1) {
            lists.clear();
            rvSupplier.scrollToPosition(0);
        }
        lists.addAll(response.getSup());
        adapter.notifyDataSetChanged();
    }
}

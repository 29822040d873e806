/*
 * Lists goods matching a keyword, a hot category or a category, chosen by the type extra that the
 * three static starters set, and pages through the results with pull-to-refresh and load-more.
 * Refresh and load-more set mode and pageNo, then call onSetEntry, which sends the matching
 * presenter search. The presenter later calls searchGoodSuccess or showErrMsg, which read mode to
 * decide whether to replace or extend the list and which refresh state to finish. The list is
 * shared with the adapter, so every change to it is followed by notifyDataSetChanged.
 */
package cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.routerlib.router.JkStoreInterface;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.network.domain.SearchGoodBean;
import cn.fennevel.supportselflib.network.response.SpsfSearchGoodResponse;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SpsfSearchResultActivity extends MVPBaseActivity<SpsfSearchResultContract.View, SpsfSearchResultPresenter>
        implements SpsfSearchResultContract.View {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Decides only how the next result is handled: REFRESH replaces the list and LOAD_MORE appends
     * to it.
     */
    private static final int REFRESH = 100;
    private static final int LOAD_MORE = 200;

    private int mode = REFRESH;
    /**
     * Page number of the last requested page, starting at 1. Load-more increments it before the
     * request, and a failed load-more steps it back.
     */
    private int pageNo = 1;
    private ArrayList<SearchGoodBean> lists;
    private SpsfSearchGoodAdapter adapter;
    /**
     * 0 for keyword, 1 for hot category and 2 for category; each value picks one presenter search
     * in onSetEntry.
     */
    private int type;
    /**
     * The keyword for type 0, otherwise the category id; it is sent as the search value for every
     * page.
     */
    private String tag;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_activity_search_result;
    }

    public static void startActivityForKeyWord(Context context, String keyWord) {
        Intent intent = new Intent(context, SpsfSearchResultActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("keyWord", keyWord);
        context.startActivity(intent);
    }

    public static void startActivityForHotId(Context context, String catId, String catName) {
        Intent intent = new Intent(context, SpsfSearchResultActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("catId", catId);
        intent.putExtra("catName", catName);
        context.startActivity(intent);
    }

    public static void startActivityForCatId(Context context, String catId, String catName) {
        Intent intent = new Intent(context, SpsfSearchResultActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("catId", catId);
        intent.putExtra("catName", catName);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
       // A missing extra reads as 0, a keyword search. A type outside 0 to 2 leaves tag null, and
       // onSetEntry then sends nothing.
       type = getIntent().getIntExtra("type", 0);
        String name;
        switch (type) {
            case 0:
                tag = getIntent().getStringExtra("keyWord");
                tvTitleText.setText(tag);
                break;
            case 1:
                name = getIntent().getStringExtra("catName");
                tvTitleText.setText(name);
                tag = getIntent().getStringExtra("catId");
                break;
            case 2:
                name = getIntent().getStringExtra("catName");
                tvTitleText.setText(name);
                tag = getIntent().getStringExtra("catId");
                break;
        }
        ivTitleBack.setImageResource(R.drawable.spsf_icon_back);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(true);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mode = REFRESH;
                // A refresh always restarts at page 1, so the new result replaces the list from
                // the top.
                pageNo = 1;
                onSetEntry();
            }
        });

        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mode = LOAD_MORE;
                // The page is advanced before the request. If the request fails, showErrMsg moves
                // it back: a failed page 3 returns pageNo to 2, so the next load-more asks for 3
                // again.
                pageNo++;
                onSetEntry();
            }
        });
        // This list instance is handed to the adapter, so results must be cleared and added in
        // place rather than replaced by a new list.
        lists = new ArrayList<>();
        adapter = new SpsfSearchGoodAdapter(lists);
        rvGoods.setLayoutManager(new GridLayoutManager(context, 2));
        rvGoods.setAdapter(adapter);

        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("未查询到商品", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click is ignored when no store router is available. Otherwise the goods id
                // at the clicked position is passed to the router.
                JkStoreInterface storeRouter = JkSelf.getStoreRouter();
                if (storeRouter != null) {
                    SearchGoodBean searchGoodBean = lists.get(position);
                    storeRouter.toGoodDetail(context,searchGoodBean.getGoodsId());
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Each type calls one presenter search with tag and the current pageNo; other values send
        // nothing.
        switch (type) {
            case 0:
                presenterImpl.searchGoodByKeyWord(tag, pageNo);
                break;
            case 1:
                presenterImpl.searchGoodByHotID(tag, pageNo);
                break;
            case 2:
                presenterImpl.searchGoodByCatId(tag, pageNo);
                break;
        }

    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    public void showErrMsg(String msg) {
        switch (mode) {
            case REFRESH:
                // A failed refresh empties the list, so the empty view shows instead of stale
                // results.
                lists.clear();
                adapter.notifyDataSetChanged();
                smartRefresh.finishRefresh(false);
                break;
            case LOAD_MORE:
                // the failed page was not loaded, so request it again next time
                if (pageNo > 1) {
                    pageNo--;
                }
                smartRefresh.finishLoadmore(false);
                break;
            default:
                break;
        }
        // The message is passed on to the base class only after the list and refresh state are
        // settled.
        super.showErrMsg(msg);
    }

    @Override
    public void searchGoodSuccess(SpsfSearchGoodResponse response) {
        switch (mode) {
            case REFRESH:
                // Clearing here, rather than when the refresh starts, keeps the old items visible
                // until the new page arrives.
                lists.clear();
                smartRefresh.finishRefresh(true);
                break;
            case LOAD_MORE:
                smartRefresh.finishLoadmore(true);
                break;
            default:
                break;
        }
        // A positive page value in the response keeps load-more on. Zero or less turns it off
        // until a later result reports a positive page.
        if (response.getPage() > 0) {
            smartRefresh.setEnableLoadmore(true);
        } else {
            smartRefresh.setEnableLoadmore(false);
        }
        // Both modes append here. After a refresh the list was cleared above, so the result
        // becomes the whole list.
        lists.addAll(response.getGoodsAllInfo());
        adapter.notifyDataSetChanged();
    }
}

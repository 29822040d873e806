/*
 * Runs a search screen with a query box, a list of past searches and a list of hot words, all
 * arranged left to right and wrapping. A search can start from the keyboard's search key, a
 * history tap or a hot-word tap, and each one goes through toSearch. toSearch moves or adds the
 * keyword to the front of the in-memory history, keeps at most ten entries, rewrites the stored
 * history table from that list and opens the result screen. historyList is the same list object
 * the history adapter reads, so every change to it is followed by notifyDataSetChanged. Clearing
 * empties both the list and the table, and onDestroy writes the list back once more.
 */
package cn.fennevel.supportselflib.ui.spsfsearch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.greendao.SearchHistoryBeanDao;
import cn.fennevel.supportselflib.greendao.SpsfGreenDaoManager;
import cn.fennevel.supportselflib.network.domain.SearchHistoryBean;
import cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult.SpsfSearchResultActivity;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class SelfSearchActivity extends MVPBaseActivity<SelfSearchContract.View, SelfSearchPresenter> implements SelfSearchContract.View {


    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R2.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R2.id.ll_history)
    LinearLayout llHistory;
    @BindView(R2.id.rv_hot_text)
    RecyclerView rvHotText;

    private SelfSearchHistoryWordAdapter historyWordAdapter;
    private SelfSearchHotWordAdapter hotWordAdapter;
    /**
     * Backs hotWordAdapter by reference; click positions from that adapter index straight into it.
     */
    private ArrayList<String> hotList;
    /**
     * Newest entry first; it is the same object handed to historyWordAdapter, so edits here show
     * once the adapter is notified.
     */
    private ArrayList<SearchHistoryBean> historyList;

    /**
     * Opens the screen with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelfSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_activity_search;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {


        // History is loaded into memory. The stored rows are rewritten from historyList after each
        // search and again in onDestroy.
        SearchHistoryBeanDao searchHistoryBeanDao = SpsfGreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        historyList = (ArrayList<SearchHistoryBean>) searchHistoryBeanDao.loadAll();


        // The adapter keeps this list reference instead of a copy, which is why toSearch and the
        // clear button can edit historyList directly.
        historyWordAdapter = new SelfSearchHistoryWordAdapter(context, historyList);
        //rvHistory的基本设置
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端。
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); //左对齐。
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(historyWordAdapter);

        hotList = new ArrayList<>();
        //rvHotText的基本设置
        hotWordAdapter = new SelfSearchHotWordAdapter(context, hotList);
        // Each RecyclerView needs its own layout manager, because one manager cannot be attached
        // to two views.
        FlexboxLayoutManager layoutHotManager = new FlexboxLayoutManager(context);
        layoutHotManager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向，起点在左端。
        layoutHotManager.setJustifyContent(JustifyContent.FLEX_START); //左对齐。
        rvHotText.setLayoutManager(layoutHotManager);
        rvHotText.setAdapter(hotWordAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored, but returning true still consumes them, so the
                // keyboard's default handling never runs for this field; typed searches are
                // recorded with type 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etSearch.getText().toString().trim();
                    // Trimming makes whitespace-only input count as empty, so it shows a message
                    // instead of searching.
                    if (!TextUtils.isEmpty(keyWord)) {
                        toSearch(keyWord, 1);
                    } else {
                        showErrMsg("请输入搜索内容");
                    }
                }
                return true;
            }
        });

        historyWordAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchHistoryBean historyBean = historyList.get(position);
                // Replays the entry with the type it was last searched with; toSearch then moves
                // it back to the front.
                toSearch(historyBean.getKeyWord(), historyBean.getSearchType());
            }
        });

        hotWordAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String key = hotList.get(position);
                // Hot-word searches are recorded with type 0.
                toSearch(key, 0);
            }
        });

    }

    @Override
    protected void onDestroy() {
        SearchHistoryBeanDao searchHistoryBeanDao = SpsfGreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        // Deleting before inserting makes the table match the final list, so entries dropped from
        // the list do not survive as rows.
        searchHistoryBeanDao.deleteAll();
        searchHistoryBeanDao.insertOrReplaceInTx(historyList);
        super.onDestroy();
    }

    @Override
    protected void onSetEntry() {
        // Uses hotList, so it depends on onSetUpView having created it first.
        hotList.clear();
        hotWordAdapter.notifyDataSetChanged();
    }


    /**
     * Matching is exact and case-sensitive. For example, with history [a, b, c], searching "b"
     * removes b and reinserts it at the front, giving [b, a, c]. A new word on a full list of ten
     * becomes the eleventh entry, and the oldest one at the end is dropped.
     */
    private void toSearch(String keyWord, int type) {
        SearchHistoryBean searchHistoryBean = null;
        for (int i = historyList.size() - 1; i >= 0; i--) {
            SearchHistoryBean bean = historyList.get(i);
            if (TextUtils.equals(keyWord, bean.getKeyWord())) {
                searchHistoryBean = historyList.remove(i);
                break;
            }
        }
        if (searchHistoryBean == null) {
            searchHistoryBean = new SearchHistoryBean();
            searchHistoryBean.setKeyWord(keyWord);
        }
        // The type is overwritten even for an existing entry, so the latest source of the search
        // is the one stored.
        searchHistoryBean.setSearchType(type);
        historyList.add(0, searchHistoryBean);
        // Each call adds one entry, so a single removal brings a list of at most ten back to ten.
        if (historyList.size() > 10) {
            historyList.remove(historyList.size() - 1);//最多十条
        }
        historyWordAdapter.notifyDataSetChanged();
        SearchHistoryBeanDao searchHistoryBeanDao = SpsfGreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        // The stored history is rewritten on every search, so it still holds the latest list if
        // onDestroy never runs.
        searchHistoryBeanDao.deleteAll();
        searchHistoryBeanDao.insertOrReplaceInTx(historyList);
        // Only the keyword is passed on; the type stays in the history.
        SpsfSearchResultActivity.startActivityForKeyWord(context, keyWord);
    }

    /**
     * The annotation uses the R2 id because annotations need constant values, while the runtime
     * comparison uses the matching R id.
     */
    @OnClick({R2.id.tv_cancel})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            finishActivity();
        }
    }


    @OnClick(R2.id.tv_clear_history)
    public void onClick() {
        // The list, the visible rows and the table are all emptied, so the write in onDestroy
        // later stores an empty history.
        historyList.clear();
        historyWordAdapter.notifyDataSetChanged();
        SearchHistoryBeanDao searchHistoryBeanDao = SpsfGreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        searchHistoryBeanDao.deleteAll();
    }
}

/*
 * Search screen. The user types a keyword or taps a history or hot word, and toSearch records it
 * in a history list capped at ten, saves that list through SearchHistoryBeanDao, and opens goods
 * or store results. searchType, switched through ChooseTypePop, picks the target for typed
 * searches: 0 for goods, 1 for stores. historyList and hotList are shared with their adapters, so
 * each change to them is followed by notifyDataSetChanged.
 */
package cn.fennevel.jkstore.ui.search;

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
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.SearchHistoryBeanDao;
import cn.fennevel.jkstore.network.domain.KeyDomain;
import cn.fennevel.jkstore.network.domain.SearchHistoryBean;
import cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity;
import cn.fennevel.jkstore.ui.search.searchstore.SearchstoreActivity;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class SearchActivity extends MVPBaseActivity<SearchContract.View, SearchPresenter> implements SearchContract.View {

    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_hot_text)
    RecyclerView rvHotText;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;

    private ArrayList<SearchHistoryBean> historyList;
    private ArrayList<String> hotList;
    private SearchHistoryWordAdapter historyWordAdapter;
    private SearchHotWordAdapter hotWordAdapter;
    /**
     * Created on the first tap of choose_type and reused afterwards, so its listener is set only
     * once.
     */
    private ChooseTypePop chooseTypePop;

    /**
     * Target of typed searches, 0 for goods and 1 for stores; history and hot-word taps pass their
     * own type instead.
     */
    private int searchType = 0;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_search;
    }

    /**
     * 跳转方法
     *
     * @param context
     */
    public static void startActivity(Context context) {

        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {

        // History is loaded into memory. The stored rows are rewritten from historyList after each
        // search and again in onDestroy.
        SearchHistoryBeanDao searchHistoryBeanDao = GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        historyList = (ArrayList<SearchHistoryBean>) searchHistoryBeanDao.loadAll();

        // The adapter holds this same list object, so edits made in toSearch and onClick appear
        // once it is notified.
        historyWordAdapter = new SearchHistoryWordAdapter(context, historyList);
        FlexboxLayoutManager historyLayoutManager = new FlexboxLayoutManager(context);
        //水平布局,默认水平
        historyLayoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴为水平方向，起点在左端。
        historyLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistory.setLayoutManager(historyLayoutManager);
        rvHistory.setAdapter(historyWordAdapter);

        // Starts empty; hotWordAdapter reads this same list.
        hotList = new ArrayList<>();
        hotWordAdapter = new SearchHotWordAdapter(context, hotList);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //水平布局,默认水平
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //主轴为水平方向，起点在左端。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvHotText.setLayoutManager(flexboxLayoutManager);
        rvHotText.setAdapter(hotWordAdapter);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action searches. The text is trimmed, so input of
                // only spaces counts as empty and shows the prompt. Returning true consumes every
                // editor action, including actions other than search.
                if (EditorInfo.IME_ACTION_SEARCH == i) {

                    String keyWord = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyWord)) {
                        toSearch(keyWord, searchType);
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
                SearchHistoryBean bean = historyList.get(position);
                // Uses the type stored with the entry, so a past store search reopens store
                // results whatever searchType currently is.
                toSearch(bean.getKeyWord(), bean.getSearchType());
            }
        });


        hotWordAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String keyWord = hotList.get(position);
                // Hot words always search goods (type 0).
                toSearch(keyWord, 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Writes the in-memory history back before the activity ends; deleting first leaves the
        // table with only the entries in historyList.
        SearchHistoryBeanDao searchHistoryBeanDao = GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        searchHistoryBeanDao.deleteAll();       //把搜索记录缓存先删除
        searchHistoryBeanDao.insertOrReplaceInTx(historyList);
        super.onDestroy();
    }

    @Override
    protected void onSetEntry() {

        // Empties the hot-word list and refreshes its adapter.
        hotList.clear();
        hotWordAdapter.notifyDataSetChanged();
    }


    /**
     * Moves or adds the keyword to the front of history, trims the list, saves it, then opens
     * results. Example: with history [a, b, c], searching b finds it at index 1 in the backwards
     * scan and removes it, giving [b, a, c]. Matching is exact and case-sensitive, and removing
     * the match first keeps each keyword in the list at most once.
     */
    private void toSearch(String keyWord, int searchType) {

        SearchHistoryBean bean = null;
        //查找是否已有过搜索记录
        for (int i = historyList.size() - 1; i >= 0; i--) {
            SearchHistoryBean searchHistoryBean = historyList.get(i);
            if (TextUtils.equals(keyWord, searchHistoryBean.getKeyWord())) {
                bean = historyList.remove(i);
                break;
            }
        }
        if (bean == null) {
            bean = new SearchHistoryBean();
            bean.setKeyWord(keyWord);
        }
        // Set even for a reused entry, so history keeps the latest type used with that keyword.
        bean.setSearchType(searchType);
        //将最新的记录添加到最前面
        historyList.add(0, bean);
        //只保留10条最新搜索记录
        if (historyList.size() > 10) {
            // With ten entries and a new keyword, the size reaches 11 and the last, oldest entry
            // is dropped.
            historyList.remove(historyList.size() - 1);
        }
        historyWordAdapter.notifyDataSetChanged();
        // Rewrites the whole table after each search, so the stored history matches the list
        // before onDestroy runs.
        SearchHistoryBeanDao searchHistoryBeanDao = GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        searchHistoryBeanDao.deleteAll();
        searchHistoryBeanDao.insertOrReplaceInTx(historyList);

        // keywords and titleName both get the keyword. A searchType other than 0 or 1 still saves
        // history but opens no screen.
        KeyDomain keyDomain = new KeyDomain();
        keyDomain.keywords = keyWord;
        keyDomain.titleName = keyWord;
        switch (searchType) {
            case 0:
                ScreenGoodActivity.start(context, keyDomain);
                break;
            case 1:
                SearchstoreActivity.start(context, keyDomain);
                break;
        }
    }

    @OnClick({R.id .choose_type, R.id .tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_type:
                showMorePop();
                break;
            case R.id.tv_cancel:
                finishActivity();
                break;
        }
    }

    @OnClick(R.id.tv_clear_history)
    public void onClick() {
        historyList.clear();
        historyWordAdapter.notifyDataSetChanged();
        SearchHistoryBeanDao searchHistoryBeanDao = GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao();
        searchHistoryBeanDao.deleteAll();
    }


    private void showMorePop() {

        if (chooseTypePop == null) {
            chooseTypePop = new ChooseTypePop(context);
            // Marks goods to match the initial searchType of 0. Later taps recolor inside the
            // popup, so reopening it shows the last choice.
            chooseTypePop.setSerchType(0);
            chooseTypePop.setMoreClickListener(new ChooseTypePop.OnMoreClickListener() {
                @Override
                public void onMoreClick(int select) {

                    // HOME maps to goods (type 0) and SHARE to stores (type 1); the label and the
                    // hint change with the type.
                    switch (select) {
                        case HOME:
                            chooseType.setText("宝贝");
                            etSearch.setHint("搜索宝贝");
                            searchType=0;
                            break;
                        case SHARE:
                            chooseType.setText("店铺");
                            etSearch.setHint("搜索店铺");
                            searchType=1;
                            break;
                    }
                }
            });
        }
        // Shown below the choose_type label, raised by 8 dp converted to pixels.
        chooseTypePop.showAsDropDown(chooseType, 0, DisplayUtil.dip2px(context, -8));
    }

}

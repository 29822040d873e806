/*
 * Shows a list of ProjectBean items, passed in through the fragment arguments, in a
 * pull-to-refresh RecyclerView. Setup builds the adapter over a shared list and gives it an empty
 * view. onSetEntry refills that list from the serialized GetCollectResponse stored under the
 * "Collection" key. Tapping a row opens the project detail screen for that item. A pull-down
 * fetches nothing here: it closes the header and asks the hosting CollectionActivity to refresh
 * its data. Load-more is switched off.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.subjectcoll;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ProjectBean;
import cn.fennevel.jkstore.network.response.GetCollectResponse;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectionActivity;
import cn.fennevel.jkstore.ui.subject.projectdetail.ProjectDetailActivity;
import cn.fennevel.jkstore.ui.subject.specail.SpecialAdapter;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;

public class SubjectCollFragment extends MVPBaseFragment<SubjectCollContract.View, SubjectCollPresenter>
        implements SubjectCollContract.View, PtrHandler2 {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    
    /**
     * The adapter reads lists directly, so onSetEntry changes that list in place and then notifies
     * the adapter instead of handing it a new list.
     */
    SpecialAdapter specialAdapter;
    ArrayList<ProjectBean> lists;
    
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_subject_collection;
    }
    
    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Only pull-down refresh is enabled, although this fragment answers both the refresh and
        // the load-more callbacks. The relate object keys the header's last-update time to this
        // fragment.
        swipToRefresh.setPtrHandler(this);
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        specialAdapter = new SpecialAdapter(getActivity(), lists);
        rv.setAdapter(specialAdapter);
        specialAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list the adapter was built with, so it matches the row
                // that was shown.
                ProjectBean projectBean = lists.get(position);
                ProjectDetailActivity.start(context,projectBean);
            }
        });
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("暂无文章", null);
        builder.setEmptyImg(R.drawable.non_collect, null);
        specialAdapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
    }
    
    @Override
    public void onSetEntry() {
        // Clearing first means each entry replaces the collected items instead of adding to them.
        lists.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            GetCollectResponse getCollectResponse = (GetCollectResponse) bundle.getSerializable("Collection");
            lists.addAll(getCollectResponse.getCollectArticleArray());
            specialAdapter.notifyDataSetChanged();
        }
    }
    
    
    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Load-more is never allowed, which matches the REFRESH-only mode set in onSetUpView.
        return false;
    }
    
    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
    
    }
    
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh may start only when the content cannot scroll further up, as judged by the
        // library's default check.
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }
    
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The header closes at once instead of waiting for new data, because the reload itself is
        // handed to the host activity.
        swipToRefresh.refreshComplete();
        // The cast requires this fragment to be hosted by CollectionActivity.
        CollectionActivity activity = (CollectionActivity) getActivity();
        activity.refreshData();
    }
}

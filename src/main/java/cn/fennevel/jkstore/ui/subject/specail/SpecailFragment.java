/*
 * Shows the projects of one type in a pull-to-refresh list and opens a project's detail screen
 * when a row is tapped. onSetEntry reads the type id from the fragment arguments and asks the
 * presenter to load. The presenter answers through getProjectListSuccess or showErrMsg, and each
 * of these ends the refresh animation. The same load runs again on pull-down and on a tap on the
 * empty view.
 */
package cn.fennevel.jkstore.ui.subject.specail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ProjectBean;
import cn.fennevel.jkstore.network.domain.ProjectRecommendBean;
import cn.fennevel.jkstore.network.response.GetProjectDataResponse;
import cn.fennevel.jkstore.ui.subject.projectdetail.ProjectDetailActivity;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/***
 *  项目展示
 *
 * */
public class SpecailFragment extends MVPBaseFragment<SpecailContract.View, SpecailPresenter> implements SpecailContract.View {
    @BindView(R.id.smart_refresh)    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rv_sub)      RecyclerView rvSub;
    private ArrayList<ProjectRecommendBean> images;
    private ArrayList<ProjectBean> lists;
    private TitleAdapter titleAdapter;
    private SpecialAdapter specialAdapter;
    private View titleView;
    private RecyclerView rvTitle;

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_special_fragment;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Only pull-down refresh is offered, because each successful load replaces the whole list
        // rather than adding a page.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onSetEntry();
            }
        });

        rvSub.setLayoutManager(new LinearLayoutManager(getActivity()));
        lists = new ArrayList<>();
        // The adapter keeps this list by reference, so later updates must change lists in place
        // rather than assign a new list.
        specialAdapter = new SpecialAdapter(getActivity(), lists);
        rvSub.setAdapter(specialAdapter);
        // This call must come after the adapter is created, since initTitleView attaches the click
        // listener and the empty view to specialAdapter.
        initTitleView();
    }

    private void initTitleView() {
        titleView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_subject_title, rvSub, false);
        rvTitle = (RecyclerView) titleView.findViewById(R.id.rv);
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(layout);
        images=new ArrayList<ProjectRecommendBean>();
        titleAdapter = new TitleAdapter(getActivity(), images);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.notifyDataSetChanged();

        specialAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes lists directly, matching the rows the adapter shows
                // from it.
                ProjectBean bean = lists.get(position);
                ProjectDetailActivity.start(context,bean);
            }
        });
        EmptyBuilder builder = new EmptyBuilder(context);
        // Tapping the empty view runs onSetEntry again, so the user can retry when no projects
        // came back.
        builder.setContent("火热招商中" , new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetEntry();
            }
        });

        specialAdapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
    }

    @Override
    public void showErrMsg(String error) {
        super.showErrMsg(error);
        // Passing false ends the refresh animation as failed, so the header does not keep spinning
        // after an error.
        smartRefresh.finishRefresh(false);
    }

    @Override
    protected void onSetEntry() {
        // The fragment must be created with arguments. A missing key gives a null id, which is
        // passed on to the request.
        String proiectTypeId = getArguments().getString("proiectTypeId");
        presenterImpl.getProjectList(proiectTypeId);
    }

    @Override
    public void getProjectListSuccess(GetProjectDataResponse response) {
        smartRefresh.finishRefresh(true);
        // Clearing and then adding refills the shared list in place before the notify call, so the
        // adapter sees the new rows.
        lists.clear();
        lists.addAll(response.getDetailArray());
        specialAdapter.notifyDataSetChanged();
    }
}

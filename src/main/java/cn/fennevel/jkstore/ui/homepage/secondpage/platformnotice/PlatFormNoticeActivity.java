/*
 * Lists platform notices and opens one in NoticeDetailActivity when it is tapped. onSetUpView sets
 * a provisional title and attaches an empty list to NoticeAdapter. onSetEntry then asks the
 * presenter to load data, and the presenter's callback getDataSuccess replaces both the title and
 * the list contents. The click handler reads the tapped item from the list field, so that field
 * must hold the data the rows were built from.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PlatFormData;
import cn.fennevel.jkstore.network.response.GetPlatFormResponse;
import cn.fennevel.jkstore.ui.homepage.secondpage.platformnotice.noticedetail.NoticeDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

/**
 * 平台公告列表
 */
public class PlatFormNoticeActivity extends MVPBaseActivity<PlatFormNoticeContract.View, PlatFormNoticePresenter> implements
        PlatFormNoticeContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    private NoticeAdapter noticeAdapter;
    private ArrayList<PlatFormData> list;

    private String titleName;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_platform_notice;
    }


    /**
     * Static launcher; the title travels as the "titleName" extra that onSetUpView reads back.
     */
    public static void startActivity(Context context , String titleName){
        Intent intent = new Intent(context,PlatFormNoticeActivity.class);
        intent.putExtra("titleName",titleName);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        titleName = getIntent().getStringExtra("titleName");
        // A missing or empty extra shows a loading placeholder instead of a blank title until the
        // response supplies one.
        if(TextUtils.isEmpty(titleName)){
            tvTitleText.setText("正在加载");
        }else{
            tvTitleText.setText(titleName);
        }
        // The list starts empty and is only filled by getDataSuccess.
        list = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(context, list);
        rvNotice.setLayoutManager(new LinearLayoutManager(context));
        rvNotice.setAdapter(noticeAdapter);

        noticeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the notice's article id and name; the detail screen uses the id for its
                // request and the name for its title.
                PlatFormData platFormData = list.get(position);
                NoticeDetailActivity.startActivity(context,platFormData.getArticleId(),platFormData.getName());
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // getDataSuccess uses list and noticeAdapter, so this request must only start after
        // onSetUpView has created them.
        presenterImpl.getPlatFormData();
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
    public void getDataSuccess(GetPlatFormResponse response) {
        // A null data array leaves the title and the current rows untouched; otherwise the
        // server's title replaces the one from the intent.
        if(response.getDataArray()!=null){
            tvTitleText.setText(response.getTitleName());
            // Clearing and refilling the same list, instead of assigning a new one, keeps the list
            // the click handler reads in step with the rows just refreshed.
            list.clear();
            list.addAll(response.getDataArray());
            noticeAdapter.notifyDataSetChanged();
        }
    }
}

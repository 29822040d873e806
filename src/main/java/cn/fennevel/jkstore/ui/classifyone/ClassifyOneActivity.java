/*
 * Opens the first-level classification screen for a type passed in the launching intent, maps that
 * type to area or brand mode and shows a ClassifyOneFragment for it. startActivity puts the "type"
 * extra that onSetUpView reads. The title bar offers back, search and messages.
 */
package cn.fennevel.jkstore.ui.classifyone;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.message.MessageActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;

/**
 * 分类一级目录
 */
public class ClassifyOneActivity extends MVPBaseActivity {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.point)
    ImageView point;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    /**
     * Raw type extra; besides choosing the mode it is handed to the fragment unchanged.
     */
    private String type;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_class_one_activity;
    }

    public static void startActivity(Context context, String from) {
        Intent intent = new Intent(context, ClassifyOneActivity.class);
        intent.putExtra("type", from);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(@Nullable Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        type = getIntent().getStringExtra("type");

        //fragment切换
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Mode defaults to area: "0" picks area, "1" brand, and "2" or any other value keeps area.
        String from = "area";
        switch (type) {
            case "0":
                //区域
                from = "area";
                break;
            case "1":
                //品牌
                from = "brand";
                break;
            case "2":
                break;
        }

        // The fragment gets both the mode and the raw type, which it uses for its label and banner
        // requests.
        ClassifyOneFragment instance = ClassifyOneFragment.getInstance(from, type);

        // replace with a tag swaps out whatever the container holds instead of stacking a second
        // list.
        transaction.replace(R.id.content, instance, "ClassifyOneFragment");
        transaction.commit();
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.iv_title_back, R.id.rl_title, R.id.rl_message})
    public void onClick(View view) {
        // Back finishes the screen, the title bar opens search, and the message area opens the
        // message list.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.rl_title:
                SearchActivity.startActivity(context);
                break;
            case R.id.rl_message:
                MessageActivity.start(context);
                break;
        }
    }
}

/*
 * Shows a static join screen whose layout is activity_join. Setup only writes the title text, and
 * the two clickable views either close the screen or open JoinJkActivity. onSetEntry loads
 * nothing.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.JoinJkActivity;

/**
 * 招商加盟: 入驻说明, "我要入驻"进入 JoinJkActivity 填写申请
 */
public class JoinActivity extends MVPBaseActivity {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_join;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("招商加盟");
    }

    @Override
    protected void onSetEntry() {

    }

    /**
     * Both ids are routed here by ButterKnife; any other id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.btn_join:
                startActivity(JoinJkActivity.class);
                break;
        }
    }
}

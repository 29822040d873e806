/*
 * Runs a two-step password reset: the first fragment sends a mobile number and a verification code
 * to be checked, then the second fragment collects the new password, which the presenter sends to
 * the server. The number moves from step one into the userName field through a listener and is
 * read again when step two's confirm listener fires. Step two is added to the back stack, so the
 * back arrow returns to step one before it leaves the activity.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdone.ForgetPwdOneFragment;
import cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdtwo.ForgetPwdTwoFragment;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.lorvorix.utillib.utils.EaseCommonUtils;

public class ForgetPwdActivity extends MVPBaseActivity<ForgetPwdContract.View, ForgetPwdPresenter>
        implements ForgetPwdContract.View {

    ForgetPwdOneFragment fragment1;
    ForgetPwdTwoFragment fragment2;
    FragmentManager fragmentManager;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.parent_layout)
    View parentLayout;

    /**
     * Mobile number from step one. It stays null until that step's listener fires, and
     * changePassword receives it as the account to reset.
     */
    private String userName;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("忘记密码");
        // The translucent status bar lets content draw beneath it, so the top padding equal to the
        // status bar height moves the layout back below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.StatusBarLightMode(this);
        int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            parentLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragment1 = new ForgetPwdOneFragment();
        fragment2 = new ForgetPwdTwoFragment();
        // Step one is placed with replace and no back stack entry, so pressing back from it leaves
        // the activity.
        fragmentTransaction.replace(R.id.fl_forget, fragment1);
        fragmentTransaction.commit();
        fragment1.setOnToNextClickListener(new ForgetPwdOneFragment.OnToNextClickListener() {
            @Override
            public void onToNextClick(String userName) {
                ForgetPwdActivity.this.userName = userName;
                FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
                if (fragment2 == null) {
                    fragment2 = new ForgetPwdTwoFragment();
                }
                fragmentTransaction1.replace(R.id.fl_forget, fragment2);
                // With this back stack entry, onBackPressed pops back to step one instead of
                // finishing the activity.
                fragmentTransaction1.addToBackStack(null);
                fragmentTransaction1.commit();
            }
        });
        // The listener is registered on the instance created above before it is shown. fragment2
        // keeps that instance, so the listener is still attached when step one swaps it in.
        fragment2.setOnConfirmClickListener(new ForgetPwdTwoFragment.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String newPwd) {
                presenterImpl.changePassword(userName, newPwd);
            }
        });
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick(R.id.iv_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Takes the same path as the hardware back key: it pops step two if that is
                // showing, and otherwise finishes the activity.
                onBackPressed();
                break;
        }
    }

    @Override
    public void changePasswordSuccess() {
        // After a successful reset, the activity shows a notice and closes.
        showErrMsg("密码重置成功，请重新登录");
        finishActivity();
    }
}

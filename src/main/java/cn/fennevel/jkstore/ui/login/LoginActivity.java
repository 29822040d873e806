/*
 * Screen where the user signs in with an account and password, and from which registration and
 * password recovery open. Valid input from the login button goes to LoginPresenter.loginApp. The
 * presenter then calls back loginAppSuccess, which passes the user record on to loginIM, and later
 * loginSuccess, which closes the screen. Registration is started for a result with code 100, and a
 * RESULT_OK reply is treated as a finished login.
 */
package cn.fennevel.jkstore.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.ui.login.forgetpwd.ForgetPwdActivity;
import cn.fennevel.jkstore.ui.login.register.RegisterActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.utils.KeyboardUtil;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.parent_layout)
    View parentLayout;
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.login)
    Button login;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onSetEntry() {
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // The translucent status bar lets the layout draw under the bar. The padding below pushes
        // the content down by the bar's height so the title is not covered.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.StatusBarLightMode(this);//沉浸式状态栏
        int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            parentLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        tvTitleTextRight.setText(R.string.login_tv_registe);
    }


    @OnClick({R.id.iv_title_back, R.id.tv_title_text_right, R.id.id_forgetpwd, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                onBackPressed();
                break;
            case R.id.tv_title_text_right://注册
                // Request code 100 must match the case in onActivityResult, which treats a
                // successful registration as a login.
                startActivityForResult(new Intent(this, RegisterActivity.class), 100);
                break;
            case R.id.id_forgetpwd:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.login://登录
                if (checkData()) {
                    // Both values are trimmed before sending, while checkData tests the untrimmed
                    // text.
                    presenterImpl.loginApp(etLoginMobile.getText().toString().trim(), etLoginPassword.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Returns true only when both fields are non-empty. Otherwise it shows a prompt for the first
     * empty field, checking the account before the password, and returns false.
     */
    private boolean checkData() {
        boolean isOk = false;
        if (TextUtils.isEmpty(etLoginMobile.getText().toString())) {
            showErrMsg("请输入账号");
        } else if (TextUtils.isEmpty(etLoginPassword.getText().toString())) {
            showErrMsg("请输入密码");
        } else {
            isOk = true;
        }
        return isOk;
    }

    @Override
    public void loginAppSuccess(UserInfo userInfo) {
        presenterImpl.loginIM(context, userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100://注册成功
                if (resultCode == Activity.RESULT_OK) {
                    loginSuccess();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {//监听返回按钮事件
        // Finishes with the exit transition instead of the default back handling, so both the back
        // key and the title arrow close this screen.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * @param context 传递上下文信息
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }


    /**
     * 登录成功后
     */
    @Override
    public void loginSuccess() {
        // Reached from the presenter and from a successful registration result. It closes the
        // screen and sets the static MainActivity.isShowNewGuest flag to false.
        finishActivity();
        MainActivity.isShowNewGuest = false;
    }


    @Override
    public void finishActivity() {
        // The keyboard is hidden before finishing so it does not stay open over the next screen.
        KeyboardUtil.hideKeywordMethod(this);
        ActivityCompat.finishAfterTransition(this);
    }

}

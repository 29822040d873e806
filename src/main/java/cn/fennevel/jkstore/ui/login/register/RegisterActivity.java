/*
 * Registration screen: it checks a locally drawn image code before asking the server for an SMS
 * code, then registers the user and logs them straight in. RegisterPresenter handles getCode and
 * register and calls back getCodeSuccess and registerSuccess. A second LoginPresenter, attached to
 * this same activity as its LoginContract view, chains loginApp, loginAppSuccess, loginIM and
 * loginSuccess, which ends with RESULT_OK. The image code is drawn on a worker thread and its text
 * is kept in localCode for comparison. A 60-second CountDownTimer locks the send button after each
 * successful SMS request and is cancelled in onDestroy.
 */
package cn.fennevel.jkstore.ui.login.register;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import cn.fennevel.jkstore.ui.login.LoginContract;
import cn.fennevel.jkstore.ui.login.LoginPresenter;
import cn.fennevel.jkstore.util.CodeUtil1;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.EaseCommonUtils;

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter>
        implements RegisterContract.View, LoginContract.View {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.send_verification)
    TextView sendVerification;
    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.et_password_one)
    EditText etPasswordOne;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.register)
    Button register;
    @BindView(R.id.parent_layout)
    View parentLayout;
    @BindView(R.id.ed_local_verification)
    EditText edLocalVerification;
    @BindView(R.id.send_local_verification)
    ImageView ivSendLocalVerification;
    /**
     * Drives the login steps after registration; created in onSetUpView and bound to this activity
     * as its LoginContract view.
     */
    private LoginPresenter loginPresenter;
    /**
     * Send-button countdown, created on each successful code request and cancelled in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // The status bar is made translucent so content draws beneath it, and the parent layout is
        // then padded down by the status bar height to keep the title clear of it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.StatusBarLightMode(this);
        int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            parentLayout.setPadding(0, statusBarHeight, 0, 0);
        }
        tvTitleText.setText(R.string.login_tv_registe);
        // Attached here so it is ready before registerSuccess calls loginApp.
        loginPresenter = new LoginPresenter();
        loginPresenter.attachView(this);
    }

    @Override
    protected void onSetEntry() {
        // Posting defers createCode to a later main-thread message so onSetEntry returns first;
        // createCode reads the image view's measured size.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                createCode();// 生成图形验证码
            }
        });

    }

    /**
     * Text of the image code currently shown; it is set on the main thread after the new bitmap is
     * displayed.
     */
    private String localCode;

    private void createCode() {
        showLoading();
        // The bitmap is drawn off the main thread, sized from the image view, with 15 dp converted
        // to pixels as the last argument. It is then posted back, because views may only be
        // touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = CodeUtil1.getInstance().createBitmap(// 生成验证码图片
                        ivSendLocalVerification.getMeasuredWidth(),
                        ivSendLocalVerification.getMeasuredHeight(),
                        DisplayUtil.dip2px(context, 15));
                ivSendLocalVerification.post(new Runnable() {
                    @Override
                    public void run() {
                        ivSendLocalVerification.setImageBitmap(bitmap);
                        // Read from the same CodeUtil1 instance that drew the bitmap, right after
                        // the picture is set.
                        localCode = CodeUtil1.getInstance().getCode();// 获取显示的验证码
                        dissmissLoading();
                    }
                });
            }
        }).start();
    }


    @OnClick({R.id.iv_title_back, R.id.send_verification, R.id.register, R.id.send_local_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_local_verification:
                createCode();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.register:
                // Trimmed mobile, password and SMS code are sent only when checkData passes; the
                // result comes back as registerSuccess or an error message.
                if (checkData()) {
                    presenterImpl.register(etRegisterMobile.getText().toString().trim(),
                            etPasswordOne.getText().toString().trim(), edVerification.getText().toString().trim());
                }
                break;
            case R.id.send_verification:
                if (TextUtils.isEmpty(edLocalVerification.getText().toString().trim())) {
                    showErrMsg("请输入图形验证码");
                } else if (!TextUtils.equals(edLocalVerification.getText().toString().trim().toLowerCase(), localCode.toLowerCase())) {
                    showErrMsg("请输入正确的图形验证码");
                } else {

                    // The phone is checked only after the image code passes, so an empty phone is
                    // reported second.
                    String phone = etRegisterMobile.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showErrMsg("请输入手机号");
                        return;
                    }
                    presenterImpl.getCode(phone);
                }

                break;
            default:
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, each showing its own message; the
     * short-password branch sets no return of its own and reaches the final return false.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())) {
            showErrMsg("手机号不能为空 ");
            return false;
        } else if (TextUtils.isEmpty(etPasswordOne.getText().toString())) {
            showErrMsg("请输入密码");
            return false;
        } else if (etPasswordOne.getText().toString().trim().length() < 6) {
            showErrMsg("密码不能小于6位");
        } else if (!TextUtils.equals(etPasswordOne.getText().toString(), etPasswordTwo.getText().toString())) {
            showErrMsg("两次密码输入不一致");
            return false;
        } else if (TextUtils.isEmpty(edVerification.getText().toString())) {
            showErrMsg("请输入验证码");
            return false;
        } else {
            return true;
        }
        return false;
    }

    /**
     * 请求验证码成功回调
     */
    @Override
    public void getCodeSuccess() {
        // A fresh image code is drawn, so the next code request needs the text from the new
        // picture.
        showErrMsg("获取验证码成功,请在手机查看");
        createCode();
        // Counts down sixty seconds in one-second ticks; e.g. a tick with 42,300 ms left shows 42,
        // because integer division drops the fraction.
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (sendVerification != null) {
                    int time = (int) (millisUntilFinished / 1000);
                    sendVerification.setText(time + "秒后重新发送");
                    sendVerification.setBackgroundResource(R.drawable.shape_6_808080_non_non);
                    // The button stays unclickable for the whole countdown and becomes clickable
                    // again only in onFinish.
                    sendVerification.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (sendVerification != null) {
                    sendVerification.setText("发送");
                    sendVerification.setClickable(true);
                    sendVerification.setBackgroundResource(R.drawable.shape_6_d51422_non_non);
                }
            }
        }.start();
    }

    /**
     * 注册成功回调
     */
    @Override
    public void registerSuccess() {
        showErrMsg("注册成功，正在为您登录 ");
        // Logs in with the same trimmed mobile and password that were just registered.
        loginPresenter.loginApp(etRegisterMobile.getText().toString().trim(), etPasswordOne.getText().toString().trim());
    }

    /**
     * 取消验证码按钮倒计时
     */
    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * 登录店铺成功
     */
    @Override
    public void loginAppSuccess(UserInfo userInfo) {
        // Second login stage; its success arrives as loginSuccess.
        loginPresenter.loginIM(context, userInfo);
    }

    /**
     * 登录私信成功
     */
    @Override
    public void loginSuccess() {
        // RESULT_OK tells the launching screen that registration and both logins succeeded.
        setResult(RESULT_OK);
        finishActivity();
    }
}

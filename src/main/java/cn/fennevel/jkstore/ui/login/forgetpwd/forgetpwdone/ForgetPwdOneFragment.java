/*
 * Collects the mobile number and checks it with a verification code before passing it on to the
 * next step. A locally drawn image captcha must be matched, ignoring case, before a code request
 * is sent. After a send succeeds, a 60-second countdown disables the send button and a new captcha
 * is drawn. When the presenter reports that the number and code were accepted,
 * forgetPasswordSuccess passes the trimmed number to the listener the host registered.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdone;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.util.CodeUtil1;

import com.lorvorix.utillib.utils.DisplayUtil;

public class ForgetPwdOneFragment extends MVPBaseFragment<ForgetPwdOneContract.View, ForgetPwdOnePresenter> implements ForgetPwdOneContract.View {

    @BindView(R.id.et_register_mobile)
    EditText etRegisterMobile;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.send_verification)
    TextView sendVerification;
    @BindView(R.id.ed_local_verification)
    EditText edLocalVerification;
    @BindView(R.id.send_local_verification)
    ImageView ivSendLocalVerification;

    @BindView(R.id.to_next)
    Button toNext;
    /**
     * Text of the captcha currently shown. It is written on the UI thread after each redraw and
     * compared with what the user typed.
     */
    private String localCode;
    /**
     * Set by the host activity. If it is null, a successful verification has no further effect.
     */
    OnToNextClickListener onToNextClickListener;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_forgetpwd_one;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetEntry() {

        // Posting to the decor view delays drawing until after layout, when the image view has a
        // measured size. Read before layout, its width and height would be zero.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                createCode();
            }
        });
    }

    // Draws the image captcha off the UI thread, then shows it and stores its text
    private void createCode() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is sized to the image view's measured dimensions, and the third
                // argument is 15 dp converted to pixels for this screen.
                final Bitmap bitmap = CodeUtil1.getInstance().createBitmap(
                        ivSendLocalVerification.getMeasuredWidth(),
                        ivSendLocalVerification.getMeasuredHeight(),
                        DisplayUtil.dip2px(context, 15));
                // Posting to the view returns to the UI thread. There the image is set and
                // localCode is read from the same CodeUtil1 instance just after drawing.
                ivSendLocalVerification.post(new Runnable() {
                    @Override
                    public void run() {
                        ivSendLocalVerification.setImageBitmap(bitmap);
                        localCode = CodeUtil1.getInstance().getCode();
                        dissmissLoading();
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.send_local_verification, R.id.send_verification, R.id.to_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_verification:
                // The checks run in order, and the first failure shows its message and stops:
                // empty number, then empty captcha, then captcha mismatch.
                if (TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())) {
                    showErrMsg("用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edLocalVerification.getText().toString().trim())) {
                    showErrMsg("请输入图形验证码");
                    return;
                }
                // Both sides are lowercased, so an entry of "aB3" matches a stored "Ab3".
                if (!TextUtils.equals(edLocalVerification.getText().toString().trim().toLowerCase(), localCode.toLowerCase())) {
                    showErrMsg("请输入正确的图形验证码");
                    return;
                }
                // Only the trimmed number goes to the presenter; the captcha is checked only on
                // the device.
                presenterImpl.getCode(etRegisterMobile.getText().toString().trim());
                break;
            case R.id.to_next:
                if (TextUtils.isEmpty(etRegisterMobile.getText().toString().trim())) {
                    showErrMsg("用户名不能为空");
                    return;
                }
                // This branch does not check the image captcha. It needs only the number and the
                // received code.
                if (TextUtils.isEmpty(edVerification.getText().toString().trim())) {
                    showErrMsg("验证码不能为空");
                    return;
                }
                presenterImpl.forgetPassword(etRegisterMobile.getText().toString().trim(), edVerification.getText().toString().trim());
                break;
            case R.id.send_local_verification:
                // Tapping the captcha image redraws it, which also replaces localCode.
                createCode();
                break;
        }
    }

    /**
     * Countdown for the send button, kept in a field so that onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    public void onDestroy() {
        // Cancelling stops any further onTick or onFinish calls after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void getCodeSuccess() {
        showErrMsg("验证码发送成功");
        // A new captcha is drawn after each successful send, so asking for another code requires
        // the new image's text.
        createCode();
        // Runs for 60000 ms with 1000 ms ticks. Integer division truncates the remaining time, so
        // 59400 ms is shown as 59 seconds.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers the case where unbinding has cleared the views while the
                // timer is still running.
                if (sendVerification != null) {
                    int second = (int) (millisUntilFinished / 1000);
                    sendVerification.setText(second + "秒后重新发送");
                    sendVerification.setBackgroundResource(R.drawable.shape_6_808080_non_non);
                    // Each tick makes the button grey and unclickable. onFinish restores its
                    // label, its clickability and its original background.
                    sendVerification.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                if (sendVerification != null) {
                    sendVerification.setText("获取验证码");
                    sendVerification.setClickable(true);
                    sendVerification.setBackgroundResource(R.drawable.shape_6_d51422_non_non);
                }
            }
        };
        timer.start();
    }

    @Override
    public void forgetPasswordSuccess() {
        if (onToNextClickListener != null) {
            // Passes the host the same trimmed number that was just verified.
            onToNextClickListener.onToNextClick(etRegisterMobile.getText().toString().trim());
        }
    }

    public void setOnToNextClickListener(OnToNextClickListener onToNextClickListener) {
        this.onToNextClickListener = onToNextClickListener;
    }

    public interface OnToNextClickListener {
        public void onToNextClick(String userName);
    }
}

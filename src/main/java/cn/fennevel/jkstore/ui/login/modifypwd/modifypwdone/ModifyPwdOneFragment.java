/*
 * First password change step. It shows the phone number with its middle digits masked and draws a
 * local image code on a background thread. An SMS code request is allowed only after the old
 * password is entered and the image code matches. Each successful SMS request redraws the image
 * code and locks the send button for a 60-second countdown. The next button sends the old password
 * and SMS code to the presenter, and on success the registered listener lets the host move to the
 * next step.
 */
package cn.fennevel.jkstore.ui.login.modifypwd.modifypwdone;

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

public class ModifyPwdOneFragment extends MVPBaseFragment<ModifyPwdOneContract.View, ModifyPwdOnePresenter> implements ModifyPwdOneContract.View {


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.send_local_verification)
    ImageView ivSendLocalVerification;
    @BindView(R.id.ed_local_verification)
    EditText edLocalVerification;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.ed_verification)
    EditText edVerification;
    @BindView(R.id.send_verification)
    TextView sendVerification;
    @BindView(R.id.to_next)
    Button toNext;

    private String phoneNumber;

    private CountDownTimer timer;
    /**
     * Text of the image code currently shown; it is set on the UI thread only after the matching
     * bitmap is displayed.
     */
    private String localCode;
    OnToNextClickListener onToNextClickListener;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_modify_pwd_one;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        phoneNumber = getArguments().getString("phoneNumber");
        // Mask the middle digits, keeping the first three and the last three
        StringBuilder stringBuilder = new StringBuilder();
        // For an 11-digit number such as 13812345678, indices 3 to 7 become stars, giving
        // 138*****678. Numbers of six digits or fewer are shown unmasked because the masked range
        // is empty.
        for (int i = 0; i < phoneNumber.length(); i++) {
            if (i >= 3 && i <= phoneNumber.length() - 4) {
                stringBuilder.append('*');
            } else {
                stringBuilder.append(phoneNumber.charAt(i));
            }
        }
        tvUserName.setText("关联手机号：" + stringBuilder);
    }

    @Override
    protected void onSetEntry() {
        // Posting defers the first code until after the current UI work, so the image view has
        // normally been measured and the bitmap gets a non-zero size.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                createCode();
            }
        });
    }


    /**
     * Only the bitmap is drawn off the UI thread. Setting the image, reading the code and hiding
     * the loading indicator are posted back to the view, so they run on the UI thread in that
     * order.
     */
    private void createCode() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap bitmap = CodeUtil1.getInstance().createBitmap(ivSendLocalVerification.getMeasuredWidth(), ivSendLocalVerification.getMeasuredHeight(), DisplayUtil.dip2px(context, 15));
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
            case R.id.send_local_verification: {
                createCode();
            }
            break;
            case R.id.send_verification:
                if (TextUtils.isEmpty(etOldPassword.getText().toString().trim())) {
                    showErrMsg("请输入旧密码");
                } else if (TextUtils.isEmpty(edLocalVerification.getText().toString().trim())) {
                    showErrMsg("请输入图形验证码");
                } else if (!TextUtils.equals(edLocalVerification.getText().toString().trim().toLowerCase(), localCode.toLowerCase())) {

                    showErrMsg("请输入正确的图形验证码");

                } else {
                    presenterImpl.getCode(phoneNumber);
                }

                break;

            case R.id.to_next:
                // This step needs only the old password and the SMS code; the image code is not
                // checked again here.
                if (TextUtils.isEmpty(etOldPassword.getText().toString().trim())) {
                    showErrMsg("请输入旧密码");
                } else if (TextUtils.isEmpty(edVerification.getText().toString().trim())) {
                    showErrMsg("验证码不能为空");
                } else {
                    presenterImpl.confirePassword(phoneNumber, etOldPassword.getText().toString().trim(),
                            edVerification.getText().toString().trim());
                }

                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        showErrMsg("验证码获取成功");
        // Redrawing means the image code that unlocked this request cannot be reused for the next
        // one.
        createCode();
        // Counts down 60 seconds in one-second ticks, so a tick with 45300 ms left shows 45. The
        // button stays grey and unclickable until onFinish restores its text, colour and
        // clickability.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each update is skipped when the bound view is null.
                if (sendVerification != null) {
                    int time = (int) (millisUntilFinished / 1000);
                    sendVerification.setText(time + "秒后重新发送");
                    sendVerification.setBackgroundResource(R.drawable.shape_6_808080_non_non);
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
    public void onDestroy() {
        // Cancelling stops pending ticks from touching views after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void confirePasswordSuccess() {
        // Reached when the presenter reports that the confirm request succeeded; the host's
        // listener then shows the next step.
        if (onToNextClickListener != null) {
            onToNextClickListener.onToNextClick();
        }
    }

    public void setOnToNextClickListener(OnToNextClickListener onToNextClickListener) {
        this.onToNextClickListener = onToNextClickListener;
    }

    public interface OnToNextClickListener {
        void onToNextClick();
    }
}

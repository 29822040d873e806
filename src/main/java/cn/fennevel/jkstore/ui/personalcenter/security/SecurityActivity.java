/*
 * Runs the account-security screen: it sets the title, shows the current user's mobile number with
 * its middle digits masked, and handles two clicks, back and change password. The number is read
 * from the application's current user each time it is needed. The password screen gets the
 * unmasked number as the "phoneNumber" extra, and it opens only when that number is non-empty.
 */
package cn.fennevel.jkstore.ui.personalcenter.security;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.ui.login.modifypwd.ModifyPwdActivity;

import com.lorvorix.utillib.utils.ToastUtil;

public class SecurityActivity extends MVPBaseActivity<SecurityContract.View, SecurityPresenter> implements SecurityContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_security;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("账户安全");
    }

    @Override
    protected void onSetEntry() {
        String mobile = StartApp.getApplication().getUser_2().getUserMobile();
        // Mask the middle digits, keeping the first three and the last three
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            // i > length - 4 is the same as i >= length - 3. An 11-character number keeps indexes
            // 0–2 and 8–10 and gets five asterisks between them. A number of six characters or
            // fewer comes through unmasked.
            if (i < 3 || i > mobile.length() - 4) {
                stringBuilder.append(mobile.charAt(i));
            } else {
                stringBuilder.append('*');
            }
        }
        tvMobile.setText(stringBuilder);

    }


    @OnClick({R.id.id_motify_password,R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.id_motify_password:
                // For a null or empty number only a toast is shown and no screen is opened.
                if (TextUtils.isEmpty(StartApp.getApplication().getUser_2().getUserMobile())){
                    ToastUtil.showToast(context,"请在网页端绑定手机号，并修改密码");
                }else {
                    startActivity(new Intent(this, ModifyPwdActivity.class).putExtra("phoneNumber",StartApp.getApplication().getUser_2().getUserMobile()));
                }
                break;
        }
    }


}

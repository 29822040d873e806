/*
 * Runs an identity verification form: the user enters a name and ID number, picks two ID photos in
 * UploadIDActivity, and on submit the photos are uploaded before the certification request is
 * sent. Submit calls the presenter's uploadImg. Its uploadImgSuccess callback copies the returned
 * URLs into the two ImageFile fields and calls userCertification, whose success closes the screen
 * with RESULT_OK. The name, ID number and photo fields are shared by the click handler,
 * onActivityResult and these callbacks.
 */
package cn.fennevel.jkstore.ui.personalcenter.authentication;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.UploadImgResponse;
import cn.fennevel.jkstore.ui.personalcenter.authentication.uploadid.UploadIDActivity;

import com.lorvorix.utillib.utils.ToastUtil;

import java.util.ArrayList;

public class AuthenticationActivity extends MVPBaseActivity<AuthenticationContract.View,AuthenticationPresenter> implements AuthenticationContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.tv_user_name)
    EditText tvUserName;
    @BindView(R.id.tv_user_id)
    EditText tvUserId;
    @BindView(R.id.id_upload)
    TextView idUpload;

    private String userName;

    private String userIDNumber;

    private final int UPLOADID = 1;

    /**
     * Null until UploadIDActivity returns RESULT_OK; each holds a local path for upload and later
     * the server URL.
     */
    private ImageFile userImage1;

    private ImageFile userImage2;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onSetEntry() {

    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("实名认证");
        tvTitleTextRight.setText("提交");
    }


    @OnClick({R.id.iv_title_back,R.id.tv_title_text_right,R.id.id_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_text_right:
                // Re-read on each submit so CheckData sees the current trimmed text, and
                // uploadImgSuccess reuses these values afterwards.
                userName = tvUserName.getText().toString().trim();
                userIDNumber = tvUserId.getText().toString().trim();
                if (CheckData()) {
                    // Order matters: uploadImgSuccess maps returned path 0 to the first photo and
                    // path 1 to the second.
                    ArrayList<ImageFile> imageFileArrayList = new ArrayList<>();
                    imageFileArrayList.add(userImage1);
                    imageFileArrayList.add(userImage2);
                    presenterImpl.uploadImg(imageFileArrayList);
                }
                break;
            case R.id.id_upload:
                // The name is forwarded so the photo screen can show it in its prompt.
                userName = tvUserName.getText().toString().trim();
                Intent intent = new Intent(this, UploadIDActivity.class);
                intent.putExtra("userName",userName);
                startActivityForResult(intent,UPLOADID);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return replaces both photos with the parcelled objects; a cancelled return
        // keeps earlier selections.
        if (resultCode == RESULT_OK){
            userImage1 = data.getParcelableExtra("userImage1");
            userImage2 = data.getParcelableExtra("userImage2");
        }
    }

    @Override
    public void uploadImgSuccess(UploadImgResponse response) {
        // At least two paths are needed; with [a, b], a becomes the first photo's URL and b the
        // second's. Fewer shows the retry message and stops the flow.
        if (response.getImgPath() != null && response.getImgPath().size() >= 2) {
            userImage1.setImgUrl(response.getImgPath().get(0));
            userImage2.setImgUrl(response.getImgPath().get(1));
            // The app token fills the presenter's userId parameter.
            presenterImpl.userCertification(StartApp.getToken(),
                    userName,
                    userIDNumber,
                    userImage1.getImgUrl(),
                    userImage2.getImgUrl());
        } else {
            showErrMsg("图片上传出错，请重试");
        }
    }

    /**
     * Checks name, ID number, first photo and second photo in that order, toasting only the first
     * missing item; returns true only when all four are present.
     */
    private boolean CheckData() {
        boolean flag = false;
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(this, "请输入姓名");
        } else if (TextUtils.isEmpty(userIDNumber)) {
            ToastUtil.showToast(this, "请输入身份证号");

        } else if (userImage1 == null || TextUtils.isEmpty(userImage1.getImgPath())) {
            // images are only set after returning from UploadIDActivity
            ToastUtil.showToast(this, "请上传身份证正面");
        } else if (TextUtils.isEmpty(userImage2.getImgPath())) {
            ToastUtil.showToast(this, "请上传身份证反面");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void userCertificationSuccess() {
        ToastUtil.showToast(this, "提交成功");
        setResult(RESULT_OK);
        finishActivity();
    }
}

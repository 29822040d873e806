/*
 * Lets the user view and edit nickname, avatar, sex and birthday, and start identity verification.
 * On entry the presenter fetches the profile, and getUserInfoSuccess fills in the views and the
 * fields kept for saving. Saving reads the form, validates it and asks for confirmation. It then
 * either uploads a newly cropped avatar first, with uploadImgSuccess chaining into modifyUserData
 * using the returned URL, or calls modifyUserData directly with the existing URL. The avatar is
 * chosen in the album picker, cropped, and returned through onActivityResult under request code
 * 200, and modifyUserDataSuccess closes the screen.
 */
package cn.fennevel.jkstore.ui.personalcenter.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.GetUserInfoResponse;
import cn.fennevel.jkstore.network.response.UploadImgResponse;
import cn.fennevel.jkstore.ui.personalcenter.authentication.AuthenticationActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UserinfoActivity extends MVPBaseActivity<UserinfoContract.View, UserinfoPresenter> implements UserinfoContract.View {

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.id_user_icon)
    RoundedImageView idUserIcon;
    @BindView(R.id.id_user_name)
    EditText idUserName;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_time_choose)
    TextView tvTimeChoose;
    @BindView(R.id.tv_usercertification)
    TextView tvUserCertification;

    @BindView(R.id.ll_shiming)
    LinearLayout llShiming;

    /**
     * A crop result sets the local path on this object, and a non-empty path is what makes saving
     * upload before modifying.
     */
    private ImageFile userIcon = new ImageFile();
    /**
     * userSex changes only through setSex, userName and userBirthday are read from the views when
     * Save is pressed, and mobile comes from the fetched profile and is sent back unchanged.
     */
    private String userName, userSex, userBirthday, mobile;
    private MyAlertDialog confirmDialog;
    /**
     * This request code ties the verification screen to its branch in onActivityResult.
     */
    private final int TO_AuthenticationActivity = 100;
    private GetUserInfoResponse response;

    /**
     * The flag is set from the fetched profile or after verification returns RESULT_OK, and while
     * it is true the verification row only shows a toast.
     */
    private boolean userCertification;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("用户信息");
        tvTitleTextRight.setText("保存");
    }

    @Override
    protected void onSetEntry() {
        // userIcon is replaced in getUserInfoSuccess with one holding the server URL. Saving and
        // the crop result both read it.
        presenterImpl.getUserInfo(StartApp.getToken());
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_text_right, R.id.id_user_icon,
            R.id.iv_boy, R.id.iv_girl, R.id.tv_boy, R.id.tv_girl,R.id.ll_shiming,
            R.id.tv_time_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_title_text_right:
                // The values are read from the views at save time, so what is validated and sent
                // is what is on screen.
                userName = idUserName.getText().toString().trim();
                userBirthday = tvTimeChoose.getText().toString().trim();
                if (checkData()) {
                    // The dialog is built once and reused, and its message and listeners are set
                    // again on each save.
                    if (confirmDialog == null) {
                        confirmDialog = new MyAlertDialog(context).builder();
                    }
                    confirmDialog
                            .setMessage("是否确认修改用户信息", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    confirmDialog.dismiss();
                                    // a newly picked local image is uploaded first, otherwise the current URL is kept
                                    if (!TextUtils.isEmpty(userIcon.getImgPath())) {
                                        presenterImpl.uploadImg(userIcon);
                                    } else {
                                        presenterImpl.modifyUserData(StartApp.getToken(),
                                                userIcon.getImgUrl(), userName, userSex, userBirthday, mobile);
                                    }
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            confirmDialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.id_user_icon:
                setIcon();
                break;
            case R.id.iv_boy:
            case R.id.tv_boy:
                // Sex is stored as a code, with "1" selecting the boy option and "0" the girl
                // option.
                setSex("1");
                break;
            case R.id.iv_girl:
            case R.id.tv_girl:
                setSex("0");
                break;
            case R.id.tv_time_choose:
                showTimePicker();
                break;
            case R.id.ll_shiming:
                // Verification opens only while the flag is false, so after a successful return a
                // second tap does not open it again.
                if (!userCertification){
                    startActivityForResult(new Intent(this,AuthenticationActivity.class),TO_AuthenticationActivity);
                }else {
                    ToastUtil.showToast(context,"已完成实名认证");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: nickname, then sex, then birthday. The first empty value shows its
     * toast and returns false. userSex is empty whenever setSex was given anything other than "1"
     * or "0", so the user must pick one.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(this, "请输入昵称");
            return false;
        } else if (TextUtils.isEmpty(userSex)) {
            ToastUtil.showToast(this, "请选择性别");
            return false;
        } else if (TextUtils.isEmpty(userBirthday)) {
            ToastUtil.showToast(this, "请选择出生日期");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the album for a single image, with a camera option, in four columns. The first
     * result's path goes to the Durban cropper, which produces a 1:1 JPEG at quality 100, at most
     * 500 by 500, in the cache directory. The cropper is started with request code 200, which
     * onActivityResult matches.
     */
    private void setIcon() {

        Album
                .image(this)
                .singleChoice()
                .camera(true)
                .columnCount(4)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        Durban.with((Activity) context)
                                .title("图片裁剪")
                                .statusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                                .toolBarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                .navigationBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                                .inputImagePaths(result.get(0).getPath())
                                .outputDirectory(getCacheDir().getAbsolutePath())
                                .maxWidthHeight(500, 500)
                                .aspectRatio(1, 1)
                                .compressFormat(Durban.COMPRESS_JPEG)
                                .compressQuality(100)
                                .gesture(Durban.GESTURE_ALL)
                                .controller(
                                        Controller.newBuilder()
                                                .enable(false)
                                                .rotation(true)
                                                .rotationTitle(true)
                                                .scale(true)
                                                .scaleTitle(true)
                                                .build())
                                .requestCode(200)
                                .start();
                    }
                })
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The 200 here must stay equal to the requestCode passed to Durban in setIcon.
            case 200:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> mImageList = Durban.parseResult(data);
                    // Only the first cropped path is used. Setting imgPath makes the next save
                    // upload this file instead of reusing the server URL.
                    userIcon.setImgPath(mImageList.get(0));
                    ImageLoadUtil.loadImage(idUserIcon, userIcon.getImgPath());
                }
                break;
            case TO_AuthenticationActivity:
                if (resultCode==RESULT_OK){
                    // A successful return shows the status as pending review, not certified, and
                    // sets the flag so verification is not opened again.
                    tvUserCertification.setText("审核中");
                    userCertification = true;
                }
                break;
            default:
                break;
        }
        // Every result, including the ones handled above, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a sex code to userSex, the two radio images and the two label colors. Any other value,
     * such as the "-1" that getUserInfoSuccess passes when the server sends no sex, clears both
     * options and leaves userSex empty, so checkData blocks saving until one is picked.
     */
    public void setSex(String isboy) {
        if ("1".equals(isboy)) {
            userSex = "1";
            ivBoy.setImageResource(R.drawable.icon_radio_sign);
            ivGirl.setImageResource(R.drawable.icon_radio);
            tvBoy.setTextColor(getResources().getColor(R.color.cl_222222));
            tvGirl.setTextColor(getResources().getColor(R.color.cl_666666));
        } else if ("0".equals(isboy)) {
            userSex = "0";
            ivBoy.setImageResource(R.drawable.icon_radio);
            ivGirl.setImageResource(R.drawable.icon_radio_sign);
            tvBoy.setTextColor(getResources().getColor(R.color.cl_666666));
            tvGirl.setTextColor(getResources().getColor(R.color.cl_222222));
        } else {
            userSex = "";
            ivBoy.setImageResource(R.drawable.icon_radio);
            ivGirl.setImageResource(R.drawable.icon_radio);
            tvBoy.setTextColor(getResources().getColor(R.color.cl_666666));
            tvGirl.setTextColor(getResources().getColor(R.color.cl_666666));
        }
    }

    private void showTimePicker() {
        /*
         * 控制时间范围
         * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         */
        Calendar startDate = Calendar.getInstance();
        // The lower end of the selectable range is 1 January 1970.
        startDate.set(1970, 0, 1);
        // The current time is both the upper end of the range and the initially selected date.
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is written to tvTimeChoose in yyyy-MM-dd form, and that text is
                // what Save later sends as the birthday.
                tvTimeChoose.setText(TimeUtil.getTime(date, "yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//是否显示(年月日时分秒)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("出生日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setDate(endDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字,false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Builds a cache-directory path whose file name includes the current milliseconds, tries to
     * create the file, and returns the path even if creation threw an IOException, which is only
     * printed.
     */
    private String createFile() {
        File file = new File(getCacheDir(), "JkStoreCutPic" + System.currentTimeMillis() + ".jpeg");
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    @Override
    public void modifyUserDataSuccess() {
        ToastUtil.showToast(this, "修改成功");
        finishActivity();
    }

    @Override
    public void getUserInfoSuccess(GetUserInfoResponse response) {
        // Besides filling the views, this sets the fields that Save uses: the certification flag,
        // the icon URL and the mobile number.
        this.response = response;
        userCertification = response.getUserCertification();
        ImageLoadUtil.ImageLoadConfig imageLoadConfig = ImageLoadUtil.getDefaultConfig().setErrorHolder(R.mipmap.ic_launcher_round);
        // The display URL goes through DomainHelper.getAbstractUrl, while userIcon below keeps the
        // raw server value so a save without a new image sends it back as it was.
        ImageLoadUtil.loadImage(imageLoadConfig, idUserIcon, DomainHelper.getAbstractUrl(response.getUserIcon()));
        idUserName.setText(response.getUserName());
        // A fresh ImageFile has no local path, so a save that follows takes the no-upload branch.
        userIcon = new ImageFile();
        userIcon.setImgUrl(response.getUserIcon());
        mobile = response.getUserMobile();
        // An empty server value becomes "-1", which setSex treats as no selection.
        setSex(TextUtils.isEmpty(response.getUserSex()) ? "-1" : response.getUserSex());
        // If the server sends no birthday, tvTimeChoose keeps its existing text.
        if (!TextUtils.isEmpty(response.getUserBirthday())) {
            tvTimeChoose.setText(response.getUserBirthday());
        }
        if (response.getUserCertification()){
            tvUserCertification.setText("已认证");
        }else {
            tvUserCertification.setText("未认证");
        }

    }

    @Override
    public void uploadImgSuccess(UploadImgResponse response) {
        // Only the first returned URL is used. An empty or null list stops the save and shows an
        // error instead of calling modifyUserData.
        ArrayList<String> imgUrlList = response.getImgPath();
        if (imgUrlList != null && imgUrlList.size() > 0) {
            userIcon.setImgUrl(imgUrlList.get(0));
            // The save continues with the name, sex and birthday captured when Save was pressed,
            // not values re-read from the views.
            presenterImpl.modifyUserData(StartApp.getToken(), userIcon.getImgUrl(), userName, userSex, userBirthday, mobile);
        } else {
            showErrMsg("图片上传异常");
        }

    }
}

/*
 * Lets the user choose a front and a back ID photo from the gallery or the camera, then hands both
 * back to the caller. Each image view opens a single-choice album picker tagged with request code
 * 1 or 2. The picker callback stores the chosen path in the matching ImageFile and shows a
 * preview. Submit returns both ImageFile objects as parcelable extras with RESULT_OK only when
 * both paths are set; otherwise it shows a toast and the screen stays open.
 */
package cn.fennevel.jkstore.ui.personalcenter.authentication.uploadid;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;

import java.util.ArrayList;

public class UploadIDActivity extends MVPBaseActivity<UploadIDContract.View,UploadIDPresenter> implements UploadIDContract.View {


    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_top_text)
    TextView tvTopText;
    @BindView(R.id.btn_positive)
    ImageView btnPositive;
    @BindView(R.id.btn_otherside)
    ImageView btnOtherside;
    @BindView(R.id.id_submit)
    Button idSubmit;

    /**
     * Both are created empty in onSetUpView so the callbacks can read their paths directly; a null
     * path means that photo has not been chosen yet.
     */
    private ImageFile userImage1;

    private ImageFile userImage2;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_uploadid;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("实名认证");

        userImage1 = new ImageFile();
        userImage2 = new ImageFile();

    }

    @Override
    protected void onSetEntry() {
        // The caller supplies the name, which is embedded unchanged in the top prompt.
        String userName = getIntent().getStringExtra("userName");
        tvTopText.setText("请上传" + userName + "的身份证正反面照片");
    }

    @OnClick({R.id.iv_title_back, R.id.btn_positive,R.id.btn_otherside,R.id.id_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_positive:
                setIcon(1);
                break;
            case R.id.btn_otherside:
                setIcon(2);
                break;
            case R.id.id_submit:
                // Both paths are required; with only one chosen, the screen stays open with a
                // reminder.
                if (!TextUtils.isEmpty(userImage1.getImgPath()) && !TextUtils.isEmpty(userImage2.getImgPath())) {
                    Intent intent = new Intent();
                    intent.putExtra("userImage1", userImage1);
                    intent.putExtra("userImage2", userImage2);
                    setResult(RESULT_OK, intent);
                    finishActivity();

                } else {
                    ToastUtil.showToast(context,"请上传身份证照片");
                }
                break;
            default:
                break;
        }
    }

    private void setIcon(int position) {
        // Maps the tapped view to a picker request code: 1 for the first photo, 2 for the second.
        // Any other position leaves 0, which the callback ignores.
        int requestCode = 0;
        switch (position) {
            case 1:
                requestCode = 1;
                break;
            case 2:
                requestCode = 2;
                break;
            default:
                break;
        }
        // The picker allows one image, offers the camera and shows four columns; the request code
        // comes back in onAction to tell the two slots apart.
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(4)
                .requestCode(requestCode)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // Only the first entry is read, which matches single-choice mode.
                        AlbumFile albumFile = result.get(0);
                        String path = albumFile.getPath();
                        switch (requestCode) {
                            case 1:
                                // The submit background is set from the other slot before this
                                // slot is filled. For example, picking the front after the back
                                // finds a back path and applies the first drawable; without one,
                                // the second drawable is applied.
                                if (userImage2.getImgPath() != null) {
                                    idSubmit.setBackgroundResource(R.drawable.shape_2_d51422_non_non);
                                } else {
                                    idSubmit.setBackgroundResource(R.drawable.shape_2_d7d7d7_non_non);
                                }
                                userImage1.setImgPath(path);
                                ImageLoadUtil.loadImage(btnPositive, path);
                                break;
                            case 2:
                                // Same as case 1 for the second photo, checking the first slot
                                // instead.
                                if (userImage1.getImgPath() != null) {
                                    idSubmit.setBackgroundResource(R.drawable.shape_2_d51422_non_non);
                                } else {
                                    idSubmit.setBackgroundResource(R.drawable.shape_2_d7d7d7_non_non);
                                }
                                userImage2.setImgPath(path);
                                ImageLoadUtil.loadImage(btnOtherside, path);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .start();
    }
}

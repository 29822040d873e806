/*
 * Collects feedback (a type picked from a popup, a phone number, text and up to four pictures) and
 * submits it through the presenter. On entry the type list is fetched into feedLists for the
 * popup. Save validates the fields first. With pictures attached, it uploads them, and
 * upLoadImgSuccess stores the returned URLs on the ImageFile entries before calling submitOrder.
 * Without pictures it submits at once, and a successful submit closes the screen.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.FeedbackStateBean;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.FeedbackStateResponse;
import cn.fennevel.jkstore.network.response.UploadImgResponse;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;
import cn.fennevel.jkstore.ui.personalcenter.setting.opinion.pop.CheckOpinionTypePop;
import cn.fennevel.jkstore.util.PhoneNumberUtil;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import java.util.ArrayList;

/**
 * Description ：意见反馈
 */
public class OpinionActivity extends MVPBaseActivity<OpinionContract.View, OpinionPresenter> implements OpinionContract.View {

    /**
     * Request code that tags album results for the picture grid; results carrying any other code
     * are ignored.
     */
    private static final int OPINION_PIC = 100;

    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.tv_opinion_type)
    TextView tvOpinionType;
    @BindView(R.id.rv_opinion_pic)
    RecyclerView rvOpinionPic;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    private CheckOpinionTypePop checkOpinionTypePop;
    private OpinionPicAdapter opinionPicAdapter;
    @BindView(R.id.tv_mobile)
    EditText tvMobile;
    @BindView(R.id.tv_feedback_content)
    EditText tvFeedbackContent;
    /**
     * Position handed back by the type popup and sent as the feedback type; it stays 0 until a
     * type is picked.
     */
    public int feedbackState;
    /**
     * Filled from the inputs only when Save is tapped, just before validation.
     */
    public String mobile;
    public String feedbackContent;
    /**
     * Picked pictures, held in the same list the adapter shows, so each change here is followed by
     * a notify call. An entry gets its local path when picked and its server URL after upload.
     */
    private ArrayList<ImageFile> opinionPics;
    /**
     * Feedback types from the server, given to the popup when it is first built.
     */
    ArrayList<FeedbackStateBean> feedLists;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("意见反馈");
        tvTitleTextRight.setText("保存");
        feedLists = new ArrayList<>();
        opinionPics = new ArrayList<>();
        opinionPicAdapter = new OpinionPicAdapter(context, opinionPics);
        rvOpinionPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvOpinionPic.setAdapter(opinionPicAdapter);
        opinionPicAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the picture count is treated as the add slot. With 2
                // pictures, position 2 opens the album, while 0 or 1 open the full-screen viewer
                // at that picture.
                if (position == opinionPics.size()) {
                    onImageViewClick(rvOpinionPic);
                } else {
                    ImageDetailFragment.show(getSupportFragmentManager(), opinionPics, position);
                }
            }
        });
        opinionPicAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                opinionPics.remove(position);
                opinionPicAdapter.notifyItemRemoved(position);
            }
        });
    }

    /**
     * 调用相机拍照，或选择图片
     */
    public void onImageViewClick(View view) {

        // The album allows at most 4 minus the pictures already held, so with 3 attached only one
        // more can be chosen; the camera is offered as well.
        ImageMultipleWrapper imageMultipleWrapper = (ImageMultipleWrapper) ((ImageMultipleWrapper) ((ImageMultipleWrapper) Album.image(this)
                .multipleChoice())
                .selectCount(4 - opinionPics.size())
                .camera(true)
                .columnCount(4));

        int requestCode = 0;
        switch (view.getId()) {
            case R.id.rv_opinion_pic:
                requestCode = OPINION_PIC;
                break;
        }

        ((ImageMultipleWrapper) imageMultipleWrapper.requestCode(requestCode)).onResult(new Action<ArrayList<AlbumFile>>() {

            @Override
            public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {

                switch (requestCode) {
                    case OPINION_PIC:
                        // Each chosen file becomes an ImageFile holding only its local path; the
                        // server URL is filled in later.
                        for (int i = 0; i < result.size(); i++) {
                            ImageFile imageFile = new ImageFile();
                            imageFile.setImgPath(result.get(i).getPath());
                            opinionPics.add(imageFile);
                        }
                        opinionPicAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }).start();
    }


    @Override
    protected void onSetEntry() {
        // Loads the feedback types as soon as the screen opens, so the popup has entries to show.
        presenterImpl.getFeedbackState();

    }


    @OnClick({R.id.iv_title_back, R.id.tv_title_text_right, R.id.settings_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_text_right:
                // Both inputs are trimmed and kept in fields because chackData reads them and
                // submitOrder sends them later, possibly after an upload round trip.
                mobile = tvMobile.getText().toString().trim();
                feedbackContent = tvFeedbackContent.getText().toString().trim();


                if (chackData()) {
                    if (opinionPics.size() > 0) {
                        //先批量上传图片，拿到服务端imgUrl后再提交
                        presenterImpl.uploadImg(opinionPics);
                    } else {
                        submitOrder();
                    }
                }
                break;
            case R.id.settings_type:

                // The popup is built once and reused; its type list and listener are set only on
                // first open.
                if (checkOpinionTypePop == null) {
                    checkOpinionTypePop = new CheckOpinionTypePop(context);
                    checkOpinionTypePop.setList(feedLists);
                    checkOpinionTypePop.setOnTypeSelectListener(new CheckOpinionTypePop.OnTypeSelectListener() {
                        @Override
                        public void onTypeSelectListener(int selcectPostion, String typeString) {
                            tvOpinionType.setText(typeString);
                            feedbackState = selcectPostion;

                        }
                    });
                }
                checkOpinionTypePop.showAtLocation(llOpinion, Gravity.BOTTOM, 0, 0, 0.3f);
                break;
        }
    }

    private void submitOrder() {
        // Joins the server URLs in list order with commas and no trailing comma: URLs a and b give
        // "a,b", and no pictures give an empty string.
        StringBuilder feedbackImageArray=new StringBuilder();
        for (int i=0;i<opinionPics.size();i++){
            feedbackImageArray.append(opinionPics.get(i).getImgUrl());
            if (i<opinionPics.size()-1){
                feedbackImageArray.append(",");
            }
        }

        presenterImpl.feedback(StartApp.getToken(),feedbackState, mobile, feedbackContent, feedbackImageArray.toString());


    }

    /**
     * Checks the form in order and stops at the first failure with a message: a type is chosen, a
     * phone number is present, it passes PhoneNumberUtil.checkCellphone, and content is present.
     * The type counts as not chosen while its label still equals the prompt text.
     */
    private boolean chackData() {
        if ("请选择反馈类型".equals(tvOpinionType.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择反馈类型");
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(this, "请填写手机号");
            return false;
        } else if (!PhoneNumberUtil.checkCellphone(mobile)) {
            showErrMsg("请填写正确手机号");
            return false;
        } else if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtil.showToast(this, "请填写反馈内容");
            return false;
        } else {

            return true;
        }


    }

    @Override
    public void feedbackSuccess() {
        ToastUtil.showToast(this,"提交意见成功");
        finish();
    }

    @Override
    public void getFeedbackState(FeedbackStateResponse feedbackStateResponse) {
        // Clears before adding so a repeated load does not duplicate the types.
        feedLists.clear();
        feedLists.addAll(feedbackStateResponse.getFeedbackState());

    }


    @Override
    public void upLoadImgSuccess(UploadImgResponse uploadImgResponse) {
        // Server URLs are matched to pictures by position, the i-th path to the i-th picture, so
        // the pairing relies on the response keeping the upload order.
        ArrayList<String> imgPathList=uploadImgResponse.getImgPath();
        if (imgPathList!=null){
            for (int i=0;i<imgPathList.size();i++){
                opinionPics.get(i).setImgUrl(imgPathList.get(i));
            }

        }
        // Submission goes ahead even when the response carries no path list.
        submitOrder();
    }
}

/*
 * Collects a product review (an overall rating with a text label, logistics and service ratings,
 * free text, an anonymity flag and up to four square-cropped photos) and submits it through the
 * presenter. Photos are picked with Album, cropped by Durban and return in onActivityResult under
 * request code 200. There they are appended to list, which is handed to the grid adapter. With
 * photos, publishing takes two steps: the presenter uploads the local files and calls
 * uploadSuccess, which copies the returned URLs onto the same entries by index. Only then does
 * publishAppraise join the URLs and send the review.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.publishappraise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.MyRatingBar;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 发表评论
 */

public class PublishAppraiseActivity extends MVPBaseActivity<PublishAppraiseContract.View, PublishAppraisePresenter> implements PublishAppraiseContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.mrb_good)
    MyRatingBar mrbGood;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_anonymity)
    AppCompatCheckedTextView tvAnonymity;
    @BindView(R.id.mrb_store_logistic)
    MyRatingBar mrbStoreLogistic;
    @BindView(R.id.mrb_store_service)
    MyRatingBar mrbStoreService;
    @BindView(R.id.tv_appraise_rating)
    TextView tvRating;
    @BindView(R.id.et_appraise_content)
    EditText etAppraiseContent;

    private PublicAppraiseGoodImgAdapter imgAdapter;
    /**
     * Picked photos in display order; each entry holds a local cropped path (imgPath) and, after
     * upload, its server URL (imgUrl). Entry positions must stay in step with the upload response
     * order, as uploadSuccess matches by index.
     */
    private ArrayList<ImageFile> list;
    /**
     * These ids come from the launch Intent extras and are passed through unchanged to the review
     * request; goodImg is used only to load the product thumbnail.
     */
    private String orderId;
    private String goodId;
    private String resId;
    private String goodImg;

    /**
     * Both launch helpers write the same four extras under keys that onSetUpView reads back, so a
     * key renamed here must be renamed there too.
     */
    public static void startActivity(Context context, String orderId, String goodImg, String goodId, String resId) {
        Intent intent = new Intent(context, PublishAppraiseActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodImg", goodImg);
        intent.putExtra("goodId", goodId);
        intent.putExtra("resId", resId);
        context.startActivity(intent);
    }

    /**
     * Use this variant when the caller needs to know a review was posted; within this class only
     * pullAppraiseSuccess sets RESULT_OK.
     */
    public static void startActivityForResult(Activity context, int requestCode, String orderId, String goodImg, String goodId, String resId) {
        Intent intent = new Intent(context, PublishAppraiseActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodImg", goodImg);
        intent.putExtra("goodId", goodId);
        intent.putExtra("resId", resId);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_publish_appraise;
    }

    /**
     * Builds a unique cache path from the current time in milliseconds, so repeated crops don't
     * reuse one name. The path is created as a directory, and it is returned even if mkdirs fails.
     */
    private String createFile() {
        File outputDir = getCacheDir(); // context being the Activity pointer
        File ouputFile = new File(outputDir, "JkStoreCutPic" + System.currentTimeMillis() + ".jpeg");
        if (!ouputFile.getParentFile().exists()) {
            ouputFile.mkdirs();
        }
        if (!ouputFile.exists()) {
            ouputFile.mkdirs();
        }
        return ouputFile.getAbsolutePath();
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // An absent extra comes back as null and is forwarded to the request as null.
        orderId = getIntent().getStringExtra("orderId");
        goodImg = getIntent().getStringExtra("goodImg");
        goodId = getIntent().getStringExtra("goodId");
        resId = getIntent().getStringExtra("resId");

        tvTitleText.setText("发表评价");
        tvTitleTextRight.setText("发表");
        tvTitleTextRight.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));

        mrbGood.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount, float totalCount) {
                // The rating is truncated to an int before the label is chosen, so 4.5 shows the
                // label for 4. A value below 1 matches no case and leaves the previous text in
                // place.
                switch ((int) ratingCount) {
                    case 1:
                        tvRating.setText("非常差");
                        break;
                    case 2:
                        tvRating.setText("差");
                        break;
                    case 3:
                        tvRating.setText("一般");
                        break;
                    case 4:
                        tvRating.setText("好");
                        break;
                    case 5:
                        tvRating.setText("非常好");
                        break;
                }
            }
        });

        ImageLoadUtil.loadImage(ivGoodPic, DomainHelper.getAbstractUrl(goodImg));

        list = new ArrayList<>();
        imgAdapter = new PublicAppraiseGoodImgAdapter(context, list);
        // Four columns, matching the four-photo limit that selectCount enforces below.
        rvPics.setLayoutManager(new GridLayoutManager(context, 4));
        rvPics.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // the last cell is the "add picture" entry
                if (position == list.size()) {
                    // selectCount caps each batch so the total stays at four: with one photo
                    // already in list, at most 3 more can be chosen.
                    Album.image(context).multipleChoice()
                            .selectCount(4 - list.size())
                            .widget(
                                    Widget.newLightBuilder(context)
                                            .title("选择图片")
                                            .build()
                            )
                            .camera(true)
                            .columnCount(4)
                            .onResult(new Action<ArrayList<AlbumFile>>() {
                                @Override
                                public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                                    // Album results are turned into plain file paths, the form
                                    // Durban takes as input.
                                    ArrayList<String> imgList = new ArrayList<>();
                                    for (int i = 0; i < result.size(); i++) {
                                        imgList.add(result.get(i).getPath());
                                    }
                                    // Every chosen image is cropped to a 1:1 square of at most 500
                                    // by 500 pixels and written under a fresh path from
                                    // createFile. requestCode(200) is what routes the cropped
                                    // paths back into onActivityResult.
                                    Durban.with((Activity) context)
                                            .title("图片裁剪")
                                            .statusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                                            .toolBarColor(ContextCompat.getColor(context, R.color.colorPrimary))
                                            .navigationBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                                            .inputImagePaths(imgList)
                                            .outputDirectory(createFile())
                                            .maxWidthHeight(500, 500)
                                            .aspectRatio(1f, 1f)
                                            .compressFormat(0)
                                            .compressQuality(100)
                                            .gesture(3)
                                            .controller(
                                                    Controller.newBuilder()
                                                            .enable(false)
                                                            .rotation(true)
                                                            .rotationTitle(true)
                                                            .scale(true)
                                                            .scaleTitle(true)
                                                            .build()
                                            )
                                            .requestCode(200)
                                            .start();
                                }
                            })
                            .start();
                }
            }
        });

        imgAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {

            @Override
            public void onItemViewClick(View view, int position) {
                // Tapping an item's inner view deletes that photo; notifyItemRemoved keeps the
                // grid in step with list.
                list.remove(position);
                imgAdapter.notifyItemRemoved(position);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only the crop result with code 200 is handled, and a cancelled crop (not RESULT_OK) adds
        // nothing; every code still reaches super afterwards.
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> mImageList = Durban.parseResult(data);
                    // Each cropped path becomes a new ImageFile with only imgPath set; imgUrl
                    // stays unset until uploadSuccess fills it.
                    for (int i = 0; i < mImageList.size(); i++) {
                        ImageFile imageFile = new ImageFile();
                        imageFile.setImgPath(mImageList.get(i));
                        list.add(imageFile);
                    }
                    imgAdapter.notifyDataSetChanged();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_text_right, R.id.tv_anonymity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_title_text_right:
                // With photos, upload first and publish later from uploadSuccess; without photos,
                // publish at once with an empty image string.
                if (!list.isEmpty())
                    presenterImpl.uploadImg(list);
                else
                    publishAppraise();
                break;
            case R.id.tv_anonymity:
                // The checked state is read only at publish time, where it becomes "1" or "0".
                tvAnonymity.setChecked(!tvAnonymity.isChecked());
                break;
        }
    }

    @Override
    public void pullAppraiseSuccess() {
        // Shows a confirmation through showErrMsg, then sets RESULT_OK for a
        // startActivityForResult caller before closing.
        showErrMsg("评价成功");
        setResult(RESULT_OK);
        finishActivity();
    }

    @Override
    public void uploadSuccess(UploadImgResponse response) {
        // URLs are matched to photos by position, so the server must return them in the order the
        // files were sent: for two photos, a response of [u1, u2] sets list[0] to u1 and list[1]
        // to u2.
        ArrayList<String> imgList = response.getImgPath();
        for (int i = 0; i < imgList.size(); i++) {
            list.get(i).setImgUrl(imgList.get(i));
        }
        publishAppraise();
    }

    /**
     * Builds the review request from the current state of the widgets and list.
     */
    private void publishAppraise() {
        // Joins image URLs with commas and no trailing separator: two photos give "u1,u2", one
        // photo gives "u1", and an empty list gives an empty string.
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            images.append(list.get(i).getImgUrl());
            if (i < list.size() - 1) {
                images.append(",");
            }
        }
        // The login token is passed as the userId argument. Ratings are sent as float text such as
        // "4.0", and the content is trimmed of surrounding whitespace.
        presenterImpl.pullAppraise(StartApp.getToken(), orderId, String.valueOf(mrbGood.getRating()), etAppraiseContent.getText().toString().trim(), images.toString(), tvAnonymity.isChecked() ? "1" : "0",
                String.valueOf(mrbStoreLogistic.getRating()), String.valueOf(mrbStoreService.getRating()), goodId, resId);
    }
}

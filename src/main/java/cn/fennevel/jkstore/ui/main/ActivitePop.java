/*
 * Shows a full-screen promotional Lottie animation whose image assets are downloaded first.
 * setData stores the response and the anchor view, then starts one Glide file download per image
 * entry. Each finished download records its local path in bitMap under the asset file name. When
 * the map holds as many entries as the response lists, showPop parses the animation JSON and shows
 * the window. During playback Lottie asks the image delegate for each asset, and the delegate
 * decodes the matching downloaded file.
 */
package cn.fennevel.jkstore.ui.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ActiveImgBean;
import cn.fennevel.jkstore.network.response.GetActiveResponse;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.widget.popupwindow.BasePopupWindow;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

/*
 *<p>活动弹窗</p>
 */

public class ActivitePop extends BasePopupWindow {
    private LottieAnimationView lav;
    private ImageView ivClose;
    /**
     * Link opened when the animation is tapped; a null or empty value makes the tap do nothing.
     */
    private String url;
    /**
     * Kept so showPop can read the animation JSON and each download callback can compare against
     * the image count.
     */
    private GetActiveResponse response;
    /**
     * Anchor for showAtLocation; when null the animation is still prepared but the window is never
     * shown.
     */
    private View parentView;
    /**
     * Maps an asset file name (entry name plus ".png") to the absolute path of its downloaded
     * file; filled by the downloads started in setData and read by the image delegate.
     */
    private HashMap<String, String> bitMap;
    public ActivitePop(Context context) {
        super(context, R.layout.pop_active,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Cancels any running animation whenever a dismiss listener is registered, then hands the
     * listener on to the base class.
     */
    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if(lav != null){
            lav.cancelAnimation();
        }
        super.setOnDismissListener(onDismissListener);
    }

    @Override
    protected void setUpView() {
        bitMap = new HashMap<>();
        StatusBarUtil.StatusBarLightMode(activity);
        // Top padding equal to the status bar height keeps the full-screen content below the
        // status bar.
        int top = EaseCommonUtils.getStatusBarHeight(context);
        getContentView().setPadding(0,top,0,0);
        ivClose = (ImageView)getView(R.id.iv_close);
        lav = (LottieAnimationView)getView(R.id.lav);
        lav.enableMergePathsForKitKatAndAbove(true);
        lav.setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.outHeight = asset.getHeight();
                opts.outWidth = asset.getWidth();
                Bitmap bitmap = null;
                String bitMapUrl = "";
                // Linear search for the entry whose key equals the asset's file name; if none
                // matches, the decode below runs with the path as it was initialised.
                Set<String> keys = bitMap.keySet();
                for (String key:keys){
                    if(TextUtils.equals(key,asset.getFileName())){
                        bitMapUrl = bitMap.get(key);
                    }
                }
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(bitMapUrl);

                    bitmap = BitmapFactory.decodeStream(fis,null,opts);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return bitmap;
            }
        });
        lav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(url)){
                    WebLoadActivity.startActivity(context,url);
                }

            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(GetActiveResponse response,View parentView){
        this.url = response.getLinkUrl();
        this.response = response;
        this.parentView = parentView;

        // Downloads start only when there is an image list and non-empty animation JSON. With an
        // empty list no download runs, so showPop is never reached.
        if(response.getImgsUrl() != null &&!TextUtils.isEmpty(response.getData())){
            for (int i = 0;i < response.getImgsUrl().size();i++){
                ActiveImgBean bean = response.getImgsUrl().get(i);
                loadBitMap(bean.getName() + ".png", DomainHelper.getAbstractUrl(bean.getValue()));
            }
        }
    }

    private void loadBitMap(String bitmapName,String url){

        // Using the current time as the signature gives each request a fresh cache key, so Glide
        // does not return an earlier cached result for the same URL.
        RequestOptions requestOptions = RequestOptions.signatureOf(new ObjectKey(System.currentTimeMillis()));

        Glide.with(context).asFile().apply(requestOptions).load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // Downloads can finish in any order, and the popup opens when the last one lands
                // because the map size then equals the image count. Two entries with the same name
                // share one key, so the size stays below the count and the popup never opens.
                bitMap.put(bitmapName,resource.getAbsolutePath());
                if(bitMap.size() == response.getImgsUrl().size()){
                    showPop();
                }
            }
        });
    }


    private void showPop(){
        try {
            // Malformed JSON throws here and is caught below, in which case neither the animation
            // nor the window is shown.
            JSONObject jsonObject = new JSONObject(response.getData());
            // The composition loads asynchronously: the window is shown at once, and the animation
            // starts from progress 0 and loops once loading completes.
            LottieComposition.Factory.fromJson(context.getResources(), jsonObject, new OnCompositionLoadedListener() {

                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    lav.setProgress(0);
                    lav.loop(true);
                    lav.setComposition(composition);
                    lav.playAnimation();
                }
            });
            if(parentView != null){
                showAtLocation(parentView, Gravity.CENTER, 0, 0);
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
}

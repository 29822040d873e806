/*
 * Builds the advert image row under a home section title. updateData rebuilds the row's children
 * from a list of LinkImgUrl. Each image's click goes through onImgClick to the listener given by
 * setOnItemDoWhatListener. The listener is read at click time, so it can be set before or after
 * updateData.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.network.domain.LinkImgUrl;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 首页分组标题下的广告图：一行平分的图片（spsf_ll_adv），没有图片时隐藏。
 * 点图片按 linkType 回调：1 店铺、2 商品、3 网页，linkObject 为空时不回调。
 */
class SelfAdvImgHelper {
    private final LinearLayout llAdv;
    private SelfHomeAdapter.OnItemDoWhatListener onItemDoWhatListener;

    SelfAdvImgHelper(View itemView) {
        llAdv = itemView.findViewById(R.id.spsf_ll_adv);
    }

    void setOnItemDoWhatListener(SelfHomeAdapter.OnItemDoWhatListener onItemDoWhatListener) {
        this.onItemDoWhatListener = onItemDoWhatListener;
    }

    void updateData(ArrayList<LinkImgUrl> imgs) {
        // Old images are removed first, so repeated calls on a recycled item view never stack
        // images; on null or empty input the row stays empty and hidden.
        llAdv.removeAllViews();
        if (imgs == null || imgs.isEmpty()) {
            llAdv.setVisibility(View.GONE);
            return;
        }
        llAdv.setVisibility(View.VISIBLE);
        // 2.5dp on each side of every image gives 5dp between neighbours and 2.5dp at the row's
        // edges.
        int margin = DisplayUtil.dip2px(llAdv.getContext(), 2.5f);
        for (final LinkImgUrl img : imgs) {
            ImageView imageView = new ImageView(llAdv.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row equally, so three images each take a third of
            // the width minus their margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            llAdv.addView(imageView, params);
            // Relative image paths are completed to full URLs by SelfDomainHelper before loading.
            ImageLoadUtil.loadImage(imageView, SelfDomainHelper.getAbstractUrl(img.getImgUrl()));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImgClick(img);
                }
            });
        }
    }

    private void onImgClick(LinkImgUrl img) {
        // The null check on linkType is needed because a switch on a null String throws; any
        // linkType other than 1, 2 or 3 also does nothing.
        if (onItemDoWhatListener == null || TextUtils.isEmpty(img.getLinkObject()) || img.getLinkType() == null) {
            return;
        }
        switch (img.getLinkType()) {
            case "1":
                onItemDoWhatListener.onItemDoWhatListener(SelfHomeAdapter.OnItemDoWhatListener.TO_STORE_DETAIL, img.getLinkObject());
                break;
            case "2":
                onItemDoWhatListener.onItemDoWhatListener(SelfHomeAdapter.OnItemDoWhatListener.TO_GOOD_DETAIL, img.getLinkObject());
                break;
            case "3":
                onItemDoWhatListener.onItemDoWhatListener(SelfHomeAdapter.OnItemDoWhatListener.TO_WEB_PAGE, img.getLinkObject());
                break;
        }
    }
}

/*
 * Pages through a product's images in a ViewPager, building a fresh full-size ImageView for each
 * page and loading its address through DomainHelper.getAbstractUrl. Pages are added to and removed
 * from the container directly, and the page view itself is the key object. All taps go to one
 * optional listener that learns of the tap but not which image was tapped. getItemPosition always
 * returns POSITION_NONE, which makes the pager rebuild pages after a notify call.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.network.domain.ImageFile;

import com.lorvorix.utillib.utils.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 商品详情顶部的商品图片，每页一张；点击任一张回调 OnImageClickListener
 */
public class ImagePagerAdapter extends PagerAdapter {
    /**
     * The caller's list, not a copy, so the page count follows it; after changing it the caller
     * must notify the adapter.
     */
    private ArrayList<ImageFile> images;
    /**
     * Optional and may be set after pages exist, since the click handler reads the field when a
     * tap happens.
     */
    private OnImageClickListener onImageClickListener;

    public ImagePagerAdapter(ArrayList<ImageFile> images) {
        this.images = images;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The view returned by instantiateItem doubles as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a new view; nothing is recycled, and destroyItem drops it.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets pages be tapped before any listener is set, with the tap
                // ignored.
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick();
                }
            }
        });
        ImageLoadUtil.loadImage(imageView, DomainHelper.getAbstractUrl(images.get(position).getImgUrl()));
        // Added with MATCH_PARENT in both directions so, with CENTER_CROP, the image fills the
        // page and its edges are cropped.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works because instantiateItem returns the ImageView itself as the page key.
        container.removeView((View) object);
    }

    /**
     * 数据整体更换后让已建的页重新生成
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnImageClickListener {
        void onImageClick();
    }
}

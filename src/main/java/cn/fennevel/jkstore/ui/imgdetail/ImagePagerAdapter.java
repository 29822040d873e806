/*
 * Backs a paged view of full-size images. instantiateItem builds a new ImageView for each page,
 * picks a File model when the ImageFile has a local path and a DomainHelper URL otherwise, and
 * adds the view to the container; destroyItem removes that same view. The view itself is the page
 * key, which is why isViewFromObject compares by identity. One optional listener is told of a tap
 * on any page.
 */
package cn.fennevel.jkstore.ui.imgdetail;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.network.domain.ImageFile;

import com.lorvorix.utillib.utils.ImageLoadUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图浏览的分页：每页一张图，有本地路径时显示本地文件，否则显示网络地址；点图片回调 OnImageClickListener
 */
public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<ImageFile> imageFiles;
    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener {
        void onImageClick();
    }

    public ImagePagerAdapter(ArrayList<ImageFile> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    @Override
    public int getCount() {
        return imageFiles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the very ImageView it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageFile imageFile = imageFiles.get(position);
        // An ImageFile with both a path and a URL loads from disk; with an empty or null path, it
        // loads the URL instead.
        Object model = !TextUtils.isEmpty(imageFile.getImgPath())
                ? new File(imageFile.getImgPath())
                : DomainHelper.getAbstractUrl(imageFile.getImgUrl());
        ImageLoadUtil.loadImage(ImageLoadUtil.getDefaultConfig(), imageView, model);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick();
                }
            }
        });
        // The view must be added before returning, or the pager would hold a key with no view on
        // screen.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Loads an image model into an ImageView through Glide, turning an ImageLoadConfig's int codes
 * into a RequestOptions object built fresh on each call. The config carries placeholder and error
 * resource ids plus one loadType code and one cacheType code; the one-argument overload reads the
 * lazily created shared default.
 */
package com.lorvorix.utillib.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide 4）。getDefaultConfig() 返回的是共用的默认配置：在它上面改的占位图、加载方式、
 * 缓存方式对之后所有用默认配置的加载都生效，包括 loadImage(ImageView, String)。
 */
public class ImageLoadUtil {
    /**
     * Created on the first getDefaultConfig call and then shared by every caller.
     */
    private static ImageLoadConfig defaultConfig;

    public static ImageLoadConfig getDefaultConfig() {
        if (defaultConfig == null) {
            defaultConfig = new ImageLoadConfig();
        }
        return defaultConfig;
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(getDefaultConfig(), imageView, url);
    }

    /**
     * model 可以是网址、本地路径（String）或图片资源id（Integer）
     */
    public static void loadImage(ImageLoadConfig config, ImageView imageView, Object model) {
        // A null view ends the call before anything is requested; config must not be null, since
        // its fields are read directly.
        if (imageView == null) return;
        RequestOptions options = new RequestOptions()
                .placeholder(config.placeholder)
                .error(config.errorHolder);
        switch (config.loadType) {
            case ImageLoadConfig.LOAD_CENTER_CROP:
                options = options.centerCrop();
                break;
            case ImageLoadConfig.LOAD_FIT_CENTER:
                options = options.fitCenter();
                break;
            // Any loadType other than 1 or 2 adds no transformation, leaving Glide to pick one
            // from the ImageView's scaleType.
            default:
                break;
        }
        switch (config.cacheType) {
            case ImageLoadConfig.CACHE_NONE:
                // NONE also skips the memory cache, so the image is decoded or fetched again on
                // every load.
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
                break;
            case ImageLoadConfig.CACHE_ALL:
                options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            // Unknown cacheType codes fall back to AUTOMATIC, the same as CACHE_AUTOMATIC.
            default:
                options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
        }
        // Glide.with(imageView) ties the request to the lifecycle of the view's host, and into
        // replaces any earlier request still running for this ImageView.
        Glide.with(imageView).load(model).apply(options).into(imageView);
    }

    /**
     * 加载配置：占位图、失败图、加载方式、缓存方式
     */
    public static class ImageLoadConfig {
        /** 加载方式：0 按 ImageView 的 scaleType，1 居中裁剪，2 完整显示 */
        public static final int LOAD_DEFAULT = 0;
        public static final int LOAD_CENTER_CROP = 1;
        public static final int LOAD_FIT_CENTER = 2;
        /** 缓存方式：0 自动，1 不缓存，2 原图和结果都缓存 */
        public static final int CACHE_AUTOMATIC = 0;
        public static final int CACHE_NONE = 1;
        public static final int CACHE_ALL = 2;

        /**
         * Drawable resource ids; left at 0 when never set and passed to Glide unchanged.
         */
        private int placeholder;
        private int errorHolder;
        private int loadType = LOAD_DEFAULT;
        private int cacheType = CACHE_AUTOMATIC;

        public ImageLoadConfig setPlaysholder(@DrawableRes int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public ImageLoadConfig setErrorHolder(@DrawableRes int errorHolder) {
            this.errorHolder = errorHolder;
            return this;
        }

        public ImageLoadConfig setLoadType(int loadType) {
            this.loadType = loadType;
            return this;
        }

        public ImageLoadConfig setCacheType(int cacheType) {
            this.cacheType = cacheType;
            return this;
        }
    }
}

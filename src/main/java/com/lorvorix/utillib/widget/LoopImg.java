/*
 * A RelativeLayout carousel that stacks a ViewPager and a ViewPagerIndicator and pages through
 * image URLs or drawable ids. The adapter shares the urls list with the view and reports
 * Integer.MAX_VALUE pages for two or more items. Each page position maps to an item by position
 * modulo size, so paging does not run out. Auto-play is a delayed SELECT_NEXT message: the handler
 * moves one page on, the pager going idle schedules the next one, and a drag cancels it. Page
 * views are pooled per item type and marked in use or free as pages come and go.
 */
package com.lorvorix.utillib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.ViewPagerIndicator;
import com.lorvorix.utillib.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**无封装功能的轮播器
 */

public class LoopImg extends RelativeLayout {
    private LoopPagerAdapter adapter;
    /**
     * This same list instance is handed to LoopPagerAdapter, so setLoopUrls changes the adapter's
     * data in place.
     */
    private List<Object> urls = new ArrayList<>();
    private MyViewPager vp;
    private ViewPagerIndicator llPoint;
    private Context context;
    private Drawable checkRes;
    private Drawable unCheckRes;
    private @DrawableRes int placeHolderRes;
    private @DrawableRes int errorHolderRes;
    /**
     * Milliseconds between automatic advances; setIntervalTime keeps it at 50 or more.
     */
    private int intervalTime = 2000;

    /**
     * Created by the no-argument Handler constructor, so it runs on the looper of the thread
     * building the view; it is not created in the layout editor.
     */
    private LoopImgHandler handler;//继承Handler对象 处理轮播消息
    private static final int SELECT_NEXT = 1;//轮播选择下一张消息
    private OnImageClickListener onImageClickListener;//选择图片点击事件
    private OnVpItemClickListener onVpItemClickListener;
    private int indexBottomMargin;
    /**
     * Corner radius given to image pages created after it is set; 0 or less leaves corners square,
     * and pooled pages keep the radius they were built with.
     */
    private int RoundConcar = 0;//角度
    /**
     * Checked by startLoop, so it gates both the start in setLoopUrls and every restart when the
     * pager goes idle.
     */
    private boolean isLoop = true;//设置是否为循环

    public void setOnVpItemClickListener(OnVpItemClickListener onVpItemClickListener) {
        this.onVpItemClickListener = onVpItemClickListener;
    }

    // 布局初始化
    public LoopImg(Context context) {
        this(context, null);
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public void setRoundConcar(int roundConcar) {
        RoundConcar = roundConcar;
    }

    //set the ImageView click listener
    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    /**
     * 获取内部ViewPager对象
     */
    public ViewPager getViewPager() {
        return vp;
    }

    /**
     * 指示点尺寸与间距
     */
    public void setIndexMargin(int width, int height, int margin) {
        llPoint.setIndexMargin(width, height, margin);
    }

    /**
     * 切换图标整体距离下边间距
     */
    public void setIndexLayBottomMargin(int bottom) {
        this.indexBottomMargin = bottom;
        if (llPoint != null) {
            // The cast holds because initPointView added the indicator with
            // RelativeLayout.LayoutParams, which extend MarginLayoutParams.
            MarginLayoutParams params = (MarginLayoutParams) llPoint.getLayoutParams();
            params.bottomMargin = bottom;
            llPoint.setLayoutParams(params);
        }
    }

    /**
     * LoopImg 的构造函数
     * Constructor
     */
    public LoopImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor no Handler, context or pager is set up, but the indicator is still
        // added. initPointView must come after initViewPager, because it reads the context field
        // and binds vp, and both are set there.
        if (!isInEditMode()) {
            handler = new LoopImgHandler();
            this.context = context;
            initViewPager();
        }
        initPointView();
    }

    /**
     * Replaces the items, resizes the indicator and makes every live page rebuild. A pager below
     * page 500 jumps there without animation, leaving room to swipe backward. With 3 items, page
     * 500 shows item 500 % 3 = 2. The posted step runs after layout, smooth-scrolls one page on
     * and starts auto-play when isLoop is set.
     */
    public void setLoopUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        llPoint.setPointCount(urls.size());
        adapter.notifyDataSetChanged();
        int currentItem = vp.getCurrentItem();
        if (currentItem < 500) {
            vp.setCurrentItem(500, false);
        }
        llPoint.select(currentItem);
        this.post(new Runnable() {
            @Override
            public void run() {
                vp.setCurrentItem(vp.getCurrentItem() + 1);
                llPoint.select(vp.getCurrentItem());
                if (isLoop) {
                    startLoop();
                }
            }
        });
    }

    /**
     * Pairs a thumbnail with a video URL; an item of this class gets the VIDEO_URL type in the
     * adapter. Being a non-static inner class, it can only be created through an enclosing
     * LoopImg.
     */
    public class VideoBean {
        private String thumb;
        private String url;

        public VideoBean() {
        }

        public VideoBean(String thumb, String url) {
            this.thumb = thumb;
            this.url = url;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * 设置循环间隔时间，默认2000ms，最小50ms
     */
    public void setIntervalTime(int intervalTime) {
        // For example, 30 becomes 50 and 3000 stays 3000. The new value is used from the next
        // scheduled message on.
        this.intervalTime = intervalTime < 50 ? 50 : intervalTime;
    }

    private void initPointView() {
        llPoint = new ViewPagerIndicator(context);
        // Added after the pager, so it draws over the pager's lower edge, centred horizontally.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = indexBottomMargin;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(llPoint, lp);
        llPoint.bindViewPager(vp);
    }

    /**
     * 初始化ViewPager
     * Initialize the ViewPager
     */
    private void initViewPager() {
        vp = new MyViewPager(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(vp, lp);
        adapter = new LoopPagerAdapter(urls, context);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int pageState) {
                // State 1 is a user drag, which pauses auto-play. State 0 is idle, reached after a
                // drag or after the handler's own smooth scroll, and it schedules the next
                // advance. State 2 (settling) changes nothing.
                if (pageState == 1) {
                    stopLoop();
                    vp.getCurrentItem();
                } else if (pageState == 0) {
                    startLoop();
                }
            }
        });
    }

    /**
     * set default holder
     */
    public void setPlaceHolderRes(@DrawableRes int placeHolderRes) {
        this.placeHolderRes = placeHolderRes;
    }

    public void setErrorHolderRes(@DrawableRes int errorHolderRes) {
        this.errorHolderRes = errorHolderRes;
    }

    /**
     * 指示点选中/未选中图标
     */
    public void setIndexBitmap(@DrawableRes int checkRes, @DrawableRes int unCheckRes) {
        llPoint.setIndexBitmap(checkRes, unCheckRes);
    }

    public void setIndexBitMap(Drawable checkRes, Drawable unCheckRes) {
        llPoint.setIndexBitMap(checkRes, unCheckRes);
    }

    public void startLoop() {
        // Needs at least two items and looping on. The hasMessages check stops repeated calls,
        // such as one on every idle state, from queueing more than one pending advance.
        if (urls.size() >= 2 && isLoop && !handler.hasMessages(SELECT_NEXT)) {
            handler.sendEmptyMessageDelayed(SELECT_NEXT, intervalTime);
        }
    }

    public void stopLoop() {
        // Removes any advance still waiting in the queue.
        handler.removeMessages(SELECT_NEXT);
    }

    public interface OnImageClickListener {
        void onClick(int position);
    }

    public interface OnVpItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 轮播适配器 仿RecyclerView的ViewHolder复用机制
     */
    private class LoopPagerAdapter extends PagerAdapter {
        private List<Object> urls;
        private boolean isOneImg;
        private Context context;
        //按itemType缓存ViewHolder
        private HashMap<Integer, List<ViewHolder>> holderCache;

        /**
         * Item types and holderCache keys. NONE covers an item that is neither a String, an
         * Integer nor a VideoBean.
         */
        private final static int NONE = 0;
        private final static int IMG_URL = 1;
        private final static int IMG_RESOURCE = 2;
        private final static int VIDEO_URL = 3;
        private class ViewHolder {
            private View itemView;
            /**
             * True from the moment a holder is handed to instantiateItem until destroyItem meets
             * its view. Free holders are reused before new ones are made.
             */
            private boolean isUse;//是否正在使用的位置
            /**
             * layoutPosition is the raw pager position; adapterPosition is the index into urls
             * derived from it.
             */
            private int layoutPosition;
            private int adapterPosition;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
            }
        }

        public LoopPagerAdapter(List<Object> urls, Context context) {
            this.context = context;
            this.urls = urls;
            initImageView();
        }

        /**
         * 初始化ViewHolder缓存
         */
        private void initImageView() {
            holderCache = new HashMap<>();
        }

        @Override
        public int getItemPosition(Object object) {
            // Once this view has any child, which init ensures by adding the indicator, every page
            // reports POSITION_NONE. notifyDataSetChanged therefore destroys and re-creates all
            // live pages.
            return LoopImg.this.getChildCount() > 0 ? POSITION_NONE : super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // No items give no pages, and one item gives a single page that cannot scroll. Two or
            // more give Integer.MAX_VALUE pages. instantiateItem and getItemType divide by the
            // list size, so they rely on a count of 0 keeping the pager from asking for pages of
            // an empty list.
            int size = urls.size() == 0 ? 0 : urls.size() == 1 ? 1 : Integer.MAX_VALUE;
            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * PagerAdapter回收位置
         * Recovery of the position
         *
         * @param view     VP容器ViewGroup
         * @param position 位置
         */
        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Frees the holder whose view is this page, in any type list, and detaches the view
            // from the container.
            for (List<ViewHolder> viewHolders : holderCache.values()) {
                for (int i = 0; i < viewHolders.size(); i++) {
                    ViewHolder viewHolder = viewHolders.get(i);
                    if (viewHolder.itemView == object) {
                        viewHolder.isUse = false;
                    }
                }
            }
            view.removeView((View) object);
        }

        /**
         * PagerAdapter 创建Item的对应的视图方法
         */
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            int size = urls.size();
            // Java's % keeps the sign of the left side, so -1 % 3 is -1, and adding size turns it
            // into 2.
            int pos = position % size;
            //如果是负数的解决方案
            if (pos < 0) {
                pos = pos + size;
            }
            //final 给点击事件内部类使用
            final int finalPosition = pos;
            // The holder is chosen by the type of the item at this position; only a free holder of
            // that type is reused.
            ViewHolder holder = getViewHolderForPosition(view, position);
            holder.layoutPosition = position;
            holder.adapterPosition = pos;
            bindViewHolder(holder, urls.get(pos), getItemType(position));
            // Each bind sets a fresh listener, replacing the one a reused view had. The image
            // listener takes precedence over the item listener, and either gets the index into
            // urls, not the pager position.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //init click listener
                    if (onImageClickListener != null) {
                        onImageClickListener.onClick(finalPosition);
                    }else  if (onVpItemClickListener != null) {
                        onVpItemClickListener.onItemClick(finalPosition);
                    }
                }
            });
            // addView throws for a child that already has a parent, so a view still attached
            // elsewhere is detached first.
            ViewParent parent = holder.itemView.getParent();
            if (parent != null) {
                ViewGroup parentViewGroup = (ViewGroup) parent;
                parentViewGroup.removeView(holder.itemView);//回收,清理ViewHolder视图
            }
            view.addView(holder.itemView);
            return holder.itemView;
        }

        protected int getItemType(int position) {
            int size = urls.size();
            // The class of the item decides the type: a String is a remote image URL, an Integer a
            // drawable id, and a VideoBean a video.
            int pos = position % size;
            Object url = urls.get(pos);
            int itemType = NONE;
            if (url instanceof String) {
                itemType = IMG_URL;
            } else if (url instanceof Integer) {
                itemType = IMG_RESOURCE;
            } else if (url instanceof VideoBean) {
                itemType = VIDEO_URL;
            }
            return itemType;
        }

        private void bindViewHolder(ViewHolder holder, Object url, int itemType) {
            // Only the two image types load anything; other types leave the view as it is.
            switch (itemType) {
                case IMG_URL:
                    loadImgUrl(holder, (String) url);
                    break;
                case IMG_RESOURCE:
                    loadImgResource(holder, (int) url);
                    break;
            }
        }

        /**
         * 根据itemType创建ViewHolder
         */
        protected ViewHolder createViewHolder(ViewGroup parent, int itemType) {
            ViewHolder viewHolder = null;
            // Both image types get the same full-size, FIT_XY RoundedImageView, though they are
            // pooled in separate lists. A VideoBean item throws IllegalArgumentException unless
            // the context is an Activity.
            switch (itemType) {
                case IMG_RESOURCE:
                case IMG_URL:
                    //指定layoutParams
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    RoundedImageView viewImg = new RoundedImageView(context);
                    //如果有圆角，则设置圆角
                    if(RoundConcar>0) {
                        viewImg.setCornerRadius(RoundConcar);
                    }
                    viewImg.setLayoutParams(layoutParams);
                    viewImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    viewHolder = new ViewHolder(viewImg);
                    break;
                case VIDEO_URL:
                    if (context instanceof Activity){
                        break;
                    }else{
                        throw new IllegalArgumentException("视频播放器只能在Activity里使用");
                    }
            }
            return viewHolder;
        }

        /**
         * PagerAdapter 回收机制复用
         */
        private ViewHolder getViewHolderForPosition(ViewGroup parent, int position) {
            int itemType = getItemType(position);
            List<ViewHolder> viewHolders = holderCache.get(itemType);
            // The first request for a type creates and registers its empty list, which
            // getViewHolderByCaches then fills.
            if (viewHolders == null) {
                viewHolders = new ArrayList<ViewHolder>();
                //以itemType为key缓存该类型的ViewHolder列表
                holderCache.put(itemType, viewHolders);
            }
            ViewHolder viewHolder = getViewHolderByCaches(parent, viewHolders, itemType);
            return viewHolder;
        }

        /**
         * Looks for the holder last laid out at this raw pager position, searching only the list
         * for that position's item type. It returns null when no such holder is found.
         */
        public View getViewForPosition(int position) {
            int itemType = getItemType(position);
            View itemView = null;
            List<ViewHolder> viewHolders = holderCache.get(itemType);
            if(viewHolders!=null){
                for(int i=0; i<viewHolders.size(); i++){
                    ViewHolder viewHolder = viewHolders.get(i);
                    if(viewHolder.layoutPosition==position){
                        itemView = viewHolder.itemView;
                        return itemView;
                    }
                 }
            }
            return itemView;
        }

        private ViewHolder getViewHolderByCaches(ViewGroup parent, List<ViewHolder> viewHolders, int itemType) {//缓存机制：当前非屏幕显示区域 来复用ViewHolder
            ViewHolder viewHolder;
            // The first free holder in list order is reused. Lists only grow, so each type's pool
            // ends up as large as the most pages of that type alive at once.
            for (int i = 0; i < viewHolders.size(); i++) {
                viewHolder = viewHolders.get(i);
                if (!viewHolder.isUse) {
                    viewHolder.isUse = true;
                    return viewHolder;
                }
            }
            viewHolder = createViewHolder(parent, itemType);
            viewHolder.isUse = true;
            //复用优化
            viewHolders.add(viewHolder);
            return viewHolder;
        }

        /**
         * 加载本地资源
         */
        private ImageView loadImgResource(ViewHolder holder, @DrawableRes int url) {
            ImageView view = (ImageView) holder.itemView;
            // Placeholder and error images come from the current setter values, so later changes
            // apply only to pages bound afterward. The same setup is used for URLs in loadImgUrl.
            ImageLoadUtil.ImageLoadConfig loadConfig = ImageLoadUtil.getDefaultConfig();
            loadConfig.setPlaysholder(placeHolderRes);
            loadConfig.setErrorHolder(errorHolderRes);
            loadConfig.setCacheType(2);
            ImageLoadUtil.loadImage(loadConfig, view, Integer.valueOf(url));
            return view;
        }

        /**
         * 加载网络资源
         */
        private ImageView loadImgUrl(ViewHolder holder, String url) {
            ImageView view = (ImageView) holder.itemView;
            ImageLoadUtil.ImageLoadConfig loadConfig = ImageLoadUtil.getDefaultConfig();
            loadConfig.setPlaysholder(placeHolderRes);
            loadConfig.setErrorHolder(errorHolderRes);
            loadConfig.setCacheType(2);
            ImageLoadUtil.loadImage(loadConfig, view, url);
            return view;
        }
    }

    /**
     * 轮播消息处理Handler
     */
    private class LoopImgHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SELECT_NEXT: //切换到下一张
                    // Smooth-scrolls one page forward and sends no new message. The next one comes
                    // from the page-change listener when the pager settles to idle. With
                    // Integer.MAX_VALUE pages the position keeps climbing from around 500.
                    int currentItem = vp.getCurrentItem();
                    currentItem++;
                    vp.setCurrentItem(currentItem);
                    break;
            }
        }
    }
}

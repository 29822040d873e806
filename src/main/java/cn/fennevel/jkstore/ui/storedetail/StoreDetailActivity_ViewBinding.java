/*
 * Binds the store detail screen's views to fields of StoreDetailActivity and sends their clicks to
 * the activity's onClick, then undoes both on unbind. The two-argument constructor looks up every
 * view by id in a source view, casts it where a typed field needs it, and stores it on the target.
 * Each clickable view gets a DebouncingOnClickListener that forwards to target.onClick, and is
 * also kept in a private field so unbind can detach that listener later. unbind can run once after
 * construction; it nulls the activity's fields, removes every listener, and a second call throws
 * IllegalStateException.
 */
package cn.fennevel.jkstore.ui.storedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.widget.MyViewPager;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose onClick receives clicks; set to null by unbind, and
   * that null is how a second unbind is detected.
   */
  private StoreDetailActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. Each listener holds the target
   * activity, so it must be cleared even where the activity's own field for the view is nulled.
   */
  private View btnConcernView;
  private View llStoreHomeView;
  private View llAllGoodsView;
  private View llPromotionView;
  private View llStoreDynamicView;
  private View ivTitleBackView;
  private View ivSearchView;
  private View tvTitleView;
  private View rlTitleView;
  private View ivShopCarView;
  private View ivMoreView;
  private View llStoreNewView;
  /**
   * The good-cat and call-saler views have no field on the activity and are bound only for clicks,
   * so these two references are the only handles unbind has on them.
   */
  private View llGoodCatView;
  private View llCallSalerView;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // The default lookup root is the window's decor view, so the activity's content view must
    // already be set when this runs; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a click listener.
    View view;
    // Every lookup is required: if the id is absent from source, or the view is of a different
    // type, Utils throws at once. The quoted string names the field so the error message points at
    // the binding that failed.
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // Lookup and cast are split here because the same View object is needed three times: cast into
    // the typed field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_concern, "field 'btnConcern' and method 'onClick'");
    target.btnConcern = Utils.castView(view, R.id.btn_concern, "field 'btnConcern'", Button.class);
    btnConcernView = view;
    // All listeners call the single target.onClick with the clicked view, so onClick has to tell
    // the views apart by their id. The debouncing base class drops rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvConcernNumber = Utils.findRequiredViewAsType(source, R.id.tv_concern_number, "field 'tvConcernNumber'", TextView.class);
    target.ivStoreHome = Utils.findRequiredViewAsType(source, R.id.iv_store_home, "field 'ivStoreHome'", ImageView.class);
    target.tvStoreHome = Utils.findRequiredViewAsType(source, R.id.tv_store_home, "field 'tvStoreHome'", TextView.class);
    // Plain View fields such as this one take the found view without any cast.
    target.viewStoreHome = Utils.findRequiredView(source, R.id.view_store_home, "field 'viewStoreHome'");
    view = Utils.findRequiredView(source, R.id.ll_store_home, "field 'llStoreHome' and method 'onClick'");
    target.llStoreHome = Utils.castView(view, R.id.ll_store_home, "field 'llStoreHome'", LinearLayout.class);
    llStoreHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_goods_num, "field 'tvAllGoodsNumber'", TextView.class);
    target.tvAllGoods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tvAllGoods'", TextView.class);
    target.viewAllGoods = Utils.findRequiredView(source, R.id.view_all_goods, "field 'viewAllGoods'");
    view = Utils.findRequiredView(source, R.id.ll_all_goods, "field 'llAllGoods' and method 'onClick'");
    target.llAllGoods = Utils.castView(view, R.id.ll_all_goods, "field 'llAllGoods'", LinearLayout.class);
    llAllGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPromotionNumber = Utils.findRequiredViewAsType(source, R.id.tv_promotion_num, "field 'tvPromotionNumber'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.viewPromotion = Utils.findRequiredView(source, R.id.view_promotion, "field 'viewPromotion'");
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    llPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreDynamic = Utils.findRequiredViewAsType(source, R.id.tv_store_dynamic, "field 'tvStoreDynamic'", TextView.class);
    target.ivStoreDynamic = Utils.findRequiredViewAsType(source, R.id.iv_store_dynamic, "field 'ivStoreDynamic'", ImageView.class);
    target.viewStoreDynamic = Utils.findRequiredView(source, R.id.view_store_dynamic, "field 'viewStoreDynamic'");
    view = Utils.findRequiredView(source, R.id.ll_store_dynamic, "field 'llStoreDynamic' and method 'onClick'");
    target.llStoreDynamic = Utils.castView(view, R.id.ll_store_dynamic, "field 'llStoreDynamic'", LinearLayout.class);
    llStoreDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    // Bound as MyViewPager, so the view in the layout with this id must be that class or a
    // subclass, or the typed lookup fails.
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title text is both a field and a click target, and its enclosing title layout below is
    // one as well, so onClick can receive clicks from either view.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_car, "field 'ivShopCar' and method 'onClick'");
    target.ivShopCar = Utils.castView(view, R.id.iv_shop_car, "field 'ivShopCar'", ImageView.class);
    ivShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewStoreNew = Utils.findRequiredView(source, R.id.view_store_new, "field 'viewStoreNew'");
    view = Utils.findRequiredView(source, R.id.ll_store_new, "field 'llStoreNew' and method 'onClick'");
    target.llStoreNew = Utils.castView(view, R.id.ll_store_new, "field 'llStoreNew'", LinearLayout.class);
    llStoreNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreNewNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_new_num, "field 'tvStoreNewNumber'", TextView.class);
    target.tvStoreNew = Utils.findRequiredViewAsType(source, R.id.tv_store_new, "field 'tvStoreNew'", TextView.class);
    // The app bar, title and store title layouts are bound as fields only; they get no click
    // listener and so are absent from unbind's listener clean-up.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'appBarLayout'", AppBarLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'layoutTitle'", LinearLayout.class);
    target.llStoreTitle = Utils.findRequiredViewAsType(source, R.id.ll_store_title, "field 'llStoreTitle'", LinearLayout.class);
    // No field is assigned for this id; the view only forwards its clicks to onClick, which is why
    // the description mentions the method alone.
    view = Utils.findRequiredView(source, R.id.ll_good_cat, "method 'onClick'");
    llGoodCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_saler, "method 'onClick'");
    llCallSalerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be reached after this.target is nulled
    // on the next lines.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a later unbind fails on the guard above instead of
    // clearing again.
    this.target = null;

    // After unbind every bound field on the activity is null, so activity code that runs later and
    // reads these fields must handle null.
    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
    target.tvStoreAddress = null;
    target.btnConcern = null;
    target.tvConcernNumber = null;
    target.ivStoreHome = null;
    target.tvStoreHome = null;
    target.viewStoreHome = null;
    target.llStoreHome = null;
    target.tvAllGoodsNumber = null;
    target.tvAllGoods = null;
    target.viewAllGoods = null;
    target.llAllGoods = null;
    target.tvPromotionNumber = null;
    target.tvPromotion = null;
    target.viewPromotion = null;
    target.llPromotion = null;
    target.tvStoreDynamic = null;
    target.ivStoreDynamic = null;
    target.viewStoreDynamic = null;
    target.llStoreDynamic = null;
    target.llIndicator = null;
    target.rvStore = null;
    target.ivTitleBack = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivShopCar = null;
    target.ivMore = null;
    target.viewStoreNew = null;
    target.llStoreNew = null;
    target.tvStoreNewNumber = null;
    target.tvStoreNew = null;
    target.appBarLayout = null;
    target.layoutTitle = null;
    target.llStoreTitle = null;

    // Removing each listener drops the listener's reference to the activity, so the views no
    // longer keep it alive; the stored reference is then cleared too. The order matches the order
    // the listeners were set in the constructor.
    btnConcernView.setOnClickListener(null);
    btnConcernView = null;
    llStoreHomeView.setOnClickListener(null);
    llStoreHomeView = null;
    llAllGoodsView.setOnClickListener(null);
    llAllGoodsView = null;
    llPromotionView.setOnClickListener(null);
    llPromotionView = null;
    llStoreDynamicView.setOnClickListener(null);
    llStoreDynamicView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    ivShopCarView.setOnClickListener(null);
    ivShopCarView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    llStoreNewView.setOnClickListener(null);
    llStoreNewView = null;
    // These two views are detached the same way even though the activity never held fields for
    // them.
    llGoodCatView.setOnClickListener(null);
    llGoodCatView = null;
    llCallSalerView.setOnClickListener(null);
    llCallSalerView = null;
  }
}

/*
 * Binds the five views of a 24-hour-sale list row into the holder's fields and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing from the
 * row view or the view has a different type.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class AllDaySaleAdapter$AllDaySaleViewHolder_ViewBinding implements Unbinder {
  private AllDaySaleAdapter.AllDaySaleViewHolder target;

  @UiThread
  public AllDaySaleAdapter$AllDaySaleViewHolder_ViewBinding(
      AllDaySaleAdapter.AllDaySaleViewHolder target, View source) {
    // Kept so that unbind can clear the fields of the same holder.
    this.target = target;

    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDaySaleAdapter.AllDaySaleViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGood = null;
    target.tvGoodTitle = null;
    target.tvGoodContent = null;
    target.tvGoodPrice = null;
    target.btnGo = null;
  }
}

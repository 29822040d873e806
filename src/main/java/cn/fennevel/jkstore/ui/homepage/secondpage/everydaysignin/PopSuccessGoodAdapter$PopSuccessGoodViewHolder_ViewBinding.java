/*
 * Assigns the five views of one PopSuccessGoodAdapter item to its holder's fields and clears them
 * again on unbind. Each lookup searches inside the item view passed as source and throws if the id
 * is missing or the view has another type.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class PopSuccessGoodAdapter$PopSuccessGoodViewHolder_ViewBinding implements Unbinder {
  private PopSuccessGoodAdapter.PopSuccessGoodViewHolder target;

  @UiThread
  public PopSuccessGoodAdapter$PopSuccessGoodViewHolder_ViewBinding(PopSuccessGoodAdapter.PopSuccessGoodViewHolder target,
      View source) {
    this.target = target;

    // The fields are written directly, so the holder's fields must stay non-private.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopSuccessGoodAdapter.PopSuccessGoodViewHolder target = this.target;
    // Clearing target first makes a second unbind fail instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGood = null;
    target.tvGoodTitle = null;
    target.tvGoodContent = null;
    target.tvGoodPrice = null;
    target.btnGo = null;
  }
}

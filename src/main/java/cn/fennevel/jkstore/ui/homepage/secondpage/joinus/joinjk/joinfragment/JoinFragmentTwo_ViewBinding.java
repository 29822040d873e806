/*
 * Fills the nine view fields of a JoinFragmentTwo from an inflated layout and sets them to null
 * again on unbind. No listeners are attached here, so clicks and grid adapters are wired by the
 * fragment itself.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class JoinFragmentTwo_ViewBinding implements Unbinder {
  private JoinFragmentTwo target;

  @UiThread
  public JoinFragmentTwo_ViewBinding(JoinFragmentTwo target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing from source or the
    // view has a different type.
    target.etBankUserName = Utils.findRequiredViewAsType(source, R.id.et_bank_user_name, "field 'etBankUserName'", EditText.class);
    target.etBankUserNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_user_number, "field 'etBankUserNumber'", EditText.class);
    target.etBankStoreName = Utils.findRequiredViewAsType(source, R.id.et_bank_store_name, "field 'etBankStoreName'", EditText.class);
    target.rvBankPic = Utils.findRequiredViewAsType(source, R.id.rv_bank_pic, "field 'rvBankPic'", RecyclerView.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
    target.rvBrandPic = Utils.findRequiredViewAsType(source, R.id.rv_brand_pic, "field 'rvBrandPic'", RecyclerView.class);
    target.rvBradeMark = Utils.findRequiredViewAsType(source, R.id.rv_brade_mark, "field 'rvBradeMark'", RecyclerView.class);
    target.rvOtherMark = Utils.findRequiredViewAsType(source, R.id.rv_other_mark, "field 'rvOtherMark'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinFragmentTwo target = this.target;
    // Setting target to null first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankUserName = null;
    target.etBankUserNumber = null;
    target.etBankStoreName = null;
    target.rvBankPic = null;
    target.etStoreName = null;
    target.rvBrandPic = null;
    target.rvBradeMark = null;
    target.rvOtherMark = null;
    target.tvCommit = null;
  }
}

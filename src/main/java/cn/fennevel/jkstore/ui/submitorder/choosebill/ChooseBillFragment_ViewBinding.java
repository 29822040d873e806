/*
 * Binds ChooseBillFragment's fields to views found by id in the given root view, and routes clicks
 * on the bill-content text, the commit button and the title back icon to the fragment's onClick.
 * The constructor fills every field and attaches debouncing listeners. It keeps the three clicked
 * views in its own fields so that unbind can later detach their listeners. unbind then nulls every
 * bound field on the fragment, and a second call throws.
 */
package cn.fennevel.jkstore.ui.submitorder.choosebill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ChooseBillFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment's fields; it is set to null on unbind, which is how
   * a repeated unbind is detected.
   */
  private ChooseBillFragment target;

  /**
   * The bill-content view, kept only so unbind can remove its click listener; view2131821065 and
   * view2131820797 hold the commit button and back icon for the same purpose.
   */
  private View view2131821060;

  private View view2131821065;

  private View view2131820797;

  @UiThread
  public ChooseBillFragment_ViewBinding(final ChooseBillFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception Butter Knife throws when a required view is
    // absent or has the wrong type.
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.tvPersonTitle = Utils.findRequiredViewAsType(source, R.id.tv_person_title, "field 'tvPersonTitle'", TextView.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvLegalNumber = Utils.findRequiredViewAsType(source, R.id.tv_legal_number, "field 'tvLegalNumber'", TextView.class);
    target.etLegalNumber = Utils.findRequiredViewAsType(source, R.id.et_legal_number, "field 'etLegalNumber'", EditText.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.tvPersonBillContent1 = Utils.findRequiredViewAsType(source, R.id.tv_person_bill_content_1, "field 'tvPersonBillContent1'", TextView.class);
    // This view is looked up once, then both cast into the field and given a listener, so the
    // field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_person_bill_content, "field 'tvPersonBillContent' and method 'onClick'");
    target.tvPersonBillContent = Utils.castView(view, R.id.tv_person_bill_content, "field 'tvPersonBillContent'", TextView.class);
    view2131821060 = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonBillPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_person_bill_price_1, "field 'tvPersonBillPrice1'", TextView.class);
    target.tvPersonBillPrice = Utils.findRequiredViewAsType(source, R.id.tv_person_bill_price, "field 'tvPersonBillPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131821065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // The back icon gets no fragment field, only a listener, so unbind has no field to clear for
    // it but must still detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
    view2131820797 = view;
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
    // The field is read and cleared before anything else, so any later unbind sees null and throws
    // instead of clearing twice.
    ChooseBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbPerson = null;
    target.rbCompany = null;
    target.tvPersonTitle = null;
    target.rlPerson = null;
    target.etCompanyName = null;
    target.tvLegalNumber = null;
    target.etLegalNumber = null;
    target.rlCompany = null;
    target.tvPersonBillContent1 = null;
    target.tvPersonBillContent = null;
    target.tvPersonBillPrice1 = null;
    target.tvPersonBillPrice = null;
    target.btnCommit = null;
    target.content = null;
    target.rgType = null;

    // Removing the listeners releases the anonymous classes, which capture the fragment.
    view2131821060.setOnClickListener(null);
    view2131821060 = null;
    view2131821065.setOnClickListener(null);
    view2131821065 = null;
    view2131820797.setOnClickListener(null);
    view2131820797 = null;
  }
}

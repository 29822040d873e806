/*
 * Finds the fragment's views by id and routes clicks on three of them to its onClick method;
 * unbind undoes all of it. The constructor looks up each view as required, so a missing id or a
 * wrong type fails at once with the quoted field name in the error. unbind nulls the fragment's
 * view fields and removes the click listeners. A second call throws, because target is cleared on
 * the first one.
 */
package cn.fennevel.jkstore.ui.login.forgetpwd.forgetpwdone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class ForgetPwdOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which also marks the bindings as already
   * cleared.
   */
  private ForgetPwdOneFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * fragment's own fields have been nulled.
   */
  private View sendVerificationView;
  private View toNextView;
  private View sendLocalVerificationView;

  @UiThread
  public ForgetPwdOneFragment_ViewBinding(final ForgetPwdOneFragment target, View source) {
    this.target = target;

    View view;
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
    target.edVerification = Utils.findRequiredViewAsType(source, R.id.ed_verification, "field 'edVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_verification, "field 'sendVerification' and method 'onClick'");
    target.sendVerification = Utils.castView(view, R.id.send_verification, "field 'sendVerification'", TextView.class);
    sendVerificationView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, and
    // passes the first one to the shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_next, "field 'toNext' and method 'onClick'");
    target.toNext = Utils.castView(view, R.id.to_next, "field 'toNext'", Button.class);
    toNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edLocalVerification = Utils.findRequiredViewAsType(source, R.id.ed_local_verification, "field 'edLocalVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_local_verification, "field 'ivSendLocalVerification' and method 'onClick'");
    target.ivSendLocalVerification = Utils.castView(view, R.id.send_local_verification, "field 'ivSendLocalVerification'", ImageView.class);
    sendLocalVerificationView = view;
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
    ForgetPwdOneFragment target = this.target;
    // A second call throws IllegalStateException instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRegisterMobile = null;
    target.edVerification = null;
    target.sendVerification = null;
    target.toNext = null;
    target.edLocalVerification = null;
    target.ivSendLocalVerification = null;

    // Removing the listeners means the views no longer hold anonymous classes that reference the
    // fragment.
    sendVerificationView.setOnClickListener(null);
    sendVerificationView = null;
    toNextView.setOnClickListener(null);
    toNextView = null;
    sendLocalVerificationView.setOnClickListener(null);
    sendLocalVerificationView = null;
  }
}

/*
 * Fills the fields of a JoinFragmentOne from an inflated layout and clears them again. The
 * constructor looks up each view by id in the source view and stores it in the fragment's
 * package-visible field. It also sends clicks on the address chooser, the company type chooser and
 * the next button to the fragment's one onClick method. The views with listeners are also kept
 * here, so that unbind can detach those listeners. The binding must be built on the UI thread
 * after the layout exists, and unbind works only once per instance.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fennevel.jkstore.R;

public class JoinFragmentOne_ViewBinding implements Unbinder {
  private JoinFragmentOne target;

  /**
   * Holds the same view as target.tvChooseAddress, so that unbind can remove its listener even
   * after the fragment's field has been set to null.
   */
  private View chooseAddressView;
  private View chooseCompanyTypeView;
  private View nextView;

  /**
   * Binds in a fixed order; the first missing or wrongly typed view throws, and fields later in
   * the sequence stay unassigned.
   */
  @UiThread
  public JoinFragmentOne_ViewBinding(final JoinFragmentOne target, View source) {
    this.target = target;

    // Reused for each clickable view, so one lookup supplies both the typed fragment field and the
    // listener target.
    View view;
    // Throws with a message naming the field if the id is not under source or the view is not an
    // EditText, so a layout edit that drops or retypes a view fails here.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'onClick'");
    target.tvChooseAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    chooseAddressView = view;
    // All three listeners call the same target.onClick, which must tell the views apart by view
    // id; the debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_company_type, "field 'tvChooseCompanyType' and method 'onClick'");
    target.tvChooseCompanyType = Utils.castView(view, R.id.tv_choose_company_type, "field 'tvChooseCompanyType'", TextView.class);
    chooseCompanyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.etCompanyIntro = Utils.findRequiredViewAsType(source, R.id.et_company_intro, "field 'etCompanyIntro'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etCompanyScale = Utils.findRequiredViewAsType(source, R.id.et_company_scale, "field 'etCompanyScale'", EditText.class);
    target.etLegalName = Utils.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
    target.etLegalPhone = Utils.findRequiredViewAsType(source, R.id.et_legal_phone, "field 'etLegalPhone'", EditText.class);
    target.etCompanyEmail = Utils.findRequiredViewAsType(source, R.id.et_company_email, "field 'etCompanyEmail'", EditText.class);
    // castView checks that the view found under tv_next is a Button, whatever its field name
    // suggests.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio group, both radio buttons and the two LinearLayouts are bound as plain fields; no
    // listener is attached to them here.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rbCredit = Utils.findRequiredViewAsType(source, R.id.rb_credit, "field 'rbCredit'", RadioButton.class);
    target.rbPermit = Utils.findRequiredViewAsType(source, R.id.rb_permit, "field 'rbPermit'", RadioButton.class);
    target.llPermit = Utils.findRequiredViewAsType(source, R.id.ll_permit, "field 'llPermit'", LinearLayout.class);
    target.etCertificateNumber = Utils.findRequiredViewAsType(source, R.id.et_certificate_number, "field 'etCertificateNumber'", EditText.class);
    target.etBusinessScope = Utils.findRequiredViewAsType(source, R.id.et_business_scope, "field 'etBusinessScope'", EditText.class);
    // The four RecyclerViews are only looked up here; their layout managers and adapters must be
    // set by the fragment.
    target.rvCertificatePic = Utils.findRequiredViewAsType(source, R.id.rv_certificate_pic, "field 'rvCertificatePic'", RecyclerView.class);
    target.etOrganizationNumber = Utils.findRequiredViewAsType(source, R.id.et_organization_number, "field 'etOrganizationNumber'", EditText.class);
    target.rvOrganizationPic = Utils.findRequiredViewAsType(source, R.id.rv_organization_pic, "field 'rvOrganizationPic'", RecyclerView.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.etTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_number, "field 'etTaxpayerNumber'", EditText.class);
    target.rvTaxPic = Utils.findRequiredViewAsType(source, R.id.rv_tax_pic, "field 'rvTaxPic'", RecyclerView.class);
    target.etCreditNumber = Utils.findRequiredViewAsType(source, R.id.et_credit_number, "field 'etCreditNumber'", EditText.class);
    target.etCreditBusinessScope = Utils.findRequiredViewAsType(source, R.id.et_credit_business_scope, "field 'etCreditBusinessScope'", EditText.class);
    target.rvCreditPic = Utils.findRequiredViewAsType(source, R.id.rv_credit_pic, "field 'rvCreditPic'", RecyclerView.class);
    target.llCredit = Utils.findRequiredViewAsType(source, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinFragmentOne target = this.target;
    // Setting this.target to null before any other step makes a second call hit this check and
    // throw, instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null lets the fragment outlive its view without still holding
    // the view tree.
    target.etCompanyName = null;
    target.tvChooseAddress = null;
    target.tvAddress = null;
    target.etCompanyAddress = null;
    target.tvChooseCompanyType = null;
    target.tvCompanyType = null;
    target.etCompanyIntro = null;
    target.etCompanyPhone = null;
    target.etCompanyScale = null;
    target.etLegalName = null;
    target.etLegalPhone = null;
    target.etCompanyEmail = null;
    target.tvNext = null;
    target.rg = null;
    target.rbCredit = null;
    target.rbPermit = null;
    target.llPermit = null;
    target.etCertificateNumber = null;
    target.etBusinessScope = null;
    target.rvCertificatePic = null;
    target.etOrganizationNumber = null;
    target.rvOrganizationPic = null;
    target.etTaxNumber = null;
    target.etTaxpayerNumber = null;
    target.rvTaxPic = null;
    target.etCreditNumber = null;
    target.etCreditBusinessScope = null;
    target.rvCreditPic = null;
    target.llCredit = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // fragment reachable.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    chooseCompanyTypeView.setOnClickListener(null);
    chooseCompanyTypeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

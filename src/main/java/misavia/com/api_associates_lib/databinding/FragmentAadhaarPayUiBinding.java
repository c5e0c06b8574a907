/*
 * Declares the typed binding for the fragment_aadhaar_pay_ui layout. It holds final references to
 * the form's input fields, checkboxes, lists, spinner and buttons, plus two bindable variables: a
 * View and an AadhaarPayUiViewModel. The static inflate methods build the view tree from that
 * layout, and bind returns a binding for a tree that is already inflated; every path goes through
 * ViewDataBinding with the layout id fixed. The setters are abstract, so a concrete subclass
 * decides how setting the view model refreshes the widgets.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel;
import misavia.com.api_associates_lib.utils.SearchableSpinner;

/**
 * A subclass fills every widget field once, in the constructor. Because the fields are final,
 * callers can keep them for the binding's whole lifetime without looking the views up again.
 */
public abstract class FragmentAadhaarPayUiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amountRv;

  @NonNull
  public final RecyclerView bankRv;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbTncAgent;

  @NonNull
  public final CheckBox cbTncCustomer;

  @NonNull
  public final TextInputEditText etAadhaarNo;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputEditText etMobileNo;

  @NonNull
  public final ImageView imgBtnContact;

  @NonNull
  public final ImageView imgBtnScanner;

  @NonNull
  public final SearchableSpinner spinnerBank;

  @NonNull
  public final TextInputLayout tlAadhaarNo;

  @NonNull
  public final TextInputLayout tlAmount;

  @NonNull
  public final TextInputLayout tlMobileNo;

  @NonNull
  public final TextView tvAmount;

  /**
   * Holds the value passed to setView. getView returns it unchanged, and it is null until set.
   */
  @Bindable
  protected View mView;

  /**
   * Assigned only through the abstract setViewModel. getViewModel returns null until a model is
   * set, or after null is passed.
   */
  @Bindable
  protected AadhaarPayUiViewModel mViewModel;

  /**
   * Receives widgets already located in the inflated layout, in this fixed parameter order.
   * _localFieldCount tells ViewDataBinding how many observable objects the binding tracks.
   */
  protected FragmentAadhaarPayUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView amountRv, RecyclerView bankRv, TextView btnSubmit, CheckBox cbTncAgent,
      CheckBox cbTncCustomer, TextInputEditText etAadhaarNo, TextInputEditText etAmount,
      TextInputEditText etMobileNo, ImageView imgBtnContact, ImageView imgBtnScanner,
      SearchableSpinner spinnerBank, TextInputLayout tlAadhaarNo, TextInputLayout tlAmount,
      TextInputLayout tlMobileNo, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountRv = amountRv;
    this.bankRv = bankRv;
    this.btnSubmit = btnSubmit;
    this.cbTncAgent = cbTncAgent;
    this.cbTncCustomer = cbTncCustomer;
    this.etAadhaarNo = etAadhaarNo;
    this.etAmount = etAmount;
    this.etMobileNo = etMobileNo;
    this.imgBtnContact = imgBtnContact;
    this.imgBtnScanner = imgBtnScanner;
    this.spinnerBank = spinnerBank;
    this.tlAadhaarNo = tlAadhaarNo;
    this.tlAmount = tlAmount;
    this.tlMobileNo = tlMobileNo;
    this.tvAmount = tvAmount;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public AadhaarPayUiViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AadhaarPayUiViewModel viewModel);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentAadhaarPayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAadhaarPayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAadhaarPayUiBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_ui, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static FragmentAadhaarPayUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAadhaarPayUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAadhaarPayUiBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_ui, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The cast assumes the view came from
   * fragment_aadhaar_pay_ui.
   */
  public static FragmentAadhaarPayUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAadhaarPayUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAadhaarPayUiBinding)bind(component, view, R.layout.fragment_aadhaar_pay_ui);
  }
}

/*
 * Declares the typed view references and the bindable variables for the fragment_two_f_a layout
 * and leaves the binding logic to a subclass. Each inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, and supplies DataBindingUtil's
 * default component when the caller passes none. The variables context, view and viewModel are
 * read through getters that return the protected fields, while the abstract setters decide how a
 * new value is stored and rebound.
 */
package misavia.com.api_associates_lib.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel;

public abstract class FragmentTwoFABinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etAadhaarNo;

  @NonNull
  public final CheckBox idCheckbox;

  @NonNull
  public final RecyclerView rvProvider;

  @NonNull
  public final LinearLayout text1;

  @NonNull
  public final TextInputLayout tlAadhaarNo;

  @NonNull
  public final TextView tvConsentText;

  @NonNull
  public final TextView tvProceed;

  @NonNull
  public final TextView tvProceedTxn;

  @NonNull
  public final TextView tvRetailerInfoText;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleInHindi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Changes only through the subclass's setContext; getContext returns the value last stored
   * there, or null before any is stored.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected View mView;

  @Bindable
  protected TwoFAViewModel mViewModel;

  /**
   * The subclass passes its mapped views in exactly this parameter order. _localFieldCount tells
   * the base class how many observed slots to reserve.
   */
  protected FragmentTwoFABinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etAadhaarNo, CheckBox idCheckbox, RecyclerView rvProvider, LinearLayout text1,
      TextInputLayout tlAadhaarNo, TextView tvConsentText, TextView tvProceed, TextView tvProceedTxn,
      TextView tvRetailerInfoText, TextView tvRetry, TextView tvSubTitle, TextView tvSubTitleInHindi,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAadhaarNo = etAadhaarNo;
    this.idCheckbox = idCheckbox;
    this.rvProvider = rvProvider;
    this.text1 = text1;
    this.tlAadhaarNo = tlAadhaarNo;
    this.tvConsentText = tvConsentText;
    this.tvProceed = tvProceed;
    this.tvProceedTxn = tvProceedTxn;
    this.tvRetailerInfoText = tvRetailerInfoText;
    this.tvRetry = tvRetry;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleInHindi = tvSubTitleInHindi;
    this.tvTitle = tvTitle;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable TwoFAViewModel viewModel);

  @Nullable
  public TwoFAViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller adds the view
   * to a parent itself.
   */
  @NonNull
  public static FragmentTwoFABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTwoFABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoFABinding>inflateInternal(inflater, R.layout.fragment_two_f_a, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentTwoFABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTwoFABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTwoFABinding>inflateInternal(inflater, R.layout.fragment_two_f_a, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component.
   */
  public static FragmentTwoFABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoFABinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_two_f_a.
    return (FragmentTwoFABinding)bind(component, view, R.layout.fragment_two_f_a);
  }
}

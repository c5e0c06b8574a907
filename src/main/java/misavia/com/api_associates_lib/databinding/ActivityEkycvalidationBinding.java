/*
 * Declares the view fields and view-model slot for the eKYC validation layout, along with the
 * static ways to obtain an instance. Every inflate overload and bind resolves to
 * R.layout.activity_ekycvalidation, and the forms without a component argument fill in the default
 * binding component. The concrete subclass supplies setViewModel and the refresh logic.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel;
import misavia.com.api_associates_lib.utils.SearchableSpinner;

public abstract class ActivityEkycvalidationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText etAadhaarNo;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final SearchableSpinner spinnerDevice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputLayout tlAadhaarNo;

  @NonNull
  public final TextInputLayout tlOtp;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvResendOtp;

  /**
   * Assigned by subclasses in setViewModel; getViewModel returns it unchanged, so it is null until
   * a view model is set.
   */
  @Bindable
  protected EKYCValidityViewModel mViewModel;

  /**
   * Each view reference is set once here and is final, so the public fields stay valid for the
   * life of the binding.
   */
  protected ActivityEkycvalidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, TextInputEditText etAadhaarNo, TextInputEditText etOtp,
      ImageView imgBack, SearchableSpinner spinnerDevice, TextView title,
      TextInputLayout tlAadhaarNo, TextInputLayout tlOtp, TextView tvMsg, TextView tvResendOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAadhaarNo = etAadhaarNo;
    this.etOtp = etOtp;
    this.imgBack = imgBack;
    this.spinnerDevice = spinnerDevice;
    this.title = title;
    this.tlAadhaarNo = tlAadhaarNo;
    this.tlOtp = tlOtp;
    this.tvMsg = tvMsg;
    this.tvResendOtp = tvResendOtp;
  }

  public abstract void setViewModel(@Nullable EKYCValidityViewModel viewModel);

  @Nullable
  public EKYCValidityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEkycvalidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout parameters, but the new
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEkycvalidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEkycvalidationBinding>inflateInternal(inflater, R.layout.activity_ekycvalidation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEkycvalidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEkycvalidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the returned root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityEkycvalidationBinding>inflateInternal(inflater, R.layout.activity_ekycvalidation, null, false, component);
  }

  public static ActivityEkycvalidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEkycvalidationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an already inflated view; the view must come from
    // activity_ekycvalidation for the cast to succeed.
    return (ActivityEkycvalidationBinding)bind(component, view, R.layout.activity_ekycvalidation);
  }
}

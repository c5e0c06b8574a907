/*
 * Holds typed references to four views of the provider_view layout and declares no bindable
 * variables. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with that layout id, and uses the default component unless one is passed.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

public abstract class ProviderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvProviderErrMsg;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvStatus;

  /**
   * A subclass supplies the four views from its mapped array. _localFieldCount sets how many
   * observed slots the base class reserves.
   */
  protected ProviderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llStatus, TextView tvProviderErrMsg, TextView tvProviderName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStatus = llStatus;
    this.tvProviderErrMsg = tvProviderErrMsg;
    this.tvProviderName = tvProviderName;
    this.tvStatus = tvStatus;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProviderViewBinding>inflateInternal(inflater, R.layout.provider_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, through the default component.
   */
  @NonNull
  public static ProviderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProviderViewBinding>inflateInternal(inflater, R.layout.provider_view, null, false, component);
  }

  public static ProviderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from provider_view.
    return (ProviderViewBinding)bind(component, view, R.layout.provider_view);
  }
}

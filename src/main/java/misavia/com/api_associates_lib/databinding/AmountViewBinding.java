/*
 * Abstract binding for the amount_view layout. It exposes the amount TextView and the llAmount
 * LinearLayout and holds a bindable name string whose setter the subclass supplies. The static
 * inflate and bind overloads call ViewDataBinding helpers with R.layout.amount_view; the ones
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

public abstract class AmountViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout llAmount;

  /**
   * Holds the name variable; getName returns it as stored, and it is null until setName is called.
   */
  @Bindable
  protected String mName;

  protected AmountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, LinearLayout llAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.llAmount = llAmount;
  }

  /**
   * The subclass decides whether setting a new name marks the binding dirty.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static AmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; a null root gives the inflated view no
    // parent layout parameters.
    return ViewDataBinding.<AmountViewBinding>inflateInternal(inflater, R.layout.amount_view, root, attachToRoot, component);
  }

  @NonNull
  public static AmountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AmountViewBinding>inflateInternal(inflater, R.layout.amount_view, null, false, component);
  }

  public static AmountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmountViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AmountViewBinding)bind(component, view, R.layout.amount_view);
  }
}

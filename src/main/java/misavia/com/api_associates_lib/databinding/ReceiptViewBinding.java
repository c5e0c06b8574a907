/*
 * Exposes the container and the two text views of the receipt_view layout, together with the name
 * and value strings. The setters for those strings are abstract, and the getters return whatever
 * the subclass has stored in the fields. The inflate and bind overloads pass the receipt_view id
 * to ViewDataBinding, supply the default component when none is given, and return the resulting
 * binding cast to this type.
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

public abstract class ReceiptViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * Stays null until setName stores a value.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mValue;

  /**
   * The subclass passes the root container followed by the two text views; _localFieldCount sets
   * the number of observed slots.
   */
  protected ReceiptViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLayout, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLayout = llLayout;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ReceiptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptViewBinding>inflateInternal(inflater, R.layout.receipt_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached.
   */
  @NonNull
  public static ReceiptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReceiptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReceiptViewBinding>inflateInternal(inflater, R.layout.receipt_view, null, false, component);
  }

  public static ReceiptViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from receipt_view.
    return (ReceiptViewBinding)bind(component, view, R.layout.receipt_view);
  }
}

/*
 * Abstract binding for the bank_view layout. It gives callers the bankLogo ImageView and the
 * llBank LinearLayout and keeps a bindable name string, read by getName and written by the
 * subclass's setName. The inflate overloads take an optional parent and an attach flag, and bind
 * wraps a view already inflated from bank_view. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

public abstract class BankViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final LinearLayout llBank;

  /**
   * Null until a subclass's setName stores a value; getName returns it unchanged.
   */
  @Bindable
  protected String mName;

  /**
   * Receives both views already located by the subclass, plus the count of observable slots it
   * tracks.
   */
  protected BankViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankLogo, LinearLayout llBank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankLogo = bankLogo;
    this.llBank = llBank;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static BankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BankViewBinding>inflateInternal(inflater, R.layout.bank_view, root, attachToRoot, component);
  }

  @NonNull
  public static BankViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BankViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<BankViewBinding>inflateInternal(inflater, R.layout.bank_view, null, false, component);
  }

  public static BankViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BankViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from bank_view.
    return (BankViewBinding)bind(component, view, R.layout.bank_view);
  }
}

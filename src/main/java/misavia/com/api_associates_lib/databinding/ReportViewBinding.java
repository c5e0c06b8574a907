/*
 * Abstract binding for the report_view row layout. It stores the eight TextViews that a generated
 * subclass hands to its constructor. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with the report_view layout id. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(), so callers normally use those forms.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

/**
 * Binding for report_view, one row of the AePS and Aadhaar Pay report lists. It has no variables;
 * the adapters fill the texts, show tvGetStatus when needed and attach the clicks.
 */
public abstract class ReportViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGetReceipt;

  @NonNull
  public final TextView tvGetStatus;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvTransNo;

  @NonNull
  public final TextView tvTransStatus;

  /**
   * The views arrive in alphabetical field order, not layout order, so a subclass must cast its
   * bindings array slots to match. The _localFieldCount is the number of observable slots;
   * ReportViewBindingImpl passes zero.
   */
  protected ReportViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvCustomerNo, TextView tvDate, TextView tvGetReceipt,
      TextView tvGetStatus, TextView tvMode, TextView tvTransNo, TextView tvTransStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCustomerNo = tvCustomerNo;
    this.tvDate = tvDate;
    this.tvGetReceipt = tvGetReceipt;
    this.tvGetStatus = tvGetStatus;
    this.tvMode = tvMode;
    this.tvTransNo = tvTransNo;
    this.tvTransStatus = tvTransStatus;
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the RecyclerView adds the row.
    return ViewDataBinding.<ReportViewBinding>inflateInternal(inflater, R.layout.report_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, layout parameters declared on the root element
    // are not applied until the view is added to a parent.
    return ViewDataBinding.<ReportViewBinding>inflateInternal(inflater, R.layout.report_view, null, false, component);
  }

  public static ReportViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, rather than inflating a new one, using the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from report_view.
    return (ReportViewBinding)bind(component, view, R.layout.report_view);
  }
}

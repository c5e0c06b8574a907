/*
 * Gives typed access to the nine views of the report_filter_view layout, from the date fields and
 * their icons to the two spinners, and declares no bindable variables. The inflate and bind
 * overloads all pass the report_filter_view id to ViewDataBinding and use DataBindingUtil's
 * default component when none is given. The two-argument inflate creates the view with no parent
 * and leaves it unattached.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

public abstract class ReportFilterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final ImageView imgBtnFromDate;

  @NonNull
  public final ImageView imgBtnToDate;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llSpnReportType;

  @NonNull
  public final Spinner spnReportStatus;

  @NonNull
  public final Spinner spnReportType;

  /**
   * A subclass passes the nine views in this parameter order; _localFieldCount sets the number of
   * observed slots.
   */
  protected ReportFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSearch, EditText etFromDate, EditText etToDate, ImageView imgBtnFromDate,
      ImageView imgBtnToDate, ImageView imgClose, LinearLayout llSpnReportType,
      Spinner spnReportStatus, Spinner spnReportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.imgBtnFromDate = imgBtnFromDate;
    this.imgBtnToDate = imgBtnToDate;
    this.imgClose = imgClose;
    this.llSpnReportType = llSpnReportType;
    this.spnReportStatus = spnReportStatus;
    this.spnReportType = spnReportType;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ReportFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportFilterViewBinding>inflateInternal(inflater, R.layout.report_filter_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReportFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportFilterViewBinding>inflateInternal(inflater, R.layout.report_filter_view, null, false, component);
  }

  public static ReportFilterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from report_filter_view.
    return (ReportFilterViewBinding)bind(component, view, R.layout.report_filter_view);
  }
}

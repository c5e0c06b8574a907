/*
 * Abstract binding for the activity_scanned_barcode layout. It exposes the layout's SurfaceView
 * and offers static factories that either inflate the layout or bind a view that is already
 * inflated. The overloads without a component argument forward to the deprecated ones, using
 * DataBindingUtil.getDefaultComponent().
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

public abstract class ActivityScannedBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final SurfaceView surfaceView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the SurfaceView is
   * supplied by the subclass after it maps the view tree.
   */
  protected ActivityScannedBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surfaceView = surfaceView;
  }

  @NonNull
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true. root may be null, in which case
    // the inflated layout gets no parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScannedBarcodeBinding>inflateInternal(inflater, R.layout.activity_scanned_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScannedBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityScannedBarcodeBinding>inflateInternal(inflater, R.layout.activity_scanned_barcode, null, false, component);
  }

  public static ActivityScannedBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannedBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_scanned_barcode.
    return (ActivityScannedBarcodeBinding)bind(component, view, R.layout.activity_scanned_barcode);
  }
}

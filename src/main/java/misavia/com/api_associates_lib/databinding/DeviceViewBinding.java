package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;

/**
 * Binding for device_view, one row of the device list. It has no variables; DeviceAdapter sets the
 * radio button's text, checked state and click listener itself.
 */
public abstract class DeviceViewBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbDevice;

  protected DeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbDevice = rbDevice;
  }

  @NonNull
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the RecyclerView adds the row.
    return ViewDataBinding.<DeviceViewBinding>inflateInternal(inflater, R.layout.device_view, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceViewBinding>inflateInternal(inflater, R.layout.device_view, null, false, component);
  }

  public static DeviceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from device_view.
    return (DeviceViewBinding)bind(component, view, R.layout.device_view);
  }
}

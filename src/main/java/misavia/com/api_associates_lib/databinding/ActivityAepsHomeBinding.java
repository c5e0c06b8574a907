/*
 * Typed binding for the activity_aeps_home layout. It holds final references to the tab strip,
 * back image, pager, title and device text view, plus bindable view model and handler activity
 * variables. All static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * the base bind with this layout id, using DataBindingUtil.getDefaultComponent() where no
 * component is given. Setters are abstract, leaving dirty tracking and rebinding to a subclass;
 * getters return the protected fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity;
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel;

public abstract class ActivityAepsHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout aepsTabs;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDevice;

  @Bindable
  protected AepsHomeViewModel mViewModel;

  @Bindable
  protected AepsHomeActivity mHandler;

  /**
   * The view arguments come already located in the inflated hierarchy and are assigned once;
   * _localFieldCount sizes the base class's table of observed objects.
   */
  protected ActivityAepsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout aepsTabs, ImageView imgBack, ViewPager2 pager, TextView title, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aepsTabs = aepsTabs;
    this.imgBack = imgBack;
    this.pager = pager;
    this.title = title;
    this.tvDevice = tvDevice;
  }

  /**
   * Going through this setter rather than the field is what lets an implementation mark views
   * dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AepsHomeViewModel viewModel);

  @Nullable
  public AepsHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable AepsHomeActivity handler);

  @Nullable
  public AepsHomeActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAepsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument overload with the default component, so a component
    // installed through DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_aeps_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAepsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; attachToRoot follows LayoutInflater semantics and adds the
    // inflated root to root when true.
    return ViewDataBinding.<ActivityAepsHomeBinding>inflateInternal(inflater, R.layout.activity_aeps_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAepsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_aeps_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAepsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new hierarchy stands alone until the
    // caller places it.
    return ViewDataBinding.<ActivityAepsHomeBinding>inflateInternal(inflater, R.layout.activity_aeps_home, null, false, component);
  }

  public static ActivityAepsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAepsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here to this layout's type.
    return (ActivityAepsHomeBinding)bind(component, view, R.layout.activity_aeps_home);
  }
}

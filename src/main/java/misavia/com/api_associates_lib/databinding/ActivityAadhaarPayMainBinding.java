/*
 * Typed binding for the activity_aadhaar_pay_main layout. It holds final references to the tab
 * strip, back image, pager, title and device text views, plus two bindable variables: the home
 * view model and the handler activity. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with this layout id. Overloads that take no
 * component argument fill in DataBindingUtil.getDefaultComponent(). The variable setters are
 * abstract, so the subclass decides how a new value marks views for rebinding; the getters only
 * read the protected fields.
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
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel;

/**
 * Views are public final fields assigned once in the constructor, so callers reach them directly
 * instead of looking them up by id.
 */
public abstract class ActivityAadhaarPayMainBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout aadhaarPayTabs;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDevice;

  @Bindable
  protected AadhaarPayHomeViewModel mViewModel;

  @Bindable
  protected AadhaarPayHomeActivity mHandler;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the Impl subclass passes 1,
   * one slot for the view model.
   */
  protected ActivityAadhaarPayMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout aadhaarPayTabs, ImageView imgBack, ViewPager2 pager, TextView title,
      TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarPayTabs = aadhaarPayTabs;
    this.imgBack = imgBack;
    this.pager = pager;
    this.title = title;
    this.tvDevice = tvDevice;
  }

  /**
   * Implementations also set dirty bits and request a rebind, so calling this setter is what
   * refreshes the views, not writing mViewModel directly.
   */
  public abstract void setViewModel(@Nullable AadhaarPayHomeViewModel viewModel);

  @Nullable
  public AadhaarPayHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable AadhaarPayHomeActivity handler);

  @Nullable
  public AadhaarPayHomeActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAadhaarPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand for the four-argument overload with the default component, so a component
    // installed through DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_aadhaar_pay_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAadhaarPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here; attachToRoot follows LayoutInflater semantics and adds the
    // inflated root to root when true.
    return ViewDataBinding.<ActivityAadhaarPayMainBinding>inflateInternal(inflater, R.layout.activity_aadhaar_pay_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAadhaarPayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_aadhaar_pay_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAadhaarPayMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new hierarchy stands alone until the
    // caller places it.
    return ViewDataBinding.<ActivityAadhaarPayMainBinding>inflateInternal(inflater, R.layout.activity_aadhaar_pay_main, null, false, component);
  }

  public static ActivityAadhaarPayMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAadhaarPayMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, which is cast here to this layout's type.
    return (ActivityAadhaarPayMainBinding)bind(component, view, R.layout.activity_aadhaar_pay_main);
  }
}

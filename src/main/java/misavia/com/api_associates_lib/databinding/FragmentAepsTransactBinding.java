/*
 * Declares the typed binding for the fragment_aeps_transact layout. It holds a ViewPager2 and a
 * TabLayout, plus three bindable variables: a home activity handler, the transaction fragment and
 * its view model. The inflate methods build the tree from that layout id through ViewDataBinding,
 * and bind wraps a tree already inflated from it. The setters are abstract, so a subclass decides
 * what assigning each variable refreshes; the getters only return the stored value, which is null
 * until set.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity;
import misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactFragment;
import misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModel;

/**
 * The two widget fields are fixed at construction, so the pager and tabs can be referenced
 * directly for as long as the binding lives.
 */
public abstract class FragmentAepsTransactBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 transactPager;

  @NonNull
  public final TabLayout transactTabs;

  @Bindable
  protected AepsHomeActivity mHandler;

  @Bindable
  protected AepsTransactFragment mFragment;

  @Bindable
  protected AepsTransactionViewModel mViewModel;

  protected FragmentAepsTransactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 transactPager, TabLayout transactTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transactPager = transactPager;
    this.transactTabs = transactTabs;
  }

  public abstract void setHandler(@Nullable AepsHomeActivity handler);

  @Nullable
  public AepsHomeActivity getHandler() {
    return mHandler;
  }

  public abstract void setFragment(@Nullable AepsTransactFragment fragment);

  @Nullable
  public AepsTransactFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable AepsTransactionViewModel viewModel);

  @Nullable
  public AepsTransactionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the tree to root only when attachToRoot is true; otherwise root just supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAepsTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAepsTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsTransactBinding>inflateInternal(inflater, R.layout.fragment_aeps_transact, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentAepsTransactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAepsTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAepsTransactBinding>inflateInternal(inflater, R.layout.fragment_aeps_transact, null, false, component);
  }

  public static FragmentAepsTransactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_aeps_transact.
   */
  @Deprecated
  public static FragmentAepsTransactBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAepsTransactBinding)bind(component, view, R.layout.fragment_aeps_transact);
  }
}

/*
 * Declares the abstract binding for the fragment_aadhaar_pay_transact layout. It holds the
 * ViewPager2 and TabLayout views and three bindable variables: a home activity as handler, the
 * transact fragment, and its view model. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, using the default component when
 * none is passed. Subclasses supply the setters that store each variable and schedule a rebind.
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
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactFragment;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactViewModel;

/**
 * The getters read the protected fields, which are written only by the subclass setters.
 */
public abstract class FragmentAadhaarPayTransactBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 transactPager;

    @NonNull
    public final TabLayout transactTabs;

    @Bindable
    protected AadhaarPayHomeActivity mHandler;

    @Bindable
    protected AadhaarPayTransactFragment mFragment;

    @Bindable
    protected AadhaarPayTransactViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers objects in.
     */
    protected FragmentAadhaarPayTransactBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager2 transactPager
            , TabLayout transactTabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.transactPager = transactPager;
        this.transactTabs = transactTabs;
    }

    @NonNull
    public static FragmentAadhaarPayTransactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAadhaarPayTransactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_aadhaar_pay_transact and returns its binding, cast to this type.
        return ViewDataBinding.<FragmentAadhaarPayTransactBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_transact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAadhaarPayTransactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAadhaarPayTransactBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and attachToRoot false, so the inflated view is not attached
        // anywhere.
        return ViewDataBinding.<FragmentAadhaarPayTransactBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_transact, null, false, bindingComponent);
    }

    public static FragmentAadhaarPayTransactBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAadhaarPayTransactBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for view under this layout id and casts it to this type.
        return (FragmentAadhaarPayTransactBinding) bind(bindingComponent, view, R.layout.fragment_aadhaar_pay_transact);
    }

    /**
     * Each subclass setter stores its value and requests a rebind.
     */
    public abstract void setHandler(@Nullable AadhaarPayHomeActivity handler);

    public abstract void setFragment(@Nullable AadhaarPayTransactFragment fragment);

    public abstract void setViewModel(@Nullable AadhaarPayTransactViewModel viewModel);

    @Nullable
    public AadhaarPayHomeActivity getHandler() {
        return mHandler;
    }

    @Nullable
    public AadhaarPayTransactFragment getFragment() {
        return mFragment;
    }

    @Nullable
    public AadhaarPayTransactViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Gives the complaint screen typed access to its views and the static ways to create the binding.
 * All the inflate overloads end in inflateInternal with R.layout.fragment_aadhaar_pay_complaint,
 * and the bind overloads attach to an existing root. Overloads without a component pass
 * DataBindingUtil's default component. The view model lives in mViewModel, which a subclass's
 * setViewModel writes and getViewModel reads back.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint.AadhaarPayComplaintViewModel;
import misavia.com.api_associates_lib.utils.SearchableSpinner;

/**
 * Abstract binding for the Aadhaar Pay complaint screen. It holds the submit button, the bank
 * spinner and the bindable view model; a subclass implements setViewModel.
 */
public abstract class FragmentAadhaarPayComplaintBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final SearchableSpinner spinnerBank;
    @Bindable
    protected AadhaarPayComplaintViewModel mViewModel;

    /**
     * Only stores the views the subclass resolved from the layout; _localFieldCount is how many
     * observables the subclass watches.
     */
    protected FragmentAadhaarPayComplaintBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView btnSubmit, SearchableSpinner spinnerBank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.spinnerBank = spinnerBank;
    }

    public abstract void setViewModel(@Nullable AadhaarPayComplaintViewModel viewModel);

    @Nullable
    public AadhaarPayComplaintViewModel getViewModel() {
        // Null until setViewModel is called, or after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static FragmentAadhaarPayComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this and the four-argument overload give the same
        // result.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAadhaarPayComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAadhaarPayComplaintBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_complaint, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAadhaarPayComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAadhaarPayComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is not attached and gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentAadhaarPayComplaintBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_complaint, null, false, component);
    }

    @NonNull
    public static FragmentAadhaarPayComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAadhaarPayComplaintBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root inflated from fragment_aadhaar_pay_complaint for the cast to
        // hold.
        return (FragmentAadhaarPayComplaintBinding)bind(component, view, R.layout.fragment_aadhaar_pay_complaint);
    }
}

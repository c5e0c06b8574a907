/*
 * Declares the binding type for the fragment_aeps_ui layout. It holds public final references to
 * the layout's views, namely recycler lists, text fields with their input wrappers, checkboxes, a
 * radio group, the bank spinner and the submit button, plus three bindable variables. The setters
 * are abstract, so a concrete subclass stores each value and schedules a rebind, while the getters
 * only return the stored fields. The static inflate and bind methods build a binding for that
 * layout, using DataBindingUtil's default component unless one is passed in.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity;
import misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel;
import misavia.com.api_associates_lib.utils.SearchableSpinner;

public abstract class FragmentAepsUiBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the views the concrete binding
     * located in the layout.
     */
    @NonNull
    public final RecyclerView amountRv;

    @NonNull
    public final RecyclerView bankRv;

    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final CheckBox cbTncAgent;

    @NonNull
    public final CheckBox cbTncCustomer;

    @NonNull
    public final TextInputEditText etAadhaarNo;

    @NonNull
    public final TextInputEditText etAmount;

    @NonNull
    public final TextInputEditText etMobileNo;

    @NonNull
    public final ImageView imgBtnContact;

    @NonNull
    public final ImageView imgBtnScanner;

    @NonNull
    public final RadioGroup miniStmMode;

    @NonNull
    public final RadioButton mode1;

    @NonNull
    public final RadioButton mode2;

    @NonNull
    public final SearchableSpinner spinnerBank;

    @NonNull
    public final TextInputLayout tlAadhaarNo;

    @NonNull
    public final TextInputLayout tlAmount;

    @NonNull
    public final TextInputLayout tlMobileNo;

    @NonNull
    public final TextView tvAmount;

    /**
     * These fields are read through the getters below and written only by a subclass's setters,
     * which also trigger the rebind.
     */
    @Bindable
    protected AepsUiViewModel mViewModel;

    @Bindable
    protected View mView;

    @Bindable
    protected AepsHomeActivity mHandler;

    protected FragmentAepsUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView amountRv, RecyclerView bankRv, TextView btnSubmit,
        CheckBox cbTncAgent, CheckBox cbTncCustomer, TextInputEditText etAadhaarNo,
        TextInputEditText etAmount, TextInputEditText etMobileNo, ImageView imgBtnContact,
        ImageView imgBtnScanner, RadioGroup miniStmMode, RadioButton mode1, RadioButton mode2,
        SearchableSpinner spinnerBank, TextInputLayout tlAadhaarNo, TextInputLayout tlAmount,
        TextInputLayout tlMobileNo, TextView tvAmount) {
        // _localFieldCount tells the base class how many observable slots to reserve for
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountRv = amountRv;
        this.bankRv = bankRv;
        this.btnSubmit = btnSubmit;
        this.cbTncAgent = cbTncAgent;
        this.cbTncCustomer = cbTncCustomer;
        this.etAadhaarNo = etAadhaarNo;
        this.etAmount = etAmount;
        this.etMobileNo = etMobileNo;
        this.imgBtnContact = imgBtnContact;
        this.imgBtnScanner = imgBtnScanner;
        this.miniStmMode = miniStmMode;
        this.mode1 = mode1;
        this.mode2 = mode2;
        this.spinnerBank = spinnerBank;
        this.tlAadhaarNo = tlAadhaarNo;
        this.tlAmount = tlAmount;
        this.tlMobileNo = tlMobileNo;
        this.tvAmount = tvAmount;
    }

    /**
     * Abstract so the concrete binding can flag the change and request a rebind when the variable
     * is set.
     */
    public abstract void setViewModel(@Nullable AepsUiViewModel viewModel);

    @Nullable
    public AepsUiViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable View view);

    @Nullable
    public View getView() {
        return mView;
    }

    public abstract void setHandler(@Nullable AepsHomeActivity handler);

    @Nullable
    public AepsHomeActivity getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentAepsUiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAepsUiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_aeps_ui and returns the binding created for it, cast
        // to this type.
        return ViewDataBinding.<FragmentAepsUiBinding>inflateInternal(inflater, R.layout.fragment_aeps_ui, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAepsUiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAepsUiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null parent and false attachToRoot make the view stand alone until the caller adds it
        // somewhere.
        return ViewDataBinding.<FragmentAepsUiBinding>inflateInternal(inflater, R.layout.fragment_aeps_ui, null, false, component);
    }

    public static FragmentAepsUiBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAepsUiBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base class match the view to fragment_aeps_ui before the result
        // is cast to this type.
        return (FragmentAepsUiBinding)bind(component, view, R.layout.fragment_aeps_ui);
    }
}

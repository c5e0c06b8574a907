/*
 * Declares typed fields for the eKYC layout's six views and its two bindable variables, and offers
 * static factories that inflate or bind that layout. The constructor receives the views already
 * found in the inflated tree and keeps them in final public fields, so callers reach them
 * directly. A concrete subclass supplies setView and setViewModel and performs the view updates.
 * Every factory here returns through ViewDataBinding, which creates the binding for
 * R.layout.fragment_e_k_y_c.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCViewModel;

public abstract class FragmentEKYCBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final TextInputEditText etAadhaarNo;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgBtnScanner;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextInputLayout tlAadhaarNo;

    /**
     * These are the layout's two variables. The getters return whatever the last setter stored,
     * which is null before any setter runs.
     */
    @Bindable
    protected View mView;
    @Bindable
    protected EKYCViewModel mViewModel;

    protected FragmentEKYCBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSubmit,
                                  TextInputEditText etAadhaarNo, ImageView imgBack, ImageView imgBtnScanner, TextView title,
                                  TextInputLayout tlAadhaarNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etAadhaarNo = etAadhaarNo;
        this.imgBack = imgBack;
        this.imgBtnScanner = imgBtnScanner;
        this.title = title;
        this.tlAadhaarNo = tlAadhaarNo;
    }

    public abstract void setView(@Nullable View view);

    public abstract void setViewModel(@Nullable EKYCViewModel viewModel);

    @Nullable
    public EKYCViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * The overloads without a component use DataBindingUtil's default component and delegate to
     * the deprecated overloads that take one.
     */
    @NonNull
    public static FragmentEKYCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEKYCBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object component) {
        return ViewDataBinding.<FragmentEKYCBinding>inflateInternal(inflater, R.layout.fragment_e_k_y_c, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEKYCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEKYCBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return ViewDataBinding.<FragmentEKYCBinding>inflateInternal(inflater, R.layout.fragment_e_k_y_c, null, false, component);
    }

    @NonNull
    public static FragmentEKYCBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEKYCBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_e_k_y_c layout; the result is cast to this type.
        return (FragmentEKYCBinding) bind(component, view, R.layout.fragment_e_k_y_c);
    }
}

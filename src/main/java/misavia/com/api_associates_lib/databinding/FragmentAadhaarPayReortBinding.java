/*
 * Gives the report screen typed fields for its five views and the static ways to build the binding
 * from R.layout.fragment_aadhaar_pay_reort. Every inflate overload ends in inflateInternal, and
 * every bind overload ends in bind with that layout id; both use DataBindingUtil's default
 * component when none is given. The model is kept in mViewModel: a subclass writes it through
 * setViewModel, and getViewModel returns it.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.report.AadhaarPayReportViewModel;

/**
 * Holds the report layout's views: filter icon, empty-state layout and text, report list and
 * selected-date text. There is one bindable AadhaarPayReportViewModel.
 */
public abstract class FragmentAadhaarPayReortBinding extends ViewDataBinding {
    @NonNull
    public final ImageView filter;
    @NonNull
    public final LinearLayout llNoDataView;
    @NonNull
    public final RecyclerView rvReport;
    @NonNull
    public final TextView tvNoDataFound;
    @NonNull
    public final TextView tvSelectedDate;

    @Bindable
    protected AadhaarPayReportViewModel mViewModel;

    /**
     * Only stores the five views a subclass has already resolved from the layout; none are checked
     * for null here.
     */
    protected FragmentAadhaarPayReortBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView filter,
                                    LinearLayout llNoDataView, RecyclerView rvReport, TextView tvNoDataFound,
                                    TextView tvSelectedDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filter = filter;
        this.llNoDataView = llNoDataView;
        this.rvReport = rvReport;
        this.tvNoDataFound = tvNoDataFound;
        this.tvSelectedDate = tvSelectedDate;
    }

    /**
     * Left to a subclass, which is where mViewModel gets written.
     */
    public abstract void setViewModel(@Nullable AadhaarPayReportViewModel viewModel);

    @Nullable
    public AadhaarPayReportViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAadhaarPayReortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so this gives the same result as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAadhaarPayReortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return ViewDataBinding.<FragmentAadhaarPayReortBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_reort, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAadhaarPayReortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAadhaarPayReortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is neither attached nor sized by a container's layout
        // parameters.
        return ViewDataBinding.<FragmentAadhaarPayReortBinding>inflateInternal(inflater, R.layout.fragment_aadhaar_pay_reort, null, false, component);
    }

    @NonNull
    public static FragmentAadhaarPayReortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAadhaarPayReortBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_aadhaar_pay_reort; the cast holds because the
        // binding is looked up by that layout id.
        return (FragmentAadhaarPayReortBinding) bind(component, view, R.layout.fragment_aadhaar_pay_reort);
    }
}

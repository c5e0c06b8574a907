/*
 * Holds the FAQ layout's RecyclerView and no-data TextView plus a bindable FaqViewModel, and
 * provides static factories that inflate R.layout.fragment_faq or bind an existing view to it. A
 * concrete subclass implements setViewModel and performs the view updates; this class only stores
 * and exposes references.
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
import androidx.recyclerview.widget.RecyclerView;

import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.faq.FaqViewModel;

public abstract class FragmentFaqBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvNoDataFound;

    /**
     * Written by the subclass's setViewModel and returned as stored by getViewModel; it is null
     * until first set.
     */
    @Bindable
    protected FaqViewModel mViewModel;

    protected FragmentFaqBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                                 TextView tvNoDataFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvNoDataFound = tvNoDataFound;
    }

    public abstract void setViewModel(@Nullable FaqViewModel viewModel);

    @Nullable
    public FaqViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These overloads use DataBindingUtil's default component and delegate to the deprecated
     * overloads that take one.
     */
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object component) {
        return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is not attached anywhere.
        return ViewDataBinding.<FragmentFaqBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFaqBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_faq layout; the result is cast to this type.
        return (FragmentFaqBinding) bind(component, view, R.layout.fragment_faq);
    }
}

/*
 * Binds the FAQ layout to a FaqViewModel. It shows the view model's data list in the RecyclerView,
 * or a no-data message instead when the list is empty. setViewModel and whole-object change
 * notifications mark bit 0x1, and invalidateAll marks 0x2. executeBindings reads and clears the
 * flags under the instance lock, then refreshes the adapter and both visibilities. No click
 * listeners are wired here.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.aeps.data.TitleAndLink;
import misavia.com.api_associates_lib.aeps.ui.service.faq.FaqViewModel;
import misavia.com.api_associates_lib.aeps.ui.service.faq.FaqViewModelKt;

public class FragmentFaqBindingImpl extends FragmentFaqBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, matching the casts in the private constructor: 0 root
        // RelativeLayout, 1 RecyclerView, 2 no-data TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvNoDataFound.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FaqViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FaqViewModel viewModel) {
        // Observing the view model as local field 0 lets a BR._all notification reach
        // onFieldChange and schedule a rebind; other property ids are ignored there.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FaqViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FaqViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock, so a change raised during the
            // update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int recyclerViewVisibility = 0;
        int tvNoDataFoundVisibility = 0;
        ArrayList<TitleAndLink> viewModelDataList = null;
        FaqViewModel viewModel = mViewModel;
        boolean viewModelDataListIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataList
                        viewModelDataList = viewModel.getDataList();
                    }


                    // A null view model or a null list leaves isEmpty false, so the list stays
                    // visible and the message stays hidden.
                    if (viewModelDataList != null) {
                        // read viewModel.dataList.isEmpty()
                        viewModelDataListIsEmpty = viewModelDataList.isEmpty();
                    }
                // These bits are set only in the local copy, to record which side of the isEmpty
                // test was taken.
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelDataListIsEmpty) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.dataList.isEmpty() ? View.GONE : View.VISIBLE
                    recyclerViewVisibility = ((viewModelDataListIsEmpty) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.dataList.isEmpty() ? View.VISIBLE : View.GONE
                    tvNoDataFoundVisibility = ((viewModelDataListIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Either trigger, 0x1 or 0x2, passes the current view model, possibly null, to
                // setAdapter before the visibilities are applied.
                FaqViewModelKt.setAdapter(this.recyclerView, viewModel);
                // Example: an empty list gives RecyclerView GONE and message VISIBLE; a list of
                // three items gives RecyclerView VISIBLE and message GONE.
                this.recyclerView.setVisibility(recyclerViewVisibility);
                this.tvNoDataFound.setVisibility(tvNoDataFoundVisibility);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): !viewModel.dataList.isEmpty()
        flag 3 (0x8L): viewModel.dataList.isEmpty()
        flag 4 (0x10L): !viewModel.dataList.isEmpty()
        flag 5 (0x20L): viewModel.dataList.isEmpty()
    flag mapping end*/
}

/*
 * Binds the Aadhaar Pay report layout to an AadhaarPayReportViewModel: a date text view, a filter
 * image, a report RecyclerView, and a no-data container with its label. Setting the view model, or
 * a property change reported by it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, and refreshes only the views
 * whose bits are set. Text typed into tvSelectedDate flows back to the view model through an
 * inverse listener. A click on filter goes through mCallback20 and _internalCallbackOnClick to
 * onClickFilter.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.report.AadhaarPayReportViewModel;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.report.AadhaarPayReportViewModelKt;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the click wrapper built in the constructor, with
 * source id 1, calls back into _internalCallbackOnClick.
 */
public class FragmentAadhaarPayReortBindingImpl extends FragmentAadhaarPayReortBinding
        implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views, so every one of the 6 slots given to mapBindings
     * is filled from the layout's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout taken from slot 0.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and attached to filter only when the full-invalidation bit
     * 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // Writes text typed into tvSelectedDate back to viewModel.selectedDate
    private androidx.databinding.InverseBindingListener tvSelectedDateandroidTextAttrChanged =
            new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {

                    // Reads the view's current text as a String at the moment it changes.
                    String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvSelectedDate);

                    // Reads mViewModel once, so the null check and the setter call act on the same
                    // instance.
                    AadhaarPayReportViewModel viewModel = mViewModel;

                    // When no view model is bound, the typed text is dropped.
                    if (viewModel != null) {
                        viewModel.setSelectedDate(callbackArg_0);
                    }
                }
            };
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * any bind runs.
     */
    private long mDirtyFlags = -1;

    public FragmentAadhaarPayReortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 6 views from root, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAadhaarPayReortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags used to locate bound views, now that the views are mapped into fields.
        this.filter.setTag(null);
        this.llNoDataView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvReport.setTag(null);
        this.tvNoDataFound.setTag(null);
        this.tvSelectedDate.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one, so _internalCallbackOnClick never needs to check it.
        mCallback20 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks 0xb and 0xd in executeBindings, so a full invalidation
            // also refreshes the date text and the report views, besides attaching listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only bits 0x1 to 0x8 ever reach mDirtyFlags. The branch bits are set only on
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false so the caller learns the layout has no such
        // variable; a wrong type for viewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AadhaarPayReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AadhaarPayReportViewModel ViewModel) {
        // Registers the new view model in slot 0, so its property changes arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 falls inside both 0xb and 0xd, so a new view model refreshes the date text and
            // the report views but does not re-attach listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed object.
                return onChangeViewModel((AadhaarPayReportViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AadhaarPayReportViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed, so the whole view model bit 0x1 is set.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.selectedDate) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.reportData) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Unknown properties return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AadhaarPayReportViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedDate = null;
        int viewModelReportDataReportDetailsListSizeGt0ViewVISIBLEViewGONE = 0;
        java.util.ArrayList<misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReportDetails> viewModelReportDataReportDetailsList = null;
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReportData viewModelReportData = null;
        boolean viewModelReportDataReportDetailsListSizeGt0 = false;
        int viewModelReportDataReportDetailsListSizeGt0ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.selectedDate
                if (viewModel != null) {
                    viewModelSelectedDate = viewModel.getSelectedDate();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.reportData
                if (viewModel != null) {
                    viewModelReportData = viewModel.getReportData();
                }

                // A null reportData leaves the list null, which the size test below counts as
                // empty.
                if (viewModelReportData != null) {
                    // read viewModel.reportData.reportDetailsList
                    viewModelReportDataReportDetailsList = viewModelReportData.getReportDetailsList();
                }


                // read viewModel.reportData.reportDetailsList.size() > 0
                viewModelReportDataReportDetailsListSizeGt0 = (viewModelReportDataReportDetailsList != null ? viewModelReportDataReportDetailsList.size() : 0) > 0;
                // Records which branch was taken in bits 0x10 to 0x80 of the local copy only.
                // These bits never reach mDirtyFlags.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelReportDataReportDetailsListSizeGt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.reportData.reportDetailsList.size() > 0 ? View.VISIBLE: View.GONE
                viewModelReportDataReportDetailsListSizeGt0ViewVISIBLEViewGONE = (viewModelReportDataReportDetailsListSizeGt0) ? View.VISIBLE : View.GONE;
                // read viewModel.reportData.reportDetailsList.size() > 0 ? View.GONE: View.VISIBLE
                viewModelReportDataReportDetailsListSizeGt0ViewGONEViewVISIBLE = (viewModelReportDataReportDetailsListSizeGt0) ? View.GONE : View.VISIBLE;
            }
        }

        // Listeners are attached only on a full invalidation, such as the one the constructor
        // triggers, and not on ordinary property changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.filter.setOnClickListener(mCallback20);
            // Only the inverse listener is set; the before, on and after text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvSelectedDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                    tvSelectedDateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Non-empty list: rvReport is VISIBLE, and llNoDataView and tvNoDataFound are GONE.
            // With no view model or an empty list, the reverse holds.
            this.llNoDataView.setVisibility(viewModelReportDataReportDetailsListSizeGt0ViewGONEViewVISIBLE);
            this.rvReport.setVisibility(viewModelReportDataReportDetailsListSizeGt0ViewVISIBLEViewGONE);
            // Receives the view model and the list even when either is null.
            AadhaarPayReportViewModelKt.setAdapter(this.rvReport, viewModel, viewModelReportDataReportDetailsList);
            this.tvNoDataFound.setVisibility(viewModelReportDataReportDetailsListSizeGt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so a value just written back by the inverse listener does not set off another write.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedDate, viewModelSelectedDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the view model at click time; with none bound, the click is ignored.
        AadhaarPayReportViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Passes the clicked view to the view model.
            viewModel.onClickFilter(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectedDate
        flag 2 (0x4L): viewModel.reportData
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.reportData.reportDetailsList.size() > 0
    flag mapping end*/
}

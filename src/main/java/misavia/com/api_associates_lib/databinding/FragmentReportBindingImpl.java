/*
 * Keeps the report screen's views in step with a ReportViewModel: the date text, the filter
 * button, the report list and the no-data views. setViewModel registers the model as observed slot
 * 0, and onFieldChange turns the model's property notices into bits in mDirtyFlags.
 * executeBindings takes and clears those bits under a lock, then updates only the views each bit
 * covers. Edits to the date text flow back into the model through an inverse listener, and clicks
 * on the filter view reach the model's onClickFilter through one callback. Every read and write of
 * the flags holds the lock on this object.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.aeps.data.ReportData;
import misavia.com.api_associates_lib.aeps.data.ReportDetails;
import misavia.com.api_associates_lib.aeps.ui.service.report.ReportViewModel;
import misavia.com.api_associates_lib.aeps.ui.service.report.ReportViewModelKt;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the single click callback built in the constructor
 * reports back to _internalCallbackOnClick.
 */
public class FragmentReportBindingImpl extends FragmentReportBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, mapBindings finds all six views through
        // their tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Runs when the text of tvSelectedDate changes, reads the text back and passes it to
     * setSelectedDate; with no model set, the edit is dropped. It is attached only in a pass where
     * bit 0x8 is set.
     */
    private InverseBindingListener tvSelectedDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedDate
            //         is viewModel.setSelectedDate((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvSelectedDate);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            ReportViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setSelectedDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The one click listener, with source id 1, that the filter view uses for the life of the
     * binding.
     */
    @Nullable
    private final View.OnClickListener mCallback38;
    /**
     * Starts with every bit set, so the binding is pending even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: slot 0 holds the root layout, and slots 1 to 5 hold the views
        // handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot that setViewModel fills with
        // the model.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // The tags are cleared once the views have been mapped into the bindings array.
        this.filter.setTag(null);
        this.llNoDataView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvReport.setTag(null);
        this.tvNoDataFound.setTag(null);
        this.tvSelectedDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but both masks in executeBindings (0xb and 0xd) include it.
                // A full invalidation therefore rereads the date and the report data and also
                // attaches the click and text listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        // Moves observation to the new model in slot 0, so property changes from the old model
        // stop reaching onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both 0xb and 0xd, so a new model refreshes the date text and the
            // list views together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; a change from any other slot is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReportViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits: any property (BR._all) sets 0x1, selectedDate
     * sets 0x2 and reportData sets 0x4. Returning true asks the base class for a rebind; other
     * property ids are ignored.
     */
    private boolean onChangeViewModel(ReportViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectedDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.reportData) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetSelectedDate = null;
        ReportData viewModelReportData = null;
        ArrayList<ReportDetails> viewModelReportDataReportDetailsList = null;
        boolean hasReportDetails = false;
        int noDataVisibility = 0;
        int reportListVisibility = 0;
        ReportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Example: after only a selectedDate change, dirtyFlags is 0x2. Then 0x2 & 0xb is
            // nonzero and 0x2 & 0xd is zero, so only the date text is reread and set.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedDate
                    viewModelGetSelectedDate = viewModel.getSelectedDate();
                }
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.reportData
                    viewModelReportData = viewModel.getReportData();
                }
                if (viewModelReportData != null) {
                    viewModelReportDataReportDetailsList = viewModelReportData.getReportDetailsList();
                }
                // A null model, null report data or null list each counts as zero entries, so
                // hasReportDetails is false and the no-data views are shown.
                hasReportDetails = (viewModelReportDataReportDetailsList != null ? viewModelReportDataReportDetailsList.size() : 0) > 0;
                if (hasReportDetails) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                // the "no data" views are shown only when the list is empty, the list only otherwise
                noDataVisibility = hasReportDetails ? View.GONE : View.VISIBLE;
                reportListVisibility = hasReportDetails ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only on a full invalidation; later partial passes leave
            // them in place.
            this.filter.setOnClickListener(mCallback38);
            TextViewBindingAdapter.setTextWatcher(this.tvSelectedDate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvSelectedDateandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.llNoDataView.setVisibility(noDataVisibility);
            this.rvReport.setVisibility(reportListVisibility);
            // The list, which may be null, goes with the model to ReportViewModelKt.setAdapter on
            // every pass that touches the report data.
            ReportViewModelKt.setAdapter(this.rvReport, viewModel, viewModelReportDataReportDetailsList);
            this.tvNoDataFound.setVisibility(noDataVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.tvSelectedDate, viewModelGetSelectedDate);
        }
    }

    /**
     * sourceId is not checked because only one callback (id 1) exists. The model is copied to a
     * local first, and with no model the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ReportViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickFilter(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectedDate
        flag 2 (0x4L): viewModel.reportData
        flag 3 (0x8L): null
        flag 4 (0x10L): report list empty
        flag 5 (0x20L): report list not empty
        flag 6 (0x40L): report list empty
        flag 7 (0x80L): report list not empty
    flag mapping end*/
}

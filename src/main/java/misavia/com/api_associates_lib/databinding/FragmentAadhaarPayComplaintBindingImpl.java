/*
 * Keeps the complaint layout in step with its view model through two dirty bits: 0x1 marks a new
 * or changed model, 0x2 marks the first full pass. setViewModel and onChangeViewModel raise 0x1,
 * and invalidateAll sets 0x2. executeBindings reads and clears both, then reinstalls the spinner
 * adapter, and on the full pass only it also sets the submit listener. A submit tap goes through
 * mCallback39 to _internalCallbackOnClick, which hands the tapped view and the spinner to the
 * model.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint.AadhaarPayComplaintViewModel;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint.AadhaarPayComplaintViewModelKt;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;
import misavia.com.api_associates_lib.utils.SearchableSpinner;

/**
 * Binds the Aadhaar Pay complaint layout to an AadhaarPayComplaintViewModel. The spinner gets its
 * adapter from the model, and the submit button forwards clicks to the model through callback id 1.
 */
public class FragmentAadhaarPayComplaintBindingImpl extends FragmentAadhaarPayComplaintBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback39;

    public FragmentAadhaarPayComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, spinnerBank at 1 and btnSubmit at 2, as the casts below read
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAadhaarPayComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the view model that updateRegistration watches.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (SearchableSpinner) bindings[1]
            );
        this.btnSubmit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerBank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but executeBindings tests 0x3 for the adapter, so a full pass
                // both rebuilds the spinner and sets the click listener.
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
            setViewModel((AadhaarPayComplaintViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AadhaarPayComplaintViewModel viewModel) {
        // Registers the model as local field 0 so its property changes reach onFieldChange; a null
        // model drops the watch.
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
                return onChangeViewModel((AadhaarPayComplaintViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AadhaarPayComplaintViewModel viewModel, int fieldId) {
        // Only a BR._all change marks the model dirty and any other property id is ignored, so the
        // model must notify BR._all to refresh the spinner.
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
            // Flags are copied and cleared under the lock, so a change that arrives during binding
            // queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AadhaarPayComplaintViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs with a null model, for example before setViewModel, and the adapter
            // function then receives null.
            AadhaarPayComplaintViewModelKt.setAdapter(this.spinnerBank, viewModel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback39);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        AadhaarPayComplaintViewModel viewModel = mViewModel;

        // True when a model is set; a tap before setViewModel, or after it is set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSubmit(callbackArg_0, spinnerBank);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

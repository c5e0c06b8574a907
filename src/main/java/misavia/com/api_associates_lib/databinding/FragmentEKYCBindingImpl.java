/*
 * Drives the eKYC screen from an EKYCViewModel. It shows the Aadhaar number in a text field and
 * writes edits back into the view model, toggles the back and scanner icons, and routes three
 * clicks to the view model. State flows through mDirtyFlags: setViewModel marks 0x1, an aadhaarNo
 * notification marks 0x4 and invalidateAll marks 0x8. executeBindings later reads and clears these
 * bits to decide which views to refresh. setView only stores its value and schedules nothing.
 * Clicks on the back icon, scanner icon and submit button reach _internalCallbackOnClick with ids
 * 1, 2 and 3.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.data.MasterTabData;
import misavia.com.api_associates_lib.aeps.data.Transaction;
import misavia.com.api_associates_lib.aeps.data.ValidateRequest;
import misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCViewModel;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;
import misavia.com.api_associates_lib.utils.network.CommonValidation;

public class FragmentEKYCBindingImpl extends FragmentEKYCBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // title and tlAadhaarNo are located by id and placed in slots 5 and 6, after the tagged
        // slots 0 to 4, which is why mapBindings is sized 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tlAadhaarNo, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;
    // writes the edited text back to viewModel.aadhaarNo
    private InverseBindingListener etAadhaarNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called through the watcher that executeBindings installs on a full invalidate; if no
            // view model is set, the typed text is dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAadhaarNo);
            boolean viewModelJavaLangObjectNull = false;
            EKYCViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setAadhaarNo(callbackArg_0);
            }
        }
    };

    public FragmentEKYCBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEKYCBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match these casts: 1 back icon, 2 Aadhaar field, 3 scanner icon, 4
        // submit button, 5 title, 6 text layout.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextInputEditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.etAadhaarNo.setTag(null);
        this.imgBack.setTag(null);
        this.imgBtnScanner.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 2);
        // Each listener carries the id that _internalCallbackOnClick switches on: 1 back, 2
        // scanner, 3 submit.
        mCallback14 = new OnClickListener(this, 3);
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value. 0x8 falls inside both masks 0xd and 0x9, so
                // a full invalidate recomputes the text, the visibilities and the listeners.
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
        if (BR.view == variableId) {
            setView((View) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((EKYCViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setView(@Nullable View view) {
        // Only stores the view; no flag is set and no rebind is requested.
        this.mView = view;
    }

    @Override
    public void setViewModel(@Nullable EKYCViewModel viewModel) {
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
                return onChangeViewModel((EKYCViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EKYCViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.aadhaarNo) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAadhaarNo = null;
        int imgBtnScannerVisibility = 0;
        EKYCViewModel viewModel = mViewModel;
        int imgBackVisibility = 0;
        MasterTabData viewModelValidateRequestDataMasterTabData = null;
        boolean isEkycMandatory = false;
        Transaction transaction = null;
        ValidateRequest viewModelValidateRequestData = null;
        CommonValidation transactionCommonValidation = null;
        boolean transactionCommonValidationQrScannerRequired = false;

        // Mask 0xd covers view model (0x1), aadhaarNo (0x4) and full invalidate (0x8); any of them
        // requires the Aadhaar text to be read again.
        if ((dirtyFlags & 0xdL) != 0) {


            // Mask 0x9 leaves out aadhaarNo, so visibilities are recomputed only when the whole
            // view model changes or all bindings are invalidated.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ekycMandatory
                        isEkycMandatory = viewModel.isEkycMandatory();
                        // read viewModel.validateRequestData
                        viewModelValidateRequestData = viewModel.getValidateRequestData();
                    }
                // The 0x40/0x80 and 0x10/0x20 bits are set only in the local copy, to record which
                // side of each condition was taken.
                if((dirtyFlags & 0x9L) != 0) {
                    if(isEkycMandatory) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // Each step of validateRequestData.masterTabData.transaction.commonValidation is
                // null-checked; a null anywhere leaves qrScannerRequired false and the scanner
                // icon GONE.
                if (viewModelValidateRequestData != null) {
                    // read viewModel.validateRequestData.masterTabData
                    viewModelValidateRequestDataMasterTabData = viewModelValidateRequestData.getMasterTabData();
                }


                if (viewModelValidateRequestDataMasterTabData != null) {
                    // read viewModel.validateRequestData.masterTabData.transaction
                    transaction = viewModelValidateRequestDataMasterTabData.getTransaction();
                }


                if (transaction != null) {
                    // read viewModel.validateRequestData.masterTabData.transaction.commonValidation
                    transactionCommonValidation = transaction.getCommonValidation();
                }


                if (transactionCommonValidation != null) {
                    // read viewModel.validateRequestData.masterTabData.transaction.commonValidation.qrScannerRequired
                    transactionCommonValidationQrScannerRequired = transactionCommonValidation.isQrScannerRequired();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(transactionCommonValidationQrScannerRequired) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read isEkycMandatory ? View.GONE : View.VISIBLE
                    imgBackVisibility = ((isEkycMandatory) ? (View.GONE) : (View.VISIBLE));
                    // read qrScannerRequired ? View.VISIBLE : View.GONE
                    imgBtnScannerVisibility = ((transactionCommonValidationQrScannerRequired) ? (View.VISIBLE) : (View.GONE));
            }

                if (viewModel != null) {
                    // read viewModel.aadhaarNo
                    viewModelAadhaarNo = viewModel.getAadhaarNo();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Example: with ekycMandatory true and qrScannerRequired false, both icons are
                // GONE. With a null view model both flags stay false, so the back icon is VISIBLE
                // and the scanner icon is GONE.
                imgBack.setVisibility(imgBackVisibility);
                imgBtnScanner.setVisibility(imgBtnScannerVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the text watcher are attached only on a full invalidate (0x8), since
            // they do not depend on view model data.
            this.btnSubmit.setOnClickListener(mCallback14);
            TextViewBindingAdapter.setTextWatcher(this.etAadhaarNo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etAadhaarNoandroidTextAttrChanged);
            this.imgBack.setOnClickListener(mCallback12);
            this.imgBtnScanner.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for any of 0x1, 0x4 or 0x8; a null view model yields null text.
            TextViewBindingAdapter.setText(this.etAadhaarNo, viewModelAadhaarNo);
        }
    }

    /**
     * The view model is read once into a local, so a concurrent setViewModel cannot swap it
     * between the null check and the call. With no view model, every click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onClose()
        boolean viewModelJavaLangObjectNull = false;
        EKYCViewModel viewModel = mViewModel;
        // viewModel.scanAadhaar(view)
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.onProceed(view, etAadhaarNo)
        boolean viewModelJavaLangObjectNull2 = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.scanAadhaar(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.onProceed(callbackArg_0, etAadhaarNo);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClose();
                }
                break;
            }
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8 before the first
     * bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): viewModel.aadhaarNo
        flag 3 (0x8L): null
        flag 4 (0x10L): !qrScannerRequired
        flag 5 (0x20L): qrScannerRequired
        flag 6 (0x40L): !viewModel.ekycMandatory
        flag 7 (0x80L): viewModel.ekycMandatory
    flag mapping end*/
}

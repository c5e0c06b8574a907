/*
 * Keeps the eKYC validation screen in step with an EKYCValidityViewModel. The Aadhaar number and
 * OTP fields are two-way bound, while the message text, the back image's visibility and the device
 * spinner's adapter follow the view model's send-OTP data and its eKYC-mandatory flag. Changes set
 * bits in mDirtyFlags: 0x1 for the view model, 0x2 for aadhaarNo, 0x4 for otp and 0x8 for a full
 * invalidation. executeBindings snapshots and clears those bits under the lock, then touches only
 * the views whose bits are set. Three click wrappers with ids 1 to 3 send taps on the back image,
 * the resend label and the submit button into _internalCallbackOnClick.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;

public class ActivityEkycvalidationBindingImpl extends ActivityEkycvalidationBinding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.tlAadhaarNo, 9);
        sViewsWithIds.put(R.id.tlOtp, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Wrapper with source id 3, used for btnSubmit; mCallback2 (id 2) serves tvResendOtp and
     * mCallback1 (id 1) serves imgBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAadhaarNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.aadhaarNo
            //         is viewModel.setAadhaarNo((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAadhaarNo);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAadhaarNo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back for etOtp. The value stored here is what the next executeBindings reads back
     * under the 0xd mask.
     */
    private androidx.databinding.InverseBindingListener etOtpandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otp
            //         is viewModel.setOtp((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOtp);
            // localize variables for thread safety
            boolean viewModelJavaLangObjectNull = false;
            misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOtp(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEkycvalidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 7 hold the tagged views, and slots 8 to 10 hold the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEkycvalidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (misavia.com.api_associates_lib.utils.SearchableSpinner) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.etAadhaarNo.setTag(null);
        this.etOtp.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerDevice.setTag(null);
        this.tvMsg.setTag(null);
        this.tvResendOtp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 3);
        mCallback1 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 1);
        // Must follow creation of the three click wrappers, because the 0x8 pass it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask checked in executeBindings (0xf, 0xb, 0x9, 0xd
                // and 0x8), so the next pass refreshes everything.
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
        // Only viewModel belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel ViewModel) {
        // Re-points observer slot 0 to the new view model, so its property notices reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a whole-object notice to 0x1, aadhaarNo to 0x2 and otp to 0x4; anything else returns
     * false and causes no rebind. The send-OTP data and the mandatory flag are read only under 0x1
     * or 0x8, so a notice for either of them alone does not refresh the screen.
     */
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.aadhaarNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.otp) {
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
            // Clearing the flags while still holding the lock means updates arriving during this
            // pass set new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOtp = null;
        java.lang.String viewModelSendOtpBcMobileNumber = null;
        misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel viewModel = mViewModel;
        java.lang.String viewModelAadhaarNo = null;
        misavia.com.api_associates_lib.aeps.data.SendOTP viewModelSendOtp = null;
        boolean viewModelEkycMandatory = false;
        int viewModelEkycMandatoryViewGONEViewVISIBLE = 0;
        java.lang.String stringFormatTvMsgGetResourcesGetStringRStringSend_otp_msgViewModelSendOtpBcMobileNumber = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1, 0x2 and 0x8, so the Aadhaar text is re-read for a new view model, its
            // own notice or a full invalidation, but not for an OTP change.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.aadhaarNo
                    viewModelAadhaarNo = viewModel.getAadhaarNo();
                }
            }
            // 0x9 is only 0x1 and 0x8, so these values are read only for a new or wholly changed
            // view model, or on a full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sendOtp
                    viewModelSendOtp = viewModel.getSendOtp();
                    // read viewModel.isEkycMandatory()
                    viewModelEkycMandatory = viewModel.isEkycMandatory();
                }
                // Bit 0x20 marks the mandatory branch and 0x10 the optional one; a null view model
                // leaves the flag false and takes 0x10.
                if(viewModelEkycMandatory) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // With no send-OTP data the number stays null and is still passed to
                // String.format, so the message is built from the resource with a null argument.
                if (viewModelSendOtp != null) {
                    // read viewModel.sendOtp.getBcMobileNumber()
                    viewModelSendOtpBcMobileNumber = viewModelSendOtp.getBcMobileNumber();
                }


                // read viewModel.isEkycMandatory() ? View.GONE : View.VISIBLE
                viewModelEkycMandatoryViewGONEViewVISIBLE = ((viewModelEkycMandatory) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read String.format(tvMsg.getResources().getString(R.string.send_otp_msg), viewModel.sendOtp.bcMobileNumber)
                stringFormatTvMsgGetResourcesGetStringRStringSend_otp_msgViewModelSendOtpBcMobileNumber = java.lang.String.format(tvMsg.getResources().getString(R.string.send_otp_msg), viewModelSendOtpBcMobileNumber);
            }
            // 0xd is 0x1, 0x4 and 0x8, the OTP counterpart of the Aadhaar mask.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.otp
                    viewModelOtp = viewModel.getOtp();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Click listeners and text watchers are attached only on a full invalidation, since
            // they depend on no bound value.
            this.btnSubmit.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAadhaarNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAadhaarNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOtp, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOtpandroidTextAttrChanged);
            this.imgBack.setOnClickListener(mCallback1);
            this.tvResendOtp.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAadhaarNo, viewModelAadhaarNo);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOtp, viewModelOtp);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // When eKYC is mandatory the back image is GONE, so onClose cannot be reached through
            // it; otherwise the image is VISIBLE.
            this.imgBack.setVisibility(viewModelEkycMandatoryViewGONEViewVISIBLE);
            // Sets the spinner's adapter on each 0x9 pass; the view model handed over may be null.
            misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModelKt.setAdapter(this.spinnerDevice, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, stringFormatTvMsgGetResourcesGetStringRStringSend_otp_msgViewModelSendOtpBcMobileNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCValidityViewModel viewModel = mViewModel;


        switch(sourceId) {
            // Source 2 is tvResendOtp; the tapped view is passed to resendOtp, and taps are
            // ignored while no view model is set.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.resendOtp(callbackArg_0)
                    viewModel.resendOtp(callbackArg_0);
                }
                break;
            }
            // Source 3 is btnSubmit; onProceed receives spinnerDevice along with the tapped view.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.onProceed(callbackArg_0,spinnerDevice)
                    viewModel.onProceed(callbackArg_0, spinnerDevice);
                }
                break;
            }
            // Source 1 is imgBack; onClose takes no arguments, so the tapped view goes unused.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.onClose()
                    viewModel.onClose();
                }
                break;
            }
        }
    }
}

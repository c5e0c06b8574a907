/*
 * Keeps the Aadhaar Pay receipt screen in step with an AadhaarPayReceiptViewModel. The constructor
 * collects 14 views from the inflated layout, clears their lookup tags and calls invalidateAll.
 * setViewModel registers the model as observed field 0 and marks it dirty; executeBindings later
 * reads the model and writes texts, colours, visibilities and list data into the views.
 * mDirtyFlags is the shared state: bit 0x1 means the model changed, 0x2 means a full refresh, and
 * higher bits are set only inside executeBindings to choose which branch values to compute.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReceiptData;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;

/**
 * Implements the stub listener interface so each OnClickListener built in the constructor calls
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityReceipt2BindingImpl extends ActivityReceipt2Binding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag: title goes to slot 12 and lvTxnStatus to slot 13,
        // the last two of the 14 slots passed to mapBindings. Neither is used by any binding
        // expression below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.lvTxnStatus, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 2 to 5 are image views without ids that only receive click listeners: slot 2 calls
     * onDownloadClick, 3 onPrint, 4 onShareReceipt and 5 onBackClick, through source ids 2 to 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public ActivityReceipt2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityReceipt2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 11 is btnComplete2FA, 10 btnNewTransaction, 9
        // btnRepeatTransaction, 1 imgBack, 8 rvBcInfo, 7 rvTransInfo, 6 tvTxnStatus and 0 the root
        // LinearLayout. The 1 is the number of observed fields, matching the single registration
        // slot used in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags mapBindings used to find these views; title and lvTxnStatus were found
        // by id, so their tags are left alone.
        this.btnComplete2FA.setTag(null);
        this.btnNewTransaction.setTag(null);
        this.btnRepeatTransaction.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvBcInfo.setTag(null);
        this.rvTransInfo.setTag(null);
        this.tvTxnStatus.setTag(null);
        // Stores this binding on the root view so the library can later return the same instance
        // for that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 7);
        // Each stub's second argument is the source id it passes back on a click; the field suffix
        // is 20 plus that id, so mCallback27 carries 7.
        mCallback23 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 8);
        mCallback24 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 5);
        mCallback21 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 6);
        mCallback22 = new OnClickListener(this, 2);
        // Schedules the first full pass, which fills every view and attaches all eight listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, replacing the all-ones starting value of mDirtyFlags; 0x2
     * passes both the 0x3 test and the 0x2 test in executeBindings, so every value and every
     * listener is bound again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which zeroes the field; this layout
     * includes no other bindings to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id so the caller knows it was
     * ignored; a value of another type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves observation to the new model under local field id 0, the id
     * onFieldChange switches on. Bit 0x1 recomputes the values but does not reattach listeners,
     * which never need it because they read mViewModel at click time. Passing null is allowed and
     * leaves every value at its empty default on the next pass.
     */
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel ViewModel) {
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
                return onChangeViewModel((misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the model dirty; a notification for any single
     * property id returns false and leaves the views as they are until the model is set again or
     * everything is invalidated.
     */
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change arriving during this pass sets
     * fresh bits and triggers another pass. The local dirtyFlags then gains branch bits that
     * decide which optional values are computed: 0x4 builds the failure text, 0x100 loads red,
     * 0x200 loads green and 0x800 reads isTwoFARequired.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel viewModel = mViewModel;
        java.lang.String viewModelTwoFABtnLabel = null;
        int viewModelFromTxnViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTxnStatusEqualSUCCESSTransactionStringBuilderViewModelTxnStatusYourTransactionString = null;
        boolean viewModelFromTxn = false;
        java.lang.String stringBuilderTransactionViewModelTxnStatus = null;
        boolean viewModelTwoFARequired = false;
        boolean viewModelFromTxnViewModelTwoFARequiredBooleanFalse = false;
        int colorRed = 0;
        int colorGreen = 0;
        int viewModelResponseTxnStatusEqualSUCCESSViewGreenViewRed = 0;
        int viewModelTwoFARequiredViewVISIBLEViewGONE = 0;
        java.util.HashMap viewModelReceiptDataBcInfo = null;
        java.util.HashMap viewModelReceiptDataTransactionInfo = null;
        java.lang.String viewModelResponseTxnStatus = null;
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayResponse viewModelResponse = null;
        AadhaarPayReceiptData viewModelReceiptData = null;
        java.lang.String viewModelResponseTxnStatusUpperCase = null;
        boolean viewModelResponseTxnStatusUpperCaseEqualsSUCCESS = false;

        // Everything below runs on a model change (0x1) or a full refresh (0x2). With a null model
        // every read is skipped: fromTxn stays false, so the three buttons are GONE, and the
        // status stays null, so the text becomes "Transaction null" in red.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.twoFABtnLabel
                    viewModelTwoFABtnLabel = viewModel.getTwoFABtnLabel();
                    // read viewModel.fromTxn
                    viewModelFromTxn = viewModel.isFromTxn();
                    // read viewModel.receiptData
                    viewModelReceiptData = viewModel.getReceiptData();
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();
                }
            // fromTxn decides whether isTwoFARequired is read at all: bit 0x800 is set only when
            // it is true, so with fromTxn false the model's isTwoFARequired is never called.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFromTxn) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read viewModel.fromTxn ? View.VISIBLE : View.GONE
                viewModelFromTxnViewVISIBLEViewGONE = ((viewModelFromTxn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                if (viewModelReceiptData != null) {
                    // read viewModel.receiptData.transactionInfo
                    viewModelReceiptDataTransactionInfo = viewModelReceiptData.getTransactionInfo();
                    // read viewModel.receiptData.bcInfo
                    viewModelReceiptDataBcInfo = viewModelReceiptData.getBcInfo();
                }

                if (viewModelResponse != null) {
                    // read viewModel.response.txnStatus
                    viewModelResponseTxnStatus = viewModelResponse.getTxnStatus();
                }

                // The status is upper-cased before comparing, so "success" or "Success" counts as
                // success, while "SUCCESSFUL" or a null status does not.
                if (viewModelResponseTxnStatus != null) {
                    // read viewModel.response.txnStatus.toUpperCase()
                    viewModelResponseTxnStatusUpperCase = viewModelResponseTxnStatus.toUpperCase();
                }

                if (viewModelResponseTxnStatusUpperCase != null) {
                    // read viewModel.response.txnStatus.toUpperCase().equals("SUCCESS")
                    viewModelResponseTxnStatusUpperCaseEqualsSUCCESS = viewModelResponseTxnStatusUpperCase.equals("SUCCESS");
                }
            // Only the colour that will be shown is resolved: success sets 0x200 for green,
            // anything else sets 0x100 for red plus 0x4 to build the status text. Example: status
            // "failed" gives "Transaction failed" in red.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelResponseTxnStatusUpperCaseEqualsSUCCESS) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // read "Transaction " + viewModel.response.txnStatus
                stringBuilderTransactionViewModelTxnStatus = "Transaction " + viewModelResponseTxnStatus;
        }

        // Resolves the colour resource to an ARGB int through the root view's context, since
        // setTextColor needs a colour value rather than a resource id.
        if ((dirtyFlags & 0x100L) != 0) {
                // read R.color.red
                colorRed = ContextCompat.getColor(getRoot().getContext(), R.color.red);
        }

        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTwoFARequired
                    viewModelTwoFARequired = viewModel.isTwoFARequired();
                }
        }

        if ((dirtyFlags & 0x200L) != 0) {
                // read R.color.greenColor
                colorGreen = ContextCompat.getColor(getRoot().getContext(), R.color.greenColor);
        }

        // Success shows a fixed message, otherwise "Transaction " plus the raw status. The 2FA
        // button needs both conditions: fromTxn true and isTwoFARequired true give VISIBLE, while
        // fromTxn false gives GONE whatever the model's 2FA flag is.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.response.txnStatus.toUpperCase().equals("SUCCESS") ? "Your transaction is successful !" : ("Transaction " + viewModel.response.txnStatus)
                viewModelTxnStatusEqualSUCCESSTransactionStringBuilderViewModelTxnStatusYourTransactionString = ((viewModelResponseTxnStatusUpperCaseEqualsSUCCESS) ? ("Your transaction is successful !") : (stringBuilderTransactionViewModelTxnStatus));
                // read viewModel.response.txnStatus.toUpperCase().equals("SUCCESS") ? R.color.greenColor : R.color.red
                viewModelResponseTxnStatusEqualSUCCESSViewGreenViewRed = ((viewModelResponseTxnStatusUpperCaseEqualsSUCCESS) ? (colorGreen) : (colorRed));
                // read viewModel.fromTxn ? viewModel.isTwoFARequired : false
                viewModelFromTxnViewModelTwoFARequiredBooleanFalse = ((viewModelFromTxn) ? (viewModelTwoFARequired) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFromTxnViewModelTwoFARequiredBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read (viewModel.fromTxn && viewModel.isTwoFARequired) ? View.VISIBLE : View.GONE
                viewModelTwoFARequiredViewVISIBLEViewGONE = ((viewModelFromTxnViewModelTwoFARequiredBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes the computed values into the views. Both receipt lists go through
        // AadhaarPayReceiptViewModelKt.setAdapter with their map and the model; a map is null when
        // the model or its receiptData is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnComplete2FA, viewModelTwoFABtnLabel);
            this.btnComplete2FA.setVisibility(viewModelTwoFARequiredViewVISIBLEViewGONE);
            this.btnNewTransaction.setVisibility(viewModelFromTxnViewVISIBLEViewGONE);
            this.btnRepeatTransaction.setVisibility(viewModelFromTxnViewVISIBLEViewGONE);
            misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModelKt.setAdapter(this.rvBcInfo, viewModelReceiptDataBcInfo, viewModel);
            misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModelKt.setAdapter(this.rvTransInfo, viewModelReceiptDataTransactionInfo, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxnStatus, viewModelTxnStatusEqualSUCCESSTransactionStringBuilderViewModelTxnStatusYourTransactionString);
            this.tvTxnStatus.setTextColor(viewModelResponseTxnStatusEqualSUCCESSViewGreenViewRed);
        }
        // Listeners are attached only on a full refresh; a plain model change skips this because
        // every stub looks up mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnComplete2FA.setOnClickListener(mCallback28);
            this.btnNewTransaction.setOnClickListener(mCallback27);
            this.btnRepeatTransaction.setOnClickListener(mCallback26);
            this.imgBack.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
            this.mboundView4.setOnClickListener(mCallback24);
            this.mboundView5.setOnClickListener(mCallback25);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by the stub's source id. Each case copies mViewModel into a local once
        // and does nothing when it is null; an id outside 1 to 8 is ignored. Ids 1, 5 and 7
        // (imgBack, the slot 5 image, btnNewTransaction) all call onBackClick with empty strings
        // and false.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick(callbackArg_0, "", "", "", false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDownloadClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrint(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareReceipt(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick(callbackArg_0, "", "", "", false);
                }
                break;
            }
            // btnRepeatTransaction: unlike the other back calls, this passes the response's
            // customer mobile number, bank and amount with true.
            case 6: {
                // localize variables for thread safety
                // viewModel.response == null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayResponse viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.response
                    viewModelResponse = viewModel.getResponse();

                    viewModelResponseJavaLangObjectNull = (viewModelResponse) == (null);
                    // With no response yet the click is dropped, since the values to pass come
                    // from the response.
                    if (viewModelResponseJavaLangObjectNull) {
                    }
                    else {


                        viewModel.onBackClick(callbackArg_0, viewModelResponse.getCustomerMobileNo(), viewModelResponse.getBank(), viewModelResponse.getTxnamt(), true);
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClick(callbackArg_0, "", "", "", false);
                }
                break;
            }
            // btnComplete2FA forwards the clicked view to complete2FA.
            case 8: {
                // localize variables for thread safety
                AadhaarPayReceiptViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.complete2FA(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

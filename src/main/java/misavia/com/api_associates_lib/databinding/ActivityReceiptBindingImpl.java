/*
 * Connects the receipt screen's views to a ReceiptViewModel. It sets the transaction status text
 * and colour, fills the two info lists, shows or hides the 2FA, new-transaction and
 * repeat-transaction buttons, and sends ten click sources back to view-model methods. Pending work
 * is kept in the mDirtyFlags bit mask: setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings later takes and clears the mask under a lock, reads the view model once
 * and writes the views. The ten listeners are built once in the constructor and are attached only
 * when the full-rebind bit is set; each one carries a source id that _internalCallbackOnClick
 * switches on.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;

/**
 * The constructor hands this object and a source id to each OnClickListener, and the switch in
 * _internalCallbackOnClick handles those ids, 1 to 10.
 */
public class ActivityReceiptBindingImpl extends ActivityReceiptBinding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener {

    /**
     * This layout includes no other layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id rather than by tag. The values 14, 15
        // and 16 are their slots in the 17-entry array that mapBindings fills, and the constructor
        // reads them back by the same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.lvTxnStatus, 15);
        sViewsWithIds.put(R.id.miniStatementTable, 16);
    }
    /**
     * The top LinearLayout (slot 0) and the image views in slots 2 to 5 are kept here because the
     * parent has no field for them. The slot 2 to 5 views get the download, print, share and
     * back-style click handlers.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Each listener is assigned once in the constructor and never replaced. The name suffix is not
     * the source id: mCallback40 carries id 1, and so on up to mCallback49 with id 10.
     */
    private final View.OnClickListener mCallback47;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback46;
    private final View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated tree under root and returns 17 slots, with the top
     * LinearLayout in slot 0. The private constructor unpacks them by index.
     */
    public ActivityReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the view model registered in
        // setViewModel. The remaining arguments give the parent its views by slot, mixing
        // tag-found slots (1 and 6 to 13) with the id-found slots 14 to 16.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.widget.TableLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings used these view tags to put each view in its slot. The tags are cleared now
        // that the references are held in fields.
        this.btnComplete2FA.setTag(null);
        this.btnNewTransaction.setTag(null);
        this.btnRepeatMiniStm.setTag(null);
        this.btnRepeatTransaction.setTag(null);
        this.btnRepeatWithdraw.setTag(null);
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 8);
        // Source ids run from 1 to 10 and must match the case labels in _internalCallbackOnClick;
        // executeBindings decides which view each listener goes on.
        mCallback43 = new OnClickListener(this, 4);
        mCallback42 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 9);
        mCallback44 = new OnClickListener(this, 5);
        mCallback49 = new OnClickListener(this, 10);
        mCallback45 = new OnClickListener(this, 6);
        mCallback40 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 7);
        mCallback41 = new OnClickListener(this, 2);
        // Runs last, after every field above is assigned, so the first executeBindings sees the
        // full-rebind bit and both attaches listeners and writes all values.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. 0x2 is the full-rebind bit: executeBindings tests it alone to
     * attach listeners and inside the 0x3 mask to write values, so any pending 0x1 is covered by
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work, including the all-ones starting value
     * before the constructor's invalidateAll.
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
     * Only BR.viewModel is accepted; any other id returns false, so the caller learns this layout
     * has no such variable. A non-null object of another type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel ViewModel) {
        // Registers the new view model as observable slot 0, replacing the previous one, so its
        // change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. It is ORed so that a pending full rebind
            // (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed, and requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only slot 0 is ever registered, so any other localFieldId returns false and triggers no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the whole-object notification BR._all marks the binding dirty. A change reported for
     * one specific property id returns false, so the views are not refreshed for it.
     */
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works on a local copy of the flags. Bits 0x1 and 0x2 come from outside; bits 0x4 to 0x800
     * are set here only to record which branch each conditional took, and later blocks test them
     * to decide which values to compute.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step, so a bit set by another thread after
        // this point schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the view model or a nested value is null: false, 0 or
        // null.
        boolean viewModelFromTxn = false;
        boolean viewModelResponseTxnStatusEqualsSUCCESS = false;
        boolean viewModelIsSuccess = false;
        int viewModelFromTxnViewVISIBLEViewGONE = 0;
        int viewModelTwoFARequiredViewVISIBLEViewGONE = 0;
        int viewModelIsSuccessTxnStatusColor = 0;
        java.lang.String viewModelTwoFABtnLabel = null;
        java.lang.String viewModelResponseTxnStatus = null;
        java.lang.String viewModelIsSuccessTxnStatusText = null;
        misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
        misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
        java.util.HashMap<java.lang.String, java.lang.String> viewModelReceiptDataBcInfo = null;
        java.lang.String viewModelResponseTxnStatusUpperCase = null;
        java.lang.String viewModelIsSuccessTransaction = null;
        boolean viewModelTwoFARequired = false;
        misavia.com.api_associates_lib.aeps.data.ReceiptData viewModelReceiptData = null;
        java.util.HashMap<java.lang.String, java.lang.String> viewModelReceiptDataTransactionInfo = null;

        // Runs when the view model changed or on a full rebind. Every view-model getter used for
        // display is called here at most once per pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();
                    // read viewModel.twoFABtnLabel
                    viewModelTwoFABtnLabel = viewModel.getTwoFABtnLabel();
                    // read viewModel.fromTxn
                    viewModelFromTxn = viewModel.isFromTxn();
                    // read viewModel.receiptData
                    viewModelReceiptData = viewModel.getReceiptData();
                }
            // fromTxn true sets 0x80 and 0x800, and false sets 0x40 and 0x400. Only 0x800 is
            // tested later, to decide whether twoFARequired is read.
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


                // A null response leaves txnStatus null, so the success comparison below stays
                // false and the non-success branch is taken.
                if (viewModelResponse != null) {
                    // read viewModel.response.txnStatus
                    viewModelResponseTxnStatus = viewModelResponse.getTxnStatus();
                }
            // read viewModel.fromTxn ? View.VISIBLE : View.GONE
            viewModelFromTxnViewVISIBLEViewGONE = ((viewModelFromTxn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // A null receiptData leaves both maps null, and those nulls are passed on to the
                // setAdapter calls.
                if (viewModelReceiptData != null) {
                    // read viewModel.receiptData.transactionInfo
                    viewModelReceiptDataTransactionInfo = viewModelReceiptData.getTransactionInfo();
                    // read viewModel.receiptData.bcInfo
                    viewModelReceiptDataBcInfo = viewModelReceiptData.getBcInfo();
                }
                // The upper-cased copy is used only for the comparison, and the displayed text
                // keeps the original casing. For example, "success" and "Success" both count as
                // success.
                if (viewModelResponseTxnStatus != null) {
                    // read viewModel.response.txnStatus.toUpperCase()
                    viewModelResponseTxnStatusUpperCase = viewModelResponseTxnStatus.toUpperCase();
                }


                // The match is exact after upper-casing, so "SUCCESSFUL" or "SUCCESS " with a
                // trailing space is treated as not successful.
                if (viewModelResponseTxnStatusUpperCase != null) {
                    // read viewModel.response.txnStatus.toUpperCase().equals("SUCCESS")
                    viewModelResponseTxnStatusEqualsSUCCESS = viewModelResponseTxnStatusUpperCase.equals("SUCCESS");
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Success sets 0x8 and 0x200 (green); otherwise 0x4 (build the status sentence)
                // and 0x100 (red) are set. One colour bit is always set in this block, so the
                // colour applied below is always resolved.
                if(viewModelResponseTxnStatusEqualsSUCCESS) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
                viewModelIsSuccess = viewModelResponseTxnStatusEqualsSUCCESS;
        }
        // Reached only on the non-success branch. For example, txnStatus "FAILED" gives
        // "Transaction FAILED".
        if ((dirtyFlags & 0x4L) != 0) {
                // read viewModel.isSuccess ? "Your transaction is successful !" : ("Transaction " + viewModel.response.txnStatus)
                viewModelIsSuccessTransaction = ((viewModelIsSuccess) ? ("Your transaction is successful !") : (("Transaction " + viewModelResponseTxnStatus)));
        }
        // The colour resource is resolved through the root view's Context.
        if ((dirtyFlags & 0x100L) != 0) {
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.red)
                viewModelIsSuccessTxnStatusColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.red);
        }
        // 0x800 is set only when fromTxn is true, so isTwoFARequired is never called when fromTxn
        // is false.
        if ((dirtyFlags & 0x800L) != 0) {



                if (viewModel != null) {
                    // read viewModel.twoFARequired
                    viewModelTwoFARequired = viewModel.isTwoFARequired();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.greenColor)
                viewModelIsSuccessTxnStatusColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), R.color.greenColor);
        }
        // Combines the branch results: either the fixed success sentence or the one built above,
        // and a 2FA flag forced to false unless fromTxn. The 2FA button is therefore VISIBLE only
        // when fromTxn and twoFARequired are both true.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.isSuccess ? "Your transaction is successful !" : ("Transaction " + viewModel.response.txnStatus)
                viewModelIsSuccessTxnStatusText = (viewModelIsSuccess) ? "Your transaction is successful !" : viewModelIsSuccessTransaction;
                // read viewModel.fromTxn ? viewModel.twoFARequired : false
                viewModelTwoFARequired = ((viewModelFromTxn) ? (viewModelTwoFARequired) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTwoFARequired) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read (viewModel.fromTxn ? viewModel.twoFARequired : false) ? View.VISIBLE : View.GONE
            viewModelTwoFARequiredViewVISIBLEViewGONE = ((viewModelTwoFARequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind (0x2), because the callback objects never
        // change; a view-model change alone (0x1) does not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnComplete2FA.setOnClickListener(mCallback47);
            this.btnNewTransaction.setOnClickListener(mCallback46);
            this.btnRepeatMiniStm.setOnClickListener(mCallback49);
            this.btnRepeatTransaction.setOnClickListener(mCallback45);
            this.btnRepeatWithdraw.setOnClickListener(mCallback48);
            this.imgBack.setOnClickListener(mCallback40);
            this.mboundView2.setOnClickListener(mCallback41);
            this.mboundView3.setOnClickListener(mCallback42);
            this.mboundView4.setOnClickListener(mCallback43);
            this.mboundView5.setOnClickListener(mCallback44);
        }
        // Writes every computed value. With a null view model both visibility values are
        // View.GONE, and the 2FA label and both list maps are null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnComplete2FA, viewModelTwoFABtnLabel);
            this.btnComplete2FA.setVisibility(viewModelTwoFARequiredViewVISIBLEViewGONE);
            this.btnNewTransaction.setVisibility(viewModelFromTxnViewVISIBLEViewGONE);
            this.btnRepeatTransaction.setVisibility(viewModelFromTxnViewVISIBLEViewGONE);
            // Both lists go through the same setAdapter helper, which also receives the view
            // model: bcInfo feeds rvBcInfo and transactionInfo feeds rvTransInfo.
            misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModelKt.setAdapter(this.rvBcInfo, viewModelReceiptDataBcInfo, viewModel);
            misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModelKt.setAdapter(this.rvTransInfo, viewModelReceiptDataTransactionInfo, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTxnStatus, viewModelIsSuccessTxnStatusText);
            this.tvTxnStatus.setTextColor(viewModelIsSuccessTxnStatusColor);
        }
    }

    /**
     * Dispatches on the source id given to each listener in the constructor. Each case copies
     * mViewModel to a local once, so another thread swapping the field cannot change it between
     * the null check and the call. Every case that calls onBackClick also needs a non-null
     * response and does nothing without one.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is imgBack. It passes the response's aepsMode with empty customer, bank and
            // amount strings and false.
            case 1: {
                // localize variables for thread safety
                // viewModel.response != null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
                // viewModel.response.aepsMode
                java.lang.String viewModelResponseAepsMode = null;



                // With a null view model the response flag stays false, so the call below is
                // skipped.
                if ((viewModel != null)) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();


                    // read viewModel.response != null
                    viewModelResponseJavaLangObjectNull = (viewModelResponse) != (null);
                }


                if (viewModelResponseJavaLangObjectNull) {


                    // read viewModel.response.aepsMode
                    viewModelResponseAepsMode = viewModelResponse.getAepsMode();


                    viewModel.onBackClick(callbackArg_0, viewModelResponseAepsMode, "", "", "", false);
                }
                break;
            }
            // Source 8 is btnComplete2FA, which needs only a non-null view model.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.complete2FA(callbackArg_0);
                }
                break;
            }
            // Source 5 is the image view in slot 5; it makes the same onBackClick call as imgBack.
            case 5: {
                // localize variables for thread safety
                // viewModel.response != null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
                // viewModel.response.aepsMode
                java.lang.String viewModelResponseAepsMode = null;



                if ((viewModel != null)) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();


                    // read viewModel.response != null
                    viewModelResponseJavaLangObjectNull = (viewModelResponse) != (null);
                }


                if (viewModelResponseJavaLangObjectNull) {


                    // read viewModel.response.aepsMode
                    viewModelResponseAepsMode = viewModelResponse.getAepsMode();


                    viewModel.onBackClick(callbackArg_0, viewModelResponseAepsMode, "", "", "", false);
                }
                break;
            }
            // Source 6 is btnRepeatTransaction, the only case that passes true as the last
            // argument. It also passes aepsMode, the customer mobile number, bank and amount, all
            // read from the response.
            case 6: {
                // localize variables for thread safety
                // viewModel.response != null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
                // viewModel.response.aepsMode
                java.lang.String viewModelResponseAepsMode = null;
                // viewModel.response.customerMobileNo
                java.lang.String viewModelResponseCustomerMobileNo = null;
                // viewModel.response.bank
                java.lang.String viewModelResponseBank = null;
                // viewModel.response.txnAmt
                java.lang.String viewModelResponseTxnAmt = null;



                if ((viewModel != null)) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();


                    // read viewModel.response != null
                    viewModelResponseJavaLangObjectNull = (viewModelResponse) != (null);
                }


                if (viewModelResponseJavaLangObjectNull) {


                    // read viewModel.response.aepsMode
                    viewModelResponseAepsMode = viewModelResponse.getAepsMode();
                    // read viewModel.response.customerMobileNo
                    viewModelResponseCustomerMobileNo = viewModelResponse.getCustomerMobileNo();
                    // read viewModel.response.bank
                    viewModelResponseBank = viewModelResponse.getBank();
                    // read viewModel.response.txnAmt
                    viewModelResponseTxnAmt = viewModelResponse.getTxnAmt();


                    viewModel.onBackClick(callbackArg_0, viewModelResponseAepsMode, viewModelResponseCustomerMobileNo, viewModelResponseBank, viewModelResponseTxnAmt, true);
                }
                break;
            }
            // Source 3 is the image view in slot 3 and calls onPrint.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPrint(callbackArg_0);
                }
                break;
            }
            // Source 9 is btnRepeatWithdraw. The mode is the fixed string "WITHDRAW" instead of
            // the response's aepsMode, and the mobile number, bank and amount come from the
            // response.
            case 9: {
                // localize variables for thread safety
                // viewModel.response != null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
                // viewModel.response.customerMobileNo
                java.lang.String viewModelResponseCustomerMobileNo = null;
                // viewModel.response.bank
                java.lang.String viewModelResponseBank = null;
                // viewModel.response.txnAmt
                java.lang.String viewModelResponseTxnAmt = null;



                if ((viewModel != null)) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();


                    // read viewModel.response != null
                    viewModelResponseJavaLangObjectNull = (viewModelResponse) != (null);
                }


                if (viewModelResponseJavaLangObjectNull) {


                    // read viewModel.response.customerMobileNo
                    viewModelResponseCustomerMobileNo = viewModelResponse.getCustomerMobileNo();
                    // read viewModel.response.bank
                    viewModelResponseBank = viewModelResponse.getBank();
                    // read viewModel.response.txnAmt
                    viewModelResponseTxnAmt = viewModelResponse.getTxnAmt();


                    viewModel.onBackClick(callbackArg_0, "WITHDRAW", viewModelResponseCustomerMobileNo, viewModelResponseBank, viewModelResponseTxnAmt, false);
                }
                break;
            }
            // Source 10 is btnRepeatMiniStm. It passes the fixed mode "MINISTATE", the mobile
            // number and bank from the response, and an empty amount.
            case 10: {
                // localize variables for thread safety
                // viewModel.response != null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
                // viewModel.response.customerMobileNo
                java.lang.String viewModelResponseCustomerMobileNo = null;
                // viewModel.response.bank
                java.lang.String viewModelResponseBank = null;



                if ((viewModel != null)) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();


                    // read viewModel.response != null
                    viewModelResponseJavaLangObjectNull = (viewModelResponse) != (null);
                }


                if (viewModelResponseJavaLangObjectNull) {


                    // read viewModel.response.customerMobileNo
                    viewModelResponseCustomerMobileNo = viewModelResponse.getCustomerMobileNo();
                    // read viewModel.response.bank
                    viewModelResponseBank = viewModelResponse.getBank();


                    viewModel.onBackClick(callbackArg_0, "MINISTATE", viewModelResponseCustomerMobileNo, viewModelResponseBank, "", false);
                }
                break;
            }
            // Source 7 is btnNewTransaction and passes the same arguments as imgBack.
            case 7: {
                // localize variables for thread safety
                // viewModel.response != null
                boolean viewModelResponseJavaLangObjectNull = false;
                // viewModel.response
                misavia.com.api_associates_lib.aeps.data.Response viewModelResponse = null;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;
                // viewModel.response.aepsMode
                java.lang.String viewModelResponseAepsMode = null;



                if ((viewModel != null)) {
                    // read viewModel.response
                    viewModelResponse = viewModel.getResponse();


                    // read viewModel.response != null
                    viewModelResponseJavaLangObjectNull = (viewModelResponse) != (null);
                }


                if (viewModelResponseJavaLangObjectNull) {


                    // read viewModel.response.aepsMode
                    viewModelResponseAepsMode = viewModelResponse.getAepsMode();


                    viewModel.onBackClick(callbackArg_0, viewModelResponseAepsMode, "", "", "", false);
                }
                break;
            }
            // Source 2 is the image view in slot 2 and calls onDownloadClick.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDownloadClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is the image view in slot 4 and calls onShareReceipt.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareReceipt(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2. The methods above touch it only inside
     * synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

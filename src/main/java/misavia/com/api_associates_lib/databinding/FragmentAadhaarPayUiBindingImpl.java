/*
 * Connects an AadhaarPayUiViewModel to the Aadhaar Pay form in both directions. setViewModel
 * registers the model as observed field 0, and each property change it reports sets one bit in
 * mDirtyFlags; executeBindings later takes and clears those bits and copies only the affected
 * values into the widgets. User edits flow back through inverse listeners that call the model's
 * setters. Clicks and mobile-number typing reach the model through numbered callbacks handled in
 * the _internalCallback methods. The first pass, forced by invalidateAll from the constructor,
 * also attaches all listeners, and later passes leave them alone.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel;
import misavia.com.api_associates_lib.generated.callback.OnClickListener;
import misavia.com.api_associates_lib.generated.callback.OnTextChanged;

public class FragmentAadhaarPayUiBindingImpl extends FragmentAadhaarPayUiBinding implements OnClickListener.Listener, OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of four views that carry no binding expression to slots 12 to 15 of the
        // bindings array, so mapBindings can place them; slots 0 to 11 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlMobileNo, 12);
        sViewsWithIds.put(R.id.tlAadhaarNo, 13);
        sViewsWithIds.put(R.id.tvAmount, 14);
        sViewsWithIds.put(R.id.tlAmount, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The click callbacks carry source ids 2 (contact icon), 4 (submit) and 3 (scanner icon), and
     * _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Text-change callback with source id 1. The first binding pass hooks it to the onTextChanged
     * of etMobileNo.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback29;
    // Inverse Binding Event Handlers
    private InverseBindingListener cbTncAgentandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes cbTncAgent's checked state back to viewModel.tncAgent
            boolean callbackArg_0 = cbTncAgent.isChecked();
            // Reads mViewModel once into a local so the null check and the call use the same
            // object even if setViewModel runs in between. With no model, the user's change is
            // dropped.
            AadhaarPayUiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setTncAgent(callbackArg_0);
            }
        }
    };
    private InverseBindingListener cbTncCustomerandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes cbTncCustomer's checked state back to viewModel.tncCustomer
            boolean callbackArg_0 = cbTncCustomer.isChecked();
            AadhaarPayUiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setTncCustomer(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etAadhaarNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes etAadhaarNo's text back to viewModel.aadhaarNo
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAadhaarNo);
            AadhaarPayUiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAadhaarNo(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes etAmount's text back to viewModel.amount
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etAmount);
            AadhaarPayUiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAmount(callbackArg_0);
            }
        }
    };
    private InverseBindingListener etMobileNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes etMobileNo's text back to viewModel.mobileNo
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobileNo);
            AadhaarPayUiViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setMobileNo(callbackArg_0);
            }
        }
    };

    /**
     * Bit field of pending updates: 0x1 whole model, 0x4 mobileNo, 0x8 aadhaarNo, 0x10 bankName,
     * 0x20 amount, 0x40 tncCustomer, 0x80 tncAgent, and 0x100 a full rebind that includes listener
     * setup. Starting at -1 makes hasPendingBindings report true until the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * Locates 16 views in the tree, in slots 0 to 15, and hands the resulting array to the private
     * constructor.
     */
    public FragmentAadhaarPayUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAadhaarPayUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable local field, the view model at id 0, which
        // setViewModel registers and onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (misavia.com.api_associates_lib.utils.SearchableSpinner) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags on the located views. setRootTag then marks the root so that bind can
        // find this binding again from that view.
        this.amountRv.setTag(null);
        this.bankRv.setTag(null);
        this.btnSubmit.setTag(null);
        this.cbTncAgent.setTag(null);
        this.cbTncCustomer.setTag(null);
        this.etAadhaarNo.setTag(null);
        this.etAmount.setTag(null);
        this.etMobileNo.setTag(null);
        this.imgBtnContact.setTag(null);
        this.imgBtnScanner.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerBank.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 3);
        mCallback29 = new OnTextChanged(this, 1);
        // Schedules the first full pass, which fills every widget and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 is part of every mask in executeBindings, so it already
        // implies every other bit.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit or rebind follows, since nothing in executeBindings
     * reads mView.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel ViewModel) {
        // Moves observation from the old model to the new one, or to none for null, so only the
        // current model's changes set dirty bits.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own viewModel property that it changed. It then
        // schedules a pass that rereads everything guarded by bit 0x1.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel ViewModel, int fieldId) {
        // BR._all means any property may have changed. Bit 0x1 appears in every read mask, so
        // setting it refreshes all of them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.mobileNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.aadhaarNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.bankName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.tncCustomer) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.tncAgent) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not listed above set no bit and return false, so the widgets keep their
        // current values.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. Changes reported while
        // this pass runs then set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelTncAgent = false;
        boolean viewModelTncCustomer = false;
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel viewModel = mViewModel;
        java.lang.String viewModelMobileNo = null;
        boolean viewModelTransactionCommonValidationQrScannerRequired = false;
        int viewModelTransactionCommonValidationQrScannerRequiredViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAadhaarNo = null;
        java.lang.String viewModelAmount = null;
        java.lang.String viewModelBankName = null;
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransaction viewModelTransaction = null;
        java.util.ArrayList<misavia.com.api_associates_lib.utils.network.FastSelectionBank> viewModelTransactionCommonValidationFastSelectionBank = null;
        misavia.com.api_associates_lib.utils.network.CommonValidation viewModelTransactionCommonValidation = null;
        java.util.ArrayList<java.lang.String> viewModelTransactionCommonValidationFastSelectionAmount = null;

        // 0x1fd covers every tracked bit except 0x2, which nothing sets. When the result is zero,
        // no model value is read at all.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aadhaarNo
                        viewModelAadhaarNo = viewModel.getAadhaarNo();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNo
                        viewModelMobileNo = viewModel.getMobileNo();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tncCustomer
                        viewModelTncCustomer = viewModel.getTncCustomer();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankName
                        viewModelBankName = viewModel.getBankName();
                    }
            }
            // The transaction and its commonValidation are read when bank, amount or the whole
            // model is dirty (0x131), because the bank list (0x111), the amount list (0x121) and
            // the scanner visibility (0x101) all come from commonValidation. A null at either
            // level leaves the lists null and the scanner flag false.
            if ((dirtyFlags & 0x131L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transaction
                        viewModelTransaction = viewModel.getTransaction();
                    }


                    if (viewModelTransaction != null) {
                        // read viewModel.transaction.commonValidation
                        viewModelTransactionCommonValidation = viewModelTransaction.getCommonValidation();
                    }

                // Nested because 0x111 is a subset of 0x131, so commonValidation has already been
                // read by the time this runs.
                if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModelTransactionCommonValidation != null) {
                        // read viewModel.transaction.commonValidation.fastSelectionBank
                        viewModelTransactionCommonValidationFastSelectionBank = viewModelTransactionCommonValidation.getFastSelectionBank();
                    }
                }
                // Recomputed only when the whole model is replaced, reported as _all, or fully
                // invalidated, so a change inside commonValidation alone does not update the
                // scanner icon. A false value, including a missing commonValidation, yields GONE;
                // true yields VISIBLE.
                if((dirtyFlags & 0x101L) != 0) {

                    if (viewModelTransactionCommonValidation != null) {
                        // read viewModel.transaction.commonValidation.qrScannerRequired
                        viewModelTransactionCommonValidationQrScannerRequired = viewModelTransactionCommonValidation.isQrScannerRequired();
                    }
                    if(viewModelTransactionCommonValidationQrScannerRequired) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }


                    // read !viewModel.transaction.commonValidation.qrScannerRequired ? View.GONE : View.VISIBLE
                    viewModelTransactionCommonValidationQrScannerRequiredViewGONEViewVISIBLE = ((!viewModelTransactionCommonValidationQrScannerRequired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Depends on the block above having filled commonValidation; 0x121 lies within 0x131,
            // so both blocks run for the same bits.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModelTransactionCommonValidation != null) {
                        // read viewModel.transaction.commonValidation.fastSelectionAmount
                        viewModelTransactionCommonValidationFastSelectionAmount = viewModelTransactionCommonValidation.getFastSelectionAmount();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tncAgent
                        viewModelTncAgent = viewModel.getTncAgent();
                    }
            }
        }
        // The amount list and the amount field are refreshed together.
        // TextViewBindingAdapter.setText leaves a field untouched when its text already matches,
        // so echoing the user's own edit back does not rewrite it.
        if ((dirtyFlags & 0x121L) != 0) {

            misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModelKt.setAmountAdapter(this.amountRv, viewModel, viewModelAmount, viewModelTransactionCommonValidationFastSelectionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelAmount);
        }
        // Runs for a bankName change, a whole-model change or full invalidation. It passes the
        // fast-selection banks, the current bank name and the spinner to setBankAdapter.
        if ((dirtyFlags & 0x111L) != 0) {

            misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModelKt.setBankAdapter(this.bankRv, viewModel, viewModelTransactionCommonValidationFastSelectionBank, viewModelBankName, this.spinnerBank);
        }
        // Only the full pass after invalidateAll attaches listeners; later passes without 0x100
        // keep the ones already set. etMobileNo gets both the text-change callback and its inverse
        // listener.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback32);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbTncAgent, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbTncAgentandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbTncCustomer, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbTncCustomerandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAadhaarNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAadhaarNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback29, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNoandroidTextAttrChanged);
            this.imgBtnContact.setOnClickListener(mCallback30);
            this.imgBtnScanner.setOnClickListener(mCallback31);
        }
        // The checkbox is set from the model only when tncAgent or the whole model changed. A user
        // tap reaches the model first, through cbTncAgentandroidCheckedAttrChanged.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTncAgent, viewModelTncAgent);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTncCustomer, viewModelTncCustomer);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAadhaarNo, viewModelAadhaarNo);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo, viewModelMobileNo);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.imgBtnScanner.setVisibility(viewModelTransactionCommonValidationQrScannerRequiredViewGONEViewVISIBLE);
            // The spinner adapter is set from the model on the same bits as the scanner
            // visibility, not on bankName changes.
            misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModelKt.setAdapter(this.spinnerBank, viewModel);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener built with it: 2 is the contact icon, 3 the scanner
        // icon and 4 the submit button. With no view model, the click does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Hands the mobile field itself, not its text, to selectContactNumber.
                    viewModel.selectContactNumber(callbackArg_0, this.etMobileNo);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.scanAadhaar(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The submit handler receives the widgets themselves, not bound values, in
                    // this order: amount, Aadhaar number, mobile, the clicked view, bank spinner,
                    // customer checkbox and agent checkbox.
                    viewModel.onProceedClick(this.etAmount, this.etAadhaarNo, this.etMobileNo, callbackArg_0, this.spinnerBank, this.cbTncCustomer, this.cbTncAgent);
                }
                break;
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayUiViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because id 1 is the only text callback. Only the new text is
        // forwarded, together with the Aadhaar field; the start, before and count arguments are
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.mobileTextListener(callbackArg_0, this.etAadhaarNo);
        }
    }
}

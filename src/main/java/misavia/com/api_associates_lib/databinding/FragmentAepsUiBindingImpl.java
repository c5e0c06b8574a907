/*
 * Binds the AEPS transaction form to an AepsUiViewModel. One pass reads view-model values into the
 * mobile, Aadhaar and amount fields, the two terms checkboxes, the bank spinner and the bank and
 * amount lists, and sets widget visibility from the tab type, the QR-scanner flag and the overlay
 * flag. Each change is recorded as a bit in mDirtyFlags: the setters and onChangeViewModel add
 * bits, and executeBindings takes and clears them, then updates only the views whose mask matches.
 * User edits go back through the InverseBindingListener fields to the view-model setters, and
 * clicks and mobile-number typing reach the view model by numeric source id.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity;
import misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel;

/**
 * Implements both callback listener interfaces, so this one instance receives every click and
 * text-change event and routes it by the source id given when the callback was created.
 */
public class FragmentAepsUiBindingImpl extends FragmentAepsUiBinding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener, misavia.com.api_associates_lib.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of four views to fixed slots 16 to 19 in the array that mapBindings
     * fills, so the constructor can pick them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Overlay view: its visibility follows transparentFullScreenView, and its click arrives as
     * source id 5.
     */
    @NonNull
    private final android.view.View mboundView15;
    /**
     * Each callback is created once in the constructor and attached to its widget only during a
     * full rebind. The source id lets the dispatch methods tell the widgets apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Source id 1, the only text-change callback. It is attached to etMobileNo.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Two-way path for the agent terms checkbox: a user toggle writes the new checked state into
     * the view model. If no view model is attached, the change is dropped.
     */
    private InverseBindingListener cbTncAgentandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tncAgent.get()
            boolean tncAgent = cbTncAgent.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AepsUiViewModel viewModel = mViewModel;

            // The view model is read at event time, so these listeners keep working after
            // setViewModel swaps in a new one.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTncAgent(tncAgent);
            }
        }
    };
    /**
     * Same two-way path for the customer terms checkbox, writing to setTncCustomer.
     */
    private InverseBindingListener cbTncCustomerandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.tncCustomer.get()
            boolean tncCustomer = cbTncCustomer.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AepsUiViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTncCustomer(tncCustomer);
            }
        }
    };
    /**
     * Two-way path for the Aadhaar field: each text edit stores the current text string in the
     * view model.
     */
    private InverseBindingListener etAadhaarNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.aadhaarNo.get()
            String aadhaarNo = TextViewBindingAdapter.getTextString(etAadhaarNo);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AepsUiViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAadhaarNo(aadhaarNo);
            }
        }
    };
    /**
     * Two-way path for the amount field: each edit stores the text in the view model, which can in
     * turn drive the amount list through the 0x441 mask.
     */
    private InverseBindingListener etAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amount.get()
            String amount = TextViewBindingAdapter.getTextString(etAmount);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AepsUiViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAmount(amount);
            }
        }
    };
    /**
     * Two-way path for the mobile field. It runs alongside callback 1, which also fires on mobile
     * text changes.
     */
    private InverseBindingListener etMobileNoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNo.get()
            String mobileNo = TextViewBindingAdapter.getTextString(etMobileNo);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            AepsUiViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setMobileNo(mobileNo);
            }
        }
    };
    // Fields
    private long mDirtyFlags = -1L;

    static {
        // The layout has no included sub-layouts.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlMobileNo, 16);
        sViewsWithIds.put(R.id.tlAadhaarNo, 17);
        sViewsWithIds.put(R.id.mode1, 18);
        sViewsWithIds.put(R.id.mode2, 19);
    }

    public FragmentAepsUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root view and collects its 20 bound views into an array, using the
        // id map for slots 16 to 19. The private constructor then takes each view from its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentAepsUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 1 means only one observable is tracked: the view model, in
        // registration slot 0, used by setViewModel and onFieldChange. Each array index must match
        // the widget type it is cast to.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.CheckBox) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.RadioButton) bindings[19]
                , (misavia.com.api_associates_lib.utils.SearchableSpinner) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (android.widget.TextView) bindings[7]
        );
        // Tags used to locate the bound views during mapping are cleared once the views are held
        // in fields.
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
        this.mboundView15 = (android.view.View) bindings[15];
        this.mboundView15.setTag(null);
        this.miniStmMode.setTag(null);
        this.spinnerBank.setTag(null);
        this.tlAmount.setTag(null);
        this.tvAmount.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback35 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 is mobile text change, 2 the contact button, 3 the scanner button, 4
        // submit and 5 the overlay view. The dispatch switch cases below must use the same
        // numbers.
        mCallback36 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 4);
        mCallback37 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 5);
        mCallback33 = new misavia.com.api_associates_lib.generated.callback.OnTextChanged(this, 1);
        mCallback34 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which sets every value and attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400. That bit is inside every mask in executeBindings, so the next
     * pass re-reads every value and also attaches the listeners, which happens only under 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the handler bit 0x4, even though no view update
     * depends on it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. Returns false for any other id, which tells the caller this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        } else if (BR.handler == variableId) {
            setHandler((AepsHomeActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AepsUiViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the view. It sets no dirty bit and requests no rebind, and executeBindings never
     * reads mView.
     */
    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }

    /**
     * Sets bit 0x4 and requests a rebind, but no mask in executeBindings includes 0x4, so no view
     * changes. The new handler takes effect when the next click reads mHandler.
     */
    @Override
    public void setHandler(@Nullable misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel ViewModel) {
        // Moves the slot-0 observer from the old view model to the new one, so its property
        // changes arrive in onFieldChange. Passing null leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new view model causes every value to be
            // re-read and the spinner adapter to be reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registration. Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed property to its dirty bit. For example, BR.amount sets 0x40, so the next pass
     * reads the transaction, the fast-selection amounts and the amount, and updates only amountRv
     * and etAmount. Properties without a case here, such as tabType or transaction, return false
     * and trigger nothing; their views refresh only on BR._all, a new view model or invalidateAll.
     */
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.mobileNo) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.aadhaarNo) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.bankName) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.amount) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.tncCustomer) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.tncAgent) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.transparentFullScreenView) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then reads and writes outside it. A change that
     * arrives mid-pass sets fresh bits and gets its own pass instead of being lost. With a null
     * view model, every string stays null and every boolean false: checkboxes unchecked, scanner
     * button and overlay GONE, amount widgets VISIBLE and mini-statement mode GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity handler = mHandler;
        java.lang.String viewModelTransactionMode = null;
        java.lang.String viewModelAadhaarNo = null;
        misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel viewModel = mViewModel;
        java.lang.String viewModelAmount = null;
        boolean viewModelTransparentFullScreenView = false;
        int viewModelTransparentFullScreenViewViewVISIBLEViewGONE = 0;
        java.util.ArrayList viewModelTransactionCommonValidationFastSelectionBank = null;
        java.util.ArrayList viewModelTransactionCommonValidationFastSelectionAmount = null;
        java.lang.String viewModelMobileNo = null;
        java.lang.String viewModelBankName = null;
        java.lang.String viewModelTabType = null;
        int viewModelTransactionCommonValidationIsQrScannerRequiredViewVISIBLEViewGONE = 0;
        int viewModelTabTypeEqualsMiniStateViewVISIBLEViewGONE = 0;
        boolean viewModelTabTypeEqualsMiniState = false;
        int viewModelTabTypeEqualsMiniStateViewGONEViewVISIBLE = 0;
        boolean viewModelIsReturn = false;
        boolean viewModelTncCustomer = false;
        boolean viewModelTncAgent = false;
        misavia.com.api_associates_lib.aeps.data.Transaction viewModelTransaction = null;
        misavia.com.api_associates_lib.utils.network.CommonValidation viewModelTransactionCommonValidation = null;
        boolean viewModelTransactionCommonValidationIsQrScannerRequired = false;

        // 0x7f9 covers every view-model bit (0x1, 0x8 through 0x400). A change that only sets the
        // handler bit 0x4 skips all reads.
        if ((dirtyFlags & 0x7f9L) != 0) {


            // 0x411 means Aadhaar changed, a new view model was set or a full rebind is running.
            // The other single-property masks follow the same pattern.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.aadhaarNo
                        viewModelAadhaarNo = viewModel.getAadhaarNo();
                    }
            }
            // transactionMode, bankName and isReturn are read together because setValue on
            // miniStmMode needs all three. bankName also feeds the bank list.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transactionMode
                        viewModelTransactionMode = viewModel.getTransactionMode();
                        // read viewModel.bankName
                        viewModelBankName = viewModel.getBankName();
                        // read viewModel.isReturn
                        viewModelIsReturn = viewModel.isReturn();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNo
                        viewModelMobileNo = viewModel.getMobileNo();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tncCustomer
                        viewModelTncCustomer = viewModel.getTncCustomer();
                    }
            }
            // 0x461 reads the transaction when bankName, amount, the view model or everything
            // changed, because the bank list, QR flag and amount list all come from its
            // commonValidation. A null transaction or commonValidation leaves both lists null and
            // the QR flag false.
            if ((dirtyFlags & 0x461L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.transaction
                        viewModelTransaction = viewModel.getTransaction();
                    }


                    if (viewModelTransaction != null) {
                        // read viewModel.transaction.commonValidation
                        viewModelTransactionCommonValidation = viewModelTransaction.getCommonValidation();
                    }

                // Inner masks narrow which commonValidation values are read. A bankName-only
                // change (0x20) reads fastSelectionBank but not the amount list.
                if ((dirtyFlags & 0x421L) != 0) {

                        if (viewModelTransactionCommonValidation != null) {
                            // read viewModel.transaction.commonValidation.fastSelectionBank
                            viewModelTransactionCommonValidationFastSelectionBank = viewModelTransactionCommonValidation.getFastSelectionBank();
                        }
                }
                // The QR flag is read only for a new view model or a full rebind. A false flag,
                // including a null commonValidation, maps to GONE.
                if ((dirtyFlags & 0x401L) != 0) {

                        if (viewModelTransactionCommonValidation != null) {
                            // read viewModel.transaction.commonValidation.isQrScannerRequired
                            viewModelTransactionCommonValidationIsQrScannerRequired = viewModelTransactionCommonValidation.isQrScannerRequired();
                        }
                    if ((dirtyFlags & 0x401L) != 0) {
                        if (viewModelTransactionCommonValidationIsQrScannerRequired) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.transaction.commonValidation.isQrScannerRequired ? View.VISIBLE : View.GONE
                        viewModelTransactionCommonValidationIsQrScannerRequiredViewVISIBLEViewGONE = ((viewModelTransactionCommonValidationIsQrScannerRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x441L) != 0) {

                        if (viewModelTransactionCommonValidation != null) {
                            // read viewModel.transaction.commonValidation.fastSelectionAmount
                            viewModelTransactionCommonValidationFastSelectionAmount = viewModelTransactionCommonValidation.getFastSelectionAmount();
                        }
                }
            }
            // A true overlay flag maps to VISIBLE and false to GONE. The value is applied to
            // mboundView15 in the write phase.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.transparentFullScreenView
                        viewModelTransparentFullScreenView = viewModel.getTransparentFullScreenView();
                    }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelTransparentFullScreenView) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.transparentFullScreenView ? View.VISIBLE : View.GONE
                    viewModelTransparentFullScreenViewViewVISIBLEViewGONE = ((viewModelTransparentFullScreenView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tncAgent
                        viewModelTncAgent = viewModel.getTncAgent();
                    }
            }
            // tabType is read only for a new view model or a full rebind. For example, "MiniState"
            // makes miniStmMode VISIBLE and hides amountRv, tlAmount and tvAmount, and any other
            // value reverses that.
            if ((dirtyFlags & 0x401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabType
                        viewModelTabType = viewModel.getTabType();
                    }


                    // A null tabType keeps the flag false, which is treated like a non-MiniState
                    // tab.
                    if (viewModelTabType != null) {
                        // read viewModel.tabType.equals("MiniState")
                        viewModelTabTypeEqualsMiniState = viewModelTabType.equals("MiniState");
                    }
                if ((dirtyFlags & 0x401L) != 0) {
                    if (viewModelTabTypeEqualsMiniState) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.tabType.equals("MiniState") ? View.VISIBLE : View.GONE
                    viewModelTabTypeEqualsMiniStateViewVISIBLEViewGONE = ((viewModelTabTypeEqualsMiniState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                    // read viewModel.tabType.equals("MiniState") ? View.GONE : View.VISIBLE
                    viewModelTabTypeEqualsMiniStateViewGONEViewVISIBLE = ((viewModelTabTypeEqualsMiniState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Write phase. Visibility and the spinner adapter are set only for a new view model or a
        // full rebind. The spinner adapter is passed the view model itself, not a single value.
        if ((dirtyFlags & 0x401L) != 0) {

            this.amountRv.setVisibility(viewModelTabTypeEqualsMiniStateViewGONEViewVISIBLE);
            this.imgBtnScanner.setVisibility(viewModelTransactionCommonValidationIsQrScannerRequiredViewVISIBLEViewGONE);
            this.miniStmMode.setVisibility(viewModelTabTypeEqualsMiniStateViewVISIBLEViewGONE);
            misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModelKt.setAdapter(this.spinnerBank, viewModel);
            this.tlAmount.setVisibility(viewModelTabTypeEqualsMiniStateViewGONEViewVISIBLE);
            this.tvAmount.setVisibility(viewModelTabTypeEqualsMiniStateViewGONEViewVISIBLE);
        }
        // The amount list receives the current amount along with the fast-selection amounts, and
        // the amount text is set in the same step.
        if ((dirtyFlags & 0x441L) != 0) {

            misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModelKt.setAmountAdapter(this.amountRv, viewModel, viewModelAmount, viewModelTransactionCommonValidationFastSelectionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelAmount);
        }
        // The bank list receives the spinner as well as the bank names and selected bank. The
        // mini-statement mode view is refreshed from the values read under the same mask.
        if ((dirtyFlags & 0x421L) != 0) {

            misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModelKt.setBankAdapter(this.bankRv, viewModel, viewModelTransactionCommonValidationFastSelectionBank, viewModelBankName, this.spinnerBank);
            misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModelKt.setValue(this.miniStmMode, viewModel, viewModelBankName, viewModelIsReturn, viewModelTransactionMode);
        }
        // Listeners are attached only under 0x400, that is, after invalidateAll. A later
        // setViewModel does not reattach them.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback36);
            // No plain checked-change listener is set; only the inverse listener runs on toggles.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbTncAgent, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbTncAgentandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbTncCustomer, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbTncCustomerandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAadhaarNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAadhaarNoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAmountandroidTextAttrChanged);
            // The mobile field gets both callback 1, which forwards each text change to
            // mobileTextListener, and its inverse listener, which stores the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobileNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback33, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMobileNoandroidTextAttrChanged);
            this.imgBtnContact.setOnClickListener(mCallback34);
            this.imgBtnScanner.setOnClickListener(mCallback35);
            this.mboundView15.setOnClickListener(mCallback37);
        }
        // These library adapters leave a view alone when it already shows the value, which stops
        // the inverse listeners from echoing the same value back.
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTncAgent, viewModelTncAgent);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTncCustomer, viewModelTncCustomer);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAadhaarNo, viewModelAadhaarNo);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobileNo, viewModelMobileNo);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Shows or hides the overlay view from the flag read under mask 0x601.
            this.mboundView15.setVisibility(viewModelTransparentFullScreenViewViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // handler
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity handler = mHandler;
        // viewModel
        misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The handler and view model are read when the click arrives. With no view model, every
        // click is ignored.
        switch(sourceId) {
            // The contact button passes the click view, the handler activity and the mobile field,
            // so the view model can put a picked number into the field.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                            // viewModel.selectContactNumber(view, handler, etMobileNo)
                            viewModel.selectContactNumber(callbackArg_0, handler, this.etMobileNo);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.scanAadhaar(view)
                    viewModel.scanAadhaar(callbackArg_0);
                }
                break;
            }
            // Submit hands over the input widgets themselves, so the view model reads their
            // current contents rather than only the stored values.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {









                    // viewModel.onProceedClick(etAmount, etAadhaarNo, etMobileNo, view, spinnerBank, cbTncCustomer, cbTncAgent)
                    viewModel.onProceedClick(this.etAmount, this.etAadhaarNo, this.etMobileNo, callbackArg_0, this.spinnerBank, this.cbTncCustomer, this.cbTncAgent);
                }
                break;
            }
            // The overlay click reads tabType at click time and passes the root view's context.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.tabType
                    java.lang.String viewModelTabType = viewModel.getTabType();

                    // viewModel.transparentFullScreenVisibility(context, viewModel.tabType)
                    viewModel.transparentFullScreenVisibility(getRoot().getContext(), viewModelTabType);
                }
                break;
            }
        }
    }
    /**
     * Only one text-change callback exists, so sourceId is not checked. The new text and the
     * Aadhaar field go to the view model.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsUiViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // viewModel.mobileTextListener(callbackArg_0, etAadhaarNo)
            viewModel.mobileTextListener(callbackArg_0, this.etAadhaarNo);
        }
    }
}

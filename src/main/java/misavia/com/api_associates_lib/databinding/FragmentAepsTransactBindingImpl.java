/*
 * Binds the AEPS transaction fragment layout, which holds a root LinearLayout, a ViewPager2 and a
 * TabLayout. Three variables (fragment, handler, view model) arrive through setVariable or the
 * typed setters. Each setter records a bit in mDirtyFlags and asks for a rebind. Property changes
 * reported by the two observed view models come in through onFieldChange and set further bits.
 * executeBindings then takes and clears the flags, reads the handler's view model fields and the
 * nested child-tab list, derives a page count, and passes all of it with the pager and tab views
 * to bindViewPagerAdapter.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;

/**
 * Concrete binding behind FragmentAepsTransactBinding; the flag-mapping block at the end of the
 * class says which bit of mDirtyFlags stands for which variable or property.
 */
public class FragmentAepsTransactBindingImpl extends FragmentAepsTransactBinding  {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only transactTabs is found by its view id and lands at index 2 of the bindings array;
        // the root and the pager are matched through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactTabs, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAepsTransactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a three-slot array: 0 is the root
        // LinearLayout, 1 the pager, 2 the tab layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAepsTransactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots used by updateRegistration: slot 0 watches the
        // handler's view model, slot 1 watches the transaction view model.
        super(bindingComponent, root, 2
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tags on these views have served their purpose once mapBindings has run, so
        // they are cleared.
        this.mboundView0.setTag(null);
        this.transactPager.setTag(null);
        // Storing this binding on the root view lets later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // Schedules the first full binding pass before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 14, the entry with no property in the flag mapping; since
                // executeBindings reacts to any bit within 0x7fff, this alone forces a complete
                // pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any change has been flagged since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not use, so the caller can tell the
        // value was ignored; a known id with an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactFragment) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactFragment Fragment) {
        // The field is written before the flag is raised, so the pass triggered by requestRebind
        // already sees the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    public void setHandler(@Nullable misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModel ViewModel) {
        // Moves observation slot 1 to the new view model, so its change reports reach
        // onFieldChange case 1 from now on.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 for the handler's view
        // model, 1 for the transaction view model.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerViewModel((misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerViewModel(misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel HandlerViewModel, int fieldId) {
        // Each recognised property sets its own bit from the flag mapping and returns true, which
        // makes the base class schedule a rebind. For example, a change to amount sets 0x20, while
        // an unlisted property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.aadhaarNo) {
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
        else if (fieldId == BR.bank) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.mobileNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.selectedTransTab) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.tabCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.validateRequestData) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.tabType) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.transactionMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.fromReport) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModel ViewModel, int fieldId) {
        // Only a whole-object change counts, because executeBindings reads no individual
        // properties of this view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use, so a change arriving
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerAmount = null;

        // Local copies keep the values fixed for this pass even if a setter runs on another thread
        // meanwhile.
        misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactFragment fragment = mFragment;
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity handler = mHandler;
        misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModel viewModel = mViewModel;
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel handlerViewModel = null;
        java.lang.String handlerBank = null;
        java.lang.String handlerTabCode = null;
        java.lang.String handlerTabType = null;
        misavia.com.api_associates_lib.aeps.data.ValidateRequest handlerValidateRequestData = null;
        java.lang.String handlerAadhaarNo = null;
        int handlerSelectedTransTab = 0;
        java.util.ArrayList<misavia.com.api_associates_lib.aeps.data.ChildTabs> handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabs = null;
        misavia.com.api_associates_lib.aeps.data.Transaction handlerValidateRequestDataMasterTabDataTransaction = null;
        misavia.com.api_associates_lib.aeps.data.MasterTabData handlerValidateRequestDataMasterTabData = null;
        java.lang.String handlerTransactionMode = null;
        misavia.com.api_associates_lib.aeps.data.TransactionModes handlerValidateRequestDataMasterTabDataTransactionTransactionModes = null;
        java.lang.String handlerMobileNo = null;
        int pageCount = 0;
        boolean handlerFromReport = false;
        int handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSize = 0;
        boolean handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSizeInt0 = false;

        // 0x7fff covers bits 0 to 14; every output depends on all inputs, so any flagged change
        // rereads everything.
        if ((dirtyFlags & 0x7fffL) != 0) {

                if (handler != null) {
                    // read handler.viewModel
                    handlerViewModel = handler.getViewModel();
                }
                // Re-registered on every pass because the handler may now return a different view
                // model, or none when handler is null.
                updateRegistration(0, handlerViewModel);

                if (handlerViewModel != null) {
                    // read handler.viewModel.amount
                    handlerAmount = handlerViewModel.getAmount();
                    // read handler.viewModel.aadhaarNo
                    handlerAadhaarNo = handlerViewModel.getAadhaarNo();
                    // read handler.viewModel.bank
                    handlerBank = handlerViewModel.getBank();
                    // read handler.viewModel.transactionMode
                    handlerTransactionMode = handlerViewModel.getTransactionMode();
                    // read handler.viewModel.selectedTransTab
                    handlerSelectedTransTab = handlerViewModel.getSelectedTransTab();
                    // read handler.viewModel.mobileNo
                    handlerMobileNo = handlerViewModel.getMobileNo();
                    // read handler.viewModel.tabType
                    handlerTabType = handlerViewModel.getTabType();
                    // read handler.viewModel.fromReport
                    handlerFromReport = handlerViewModel.getFromReport();
                    // read handler.viewModel.validateRequestData
                    handlerValidateRequestData = handlerViewModel.getValidateRequestData();
                    // read handler.viewModel.tabCode
                    handlerTabCode = handlerViewModel.getTabCode();
                }


                // Null-safe walk down to the child tab list; any missing link leaves the size at
                // 0.
                if (handlerValidateRequestData != null) {
                    // read handler.viewModel.validateRequestData.masterTabData
                    handlerValidateRequestDataMasterTabData = handlerValidateRequestData.getMasterTabData();
                }


                if (handlerValidateRequestDataMasterTabData != null) {
                    // read handler.viewModel.validateRequestData.masterTabData.transaction
                    handlerValidateRequestDataMasterTabDataTransaction = handlerValidateRequestDataMasterTabData.getTransaction();
                }


                if (handlerValidateRequestDataMasterTabDataTransaction != null) {
                    // read handler.viewModel.validateRequestData.masterTabData.transaction.transactionModes
                    handlerValidateRequestDataMasterTabDataTransactionTransactionModes = handlerValidateRequestDataMasterTabDataTransaction.getTransactionModes();
                }


                if (handlerValidateRequestDataMasterTabDataTransactionTransactionModes != null) {
                    // read handler.viewModel.validateRequestData.masterTabData.transaction.transactionModes.childTabs
                    handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabs = handlerValidateRequestDataMasterTabDataTransactionTransactionModes.getChildTabs();
                }


                if (handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabs != null) {
                    // read handler.viewModel.validateRequestData.masterTabData.transaction.transactionModes.childTabs.size()
                    handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSize = handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabs.size();
                }


                // read (handler.viewModel.validateRequestData.masterTabData.transaction.transactionModes.childTabs.size()) > (0)
                handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSizeInt0 = (handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSize) > (0);
                if ((dirtyFlags & 0x7fffL) != 0) {
                    if (handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSizeInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
        }

        // With three child tabs pageCount is 3; with an empty or missing list the size stays 0,
        // the test is false, and pageCount falls back to 1.
        if ((dirtyFlags & 0x7fffL) != 0) {
                // at least one page, or one per child tab
                pageCount = handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSizeInt0 ? handlerValidateRequestDataMasterTabDataTransactionTransactionModesChildTabsSize : 1;
        }
        if ((dirtyFlags & 0x7fffL) != 0) {

            // When handler or its view model is null, the strings and validate data reach the
            // adapter as null, selectedTransTab as 0 and fromReport as false.
            misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactionViewModelKt.bindViewPagerAdapter(this.transactPager, handler, viewModel, this.transactTabs, pageCount, fragment, handlerSelectedTransTab, handlerAmount, handlerMobileNo, handlerBank, handlerTabCode, handlerTabType, handlerAadhaarNo, handlerTransactionMode, handlerFromReport);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.viewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): handler
        flag 4 (0x10L): handler.viewModel.aadhaarNo
        flag 5 (0x20L): handler.viewModel.amount
        flag 6 (0x40L): handler.viewModel.bank
        flag 7 (0x80L): handler.viewModel.mobileNo
        flag 8 (0x100L): handler.viewModel.selectedTransTab
        flag 9 (0x200L): handler.viewModel.tabCode
        flag 10 (0x400L): handler.viewModel.validateRequestData
        flag 11 (0x800L): handler.viewModel.tabType
        flag 12 (0x1000L): handler.viewModel.transactionMode
        flag 13 (0x2000L): handler.viewModel.fromReport
        flag 14 (0x4000L): null
        flag 15 (0x8000L): (handler.viewModel.validateRequestData.masterTabData.transaction.transactionModes.childTabs.size()) > (0) is false
        flag 16 (0x10000L): (handler.viewModel.validateRequestData.masterTabData.transaction.transactionModes.childTabs.size()) > (0) is true
    flag mapping end*/
}

/*
 * Implements the transact binding: whenever a bound input changes, it feeds the ViewPager2 and
 * TabLayout through one call to AadhaarPayTransactViewModelKt.bindViewPagerAdapter. Three
 * variables are set from outside: fragment, handler and viewModel. Two observable slots watch the
 * home view model read from handler (slot 0) and the transact view model (slot 1). Setters and
 * change callbacks OR bits into mDirtyFlags. executeBindings takes a snapshot of the flags,
 * re-reads the handler's view model and its nested child-tab list, and passes every value to the
 * adapter. Every bit the flags can hold leads to the same full refresh; the bits decide only
 * whether a refresh happens at all.
 */
package misavia.com.api_associates_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayChildTabs;
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayMasterTabData;
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransaction;
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionModes;
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionPage;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactFragment;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactViewModel;
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactViewModelKt;

/**
 * Only the view model variable is observed directly; fragment and handler take effect only when
 * their setters are called.
 */
public class FragmentAadhaarPayTransactBindingImpl extends FragmentAadhaarPayTransactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // transactTabs is found by id into slot 2, while the root (slot 0) and the pager (slot 1)
        // come through binding. For this reason only those two have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transactTabs, 2);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4000.
     */
    private long mDirtyFlags = -1;

    public FragmentAadhaarPayTransactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 3 views from root, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentAadhaarPayTransactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for handler.viewModel and 1 for viewModel.
        super(bindingComponent, root, 2
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.transactPager.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the pager adapter is set up once the view exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 lies inside the 0x7fff mask, so the first pass runs the full refresh even
            // before any variable is set.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than fragment, handler and viewModel return false; a value of the wrong type
        // throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((AadhaarPayTransactFragment) variable);
        } else if (BR.handler == variableId) {
            setHandler((AadhaarPayHomeActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AadhaarPayTransactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable AadhaarPayTransactFragment Fragment) {
        // The fragment is not registered for observation; only calling this setter again marks bit
        // 0x4.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable AadhaarPayHomeActivity Handler) {
        // The handler itself is not observed. Its view model is read and registered in slot 0
        // during executeBindings, so giving the same handler a new view model is picked up only on
        // the next rebind for another reason.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AadhaarPayTransactViewModel ViewModel) {
        // Registers the transact view model in slot 1 so its _all notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the handler's AadhaarPayHomeViewModel, registered in
                // executeBindings.
                return onChangeHandlerViewModel((AadhaarPayHomeViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((AadhaarPayTransactViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each known home view model property sets its own bit from 0x10 to 0x2000, and all of them
     * trigger the same full refresh. Unknown properties return false and do not rebind.
     */
    private boolean onChangeHandlerViewModel(AadhaarPayHomeViewModel HandlerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.aadhaarNo) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.amount) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.bank) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.fromReport) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BR.mobileNo) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BR.selectedTransTab) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BR.tabCode) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BR.aadhaarPayTransactionPage) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BR.tabType) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BR.transactionMode) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AadhaarPayTransactViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            // For the transact view model only a BR._all notification counts; any single-property
            // change returns false and does not rebind.
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive during the bind set
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactFragment fragment = mFragment;
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity handler = mHandler;
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactViewModel viewModel = mViewModel;
        // Defaults used when handler or its view model is null: null strings, tab 0, fromReport
        // false, and a tab count that resolves to 1.
        AadhaarPayHomeViewModel handlerViewModel = null;
        java.lang.String handlerViewModelAmount = null;
        java.lang.String handlerViewModelMobileNo = null;
        java.lang.String handlerViewModelBank = null;
        java.lang.String handlerViewModelTabCode = null;
        java.lang.String handlerViewModelTabType = null;
        java.lang.String handlerViewModelAadhaarNo = null;
        java.lang.String handlerViewModelTransactionMode = null;
        int handlerViewModelSelectedTransTab = 0;
        boolean handlerViewModelFromReport = false;
        AadhaarPayTransactionPage handlerViewModelAadhaarPayTransactionPage = null;
        AadhaarPayMasterTabData handlerViewModelMasterTabData = null;
        AadhaarPayTransaction handlerViewModelTransaction = null;
        AadhaarPayTransactionModes handlerViewModelTransactionModes = null;
        ArrayList<AadhaarPayChildTabs> handlerViewModelChildTabs = null;
        int handlerViewModelChildTabsSize = 0;
        boolean handlerViewModelChildTabsSizeInt0 = false;
        int handlerViewModelChildTabsSizeInt0ChildTabsSizeInt1 = 0;

        // 0x7fff covers every bit mDirtyFlags can hold, so any pending change runs this block.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // read handler.viewModel
            if (handler != null) {
                // With no handler, handlerViewModel stays null and every value keeps its default.
                handlerViewModel = handler.getViewModel();
            }
            // Runs on every pass, re-pointing slot 0 at whatever view model the handler now has,
            // including null.
            updateRegistration(0, handlerViewModel);

            if (handlerViewModel != null) {
                handlerViewModelAmount = handlerViewModel.getAmount();
                handlerViewModelAadhaarNo = handlerViewModel.getAadhaarNo();
                handlerViewModelBank = handlerViewModel.getBank();
                handlerViewModelTransactionMode = handlerViewModel.getTransactionMode();
                handlerViewModelAadhaarPayTransactionPage = handlerViewModel.getAadhaarPayTransactionPage();
                handlerViewModelSelectedTransTab = handlerViewModel.getSelectedTransTab();
                handlerViewModelMobileNo = handlerViewModel.getMobileNo();
                handlerViewModelFromReport = handlerViewModel.getFromReport();
                handlerViewModelTabType = handlerViewModel.getTabType();
                handlerViewModelTabCode = handlerViewModel.getTabCode();
            }

            // Each link in the page, master tab data, transaction, modes and child tabs chain is
            // checked for null; a null at any link leaves the size at 0.
            if (handlerViewModelAadhaarPayTransactionPage != null) {
                // read handler.viewModel.aadhaarPayTransactionPage.masterTabData
                handlerViewModelMasterTabData = handlerViewModelAadhaarPayTransactionPage.getMasterTabData();
            }

            if (handlerViewModelMasterTabData != null) {
                // read handler.viewModel.aadhaarPayTransactionPage.masterTabData.transaction
                handlerViewModelTransaction = handlerViewModelMasterTabData.getTransaction();
            }

            if (handlerViewModelTransaction != null) {
                // read handler.viewModel.aadhaarPayTransactionPage.masterTabData.transaction.transactionModes
                handlerViewModelTransactionModes = handlerViewModelTransaction.getTransactionModes();
            }

            if (handlerViewModelTransactionModes != null) {
                // read handler.viewModel.aadhaarPayTransactionPage.masterTabData.transaction.transactionModes.childTabs
                handlerViewModelChildTabs = handlerViewModelTransactionModes.getChildTabs();
            }

            if (handlerViewModelChildTabs != null) {
                // read ...childTabs.size()
                handlerViewModelChildTabsSize = handlerViewModelChildTabs.size();
            }


            // read ...childTabs.size() > 0
            handlerViewModelChildTabsSizeInt0 = (handlerViewModelChildTabsSize) > (0);
            // Records the branch taken in bits 0x8000 or 0x10000 of the local copy only. These
            // bits never reach mDirtyFlags.
            if ((dirtyFlags & 0x7fffL) != 0) {
                if (handlerViewModelChildTabsSizeInt0) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // read ...childTabs.size() > 0 ? ...childTabs.size(): 1
            handlerViewModelChildTabsSizeInt0ChildTabsSizeInt1 = ((handlerViewModelChildTabsSizeInt0) ? handlerViewModelChildTabsSize : 1);
        }

        if ((dirtyFlags & 0x7fffL) != 0) {

            // Passes the pager, tabs, handler, view model, fragment and every value read above in
            // one call, so any dirty bit rebuilds the pager binding with the current values.
            AadhaarPayTransactViewModelKt.bindViewPagerAdapter(this.transactPager, handler, viewModel, this.transactTabs, handlerViewModelChildTabsSizeInt0ChildTabsSizeInt1, fragment, handlerViewModelSelectedTransTab, handlerViewModelAmount, handlerViewModelMobileNo, handlerViewModelBank, handlerViewModelTabCode, handlerViewModelTabType, handlerViewModelAadhaarNo, handlerViewModelTransactionMode, handlerViewModelFromReport);
        }
    }

    /* flag mapping
        flag 0 (0x1L): handler.viewModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): handler
        flag 4 (0x10L): handler.viewModel.aadhaarNo
        flag 5 (0x20L): handler.viewModel.amount
        flag 6 (0x40L): handler.viewModel.bank
        flag 7 (0x80L): handler.viewModel.fromReport
        flag 8 (0x100L): handler.viewModel.mobileNo
        flag 9 (0x200L): handler.viewModel.selectedTransTab
        flag 10 (0x400L): handler.viewModel.tabCode
        flag 11 (0x800L): handler.viewModel.aadhaarPayTransactionPage
        flag 12 (0x1000L): handler.viewModel.tabType
        flag 13 (0x2000L): handler.viewModel.transactionMode
        flag 14 (0x4000L): null
        flags 15-16 (0x8000L-0x10000L): branches of ...childTabs.size() > 0
    flag mapping end*/
}

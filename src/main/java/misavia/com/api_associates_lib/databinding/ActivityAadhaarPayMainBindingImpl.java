/*
 * Concrete binding for the Aadhaar Pay main screen. It keeps the view model's device name in the
 * device text view in both directions, hands the pager, tab strip, handler and view model to
 * bindViewPagerAdapter, and turns clicks on the back image and device text into view model calls.
 * All state lives in one bit set, mDirtyFlags: setters and onFieldChange set bits under a lock,
 * requestRebind schedules executeBindings, and that method takes and clears the bits and refreshes
 * only the views whose inputs changed. The view model is observed through slot 0; the handler is
 * only stored.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;

/**
 * Implements the callback Listener so each OnClickListener built in the constructor reports clicks
 * back here with its own source id.
 */
public class ActivityAadhaarPayMainBindingImpl extends ActivityAadhaarPayMainBinding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // title at 4 and the tab strip at 5. Tagged views fill slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.aadhaarPayTabs, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * mCallback18 serves the back image with source id 1 and this one the device text with source
     * id 2; both are built once and reused on every pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvDeviceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Inverse side of the two-way device text binding. On each text change it reads the
        // current text and writes it into DeviceMaster.setCurrentDevice, walking through the view
        // model's page, master tab data and transaction. Because every step sits behind a null
        // check, an edit made while any link is null is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.aadhaarPayTransactionPage.masterTabData.transaction.deviceMaster.currentDevice
            java.lang.String viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterCurrentDeviceAndroidTextTvDeviceandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDevice);
            // viewModel.aadhaarPayTransactionPage.masterTabData.transaction.deviceMaster
            misavia.com.api_associates_lib.utils.network.DeviceMaster viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster = null;
            // viewModel.aadhaarPayTransactionPage.masterTabData
            misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayMasterTabData viewModelAadhaarPayTransactionPageMasterTabData = null;
            // viewModel.aadhaarPayTransactionPage
            misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionPage viewModelAadhaarPayTransactionPage = null;
            // viewModel.aadhaarPayTransactionPage.masterTabData.transaction
            misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransaction viewModelAadhaarPayTransactionPageMasterTabDataTransaction = null;
            // viewModel
            misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.aadhaarPayTransactionPage != null
            boolean viewModelAadhaarPayTransactionPageJavaLangObjectNull = false;
            // viewModel.aadhaarPayTransactionPage.masterTabData != null
            boolean viewModelAadhaarPayTransactionPageMasterTabDataJavaLangObjectNull = false;
            // viewModel.aadhaarPayTransactionPage.masterTabData.transaction != null
            boolean viewModelAadhaarPayTransactionPageMasterTabDataTransactionJavaLangObjectNull = false;
            // viewModel.aadhaarPayTransactionPage.masterTabData.transaction.deviceMaster != null
            boolean viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterJavaLangObjectNull = false;



            // With no view model bound yet, the typed text has nowhere to go and nothing below
            // runs.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAadhaarPayTransactionPage = viewModel.getAadhaarPayTransactionPage();

                viewModelAadhaarPayTransactionPageJavaLangObjectNull = (viewModelAadhaarPayTransactionPage) != (null);
                if (viewModelAadhaarPayTransactionPageJavaLangObjectNull) {


                    viewModelAadhaarPayTransactionPageMasterTabData = viewModelAadhaarPayTransactionPage.getMasterTabData();

                    viewModelAadhaarPayTransactionPageMasterTabDataJavaLangObjectNull = (viewModelAadhaarPayTransactionPageMasterTabData) != (null);
                    if (viewModelAadhaarPayTransactionPageMasterTabDataJavaLangObjectNull) {


                        viewModelAadhaarPayTransactionPageMasterTabDataTransaction = viewModelAadhaarPayTransactionPageMasterTabData.getTransaction();

                        viewModelAadhaarPayTransactionPageMasterTabDataTransactionJavaLangObjectNull = (viewModelAadhaarPayTransactionPageMasterTabDataTransaction) != (null);
                        if (viewModelAadhaarPayTransactionPageMasterTabDataTransactionJavaLangObjectNull) {


                            viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster = viewModelAadhaarPayTransactionPageMasterTabDataTransaction.getDeviceMaster();

                            viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterJavaLangObjectNull = (viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster) != (null);
                            if (viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterJavaLangObjectNull) {




                                // Stores the text exactly as read from the view.
                                viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster.setCurrentDevice(((java.lang.String) (viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterCurrentDeviceAndroidTextTvDeviceandroidTextAttrChanged)));
                            }
                        }
                    }
                }
            }
        }
    };

    public ActivityAadhaarPayMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array: tagged views are found by tag,
        // and title and the tab strip through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAadhaarPayMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, giving the view model observation slot 0; the casts
        // map array slots to the base class view fields.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, leaving them free for other
        // code; setRootTag then links the root view to this binding.
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on to tell the back
        // image from the device text.
        mCallback19 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 2);
        // Sets the initial dirty state so the first executeBindings installs listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x8 alone enters every block of
                // executeBindings: 0x8 & 0xf, 0x8 & 0xd and 0x8 & 0x8 are all non-zero. It also
                // replaces the all-ones starting value of the field.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id, so the
            // value is ignored here.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored but not observed. Bit 0x2 lies inside mask 0xf, so the next pass
     * rebinds the pager adapter; it lies outside 0xd, so the device text is not re-set.
     */
    public void setHandler(@Nullable misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel ViewModel) {
        // Moves observation slot 0 to the new view model and drops the old one before the field is
        // replaced; passing null leaves nothing observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 feeds both the pager and the device text blocks, but not the one that
            // installs listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other slot returns false and triggers
                // no rebind.
                return onChangeViewModel((misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel ViewModel, int fieldId) {
        // A change notified for all properties is treated like a new view model (0x1), and a
        // change of aadhaarPayTransactionPage sets 0x4. Any other property id returns false, so
        // such changes do not refresh this screen.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.aadhaarPayTransactionPage) {
            synchronized(this) {
                    // 0x4 lies inside both 0xf and 0xd, so a new page refreshes both the pager and
                    // the device text.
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
            // Takes and clears the bits under the lock, so a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterCurrentDevice = null;
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity handler = mHandler;
        int viewModelAadhaarPayTransactionPageMasterTabsSize = 0;
        misavia.com.api_associates_lib.utils.network.DeviceMaster viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster = null;
        java.util.ArrayList<misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayMasterTabs> viewModelAadhaarPayTransactionPageMasterTabs = null;
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayMasterTabData viewModelAadhaarPayTransactionPageMasterTabData = null;
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionPage viewModelAadhaarPayTransactionPage = null;
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransaction viewModelAadhaarPayTransactionPageMasterTabDataTransaction = null;
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel viewModel = mViewModel;
        boolean viewModelAadhaarPayTransactionPageMasterTabsSizeInt0 = false;

        // 0xf covers the view model, handler, page and initial-pass bits; the page is read
        // whenever any of them changed.
        if ((dirtyFlags & 0xfL) != 0) {



                // read viewModel.aadhaarPayTransactionPage
                viewModelAadhaarPayTransactionPage = ((viewModel != null) ? viewModel.getAadhaarPayTransactionPage() : null);
            // 0xd leaves out the handler bit. Each read in the chain is null-guarded, so a missing
            // page, tab data, transaction or device master yields a null device name.
            if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.aadhaarPayTransactionPage.masterTabData
                viewModelAadhaarPayTransactionPageMasterTabData = ((viewModelAadhaarPayTransactionPage != null) ? viewModelAadhaarPayTransactionPage.getMasterTabData() : null);
                // read viewModel.aadhaarPayTransactionPage.masterTabData.transaction
                viewModelAadhaarPayTransactionPageMasterTabDataTransaction = ((viewModelAadhaarPayTransactionPageMasterTabData != null) ? viewModelAadhaarPayTransactionPageMasterTabData.getTransaction() : null);
                // read viewModel.aadhaarPayTransactionPage.masterTabData.transaction.deviceMaster
                viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster = ((viewModelAadhaarPayTransactionPageMasterTabDataTransaction != null) ? viewModelAadhaarPayTransactionPageMasterTabDataTransaction.getDeviceMaster() : null);
                // read viewModel.aadhaarPayTransactionPage.masterTabData.transaction.deviceMaster.currentDevice
                viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterCurrentDevice = ((viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster != null) ? viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMaster.getCurrentDevice() : null);
            }
                // read viewModel.aadhaarPayTransactionPage.masterTabs
                viewModelAadhaarPayTransactionPageMasterTabs = ((viewModelAadhaarPayTransactionPage != null) ? viewModelAadhaarPayTransactionPage.getMasterTabs() : null);


                // read viewModel.aadhaarPayTransactionPage.masterTabs.size()
                viewModelAadhaarPayTransactionPageMasterTabsSize = ((viewModelAadhaarPayTransactionPageMasterTabs != null) ? viewModelAadhaarPayTransactionPageMasterTabs.size() : 0);
                // viewModel.aadhaarPayTransactionPage.masterTabs.size() > 0
                viewModelAadhaarPayTransactionPageMasterTabsSizeInt0 = (viewModelAadhaarPayTransactionPageMasterTabsSize) > (0);
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelAadhaarPayTransactionPageMasterTabsSizeInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Runs only on the initial pass or after invalidateAll; the listeners and text watcher
        // never change, so they are set once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgBack.setOnClickListener(mCallback18);
            this.tvDevice.setOnClickListener(mCallback19);
            // The last argument makes every text change of tvDevice call the inverse listener,
            // which writes the text back to the device master.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDevice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDeviceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The tab count falls back to 1 when the page or its list is null or the list is
            // empty: size 0 fails the > 0 test, so 1 is passed. Three tabs pass 3.
            misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModelKt.bindViewPagerAdapter(this.pager, handler, viewModel, this.aadhaarPayTabs, (viewModelAadhaarPayTransactionPageMasterTabsSizeInt0) ? (viewModelAadhaarPayTransactionPageMasterTabsSize) : (1));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null device name shows as empty text. The adapter skips the update when the text
            // already matches, so the value written back through the inverse listener does not
            // loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, viewModelAadhaarPayTransactionPageMasterTabDataTransactionDeviceMasterCurrentDevice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.aadhaarPayTransactionPage.masterTabData
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayMasterTabData viewModelAadhaarPayTransactionPageMasterTabData = null;
        // viewModel.aadhaarPayTransactionPage
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionPage viewModelAadhaarPayTransactionPage = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.aadhaarPayTransactionPage != null
        boolean viewModelAadhaarPayTransactionPageJavaLangObjectNull = false;
        // viewModel.aadhaarPayTransactionPage.masterTabData.transaction
        misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransaction viewModelAadhaarPayTransactionPageMasterTabDataTransaction = null;
        // viewModel.aadhaarPayTransactionPage.masterTabData != null
        boolean viewModelAadhaarPayTransactionPageMasterTabDataJavaLangObjectNull = false;
        // viewModel.aadhaarPayTransactionPage.masterTabData.transaction != null
        boolean viewModelAadhaarPayTransactionPageMasterTabDataTransactionJavaLangObjectNull = false;
        // viewModel
        misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeViewModel viewModel = mViewModel;


        // The source id tells which listener fired: 1 is the back image, 2 is the device text.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                // With no view model bound, the back click is ignored.
                if (viewModelJavaLangObjectNull1) {



                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.aadhaarPayTransactionPage
                    viewModelAadhaarPayTransactionPage = viewModel.getAadhaarPayTransactionPage();

                    viewModelAadhaarPayTransactionPageJavaLangObjectNull = (viewModelAadhaarPayTransactionPage) != (null);
                    if (viewModelAadhaarPayTransactionPageJavaLangObjectNull) {


                        // viewModel.aadhaarPayTransactionPage.masterTabData
                        viewModelAadhaarPayTransactionPageMasterTabData = viewModelAadhaarPayTransactionPage.getMasterTabData();

                        viewModelAadhaarPayTransactionPageMasterTabDataJavaLangObjectNull = (viewModelAadhaarPayTransactionPageMasterTabData) != (null);
                        if (viewModelAadhaarPayTransactionPageMasterTabDataJavaLangObjectNull) {


                            // viewModel.aadhaarPayTransactionPage.masterTabData.transaction
                            viewModelAadhaarPayTransactionPageMasterTabDataTransaction = viewModelAadhaarPayTransactionPageMasterTabData.getTransaction();

                            viewModelAadhaarPayTransactionPageMasterTabDataTransactionJavaLangObjectNull = (viewModelAadhaarPayTransactionPageMasterTabDataTransaction) != (null);
                            if (viewModelAadhaarPayTransactionPageMasterTabDataTransactionJavaLangObjectNull) {




                                // Reached only when the view model, page, master tab data and
                                // transaction are all non-null; the device master is passed as
                                // returned and may be null.
                                viewModel.onDeviceClick(callbackArg_0, viewModelAadhaarPayTransactionPageMasterTabDataTransaction.getDeviceMaster());
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel.aadhaarPayTransactionPage
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.aadhaarPayTransactionPage.masterTabs.size() > 0 ? masterTabs.size() : 1 == false
        flag 5 (0x20L): viewModel.aadhaarPayTransactionPage.masterTabs.size() > 0 ? masterTabs.size() : 1 == true
    flag mapping end*/
}

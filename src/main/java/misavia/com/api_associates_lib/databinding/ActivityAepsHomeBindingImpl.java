/*
 * Keeps the AEPS home screen's views in step with an AepsHomeViewModel and an AepsHomeActivity
 * handler by means of a bit set of dirty flags. Setters and view-model property notices OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose inputs changed. Text typed into tvDevice flows back
 * into the view model's current device, and taps on the back image and the device label are routed
 * by numeric id into _internalCallbackOnClick. Bit 0x1 stands for the view model, 0x2 for the
 * handler, 0x4 for its validateRequestData property and 0x8 for a full invalidation.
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
 * Acts as the Listener for its own click wrappers, so every tap ends up in
 * _internalCallbackOnClick carrying the wrapper's source id.
 */
public class ActivityAepsHomeBindingImpl extends ActivityAepsHomeBinding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.aepsTabs, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvDeviceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.validateRequestData.masterTabData.transaction.deviceMaster.currentDevice
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvDevice);
            // localize variables for thread safety
            misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            misavia.com.api_associates_lib.aeps.data.ValidateRequest viewModelValidateRequestData = null;
            boolean viewModelValidateRequestDataJavaLangObjectNull = false;
            misavia.com.api_associates_lib.aeps.data.MasterTabData viewModelValidateRequestDataMasterTabData = null;
            boolean viewModelValidateRequestDataMasterTabDataJavaLangObjectNull = false;
            misavia.com.api_associates_lib.aeps.data.Transaction viewModelValidateRequestDataMasterTabDataTransaction = null;
            boolean viewModelValidateRequestDataMasterTabDataTransactionJavaLangObjectNull = false;
            misavia.com.api_associates_lib.utils.network.DeviceMaster viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelValidateRequestData = viewModel.getValidateRequestData();

                viewModelValidateRequestDataJavaLangObjectNull = (viewModelValidateRequestData) != (null);
                if (viewModelValidateRequestDataJavaLangObjectNull) {


                    viewModelValidateRequestDataMasterTabData = viewModelValidateRequestData.getMasterTabData();

                    viewModelValidateRequestDataMasterTabDataJavaLangObjectNull = (viewModelValidateRequestDataMasterTabData) != (null);
                    if (viewModelValidateRequestDataMasterTabDataJavaLangObjectNull) {


                        viewModelValidateRequestDataMasterTabDataTransaction = viewModelValidateRequestDataMasterTabData.getTransaction();

                        viewModelValidateRequestDataMasterTabDataTransactionJavaLangObjectNull = (viewModelValidateRequestDataMasterTabDataTransaction) != (null);
                        if (viewModelValidateRequestDataMasterTabDataTransactionJavaLangObjectNull) {


                            viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster = viewModelValidateRequestDataMasterTabDataTransaction.getDeviceMaster();

                            if ((viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster) != (null)) {
                                viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster.setCurrentDevice(((java.lang.String) (callbackArg_0)));
                            }
                        }
                    }
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAepsHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged views at 1 to 3, and the id-only views from
        // sViewsWithIds at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAepsHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setViewModel uses for the view
        // model.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Once the views are mapped, their binding tags are reset to null.
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.tvDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 2);
        mCallback15 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so that the first executeBindings attaches the listeners and fills every view.
        // It has to come after the callbacks are created, because that pass installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them. 0x8 alone passes every mask tested in
        // executeBindings (0xf, 0xd and 0x8), so it forces a complete refresh.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8 left by the constructor, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids, so the caller can tell that the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity Handler) {
        // A handler change sets only 0x2. That bit is inside 0xf but not 0xd, so it rebuilds the
        // pager adapter and leaves tvDevice's text alone.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel ViewModel) {
        // Moves the observer in slot 0 to the new view model, so its later property notices arrive
        // in onFieldChange with localFieldId 0.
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
        // Only slot 0 exists; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, which asks for a rebind, only for a whole-object notice (0x1) or a
     * validateRequestData change (0x4). Notices for any other property are ignored, so views fed
     * from them are not refreshed by those notices.
     */
    private boolean onChangeViewModel(misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.validateRequestData) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the same lock means a change that arrives while
        // views are being updated sets fresh bits. The next pass picks those bits up instead of
        // losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelValidateRequestDataMasterTabDataTransactionDeviceMasterCurrentDevice = null;
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity handler = mHandler;
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel viewModel = mViewModel;
        java.util.ArrayList<misavia.com.api_associates_lib.aeps.data.MasterTabs> viewModelValidateRequestDataMasterTabs = null;
        misavia.com.api_associates_lib.aeps.data.MasterTabData viewModelValidateRequestDataMasterTabData = null;
        int viewModelValidateRequestDataMasterTabsSize = 0;
        boolean viewModelValidateRequestDataMasterTabsSizeInt0 = false;
        misavia.com.api_associates_lib.aeps.data.Transaction viewModelValidateRequestDataMasterTabDataTransaction = null;
        misavia.com.api_associates_lib.utils.network.DeviceMaster viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster = null;
        misavia.com.api_associates_lib.aeps.data.ValidateRequest viewModelValidateRequestData = null;

        // 0xf covers all four input bits, so any change re-reads the tab list; the nested 0xd
        // block below skips the device lookup when only the handler changed.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.validateRequestData
                    viewModelValidateRequestData = viewModel.getValidateRequestData();
                }


                if (viewModelValidateRequestData != null) {
                    // read viewModel.validateRequestData.masterTabs
                    viewModelValidateRequestDataMasterTabs = viewModelValidateRequestData.getMasterTabs();
                }


                if (viewModelValidateRequestDataMasterTabs != null) {
                    // read viewModel.validateRequestData.masterTabs.size()
                    viewModelValidateRequestDataMasterTabsSize = viewModelValidateRequestDataMasterTabs.size();
                }


                // read viewModel.validateRequestData.masterTabs.size() > 0
                viewModelValidateRequestDataMasterTabsSizeInt0 = (viewModelValidateRequestDataMasterTabsSize) > (0);
                // Bit 0x20 records that at least one tab exists and 0x10 that the list is empty or
                // missing; a null list leaves the size at 0 and lands in 0x10.
                if((dirtyFlags & 0xfL) != 0) {
                    if(viewModelValidateRequestDataMasterTabsSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // 0xd is 0x1, 0x4 and 0x8 together, the bits that can change the current device text.
            if ((dirtyFlags & 0xdL) != 0) {





                // Each step of the chain is read only when the step above it is non-null; a
                // missing link leaves the current device null, which then clears tvDevice's text.
                if (viewModelValidateRequestData != null) {
                    // read viewModel.validateRequestData.masterTabData
                    viewModelValidateRequestDataMasterTabData = viewModelValidateRequestData.getMasterTabData();
                }


                if (viewModelValidateRequestDataMasterTabData != null) {
                    // read viewModel.validateRequestData.masterTabData.transaction
                    viewModelValidateRequestDataMasterTabDataTransaction = viewModelValidateRequestDataMasterTabData.getTransaction();
                }


                if (viewModelValidateRequestDataMasterTabDataTransaction != null) {
                    // read viewModel.validateRequestData.masterTabData.transaction.deviceMaster
                    viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster = viewModelValidateRequestDataMasterTabDataTransaction.getDeviceMaster();
                }


                if (viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster != null) {
                    // read viewModel.validateRequestData.masterTabData.transaction.deviceMaster.currentDevice
                    viewModelValidateRequestDataMasterTabDataTransactionDeviceMasterCurrentDevice = viewModelValidateRequestDataMasterTabDataTransactionDeviceMaster.getCurrentDevice();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the text watcher are installed only on a full invalidation, since none
            // of them depends on a bound value.
            this.imgBack.setOnClickListener(mCallback15);
            this.tvDevice.setOnClickListener(mCallback16);
            // The inverse listener is the only callback given, so each text change in tvDevice
            // runs tvDeviceandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDevice, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDeviceandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                int pageCount = 0;
                // without any tabs the pager still gets a single page
                if (viewModelValidateRequestDataMasterTabsSizeInt0) {
                    // With three master tabs the size is 3, which passes the greater-than-zero
                    // test and becomes the page count; an empty list or a broken chain gives size
                    // 0 and falls through to 1.
                    pageCount = viewModelValidateRequestDataMasterTabsSize;
                }
                else {
                    pageCount = 1;
                }
                // Runs under 0xf, so a new handler alone also rebuilds the adapter; the handler,
                // view model, tab layout and page count are all passed to bindViewPagerAdapter.
                misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModelKt.bindViewPagerAdapter(this.pager, handler, viewModel, this.aepsTabs, pageCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only when the view model, validateRequestData or a full invalidation is
            // flagged, using the value read in the 0xd block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDevice, viewModelValidateRequestDataMasterTabDataTransactionDeviceMasterCurrentDevice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        misavia.com.api_associates_lib.aeps.ui.service.AepsHomeViewModel viewModel = mViewModel;


        switch(sourceId) {
            // Source 2 is the device label. Only the chain up to transaction is null-checked, so
            // the deviceMaster passed to onDeviceClick may itself be null. A missing view model or
            // an earlier missing link makes the tap do nothing.
            case 2: {
                if ((viewModel) != (null)) {
                    misavia.com.api_associates_lib.aeps.data.ValidateRequest viewModelValidateRequestData = viewModel.getValidateRequestData();
                    if ((viewModelValidateRequestData) != (null)) {
                        misavia.com.api_associates_lib.aeps.data.MasterTabData viewModelValidateRequestDataMasterTabData = viewModelValidateRequestData.getMasterTabData();
                        if ((viewModelValidateRequestDataMasterTabData) != (null)) {
                            misavia.com.api_associates_lib.aeps.data.Transaction viewModelValidateRequestDataMasterTabDataTransaction = viewModelValidateRequestDataMasterTabData.getTransaction();
                            if ((viewModelValidateRequestDataMasterTabDataTransaction) != (null)) {
                                // viewModel.onDeviceClick(callbackArg_0, viewModel.validateRequestData.masterTabData.transaction.deviceMaster)
                                viewModel.onDeviceClick(callbackArg_0, viewModelValidateRequestDataMasterTabDataTransaction.getDeviceMaster());
                            }
                        }
                    }
                }
                break;
            }
            // Source 1 is the back image; the tap is ignored while no view model is set.
            case 1: {
                if ((viewModel) != (null)) {
                    // viewModel.onBackClick(callbackArg_0)
                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
        }
    }
}

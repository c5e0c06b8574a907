/*
 * Binds a two-factor authentication screen to a TwoFAViewModel. It holds the screen's views,
 * pushes view-model values into them, and routes clicks and Aadhaar text edits back to the view
 * model. Changes arrive through setViewModel, setContext and property-change notices from the
 * registered view model; each one sets bits in two dirty-flag words and requests a rebind.
 * executeBindings then snapshots and clears those words under the object lock. It derives texts
 * and visibilities from the view model's provider, device and popup data, and writes only to views
 * whose input bits are set. The callback ids fixed in the constructor decide which view-model
 * method each click or text change reaches.
 */
package misavia.com.api_associates_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import misavia.com.api_associates_lib.BR;
import misavia.com.api_associates_lib.R;
import misavia.com.api_associates_lib.utils.network.CommonValidation;
import misavia.com.api_associates_lib.utils.network.DeviceDetails;
import misavia.com.api_associates_lib.utils.twofa.data.ActiveProviderDetails;
import misavia.com.api_associates_lib.utils.twofa.data.TwoFAPopupData;
import misavia.com.api_associates_lib.utils.twofa.data.TwoFactorAuthActiveProvidersData;
import misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModelKt;

/**
 * Implements both callback listener interfaces, so one instance receives every click and text
 * change; the int source id passed back tells them apart. The view model is watched as observable
 * local field 0. All pending work is recorded in mDirtyFlags and mDirtyFlags_1.
 */
public class FragmentTwoFABindingImpl extends FragmentTwoFABinding implements misavia.com.api_associates_lib.generated.callback.OnClickListener.Listener, misavia.com.api_associates_lib.generated.callback.OnTextChanged.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression. mapBindings stores them at slots 17
        // and 18 of its array, and the constructor hands those slots to the base class as the text
        // input layout and a linear layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlAadhaarNo, 17);
        sViewsWithIds.put(R.id.text1, 18);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Views bound by expression that have no id of their own are kept under their slot numbers.
     * mboundView11 shows the selected device name, mboundView12 gets the device adapter and a
     * click, mboundView2 closes the screen, mboundView5 holds the retailer info, and mboundView8
     * is the QR scan icon.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final View.OnClickListener mCallback9;
    /**
     * Each listener carries a callback id, and the id, not the field name, picks the case in
     * _internalCallbackOnClick. For example, mCallback9 carries 6 and so reaches the
     * proceed-transaction branch.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final TextViewBindingAdapter.OnTextChanged mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAadhaarNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse half of the two-way aadhaar binding. It runs when etAadhaarNo's text changes,
        // reads the current text and stores it through setAadhaar. If no view model is set, the
        // edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.aadhaar.get()
            //         is viewModel.setAadhaar((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAadhaarNo);
            // localize variables for thread safety
            // viewModel
            misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAadhaar(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 19-slot array: slots 0 to 16 from tagged
     * views, and 17 and 18 from sViewsWithIds. The private constructor then takes the typed views
     * out of that array.
     */
    public FragmentTwoFABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTwoFABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is just the view model. The typed
        // views go to the base class, which exposes them as the fields used below, such as
        // etAadhaarNo and tvTitle.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate each view, so they do not remain on the views
        // after lookup.
        this.etAadhaarNo.setTag(null);
        this.idCheckbox.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvProvider.setTag(null);
        this.tvConsentText.setTag(null);
        this.tvProceed.setTag(null);
        this.tvProceedTxn.setTag(null);
        this.tvRetailerInfoText.setTag(null);
        this.tvRetry.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvSubTitleInHindi.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 6);
        mCallback8 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 5);
        mCallback7 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 4);
        mCallback11 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 8);
        mCallback6 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 3);
        mCallback5 = new misavia.com.api_associates_lib.generated.callback.OnTextChanged(this, 2);
        mCallback4 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 1);
        mCallback10 = new misavia.com.api_associates_lib.generated.callback.OnClickListener(this, 7);
        // Must come after the listeners are built. It sets the full-refresh bit and requests a
        // rebind, so the first executeBindings fills every view and attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. Every view-writing mask in executeBindings
                // includes it, so this one bit redoes all bindings. Assigning both words also
                // replaces their -1L start values.
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit in either word means a rebind is still owed; executeBindings zeroes both
            // words as soon as it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller can tell the variable was not taken.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view. It sets no dirty bit, requests no rebind, and executeBindings never
     * reads mView.
     */
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // 0x4 marks the context as changed. The context is used only by the provider adapter,
            // whose gate 0x485 includes this bit. notifyPropertyChanged then informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    public void setViewModel(@Nullable misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel ViewModel) {
        // Moves the property-change observer from the previous view model to this one under local
        // field 0, so later property changes come in through onFieldChange. A null argument just
        // drops the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every value mask in executeBindings, so a new view model refreshes
            // all bound values. It does not reattach the listeners, which depend only on 0x400.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observable property of the view model to its own dirty bit, 0x8 through 0x200, and
     * returns true so the base class schedules a rebind. BR._all dirties the view model as a
     * whole, the same as installing a new one. Unrecognised properties return false and trigger
     * nothing.
     */
    private boolean onChangeViewModel(misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showDevice) {
            synchronized(this) {
                    // Example: a showDevice change sets 0x8, which falls inside mask 0x409. That
                    // redoes the Aadhaar field's enabled state, the QR icon and the
                    // proceed-transaction button, and nothing else.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.aadhaar) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.consentShowMoreShowLess) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.selectedDevice) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.twoFactorAuthActiveProviderData) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.autoVerificationDone) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.successCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copies and zeroes both words under the lock. Any change that arrives during the pass
        // sets fresh bits and causes another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Fields are read once into locals so the whole pass works with one view model and one
        // context.
        android.content.Context context = mContext;
        misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
        // showRetry starts true and is switched off on every path that hides retry. Only the
        // provider-count comparison further down can leave it true.
        boolean showRetry = true;
        boolean notFromTransaction;
        TwoFactorAuthActiveProvidersData twoFactorAuthActiveProviderData;
        boolean hasProviderData;
        CommonValidation commonValidation;
        boolean qrScannerRequired;
        int rvProviderVisibility;
        boolean showDevice;
        String deviceName;
        int tvProceedTxnVisibility;
        String aadhaar;
        ArrayList<ActiveProviderDetails> activeProviders;
        int providerCount;
        // 0x7fd is every input bit from 0x1 to 0x400 except 0x2. When none of them is set, the
        // else branch gives every derived value its default.
        if ((dirtyFlags & 0x7fdL) != 0) {
            if ((dirtyFlags & 0x421L) != 0) {
                // fromTransaction is read whenever the view model, the consent toggle or a full
                // refresh is dirty, because both the popup texts and the consent text pick their
                // source from it. A null view model counts as not from a transaction.
                notFromTransaction = !(viewModel != null ? viewModel.getFromTransaction() : false);
                if ((dirtyFlags & 0x401L) != 0) {
                    // The high bits set here record which branch is needed later. Not from a
                    // transaction needs the regular popup fields (title, subtitles, retailer info,
                    // proceed text, consent default). From a transaction needs the transactional
                    // fallbacks instead. Later blocks only read values whose bits are set.
                    if (notFromTransaction) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x100000000L | 0x400000000L | 0x1000000000L
                                | 0x4000000000L | 0x400000000000L | 0x4000000000000L | 0x4000000000000000L;
                        dirtyFlags_1 |= 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L
                                | 0x200000000000L | 0x2000000000000L | 0x2000000000000000L;
                        dirtyFlags_1 |= 0x2000L;
                    }
                }
                // In the second word, 0x10000 asks for the regular consent string, and 0x8000 asks
                // for the transactional choice, which falls back on the regular string when 2FA is
                // required.
                if ((dirtyFlags & 0x421L) != 0) {
                    if (notFromTransaction) {
                        dirtyFlags_1 |= 0x10000L;
                    } else {
                        dirtyFlags_1 |= 0x8000L;
                    }
                }
            } else {
                notFromTransaction = false;
            }
            // Provider data feeds the recycler, its adapter, the proceed button and the retry
            // button. 0x785 is the union of the masks those four use.
            if ((dirtyFlags & 0x785L) != 0) {
                if (viewModel != null) {
                    twoFactorAuthActiveProviderData = viewModel.getTwoFactorAuthActiveProviderData();
                } else {
                    twoFactorAuthActiveProviderData = null;
                }
                if ((dirtyFlags & 0x781L) != 0) {
                    hasProviderData = twoFactorAuthActiveProviderData != null;
                    // Bit 0x1 of the second word means autoVerificationDone must be read. Without
                    // provider data the flag is never read, and the proceed button is hidden.
                    if ((dirtyFlags & 0x581L) != 0) {
                        if (hasProviderData) {
                            dirtyFlags_1 |= 0x1L;
                        } else {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                    // Bit 0x400 of the second word asks for the success-count comparison used by
                    // retry; it is set only when provider data exists.
                    if ((dirtyFlags & 0x681L) != 0) {
                        if (hasProviderData) {
                            dirtyFlags_1 |= 0x400L;
                        } else {
                            dirtyFlags_1 |= 0x200L;
                        }
                    }
                } else {
                    hasProviderData = false;
                }
                if ((dirtyFlags & 0x485L) != 0) {
                    if (twoFactorAuthActiveProviderData != null) {
                        activeProviders = twoFactorAuthActiveProviderData.getActiveProviders();
                    } else {
                        activeProviders = null;
                    }
                    // Example: a list of three providers gives a count of 3, so rvProvider is
                    // VISIBLE.
                    long providerFlags = dirtyFlags & 0x481L;
                    if (providerFlags != 0) {
                        // A null list and an empty list both give a count of 0 and hide the
                        // recycler.
                        if (activeProviders != null) {
                            providerCount = activeProviders.size();
                        } else {
                            providerCount = 0;
                        }
                        boolean noProviders = providerCount == 0;
                        if (providerFlags != 0) {
                            dirtyFlags_1 |= noProviders ? 0x1000L : 0x800L;
                        }
                        if (noProviders) {
                            rvProviderVisibility = View.GONE;
                        } else {
                            rvProviderVisibility = View.VISIBLE;
                        }
                    } else {
                        providerCount = 0;
                        rvProviderVisibility = 0;
                    }
                } else {
                    activeProviders = null;
                    providerCount = 0;
                    rvProviderVisibility = 0;
                }
            } else {
                twoFactorAuthActiveProviderData = null;
                hasProviderData = false;
                activeProviders = null;
                providerCount = 0;
                rvProviderVisibility = 0;
            }
            // 0x409 covers showDevice, the view model and a full refresh. showDevice enables the
            // Aadhaar field and shows the proceed-transaction button, and together with
            // qrScannerRequired it decides the QR icon.
            long deviceFlags = dirtyFlags & 0x409L;
            if (deviceFlags != 0) {
                if (viewModel != null) {
                    showDevice = viewModel.getShowDevice();
                    commonValidation = viewModel.getCommonValidation();
                } else {
                    showDevice = false;
                    commonValidation = null;
                }
                if (deviceFlags != 0) {
                    dirtyFlags_1 |= showDevice ? 0x100L : 0x80L;
                }
                if (showDevice) {
                    tvProceedTxnVisibility = View.VISIBLE;
                } else {
                    tvProceedTxnVisibility = View.GONE;
                }
                // A null CommonValidation counts as no QR scanner required.
                if (commonValidation != null) {
                    qrScannerRequired = commonValidation.isQrScannerRequired();
                } else {
                    qrScannerRequired = false;
                }
                if (deviceFlags != 0) {
                    dirtyFlags |= qrScannerRequired ? 0x100000000000L : 0x80000000000L;
                }
            } else {
                showDevice = false;
                commonValidation = null;
                tvProceedTxnVisibility = 0;
                qrScannerRequired = false;
            }
            // The device name comes from the selected device. A null view model or no selection
            // writes null text into mboundView11.
            if ((dirtyFlags & 0x441L) != 0) {
                DeviceDetails selectedDevice;
                if (viewModel != null) {
                    selectedDevice = viewModel.getSelectedDevice();
                } else {
                    selectedDevice = null;
                }
                if (selectedDevice != null) {
                    deviceName = selectedDevice.getDeviceName();
                } else {
                    deviceName = null;
                }
            } else {
                deviceName = null;
            }
            // The Aadhaar text is fetched only under 0x411. Its setText further down uses the same
            // gate, so the null default here is never written to the field.
            if ((dirtyFlags & 0x411L) != 0 && viewModel != null) {
                aadhaar = viewModel.getAadhaar();
            } else {
                aadhaar = null;
            }
        } else {
            notFromTransaction = false;
            twoFactorAuthActiveProviderData = null;
            showDevice = false;
            rvProviderVisibility = 0;
            hasProviderData = false;
            activeProviders = null;
            providerCount = 0;
            commonValidation = null;
            qrScannerRequired = false;
            deviceName = null;
            tvProceedTxnVisibility = 0;
            aadhaar = null;
        }
        // the QR scan icon is shown only when scanning is required and the device is shown
        long qrFlags = dirtyFlags & 0x409L;
        int qrScanVisibility;
        if (qrFlags != 0) {
            boolean showQrScan;
            // Example: qrScannerRequired true with showDevice false gives GONE; both true gives
            // VISIBLE.
            if (qrScannerRequired) {
                showQrScan = showDevice;
            } else {
                showQrScan = false;
            }
            if (qrFlags != 0) {
                dirtyFlags |= showQrScan ? 0x40000000000L : 0x20000000000L;
            }
            qrScanVisibility = showQrScan ? View.VISIBLE : View.GONE;
        } else {
            qrScanVisibility = 0;
        }
        // providerCount is recomputed here because retry can be triggered by a successCount change
        // alone (0x200). That bit is outside the 0x485 mask that reads the list above, so the
        // count would otherwise still be 0 at this point. Without this step, zero successes would
        // match that 0 and hide retry.
        if ((dirtyFlags_1 & 0x400L) != 0) {
            if (twoFactorAuthActiveProviderData != null) {
                activeProviders = twoFactorAuthActiveProviderData.getActiveProviders();
            }
            if (activeProviders != null) {
                providerCount = activeProviders.size();
            }
        }
        boolean autoVerificationDone;
        boolean consentShowMoreShowLess;
        boolean twoFARequired;
        TwoFAPopupData popupData;
        String retailerInfoText;
        boolean retailerInfoTextEmpty;
        int retailerInfoVisibility;
        String proceedTxnBtnTxt;
        String subTitleInHindi;
        boolean subTitleInHindiEmpty;
        int subTitleInHindiVisibility;
        Boolean consentDefaultAccept;
        String subTitle;
        boolean subTitleEmpty;
        int subTitleVisibility;
        String title;
        String moreShowLessLabel;
        // If no bit that feeds the popup texts, consent text, proceed button or retry button is
        // set, all of those values keep their defaults and retry stays hidden.
        if ((dirtyFlags & 0x6006607f80180000L) == 0 && (dirtyFlags_1 & 0x1e401L) == 0) {
            autoVerificationDone = false;
            showRetry = false;
            consentShowMoreShowLess = false;
            moreShowLessLabel = null;
            twoFARequired = false;
            popupData = null;
            retailerInfoText = null;
            retailerInfoTextEmpty = false;
            retailerInfoVisibility = 0;
            proceedTxnBtnTxt = null;
            subTitleInHindi = null;
            subTitleInHindiEmpty = false;
            subTitleInHindiVisibility = 0;
            consentDefaultAccept = null;
            subTitle = null;
            subTitleEmpty = false;
            subTitleVisibility = 0;
            title = null;
        } else {
            // autoVerificationDone is read only when provider data exists; otherwise it stays
            // false.
            if ((dirtyFlags_1 & 0x1L) != 0 && viewModel != null) {
                autoVerificationDone = viewModel.getAutoVerificationDone();
            } else {
                autoVerificationDone = false;
            }
            long notFromTransactionFlags = dirtyFlags_1 & 0x10000L;
            // An expanded consent (true) uses the consent description with the " Show Less" label;
            // a collapsed one uses the consent text with "..Read More". The bits set here tell the
            // consent block further down which regular and transactional strings to fetch.
            if (notFromTransactionFlags != 0) {
                if (viewModel != null) {
                    consentShowMoreShowLess = viewModel.getConsentShowMoreShowLess();
                } else {
                    consentShowMoreShowLess = false;
                }
                if ((dirtyFlags & 0x40000000L) != 0 || notFromTransactionFlags != 0) {
                    dirtyFlags |= consentShowMoreShowLess ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x60000000L) != 0 || notFromTransactionFlags != 0) {
                    dirtyFlags |= consentShowMoreShowLess ? 0x1000000000000L : 0x800000000000L;
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= consentShowMoreShowLess ? 0x10000000000000L : 0x8000000000000L;
                }
                if (consentShowMoreShowLess) {
                    moreShowLessLabel = " Show Less";
                } else {
                    moreShowLessLabel = "..Read More";
                }
            } else {
                consentShowMoreShowLess = false;
                moreShowLessLabel = null;
            }
            // Two labelled blocks control the defaults. Breaking out of readPopupTitle keeps every
            // popup value and the title. Breaking out of popupDataDefaults keeps the popup values
            // but still clears the title. Falling through both resets every popup value to null,
            // false or 0 and clears the title.
            readPopupTitle: {
                popupDataDefaults: {
                    // The regular popup and twoFARequired are looked up only if some bit asks for
                    // a popup field or for the transactional consent choice.
                    if ((dirtyFlags & 0x6006607f80180000L) == 0 && (dirtyFlags_1 & 0xe000L) == 0) {
                        twoFARequired = false;
                    } else {
                        if (viewModel != null) {
                            commonValidation = viewModel.getCommonValidation();
                        }
                        if ((dirtyFlags & 0x2002202a80080000L) == 0 && (dirtyFlags_1 & 0xa000L) == 0) {
                            twoFARequired = false;
                        } else {
                            // A null CommonValidation counts as 2FA not required.
                            if (commonValidation != null) {
                                twoFARequired = commonValidation.getTwoFARequired();
                            } else {
                                twoFARequired = false;
                            }
                            // Each pair of bits set from twoFARequired decides which source a
                            // from-transaction field uses: the regular popup when 2FA is required,
                            // the transactional popup when it is not. For example, title bit
                            // 0x2000000000000000 leads to 0x1000 (regular title, read later) or
                            // 0x800 (transactional title).
                            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                                dirtyFlags |= twoFARequired ? 0x1000L : 0x800L;
                            }
                            if ((dirtyFlags & 0x200000000000L) != 0) {
                                if (twoFARequired) {
                                    dirtyFlags |= 0x10000L;
                                } else {
                                    dirtyFlags |= 0x8000L;
                                }
                            }
                            if ((dirtyFlags & 0x2000000000000L) != 0) {
                                if (twoFARequired) {
                                    dirtyFlags |= 0x40000L;
                                } else {
                                    dirtyFlags |= 0x20000L;
                                }
                            }
                            if ((dirtyFlags & 0x80000000L) != 0) {
                                dirtyFlags |= twoFARequired ? 0x1000000L : 0x800000L;
                            }
                            // For the transactional consent choice, 0x40000000 asks for the
                            // regular consent string and 0x20000000 for the transactional one.
                            if ((dirtyFlags_1 & 0x8000L) != 0) {
                                if (twoFARequired) {
                                    dirtyFlags |= 0x40000000L;
                                } else {
                                    dirtyFlags |= 0x20000000L;
                                }
                            }
                            if ((dirtyFlags & 0x2000000000L) != 0) {
                                dirtyFlags |= twoFARequired ? 0x100000000000000L : 0x80000000000000L;
                            }
                            if ((dirtyFlags & 0x800000000L) != 0) {
                                dirtyFlags |= twoFARequired ? 0x400000000000000L : 0x200000000000000L;
                            }
                            if ((dirtyFlags & 0x200000000L) != 0) {
                                if (twoFARequired) {
                                    dirtyFlags_1 |= 0x4L;
                                } else {
                                    dirtyFlags_1 |= 0x2L;
                                }
                            }
                            if ((dirtyFlags & 0x80000L) != 0) {
                                if (twoFARequired) {
                                    dirtyFlags_1 |= 0x40000L;
                                } else {
                                    dirtyFlags_1 |= 0x20000L;
                                }
                            }
                            if ((dirtyFlags_1 & 0x2000L) != 0) {
                                if (twoFARequired) {
                                    dirtyFlags_1 |= 0x100000L;
                                } else {
                                    dirtyFlags_1 |= 0x80000L;
                                }
                            }
                        }
                        // The regular popup is read when a regular field is needed, either
                        // directly when not from a transaction, or through 0x4000 of the second
                        // word for the consent default.
                        if ((dirtyFlags & 0x4004405500100000L) != 0 || (dirtyFlags_1 & 0x4000L) != 0) {
                            if (commonValidation != null) {
                                popupData = commonValidation.getTwoFAPopupData();
                            } else {
                                popupData = null;
                            }
                            if ((dirtyFlags & 0x1400000000L) != 0) {
                                if (popupData != null) {
                                    retailerInfoText = popupData.getRetailerInfoText();
                                } else {
                                    retailerInfoText = null;
                                }
                                long retailerInfoFlags = dirtyFlags & 0x400000000L;
                                if (retailerInfoFlags != 0) {
                                    // A null text counts as not empty, so the view stays visible
                                    // with no text; only an empty string hides it. The same rule
                                    // holds for the subtitle and the Hindi subtitle below.
                                    if (retailerInfoText != null) {
                                        retailerInfoTextEmpty = retailerInfoText.isEmpty();
                                    } else {
                                        retailerInfoTextEmpty = false;
                                    }
                                    // The emptiness result is also recorded when the retailer info
                                    // is needed through the 2FA-required transaction path (0x4 of
                                    // the second word).
                                    if (retailerInfoFlags != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                                        dirtyFlags |= retailerInfoTextEmpty ? 0x10000000000L : 0x8000000000L;
                                    }
                                    if (retailerInfoTextEmpty) {
                                        retailerInfoVisibility = View.GONE;
                                    } else {
                                        retailerInfoVisibility = View.VISIBLE;
                                    }
                                } else {
                                    retailerInfoTextEmpty = false;
                                    retailerInfoVisibility = 0;
                                }
                            } else {
                                retailerInfoText = null;
                                retailerInfoTextEmpty = false;
                                retailerInfoVisibility = 0;
                            }
                            // Regular proceed text; null popup data gives null text.
                            if ((dirtyFlags & 0x100000L) != 0 && popupData != null) {
                                proceedTxnBtnTxt = popupData.getProceedTxnBtnTxt();
                            } else {
                                proceedTxnBtnTxt = null;
                            }
                            if ((dirtyFlags & 0x400100000000L) != 0) {
                                if (popupData != null) {
                                    subTitleInHindi = popupData.getSubTitleInHindi();
                                } else {
                                    subTitleInHindi = null;
                                }
                                if ((dirtyFlags & 0x400000000000L) != 0) {
                                    if (subTitleInHindi != null) {
                                        subTitleInHindiEmpty = subTitleInHindi.isEmpty();
                                    } else {
                                        subTitleInHindiEmpty = false;
                                    }
                                    if ((dirtyFlags & 0x400000010000L) != 0) {
                                        dirtyFlags |= subTitleInHindiEmpty ? 0x1000000000000000L : 0x800000000000000L;
                                    }
                                    if (subTitleInHindiEmpty) {
                                        subTitleInHindiVisibility = View.GONE;
                                    } else {
                                        subTitleInHindiVisibility = View.VISIBLE;
                                    }
                                } else {
                                    subTitleInHindiEmpty = false;
                                    subTitleInHindiVisibility = 0;
                                }
                            } else {
                                subTitleInHindi = null;
                                subTitleInHindiEmpty = false;
                                subTitleInHindiVisibility = 0;
                            }
                            // consentDefaultAccept is a boxed Boolean, so a missing value stays
                            // null until safeUnbox turns it into an unchecked box.
                            if ((dirtyFlags_1 & 0x4000L) != 0 && popupData != null) {
                                consentDefaultAccept = popupData.getConsentDefaultAccept();
                            } else {
                                consentDefaultAccept = null;
                            }
                            if ((dirtyFlags & 0x4004000000000L) != 0) {
                                if (popupData != null) {
                                    subTitle = popupData.getSubTitle();
                                } else {
                                    subTitle = null;
                                }
                                if ((dirtyFlags & 0x4000000000000L) != 0) {
                                    if (subTitle != null) {
                                        subTitleEmpty = subTitle.isEmpty();
                                    } else {
                                        subTitleEmpty = false;
                                    }
                                    if ((dirtyFlags & 0x4000000040000L) != 0) {
                                        dirtyFlags |= subTitleEmpty ? 0x400000L : 0x200000L;
                                    }
                                    if (subTitleEmpty) {
                                        subTitleVisibility = View.GONE;
                                    } else {
                                        subTitleVisibility = View.VISIBLE;
                                    }
                                } else {
                                    subTitleEmpty = false;
                                    subTitleVisibility = 0;
                                }
                            } else {
                                subTitle = null;
                                subTitleEmpty = false;
                                subTitleVisibility = 0;
                            }
                            // With the title bit set and popup data present, all values are kept.
                            // Otherwise only the title is cleared, and the other popup values stay
                            // as read.
                            if ((dirtyFlags & 0x4000000000000000L) != 0 && popupData != null) {
                                title = popupData.getTitle();
                                break readPopupTitle;
                            }
                            break popupDataDefaults;
                        }
                    }
                    popupData = null;
                    retailerInfoText = null;
                    retailerInfoTextEmpty = false;
                    retailerInfoVisibility = 0;
                    proceedTxnBtnTxt = null;
                    subTitleInHindi = null;
                    subTitleInHindiEmpty = false;
                    subTitleInHindiVisibility = 0;
                    consentDefaultAccept = null;
                    subTitle = null;
                    subTitleEmpty = false;
                    subTitleVisibility = 0;
                }
                title = null;
            }
            // retry is shown while not every provider has succeeded
            if ((dirtyFlags_1 & 0x400L) != 0) {
                // Example: three providers with two successes leave showRetry true, while three
                // successes turn it off. A null view model counts as zero successes.
                if ((viewModel != null ? viewModel.getSuccessCount() : 0) == providerCount) {
                    showRetry = false;
                }
            } else {
                showRetry = false;
            }
        }
        // tvProceed is visible only with provider data and auto-verification done. For example,
        // provider data with autoVerificationDone false gives GONE.
        long tvProceedFlags = dirtyFlags & 0x581L;
        int tvProceedVisibility;
        if (tvProceedFlags != 0) {
            // Forced off when there is no provider data, whatever value was read above.
            if (!hasProviderData) {
                autoVerificationDone = false;
            }
            if (tvProceedFlags != 0) {
                dirtyFlags_1 |= autoVerificationDone ? 0x10L : 0x8L;
            }
            if (!autoVerificationDone) {
                tvProceedVisibility = View.GONE;
            } else {
                tvProceedVisibility = View.VISIBLE;
            }
        } else {
            tvProceedVisibility = 0;
        }
        // tvRetry uses the same gate: it needs provider data and a success count that differs from
        // the provider count.
        long tvRetryFlags = dirtyFlags & 0x681L;
        int tvRetryVisibility;
        if (tvRetryFlags != 0) {
            if (!hasProviderData) {
                showRetry = false;
            }
            if (tvRetryFlags != 0) {
                dirtyFlags_1 |= showRetry ? 0x40L : 0x20L;
            }
            if (!showRetry) {
                tvRetryVisibility = View.GONE;
            } else {
                tvRetryVisibility = View.VISIBLE;
            }
        } else {
            tvRetryVisibility = 0;
        }
        TwoFAPopupData txnPopupData;
        String txnTitle;
        int txnSubTitleVisibility;
        Boolean txnConsentDefaultAccept;
        String txnProceedTxnBtnTxt;
        String txnSubTitleInHindi;
        int txnSubTitleInHindiVisibility;
        String txnRetailerInfoText;
        int txnRetailerInfoVisibility;
        String txnSubTitle;
        // Transactional popup values, used only when the screen comes from a transaction and 2FA
        // is not required. Leaving the block without its break resets them all to null or 0.
        readTxnPopupData: {
            if ((dirtyFlags & 0x780000061879800L) != 0 || (dirtyFlags_1 & 0x1e0006L) != 0) {
                // Reads the consent toggle again for the from-transaction consent choice. The
                // earlier read ran only for the regular consent path, 0x10000 of the second word.
                if ((dirtyFlags & 0x60000000L) != 0) {
                    if (viewModel != null) {
                        consentShowMoreShowLess = viewModel.getConsentShowMoreShowLess();
                    }
                    if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x10000L) != 0) {
                        dirtyFlags |= consentShowMoreShowLess ? 0x10000000L : 0x8000000L;
                    }
                    if ((dirtyFlags & 0x60000000L) != 0 || (dirtyFlags_1 & 0x10000L) != 0) {
                        dirtyFlags |= consentShowMoreShowLess ? 0x1000000000000L : 0x800000000000L;
                    }
                    if ((dirtyFlags & 0x20000000L) != 0) {
                        dirtyFlags |= consentShowMoreShowLess ? 0x10000000000000L : 0x8000000000000L;
                    }
                    moreShowLessLabel = consentShowMoreShowLess ? " Show Less" : "..Read More";
                }
                if ((dirtyFlags & 0x780000001879800L) != 0 || (dirtyFlags_1 & 0x1e0006L) != 0) {
                    if (viewModel != null) {
                        commonValidation = viewModel.getCommonValidation();
                    }
                    // The transactional popup is fetched only when some field will come from it,
                    // which means a bit set for 2FA not required.
                    if ((dirtyFlags & 0x280000000828800L) == 0 && (dirtyFlags_1 & 0xa0002L) == 0) {
                        txnPopupData = null;
                        txnTitle = null;
                        txnSubTitleVisibility = 0;
                        txnConsentDefaultAccept = null;
                        txnProceedTxnBtnTxt = null;
                        txnSubTitleInHindi = null;
                        txnSubTitleInHindiVisibility = 0;
                        txnRetailerInfoText = null;
                        txnRetailerInfoVisibility = 0;
                        txnSubTitle = null;
                    } else {
                        if (commonValidation != null) {
                            // A null CommonValidation leaves every transactional text null and
                            // every transactional visibility at its default.
                            txnPopupData = commonValidation.getTwoFATransactionalPopupData();
                        } else {
                            txnPopupData = null;
                        }
                        txnTitle = (dirtyFlags & 0x800L) != 0 && txnPopupData != null ? txnPopupData.getTitle() : null;
                        txnProceedTxnBtnTxt = (dirtyFlags_1 & 0x20000L) != 0 && txnPopupData != null ? txnPopupData.getProceedTxnBtnTxt() : null;
                        if ((dirtyFlags & 0x808000L) != 0) {
                            if (txnPopupData != null) {
                                txnSubTitleInHindi = txnPopupData.getSubTitleInHindi();
                            } else {
                                txnSubTitleInHindi = null;
                            }
                            long subTitleInHindiFlags = dirtyFlags & 0x8000L;
                            if (subTitleInHindiFlags != 0) {
                                boolean empty;
                                // As on the regular path, a null transactional text counts as not
                                // empty and stays visible; only an empty string hides it.
                                if (txnSubTitleInHindi != null) {
                                    empty = txnSubTitleInHindi.isEmpty();
                                } else {
                                    empty = false;
                                }
                                if (subTitleInHindiFlags != 0) {
                                    dirtyFlags |= empty ? 0x40000000000000L : 0x20000000000000L;
                                }
                                if (empty) {
                                    txnSubTitleInHindiVisibility = View.GONE;
                                } else {
                                    txnSubTitleInHindiVisibility = View.VISIBLE;
                                }
                            } else {
                                txnSubTitleInHindiVisibility = 0;
                            }
                        } else {
                            txnSubTitleInHindi = null;
                            txnSubTitleInHindiVisibility = 0;
                        }
                        // The transactional retailer info is needed only through the
                        // 2FA-not-required path from the retailer-info request bit.
                        if ((dirtyFlags & 0x200000000000000L) == 0 && (dirtyFlags_1 & 0x2L) == 0) {
                            txnRetailerInfoText = null;
                            txnRetailerInfoVisibility = 0;
                        } else {
                            if (txnPopupData != null) {
                                txnRetailerInfoText = txnPopupData.getRetailerInfoText();
                            } else {
                                txnRetailerInfoText = null;
                            }
                            long retailerInfoFlags = dirtyFlags_1 & 0x2L;
                            if (retailerInfoFlags != 0) {
                                boolean empty;
                                if (txnRetailerInfoText != null) {
                                    empty = txnRetailerInfoText.isEmpty();
                                } else {
                                    empty = false;
                                }
                                if (retailerInfoFlags != 0) {
                                    dirtyFlags |= empty ? 0x4000000L : 0x2000000L;
                                }
                                if (empty) {
                                    txnRetailerInfoVisibility = View.GONE;
                                } else {
                                    txnRetailerInfoVisibility = View.VISIBLE;
                                }
                            } else {
                                txnRetailerInfoVisibility = 0;
                            }
                        }
                        if ((dirtyFlags & 0x80000000020000L) != 0) {
                            if (txnPopupData != null) {
                                txnSubTitle = txnPopupData.getSubTitle();
                            } else {
                                txnSubTitle = null;
                            }
                            long subTitleFlags = dirtyFlags & 0x20000L;
                            if (subTitleFlags != 0) {
                                boolean empty;
                                if (txnSubTitle != null) {
                                    empty = txnSubTitle.isEmpty();
                                } else {
                                    empty = false;
                                }
                                if (subTitleFlags != 0) {
                                    if (empty) {
                                        dirtyFlags |= 0x4000L;
                                    } else {
                                        dirtyFlags |= 0x2000L;
                                    }
                                }
                                if (empty) {
                                    txnSubTitleVisibility = View.GONE;
                                } else {
                                    txnSubTitleVisibility = View.VISIBLE;
                                }
                            } else {
                                txnSubTitleVisibility = 0;
                            }
                        } else {
                            txnSubTitleVisibility = 0;
                            txnSubTitle = null;
                        }
                        // The transactional consent default is read only when bit 0x80000 of the
                        // second word asks for it, which means 2FA is not required.
                        txnConsentDefaultAccept = (dirtyFlags_1 & 0x80000L) != 0 && txnPopupData != null ? txnPopupData.getConsentDefaultAccept() : null;
                    }
                    // Reads the regular popup again for a transaction that requires 2FA, filling
                    // the same locals as the regular path so the copies further down can use them.
                    // Each local is only overwritten when its source is non-null.
                    if ((dirtyFlags & 0x500000001051000L) != 0 || (dirtyFlags_1 & 0x140004L) != 0) {
                        if (commonValidation != null) {
                            popupData = commonValidation.getTwoFAPopupData();
                        }
                        if ((dirtyFlags & 0x400000000000000L) != 0 || (dirtyFlags_1 & 0x4L) != 0) {
                            if (popupData != null) {
                                retailerInfoText = popupData.getRetailerInfoText();
                            }
                            long retailerInfoFlags = dirtyFlags_1 & 0x4L;
                            if (retailerInfoFlags != 0) {
                                if (retailerInfoText != null) {
                                    retailerInfoTextEmpty = retailerInfoText.isEmpty();
                                }
                                if ((dirtyFlags & 0x400000000L) != 0 || retailerInfoFlags != 0) {
                                    dirtyFlags |= retailerInfoTextEmpty ? 0x10000000000L : 0x8000000000L;
                                }
                                retailerInfoVisibility = retailerInfoTextEmpty ? View.GONE : View.VISIBLE;
                            }
                        }
                        if ((dirtyFlags_1 & 0x40000L) != 0 && popupData != null) {
                            proceedTxnBtnTxt = popupData.getProceedTxnBtnTxt();
                        }
                        if ((dirtyFlags & 0x1010000L) != 0) {
                            if (popupData != null) {
                                subTitleInHindi = popupData.getSubTitleInHindi();
                            }
                            if ((dirtyFlags & 0x10000L) != 0) {
                                if (subTitleInHindi != null) {
                                    subTitleInHindiEmpty = subTitleInHindi.isEmpty();
                                }
                                if ((dirtyFlags & 0x400000010000L) != 0) {
                                    dirtyFlags |= subTitleInHindiEmpty ? 0x1000000000000000L : 0x800000000000000L;
                                }
                                subTitleInHindiVisibility = subTitleInHindiEmpty ? View.GONE : View.VISIBLE;
                            }
                        }
                        if ((dirtyFlags_1 & 0x100000L) != 0 && popupData != null) {
                            consentDefaultAccept = popupData.getConsentDefaultAccept();
                        }
                        if ((dirtyFlags & 0x100000000040000L) != 0) {
                            if (popupData != null) {
                                subTitle = popupData.getSubTitle();
                            }
                            if ((dirtyFlags & 0x40000L) != 0) {
                                if (subTitle != null) {
                                    subTitleEmpty = subTitle.isEmpty();
                                }
                                if ((dirtyFlags & 0x4000000040000L) != 0) {
                                    dirtyFlags |= subTitleEmpty ? 0x400000L : 0x200000L;
                                }
                                subTitleVisibility = !subTitleEmpty ? View.VISIBLE : View.GONE;
                            }
                        }
                        // Bit 0x1000 means a transaction with 2FA required wants the regular
                        // title.
                        if ((dirtyFlags & 0x1000L) != 0 && popupData != null) {
                            title = popupData.getTitle();
                        }
                    }
                    break readTxnPopupData;
                }
            }
            txnPopupData = null;
            txnTitle = null;
            txnSubTitleVisibility = 0;
            txnConsentDefaultAccept = null;
            txnProceedTxnBtnTxt = null;
            txnSubTitleInHindi = null;
            txnSubTitleInHindiVisibility = 0;
            txnRetailerInfoText = null;
            txnRetailerInfoVisibility = 0;
            txnSubTitle = null;
        }
        // from a transaction, the regular popup texts are used when 2FA is required
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
            if (twoFARequired) {
                txnTitle = title;
            }
        } else {
            txnTitle = null;
        }
        if ((dirtyFlags & 0x200000000000L) != 0) {
            if (twoFARequired) {
                txnSubTitleInHindiVisibility = subTitleInHindiVisibility;
            }
        } else {
            txnSubTitleInHindiVisibility = 0;
        }
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (twoFARequired) {
                txnSubTitleVisibility = subTitleVisibility;
            }
        } else {
            txnSubTitleVisibility = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (twoFARequired) {
                txnSubTitleInHindi = subTitleInHindi;
            }
        } else {
            txnSubTitleInHindi = null;
        }
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (twoFARequired) {
                txnSubTitle = subTitle;
            }
        } else {
            txnSubTitle = null;
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (twoFARequired) {
                txnRetailerInfoText = retailerInfoText;
            }
        } else {
            txnRetailerInfoText = null;
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (twoFARequired) {
                txnRetailerInfoVisibility = retailerInfoVisibility;
            }
        } else {
            txnRetailerInfoVisibility = 0;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (twoFARequired) {
                txnProceedTxnBtnTxt = proceedTxnBtnTxt;
            }
        } else {
            txnProceedTxnBtnTxt = null;
        }
        if ((dirtyFlags_1 & 0x2000L) != 0) {
            if (twoFARequired) {
                txnConsentDefaultAccept = consentDefaultAccept;
            }
        } else {
            txnConsentDefaultAccept = null;
        }
        // Every popup-driven view is written under 0x401 (view model or full refresh);
        // fromTransaction picks the source for each one.
        long popupFlags = dirtyFlags & 0x401L;
        boolean consentChecked;
        int mboundView5Visibility;
        int tvSubTitleVisibility;
        int tvSubTitleInHindiVisibility;
        String tvRetailerInfoTextText;
        String tvProceedTxnText;
        String tvSubTitleInHindiText;
        String tvSubTitleText;
        String tvTitleText;
        if (popupFlags != 0) {
            // Example: not from a transaction gives the regular popup's proceed text. From a
            // transaction with 2FA required gives the same text through the copy above. From a
            // transaction without 2FA gives the transactional popup's text.
            tvProceedTxnText = !notFromTransaction ? txnProceedTxnBtnTxt : proceedTxnBtnTxt;
            tvSubTitleInHindiText = !notFromTransaction ? txnSubTitleInHindi : subTitleInHindi;
            // mboundView5 is the retailer info container, so its visibility follows the emptiness
            // of whichever retailer info text was chosen.
            mboundView5Visibility = notFromTransaction ? retailerInfoVisibility : txnRetailerInfoVisibility;
            tvRetailerInfoTextText = !notFromTransaction ? txnRetailerInfoText : retailerInfoText;
            tvSubTitleText = !notFromTransaction ? txnSubTitle : subTitle;
            tvSubTitleInHindiVisibility = !notFromTransaction ? txnSubTitleInHindiVisibility : subTitleInHindiVisibility;
            tvSubTitleVisibility = notFromTransaction ? subTitleVisibility : txnSubTitleVisibility;
            tvTitleText = !notFromTransaction ? txnTitle : title;
            // A null consent default leaves the checkbox unchecked.
            consentChecked = ViewDataBinding.safeUnbox(!notFromTransaction ? txnConsentDefaultAccept : consentDefaultAccept);
        } else {
            consentChecked = false;
            mboundView5Visibility = 0;
            tvSubTitleVisibility = 0;
            tvSubTitleInHindiVisibility = 0;
            tvRetailerInfoTextText = null;
            tvProceedTxnText = null;
            tvSubTitleInHindiText = null;
            tvSubTitleText = null;
            tvTitleText = null;
        }
        String txnConsentDescription;
        String popupConsentText;
        String popupConsentDescription;
        String txnConsentText;
        // Consent strings are fetched only for the branch chosen earlier. 0x8000000 or 0x10000000
        // selects the regular text or description, and 0x8000000000000 or 0x10000000000000 selects
        // the transactional ones.
        if ((dirtyFlags & 0x18000018000000L) != 0) {
            if (viewModel != null) {
                commonValidation = viewModel.getCommonValidation();
            }
            if ((dirtyFlags & 0x18000000000000L) != 0) {
                if (commonValidation != null) {
                    txnPopupData = commonValidation.getTwoFATransactionalPopupData();
                }
                txnConsentDescription = (dirtyFlags & 0x10000000000000L) != 0 && txnPopupData != null ? txnPopupData.getConsentDescription() : null;
                if ((dirtyFlags & 0x8000000000000L) != 0 && txnPopupData != null) {
                    txnConsentText = txnPopupData.getConsentText();
                } else {
                    txnConsentText = null;
                }
            } else {
                txnConsentText = null;
                txnConsentDescription = null;
            }
            if ((dirtyFlags & 0x18000000L) != 0) {
                if (commonValidation != null) {
                    popupData = commonValidation.getTwoFAPopupData();
                }
                popupConsentText = (dirtyFlags & 0x8000000L) != 0 && popupData != null ? popupData.getConsentText() : null;
                if ((dirtyFlags & 0x10000000L) != 0 && popupData != null) {
                    popupConsentDescription = popupData.getConsentDescription();
                } else {
                    popupConsentDescription = null;
                }
            } else {
                popupConsentText = null;
                popupConsentDescription = null;
            }
        } else {
            txnConsentText = null;
            txnConsentDescription = null;
            popupConsentText = null;
            popupConsentDescription = null;
        }
        String popupMoreShowLessText;
        // The regular consent string is built when the screen is not from a transaction, or when a
        // transaction needs 2FA. getMoreShowLessText receives the consent TextView, the chosen
        // string and the label picked from the toggle.
        if ((dirtyFlags & 0x40000000L) != 0 || (dirtyFlags_1 & 0x10000L) != 0) {
            String consent = consentShowMoreShowLess ? popupConsentDescription : popupConsentText;
            if (viewModel != null) {
                popupMoreShowLessText = viewModel.getMoreShowLessText(tvConsentText, consent, moreShowLessLabel);
            } else {
                popupMoreShowLessText = null;
            }
        } else {
            popupMoreShowLessText = null;
        }
        String consentTextValue;
        // Transactional consent string, used for a transaction that does not need 2FA.
        if ((dirtyFlags & 0x20000000L) != 0) {
            String consent = consentShowMoreShowLess ? txnConsentDescription : txnConsentText;
            if (viewModel != null) {
                consentTextValue = viewModel.getMoreShowLessText(tvConsentText, consent, moreShowLessLabel);
            } else {
                consentTextValue = null;
            }
        } else {
            consentTextValue = null;
        }
        // Within the transactional choice, 2FA required swaps in the regular consent string. If
        // 0x8000 is clear, the value is discarded.
        if ((dirtyFlags_1 & 0x8000L) != 0) {
            if (twoFARequired) {
                consentTextValue = popupMoreShowLessText;
            }
        } else {
            consentTextValue = null;
        }
        // Final pick: not from a transaction always uses the regular consent string; otherwise the
        // value chosen above stays. The text is written only when 0x421 is dirty.
        long consentFlags = dirtyFlags & 0x421L;
        if (consentFlags != 0) {
            if (notFromTransaction) {
                consentTextValue = popupMoreShowLessText;
            }
        } else {
            consentTextValue = null;
        }
        // View writes follow. Each is gated by the mask of the inputs it depends on, so a pass
        // touches only the views whose inputs changed.
        if ((dirtyFlags & 0x409L) != 0) {
            this.etAadhaarNo.setEnabled(showDevice);
            this.mboundView8.setVisibility(qrScanVisibility);
            this.tvProceedTxn.setVisibility(tvProceedTxnVisibility);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The adapter's setText skips the write when the text already matches. That keeps the
            // write from feeding back through the inverse listener in an endless loop.
            TextViewBindingAdapter.setText(this.etAadhaarNo, aadhaar);
        }
        // Listeners depend on nothing but the full-refresh bit, so they are attached in the first
        // pass after construction and again after each invalidateAll. The text watcher forwards
        // onTextChanged to callback 2 and also fires the inverse listener that stores aadhaar.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAadhaarNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback5, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAadhaarNoandroidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback6);
            this.tvConsentText.setOnClickListener(mCallback7);
            this.tvProceed.setOnClickListener(mCallback10);
            this.tvProceedTxn.setOnClickListener(mCallback9);
            this.tvRetry.setOnClickListener(mCallback11);
        }
        if (popupFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.idCheckbox, consentChecked);
            // Binding helpers from TwoFAViewModelKt receive the target view and the current view
            // model, which may be null.
            TwoFAViewModelKt.bindDeviceAdapter(this.mboundView12, viewModel);
            this.mboundView5.setVisibility(mboundView5Visibility);
            TextViewBindingAdapter.setText(this.tvProceedTxn, tvProceedTxnText);
            TextViewBindingAdapter.setText(this.tvRetailerInfoText, tvRetailerInfoTextText);
            TextViewBindingAdapter.setText(this.tvSubTitle, tvSubTitleText);
            this.tvSubTitle.setVisibility(tvSubTitleVisibility);
            TextViewBindingAdapter.setText(this.tvSubTitleInHindi, tvSubTitleInHindiText);
            this.tvSubTitleInHindi.setVisibility(tvSubTitleInHindiVisibility);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleText);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, deviceName);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.rvProvider.setVisibility(rvProviderVisibility);
        }
        if ((dirtyFlags & 0x485L) != 0) {
            // The provider adapter also gets the context, which is why a context change (0x4)
            // reruns this call.
            TwoFAViewModelKt.bindProviderAdapter(this.rvProvider, context, viewModel, activeProviders);
        }
        if (consentFlags != 0) {
            TextViewBindingAdapter.setText(this.tvConsentText, consentTextValue);
        }
        if ((dirtyFlags & 0x581L) != 0) {
            this.tvProceed.setVisibility(tvProceedVisibility);
        }
        if ((dirtyFlags & 0x681L) != 0) {
            this.tvRetry.setVisibility(tvRetryVisibility);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the callback id fixed in the constructor. Every case reads the view model
        // once and does nothing if none is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // context
                android.content.Context context = mContext;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Close action for mboundView2, with the current context.
                    viewModel.onClose(context);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // context
                android.content.Context context = mContext;
                // viewModel.fromTransaction
                boolean viewModelFromTransaction = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // From a transaction, onClickProceedTxn gets "2FA" when 2FA is required and
                    // "TXN" when it is not; nothing is called if CommonValidation is null. Outside
                    // a transaction it always gets "2FA".
                    viewModelFromTransaction = viewModel.getFromTransaction();
                    if (viewModelFromTransaction) {

                        // viewModel.commonValidation
                        misavia.com.api_associates_lib.utils.network.CommonValidation viewModelCommonValidation = viewModel.getCommonValidation();
                        // viewModel.commonValidation.twoFARequired
                        boolean viewModelCommonValidationTwoFARequired = false;
                        // viewModel.commonValidation != null
                        boolean viewModelCommonValidationJavaLangObjectNull = false;

                        viewModelCommonValidationJavaLangObjectNull = (viewModelCommonValidation) != (null);
                        if (viewModelCommonValidationJavaLangObjectNull) {


                            // viewModel.commonValidation.twoFARequired
                            viewModelCommonValidationTwoFARequired = viewModelCommonValidation.getTwoFARequired();

                            if (viewModelCommonValidationTwoFARequired) {
                                viewModel.onClickProceedTxn(context, etAadhaarNo, "2FA");
                            }
                            else {
                                viewModel.onClickProceedTxn(context, etAadhaarNo, "TXN");
                            }
                        }
                    }
                    else {
                        viewModel.onClickProceedTxn(context, etAadhaarNo, "2FA");
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // context
                android.content.Context context = mContext;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Tapping the consent text calls showMoreShowLessText. If the view model then
                    // notifies consentShowMoreShowLess, bit 0x20 reruns the consent text.
                    viewModel.showMoreShowLessText(context);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // context
                android.content.Context context = mContext;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Retry button, visible only while some providers have not succeeded.
                    viewModel.onRetry(context);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The QR icon passes the clicked view itself rather than the context.
                    viewModel.scanAadhaar(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // context
                android.content.Context context = mContext;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Proceed button, visible only after auto-verification with provider data
                    // present.
                    viewModel.onProceed(context);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
                // context
                android.content.Context context = mContext;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // onDeviceClick receives the view model as an argument as well as being called
                    // on it.
                    viewModel.onDeviceClick(context, viewModel);
                }
                break;
            }
        }
    }
    /**
     * Handles callback id 2, the Aadhaar watcher, and ignores the id and the start, before and
     * count arguments. A non-null text is turned into a String and passed to onAadhaarChange with
     * the context and the field; the inverse listener stores the same text separately.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel
        misavia.com.api_associates_lib.utils.twofa.ui.TwoFAViewModel viewModel = mViewModel;
        // context
        android.content.Context context = mContext;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null CharSequence is skipped, so onAadhaarChange always receives a non-null String.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
            // aadhaar
            java.lang.String aadhaar = callbackArg_0.toString();



            viewModel.onAadhaarChange(aadhaar, context, etAadhaarNo);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /**
     * Both words start at -1L with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll sets only the full-refresh bit. Nothing outside this class sets
     * the second word; executeBindings uses it for request bits within one pass.
     */
    private long mDirtyFlags_1 = -1L;

}

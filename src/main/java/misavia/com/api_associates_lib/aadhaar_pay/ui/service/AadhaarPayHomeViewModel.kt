/*
 * Holds the state of the Aadhaar Pay home screen and fetches the configuration for its tabs.
 * Bindable setters call notifyPropertyChanged, so bound layouts refresh when a value is assigned.
 * callAadhaarPayTransactionPageApi sends header and encParams, decrypts the reply and posts its
 * data as a JSON string to onSuccessObserver. bindViewPagerAdapter then builds one page per entry
 * of aadhaarPayTransactionPage.masterTabs, using getFragment and getIcons. It fills tabIcons
 * before attaching the TabLayoutMediator, because the mediator reads icons by page position.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import org.json.JSONObject
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint.AadhaarPayComplaintFragment
import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionPage
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.report.AadhaarPayReportFragment
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact.AadhaarPayTransactFragment
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.DeviceDetails
import misavia.com.api_associates_lib.utils.network.DeviceMaster
import misavia.com.api_associates_lib.utils.network.WebInterface

class AadhaarPayHomeViewModel : BaseViewModel() {

    /**
     * Runs parallel to the pager adapter's pages, so index i holds the icon of page i;
     * bindViewPagerAdapter clears and refills it.
     */
    val tabIcons = ArrayList<Int>()

    @Bindable
    var fromReport: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromReport)
        }

    @Bindable
    var selectedTransTab: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedTransTab)
        }

    /**
     * Of these request fields, callAadhaarPayTransactionPageApi sends only header and encParams,
     * as enc_header and enc_parameters.
     */
    var header: String = ""
    var headerKey: String = ""
    var encParams: String = ""
    var strContentSecretKey: String = ""
    var agentId: String = ""
    var merchantCode: String = ""
    var merchantKey: String = ""

    @Bindable
    var bank: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank)
        }

    @Bindable
    var tabCode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabCode)
        }


    @Bindable
    var tabType: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabType)
        }

    @Bindable
    var transactionMode: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.transactionMode)
        }

    @Bindable
    var amount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.amount)
        }

    @Bindable
    var mobileNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }

    @Bindable
    var aadhaarNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarNo)
        }

    @Bindable
    var aadhaarPayTransactionPage: AadhaarPayTransactionPage = AadhaarPayTransactionPage()
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarPayTransactionPage)
        }

    /**
     * Starts as "Biometric" and is replaced with the scanner type picked in the device dialog.
     */
    @Bindable
    var currentScannerTypesCode: String = "Biometric"
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentScannerTypesCode)
        }

    @Bindable
    var currentDevice: DeviceDetails = DeviceDetails()
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentDevice)
        }

    fun onBackClick(view: View) {
        // The cast only succeeds when the view is hosted in AadhaarPayHomeActivity; any other host
        // throws, and the exception is caught and printed.
        try {
            (view.context as AadhaarPayHomeActivity).finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes the current type and device so the dialog can start from them; the listener updates
     * both bindable fields and writes the device code into the clicked view, which therefore must
     * be a TextView.
     */
    fun onDeviceClick(view: View, deviceMaster: DeviceMaster) {

        (view.context as AadhaarPayHomeActivity).deviceDialog(
            currentScannerTypesCode,
            currentDevice,
            deviceMaster,
            object : BaseActivity.DeviceListener {
                override fun onDeviceSelect(scannerType: String, deviceDetails: DeviceDetails) {
                    currentScannerTypesCode = scannerType
                    currentDevice = deviceDetails
                    (view as TextView).text = deviceDetails.deviceCode
                }
            })
    }

    /**
     * Any type other than "Transaction" or "Report", including an unknown one, falls through to
     * the complaint page.
     */
    fun getFragment(masterTabType: String): Fragment {
        return if (masterTabType == "Transaction") {
            AadhaarPayTransactFragment()
        } else if (masterTabType == "Report") {
            AadhaarPayReportFragment()
        } else {
            AadhaarPayComplaintFragment()
        }

    }

    /**
     * Every type except "Report" gets the transact icon, so complaint tabs share it.
     */
    fun getIcons(masterTabType: String): Int {
        return if (masterTabType == "Transaction") {
            R.drawable.transact_icon
        } else if (masterTabType == "Report") {
            R.drawable.report_icon
        } else {
            R.drawable.transact_icon
        }

    }


    fun callAadhaarPayTransactionPageApi(context: Context) {
        try {
            // When there is no network, no request is made and no error is reported.
            if (Utility.getInstance().isNetworkConnected(context)) {
                val apiService: WebInterface = ApiClient().createService(WebInterface::class.java)

                val map = HashMap<String, String>()
                map["enc_header"] = header
                map["enc_parameters"] = encParams

                job = Coroutines.io {
                    // The spinner is shown before the request and hidden again only on the status
                    // branches below.
                    progressStatusObserver.postValue(true)
                    val utility = Utility.getInstance()
                    // A null result from request ends the coroutine here, skipping all handling
                    // below.
                    val response = request { apiService.fetchAadhaarPayTransactionPageApiData(map) } ?: return@io
                    try {
                        if (response.isSuccessful) {

                            val gson = Gson()
                            // A successful body is a map whose "data" entry is an encrypted
                            // string; it is decrypted with the body key and parsed as an
                            // ApiResponse.
                            val data = response.body() as HashMap<*, *>
                            val encryptedData = data["data"] as String
                            val apiResponse = gson.fromJson(
                                utility.decrypt(
                                    encryptedData,
                                    Utility.getBodyKey()!!
                                ), ApiResponse::class.java
                            )
                            val status = apiResponse.status
                            // Only status 200 counts as success; the payload is serialised back to
                            // a JSON string so observers receive plain text.
                            if (status != null && status == 200) {
                                onSuccessObserver.postValue(Gson().toJson(apiResponse.data))
                                progressStatusObserver.postValue(false)
                            } else {
                                progressStatusObserver.postValue(false)
                                onError(apiResponse.message!!, true)
                            }
                        } else {
                            // The error body is either plain JSON with error_message, or JSON
                            // whose "data" decrypts to JSON holding error_message; any parse or
                            // decrypt failure uses the exception message instead.
                            var errorMsg: String
                            try {
                                val raw = response.errorBody()!!.charStream()
                                    .readText().trim()
                                val jsonObject = JSONObject(raw)
                                errorMsg = if (jsonObject.has("data")) {
                                    val encryptedData = jsonObject.getString("data").trim()
                                    JSONObject(
                                        utility.decrypt(
                                            encryptedData,
                                            Utility.getBodyKey()!!
                                        )
                                    ).getString("error_message")
                                } else {
                                    jsonObject.getString("error_message")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                errorMsg = e.message.toString()
                            }
                            onError(errorMsg, true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e.toString(), true)
        }
    }

}

/**
 * Runs whenever these four attributes are bound, and creates a fresh adapter each time from the
 * current aadhaarPayTransactionPage.
 */
@BindingAdapter("bind:handler", "viewModel", "bind:aadhaarPayTabs", "tabLimit")
fun bindViewPagerAdapter(
    view: ViewPager2,
    activity: AadhaarPayHomeActivity,
    viewModel: AadhaarPayHomeViewModel,
    aadhaarPayTabs: TabLayout,
    tabLimit: Int
) {

    try {
        val adapter: AadhaarPayViewPagerAdapter =
            AadhaarPayViewPagerAdapter(activity)
        // Keeps the parent's saved-state dispatch from restoring this pager, because its pages are
        // rebuilt here.
        view.setSaveFromParentEnabled(false)
        view.offscreenPageLimit = tabLimit
        // Cleared first so that icon positions match the new adapter rather than a previous
        // binding.
        viewModel.tabIcons.clear()

        // masterTabs, masterTabType and masterTabName must be non-null; a null throws, is caught
        // at the end, and leaves the pager without the new adapter.
        for (masterTab in viewModel.aadhaarPayTransactionPage.masterTabs!!) {
            adapter.addFrag(
                viewModel.getFragment(masterTab.masterTabType!!),
                masterTab.masterTabName!!
            )
            viewModel.tabIcons.add(viewModel.getIcons(masterTab.masterTabType!!))
        }
        view.adapter = adapter

        // Sets each tab's title and icon by position; for example, with tabs [Transaction,
        // Report], tab 1 gets report_icon from tabIcons[1].
        TabLayoutMediator(aadhaarPayTabs, view) { tab: TabLayout.Tab, position: Int ->
            tab.text = adapter.getPageTitle(position)
            tab.setIcon(viewModel.tabIcons[position])

            // Only the first tab is tinted here, since it is the one initially shown; the other
            // tabs keep the default tint until the listener below changes them.
            if (position == 0)
                tab.icon?.setTint(
                    ContextCompat.getColor(
                        activity,
                        R.color.header_color
                    )
                )

            view.setCurrentItem(tab.position, true)
        }.attach()

        // Tints the selected tab's icon with the header colour and the tab being left with grey.
        aadhaarPayTabs.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.icon?.setTint(
                    ContextCompat.getColor(view.context, R.color.header_color)
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.icon!!.setTint(
                    ContextCompat.getColor(
                        view.context,
                        R.color.greyColor
                    )
                )
            }
        })

    } catch (e: Exception) {
        e.printStackTrace()
    }
}

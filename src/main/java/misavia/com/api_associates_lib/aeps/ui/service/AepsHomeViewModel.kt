/*
 * Holds the AEPS home screen's state as data-binding properties and turns a server validate
 * request into tab pages. callValidateRequestApi sends the encrypted header and parameters,
 * decrypts the response body's "data" field with the body key and, on status 200, posts the
 * payload as JSON to onSuccessObserver; every failure goes to onError. getFragment and getIcons
 * then map each master tab type to a page and icon, reading URLs from validateRequestData and keys
 * from the plain fields at call time. onDeviceClick opens the activity's device dialog and stores
 * the chosen scanner type and device.
 */
package misavia.com.api_associates_lib.aeps.ui.service

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.databinding.Bindable
import androidx.fragment.app.Fragment

import com.google.gson.Gson

import org.json.JSONObject

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ValidateRequest
import misavia.com.api_associates_lib.aeps.ui.service.complaint.ComplaintBankFragment
import misavia.com.api_associates_lib.aeps.ui.service.faq.FaqFragment
import misavia.com.api_associates_lib.aeps.ui.service.report.ReportFragment
import misavia.com.api_associates_lib.aeps.ui.service.transaction.AepsTransactFragment
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.DeviceDetails
import misavia.com.api_associates_lib.utils.network.DeviceMaster
import misavia.com.api_associates_lib.utils.network.WebInterface

class AepsHomeViewModel : BaseViewModel(){

    @get:Bindable
    var fromReport : Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fromReport)
        }

    @get:Bindable
    var selectedTransTab : Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedTransTab)
        }
    /**
     * Filled by bindViewPagerAdapter in step with the pages, so index i holds the icon of tab
     * position i.
     */
    val tabIcons = ArrayList<Int>()
    /**
     * Sent as enc_header, and also handed to ReportFragment under the argument name "headerKey";
     * the headerKey field below is not what that argument carries.
     */
    var header : String = ""
    var headerKey : String = ""
    /**
     * Sent to the validate request as enc_parameters.
     */
    var enc_params : String = ""
    /**
     * This and agentId are only forwarded to ReportFragment as arguments.
     */
    var strContentSecretKey : String = ""
    var agentId : String = ""
    var merchantCode : String = ""
    var merchantKey : String = ""
    @get:Bindable
    var bank = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.bank)
        }

    @get:Bindable
    var tabCode = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabCode)
        }
    @get:Bindable
    var tabType = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.tabType)
        }
    @get:Bindable
    var transactionMode = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.transactionMode)
        }

    @get:Bindable
    var amount = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.amount)
        }

    @get:Bindable
    var mobileNo = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }

    @get:Bindable
    var aadhaarNo = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarNo)
        }

    @get:Bindable
    var validateRequestData :ValidateRequest = ValidateRequest()
        set(value) {
            field = value
            notifyPropertyChanged(BR.validateRequestData)
        }

    /**
     * Stays "Biometric" until a device dialog selection replaces it.
     */
    @get:Bindable
    var currentScannerTypesCode : String = "Biometric"
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentScannerTypesCode)
        }

    @get:Bindable
    var currentDevice : DeviceDetails = DeviceDetails()
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentDevice)
        }

    /**
     * If the view's context is not an AepsHomeActivity, the cast throws, the exception is
     * swallowed and the click does nothing.
     */
    fun onBackClick (view: View){
        try {
            (view.context as AepsHomeActivity).finish()
        }
        catch (e: Exception){}
    }

    /**
     * Not wrapped in try, so a context that is not AepsHomeActivity throws here; the view must
     * also be a TextView because the chosen device code is written into it.
     */
    fun onDeviceClick (view: View, deviceMaster: DeviceMaster){
        (view.context as AepsHomeActivity).deviceDialog(currentScannerTypesCode, currentDevice,
            deviceMaster, object : BaseActivity.DeviceListener{

                override fun onDeviceSelect(scannerType: String, deviceDetails: DeviceDetails) {
                    // Storing the choice makes the next deviceDialog call open with this scanner
                    // type and device as the current ones.
                    currentScannerTypesCode = scannerType
                    currentDevice = deviceDetails
                    (view as TextView).text = deviceDetails.deviceCode
                }
            })
    }

    /**
     * Does nothing, and reports nothing, when there is no network. The request runs on an IO
     * coroutine assigned to job.
     */
    fun callValidateRequestApi (context: Context) {
        try {
            if (Utility.getInstance().isNetworkConnected(context)) {
                val apiService = ApiClient().createService(WebInterface::class.java)
                val map = HashMap<String, String>()
                map.put("enc_header", header)
                map.put("enc_parameters", enc_params)
                // The same fixed library version code and name go with every validate request.
                map.put("lib_version_code", "41")
                map.put("lib_version_name", "5.2")
                // The coroutine is kept in job; the progress indicator is posted from the IO
                // thread, hence postValue.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    val utility = Utility.getInstance()
                    // When request yields null the coroutine ends here without posting anything
                    // further.
                    val response = request { apiService.fetchValidateRequestData(map) } ?: return@io
                    if (response.isSuccessful) {
                        try {
                            val gson = Gson()
                            // The body is read as a map whose "data" entry is an encrypted string;
                            // a wrong shape throws and lands in the catch that reports
                            // response.toString().
                            val data = (response.body() as HashMap<*, *>)["data"] as String
                            val apiResponse = gson.fromJson(
                                utility.decrypt(data, Utility.getBodyKey()!!),
                                ApiResponse::class.java
                            )
                            // Success is decided by the status inside the decrypted payload, not
                            // by the HTTP result alone.
                            if (apiResponse.status == 200) {
                                // The data part is serialized back to a JSON string so observers
                                // receive text.
                                onSuccessObserver.postValue(gson.toJson(apiResponse.data))
                                progressStatusObserver.postValue(false)
                                Log.d("Master response API", apiResponse.data.toString())
                            } else {
                                progressStatusObserver.postValue(false)
                                // A null message makes !! throw, which the catch below turns into
                                // an error carrying response.toString().
                                onError(apiResponse.message!!, true)
                            }
                        } catch (e: Exception) {
                            onError(response.toString(), true)
                        }
                    } else {
                        var errorMsg = "Error Occurred"
                        try {
                            val responseBody = response.errorBody()!!.charStream().readText().trim()
                            val jsonObject = JSONObject(responseBody)
                            // The error body has two accepted shapes: {"data": encrypted} whose
                            // decrypted JSON holds error_message, or plain {"error_message": ...}.
                            errorMsg = if (jsonObject.has("data")){
                                val data = jsonObject.getString("data").trim()
                                val dataResponse = utility.decrypt(
                                        data,
                                        Utility.getBodyKey()!!)
                                JSONObject(dataResponse).getString("error_message")}
                            else
                                jsonObject.getString("error_message")
                        } catch (e: Exception) {
                            try {
                                // A parse failure makes the shown message the exception text, for
                                // example "null" when the exception has no message.
                                errorMsg = e.message.toString()
                            } catch (e1: Exception) {
                                onError(response.toString(), true)
                                return@io
                            }
                        }
                        try {
                            onError(errorMsg, true)
                        } catch (e1: Exception) {
                            onError(response.toString(), true)
                        }
                    }

                }
            }
        }catch (e : Exception){
            // Catches only failures raised before the coroutine starts; the coroutine body runs
            // later and relies on its own try blocks.
            onError(e.toString(), true)
        }
    }

    /**
     * Matching is on the exact tab type string, and any unknown type falls to the non-downloadable
     * "Link" FAQ page. Where a link in masterTabData is missing, the safe-call chain yields null
     * and the Bundle stores null under that key.
     */
    fun getFragment (masterTabType : String): Fragment {
        return when (masterTabType) {
            "Transaction" -> AepsTransactFragment().apply {
                    arguments = Bundle().apply {
                        putString("url",
                            validateRequestData.masterTabData?.transaction?.commonValidation?.startTransactionUrl
                        )
                    }
                }
            "Report" -> ReportFragment().apply {
                arguments = Bundle().apply {
                    putString("reportUrl",
                        validateRequestData.masterTabData?.transaction?.commonValidation?.transactionReportUrl)
                    putString("receiptUrl",
                        validateRequestData.masterTabData?.transaction?.commonValidation?.getReceiptUrl)
                    putString("statusCheckUrl",
                        validateRequestData.masterTabData?.transaction?.commonValidation?.statusCheckUrl)
                    putString("complaintLetterUrl",
                        validateRequestData.masterTabData?.transaction?.commonValidation?.complaintLetterUrl)
                    putString("headerKey",header)
                    putString("strContentSecretKey",strContentSecretKey)
                    putString("agentId",agentId)
                }
            }
            "Complaint To Bank" -> ComplaintBankFragment()
            "Banner" -> FaqFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isDownloadable", true)
                    putSerializable("type", "Banner")
                }
            }
            "Download" -> FaqFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isDownloadable", true)
                    putSerializable("type", "Download")
                }
            }
            else -> FaqFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isDownloadable", false)
                    putSerializable("type", "Link")
                }
            }
        }
    }

    /**
     * Only "Report" gets its own icon; every other type, including unknown ones, uses
     * transact_icon.
     */
    fun getIcons (masterTabType: String): Int {
        return when (masterTabType) {
            "Transaction" -> R.drawable.transact_icon
            "Report" -> R.drawable.report_icon
            else -> R.drawable.transact_icon
        }
    }

}

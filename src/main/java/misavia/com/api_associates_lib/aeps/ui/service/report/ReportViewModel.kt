/*
 * Drives an AEPS transaction report screen. A filter dialog collects a date range, a type and a
 * status, and an encrypted request then fetches the report and publishes it through a bindable
 * property. Each request encrypts a JSON body with strContentSecretKey and adds a header built
 * from the merchant values held by the hosting AepsHomeActivity's view model. Each call runs on an
 * IO coroutine stored in job, toggles progressStatusObserver, decrypts the reply's "data" field
 * with Utility.bodyKey and sends any failure text to onError. The keys, agentId and URLs are read
 * at call time, and the context passed in must be an AepsHomeActivity.
 */
package misavia.com.api_associates_lib.aeps.ui.service.report

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.google.gson.Gson
import org.json.JSONObject
import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ReportData
import misavia.com.api_associates_lib.aeps.data.ReportDetails
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.WebInterface

class ReportViewModel : BaseViewModel() {

    /**
     * Label of the chosen range, in the form "from To to". It is also handed back to the filter
     * dialog as the current choice.
     */
    @get:Bindable
    var selectedDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedDate)
        }

    /**
     * Option lists given to the filter dialog. Nothing in this class fills them.
     */
    var filterList = ArrayList<String>()
    var filterTxnStatusList = ArrayList<String>()
    /**
     * The last chosen type and status are kept so the dialog reopens with them preselected.
     */
    var selectedReportType = ""
    var selectedReportStatus = ""

    var headerKey = ""
    /**
     * Key passed to encryptBody for each request's JSON parameters.
     */
    var strContentSecretKey = ""
    var agentId = ""

    /**
     * Endpoint used by callReportApi. The status check takes its URL as an argument instead.
     */
    var reportUrl = ""
    var statusCheckUrl = ""
    var shareReceiptUrl = ""

    /**
     * Assigning a new value notifies the binding. Changing a single entry in place does not, so
     * callGetStatusApi notifies by hand.
     */
    @get:Bindable
    var reportData = ReportData()
        set(value) {
            field = value
            notifyPropertyChanged(BR.reportData)
        }


    /**
     * The view's context is cast to AepsHomeActivity to open the dialog. If it is any other
     * context, this throws ClassCastException.
     */
    fun onClickFilter(view: View) {
        (view.context as AepsHomeActivity).reportFilterDialog(object : BaseFragment.ReportFilterListener {
            override fun onSearch(fromDate: String, toDate: String, reportType: String, reportStatus: String) {
                // For example, a fromDate of X and a toDate of Y give "X To Y".
                selectedDate = "$fromDate To $toDate"
                selectedReportType = reportType
                selectedReportStatus = reportStatus

                // The filter values are stored before the request is sent, so the dialog shows the
                // new choice even if the request fails.
                callReportApi(view.context, reportType, reportStatus, fromDate, toDate)
            }
        }, filterList, filterTxnStatusList, selectedReportType, selectedReportStatus, selectedDate)
    }


    fun callReportApi(context: Context, transType: String, txnStatus: String, fromDate: String, toDate: String) {
        try {
            // With no network, nothing is sent and no error is reported.
            if (Utility.getInstance().isNetworkConnected(context)) {
                val apiService = ApiClient().createService(WebInterface::class.java)
                val params = JSONObject()
                params.put("fromDate", fromDate)
                params.put("toDate", toDate)
                params.put("transType", transType)
                params.put("transactionStatus", txnStatus)
                params.put("agentId", agentId)

                val requestMap = HashMap<String, String>()
                requestMap["enc_parameters"] = Utility.getInstance().encryptBody(params.toString(), strContentSecretKey)
                requestMap["enc_header"] = getHeaderJson((context as AepsHomeActivity).viewModel.merchantCode, context.viewModel.merchantKey, context.viewModel.headerKey)
                // Fixed library version values are sent with every request.
                requestMap["lib_version_code"] = "41"
                requestMap["lib_version_name"] = "5.2"

                // Only the latest job is kept, because each call overwrites the reference.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    // If request yields null, the coroutine stops here.
                    val response = request { apiService.callReportApi(reportUrl, requestMap) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            val gson = Gson()
                            // A missing body, "data" field or bodyKey throws here. The outer catch
                            // at the end of the coroutine then reports response.toString()
                            // instead.
                            val data = gson.fromJson(Utility.getInstance().decrypt(response.body()!!["data"]!!, Utility.bodyKey!!), ApiResponse::class.java)
                            when (data.status) {
                                200 -> {
                                    // Serialising the generic ApiResponse and parsing it again
                                    // maps its fields onto ReportData by name.
                                    val reportJson = Gson().toJson(data)
                                    // This setter runs on the IO coroutine, so the binding
                                    // notification is raised off the main thread.
                                    reportData = Gson().fromJson(reportJson, ReportData::class.java)
                                    progressStatusObserver.postValue(false)
                                }
                                else -> {
                                    progressStatusObserver.postValue(false)
                                    // If message is null, the NullPointerException is caught below
                                    // and response.toString() is shown instead.
                                    onError(data.message!!, true)
                                }
                            }
                        } else {
                            try {
                                // The error body may carry an encrypted "data" field holding the message
                                val jObjError = JSONObject(response.errorBody()!!.charStream().readText().trim())
                                var errorMsg = ""
                                errorMsg = if (jObjError.has("data")) {
                                    val encData: String = jObjError.getString("data").trim()
                                    val decryptedData = Utility.getInstance().decrypt(encData, Utility.bodyKey!!)
                                    // The decrypted payload must itself be JSON holding
                                    // "error_message".
                                    JSONObject(decryptedData).getString("error_message")
                                } else {
                                    jObjError.getString("error_message")
                                }
                                onError(errorMsg, true)
                            } catch (e: Exception) {
                                // If parsing or decryption fails, that exception's text is what
                                // the user sees.
                                val errorMsg: String = e.message.toString()
                                onError(errorMsg, true)
                            }
                        }
                    } catch (e: Exception) {
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (exception: Exception) {
            // This catches only failures during synchronous setup, such as a failed cast or failed
            // encryption. Exceptions inside the coroutine are handled there.
            onError(exception.toString(), true)
        }
    }

    /**
     * Rechecks one transaction and replaces its row in reportData with the refreshed details.
     */
    fun callGetStatusApi(context: Context, transactionId: String, url: String, clickedIndex: Int) {
        try {
            if (Utility.getInstance().isNetworkConnected(context)) {
                val apiService = ApiClient().createService(WebInterface::class.java)
                val params = JSONObject()
                params.put("transactionId", transactionId)
                // The service name is fixed to AEPS.
                params.put("service", "AEPS")
                params.put("agentId", agentId)

                val requestMap = HashMap<String, String>()
                requestMap["enc_parameters"] = Utility.getInstance().encryptBody(params.toString(), strContentSecretKey)
                requestMap["enc_header"] = getHeaderJson((context as AepsHomeActivity).viewModel.merchantCode, context.viewModel.merchantKey, context.viewModel.headerKey)
                requestMap["lib_version_code"] = "41"
                requestMap["lib_version_name"] = "5.2"

                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    val response = request { apiService.callGetStatusApi(url, requestMap) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            val gson = Gson()
                            val data = gson.fromJson(Utility.getInstance().decrypt(response.body()!!["data"]!!, Utility.bodyKey!!), ApiResponse::class.java)
                            when (data.status) {
                                200 -> {
                                    // context is smart-cast to AepsHomeActivity after the earlier
                                    // cast. The dialog and the list change therefore run on the UI
                                    // thread, outside the surrounding try blocks.
                                    context.runOnUiThread {
                                        // The message is read from data.result.message. A missing
                                        // key throws on the UI thread.
                                        Utility.showMessageDialogue(context, JSONObject(Gson().toJson(data.data)).getJSONObject("result").getString("message"), context.getString(R.string.status))
                                        val detailsJson = JSONObject(Gson().toJson(data.data)).getJSONObject("result").getJSONObject("response").toString()
                                        // clickedIndex must be a valid position in
                                        // reportDetailsList, or the replacement throws.
                                        reportData.reportDetailsList[clickedIndex] = Gson().fromJson(detailsJson, ReportDetails::class.java)
                                        // Replacing a list element does not trigger the reportData
                                        // setter, so the change is announced here.
                                        notifyPropertyChanged(BR.reportData)
                                    }
                                }
                                else -> {
                                    onError(data.message!!, true)
                                }
                            }
                        } else {
                            try {
                                // The error body may carry an encrypted "data" field holding the message
                                val jObjError = JSONObject(response.errorBody()!!.charStream().readText().trim())
                                var errorMsg = ""
                                errorMsg = if (jObjError.has("data")) {
                                    val encData: String = jObjError.getString("data").trim()
                                    val decryptedData = Utility.getInstance().decrypt(encData, Utility.bodyKey!!)
                                    JSONObject(decryptedData).getString("error_message")
                                } else {
                                    jObjError.getString("error_message")
                                }
                                onError(errorMsg, true)
                            } catch (e: Exception) {
                                val errorMsg: String = e.message.toString()
                                onError(errorMsg, true)
                            }
                        }
                    } catch (e: Exception) {
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (exception: Exception) {
            onError(exception.toString(), true)
        }
    }
}

/*
 * Runs the Aadhaar Pay report screen: it keeps the chosen filter values and the loaded report, and
 * fetches data from two encrypted endpoints. onClickFilter opens the host activity's filter
 * dialog. On search it records the choices and calls callReportApi, which posts an encrypted
 * request and replaces reportData with the decrypted reply. callGetStatusApi refreshes one row of
 * that report in place and shows the server's message. Both calls expect the context to be an
 * AadhaarPayHomeActivity, because the agent ID, keys and URLs come from its viewModel. Both also
 * raise and clear progressStatusObserver around the request.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.report

import android.content.Context
import android.view.View

import androidx.databinding.Bindable

import com.google.gson.Gson

import org.json.JSONObject

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReportData
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReportDetails
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.WebInterface

class AadhaarPayReportViewModel : BaseViewModel() {
    /**
     * Option lists handed to the filter dialog; nothing in this class fills them.
     */
    var filterList = ArrayList<String>()
    var filterTxnStatusList = ArrayList<String>()
    /**
     * Hold the last dialog choices, empty until the first search, and are passed back so the
     * dialog reopens with them; only the status reaches the API.
     */
    var selectedReportType = ""
    var selectedReportStatus = ""

    /**
     * Shown as "fromDate To toDate"; the setter notifies BR.selectedDate so bound views refresh.
     */
    @Bindable
    var selectedDate: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedDate)
        }

    /**
     * Assigning a new report notifies bindings, but editing its list in place does not, which is
     * why callGetStatusApi notifies by hand.
     */
    @Bindable
    var reportData: AadhaarPayReportData = AadhaarPayReportData()
        set(value) {
            field = value
            notifyPropertyChanged(BR.reportData)
        }

    /**
     * The dialog gets the current lists and selections, and its listener runs only when the user
     * searches.
     */
    fun onClickFilter(view: View) {
        (view.context as AadhaarPayHomeActivity).reportFilterDialog(
            object : BaseFragment.ReportFilterListener {
                override fun onSearch(
                    fromDate: String,
                    toDate: String,
                    reportType: String,
                    reportStatus: String
                ) {
                    // The selection fields are updated before the API call, so a failed request
                    // still keeps the user's filter.
                    selectedDate = "$fromDate To $toDate"
                    selectedReportType = reportType
                    selectedReportStatus = reportStatus
                    callReportApi(view.context, reportStatus, fromDate, toDate)
                }
            },
            filterList,
            filterTxnStatusList,
            selectedReportType,
            selectedReportStatus,
            selectedDate
        )
    }


    /**
     * Does nothing, not even report an error, when the network is down; otherwise it posts the
     * request on an IO coroutine and updates reportData on success.
     */
    fun callReportApi(context: Context, txnStatus: String, fromDate: String, toDate: String) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val apiService = ApiClient()
                    .createService(WebInterface::class.java)

                // Request body carrying agent, service, version, status filter and date range; it
                // is sent encrypted, not as plain JSON.
                val requestJson = JSONObject().apply {
                    put("agentId", (context as AadhaarPayHomeActivity).viewModel.agentId)
                    put("merchantService", "AADHAARPAY")
                    put("Version", "5.2")
                    put("transactionStatus", txnStatus)
                    put("fromDate", fromDate)
                    put("toDate", toDate)
                }

                val utility = Utility.instance

                val headerParameter = HashMap<String, String>()
                // The encrypted body travels as a header value, using the activity's content
                // secret key.
                headerParameter["enc_parameters"] = utility.encryptBody(
                    requestJson.toString(),
                    (context as AadhaarPayHomeActivity).viewModel.strContentSecretKey
                )
                headerParameter["enc_header"] = getHeaderJson(
                    context.viewModel.merchantCode,
                    context.viewModel.merchantKey,
                    context.viewModel.headerKey
                )
                // The library version headers match the "5.2" Version field in the body.
                headerParameter["lib_version_code"] = "41"
                headerParameter["lib_version_name"] = "5.2"
                // The new coroutine is stored in job, replacing any earlier reference.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    // A null result from request ends the coroutine with no further handling.
                    val response = request {
                        apiService.callReportApi(
                            context.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation?.transactionReportUrl!!,
                            headerParameter
                        )
                    } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        // A successful body is a map whose "data" entry is an encrypted string,
                        // decrypted with Utility.bodyKey into an ApiResponse.
                        if (response.isSuccessful) {
                            // The payload arrives encrypted and is decrypted with the body key
                            val apiResponse =
                                Gson().fromJson(
                                    utility.decrypt(
                                        response.body()!!["data"]!! as String,
                                        Utility.bodyKey!!
                                    ), ApiResponse::class.java
                                )
                            // A non-200 status inside a successful HTTP reply is still treated as
                            // an error and shown through onError.
                            if (apiResponse.status != 200) {
                                progressStatusObserver.postValue(false)
                                onError(apiResponse.message!!, true)
                            } else {

                                // The ApiResponse is serialized and parsed again to map its fields
                                // onto AadhaarPayReportData.
                                val parsedReportData =
                                    Gson().fromJson(
                                        Gson().toJson(apiResponse), AadhaarPayReportData::class.java
                                    )
                                reportData = parsedReportData
                                progressStatusObserver.postValue(false)
                            }
                        } else {
                            // Error bodies come in two shapes: an encrypted "data" field whose
                            // decrypted JSON holds error_message, or a plain error_message. Any
                            // parse failure falls back to the exception's message.
                            val errorMessage: String = try {
                                val result = response.errorBody()!!.charStream().readText()
                                val errorJson = JSONObject(result.trim())
                                if (errorJson.has("data")) {
                                    JSONObject(
                                        utility.decrypt(
                                            errorJson.getString("data").trim(),
                                            Utility.bodyKey!!
                                        )
                                    ).getString("error_message")
                                } else {
                                    errorJson.getString("error_message")
                                }
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            onError(errorMessage, true)
                        }
                    } catch (e: java.lang.Exception) {
                        // Any failure while handling the response, such as a missing body or a bad
                        // decrypt, shows the response's text.
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Catches failures before the coroutine starts, such as a context of the wrong type or
            // a failed encryption.
            onError(e.toString(), true)
        }
    }


    /**
     * Builds its request the same way as callReportApi, but for one transaction, and posts to the
     * given url. clickedIndex must be a valid position in reportData.reportDetailsList.
     */
    fun callGetStatusApi(context: Context, transactionId: String, url: String, clickedIndex: Int) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val apiService = ApiClient()
                    .createService(WebInterface::class.java)

                // Unlike the report request, this carries a transactionId and no filter fields.
                val requestJson = JSONObject().apply {
                    put("transactionId", transactionId)
                    put("merchantService", "AADHAARPAY")
                    put("agentId", (context as AadhaarPayHomeActivity).viewModel.agentId)
                    put("Version", "5.2")
                }

                val utility = Utility.instance

                val headerParameter = HashMap<String, String>()
                headerParameter["enc_parameters"] = utility.encryptBody(
                    requestJson.toString(),
                    (context as AadhaarPayHomeActivity).viewModel.strContentSecretKey
                )
                headerParameter["enc_header"] = getHeaderJson(
                    context.viewModel.merchantCode,
                    context.viewModel.merchantKey,
                    context.viewModel.headerKey
                )
                headerParameter["lib_version_code"] = "41"
                headerParameter["lib_version_name"] = "5.2"
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    // The status endpoint URL is supplied by the caller instead of the master tab
                    // data.
                    val response = request { apiService.callGetStatusApi(url, headerParameter) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            val apiResponse =
                                Gson().fromJson(utility.decrypt(response.body()!!["data"]!! as String, Utility.bodyKey!!), ApiResponse::class.java)
                            // A non-200 status is reported with the server's message, and the
                            // report is left unchanged.
                            if (apiResponse.status != 200) {
                                onError(apiResponse.message!!, true)
                            } else {
                                // The dialog and the list edit run on the UI thread because this
                                // code is on an IO coroutine.
                                context.runOnUiThread {
                                    // The text shown is data.result.message, reached by turning
                                    // data back into JSON.
                                    Utility.showMessageDialogue(
                                        context,
                                        JSONObject(Gson().toJson(apiResponse.data))
                                            .getJSONObject("result").getString("message"),
                                        context.getString(R.string.status)
                                    )

                                    // data.result.response holds the refreshed transaction record.
                                    val reportJson = JSONObject(Gson().toJson(apiResponse.data))
                                        .getJSONObject("result").getJSONObject("response").toString()

                                    // Replaces only the clicked row; other rows and the date
                                    // filter stay as they were.
                                    reportData.reportDetailsList[clickedIndex] = Gson().fromJson(reportJson, AadhaarPayReportDetails::class.java)
                                    // Needed because an in-place list edit bypasses the reportData
                                    // setter.
                                    notifyPropertyChanged(BR.reportData)
                                }
                            }
                        } else {
                            // Same two error-body shapes and fallback as in callReportApi.
                            val errorMessage: String = try {
                                val result = response.errorBody()!!.charStream().readText()
                                val errorJson = JSONObject(result.trim())
                                if (errorJson.has("data")) {
                                    JSONObject(
                                        utility.decrypt(
                                            errorJson.getString("data").trim(),
                                            Utility.bodyKey!!
                                        )
                                    ).getString("error_message")
                                } else {
                                    errorJson.getString("error_message")
                                }
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            onError(errorMessage, true)
                        }
                    } catch (e: java.lang.Exception) {
                        // Errors thrown inside runOnUiThread run later on the UI thread and are
                        // not caught here.
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Setup failures, such as the cast or encryption, end here before any request is sent.
            onError(e.toString(), true)
        }
    }
}

/*
 * Runs one AEPS transaction screen, from the customer's input to the final transaction call.
 * Data-bound fields hold the customer's mobile number, Aadhaar number, bank and amount. The
 * binding adapters at the bottom fill the bank spinner, the fast-select lists and the
 * balance/mini-statement radio buttons from the Transaction config. On proceed, validateRequest
 * checks the inputs in a fixed order, then callPreTransactionValidationApi sends an encrypted
 * request and starts a biometric capture on the hosting AepsHomeActivity. The capture comes back
 * to onBiometricCaptureSuccess, which merges the PID XML with the stored pre-validation data and
 * posts it through startTransactionApi, so the lateinit fields and an AepsHomeActivity context
 * must be in place first.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import java.util.ArrayList

import kotlin.io.readText

import org.json.JSONObject

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.Bank
import misavia.com.api_associates_lib.aeps.data.Transaction
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.VerhoeffAlgorithm
import misavia.com.api_associates_lib.utils.java_json.XML
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.FastSelectionBank
import misavia.com.api_associates_lib.utils.network.WebInterface

class AepsUiViewModel() : BaseViewModel(), BaseActivity.Listener, BaseActivity.ContactNumberListener {
    /**
     * Must be assigned before scanAadhaar runs; reading it while unset throws
     * UninitializedPropertyAccessException, and the scan result is handled by whoever registered
     * the launcher.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * tabType is compared with "Withdraw", "Deposit" and "MiniState" to pick the bank list and the
     * validation path, while tabCode is sent to the server as the transaction type and compared
     * with "MINISTATE".
     */
    lateinit var tabType: String
    lateinit var tabCode: String
    lateinit var transaction: Transaction
    var agentId: String = ""
    var headerKey: String = ""
    /**
     * Key passed to Utility.encryptBody for the enc_parameters field of both the pre-validation
     * request and the start-transaction request.
     */
    var strContentSecretKey: String = ""
    var receiptUrl: String = ""
    /**
     * Label of the chosen radio button on the mini-statement tab. "Balance inquiry" (any case)
     * maps to BALANCE and any other text to MINISTATE, while an empty value counts as no choice
     * and validateRequest rejects it on the MiniState tab.
     */
    var transactionMode: String = ""
    /**
     * Read by the setValue binding adapter: when false, every rebind clears transactionMode, and
     * when true the earlier choice is kept and re-checked.
     */
    var isReturn: Boolean = false
    /**
     * Holds the data map from a successful pre-validation response. onBiometricCaptureSuccess
     * later reads providerID and the bc* fields from it, so that method depends on pre-validation
     * having succeeded first.
     */
    var preTransactionValidation = LinkedTreeMap<String, Any>()
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.preTransactionValidation)
        }
    /**
     * Holds the spinner's selected text, which may be the select-bank placeholder; getBankId maps
     * it back to an id by case-insensitive name match.
     */
    var bankName: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.bankName)
        }
    var amount: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.amount)
        }
    /**
     * Both terms flags start true, and validateRequest checks each one only while its checkbox is
     * visible.
     */
    var tncAgent: Boolean = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.tncAgent)
        }
    var tncCustomer: Boolean = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.tncCustomer)
        }
    /**
     * Inclusive bounds for the amount, checked only while the amount field is shown. With the
     * default of 0 for maxAmount, any amount above zero fails the upper check, e.g. 500 > 0, so
     * both bounds must be set before use.
     */
    var maxAmount = 0
    var minAmount = 0
    var aadhaarNo: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarNo)
        }
    var mobileNo: String = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }
    /**
     * Set by transparentFullScreenVisibility; it stays true only on the Withdraw tab when a 2FA
     * flag is on.
     */
    var transparentFullScreenView: Boolean = true
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.transparentFullScreenView)
        }

    /**
     * Moves focus to the Aadhaar field when the mobile text reaches exactly 10 characters; longer
     * text, e.g. from a paste, does not trigger it.
     */
    fun mobileTextListener(text: CharSequence, etAadhaarNo: TextInputEditText) {
        if (text.length == 10)
            etAadhaarNo.requestFocus()
    }

    /**
     * Passes this view model as the ContactNumberListener, so the picked number comes back through
     * onContactNumberCaptureSuccess.
     */
    fun selectContactNumber(view: View, handler: AepsHomeActivity, etMobileNo: TextInputEditText) {
        handler.openContactList(this, etMobileNo)
    }

    fun scanAadhaar(view: View) {
        val intent = Intent(view.context, ScannedBarcodeActivity::class.java)
        resultLauncher.launch(intent)
    }

    fun onProceedClick(
        etAmount: TextView,
        etAadhaarNo: TextView,
        etMobileNo: TextView,
        view: View,
        spinnerBank: SearchableSpinner,
        cbTncCustomer: CheckBox,
        cbTncAgent: CheckBox
    ) {
        // Focus is dropped from all three inputs first; validateRequest then requests focus only
        // on the first field that fails.
        etAmount.clearFocus()
        etAadhaarNo.clearFocus()
        etMobileNo.clearFocus()

        if (validateRequest(
                etMobileNo,
                view,
                etAadhaarNo,
                etAmount,
                spinnerBank,
                cbTncCustomer,
                cbTncAgent
            )
        ) {
            // Runs only when every validation step passes; if isNetworkConnected is false, the
            // called method does nothing further.
            callPreTransactionValidationApi(view.context)
        }
    }

    /**
     * Sends the encrypted pre-transaction request. On status 200 it stores the response data and
     * asks the activity to start a capture, with this object as the result listener.
     */
    private fun callPreTransactionValidationApi(context: Context) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val stringRequest = JSONObject()
                stringRequest.put(
                    "merchantCode",
                    (context as AepsHomeActivity).viewModel.merchantCode
                )
                stringRequest.put("bankId", getBankId(bankName))
                // Example: tabCode "MINISTATE" with transactionMode "Balance inquiry" sends
                // BALANCE, while tabCode "WITHDRAW" is sent unchanged.
                if (tabCode.equals("MINISTATE", ignoreCase = true)) {
                    if (transactionMode.equals("Balance inquiry", ignoreCase = true))
                        stringRequest.put("transactionType", "BALANCE")
                    else
                        stringRequest.put("transactionType", "MINISTATE")
                } else
                    stringRequest.put("transactionType", tabCode)
                // Any scanner type other than Biometric gets "IRIS" appended to the device name,
                // so a device named D is sent as "DIRIS".
                if (context.viewModel.currentScannerTypesCode.equals("Biometric", ignoreCase = true))
                    stringRequest.put("device", context.viewModel.currentDevice.deviceName!!)
                else
                    stringRequest.put("device", context.viewModel.currentDevice.deviceName!! + "IRIS")
                // The same agentId is sent as both counterCode and agentId.
                stringRequest.put("counterCode", agentId)
                stringRequest.put("agentId", agentId)

                val utility = Utility.instance
                val apiService = ApiClient().createService(WebInterface::class.java)
                val map = HashMap<String, Any>()
                // The body holds the encrypted JSON, an encrypted header built from the activity's
                // merchant code, merchant key and header key, and two plain version fields.
                map.put(
                    "enc_parameters",
                    utility.encryptBody(
                        stringRequest.toString(),
                        strContentSecretKey
                    )
                )
                map.put(
                    "enc_header",
                    getHeaderJson(
                        context.viewModel.merchantCode,
                        context.viewModel.merchantKey,
                        context.viewModel.headerKey
                    )
                )
                map.put("lib_version_code", "41")
                map.put("lib_version_name", "5.2")

                // The call runs inside Coroutines.io and its handle is kept in job. The progress
                // indicator is turned on before the request is made.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    // When request yields null, the block returns at once and no response handling
                    // runs.
                    val response = request {
                        apiService.callPreTransactionValidation(
                            transaction.commonValidation!!.preTransactionUrl!!,
                            map
                        )
                    } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            val gson = Gson()
                            // The success body's "data" string is decrypted with Utility.bodyKey
                            // and parsed as ApiResponse; only a status of exactly 200 counts as
                            // success, and any other status reports the server message.
                            val apiResponse = gson.fromJson(
                                utility.decrypt(
                                    response.body()!!["data"] as String,
                                    Utility.bodyKey!!
                                ), ApiResponse::class.java
                            )
                            if (apiResponse.status != null && apiResponse.status == 200) {
                                // The setter notifies data binding of the new map.
                                preTransactionValidation =
                                    apiResponse.data as LinkedTreeMap<String, Any>
                                val pidBlockNodes =
                                    preTransactionValidation["pidBlockNodes"] as LinkedTreeMap<String, Any>
                                // The capture gets the format and wadh from the stored map. Gson
                                // reads JSON numbers in a LinkedTreeMap as Double, so a format of
                                // 2 prints as "2.0" and the split keeps "2".
                                context.callCapture(
                                    context.viewModel.currentScannerTypesCode,
                                    context.viewModel.currentDevice,
                                    this@AepsUiViewModel,
                                    context,
                                    preTransactionValidation["bioMetricFormat"].toString()
                                        .split(".")[0],
                                    pidBlockNodes["wadh"].toString(),
                                    pidBlockNodes
                                )
                            } else
                                onError(apiResponse.message!!, true)
                        } else {
                            // The error body may carry an encrypted "data" payload instead of a plain message
                            val errorMsg = try {
                                // Reads the error body as JSON. If it has "data", that string is
                                // decrypted and its error_message is used; otherwise error_message
                                // is read directly, and any parse failure falls back to the
                                // exception message.
                                val jsonObj = JSONObject(
                                    response.errorBody()!!.charStream().readText().trim()
                                )
                                if (jsonObj.has("data"))
                                    JSONObject(
                                        utility.decrypt(
                                            jsonObj.getString("data").trim(),
                                            Utility.bodyKey!!
                                        )
                                    ).getString("error_message")
                                else
                                    jsonObj.getString("error_message")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            onError(errorMsg, true)
                        }
                    } catch (e: Exception) {
                        // Failures while handling a successful body, such as a missing "data" or a
                        // failed cast, are reported with the response's toString text.
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches errors raised while building the request, including a missing Transaction
            // field or the context cast.
            onError(e.toString(), true)
        }
    }

    /**
     * Checks run in groups: mobile, then Aadhaar, bank and mode, then amount, then terms. Each
     * later group runs only if isValidate is still true, so only the first failure is reported,
     * and any exception also yields false.
     */
    private fun validateRequest(
        etMobileNo: TextView,
        view: View,
        etAadhaarNo: TextView,
        etAmount: TextView,
        spinnerBank: SearchableSpinner,
        cbTncCustomer: CheckBox,
        cbTncAgent: CheckBox
    ): Boolean {
        try {
            var isValidate = true
            val mobileNo = etMobileNo.text.toString()
            // A hidden mobile field is skipped completely.
            if (etMobileNo.isShown) {
                // The error marker is set only for an empty mobile number.
                if (TextUtils.isEmpty(mobileNo)) {
                    onError(view.context.resources.getString(R.string.enter_customer_mobile), false)
                    etMobileNo.requestFocus()
                    etMobileNo.error = "error"
                    isValidate = false
                } else if (isNoPrefixValid(
                        mobileNo.substring(0, 1),
                        transaction.commonValidation?.mobileNoPrefix!!
                    )
                    && !(mobileNo.toDouble() <= 0.0)
                ) {
                    if (mobileNo.length < transaction.commonValidation?.mobileMaxLength!!) {
                        onError(
                            view.context.getString(R.string.please_enter) + transaction.commonValidation?.mobileMaxLength + view.context.getString(
                                R.string.digit_customer_mobile_number
                            ), false
                        )
                        etMobileNo.requestFocus()
                        isValidate = false
                    }
                } else {
                    // Covers a first digit that fails the prefix check or an all-zero number such
                    // as "0000000000".
                    onError(view.context.resources.getString(R.string.valid_customer_mobile), false)
                    etMobileNo.requestFocus()
                    isValidate = false
                }
            }
            if (isValidate) {
                // Aadhaar checks run in this order: empty, then zero value or a first digit that
                // fails aadhaarNoPrefix, then under 12 characters, then the checksum.
                if (TextUtils.isEmpty(etAadhaarNo.text)) {
                    onError(view.context.resources.getString(R.string.enter_aadhaar_number), false)
                    etAadhaarNo.requestFocus()
                    isValidate = false
                } else if (etAadhaarNo.text.toString().toDouble() <= 0.0 || !(isNoPrefixValid(
                        etAadhaarNo.text.subSequence(0, 1).toString(),
                        transaction.commonValidation?.aadhaarNoPrefix!!
                    ))
                ) {
                    onError(view.context.resources.getString(R.string.enter_valid_adhar), false)
                    etAadhaarNo.requestFocus()
                    isValidate = false
                } else if (etAadhaarNo.text.toString().length < 12) {
                    // Text shorter than 12 characters fails here, e.g. 11 digits.
                    onError(
                        view.context.getString(R.string.please_enter) + transaction.commonValidation?.aadhaarMaxLength + view.context.getString(R.string.digit_aadhaar_umber),
                        false
                    )
                    etAadhaarNo.requestFocus()
                    isValidate = false
                } else if (transaction.commonValidation?.aadhaarValidation!! && !VerhoeffAlgorithm.validateVerhoeff(
                        etAadhaarNo.text.toString()
                    )
                ) {
                    // Reached only when the config flag aadhaarValidation is true and
                    // VerhoeffAlgorithm.validateVerhoeff rejects the number.
                    onError(view.context.resources.getString(R.string.enter_valid_adhar), false)
                    etAadhaarNo.requestFocus()
                    isValidate = false
                } else if (spinnerBank.selectedItem.toString() == view.context.resources.getString(
                        R.string.select_bank
                    )
                ) {
                    // Fails while the spinner still shows the select-bank placeholder, which
                    // getBankNameList places at index 0.
                    onError(view.context.resources.getString(R.string.please_select_bank), false)
                    isValidate = false
                } else if (tabType.equals(
                        "MiniState",
                        ignoreCase = true
                    ) && transactionMode.isEmpty()
                ) {
                    // On the MiniState tab, a radio choice must have set transactionMode.
                    Log.e("transaction mode", transactionMode)
                    onError(view.context.resources.getString(R.string.select_txn_type), false)
                    isValidate = false
                }
            }
            if (isValidate) {
                // Characters at or below a space are trimmed from both ends. The amount must parse
                // as Int, so "10.5" throws and the outer catch reports it.
                if (etAmount.isShown) {
                    val amount = etAmount.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(amount)) {
                        onError(view.context.resources.getString(R.string.enter_amount), false)
                        etAmount.requestFocus()
                        isValidate = false
                    } else if (amount.toInt() <= 0) {
                        onError(view.context.resources.getString(R.string.enter_valid_amount), false)
                        etAmount.requestFocus()
                        isValidate = false
                    } else if (amount.toInt() > maxAmount) {
                        // The bounds are inclusive. With minAmount 100 and maxAmount 10000, 50
                        // fails the minimum, 10001 fails the maximum, and both 100 and 10000 pass.
                        onError(
                            view.context.resources.getString(R.string.enter_less_amount) + " " + maxAmount,
                            false
                        )
                        etAmount.requestFocus()
                        isValidate = false
                    } else if (amount.toInt() < minAmount) {
                        onError(
                            view.context.resources.getString(R.string.enter_more_amount) + " " + minAmount,
                            false
                        )
                        etAmount.requestFocus()
                        isValidate = false
                    }
                }
            }
            if (isValidate) {
                // The customer terms are checked before the agent terms, and each returns false at
                // once.
                if (cbTncCustomer.visibility == View.VISIBLE && !tncCustomer) {
                    onError(view.context.resources.getString(R.string.error_aeps_customer_tnc), false)
                    return false
                }
                if (cbTncAgent.visibility == View.VISIBLE && !tncAgent) {
                    onError(view.context.resources.getString(R.string.error_aeps_agent_tnc), false)
                    return false
                }
            }
            return isValidate
        } catch (e: Exception) {
            onError(e.toString(), true)
        }
        // Reached only after an exception has been reported.
        return false
    }

    /**
     * Posts the already-built transaction JSON to the given url with the same encryption and
     * header as pre-validation; the body is treated the same way, but success goes to
     * onSuccessObserver.
     */
    private fun startTransactionApi(context: Context, url: String, request: String) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val apiService = ApiClient().createService(WebInterface::class.java)
                val utility = Utility.instance
                val map = HashMap<String, Any>()
                map.put("enc_parameters",
                    utility.encryptBody(
                        request,
                        strContentSecretKey
                    )
                )
                map.put(
                    "enc_header",
                    getHeaderJson(
                        (context as AepsHomeActivity).viewModel.merchantCode,
                        context.viewModel.merchantKey,
                        context.viewModel.headerKey
                    )
                )
                map.put("lib_version_code", "41")
                map.put("lib_version_name", "5.2")

                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    // A null result from request ends the block without further handling.
                    val response = request { apiService.callStartTransactionApi(url, map) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            val gson = Gson()
                            val apiResponse = gson.fromJson(
                                utility.decrypt(
                                    response.body()!!["data"] as String,
                                    Utility.bodyKey!!
                                ), ApiResponse::class.java
                            )
                            if (apiResponse.status != null && apiResponse.status == 200) {
                                // Re-serializes the decrypted data to a JSON string for whatever
                                // observes onSuccessObserver.
                                onSuccessObserver.postValue(Gson().toJson(apiResponse.data))
                            } else
                                onError(apiResponse.message!!, true)
                        } else {
                            // The error body may carry an encrypted "data" payload instead of a plain message
                            val errorMsg = try {
                                val jsonObj = JSONObject(
                                    response.errorBody()!!.charStream().readText().trim()
                                )
                                if (jsonObj.has("data"))
                                    JSONObject(
                                        utility.decrypt(
                                            jsonObj.getString("data").trim(),
                                            Utility.bodyKey!!
                                        )
                                    ).getString("error_message")
                                else
                                    jsonObj.getString("error_message")
                            } catch (e: Exception) {
                                e.message.toString()
                            }
                            onError(errorMsg, true)
                        }
                    } catch (e: Exception) {
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (e: Exception) {
            onError(e.toString(), true)
        }
    }

    /**
     * Capture callback. It turns the PID XML into JSON, pulls the device and key fields out of it,
     * adds the customer inputs and the stored pre-validation fields, and starts the transaction.
     */
    override fun onBiometricCaptureSuccess(
        pidData: String,
        morphoSerNo: String,
        context: Context
    ) {
        try {
            var serNo: String
            // PidData must contain Resp, DeviceInfo, Skey, Data and Hmac, and a missing one throws
            // a JSONException that ends in the error dialog below.
            val pidDataJson = JSONObject(XML.toJSONObject(pidData).getJSONObject("PidData").toString())
            val resObj = pidDataJson.getJSONObject("Resp")
            val deviceInfoObj = pidDataJson.getJSONObject("DeviceInfo")
            // The serial comes from the first Param named srno or DeviceSerial under
            // additional_info, or stays empty if none matches. Without additional_info, the
            // morphoSerNo passed in is used.
            if (deviceInfoObj.has("additional_info")) {
                val paramArray = deviceInfoObj.getJSONObject("additional_info")
                    .getJSONArray("Param")
                serNo = ""
                for (i in 0 until paramArray.length()) {
                    val param = paramArray.getJSONObject(i)
                    val name = param.getString("name")
                    if (name.equals(
                            "srno",
                            ignoreCase = true
                        ) || name.equals("DeviceSerial", ignoreCase = true)
                    ) {
                        serNo = param.getString("value")
                        break
                    }
                }
            } else
                serNo = morphoSerNo
            val stringRequest = JSONObject()
            stringRequest.put("customerMobileNo", mobileNo)
            stringRequest.put("customerAadhaarNo", aadhaarNo)
            stringRequest.put("bankId", getBankId(bankName))
            // The mini-statement tab always sends amount "0", whatever was typed.
            if (tabCode.equals("MINISTATE", ignoreCase = true))
                stringRequest.put("amount", "0")
            else
                stringRequest.put("amount", amount)
            stringRequest.put(
                "scannerProvider",
                (context as AepsHomeActivity).viewModel.currentDevice.deviceCode!!
            )
            stringRequest.put("rdsid", deviceInfoObj.getString("rdsId"))
            stringRequest.put("mc", deviceInfoObj.getString("mc"))
            stringRequest.put("serno", serNo)
            val sKeyObj = pidDataJson.getJSONObject("Skey")
            stringRequest.put("skey", sKeyObj.get("content"))
            stringRequest.put("type", pidDataJson.getJSONObject("Data").getString("type"))
            // refCode carries the errCode attribute of the capture's Resp element.
            stringRequest.put("refCode", resObj.getString("errCode"))
            stringRequest.put("mcattr", deviceInfoObj.getString("mc"))
            stringRequest.put("ci", sKeyObj.getString("ci"))
            stringRequest.put("rdsver", deviceInfoObj.getString("rdsVer"))
            stringRequest.put("hmac", pidDataJson.getString("Hmac"))
            stringRequest.put("dpId", deviceInfoObj.getString("dpId"))
            stringRequest.put("dc", deviceInfoObj.getString("dc"))
            stringRequest.put("mi", deviceInfoObj.getString("mi"))
            stringRequest.put("deviceSerNo", serNo)
            // The whole PID XML is also sent Base64-encoded; Base64.DEFAULT inserts line breaks
            // into the output.
            stringRequest.put("bioData", Base64.encodeToString(pidData.toByteArray(), Base64.DEFAULT))
            stringRequest.put("agentId", (context as AepsHomeActivity).viewModel.agentId)
            stringRequest.put("merchantCode", context.viewModel.merchantCode)
            stringRequest.put("userDevice", "MOBILE")

            if (context.viewModel.currentScannerTypesCode.equals("Biometric", ignoreCase = true))
                stringRequest.put("scannerDevice", context.viewModel.currentDevice.deviceName!!)
            else
                stringRequest.put("scannerDevice", context.viewModel.currentDevice.deviceName!! + "IRIS")
            stringRequest.put("scannerDevice", context.viewModel.currentDevice.deviceCode!!)
            // formType follows the same mapping as transactionType in the pre-validation request.
            if (tabCode.equals("MINISTATE", ignoreCase = true)) {
                if (transactionMode.equals("Balance inquiry", ignoreCase = true))
                    stringRequest.put("formType", "BALANCE")
                else
                    stringRequest.put("formType", "MINISTATE")
            } else
                stringRequest.put("formType", tabCode)
            stringRequest.put("service", "AEPS")
            stringRequest.put("piddata", pidDataJson.getJSONObject("Data").getString("content"))
            // providerID comes back from Gson as a Double string, so "12.0" is cut to "12".
            stringRequest.put("providerId", preTransactionValidation["providerID"].toString().split(".")[0])
            // The coordinates are read from the hosting activity at send time.
            stringRequest.put("latitude", context.latitude.toString())
            stringRequest.put("longitude", context.longitude.toString())
            // Repeats dpId, dc and mi in a nested deviceInfo object next to the flat copies.
            val deviceInfo = JSONObject()
            deviceInfo.put("dpId", deviceInfoObj.getString("dpId"))
            deviceInfo.put("dc", deviceInfoObj.getString("dc"))
            deviceInfo.put("mi", deviceInfoObj.getString("mi"))
            stringRequest.put("deviceInfo", deviceInfo)

            // Copies agent details from the pre-validation response. With org.json, putting a null
            // value removes the key, so absent fields are left out of the request.
            stringRequest.put("bcAgentId", preTransactionValidation["bcAgentId"])
            stringRequest.put("bcAgentName", preTransactionValidation["bcName"])
            stringRequest.put("bcLocation", preTransactionValidation["bcLocation"])
            stringRequest.put("bcMobileNo", preTransactionValidation["bcMobileNo"])

            // The start URL is read from the activity view model's validateRequestData, not from
            // this.transaction.
            startTransactionApi(context, context.viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.startTransactionUrl!!, stringRequest.toString())
        } catch (e: Exception) {
            // Failures here appear as a dialog rather than through onError.
            Utility.showMessageDialogue(context, e.toString(), "Error")
        }
    }

    override fun onBiometricCaptureSuccess(
        pidData: String,
        morphoSerNo: String,
        context: Context,
        position: Int
    ) {
        // The position-based overload defers to the interface's default behavior.
        super.onBiometricCaptureSuccess(pidData, morphoSerNo, context, position)
    }

    override fun onBiometricCaptureFailed(error: String, context: Context, position: Int) {
        // The failure callback also defers to the interface's default behavior.
        super.onBiometricCaptureFailed(error, context, position)
    }

    /**
     * Withdraw and Deposit use their own lists, and every other tabType uses the mini-statement
     * list. Any null on the path throws at !! and yields an empty list.
     */
    private fun getBankList(): ArrayList<Bank> {
        try {
            return if (tabType.equals("Withdraw", ignoreCase = true)) {
                transaction.transactionModes?.childTabData?.withdraw?.bankList!!
            } else if (tabType.equals("Deposit", ignoreCase = true)) {
                transaction.transactionModes?.childTabData?.deposit?.bankList!!
            } else {
                transaction.transactionModes?.childTabData?.miniState?.bankList!!
            }
        } catch (e: Exception) {
            return ArrayList()
        }
    }

    /**
     * Returns the id of the first bank whose name matches case-insensitively. It returns "" for
     * the placeholder, for an unknown name, or when the matching bank's id is null.
     */
    fun getBankId(bankName: String): String {
        try {
            for (bank in getBankList()) {
                if (bank.bankName.equals(bankName, ignoreCase = true))
                    return bank.bankId!!
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The placeholder goes first, so spinner position = bank index + 1. Banks with a null name are
     * skipped, which shifts later positions against getBankIdList.
     */
    fun getBankNameList(context: Context): ArrayList<String> {
        val bankNameList = ArrayList<String>()
        val list = getBankList()
        bankNameList.add(context.resources.getString(R.string.select_bank))
        for (bank in list) {
            try {
                bankNameList.add(bank.bankName!!)
            } catch (e: Exception) {
            }
        }
        return bankNameList
    }

    /**
     * The id list has no placeholder, so setBankAdapter adds 1 to an index here to get the spinner
     * position.
     */
    fun getBankIdList(): ArrayList<String> {
        val bankIdList = ArrayList<String>()
        val list = getBankList()
        for (bank in list) {
            try {
                bankIdList.add(bank.bankId!!)
            } catch (e: Exception) {
            }
        }
        return bankIdList
    }

    /**
     * Setting mobileNo notifies binding, so the bound field shows the picked number.
     */
    override fun onContactNumberCaptureSuccess(mobileNo: String, etMobile: TextInputEditText) {
        this.mobileNo = mobileNo
        etMobile.clearFocus()
    }

    /**
     * If both 2FA flags are false, the overlay is hidden. Otherwise the Withdraw tab shows it and
     * opens the 2FA dialog only once per activity, guarded by is2FAAlertDialogVisible, and other
     * tabs hide it.
     */
    fun transparentFullScreenVisibility(context: Context, tabType: String) {
        if (!(context as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.twoFARequired!! && !context.viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.twoFATransactionalRequired!!)
            transparentFullScreenView = false
        else {
            if (tabType.equals("Withdraw", ignoreCase = true)) {
                if (!context.is2FAAlertDialogVisible) {
                    transparentFullScreenView = true
                    context.is2FAAlertDialogVisible = true
                    AepsUiFragment().call2FADialog(context)
                }
            } else
                transparentFullScreenView = false
        }
    }
}

/**
 * Loops over the mini-statement bankInfo keys, hiding both buttons and clearing the check on each
 * pass, until the key equals the selected bank's id. For that bank, the first button shows if
 * BALANCE is ACTIVE and the second shows and is checked if MINISTATE is ACTIVE. Example:
 * {"BALANCE":"ACTIVE","MINISTATE":"INACTIVE"} shows only the first button, unchecked.
 */
@BindingAdapter("viewModel","bankName","isReturn","transactionMode")
fun setValue(view: RadioGroup, viewModel: AepsUiViewModel, bankName:String,isReturn:Boolean,transactionMode:String){
    try {
        // The layout must have two RadioButton children; otherwise the cast throws and the empty
        // catch leaves the group unchanged.
        val firstRadioButton = view.getChildAt(0) as RadioButton
        val secRadioButton= view.getChildAt(1) as RadioButton
        for(bankId in viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.keys!!){
            firstRadioButton.visibility= View.GONE
            secRadioButton.visibility= View.GONE
            view.clearCheck()
            if (!isReturn)
                viewModel.transactionMode=""

            if(bankId == viewModel.getBankId(bankName)){
                for (item in viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.get(bankId)!!.keys){
                    if(item.equals("BALANCE",true)){
                        if(viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.get(bankId)!![item].equals("ACTIVE",true))
                            firstRadioButton.visibility= View.VISIBLE
                    }
                    if(item.equals("MINISTATE",true)){
                        if(viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.get(bankId)!![item].equals("ACTIVE",true)){
                            secRadioButton.visibility= View.VISIBLE
                            secRadioButton.isChecked=true
                        }

                    }
                }
                // A kept transactionMode is restored by matching the button text exactly, and it
                // overrides the default check on the second button.
                if ( transactionMode.isNotEmpty()){
                    if(firstRadioButton.text==transactionMode)
                        firstRadioButton.isChecked=true
                    else if(secRadioButton.text==transactionMode)
                        secRadioButton.isChecked=true

                }
                break
            }
        }
    }
    catch (e:Exception){

    }

}
/**
 * Fills the spinner from getBankNameList, placeholder first. Each selection writes the item's text
 * into viewModel.bankName, which notifies binding.
 */
@BindingAdapter("viewModel")
fun setAdapter(spinnerBank: SearchableSpinner,viewModel: AepsUiViewModel){
    val adapter = ArrayAdapter(
        spinnerBank.context,
        R.layout.spinner_item,
        viewModel.getBankNameList(spinnerBank.context)
    )
    adapter.setDropDownViewResource(R.layout.spinner_dopdown_item)
    spinnerBank.adapter = adapter
    spinnerBank.onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                viewModel.bankName = spinnerBank.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    // Restores an earlier bank. A name no longer in the list gives index -1, and any exception
    // from setSelection is swallowed.
    if(viewModel.bankName.isNotEmpty()) {
        try {
            spinnerBank.setSelection(viewModel.getBankNameList(spinnerBank.context).indexOf(viewModel.bankName))
        }catch (e:Exception){}
    }
    spinnerBank.setTitle("")
}
/**
 * Tapping a fast-select amount writes it to viewModel.amount. The adapter is attached only when
 * the view is a RecyclerView.
 */
@BindingAdapter("viewModel","amount","fastSelectionAmountList")
fun setAmountAdapter(view: View, viewModel: AepsUiViewModel,amount:String,fastSelectionAmountList: ArrayList<String>){
    val amountAdapter = AmountAdapter(object:AmountAdapter.AmountListener{
        override fun onAmountSelected(amount: String) {
            viewModel.amount=amount
        }
    },fastSelectionAmountList,amount)
    when (view) {
        is RecyclerView -> {
            view.adapter = amountAdapter

        }
    }
}

/**
 * Tapping a fast-select bank moves the spinner to the id's index + 1 to skip the placeholder. An
 * id missing from getBankIdList gives -1 + 1 = 0, the placeholder, and the currently selected bank
 * id is passed in for the adapter.
 */
@BindingAdapter("viewModel","fastSelectionBankList","bankName","spinner")
fun setBankAdapter(view: View, viewModel: AepsUiViewModel,fastSelectionBankList: ArrayList<FastSelectionBank>,bankName:String,spinnerBank:SearchableSpinner){
    val bankAdapter = BankAdapter(object:BankAdapter.BankListener{
        override fun onBankSelected(bankId: String) {
            try {
                spinnerBank.setSelection(viewModel.getBankIdList().indexOf(bankId)+1)
            }catch (e:Exception){}

        }
    },view.context,fastSelectionBankList,viewModel.getBankId(bankName))
    Log.e("bank name",bankName)
    when (view) {
        is RecyclerView -> {
            view.adapter = bankAdapter
        }
    }
}

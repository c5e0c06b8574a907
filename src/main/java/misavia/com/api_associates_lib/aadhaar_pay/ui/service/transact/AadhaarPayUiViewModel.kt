/*
 * Drives an Aadhaar Pay withdrawal form through data binding: binding adapters fill the bank
 * spinner, the quick-amount list and the quick-bank list from the view model, and write selections
 * back into its bindable properties. On proceed, the inputs are validated in fixed stages, then an
 * encrypted pre-transaction validation request is sent. Its response is kept in
 * preTransactionValidation and starts a biometric capture on the host activity. The capture result
 * returns through onBiometricCaptureSuccess, which builds the transaction request and sends it via
 * startTransactionApi, whose decrypted result is posted to onSuccessObserver. transaction must be
 * assigned before any bank lookup, and the host context must be an AadhaarPayHomeActivity.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap

import java.net.HttpURLConnection

import org.json.JSONObject

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransaction
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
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

/**
 * Fills the searchable bank spinner with the placeholder followed by the bank names, and keeps
 * viewModel.bankName in step with the chosen item. The placeholder sits at position 0, so bank
 * positions start at 1.
 */
@BindingAdapter("viewModel")
fun setAdapter(spinnerBank: SearchableSpinner, viewModel: AadhaarPayUiViewModel) {
    val adapter = ArrayAdapter(
        spinnerBank.context,
        R.layout.spinner_item, viewModel.getBankNameList(spinnerBank.context)
    )
    adapter.setDropDownViewResource(R.layout.spinner_dopdown_item)
    spinnerBank.adapter = adapter

    spinnerBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Also stores the placeholder text when position 0 is chosen; validateRequest rejects
            // that case by comparing the spinner's item.
            viewModel.bankName = spinnerBank.selectedItem.toString()

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    // Restores an earlier choice on rebind. The name list already contains the placeholder, so
    // indexOf gives the spinner position directly; any failure is only logged.
    if (viewModel.bankName.isNotEmpty()) {
        try {
            spinnerBank.setSelection(viewModel.getBankNameList(spinnerBank.context).indexOf(viewModel.bankName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    spinnerBank.setTitle("")
}

/**
 * Installs the quick-amount list; tapping an amount stores it in viewModel.amount, whose setter
 * notifies bound views. A null amount is passed on as an empty string, and nothing is installed
 * unless the view is a RecyclerView.
 */
@BindingAdapter("viewModel", "amount", "fastSelectionAmountList")
fun setAmountAdapter(
    view: View,
    viewModel: AadhaarPayUiViewModel?,
    amount: String?,
    fastSelectionAmountList: ArrayList<String>
) {
    val adapter = AadhaarPayAmountAdapter(object : AadhaarPayAmountAdapter.AmountListener {
        override fun onAmountSelected(amount: String) {
            viewModel?.amount = amount
        }
    }, fastSelectionAmountList, amount.orEmpty())
    if (view is RecyclerView) {
        view.adapter = adapter
    }

}

/**
 * Installs the quick-bank list and routes a tapped bank to the spinner, whose own listener then
 * updates bankName. The current bank's id from getBankId, or -1 when none matches, is handed to
 * the adapter.
 */
@BindingAdapter(
    "viewModel",
    "fastSelectionBankList",
    "bankName",
    "spinner"
)
fun setBankAdapter(
    view: View,
    viewModel: AadhaarPayUiViewModel,
    fastSelectionBankList: ArrayList<FastSelectionBank>,
    bankName: String,
    spinnerBank: SearchableSpinner
) {
    val adapter =
        AadhaarPayBankAdapter(object : AadhaarPayBankAdapter.BankListener {
            override fun onBankSelected(bankId: Int) {
                try {
                    // Adds 1 to skip the placeholder. With ids ["12", "34"] and bankId 34, indexOf
                    // gives 1 and the spinner moves to position 2. An unknown id gives -1 + 1 = 0,
                    // the placeholder.
                    spinnerBank.setSelection(viewModel.getBankIdList().indexOf(bankId.toString()) + 1)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }
        }, view.context, fastSelectionBankList, viewModel.getBankId(bankName))
    Log.e("bank name", bankName)
    if (view is RecyclerView) {
        view.adapter = adapter
    }
}

/**
 * Holds the form state as bindable properties, each setter notifying its BR id so bound views
 * refresh. It also serves as the listener for both contact picking and biometric capture on the
 * host activity.
 */
class AadhaarPayUiViewModel: BaseViewModel(), BaseActivity.ContactNumberListener, BaseActivity.Listener {

    /**
     * Must be assigned before any bank list or lookup method runs, since the binding adapters call
     * them while binding. Validation rules, prefixes and endpoint URLs are read from its
     * commonValidation.
     */
    lateinit var transaction: AadhaarPayTransaction

    /**
     * Last successful pre-transaction response. onBiometricCaptureSuccess reads providerID from
     * it, so capture depends on callPreTransactionValidationApi having stored it first.
     */
    @get:Bindable
    var preTransactionValidation: LinkedTreeMap<String, Any> = LinkedTreeMap()
        set(value) {
            field = value
            notifyPropertyChanged(BR.preTransactionValidation)
        }
    @get:Bindable
    var bankName: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.bankName)
        }
    @get:Bindable
    var amount: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.amount)
        }
    @get:Bindable
    var tncAgent: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.tncAgent)
        }
    @get:Bindable
    var tncCustomer: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.tncCustomer)
        }
    @get:Bindable
    var aadhaarNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarNo)
        }

    /**
     * Bounds for the amount check in validateRequest and must be set before it runs; left at 0,
     * every positive amount exceeds maxAmount and fails.
     */
    var maxAmount = 0
    var minAmount = 0

    var isReturn = false

    @get:Bindable
    var mobileNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }

    /**
     * Moves focus to the Aadhaar field once exactly 10 characters are typed; any other length
     * leaves focus where it is.
     */
    fun mobileTextListener(text: CharSequence, etAadhaarNo: TextInputEditText) {
        if(text.length == 10) {
            etAadhaarNo.requestFocus()
        }
    }

    /**
     * The host must be an AadhaarPayHomeActivity; the picked number comes back through
     * onContactNumberCaptureSuccess along with the same field.
     */
    fun selectContactNumber(view: View, etMobileNo: TextInputEditText) {
        (view.context as AadhaarPayHomeActivity).openContactList(this, etMobileNo)
    }

    /**
     * resultLauncher is lateinit, so it must be registered before this is called, or launching
     * throws.
     */
    fun scanAadhaar(view: View) {
        val intent = Intent(view.context, ScannedBarcodeActivity::class.java)
        resultLauncher.launch(intent)
    }
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Setting mobileNo notifies the bound field, so the picked number appears in the input.
     */
    override fun onContactNumberCaptureSuccess(mobileNo: String, etMobile: TextInputEditText) {
        this.mobileNo = mobileNo
        etMobile.clearFocus()
    }

    /**
     * Lists bank ids as strings in bank list order; index i matches spinner position i + 1 only
     * while every bank has both a name and an id. A bank with a null id is skipped. A missing bank
     * list throws here, because the !! sits outside the try.
     */
    fun getBankIdList(): ArrayList<String>{

        val bankIdList = arrayListOf<String>()

        val bankList = transaction.transactionModes?.childTabData?.withdraw?.bankList!!

        for(bankModel in bankList) {
            try {
                bankIdList.add(bankModel.bankId!!.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return bankIdList
    }
    /**
     * Matches bank names case-insensitively, and the first hit wins. Returns -1 when no bank
     * matches, the bank list is missing, or the matched bank has no id (the !! throws and is
     * caught).
     */
    fun getBankId(bankName: String): Int{

        try {
            val bankList = transaction.transactionModes?.childTabData?.withdraw?.bankList!!

            for(bankModel in bankList) {
                if(bankModel.bankName.equals(bankName, true)) {
                    return bankModel.bankId!!
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }

    /**
     * Unlike getBankIdList, a missing bank list yields just the placeholder entry instead of
     * throwing. The placeholder always comes first, and banks with a null name are left out.
     */
    fun getBankNameList(context: Context): ArrayList<String>{

        val bankNameList = arrayListOf<String>()

        val bankList = transaction.transactionModes?.childTabData?.withdraw?.bankList ?: arrayListOf()

        bankNameList.add(context.resources.getString(R.string.select_bank))
        for(bankModel in bankList) {
            try {
                bankNameList.add(bankModel.bankName!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return bankNameList
    }

    /**
     * Validation reads the views directly, while the later requests use the bound properties; the
     * API is called only when every stage passes.
     */
    fun onProceedClick(etAmount: TextView, etAadhaarNo: TextView, etMobileNo: TextView, view: View, spinnerBank: SearchableSpinner, cbTncCustomer: CheckBox, cbTncAgent: CheckBox) {
        etAmount.clearFocus()
        etAadhaarNo.clearFocus()
        etMobileNo.clearFocus()
        if(validateRequest(etMobileNo, view, etAadhaarNo, etAmount, spinnerBank, cbTncCustomer, cbTncAgent)) {
            callPreTransactionValidationApi(view.context)
        }
    }

    private fun validateRequest(
        etMobileNo: TextView,
        view: View,
        etAadhaarNo: TextView,
        etAmount: TextView,
        spinnerBank: SearchableSpinner,
        cbTncCustomer: CheckBox,
        cbTncAgent: CheckBox
    ): Boolean {
        return try {
            var isValid = true

            // The mobile stage is skipped entirely when the field is hidden.
            if(etMobileNo.isShown) {
                val mobileNo = etMobileNo.text.toString()

                if(TextUtils.isEmpty(mobileNo)) {
                    onError(view.context.resources.getString(R.string.enter_customer_mobile), false)
                    etMobileNo.requestFocus()
                    etMobileNo.error = "error"
                    isValid = false
                } else {
                    // Only the first digit is checked against the configured prefixes; the text is
                    // non-empty here, so substring(0, 1) can't go out of range.
                    val mobilePrefix: String = mobileNo.substring(0, 1)
                    val mobileNoPrefix = transaction.commonValidation?.mobileNoPrefix

                    if(!isNoPrefixValid(mobilePrefix, mobileNoPrefix!!) || mobileNo.toDouble() <= 0 || isMobileNoValid(mobileNo)) {
                        onError(view.context.resources.getString(R.string.valid_customer_mobile), false)
                        etMobileNo.requestFocus()
                        isValid = false
                    } else if(mobileNo.length < transaction.commonValidation?.mobileMaxLength!!) {
                        onError("${view.context.getString(R.string.please_enter)}${transaction.commonValidation?.mobileMaxLength}${view.context.getString(R.string.digit_customer_mobile_number)}", false)
                        etMobileNo.requestFocus()
                        isValid = false
                    }
                }
            }

            if(isValid) {
                if(TextUtils.isEmpty(etAadhaarNo.text)) {
                    onError(view.context.resources.getString(R.string.enter_aadhaar_number), false)
                    etAadhaarNo.requestFocus()
                    isValid = false
                }
                else if(etAadhaarNo.text.toString().toDouble() <= 0 || !isNoPrefixValid(etAadhaarNo.text?.subSequence(0, 1)?.toString()!!, transaction.commonValidation?.aadhaarNoPrefix!!)) {
                    onError(view.context.resources.getString(R.string.enter_valid_adhar), false)
                    etAadhaarNo.requestFocus()
                    isValid = false
                } else if(etAadhaarNo.text.toString().length < 12) {
                    onError("${view.context.getString(R.string.please_enter)}${transaction.commonValidation?.aadhaarMaxLength}${view.context.getString(R.string.digit_aadhaar_umber)}", false)
                    etAadhaarNo.requestFocus()
                    isValid = false
                } else if(transaction.commonValidation?.aadhaarValidation!! && !VerhoeffAlgorithm.validateVerhoeff(etAadhaarNo.text.toString())) {
                    onError(view.context.resources.getString(R.string.enter_valid_adhar), false)
                    etAadhaarNo.requestFocus()
                    isValid = false
                } else if(spinnerBank.selectedItem.toString() == view.context.resources.getString(R.string.select_bank)) {
                    onError(view.context.resources.getString(R.string.please_select_bank), false)
                    isValid = false
                }
            }

            if(isValid) {
                if(etAmount.isShown) {
                    // Trims whitespace and control characters. toInt then throws on decimals such
                    // as "10.5" or on values beyond Int range, ending in the catch.
                    val amount: String = etAmount.text.toString().trim { it <= ' ' }
                    if(TextUtils.isEmpty(amount)) {
                        onError(view.context.resources.getString(R.string.enter_amount), false)
                        etAmount.requestFocus()
                        isValid = false
                    } else if(amount.toInt() <= 0) {
                        onError(view.context.resources.getString(R.string.enter_valid_amount), false)
                        etAmount.requestFocus()
                        isValid = false
                    } else if(amount.toInt() > maxAmount) {
                        onError("${view.context.resources.getString(R.string.enter_less_amount)} $maxAmount", false)
                        etAmount.requestFocus()
                        isValid = false
                    } else if(amount.toInt() < minAmount) {
                        onError("${view.context.resources.getString(R.string.enter_more_amount)} $minAmount", false)
                        etAmount.requestFocus()
                        isValid = false
                    }
                }
            }

            if(isValid) {
                // Each terms box counts only while visible, and the customer box is checked before
                // the agent box. The flags come from the bound properties, not from the CheckBox
                // state.
                if(cbTncCustomer.visibility == View.VISIBLE && !tncCustomer) {
                    isValid = false
                    onError(view.context.resources.getString(R.string.error_aeps_customer_tnc), false)
                } else if(cbTncAgent.visibility == View.VISIBLE && !tncAgent) {
                    isValid = false
                    onError(view.context.resources.getString(R.string.error_aeps_agent_tnc), false)
                }
            }

            isValid
        } catch (e: Exception) {
            onError(e.toString(), true)
            false
        }
    }

    /**
     * Builds the pre-transaction request from the host activity's settings, encrypts it and posts
     * it on an IO coroutine; on success it starts device capture. Nothing happens when there is no
     * network. A host that is not an AadhaarPayHomeActivity fails the cast and is reported through
     * onError.
     */
    private fun callPreTransactionValidationApi(context: Context) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {

                val request = JSONObject()
                request.put("merchantCode", (context as AadhaarPayHomeActivity).viewModel.merchantCode)
                request.put("merchantService", "AADHAARPAY")
                request.put("transactionType", "WITHDRAW")
                request.put("bankId", getBankId(bankName))

                request.put("Version", "5.2")

                // Any scanner type other than "Biometric", compared case-insensitively, gets
                // "IRIS" appended to the device name.
                if(context.viewModel.currentScannerTypesCode.equals("Biometric", true)) {
                    request.put("device", context.viewModel.currentDevice.deviceName!!)
                } else {
                    request.put("device", context.viewModel.currentDevice.deviceName!! + "IRIS")
                }
                request.put("counterCode", context.viewModel.agentId)
                request.put("agentId", context.viewModel.agentId)

                val utility = Utility.instance
                val apiService = ApiClient().createService(
                    WebInterface::class.java
                )

                // The plain request travels only inside enc_parameters, encrypted with
                // strContentSecretKey; enc_header comes from getHeaderJson with the merchant
                // credentials.
                val finalRequest = HashMap<String, Any>()
                finalRequest["enc_parameters"] = utility.encryptBody(
                    request.toString(),
                    context.viewModel.strContentSecretKey
                )
                finalRequest["enc_header"] = getHeaderJson(
                    context.viewModel.merchantCode,
                    context.viewModel.merchantKey,
                    context.viewModel.headerKey
                )
                finalRequest["lib_version_code"] = "41"
                finalRequest["lib_version_name"] = "5.2"

                // Kept in job. Progress is shown before the call and hidden once a response
                // arrives; when request returns null, the coroutine just ends.
                job =
                    Coroutines.io {
                        progressStatusObserver.postValue(true)
                        val response = request { apiService.callPreTransactionValidation(transaction.commonValidation?.preTransactionUrl!!, finalRequest) } ?: return@io
                        try {
                            progressStatusObserver.postValue(false)
                            if (response.isSuccessful) {
                                val body = response.body()!!
                                // A successful body is a map whose "data" string is decrypted with
                                // Utility.bodyKey and parsed into ApiResponse. A missing field
                                // throws and ends in the catch that reports the raw response.
                                val encryptedData: String = (body as HashMap<*, *>)["data"]!! as String
                                val apiResponse = Gson().fromJson(utility.decrypt(encryptedData, Utility.bodyKey!!), ApiResponse::class.java)
                                if (apiResponse.status != null && apiResponse.status == HttpURLConnection.HTTP_OK) {
                                    // Gson parses this untyped data into a LinkedTreeMap with
                                    // numbers as Double, which is why bioMetricFormat is cut at
                                    // the first dot: 2 arrives as "2.0" and is passed on as "2".
                                    preTransactionValidation = apiResponse.data as LinkedTreeMap<String, Any>
                                    // pidBlockNodes must be a map in the response, or the cast
                                    // throws. It supplies wadh and is passed whole to the capture,
                                    // which calls back onBiometricCaptureSuccess on this view
                                    // model.
                                    val pidBlockNodes = preTransactionValidation["pidBlockNodes"] as LinkedTreeMap<String, Any>
                                    (context as BaseActivity).callCapture(
                                        context.viewModel.currentScannerTypesCode,
                                        context.viewModel.currentDevice,
                                        this@AadhaarPayUiViewModel,
                                        context,
                                        preTransactionValidation["bioMetricFormat"].toString().split(".")[0],
                                        pidBlockNodes["wadh"].toString(),
                                        pidBlockNodes
                                    )
                                } else {
                                    // A non-200 or missing status shows the server message; a null
                                    // message throws and falls to the catch.
                                    onError(apiResponse.message!!, true)
                                }
                            } else {
                                // Error body may carry an encrypted "data" field holding the error message
                                val errorMsg: String = try {
                                    val errorJson = JSONObject(response.errorBody()!!.charStream().readText().trim())
                                    if (errorJson.has("data")) {
                                        JSONObject(utility.decrypt(errorJson.getString("data").trim(), Utility.bodyKey!!)).getString("error_message")
                                    } else {
                                        errorJson.getString("error_message")
                                    }
                                } catch (e: Exception) {
                                    // If the error body is absent or unreadable, the exception's
                                    // message is shown instead.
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
     * Turns the PID XML from the capture device into the start-transaction request. org.json's XML
     * conversion keeps attributes as keys and puts element text under "content", which is why Data
     * and Skey are read through that key. Any failure shows an error dialog instead of going
     * through onError.
     */
    override fun onBiometricCaptureSuccess(pidData: String, morphoSerNo: String, context: Context) {
            try {
                val jsonObject = JSONObject(XML.toJSONObject(pidData).getJSONObject("PidData").toString())
                val resp = jsonObject.getJSONObject("Resp")
                val deviceInfo: JSONObject = jsonObject.getJSONObject("DeviceInfo")
                // The serial number comes from the first additional_info Param named srno or
                // DeviceSerial, in any case, or is empty when none matches. Without
                // additional_info, the morphoSerNo passed in is used.
                val srNo = if(deviceInfo.has("additional_info")) {
                    (0 until deviceInfo.getJSONObject("additional_info").getJSONArray("Param").length())
                        .asSequence()
                        .map { deviceInfo.getJSONObject("additional_info").getJSONArray("Param").getJSONObject(it) }
                        .firstOrNull { it.getString("name").equals("srno", true) || it.getString("name").equals("DeviceSerial", true) }
                        ?.getString("value")?.toString() ?: ""
                } else morphoSerNo

                val request = JSONObject()
                request.put("AgentId", (context as AadhaarPayHomeActivity).viewModel.agentId)
                request.put("merchantService", "AADHAARPAY")
                request.put("Version", "5.2")
                request.put("agentId", context.viewModel.agentId)
                request.put("amount", amount)
                request.put("customerMobileNo", mobileNo)
                request.put("customerAadhaarNo", aadhaarNo)
                request.put("bankId", getBankId(bankName))
                request.put("scannerProvider", context.viewModel.currentDevice.deviceCode!!)
                request.put("refCode", resp.getString("errCode"))
                request.put("mcattr", deviceInfo.getString("mc"))
                request.put("rdsver", deviceInfo.getString("rdsVer"))
                request.put("dpId", deviceInfo.getString("dpId"))
                request.put("dc", deviceInfo.getString("dc"))
                request.put("mi", deviceInfo.getString("mi"))
                request.put("rdsid", deviceInfo.getString("rdsId"))
                request.put("mc", deviceInfo.getString("mc"))
                request.put("serno", srNo)
                val skey = jsonObject.getJSONObject("Skey")
                request.put("ci", skey.getString("ci"))
                request.put("hmac", jsonObject.getString("Hmac"))
                request.put("deviceSerNo", srNo)
                // bioData carries the whole PID XML in Base64, alongside the fields pulled out of
                // it above.
                request.put("bioData", Base64.encodeToString(pidData.encodeToByteArray(), Base64.DEFAULT))
                request.put("merchantCode", context.viewModel.merchantCode)
                request.put("device", "MOBILE")
                request.put("scannerDevice", if(context.viewModel.currentScannerTypesCode.equals("Biometric", true)) context.viewModel.currentDevice.deviceName!! else context.viewModel.currentDevice.deviceName!! + "IRIS")
                request.put("scannerDevice", context.viewModel.currentDevice.deviceCode!!)
                request.put("latitude", context.latitude.toString())
                request.put("longitude", context.longitude.toString())
                request.put("formType", "WITHDRAW")
                request.put("service", "AADHAARPAY")
                request.put("piddata", jsonObject.getJSONObject("Data").getString("content"))
                request.put("skey", skey.get("content"))
                request.put("type", jsonObject.getJSONObject("Data").getString("type"))
                // Needs the stored pre-transaction response. providerID, a Gson Double, is cut at
                // the dot, so 7.0 becomes "7"; before any pre-validation the map is empty and the
                // value becomes "null".
                request.put("providerId", preTransactionValidation["providerID"].toString().split(".")[0])
                val deviceInfoJsonObject = JSONObject()
                deviceInfoJsonObject.put("dpId", deviceInfo.getString("dpId"))
                deviceInfoJsonObject.put("dc", deviceInfo.getString("dc"))
                deviceInfoJsonObject.put("mi", deviceInfo.getString("mi"))
                request.put("deviceInfo", deviceInfoJsonObject)

                // The URL comes from the host activity's page model rather than from transaction;
                // a missing one throws and ends in the dialog.
                startTransactionApi(context, context.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation?.startTransactionUrl!!, request.toString())
            } catch (e: Exception) {
                Utility.showMessageDialogue(context, e.toString(), "Error")
            }
    }

    /**
     * Wraps the request in the same encrypted envelope as the pre-validation call. It posts the
     * decrypted result data to onSuccessObserver as a JSON string, and errors go through onError.
     */
    private fun startTransactionApi(
        context: Context,
        startTransactionUrl: String,
        request: String
    ) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val apiService = ApiClient().createService(
                    WebInterface::class.java
                )
                val utility = Utility.instance

                val finalRequest = HashMap<String, Any>()
                finalRequest["enc_parameters"] = utility.encryptBody(
                    request,
                    (context as AadhaarPayHomeActivity).viewModel.strContentSecretKey
                )
                finalRequest["enc_header"] = getHeaderJson(
                    context.viewModel.merchantCode,
                    context.viewModel.merchantKey,
                    context.viewModel.headerKey
                )
                finalRequest["lib_version_code"] = "41"
                finalRequest["lib_version_name"] = "5.2"

                job =
                    Coroutines.io {
                        progressStatusObserver.postValue(true)
                        val response = request { apiService.callStartTransactionApi(startTransactionUrl, finalRequest) } ?: return@io
                        try {
                            progressStatusObserver.postValue(false)
                            if (response.isSuccessful) {
                                val body = response.body()!!
                                val encryptedData: String = (body as HashMap<*, *>)["data"]!! as String
                                val apiResponse: ApiResponse = Gson().fromJson(utility.decrypt(encryptedData, Utility.bodyKey!!), ApiResponse::class.java)
                                if (apiResponse.status != null && apiResponse.status == HttpURLConnection.HTTP_OK) {
                                    // Re-serialising turns the untyped map back into JSON text for
                                    // the observer.
                                    onSuccessObserver.postValue(Gson().toJson(apiResponse.data))
                                } else {
                                    onError(apiResponse.message!!, true)
                                }
                            } else {
                                // Error body may carry an encrypted "data" field holding the error message
                                val errorMsg: String = try {
                                    val errorJson = JSONObject(response.errorBody()!!.charStream().readText().trim())
                                    if (errorJson.has("data")) {
                                        JSONObject(utility.decrypt(errorJson.getString("data").trim(), Utility.bodyKey!!)).getString("error_message")
                                    } else {
                                        errorJson.getString("error_message")
                                    }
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
}

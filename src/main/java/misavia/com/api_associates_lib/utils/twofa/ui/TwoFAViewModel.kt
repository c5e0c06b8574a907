/*
 * Runs the two-factor Aadhaar biometric check for a bottom sheet or dialog. The user enters an
 * Aadhaar number, which is validated. The code then fetches the list of active providers with an
 * encrypted request and walks that list. For each provider it starts a fingerprint capture on the
 * hosting BaseActivity, turns the returned PID XML into a request, and sends it to the verify
 * endpoint. Progress is held in verifyProviderIndex, successCount and the provider data object. An
 * index of -1 means the automatic sequential run, which advances after each outcome. A
 * non-negative index means a single provider tapped in the list, which does not advance the run.
 * The listener and resultLauncher must be assigned, and the context must be a BaseActivity, before
 * the flow starts.
 */
package misavia.com.api_associates_lib.utils.twofa.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject
import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.DeviceAdapter
import misavia.com.api_associates_lib.utils.RefreshScreenData
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.VerhoeffAlgorithm
import misavia.com.api_associates_lib.utils.java_json.XML
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceDetails
import misavia.com.api_associates_lib.utils.network.WebInterface
import misavia.com.api_associates_lib.utils.twofa.data.ActiveProviderDetails
import misavia.com.api_associates_lib.utils.twofa.data.TwoFactorAuthActiveProvidersData
import misavia.com.api_associates_lib.utils.twofa.data.VerifyAadhaarTwoFAData

/**
 * Acts as the data-binding source for the 2FA screen and as the BaseActivity.Listener that
 * receives biometric capture results. Its capture callbacks feed validateProvider, whose outcomes
 * drive start2FAForAllProviders.
 */
class TwoFAViewModel: BaseViewModel(), BaseActivity.Listener {

    /**
     * Must be assigned by the host before onClose, onProceed or the popup callbacks run; otherwise
     * reading this lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: BaseViewModel.OnCloseDialog
    /**
     * Must be registered by the host before scanAadhaar is called; the scan result is handled by
     * whoever registered it, not by this class.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * These values go into every request body and into the header built by getHeaderJson;
     * strContentSecretKey is the key passed to encryptBody.
     */
    var agentId        = ""
    var merchantService= ""
    var merchantId     = ""
    var merchantCode   = ""
    var merchantKey    = ""
    var strContentSecretKey = ""
    var headerKey      = ""
    /**
     * Sent as "providerId" in the active-provider request only when it is not empty.
     */
    var providerId     = ""

    /**
     * Decides what the full-failure popup's first callback does: true finishes the whole Activity,
     * false only closes the dialog.
     */
    var fromTransaction = false
    var deviceList: ArrayList<DeviceDetails> = ArrayList()

    /**
     * Cursor of the sequential run over activeProviders. It runs from 0 up to size, and size means
     * the run has finished. onRetry, onChangeDevice and both popup retry callbacks reset it to 0.
     */
    @Bindable
    var verifyProviderIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.verifyProviderIndex)
        }

    /**
     * Incremented once per successful provider validation and reset by onChangeDevice;
     * onBiometricCaptureFailed compares it with size - 1 to decide whether to mark the run done.
     */
    @Bindable
    var successCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.successCount)
        }

    /**
     * Supplies the endpoint URLs, the Aadhaar prefix and checksum settings, and the popup texts.
     * Its nullable fields are read with !!, so a missing value throws at the point of use.
     */
    var commonValidation: CommonValidation = CommonValidation()

    /**
     * Set only after validation passes in onClickProceedTxn, and sent as "twoFactorType" with each
     * biometric request.
     */
    var twoFAType: String = ""

    /**
     * Sent as "scannerDevice" and passed to BaseActivity.callCapture; both the device list dialog
     * and the RecyclerView adapter update it.
     */
    @Bindable
    var selectedDevice: DeviceDetails = DeviceDetails()
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedDevice)
        }

    /**
     * The biometric request reads this bound property, not the TextView text that
     * onClickProceedTxn validates, so the binding must keep the two in step.
     */
    @Bindable
    var aadhaar: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaar)
        }

    /**
     * True shows the device picker; it becomes false once the providers load and true again in
     * onChangeDevice.
     */
    @Bindable
    var showDevice = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showDevice)
        }

    @Bindable
    var consentShowMoreShowLess = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentShowMoreShowLess)
        }

    /**
     * Becomes true when the sequential run passes the last provider. It also becomes true when a
     * device-disconnect error hits the last pending provider.
     */
    @Bindable
    var autoVerificationDone = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.autoVerificationDone)
        }

    /**
     * Whole active-provider response. Entries are changed in place, and the object is then
     * assigned to itself so the setter calls notifyPropertyChanged and bound lists refresh.
     */
    @Bindable
    var twoFactorAuthActiveProviderData: TwoFactorAuthActiveProvidersData = TwoFactorAuthActiveProvidersData()
        set(value) {
            field = value
            notifyPropertyChanged(BR.twoFactorAuthActiveProviderData)
        }

    /**
     * Only forwards to the base implementation; the request building happens in the overload that
     * also receives the provider index.
     */
    override  fun onBiometricCaptureSuccess(pidData: String, morphoSerNo: String, context: Context) {
        super.onBiometricCaptureSuccess(pidData, morphoSerNo, context)
    }

    /**
     * Each branch ends in listener.onCloseDialog(), so the dialog closes whatever fromTransaction
     * and twoFAMandatory hold.
     */
    fun onClose(context: Context) {
        if (fromTransaction) {
            if (commonValidation.twoFAMandatory) {
                listener.onCloseDialog()
            } else {
                listener.onCloseDialog()
            }
        } else {
            listener.onCloseDialog()
        }
    }

    /**
     * Nothing is stored and no request is sent unless validateRequest returns true.
     */
    fun onClickProceedTxn(context: Context, aadhaar: TextView, twoFAType: String) {
        if (validateRequest(context, aadhaar)) {
            this.twoFAType = twoFAType
            callActiveProviderApi(context, aadhaar.text.toString())
        }
    }

    /**
     * Checks run in this order: empty, then a positive value with an allowed first digit, then
     * length, then the Verhoeff checksum when enabled. The first failure shows a non-fatal error,
     * focuses the field and returns false.
     */
    private fun validateRequest(context: Context, etAadhaar: TextView): Boolean {
        if (TextUtils.isEmpty(etAadhaar.text)) {
            val message = context.getString(R.string.enter_aadhaar_number)
            onError(message, false)
            etAadhaar.requestFocus()
            return false
        } else {
            // An all-zero entry fails the "> 0" test. The first character is checked against
            // aadhaarNoPrefix by isNoPrefixValid; for "234567890123" that character is "2".
            if ((etAadhaar.text.toString()
                    .toDouble()
                        > 0) && isNoPrefixValid(
                    etAadhaar.text.toString().substring(0, 1), commonValidation.aadhaarNoPrefix!!
                )
            ) {
                // The length is checked against a fixed 12, so "2345678" fails here even when its
                // prefix is allowed.
                if (etAadhaar.text.length < 12) {
                    onError(
                        context.getString(R.string.please_enter) + commonValidation.aadhaarMaxLength + context.getString(
                            R.string.digit_aadhaar_umber
                        ), false
                    )
                    etAadhaar.requestFocus()
                    return false
                }
                // The checksum runs only when aadhaarValidation is true; when it is false, any
                // 12-digit number with an allowed prefix passes.
                if (commonValidation.aadhaarValidation!!) {
                    if (!VerhoeffAlgorithm.validateVerhoeff(etAadhaar.text.toString())) {
                        val message = context.getString(R.string.enter_valid_adhar)
                        onError(message, false)
                        etAadhaar.requestFocus()
                        return false
                    }
                }
            } else {
                val message = context.getString(R.string.enter_valid_adhar)
                onError(message, false)
                etAadhaar.requestFocus()
                return false
            }
            // Focus is dropped only on success; every failure path keeps focus on the field
            // instead.
            etAadhaar.clearFocus()
            return true
        }
    }


    /**
     * Builds the active-provider request, encrypts it with strContentSecretKey and posts it on an
     * IO coroutine. When the network is not connected, nothing happens and no message is shown.
     */
    private fun callActiveProviderApi(context: Context, aadhaar: String) {
        try {
            if (Utility.getInstance().isNetworkConnected(context)) {

                val request = JSONObject()
                request.put("agentId", agentId)
                request.put("merchantService", merchantService)
                request.put("Version", "5.2")
                request.put("aadhaarNumber", aadhaar)
                request.put("device", "MOBILE")
                request.put("counterCode", agentId)
                request.put("merchantCode", merchantCode)
                request.put("serviceCode", merchantService)
                if (providerId.isNotEmpty()) {
                    request.put("providerId", providerId)
                }

                val utility = Utility.getInstance()
                val apiService: WebInterface = ApiClient().createService(WebInterface::class.java)
                val header = getHeaderJson(merchantId,merchantKey,headerKey)
                val params = HashMap<String, Any>()
                // The server takes two fields: the encrypted body under "enc_parameters" and the
                // header JSON under "enc_header"; validateProvider uses the same shape.
                params["enc_parameters"] = utility.encryptBody(request.toString(), strContentSecretKey)
                params["enc_header"] = header

                // Runs off the main thread, which is why the progress and screen-refresh observers
                // use postValue; the job is kept in the base class field.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    try {
                        val response = apiService.getTwoFactorAuthActiveProviders(commonValidation.getActiveProviderDataUrl!!, params)
                        progressStatusObserver.postValue(false)

                        if (response.isSuccessful) {
                            // The response body's "data" string is decrypted with
                            // Utility.getBodyKey() and parsed as ApiResponse; a null body or
                            // missing key throws into the catch below.
                            val apiResponse = Gson().fromJson(
                                utility.decrypt(
                                    response.body()!!["data"] as String,
                                    Utility.getBodyKey()!!
                                ),
                                ApiResponse::class.java
                            )
                            // Only a status of exactly 200 continues; any other status, or a
                            // missing one, shows the server message as an error.
                            if (apiResponse.status != null && apiResponse.status == 200) {

                                val message = apiResponse.message.toString().trim().lowercase();
                                // A message of "force-refresh", after trimming and lowercasing,
                                // means data holds refresh-screen texts instead of providers; for
                                // example, "Force-Refresh " matches.
                                when(message) {
                                    "force-refresh" -> {
                                        // apiResponse.data arrives as a generic Gson map, so it is
                                        // written back to JSON and read again to get the typed
                                        // class.
                                        val refreshScreenData = Gson().fromJson(
                                            Gson().toJson(apiResponse.data),
                                            TwoFactorAuthActiveProvidersData::class.java
                                        )

                                        val title = refreshScreenData.title
                                        val message = refreshScreenData.message
                                        val buttonText = refreshScreenData.buttonText
                                        val reloadTime = refreshScreenData.reloadTime
                                        val data = RefreshScreenData(title, message, buttonText, reloadTime)
                                        screenRefreshObserver.postValue(data)

                                        progressStatusObserver.postValue(false)
                                    }
                                    else -> {
                                        twoFactorAuthActiveProviderData = Gson().fromJson(
                                            Gson().toJson(apiResponse.data),
                                            TwoFactorAuthActiveProvidersData::class.java
                                        )

                                        // Starts the sequential run from the current
                                        // verifyProviderIndex, which is 0 on first use and after
                                        // onChangeDevice; the device picker is hidden first.
                                        showDevice = false
                                        start2FAForAllProviders(context)
                                    }
                                }

                            } else {
                                onError(apiResponse.message!!, true)
                            }
                        } else {
                            // A failed HTTP response carries JSON whose "data" is encrypted when
                            // present. The error_message is read from the decrypted data, or from
                            // the top level otherwise. Any parse failure falls back to the
                            // exception text.
                            var message = ""
                            try {
                                val errorJson =
                                    JSONObject(response.errorBody()!!.charStream().readText().trim())
                                message = if (errorJson.has("data")) {
                                    val decryptedData = utility.decrypt(
                                        errorJson.getString("data").trim(), Utility.getBodyKey()!!
                                    )
                                    JSONObject(
                                        decryptedData
                                    ).getString("error_message")
                                } else {
                                    errorJson.getString("error_message")
                                }
                            } catch (e: Exception) {
                                message = try {
                                    e.message.toString()
                                } catch (e: Exception) {
                                    response.toString()
                                }
                            }
                            onError(message, true)

                        }

                    } catch (e: Exception) {
                        // Any failure of the call or while reading its response, such as a null
                        // body or missing "data", is reported as the exception's text.
                        progressStatusObserver.postValue(false)
                        onError(e.toString(), true)
                    }

                }
            }
        } catch (e: Exception) {
            // Catches failures before the coroutine starts, such as building the client or
            // encrypting the body.
            onError(e.toString(), true)
        }

    }

    /**
     * Turns captured PID XML into the verify request for one provider and sends it with
     * validateProvider. An index of -1 selects the provider at verifyProviderIndex.
     */
    override fun onBiometricCaptureSuccess(pidData: String, morphoSerNo: String, context: Context, index: Int) {
        try {
            // The XML converter puts element text under the key "content", which is why Skey and
            // Data are read through getString("content") below.
            val pidDataObj = JSONObject(XML.toJSONObject(pidData).getJSONObject("PidData").toString())
            val resp = pidDataObj.getJSONObject("Resp")
            val deviceInfo = pidDataObj.getJSONObject("DeviceInfo")

            var serialNo = ""
            // The first Param named "srno" or "DeviceSerial" (case-insensitive) supplies the
            // serial. If additional_info exists but has no such Param, the serial stays empty
            // rather than falling back to morphoSerNo.
            if (deviceInfo.has("additional_info")) {
                val additionalInfo: JSONArray =
                    deviceInfo.getJSONObject("additional_info").getJSONArray("Param")
                for (i in 0 until additionalInfo.length()) {
                    val param = additionalInfo.getJSONObject(i)
                    if (param.getString("name").equals("srno", ignoreCase = true)
                        || param.getString("name").equals("DeviceSerial", ignoreCase = true))
                    {
                        serialNo = param.getString("value")
                        break
                    }
                }
            } else {
                serialNo = morphoSerNo
            }

            val request = JSONObject()
            request.put("agentId", agentId)
            request.put("merchantService", merchantService)
            request.put("Version", "5.2")
            request.put("aadhaarNumber", aadhaar)
            request.put("device", "MOBILE")
            request.put("scannerDevice", selectedDevice.deviceCode)
            request.put("scannerType", "Biometric")
            request.put("counterCode", agentId)
            request.put("merchantCode", merchantCode)
            request.put("serviceCode", merchantService)
            // Both branches send the provider's code. A tapped row uses its own index, and the
            // sequential run uses the cursor.
            if (index != -1) {
                request.put("providerCode",
                    twoFactorAuthActiveProviderData.activeProviders!![index].provider
                )
            } else {
                request.put("providerCode",
                    twoFactorAuthActiveProviderData.activeProviders!![verifyProviderIndex].provider
                )
            }

            // dpId, dc and mi are sent twice: once nested in deviceInfo and once as flat fields.
            val deviceInfoObj = JSONObject()
            deviceInfoObj.put("dpId", deviceInfo.getString("dpId"))
            deviceInfoObj.put("dc", deviceInfo.getString("dc"))
            deviceInfoObj.put("mi", deviceInfo.getString("mi"))

            request.put("deviceInfo", deviceInfoObj)
            request.put("deviceSerno", serialNo)
            request.put("dpId", deviceInfo.getString("dpId"))
            request.put("rdsid", deviceInfo.getString("rdsId"))
            request.put("rdsver", deviceInfo.getString("rdsVer"))
            request.put("dc", deviceInfo.getString("dc"))
            request.put("mi", deviceInfo.getString("mi"))
            request.put("mc", deviceInfo.getString("mc"))
            request.put("serno", serialNo)

            val skey: JSONObject = pidDataObj.getJSONObject("Skey")
            request.put("skey", skey.getString("content"))
            request.put("ci", skey.getString("ci"))
            request.put("hmac", pidDataObj.getString("Hmac"))
            request.put("piddata", pidDataObj.getJSONObject("Data").getString("content"))
            request.put("type", pidDataObj.getJSONObject("Data").getString("type"))
            request.put("refCode", resp.getString("errCode"))
            // The full PID XML is also sent Base64-encoded; Base64.DEFAULT inserts line breaks
            // into long output.
            request.put("bioData", Base64.encodeToString(pidData.toByteArray(), Base64.DEFAULT))
            request.put("twoFactorType", twoFAType)

            validateProvider(context, request.toString(), index)

        } catch (e: Exception) {
            // A missing PID key throws JSONException and lands here. The error goes to the general
            // error channel, not onto the provider, and the sequential run does not advance.
            e.printStackTrace()
            onError(e.toString(), true)
        }
    }

    /**
     * An empty message, or one containing "Please install", is ignored: nothing is recorded and
     * the run stays on the current provider. Any other message is stored on the provider first.
     */
    override fun onBiometricCaptureFailed(errorMessage: String, context: Context, index: Int) {
        if (! errorMessage.contains("Please install", ignoreCase = true) && errorMessage.isNotEmpty()) {

            onProviderValidationError(errorMessage.trim(), context, index)

            // Errors containing "device not connected" or "reconnect your bio-metric device"
            // record the error and stop the chain. Any other error, including an exact "timeout"
            // or a cancelled scan, moves the sequential run on to the next provider.
            if (! errorMessage.equals("timeout", ignoreCase = true)
                && (errorMessage.contains("device not connected", ignoreCase = true)
                        || errorMessage.contains("reconnect your bio-metric device", ignoreCase = true)))
            {
                // Example: with 3 providers, 2 already verified and the third hitting "device not
                // connected", successCount is 2 == 3 - 1, so the run is marked done.
                if (successCount == twoFactorAuthActiveProviderData.activeProviders!!.size - 1) {
                    autoVerificationDone = true
                }

            } else {
                // Only the sequential run moves its cursor; after a tapped row fails,
                // start2FAForAllProviders resumes from the unchanged cursor.
                if (index == -1) verifyProviderIndex += 1
                start2FAForAllProviders(context)
            }
        }
    }


    /**
     * Sends one encrypted biometric request to verifyAadhaarTwoFAUrl and records the outcome on
     * the provider. When index is -1, every outcome, including errors and exceptions, is followed
     * by moving to the next provider.
     */
    private fun validateProvider(context: Context, request: String, index: Int) {
        try {
            if (Utility.getInstance().isNetworkConnected(context)) {

                val apiService: WebInterface = ApiClient().createService(WebInterface::class.java)
                val utility = Utility.getInstance()
                val header =
                    getHeaderJson(merchantId, merchantKey, headerKey)
                val params = HashMap<String, Any>()
                params["enc_parameters"] = utility.encryptBody(request, strContentSecretKey)
                params["enc_header"] = header

                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    try {
                        val response = apiService.validateProvider(commonValidation.verifyAadhaarTwoFAUrl!!, params)
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            val apiResponse = Gson().fromJson(
                                utility.decrypt(
                                    response.body()!!["data"] as String,
                                    Utility.getBodyKey()!!
                                ),
                                ApiResponse::class.java
                            )

                            // A missing or non-200 status marks the provider unverified and stores
                            // the server message as its error.
                            if (apiResponse.status == null || apiResponse.status != 200) {
                                onProviderValidationError(apiResponse.message!!, context, index)
                            } else {
                                val verifyAadhaarTwoFADataRes = Gson().fromJson(
                                    Gson().toJson(apiResponse.data),
                                    VerifyAadhaarTwoFAData::class.java
                                )

                                val message = apiResponse.message.toString().trim().lowercase();
                                when(message) {

                                    "force-refresh" -> {
                                        val title = verifyAadhaarTwoFADataRes.title
                                        val message = verifyAadhaarTwoFADataRes.message
                                        val buttonText = verifyAadhaarTwoFADataRes.buttonText
                                        val reloadTime = verifyAadhaarTwoFADataRes.reloadTime
                                        val data = RefreshScreenData(title, message, buttonText, reloadTime)
                                        screenRefreshObserver.postValue(data)

                                        progressStatusObserver.postValue(false)
                                    }
                                    else -> {
                                        // The inner status must equal "success" in any case to
                                        // count; any other value stores responseMessage as the
                                        // provider's error.
                                        if (verifyAadhaarTwoFADataRes.status.equals("success", ignoreCase = true)) {

                                            if (index != -1) {
                                                twoFactorAuthActiveProviderData.activeProviders!![index].verified = true
                                            } else {
                                                twoFactorAuthActiveProviderData.activeProviders!![verifyProviderIndex].verified = true
                                            }
                                            // successCount rises once for each successful
                                            // response, and the self-assignment on the next line
                                            // refreshes the bound provider list.
                                            successCount += 1
                                            twoFactorAuthActiveProviderData = twoFactorAuthActiveProviderData

                                        } else {
                                            onProviderValidationError(
                                                verifyAadhaarTwoFADataRes.responseMessage!!, context, index
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same error-body handling as the active-provider call, but the result
                            // is stored on the provider rather than shown as a general error.
                            var message = ""
                            try {
                                val errorJson = JSONObject(response.errorBody()!!.charStream().readText().trim())
                                message =
                                    if (errorJson.has("data")) {
                                        val decryptedData = utility.decrypt(
                                            errorJson.getString("data").trim(), Utility.getBodyKey()!!
                                        )
                                        JSONObject(decryptedData).getString("error_message")
                                    } else {
                                        errorJson.getString("error_message")
                                    }
                            } catch (e: java.lang.Exception) {
                                message = e.message.toString()
                            }

                            onProviderValidationError(message, context, index)
                        }

                        // Reached after success, failure and force-refresh alike, so in the
                        // sequential run each provider gets exactly one attempt per pass.
                        if (index == -1) {
                            verifyProviderIndex += 1
                            start2FAForAllProviders(context)
                        }

                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        progressStatusObserver.postValue(false)
                        onProviderValidationError(e.message.orEmpty(), context, index)

                        if (index == -1) {
                            verifyProviderIndex += 1
                            start2FAForAllProviders(context)
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            onProviderValidationError(e.toString().trim(), context, index)

            if (index == -1) {
                verifyProviderIndex += 1
                start2FAForAllProviders(context)
            }
        }
    }


    /**
     * Marks the provider unverified and stores the trimmed message, or the generic "something went
     * wrong" string when the message is empty. The self-assignment then notifies the bindings.
     */
    private fun onProviderValidationError(message: String, context: Context, index: Int) {
        val providerIndex = if (index != -1) index else verifyProviderIndex

        twoFactorAuthActiveProviderData.activeProviders!![providerIndex].verified = false

        if (message.isNotEmpty()) {
            twoFactorAuthActiveProviderData.activeProviders!![providerIndex].errorMessage = message.trim()
        } else {
            twoFactorAuthActiveProviderData.activeProviders!![providerIndex].errorMessage =
                context.getString(R.string.something_went_wrong)
        }
        twoFactorAuthActiveProviderData = twoFactorAuthActiveProviderData
    }


    /**
     * Returns the screen to device selection and clears the provider data, so the Aadhaar number
     * must be submitted again to reload the providers.
     */
    fun onChangeDevice() {
        showDevice = true
        verifyProviderIndex = 0
        successCount = 0
        twoFactorAuthActiveProviderData = TwoFactorAuthActiveProvidersData()
        autoVerificationDone = false
    }

    /**
     * A TwoFAFragment is created only to show its device dialog; a pick there replaces
     * selectedDevice, which notifies the bindings.
     */
    fun onDeviceClick(context: Context, viewModel: TwoFAViewModel) {
        val twoFAFragment = TwoFAFragment()
        twoFAFragment.changeDeviceDialog(
            context, deviceList, selectedDevice, object: DeviceAdapter.DeviceListener {
                override fun onDeviceSelected(currentDevice: DeviceDetails) {
                    selectedDevice = currentDevice
                }

            }, viewModel)
    }

    /**
     * Counts verified providers to choose among three outcomes. All verified reports success and
     * closes the sheet; an AEPS home also reloads its master data. None
     * verified shows the full-failure popup. Some verified shows the partial-failure popup.
     */
    fun onProceed(context: Context) {
        // Example: with 3 providers of which 2 are verified, count is 2, which is neither 3 nor 0,
        // so the partial-failure popup is shown.
        var count = 0
        for (provider in twoFactorAuthActiveProviderData.activeProviders!!) {
            if (provider.verified) {
                count += 1
            }
        }

        // An empty provider list gives count 0 == size 0, so it takes this success branch rather
        // than the full-failure one.
        if (count == twoFactorAuthActiveProviderData.activeProviders!!.size) {
            (context as BaseActivity).twoFAInterface.onSuccess2FA()
            listener.onCloseDialog()

            (context as? AepsHomeActivity)?.viewModel?.callValidateRequestApi(context)
        } else if (count == 0) {
            Utility.customPopUpWithSubTitle(
                context,
                commonValidation.twoFAPopupData!!.fullFailureDialogData!!.title!!,
                commonValidation.twoFAPopupData!!.fullFailureDialogData!!.subtitle!!,
                commonValidation.twoFAPopupData!!.fullFailureDialogData!!.description!!,
                commonValidation.twoFAPopupData!!.fullFailureDialogData!!.proceedBtnTxt!!,
                commonValidation.twoFAPopupData!!.fullFailureDialogData!!.cancelBtnTxt!!,
                {
                    // The first callback leaves the flow: it finishes the Activity during a
                    // transaction and otherwise only closes the dialog.
                    if (fromTransaction) {
                        (context as Activity).finish()
                    } else {
                        listener.onCloseDialog()
                    }
                },
                {
                    // The second callback restarts from the first provider;
                    // start2FAForAllProviders skips the ones already verified, so only failed
                    // providers are captured again.
                    verifyProviderIndex = 0
                    start2FAForAllProviders(context)
                },
                Utility.getInstance().getServiceIcon(merchantService)
            )
        } else {
            Utility.customPopUpWithSubTitle(
                context,
                commonValidation.twoFAPopupData!!.partialFailureDialogData!!.title!!,
                commonValidation.twoFAPopupData!!.partialFailureDialogData!!.subtitle!!,
                commonValidation.twoFAPopupData!!.partialFailureDialogData!!.description!!,
                commonValidation.twoFAPopupData!!.partialFailureDialogData!!.proceedBtnTxt!!,
                commonValidation.twoFAPopupData!!.partialFailureDialogData!!.cancelBtnTxt!!,
                {
                    listener.onCloseDialog()
                },
                {
                    // Same restart as the full-failure retry: the cursor goes back to 0 and
                    // verified providers are skipped.
                    verifyProviderIndex = 0
                    start2FAForAllProviders(context)
                },
                Utility.getInstance().getServiceIcon(merchantService)
            )
        }
    }

    /**
     * Restarts the sequential run from the first provider; verified providers keep their flag and
     * are passed over.
     */
    fun onRetry(context: Context) {
        verifyProviderIndex = 0
        start2FAForAllProviders(context)
    }

    /**
     * Flips the consent text between the expanded and collapsed state; the bound layout reads
     * consentShowMoreShowLess.
     */
    fun showMoreShowLessText(context: Context) {
        if (consentShowMoreShowLess) {
            consentShowMoreShowLess = false
        } else {
            consentShowMoreShowLess = true
        }
    }

    // Appends readMoreText as a small blue span, shows it in the view and returns the plain text
    fun getMoreShowLessText(tv: TextView, strSpanned: String, readMoreText: String): String {
        // The span starts at strSpanned.length, which equals lastIndex + 1. For "abc" + "more",
        // both spans cover offsets 3 to 7, at 13 dp in blue.
        val fullText = strSpanned + readMoreText
        val spannableStr = SpannableString(fullText)
        val sizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(13, true)
        spannableStr.setSpan(
            sizeSpan, strSpanned.lastIndex + 1, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            ForegroundColorSpan(Color.BLUE), strSpanned.lastIndex + 1, fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = spannableStr
        return spannableStr.toString()
    }

    /**
     * Opens the barcode scanner through the registered launcher; any scanned value reaches this
     * class only through that launcher's callback.
     */
    fun scanAadhaar(view: View) {
        val intent = Intent(view.context, ScannedBarcodeActivity::class.java)
        resultLauncher.launch(intent)
    }


    /**
     * Moves the cursor past verified providers by calling itself and starts a capture on the first
     * unverified one. Example: with [verified, unverified], index 0 is skipped and index 1 is
     * captured. When the cursor reaches size, the run is marked done.
     */
    private fun start2FAForAllProviders(context: Context) {
        if (verifyProviderIndex < twoFactorAuthActiveProviderData.activeProviders!!.size) {
            if (!twoFactorAuthActiveProviderData.activeProviders!![verifyProviderIndex].verified) {
                callCapture(context)
                return
            }
        }
        if (verifyProviderIndex < twoFactorAuthActiveProviderData.activeProviders!!.size) {
            verifyProviderIndex += 1
            start2FAForAllProviders(context)
        } else {
            autoVerificationDone = true
        }
    }

    /**
     * Copies pidBlockNodes into an ordered map for capture options; null values are left out so
     * the PID options take their defaults. It throws if pidBlockNodes is null, and the catch in
     * callCapture shows that error.
     */
    private fun getPidData(): LinkedTreeMap<String, Any> {
        // LinkedTreeMap keeps insertion order, so the options reach the capture call in the order
        // listed here.
        val pidOptionMap = LinkedTreeMap<String, Any>()
        pidOptionMap["env"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.env
        pidOptionMap["fCount"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.fCount
        pidOptionMap["fType"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.fType
        pidOptionMap["iCount"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.iCount
        pidOptionMap["iType"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.iType
        pidOptionMap["otp"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.otp
        pidOptionMap["pCount"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.pCount
        pidOptionMap["pidVer"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.pidVer
        pidOptionMap["posh"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.posh
        pidOptionMap["pType"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.pType
        pidOptionMap["timeout"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.timeout
        pidOptionMap["ver"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.ver
        pidOptionMap["wadh"] = twoFactorAuthActiveProviderData.pidBlockNodes!!.wadh
        // Removing through the values view also removes each key whose value is null.
        pidOptionMap.values.removeAll { it == null }
        return pidOptionMap
    }


    /**
     * The default -1 means the sequential run chooses the provider; the list binding passes a row
     * index instead. A context that is not a BaseActivity throws ClassCastException, which is
     * caught and shown as an error.
     */
    fun callCapture(context: Context, index: Int = -1) {
        try {
            val pidOptionMap = getPidData()
            val bioMetricFormat: String = if (index != -1) {
                twoFactorAuthActiveProviderData.activeProviders!![index].bioMetricFormat.toString()
            } else {
                twoFactorAuthActiveProviderData.activeProviders!![verifyProviderIndex].bioMetricFormat.toString()
            }
            (context as BaseActivity).callCapture(
                "Biometric",
                selectedDevice,
                this,
                context,
                bioMetricFormat,
                twoFactorAuthActiveProviderData.pidBlockNodes!!.wadh ?: "",
                pidOptionMap,
                index,
                true
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            onError(e.toString(), true)
        }
    }

    /**
     * Acts only when the text is exactly 12 characters long. A valid number hides the keyboard and
     * clears focus; an invalid one shows the "enter valid Aadhaar" error. Exceptions are only
     * logged.
     */
    fun onAadhaarChange(s: String, context: Context, etAadhaar: TextInputEditText) {
        try {
            if (s.length == 12) {
                if (isNoPrefixValid(s.substring(0, 1), commonValidation.aadhaarNoPrefix!!)) {
                    if (!commonValidation.aadhaarValidation!! || VerhoeffAlgorithm.validateVerhoeff(s))
                    {
                        if ((context as Activity).currentFocus != null) {
                            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(context.currentFocus?.windowToken, 0)
                        }
                        etAadhaar.clearFocus()
                        return
                    }
                }

                val message = context.getString(R.string.enter_valid_adhar)
                onError(message, false)
            }
        } catch (e: java.lang.Exception) {
            Log.e("2FA ViewModel", e.toString())
            e.printStackTrace()
        }

    }
}

/**
 * Top-level constant in this package; the binding adapters below use it as their log tag.
 */
const val TAG = "2FA ViewModel"

/**
 * Builds a DeviceAdapter from the view model's current selection and device list; the adapter is
 * attached only when the bound view is a RecyclerView.
 */
@BindingAdapter("viewModel")
fun bindDeviceAdapter(view: View, viewModel: TwoFAViewModel) {
    try {
        val adapter = DeviceAdapter(object : DeviceAdapter.DeviceListener {
            override fun onDeviceSelected(selectedDevice: DeviceDetails) {
                viewModel.selectedDevice = selectedDevice
            }
        }, viewModel.selectedDevice, viewModel.deviceList)
        if (view is RecyclerView) view.adapter = adapter
    } catch (ex: Exception) {
        Log.e(TAG, ex.toString())
    }
}

/**
 * Each provider row tap calls callCapture with that row's index, so it verifies just that provider
 * and leaves the sequential cursor where it is.
 */
@BindingAdapter("context", "viewModel", "activeProviderList")
fun bindProviderAdapter(
    view: View, context: Context, viewModel: TwoFAViewModel,
    activeProviderList: ArrayList<ActiveProviderDetails>
) {
    try {
        val adapter =
            ProviderAdapter(context, object : ProviderAdapter.ProviderListener {
                override fun onProviderClicked(index: Int) {
                    viewModel.callCapture(context, index)
                }
            }, activeProviderList)
        if (view is RecyclerView) view.adapter = adapter
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

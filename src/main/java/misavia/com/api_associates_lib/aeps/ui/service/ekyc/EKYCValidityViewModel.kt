/*
 * Holds the state and network calls for the eKYC dialog: OTP validation, OTP resend and biometric
 * verification. The flow is onProceed, then validateOtpApi. On status 200, validateOtpApi turns
 * isEnabled off, stores new sendOtpData and asks the CaptureListener to start capture. The
 * fragment then passes the captured PID XML to verifyBiometricApi, which posts its success message
 * to onSuccessObserver. All three requests use the same envelope: encrypted parameters, a header
 * from getHeaderJson, and library version fields. For successful HTTP responses, the "data" field
 * is decrypted into ApiResponse and the code branches on its status. For failed HTTP responses,
 * error_message is read from the error body.
 */
package misavia.com.api_associates_lib.aeps.ui.service.ekyc

import android.content.Context
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import org.json.JSONObject

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.SendOTP
import misavia.com.api_associates_lib.aeps.data.SendOtpData
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.java_json.XML
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.WebInterface

/**
 * Fills the spinner from getDevices, so position 0 is the placeholder and device names follow in
 * deviceList order, which the fragment's index arithmetic depends on.
 */
@BindingAdapter("viewModel")
fun setAdapter(spinnerDevice: SearchableSpinner, viewModel: EKYCValidityViewModel){
    spinnerDevice.title = ""
    val devicesAdapter =
        ArrayAdapter(spinnerDevice.context, R.layout.spinner_item, viewModel.getDevices())
    devicesAdapter.setDropDownViewResource(R.layout.spinner_dopdown_item)
    spinnerDevice.adapter = devicesAdapter
}

class EKYCValidityViewModel : BaseViewModel() {

    /**
     * Passed to getHeaderJson for every request; the resend and biometric payloads also carry it
     * as enc_header.
     */
    var headerKey = ""
    lateinit var listener: BaseViewModel.OnCloseDialog
    lateinit var sendOtp : SendOTP
    var isEkycMandatory = false
    /**
     * Used as the key for encryptBody on every request body.
     */
    var strContentSecretKey = ""
    var agentId = ""
    var merchantCode = ""
    var merchantKey = ""
    /**
     * Receives the JSON of result.data after a resend with status 200; the fragment extracts its
     * "DATA" object.
     */
    val onResentSuccessObserver = MutableLiveData<String>()
    /**
     * When true, onProceed validates the OTP; after a successful validation it is false and
     * onProceed goes straight to capture.
     */
    var isEnabled = true

    @Bindable
    var otp: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.otp)
        }

    @Bindable
    var aadhaarNo: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarNo)
        }

    lateinit var captureListener: CaptureListener

    /**
     * Lets the layout close the dialog through the fragment's onCloseDialog.
     */
    fun onClose() {
        listener.onCloseDialog()
    }

    /**
     * The device is checked before the OTP, and the second check runs only while isValid is true.
     * So at most one toast appears: a placeholder selection with an empty OTP shows only the
     * device message. The OTP is checked only for emptiness.
     */
    private fun validateRequest(view: View, spinnerDevice: SearchableSpinner): Boolean {
        var isValid = true

        // The placeholder is detected by comparing the selected item's text with the select_device
        // string resource.
        if (spinnerDevice.selectedItem.toString() == view.context.resources.getString(R.string.select_device)) {
            Toast.makeText(view.context, view.context.getString(R.string.please_select_device), Toast.LENGTH_SHORT).show()
            isValid = false
        }

        if (isValid && otp.isEmpty()) {
            Toast.makeText(view.context, view.context.getString(R.string.please_enter_valid_pincode), Toast.LENGTH_SHORT).show()
            isValid = false
        }
        return isValid
    }

    /**
     * Builds a new list on each call: index 0 is the placeholder and index i matches
     * deviceList[i−1]. If deviceList is uninitialized or a name is null, the exception is logged
     * and the partial list is returned, e.g. only the placeholder.
     */
    fun getDevices(): ArrayList<String> {

        val list = ArrayList<String>()
        list.add("Select Device")

        try {
            for (device in EKYCValidationFragment.deviceList) {
                list.add(device.deviceName!!)
            }

        } catch (e: Exception) {
            Log.e("error", e.toString())
        }
        return list
    }

    fun onProceed(view: View, spinnerDevice: SearchableSpinner) {

        // isEnabled selects the step: OTP validation while true, biometric capture once the OTP
        // has been accepted.
        if (isEnabled) {
            if (validateRequest(view, spinnerDevice)) {
                validateOtpApi(view.context, otp, spinnerDevice)
            }
        } else {
            captureListener.onCallCapture(spinnerDevice)
        }
    }

    /**
     * Asks the server to resend the OTP for the current transaction, identified by primaryKeyId,
     * encodeFPTxnId and merchant_txnId from sendOtp.
     */
    fun resendOtp(view: View) {
        try {
            if (Utility.instance.isNetworkConnected(view.context)) {

                val resendOtpObj = JSONObject()
                resendOtpObj.put("merchantId", merchantCode)
                resendOtpObj.put("agentId", agentId)
                resendOtpObj.put("providerId", "7")
                // Null sendOtpData or null fields throw here; the outer catch reports the
                // exception through onError and no request is sent.
                resendOtpObj.put("primaryKeyId", sendOtp.sendOtpData?.primaryKeyId!!)
                resendOtpObj.put("encodeFPTxnId", sendOtp.sendOtpData?.encodeFPTxnId!!)
                resendOtpObj.put("merchant_txnId", sendOtp.merchantTxnId!!)
                resendOtpObj.put("action_type", "RESEND_OTP")
                resendOtpObj.put("enc_header", headerKey)
                resendOtpObj.put("enc_parameters", strContentSecretKey)

                val api = ApiClient().createService(WebInterface::class.java)

                // The request envelope: the payload encrypted with strContentSecretKey, the built
                // header, and fixed library version values. The other two calls repeat it.
                val hashMap = HashMap<String, Any>().apply {
                    put("enc_parameters", Utility.instance.encryptBody(resendOtpObj.toString(), strContentSecretKey))
                    put("enc_header", getHeaderJson(merchantCode, merchantKey, headerKey))
                    put("lib_version_code", "41")
                    put("lib_version_name", "5.2")
                }

                // When request returns null, the coroutine ends before the progress flag is reset
                // or any response is handled.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    val response = request { api.callReSendOtpApi("/api/v2/ekyc/resendOtp", hashMap) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        when (response.isSuccessful) {
                            true -> {
                                // A successful body is a map whose "data" string is decrypted with
                                // Utility.bodyKey and parsed as ApiResponse; the status inside it,
                                // not the HTTP code, selects the branch.
                                val result = Gson().fromJson(
                                    Utility.instance.decrypt(
                                        (response.body() as HashMap<*, *>)["data"] as String,
                                        Utility.bodyKey!!
                                    ),
                                    ApiResponse::class.java
                                )
                                when (result.status) {
                                    200 -> {
                                        onResentSuccessObserver.postValue(Gson().toJson(result.data))
                                    }
                                    else -> {
                                        onError(result.message!!, false)
                                    }
                                }
                            }
                            false -> {
                                // The error body is either JSON with an encrypted "data" string
                                // whose plaintext holds error_message, or JSON with error_message
                                // at the top level. For example, {"error_message":"Expired"} gives
                                // "Expired". Any parsing failure falls back to the exception
                                // message.
                                val errorMsg: String = try {
                                    val responseBody = response.errorBody()!!.charStream().readText().trim()
                                    val responseJson = JSONObject(responseBody)

                                    if (responseJson.has("data")) {
                                        val data = responseJson.getString("data").trim()
                                        val decData = Utility.instance.decrypt(data, Utility.bodyKey!!)
                                        val errorJson = JSONObject(decData)
                                        errorJson.getString("error_message")
                                    } else {
                                        responseJson.getString("error_message")
                                    }
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                                onError(errorMsg, true)
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure while handling the response, such as a cast, a decrypt or a
                        // missing message, is reported as response.toString().
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (ex: Exception) {
            onError(ex.toString(), true)
        }
    }

    /**
     * Example: {"DATA":{"k":1}} returns {"k":1}. Null input, invalid JSON or a missing "DATA" key
     * return "".
     */
    fun getData(json: String?): String {
        return try {
            JSONObject(json!!).getJSONObject("DATA").toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Same envelope and response handling as resendOtp. The payload adds the entered OTP but
     * leaves out enc_header and enc_parameters.
     */
    private fun validateOtpApi(context: Context, otp: String, spinnerDevice: SearchableSpinner) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val verifyOtpObj = JSONObject()
                verifyOtpObj.put("otp", otp)
                verifyOtpObj.put("merchantId", merchantCode)
                verifyOtpObj.put("agentId", agentId)
                verifyOtpObj.put("providerId", "7")
                verifyOtpObj.put("action_type", "VERIFY_OTP")
                verifyOtpObj.put("primaryKeyId", sendOtp.sendOtpData?.primaryKeyId!!)
                verifyOtpObj.put("encodeFPTxnId", sendOtp.sendOtpData?.encodeFPTxnId!!)
                verifyOtpObj.put("merchant_txnId", sendOtp.merchantTxnId!!)

                val api = ApiClient().createService(WebInterface::class.java)

                val hashMap = HashMap<String, Any>().apply {
                    put("enc_parameters", Utility.instance.encryptBody(verifyOtpObj.toString(), strContentSecretKey))
                    put("enc_header", getHeaderJson(merchantCode, merchantKey, headerKey))
                    put("lib_version_code", "41")
                    put("lib_version_name", "5.2")
                }

                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    val response = request { api.callValidateOtpApi("/api/v2/ekyc/validateOtp", hashMap) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        when (response.isSuccessful) {
                            true -> {
                                val result = Gson().fromJson(
                                    Utility.instance.decrypt(
                                        (response.body() as HashMap<*, *>)["data"] as String,
                                        Utility.bodyKey!!
                                    ),
                                    ApiResponse::class.java
                                )
                                when (result.status) {
                                    200 -> {
                                        // Set before capture starts, so any later onProceed skips
                                        // OTP validation.
                                        isEnabled = false
                                        // If result.data has no "DATA" object, sendOtpData becomes
                                        // null. verifyBiometricApi then throws at its !! and
                                        // reports through onError.
                                        sendOtp.sendOtpData = Gson().fromJson(getData(Gson().toJson(result.data)), SendOtpData::class.java)

                                        // Capture is started from the main thread because it
                                        // drives the activity and its UI.
                                        Coroutines.main { captureListener.onCallCapture(spinnerDevice) }
                                    }
                                    else -> {
                                        onError(result.message!!, false)
                                    }
                                }
                            }
                            false -> {
                                val errorMsg: String = try {
                                    val responseBody = response.errorBody()!!.charStream().readText().trim()
                                    val responseJson = JSONObject(responseBody)

                                    if (responseJson.has("data")) {
                                        val data = responseJson.getString("data").trim()
                                        val decData = Utility.instance.decrypt(data, Utility.bodyKey!!)
                                        val errorJson = JSONObject(decData)
                                        errorJson.getString("error_message")
                                    } else {
                                        responseJson.getString("error_message")
                                    }
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                                onError(errorMsg, true)
                            }
                        }
                    } catch (e: Exception) {
                        onError(response.toString(), true)
                    }
                }
            }
        } catch (ex: Exception) {
            onError(ex.toString(), true)
        }
    }

    /**
     * Converts the PID XML to JSON and expects PidData with Resp, DeviceInfo, Skey, Hmac and Data
     * elements. A missing element throws, the outer catch reports it, and no request is sent.
     */
    fun verifyBiometricApi(pidData: String, morphoSerNo: String, context: Context) {
        try {
            if (Utility.instance.isNetworkConnected(context)) {
                val verifyBiometricObj = JSONObject()
                verifyBiometricObj.put("enc_header", headerKey)
                verifyBiometricObj.put("enc_parameters", strContentSecretKey)
                verifyBiometricObj.put("primaryKeyId", sendOtp.sendOtpData?.primaryKeyId!!)
                verifyBiometricObj.put("encodeFPTxnId", sendOtp.sendOtpData?.encodeFPTxnId!!)
                verifyBiometricObj.put("merchantId", merchantCode)
                verifyBiometricObj.put("agentId", agentId)
                verifyBiometricObj.put("providerId", "7")

                val jsonObj = JSONObject(XML.toJSONObject(pidData).getJSONObject("PidData").toString())
                val resp = jsonObj.getJSONObject("Resp")
                val devicesInfo = jsonObj.getJSONObject("DeviceInfo")
                val skeyFields = jsonObj.getJSONObject("Skey")
                var morphoSerialNumber = ""

                // The device serial comes from additional_info when present, otherwise from the caller
                morphoSerialNumber = if (devicesInfo.has("additional_info")) {
                    val additionalInfo = devicesInfo.getJSONObject("additional_info")
                    val paramArray = additionalInfo.getJSONArray("Param")
                    val length = paramArray.length()
                    var isMorphoSerialNo = false
                    var i = 0
                    // Takes the first Param whose name is "srno" or "DeviceSerial", ignoring case.
                    // For example, [{name:"mcid"},{name:"SRNO",value:"X1"}] gives "X1". If none
                    // matches, the serial stays "" and morphoSerNo is not used.
                    while (i < length && !isMorphoSerialNo) {
                        val jsonObject: JSONObject = paramArray.getJSONObject(i)
                        val name = jsonObject.getString("name")
                        if (name.equals("srno", ignoreCase = true) || name.equals("DeviceSerial", ignoreCase = true)) {
                            isMorphoSerialNo = true
                            morphoSerialNumber = jsonObject.getString("value")
                            break
                        } else {
                            i++
                        }
                    }
                    morphoSerialNumber
                } else {
                    morphoSerNo
                }

                // DeviceInfo attributes are copied under the server's key names; "mc" is sent both
                // as mcattr and as mc.
                verifyBiometricObj.put("dpId", devicesInfo.getString("dpId"))
                verifyBiometricObj.put("rdsid", devicesInfo.getString("rdsId"))
                verifyBiometricObj.put("rdsver", devicesInfo.getString("rdsVer"))
                verifyBiometricObj.put("dc", devicesInfo.getString("dc"))
                verifyBiometricObj.put("mi", devicesInfo.getString("mi"))
                verifyBiometricObj.put("mcattr", devicesInfo.getString("mc"))
                // The session key content and its certificate identifier come from the Skey
                // element.
                verifyBiometricObj.put("skey", skeyFields.get("content"))
                verifyBiometricObj.put("ci", skeyFields.getString("ci"))
                verifyBiometricObj.put("hmac", jsonObj.getString("Hmac"))
                // The whole Data object is sent, along with its type and content as separate
                // fields.
                verifyBiometricObj.put("data", jsonObj.getJSONObject("Data"))
                verifyBiometricObj.put("type", jsonObj.getJSONObject("Data").getString("type"))
                // Resp's errCode is forwarded as refCode.
                verifyBiometricObj.put("refCode", resp.getString("errCode"))
                verifyBiometricObj.put("merchant_txnId", sendOtp.merchantTxnId!!)
                verifyBiometricObj.put("mc", devicesInfo.getString("mc"))
                verifyBiometricObj.put("serno", morphoSerialNumber)
                verifyBiometricObj.put("piddata", jsonObj.getJSONObject("Data").getString("content"))
                // The full raw PID XML also travels Base64-encoded; DEFAULT flags insert line
                // breaks into the output.
                verifyBiometricObj.put("bioData", Base64.encodeToString(pidData.toByteArray(), Base64.DEFAULT))
                // The Aadhaar number is put into the payload in encrypted form through
                // Utility.instance.encrypt.
                verifyBiometricObj.put("aadhar_encrypted", Utility.instance.encrypt(aadhaarNo, "AADHAAR_ENCRYPTION_KEY_PLACEHOLDER"))
                // The same serial is sent under both serno and deviceSerialNumber.
                verifyBiometricObj.put("deviceSerialNumber", morphoSerialNumber)
                verifyBiometricObj.put("action_type", "BIOMETRIC_DATA")

                val api = ApiClient().createService(WebInterface::class.java)

                val hashMap = HashMap<String, Any>().apply {
                    put("enc_parameters", Utility.instance.encryptBody(verifyBiometricObj.toString(), strContentSecretKey))
                    put("enc_header", getHeaderJson(merchantCode, merchantKey, headerKey))
                    put("lib_version_code", "41")
                    put("lib_version_name", "5.2")
                }

                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    val response = request { api.callBiometricDataVerifyApi("/api/v2/ekyc/biometric", hashMap) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        when (response.isSuccessful) {
                            true -> {
                                val result = Gson().fromJson(
                                    Utility.instance.decrypt(
                                        (response.body() as HashMap<*, *>)["data"] as String,
                                        Utility.bodyKey!!
                                    ),
                                    ApiResponse::class.java
                                )
                                when (result.status) {
                                    200 -> {
                                        // The fragment toasts this message, reports KYC success
                                        // and dismisses the dialog.
                                        onSuccessObserver.postValue(result.message!!)

                                    }
                                    else -> {
                                        // Unlike the OTP calls, a failed biometric verification
                                        // also closes the dialog through the listener.
                                        onError(result.message!!, false)
                                        captureListener.dismissDialog()
                                    }
                                }
                            }
                            false -> {
                                val errorMsg: String = try {
                                    val responseBody = response.errorBody()!!.charStream().readText().trim()
                                    val responseJson = JSONObject(responseBody)

                                    if (responseJson.has("data")) {
                                        val data = responseJson.getString("data").trim()
                                        val decData = Utility.instance.decrypt(data, Utility.bodyKey!!)
                                        val errorJson = JSONObject(decData)
                                        errorJson.getString("error_message")
                                    } else {
                                        responseJson.getString("error_message")
                                    }
                                } catch (e: Exception) {
                                    e.message.toString()
                                }
                                onError(errorMsg, true)
                                captureListener.dismissDialog()
                            }
                        }
                    } catch (e: Exception) {
                        onError(response.toString(), true)
                        captureListener.dismissDialog()
                    }
                }
            }
        } catch (ex: Exception) {
            onError(ex.toString(), true)
        }
    }

    /**
     * Implemented by the fragment. onCallCapture starts device capture for the selected spinner
     * item, and dismissDialog closes the dialog after a failed biometric verification.
     */
    interface CaptureListener {
        fun onCallCapture(spinnerDevice: SearchableSpinner)
        fun dismissDialog()
    }
}

/*
 * Backs an eKYC dialog through data binding. It holds the Aadhaar number, merchant identity and
 * keys that the caller supplies. onProceed checks the number against rules from
 * validateRequestData, then builds and encrypts a JSON request and posts it to the send-OTP
 * endpoint on an IO coroutine. The reply is decrypted with Utility's body key. A status of 200
 * sends the data to onSuccessObserver, and every other outcome goes to onError, while
 * progressStatusObserver is switched on and off around the call. The lateinit fields must be
 * assigned before the methods that read them run.
 */
package misavia.com.api_associates_lib.aeps.ui.service.ekyc

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import kotlin.io.readText

import org.json.JSONObject

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ValidateRequest
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.VerhoeffAlgorithm
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.WebInterface

class EKYCViewModel : BaseViewModel() {
    /**
     * Each assignment notifies BR.aadhaarNo so bound views redraw. validateRequest uses this field
     * only for the empty check; its other checks read the edit text.
     */
    var aadhaarNo: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.aadhaarNo)
        }

    /**
     * headerKey goes into getHeaderJson and strContentSecretKey encrypts the request body, so both
     * must be set before onProceed.
     */
    var headerKey: String = ""
    var strContentSecretKey: String = ""

    /**
     * Supplies the commonValidation rules. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validateRequestData: ValidateRequest

    /**
     * onClose fails unless the host has assigned listener.
     */
    lateinit var listener: OnCloseDialog
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Only read and written through the two accessors below; nothing else in this class consults
     * it.
     */
    private var isEkycMandatory: Boolean = false
    var agentId: String = ""
    var merchantCode: String = ""
    var merchantKey: String = ""

    fun isEkycMandatory(): Boolean {
        return isEkycMandatory
    }

    fun setEkycMandatory(ekycMandatory: Boolean) {
        isEkycMandatory = ekycMandatory
    }

    fun onClose() {
        listener.onCloseDialog()
    }

    /**
     * The scan result comes back to whatever callback was registered with resultLauncher, not to
     * this method.
     */
    fun scanAadhaar(view: View) {
        val intent = Intent(view.context, ScannedBarcodeActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Runs the checks in order and stops at the first failure, showing a toast and refocusing the
     * field. For example, "12345" is not empty and may pass the prefix check, but its length of 5
     * is under 12, so it gets the "please enter" message. The !! on the rules throws if any part
     * of the chain is null.
     */
    private fun validateRequest(view: View, etAadhaarNo: TextInputEditText): Boolean {

        if (TextUtils.isEmpty(aadhaarNo)) {
            Toast.makeText(view.context, view.context.resources.getString(R.string.enter_aadhaar_number), Toast.LENGTH_SHORT).show()
            etAadhaarNo.requestFocus()
            return false
        } else if (etAadhaarNo.text.toString().toDouble() <= 0.0 || !isNoPrefixValid(
                etAadhaarNo.text.toString().substring(0, 1),
                validateRequestData.masterTabData?.transaction?.commonValidation?.aadhaarNoPrefix!!
            )
        ) {
            Toast.makeText(view.context, view.context.resources.getString(R.string.enter_valid_adhar), Toast.LENGTH_SHORT).show()
            etAadhaarNo.requestFocus()
            return false
        } else if (etAadhaarNo.text.toString().length < 12) {
            Toast.makeText(
                view.context,
                view.context.getString(R.string.please_enter) + validateRequestData.masterTabData?.transaction?.commonValidation?.aadhaarMaxLength + view.context.getString(
                    R.string.digit_aadhaar_umber
                ), Toast.LENGTH_SHORT
            ).show()
            etAadhaarNo.requestFocus()
            return false
        } else if (validateRequestData.masterTabData?.transaction?.commonValidation?.aadhaarValidation!! &&
            !VerhoeffAlgorithm.validateVerhoeff(etAadhaarNo.text.toString())
        ) {
            Toast.makeText(view.context, view.context.resources.getString(R.string.enter_valid_adhar), Toast.LENGTH_SHORT).show()
            etAadhaarNo.requestFocus()
            return false
        } else return true
    }

    fun onProceed(view: View, etAadhaarNo: TextInputEditText) {

        if (validateRequest(view, etAadhaarNo)) {
            // Built only after validation passes. aadhaarNo comes from the bound field, not from
            // the edit text.
            val req = JSONObject().apply {
                put("customerAadhaarNo", aadhaarNo)
                put("deviceSerNo", "1745I035639")
                put("agentId", agentId)
                put("providerId", "7")
                put("merchantKey", merchantKey)
                put("merchantCode", merchantCode)
            }

            sendOtpApi(view.context, req.toString())
        }
    }

    /**
     * When isNetworkConnected returns false, nothing is sent and no observer or onError call
     * happens.
     */
    private fun sendOtpApi(context: Context, request: String) {
        try {
            if (Utility.getInstance().isNetworkConnected(context)) {
                val apiService = ApiClient().createService(WebInterface::class.java)
                val utility = Utility.getInstance()

                val map: HashMap<String, Any> = HashMap()
                // The request is encrypted with strContentSecretKey, while replies below are
                // decrypted with Utility.getBodyKey().
                map["enc_parameters"] = utility.encryptBody(request, strContentSecretKey)

                map["enc_header"] = getHeaderJson(merchantCode, merchantKey, headerKey)
                map["lib_version_code"] = "41"
                map["lib_version_name"] = "5.2"
                // The job is stored in the shared job field. Because this block runs on an IO
                // thread, LiveData is updated with postValue.
                job = Coroutines.io {
                    try {
                        progressStatusObserver.postValue(true)
                        val response = apiService.callSendOtpApi("/api/v2/ekyc/sendOtp", map)
                        progressStatusObserver.postValue(false)
                        if (response.isSuccessful) {
                            // A successful reply body is expected to be a map whose "data" entry
                            // is an encrypted string.
                            val encData = (response.body() as HashMap<*, *>)["data"] as String
                            val decData = utility.decrypt(encData, Utility.getBodyKey()!!)
                            val result = Gson().fromJson(decData, ApiResponse::class.java)
                            // The status inside the decrypted payload decides the outcome, so an
                            // HTTP success with another status reaches onError with false.
                            when (result.status) {
                                200 -> {
                                    onSuccessObserver.postValue(Gson().toJson(result.data))
                                }
                                else -> {
                                    onError(result.message!!, false)
                                }
                            }
                        } else {
                            // The error body is tried first as encrypted "data" holding
                            // error_message, then as a plain error_message. Any parse or decrypt
                            // failure uses the exception's message instead.
                            var message: String
                            try {
                                val errorBody = response.errorBody()!!.charStream().readText().trim()
                                val jsonObj = JSONObject(errorBody)

                                if (jsonObj.has("data")) {
                                    val errEncData = jsonObj.getString("data").trim()
                                    val decErrorData: String? = utility.decrypt(errEncData, Utility.getBodyKey()!!)
                                    val errorMessage = JSONObject(decErrorData!!)
                                    message = errorMessage.getString("error_message")
                                } else {
                                    message = jsonObj.getString("error_message")
                                }
                            } catch (e: Exception) {
                                message = e.message.toString()
                            }
                            onError(message, true)
                        }
                    } catch (e: Exception) {
                        // A timeout, a failed connection or an unreadable reply ends the request here.
                        progressStatusObserver.postValue(false)
                        onError(e.toString(), true)
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures before the coroutine starts, such as errors while building the
            // service or encrypting the body.
            onError(e.toString(), true)
        }
    }
}

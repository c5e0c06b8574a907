/*
 * Backs the Aadhaar Pay receipt screen. It gives the finished transaction's fields to the layout,
 * returns the result to the calling screen on back, and calls a receipt-share endpoint to download
 * the receipt or share it. The activity must set transactionId, agentId, shareReceiptUrl, response
 * and the merchant keys before any handler runs, because reading an unset lateinit field throws.
 * Download and share build the same encrypted body, run the call on an IO coroutine stored in job,
 * toggle progressStatusObserver, decrypt the reply's data field with Utility.getBodyKey, and pass
 * the decoded payload to the activity or to an SMS intent. Every failure path ends in onError.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import org.json.JSONObject
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReceiptData
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayResponse
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceMaster
import misavia.com.api_associates_lib.utils.network.WebInterface

class AadhaarPayReceiptViewModel : BaseViewModel() {
    /**
     * Identifies the transaction in both the download and share request payloads.
     */
    lateinit var transactionId: String
    lateinit var agentId: String
    /**
     * Single endpoint used by both download and share; the shareType field in the payload tells
     * the server which kind of reply to build.
     */
    lateinit var shareReceiptUrl: String


    /**
     * The completed transaction. getData reads every display field from it, and both share paths
     * take the customer mobile number from it.
     */
    lateinit var response: AadhaarPayResponse
    lateinit var receiptData: AadhaarPayReceiptData


    /**
     * Encrypts outgoing parameters only. Replies are decrypted with Utility.getBodyKey, not with
     * this key.
     */
    var strContentSecretKey = ""
    lateinit var encParameters: String
    lateinit var encHeader: String
    /**
     * These three values feed getHeaderJson for enc_header and are also handed to the 2FA dialog.
     */
    var merchantCode = ""
    var merchantKey = ""
    var headerKey = ""


    lateinit var url: String
    /**
     * Set by the share dialog. It chooses both the shareType sent to the server and where the
     * reply goes afterwards.
     */
    var isWhatsapp = false
    var isTwoFARequired = false
    lateinit var mode: String
    var isFromTxn = false
    var twoFABtnLabel = ""
    var providerId = ""
    var commonValidation = CommonValidation()
    var deviceMaster = DeviceMaster()

    /**
     * Returns isRepeat, customer mobile, bank and amount to the caller as RESULT_OK extras, then
     * closes the screen. The cast throws if the view is not hosted by AadhaarPayReceiptActivity.
     */
    fun onBackClick(view: View, customerMobileNo: String, bank: String, txnAmt: String, isRepeat: Boolean) {
        (view.context as AadhaarPayReceiptActivity)?.let {
            val intent = Intent()
            intent.putExtra("isRepeat", isRepeat)
            intent.putExtra("customerMobileNo", customerMobileNo)
            intent.putExtra("bank", bank)
            intent.putExtra("txnAmt", txnAmt)
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    /**
     * The listener stores the user's choice in isWhatsapp before calling shareReceiptApi, which
     * reads that field to build its payload, so the order matters.
     */
    fun onShareReceipt(view: View) {
        (view.context as AadhaarPayReceiptActivity)?.let {
            it.shareReceiptDialog(object : BaseActivity.ShareReceiptListener {
                override fun onClickShare(isWhatsappValue: Boolean) {
                    isWhatsapp = isWhatsappValue
                    shareReceiptApi(view.context)
                }
            })
        }
    }

    fun onPrint(view: View) {
        Toast.makeText(view.context, "Comming soon", Toast.LENGTH_LONG).show()
    }

    /**
     * Requests a DOCUMENT share of this transaction and passes the returned responseAction to
     * callDownload with false and an empty number. When there is no network nothing is sent and no
     * message is shown.
     */
    fun onDownloadClick(view: View) {
        try {
            if (Utility.getInstance().isNetworkConnected(view.context)) {

                val jsonObject = JSONObject()
                jsonObject.put("mode", "WITHDRAW")
                jsonObject.put("merchantService", "AADHAARPAY")
                jsonObject.put("shareType", "DOCUMENT")
                jsonObject.put("transactionId", transactionId)
                jsonObject.put("agentId", agentId)
                jsonObject.put("Version", "5.2")

                val apiService = ApiClient().createService(WebInterface::class.java)
                val utility = Utility.getInstance()

                // enc_parameters holds the payload encrypted with strContentSecretKey, and
                // enc_header holds the encrypted merchant header. The library version fields are
                // sent in plain text.
                val body: HashMap<String, Any> = HashMap()
                body["enc_parameters"] = utility.encryptBody(jsonObject.toString(), strContentSecretKey)
                body["enc_header"] = getHeaderJson(merchantCode, merchantKey, headerKey)
                body["lib_version_code"] = "41"
                body["lib_version_name"] = "5.2"

                // The work is assigned to job so the view model owns the network
                // coroutine.
                job =
                    Coroutines.io {
                        // Shows the progress indicator before the call. It is cleared only once a
                        // response object exists.
                        progressStatusObserver.postValue(true)
                        // If request yields null, the coroutine returns here and none of the
                        // handling below runs.
                        val response = request { apiService.callGetReportApi(shareReceiptUrl, body) } ?: return@io
                        try {
                            progressStatusObserver.postValue(false)
                            if (response.isSuccessful) {
                                val gson = Gson()
                                // The body is read as a string map whose data entry holds the
                                // encrypted reply. A missing body or entry throws, and the outer
                                // catch reports response.toString().
                                val jsonResponse = response.body()!! as HashMap<String, String>
                                val apiData = jsonResponse["data"]!!
                                val decryptedData = utility.decrypt(apiData, Utility.getBodyKey()!!)
                                val apiResponse = gson.fromJson(decryptedData, ApiResponse::class.java)
                                // Only status 200 counts as success. Any other status shows the
                                // server's message, and a null message throws into the outer
                                // catch.
                                if (apiResponse.status == 200) {
                                    try {
                                        val jsonValue =
                                            Gson().toJson(apiResponse?.data)
                                        // The data object is turned back into JSON text so its
                                        // responseAction string can be read. A missing key throws,
                                        // and the exception message is shown.
                                        val responseData = JSONObject(jsonValue)
                                        (view.context as AadhaarPayReceiptActivity)?.callDownload(responseData.getString("responseAction"), false, "")
                                    } catch (ex: Exception) {
                                        System.out.print("error:" + ex.message.toString())
                                        onError(ex.message.toString(), true)
                                    }
                                } else {
                                    onError(apiResponse.message!!, true)
                                }
                            } else {
                                // The error body is either plain JSON with error_message, or JSON
                                // whose data field decrypts to JSON with error_message. For
                                // example, {"data":"…"} is decrypted and its error_message is
                                // shown. Any parse or decrypt failure shows the exception message
                                // instead.
                                var errorMessage = ""
                                try {
                                    // Trimmed so that whitespace around the body does not break
                                    // JSON parsing.
                                    val jsonResponse = response.errorBody()!!.charStream().readText().trim()
                                    errorMessage = if (JSONObject(jsonResponse).has("data")) {
                                        val encData = JSONObject(jsonResponse).getString("data").trim()
                                        val key = Utility.getBodyKey()
                                        val decData = utility.decrypt(encData, key!!)
                                        JSONObject(decData).getString("error_message")
                                    } else {
                                        JSONObject(jsonResponse).getString("error_message")
                                    }
                                } catch (e: Exception) {
                                    errorMessage = e.message.toString()
                                }
                                onError(errorMessage, true)
                            }
                        } catch (error: Exception) {
                            // Catches failures anywhere in response handling, including the forced
                            // casts and unwraps above.
                            onError(response.toString(), true)
                        }
                    }
            }
        } catch (e: Exception) {
            // Covers setup failures before the coroutine starts, such as an unset lateinit field
            // or a failed encryption.
            onError(e.toString(), true)
        }
    }

    /**
     * Same flow as onDownloadClick but posted through callStartTransactionApi. The shareType and
     * the way the reply is delivered both depend on isWhatsapp.
     */
    fun shareReceiptApi(context: Context) {
        try {
            if (Utility.getInstance().isNetworkConnected(context)) {
                val jsonObject = JSONObject()
                jsonObject.put("mode", "WITHDRAW")
                jsonObject.put("merchantService", "AADHAARPAY")
                // For example, with isWhatsapp false the payload carries MESSAGE and the reply
                // text becomes an SMS body; with true it carries DOCUMENT and goes to
                // callDownload.
                if (!isWhatsapp)
                    jsonObject.put("shareType", "MESSAGE")
                else
                    jsonObject.put("shareType", "DOCUMENT")
                jsonObject.put("transactionId", transactionId)
                jsonObject.put("agentId", agentId)
                jsonObject.put("Version", "5.2")

                val apiService = ApiClient().createService(WebInterface::class.java)
                val utility = Utility.getInstance()

                val body: HashMap<String, Any> = HashMap()
                body["enc_parameters"] = utility.encryptBody(jsonObject.toString(), strContentSecretKey)
                body["enc_header"] = getHeaderJson(merchantCode, merchantKey, headerKey)
                body["lib_version_code"] = "41"
                body["lib_version_name"] = "5.2"

                job =
                    Coroutines.io {
                        progressStatusObserver.postValue(true)
                        val response = request { apiService.callStartTransactionApi(shareReceiptUrl, body) } ?: return@io
                        try {
                            progressStatusObserver.postValue(false)
                            if (response.isSuccessful) {
                                val gson = Gson()
                                val jsonResponse = response.body()!! as HashMap<String, String>
                                val apiData = jsonResponse["data"]!!
                                val decryptedData = utility.decrypt(apiData, Utility.getBodyKey()!!)
                                val apiResponse = gson.fromJson(decryptedData, ApiResponse::class.java)
                                if (apiResponse.status == 200) {
                                    val jsonValue =
                                        Gson().toJson(apiResponse?.data)
                                    // The reply's data is passed on as JSON text. The WhatsApp
                                    // path parses responseAction from it, while the SMS path sends
                                    // the whole text unchanged.
                                    if (isWhatsapp) shareTextContent(jsonValue, context) else shareOnSms(jsonValue, context)
                                } else {
                                    onError(apiResponse.message!!, true)
                                }
                            } else {
                                var errorMessage = ""
                                try {
                                    // Unlike the download path, this text is not trimmed before
                                    // parsing.
                                    val jsonResponse = response.errorBody()!!.charStream().readText()
                                    errorMessage = if (JSONObject(jsonResponse).has("data")) {
                                        val encData = JSONObject(jsonResponse).getString("data")
                                        val key = Utility.getBodyKey()
                                        val decData = utility.decrypt(encData, key!!)
                                        JSONObject(decData).getString("error_message")
                                    } else {
                                        JSONObject(jsonResponse).getString("error_message")
                                    }
                                } catch (e: Exception) {
                                    errorMessage = e.message.toString()
                                }
                                onError(errorMessage, true)
                            }
                        } catch (error: Exception) {
                            onError(response.toString(), true)
                        }
                    }
            }
        } catch (e: Exception) {
            onError(e.toString(), true)
        }
    }


    /**
     * Opens an SMS composer addressed through an smsto: URI to response.customerMobileNo, with the
     * content in the sms_body extra. If no app handles the intent, startActivity throws and an
     * error dialog appears.
     */
    private fun shareOnSms(contentText: String?, context: Context) {
        try {

            val smsToUri = Uri.parse("smsto:" + response.customerMobileNo)
            val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
            intent.putExtra("sms_body", contentText)
            context.startActivity(intent)
        } catch (e: Exception) {
            Utility.showMessageDialogue(context, e.toString(), "Error")
        }
    }

    /**
     * Extracts responseAction and passes it to callDownload with true and the customer mobile
     * number. Null content, a missing key or a null mobile number throws and shows the error
     * dialog.
     */
    private fun shareTextContent(contentText: String?, context: Context) {
        try {
            val responseData = JSONObject(contentText!!)
            (context as AadhaarPayReceiptActivity)?.callDownload(responseData.getString("responseAction"), true, response.customerMobileNo!!)
        } catch (e: Exception) {
            e.printStackTrace()
            Utility.showMessageDialogue(context, e.toString(), "Error")
        }
    }

    /**
     * Maps a layout field key, matched ignoring case, to the matching response property. For
     * example, getData("TXNAMT") returns response.txnamt. An unknown key returns the literal NA,
     * while a known key returns the property as it is.
     */
    fun getData(value: String): CharSequence? {

        if (value.equals("aadhar", ignoreCase = true)) {
            return response.aadhar
        } else if (value.equals("accountbal", ignoreCase = true)) {
            return response.accountBal
        } else if (value.equals("accountno", ignoreCase = true)) {
            return response.accountNo
        } else if (value.equals("aepsmode", ignoreCase = true)) {
            // The aepsmode key reads aadhaarPayMode.
            return response.aadhaarPayMode
        } else if (value.equals("availablebalance", ignoreCase = true)) {
            return response.availableBalance
        } else if (value.equals("bank", ignoreCase = true)) {
            return response.bank
        } else if (value.equals("customerMobileNo", ignoreCase = true)) {
            return response.customerMobileNo
        } else if (value.equals("responsecode", ignoreCase = true)) {
            return response.responsecode
        } else if (value.equals("responsemsg", ignoreCase = true)) {
            return response.responsemsg
        } else if (value.equals("rrn", ignoreCase = true)) {
            return response.rrn
        } else if (value.equals("stan", ignoreCase = true)) {
            return response.stan
        } else if (value.equals("terminalid", ignoreCase = true)) {
            return response.terminalid
        } else if (value.equals("timestamp", ignoreCase = true)) {
            return response.timestamp
        } else if (value.equals("transactiondatetime", ignoreCase = true)) {
            return response.transactionDateTime
        } else if (value.equals("txnamt", ignoreCase = true)) {
            return response.txnamt
        } else if (value.equals("txnid", ignoreCase = true)) {
            return response.txnid
        } else if (value.equals("txnstatus", ignoreCase = true)) {
            return response.txnStatus
        } else if (value.equals("uidaiauthcode", ignoreCase = true)) {
            return response.uidaiauthcode
        } else if (value.equals("agentid", ignoreCase = true)) {
            return response.agentId
        } else if (value.equals("bclocation", ignoreCase = true)) {
            return response.bclocation
        } else if (value.equals("bcname", ignoreCase = true)) {
            return response.bcName
        }
        return "NA"
    }

    /**
     * Opens the activity's two-factor dialog for the AADHAARPAY service using the stored
     * credentials, device and validation helpers, and providerId.
     */
    fun complete2FA(view: View) {
        (view.context as AadhaarPayReceiptActivity)?.open2FADialog(
            deviceMaster, agentId, "AADHAARPAY", merchantCode, merchantCode, merchantKey,
            strContentSecretKey, headerKey, commonValidation, false, providerId, object : BaseActivity.TwoFAInterface {
                override fun onSuccess2FA() {
                    // On success the view that was tapped is hidden, so the 2FA action cannot be
                    // repeated from this screen.
                    view.visibility = View.GONE
                }
            }
        )
    }
}

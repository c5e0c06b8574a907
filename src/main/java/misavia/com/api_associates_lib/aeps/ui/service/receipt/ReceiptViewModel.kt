/*
 * Drives the transaction receipt screen: a binding adapter turns a key-to-label map into rows
 * whose values come from the stored response, and the view model handles back, share, download and
 * 2FA actions from the screen's views. Download and share take the same route: build a JSON
 * request, encrypt it with strContentSecretKey, send it with an encrypted header on an IO
 * coroutine, decrypt the reply's data field with the body key and act on its status. The lateinit
 * fields must be set before these actions run, and the views must live in ReceiptActivity, since
 * several methods cast their context to it.
 */
package misavia.com.api_associates_lib.aeps.ui.service.receipt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import org.json.JSONObject

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ReceiptData
import misavia.com.api_associates_lib.aeps.data.Response
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.ApiClient
import misavia.com.api_associates_lib.utils.network.ApiResponse
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceMaster
import misavia.com.api_associates_lib.utils.network.WebInterface

/**
 * Runs when a RecyclerView sets both receiptData and viewModel; receiptData maps a response key to
 * its display label, and viewModel.getData supplies the value. Example: {"rrn" to "RRN No."} with
 * response.rrn "1234" gives the row "RRN No." / "1234".
 */
@BindingAdapter("receiptData", "viewModel")
fun setAdapter(view: RecyclerView, receiptData: HashMap<String, String>, viewModel: ReceiptViewModel) {
    try {
        val keysPair = HashMap<String, String>()
        // Label each available value with its display name; "NA" values are skipped
        for (key in receiptData.keys) {
            val result = viewModel.getData(key)
            if (result != "NA") {
                // The label becomes the row key, so two response keys sharing one label keep only
                // the value visited last.
                keysPair[receiptData[key]!!] = result.toString()
            }
        }
        val adapter = ReceiptAdapter(keysPair)
        view.adapter = adapter
    } catch (e: Exception) {
        // A failure is only logged, and the RecyclerView keeps whatever adapter it had.
        Log.e("Exception", e.toString())
    }
}

/**
 * Holds the state for one receipt; reading any lateinit field here before it is assigned throws
 * UninitializedPropertyAccessException, so the caller must fill them before the share, download or
 * 2FA actions run.
 */
class ReceiptViewModel : BaseViewModel() {
    lateinit var receiptData: ReceiptData
    lateinit var response: Response
    var isFromTxn: Boolean = false
    /**
     * Set by the share dialog; it picks both the shareType sent to the server and whether the
     * reply goes to the WhatsApp path or to SMS.
     */
    var isWhatsapp: Boolean = false
    lateinit var shareReceiptUrl: String
    lateinit var agentId: String
    lateinit var transactionId: String
    lateinit var mode: String
    lateinit var encParameters: String
    lateinit var encHeader: String
    lateinit var url: String
    /**
     * Key for encryptBody on the request JSON; merchantCode, merchantKey and headerKey build the
     * encrypted header and also go to the 2FA dialog.
     */
    var strContentSecretKey: String = ""
    var merchantCode: String = ""
    var merchantKey: String = ""
    var headerKey: String = ""
    var twoFABtnLabel: String = ""
    var providerId: String = ""
    var isTwoFARequired: Boolean = false

    /**
     * Both are handed unchanged to the 2FA dialog in complete2FA.
     */
    var commonValidation: CommonValidation =CommonValidation()
    var deviceMaster: DeviceMaster = DeviceMaster()

    /**
     * Returns the receipt's context to the caller as RESULT_OK and closes the screen. Only
     * WITHDRAW (any case) passes through as aepsMode, with an empty txnMode; every other mode,
     * null included, is sent as MINISTATE, and txnMode gets the mini statement label for MINISTATE
     * and the balance inquiry label otherwise. Example: "balance" gives MINISTATE plus the balance
     * inquiry text.
     */
    fun onBackClick(view: View, aepsMode: String?, customerMobileNo: String?, bank: String?, txnAmt: String?, isRepeat: Boolean) {
        val intent = Intent()
        var txnMode = ""
        intent.putExtra("isRepeat", isRepeat)

        if (aepsMode.equals("WITHDRAW", ignoreCase = true)) {
            intent.putExtra("aepsMode", aepsMode)
        } else {
            intent.putExtra("aepsMode", "MINISTATE")
            txnMode =  if (aepsMode.equals("MINISTATE", ignoreCase = true)) {
                view.context.getString(R.string.mini_statement)
            } else {
                view.context.getString(R.string.balance_inquiry)
            }
        }
        intent.putExtra("customerMobileNo", customerMobileNo)
        intent.putExtra("bank", bank)
        intent.putExtra("txnAmt", txnAmt)
        intent.putExtra("txnMode", txnMode)
        (view.context as ReceiptActivity).setResult(Activity.RESULT_OK, intent)
        (view.context as ReceiptActivity).finish()
    }

    fun onShareReceipt(view: View) {
        (view.context as ReceiptActivity).shareReceiptDialog(object :
            BaseActivity.ShareReceiptListener {
            // isWhatsapp must be stored before the call, because shareReceiptApi reads it both to
            // build the request and to route the reply.
            override fun onClickShare(isWhatsapp: Boolean) {
                this@ReceiptViewModel.isWhatsapp = isWhatsapp
                shareReceiptApi(view.context)
            }

        })
    }

    fun onPrint(view: View) {
        Toast.makeText(view.context, "Comming soon", Toast.LENGTH_LONG).show()
    }

    /**
     * Asks the server for the receipt as a DOCUMENT and passes the returned responseAction to
     * ReceiptActivity.callDownload with the WhatsApp flag off. Without a network connection it
     * does nothing and shows nothing.
     */
    fun onDownloadClick(view: View) {
        try {
            val utility = Utility.getInstance()
            if (utility.isNetworkConnected(view.context)) {

                val json = JSONObject()
                json.put("mode",mode)
                json.put("service", "AEPS")
                json.put("shareType", "DOCUMENT")
                json.put("transactionId", transactionId)
                json.put("agentId", agentId)

                val retrofit = ApiClient().createService(WebInterface::class.java)
                val args: HashMap<String, Any> = HashMap()
                args["enc_parameters"] = utility.encryptBody(json.toString(),strContentSecretKey)
                args["enc_header"] = getHeaderJson(merchantCode, merchantKey, headerKey)
                args["lib_version_code"] = "41"
                args["lib_version_name"] = "5.2"

                // The coroutine is kept in job; the progress flag goes up before the call and
                // comes down once a response arrives.
                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    // A null from request ends the coroutine here, so the handling below always
                    // has a response.
                    val response = request { retrofit.callGetReportApi(shareReceiptUrl, args) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        val map: HashMap<String, String>
                        if (response.isSuccessful) {
                            val gson = Gson()
                            // The body is read as a string map whose data entry holds the
                            // encrypted reply; a missing entry makes !! throw, and the outer catch
                            // reports the response text.
                            map = response.body() as HashMap<String, String>
                            val encryptedDataJson: String = map["data"]!!
                            val decryptedStr =
                                utility.decrypt(
                                    encryptedDataJson,Utility.getBodyKey()!!
                                )
                            val apiResponse =
                                gson.fromJson(decryptedStr, ApiResponse::class.java)
                            // Only a status of exactly 200 counts; a null or any other status
                            // reports the server's message as an alert.
                            if (apiResponse.status != null && apiResponse.status == 200) {
                                try {
                                    var responseAction = ""
                                    val data: String = Gson().toJson(apiResponse.data)
                                    val jsonObject = JSONObject(data)
                                    // The decoded data must carry responseAction; without it
                                    // getString throws and the inner catch reports the exception
                                    // message.
                                    responseAction = jsonObject.getString("responseAction")
                                    (view.context as ReceiptActivity).callDownload(responseAction,false,"")
                                } catch (e: java.lang.Exception) {
                                    println("error:${e.message.toString()}")
                                    onError(e.message.toString(),true)
                                }
                            } else {
                                onError(
                                    apiResponse.message!!,true
                                )
                            }
                        } else {
                            // On an HTTP error the message comes from the error body: if it has a
                            // data field, that field is decrypted and its error_message read;
                            // otherwise error_message is read directly. Example:
                            // {"error_message":"Invalid txn"} reports "Invalid txn". Any failure
                            // on the way reports the exception's own message.
                            var err = ""
                            try {
                                val strErrorResponse = response.errorBody()!!.charStream().readText().trim()
                                val jsonErrRes = JSONObject(strErrorResponse)
                                if(jsonErrRes.has("data")) {
                                    err = jsonErrRes.getString("data").trim()
                                    err = utility.decrypt(err,Utility.getBodyKey()!!)
                                    err=  JSONObject(err).getString("error_message")
                                }else err = jsonErrRes.getString("error_message")
                            } catch (e: Exception) {

                                err = e.message.toString()
                            }
                            onError(
                                err,
                                true
                            )
                        }

                    } catch (e: Exception) {
                        // Anything else thrown while handling the reply is reported as the
                        // response's string form.
                        onError(response.toString(), true)
                    }

                }

            }
        } catch (e: Exception) {
            onError(e.toString(), true)
        }
    }

    /**
     * Requests share content for the receipt: DOCUMENT when isWhatsapp is true, MESSAGE otherwise,
     * and a 200 reply's data goes to shareTextContent or shareOnSms to match. Encryption, progress
     * and error handling match onDownloadClick, but the call goes to callStartTransactionApi.
     * Without network nothing happens.
     */
    fun shareReceiptApi(context: Context) {
        try {

            val utility = Utility.getInstance()
            if (utility.isNetworkConnected(context)) {

                val json = JSONObject()
                json.put("mode",mode)
                json.put("service", "AEPS")
                if(!isWhatsapp) json.put("shareType", "MESSAGE")
                else json.put("shareType", "DOCUMENT")
                json.put("transactionId", transactionId)
                json.put("agentId", agentId)

                val retrofit = ApiClient().createService(WebInterface::class.java)
                val args: HashMap<String, Any> = HashMap()
                args["enc_parameters"] = utility.encryptBody(json.toString(),strContentSecretKey)
                args["enc_header"] = getHeaderJson(merchantCode, merchantKey, headerKey)
                args["lib_version_code"] = "41"
                args["lib_version_name"] = "5.2"

                job = Coroutines.io {
                    progressStatusObserver.postValue(true)
                    val response = request { retrofit.callStartTransactionApi(shareReceiptUrl, args) } ?: return@io
                    try {
                        progressStatusObserver.postValue(false)
                        val map: HashMap<String, String>
                        if (response.isSuccessful) {
                            val gson = Gson()
                            map = response.body() as HashMap<String, String>
                            val encryptedDataJson: String = map["data"]!!
                            val decryptedStr =
                                utility.decrypt(
                                    encryptedDataJson,Utility.getBodyKey()!!
                                )
                            val apiResponse =
                                gson.fromJson(decryptedStr, ApiResponse::class.java)
                            if (apiResponse.status != null && apiResponse.status == 200) {
                                // The reply's data is turned back into JSON text; the WhatsApp
                                // path reads responseAction from it, and the SMS path sends the
                                // whole text as the message body.
                                val data: String = Gson().toJson(apiResponse?.data)
                                if(isWhatsapp)shareTextContent(data, context)
                                else shareOnSms(data, context)

                            } else {
                                onError(
                                    apiResponse.message!!,true
                                )
                            }
                        } else {
                            var err = ""
                            try {
                                val strErrorResponse = response.errorBody()!!.charStream().readText()
                                val jsonErrRes = JSONObject(strErrorResponse)
                                if(jsonErrRes.has("data")) {
                                    err = jsonErrRes.getString("data")
                                    err = utility.decrypt(err,Utility.getBodyKey()!!)
                                    err=  JSONObject(err).getString("error_message")
                                }else err = jsonErrRes.getString("error_message")
                            } catch (e: Exception) {

                                err = e.message.toString()
                            }
                            onError(
                                err,
                                true
                            )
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
     * Opens a messaging app through ACTION_SENDTO addressed to the customer's number from
     * response, with contentText prefilled as sms_body. If no app takes the intent or response is
     * unset, the exception is shown in an error dialog.
     */
    private fun shareOnSms(contentText: String?, context: Context) {
        try {
            val uri = Uri.parse("smsto:" + response.customerMobileNo)
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", contentText)
            context.startActivity(intent)
        } catch (e: Exception) {
            Utility.showMessageDialogue(context, e.toString(), "Error")
        }
    }


    /**
     * Reads responseAction from the share reply and passes it to callDownload with the WhatsApp
     * flag on and the customer's number; a missing responseAction or a null number throws and is
     * shown in an error dialog.
     */
    private fun shareTextContent(contentText: String, context: Context) {
        try {
            var responseAction = ""
            val jsonObject = JSONObject(contentText)
            responseAction = jsonObject.getString("responseAction")
            (context as ReceiptActivity).callDownload(responseAction,true,response.customerMobileNo!!)

        } catch (exception: Exception) {
            exception.printStackTrace()
            Utility.showMessageDialogue(context, exception.toString(), "Error")
        }
    }

    /**
     * Maps a receipt key to the matching field of response, comparing keys case-insensitively and
     * returning at the first match. An unknown key returns "NA", which setAdapter uses to drop
     * that row; a known key whose field is null returns null. Example: "RRN" and "rrn" both give
     * response.rrn, while "amount" gives "NA".
     */
    fun getData(key: String): CharSequence? {
        if (key.equals("aadhar", ignoreCase = true)) {
            return response.aadhaar
        }
        if (key.equals("accountbal", ignoreCase = true)) {
            return response.accountBal
        }
        if (key.equals("accountno", ignoreCase = true)) {
            return response.accountNo
        }
        if (key.equals("aepsmode", ignoreCase = true)) {
            return response.aepsMode
        }
        if (key.equals("availablebalance", ignoreCase = true)) {
            return response.availableBalance
        }
        if (key.equals("BalanceEnquiryStatus", ignoreCase = true)) {
            return response.balanceEnquiryStatus
        }
        if (key.equals("bank", ignoreCase = true)) {
            return response.bank
        }
        if (key.equals("cardnumber", ignoreCase = true)) {
            return response.cardNumber
        }
        if (key.equals("customerMobileNo", ignoreCase = true)) {
            return response.customerMobileNo
        }
        if (key.equals("matmreqid", ignoreCase = true)) {
            return response.matmReqId
        }
        if (key.equals("responsecode", ignoreCase = true)) {
            return response.responseCode
        }
        if (key.equals("responsemsg", ignoreCase = true)) {
            return response.responseMsg
        }
        if (key.equals("rrn", ignoreCase = true)) {
            return response.rrn
        }
        if (key.equals("stan", ignoreCase = true)) {
            return response.stan
        }
        if (key.equals("terminalid", ignoreCase = true)) {
            return response.terminalId
        }
        if (key.equals("transactiondatetime", ignoreCase = true)) {
            return response.transactionDateTime
        }
        if (key.equals("txnamt", ignoreCase = true)) {
            return response.txnAmt
        }
        if (key.equals("txnid", ignoreCase = true)) {
            return response.txnId
        }
        if (key.equals("txnstatus", ignoreCase = true)) {
            return response.txnStatus
        }
        if (key.equals("uidaiauthcode", ignoreCase = true)) {
            return response.uidaiAuthCode
        }
        if (key.equals("agentid", ignoreCase = true)) {
            return response.agentId
        }
        if (key.equals("bclocation", ignoreCase = true)) {
            return response.bcLocation
        }
        if (key.equals("bcname", ignoreCase = true)) {
            return response.bcName
        }
        return "NA"
    }


    /**
     * Opens the 2FA dialog in ReceiptActivity with the stored agent, merchant, key and provider
     * values for the AEPS service; once 2FA succeeds, the clicked view is hidden.
     */
    fun complete2FA(view: View) {
        (view.context as ReceiptActivity).open2FADialog(
            deviceMaster,
            agentId,
            "AEPS",
            merchantCode,
            merchantCode,
            merchantKey,
            strContentSecretKey,
            headerKey,
            commonValidation,
            false,
            providerId,
            object : BaseActivity.TwoFAInterface {
                // The hide is also posted to the UI thread, because this code does not fix which
                // thread runs the callback.
                override fun onSuccess2FA() {
                    view.visibility = View.GONE
                    (view.context as ReceiptActivity).runOnUiThread {
                        view.visibility = View.GONE
                    }
                }
            }
        )
    }

}

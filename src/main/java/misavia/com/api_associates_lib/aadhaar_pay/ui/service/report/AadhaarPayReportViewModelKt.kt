/*
 * A data-binding adapter for a report RecyclerView carrying "viewModel" and "reportDetailsList":
 * it builds an AadhaarPayReportAdapter whose listener handles two row actions. A status check goes
 * to viewModel.callGetStatusApi with the status URL read from the host activity's view model. A
 * receipt tap turns the row's response into an AadhaarPayResponse with Gson, passes it and the
 * receipt layout data to AadhaarPayReceiptActivity.setData, then starts that activity with extras
 * copied from the host view model. Both actions need the view's context to be an
 * AadhaarPayHomeActivity whose aadhaarPayTransactionPage is already set.
 */
@file:JvmName("AadhaarPayReportViewModelKt")

package misavia.com.api_associates_lib.aadhaar_pay.ui.service.report

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayMasterTabData
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReceiptData
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReportDetails
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayResponse
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptActivity
import misavia.com.api_associates_lib.utils.Utility

@BindingAdapter("viewModel", "reportDetailsList")
fun setAdapter(view: View, viewModel: AadhaarPayReportViewModel, reportDetailsList: ArrayList<AadhaarPayReportDetails>) {
    // Captured here only to build the adapter; the listener methods below read view.context or
    // their own context parameter instead.
    val context: Context = view.context

    val listener: AadhaarPayReportAdapter.AadhaarPayReportListener =
        object : AadhaarPayReportAdapter.AadhaarPayReportListener {
            override fun onGetStatus(transactionId: String, clickedIndex: Int) {
                // The cast and both !! assertions sit outside any try, so a different host
                // activity, a missing page or a null statusCheckUrl throws from the click itself.
                viewModel.callGetStatusApi(
                    view.context, transactionId,
                    (view.context as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage!!.masterTabData?.transaction?.commonValidation?.statusCheckUrl!!,
                    clickedIndex
                )
            }

            // The context parameter shadows the outer val, and it is this one that is later cast
            // to AadhaarPayHomeActivity, so the adapter must pass the home activity here.
            override fun onGetReceipt(reportDetails: AadhaarPayReportDetails, context: Context) {
                val intent = Intent(view.context, AadhaarPayReceiptActivity::class.java)
                // An empty string response means no receipt was generated for this transaction
                if (reportDetails.response is String) {
                    if ((reportDetails.response as String).isEmpty()) {
                        Toast.makeText(
                            context, context.getString(R.string.receipt_not_generated),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                }
                // Failures from here on, such as bad JSON, a failed cast or a null receiptData,
                // are caught and shown in an "Error" dialog instead of opening the receipt.
                try {
                    val gson: Gson = Gson()
                    val receiptResponse: AadhaarPayResponse
                    // A String response is read as JSON text; any other shape, such as a map Gson
                    // built earlier, is written back to JSON and read again, so both forms end as
                    // one AadhaarPayResponse.
                    if (reportDetails.response is String) {
                        receiptResponse = gson.fromJson<AadhaarPayResponse>(
                            reportDetails.response.toString(),
                            AadhaarPayResponse::class.java
                        )
                    } else {
                        receiptResponse = gson.fromJson<AadhaarPayResponse>(
                            gson.toJson(reportDetails.response),
                            AadhaarPayResponse::class.java
                        )
                    }
                    val masterTabData: AadhaarPayMasterTabData? =
                        (context as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage!!.masterTabData
                    val receiptData: AadhaarPayReceiptData? = masterTabData?.transaction?.receiptData
                    // setData runs before startActivity so the receipt activity has its data when
                    // it starts; the !! sends a missing receiptData to the catch block.
                    AadhaarPayReceiptActivity.setData(receiptData!!, receiptResponse)
                    // The header key goes out under both "enc_header" and "headerKey", and the
                    // content key under both "enc_parameters" and "strContentSecretKey", so the
                    // receipt screen can read either name.
                    intent.putExtra(
                        "agentId",
                        context.viewModel.agentId
                    )
                    intent.putExtra(
                        "enc_header",
                        context.viewModel.headerKey
                    )
                    intent.putExtra(
                        "enc_parameters",
                        context.viewModel.strContentSecretKey
                    )
                    intent.putExtra(
                        "url",
                        context.viewModel.aadhaarPayTransactionPage!!.masterTabData?.transaction?.commonValidation?.getReceiptUrl
                    )
                    // false tells the receipt screen it was opened from this report, not straight
                    // after a transaction.
                    intent.putExtra("isFromTxn", false)
                    intent.putExtra(
                        "strContentSecretKey",
                        context.viewModel.strContentSecretKey
                    )
                    intent.putExtra(
                        "merchantCode",
                        context.viewModel.merchantCode
                    )
                    intent.putExtra(
                        "merchantKey",
                        context.viewModel.merchantKey
                    )
                    intent.putExtra(
                        "headerKey",
                        context.viewModel.headerKey
                    )
                    intent.putExtra("pwcashout_transno", reportDetails.pwCashOutTransNo)
                    intent.putExtra(
                        "shareReceiptUrl",
                        (view.context as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage!!
                            .masterTabData?.transaction?.commonValidation?.shareReceiptUrl
                    )
                    view.context.startActivity(intent)
                } catch (e: Exception) {
                    Utility.showMessageDialogue(context, e.toString(), "Error")
                }
            }
        }

    // A new adapter is built each time the binding runs; the cast means the attributes may only be
    // set on a RecyclerView.
    val adapter = AadhaarPayReportAdapter(context, listener, reportDetailsList)
    (view as RecyclerView).adapter = adapter
}

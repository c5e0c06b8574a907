/*
 * Binds a list of report rows to a RecyclerView and handles the two actions each row can raise. A
 * status request goes to the report view model's status call, together with the row index. A
 * receipt request turns the row's stored response into a Response object and hands it to
 * ReceiptActivity.setData. It then starts ReceiptActivity with keys and URLs taken from both the
 * report view model and the hosting AepsHomeActivity's view model.
 */
@file:JvmName("ReportViewModelKt")

package misavia.com.api_associates_lib.aeps.ui.service.report

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ReportDetails
import misavia.com.api_associates_lib.aeps.data.Response
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptActivity
import misavia.com.api_associates_lib.utils.Utility

/**
 * Both attributes must be set for data binding to use this adapter. The view must be a
 * RecyclerView, because the last statement casts it to one and assigns the adapter.
 */
@BindingAdapter("viewModel", "reportDetailsList")
fun View.setAdapter(
    viewModel: ReportViewModel, reportDetailsList: ArrayList<ReportDetails>
) {
    // The view's own context is captured here, and the status callback uses it when it calls the
    // view model.
    val context = context
    val reportListener: AepsReportAdapter.ReportListener = object : AepsReportAdapter.ReportListener {

        override fun onGetStatus(transactionId: String, clickedIndex: Int) {
            // The status check URL comes from the view model, not the row. The clicked index is
            // passed through so the call knows which row it concerns.
            viewModel.callGetStatusApi(
                context, transactionId, viewModel.statusCheckUrl, clickedIndex
            )
        }

        // This context parameter shadows the view's context. The Toast, setData and the view-model
        // extras use the parameter, while the Intent is built and started from the view's context.
        override fun onGetReceipt(reportDetails: ReportDetails, context: Context) {
            val intent = Intent(this@setAdapter.context, ReceiptActivity::class.java)
            // A response that is an empty String means no receipt exists. The user gets a long
            // toast and no activity is started.
            if (reportDetails.response is String && (reportDetails.response as String).isEmpty()) {
                Toast.makeText(
                    context,
                    context.getString(R.string.receipt_not_generated),
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            try {
                // A non-empty String is parsed as JSON directly. Any other object, such as a map
                // Gson produced earlier, is serialized back to JSON and parsed into Response.
                val response = if (reportDetails.response is String) {
                    Gson().fromJson(
                        reportDetails.response.toString(),
                        Response::class.java
                    )
                } else {
                    Gson().fromJson(
                        Gson().toJson(reportDetails.response),
                        Response::class.java
                    )
                }
                // The receipt data is stored on ReceiptActivity before startActivity. A context
                // that is not AepsHomeActivity, or missing receiptData, throws here and ends in
                // the error dialog instead.
                ReceiptActivity.setData(
                    (context as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.transaction?.receiptData!!,
                    response,
                    reportDetails.miniStateTableHeader,
                    reportDetails.isHeaderAvailable,
                    reportDetails.hasMultipleColumns
                )
                intent.putExtra("agentId", viewModel.agentId)
                intent.putExtra("enc_header", viewModel.headerKey)
                // "enc_parameters" and "strContentSecretKey" both carry the same secret key value.
                intent.putExtra("enc_parameters", viewModel.strContentSecretKey)
                intent.putExtra("url", viewModel.shareReceiptUrl)
                // false marks the receipt as opened from the report list rather than from a
                // transaction.
                intent.putExtra("isFromTxn", false)
                intent.putExtra("strContentSecretKey", viewModel.strContentSecretKey)
                intent.putExtra(
                    "merchantCode",
                    context.viewModel.merchantCode
                )
                intent.putExtra("merchantKey", context.viewModel.merchantKey)
                intent.putExtra("headerKey", context.viewModel.headerKey)
                intent.putExtra("pwcashout_transno", reportDetails.pwCashOutTransNo)
                // This share URL comes from the activity's validation data, while "url" above
                // comes from the report view model.
                intent.putExtra("shareReceiptUrl",  (this@setAdapter.context as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.shareReceiptUrl)
                this@setAdapter.context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure in parsing, casting or building the intent is shown to the user as a
                // dialog with the exception text.
                Utility.Companion.showMessageDialogue(context, e.toString(), "Error")
            }
        }
    }
    (this as RecyclerView).adapter = AepsReportAdapter(context, reportListener, reportDetailsList)
}

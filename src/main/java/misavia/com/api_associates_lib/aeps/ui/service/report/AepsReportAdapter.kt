/*
 * Lists AEPS report entries, one row per ReportDetails, and forwards each row's receipt and status
 * taps to a ReportListener. On each bind the row's stored response, whether text or an object, is
 * turned into a Response only to show its AEPS mode. The date, transaction number, amount, mobile
 * number and status come from ReportDetails directly.
 */
package misavia.com.api_associates_lib.aeps.ui.service.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import misavia.com.api_associates_lib.aeps.data.ReportDetails
import misavia.com.api_associates_lib.aeps.data.Response
import misavia.com.api_associates_lib.databinding.ReportViewBinding
import misavia.com.api_associates_lib.utils.Utility

class AepsReportAdapter(
    val context: Context,
    private val reportListener: ReportListener,
    private val reportDetailsList: ArrayList<ReportDetails>
) : RecyclerView.Adapter<AepsReportAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ReportViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callbacks for row taps: onGetReceipt receives the whole row plus the adapter's context, and
     * onGetStatus receives the transaction number and the row's index.
     */
    interface ReportListener {
        fun onGetReceipt(reportDetails: ReportDetails, context: Context)
        fun onGetStatus(transactionId: String, clickedIndex: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ReportViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val gson = Gson()
        // Each bind parses the row's response: text as it is, an object written back to JSON. The
        // safe call covers Gson returning null, which leaves the mode text empty.
        val response = gson.fromJson(reportDetailsList[position].response.let { if (it is String) it else gson.toJson(it) }, Response::class.java)

        holder.binding.tvDate.text = reportDetailsList[position].entry_date
        holder.binding.tvTransNo.text = reportDetailsList[position].pwCashOutTransNo
        holder.binding.tvAmount.text = reportDetailsList[position].amount.toString()
        holder.binding.tvCustomerNo.text = reportDetailsList[position].mobileNo
        holder.binding.tvMode.text = response?.aepsMode
        holder.binding.tvTransStatus.text = reportDetailsList[position].status

        // Both branches set visibility, because a recycled row can still carry the previous row's
        // state.
        if (reportDetailsList[position].isGetStatusRequired)
            holder.binding.tvGetStatus.visibility = View.VISIBLE
        else
            holder.binding.tvGetStatus.visibility = View.GONE

        // Click handlers look up the list at the position captured when the row was bound.
        holder.binding.tvGetReceipt.setOnClickListener {
            reportListener.onGetReceipt(reportDetailsList[position], context)
        }

        holder.binding.tvGetStatus.setOnClickListener {
            try {
                // A null transaction number makes !! throw, and the exception is shown in an error
                // dialog instead of calling the listener.
                reportListener.onGetStatus(reportDetailsList[position].pwCashOutTransNo!!, position)
            } catch (e: Exception) {
                Utility.showMessageDialogue(context, e.toString(), "Error")
            }
        }
    }

    override fun getItemCount() = reportDetailsList.size
}

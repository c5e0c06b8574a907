/*
 * Binds a list of Aadhaar Pay report rows into a RecyclerView, one inflated ReportViewBinding per
 * row. Each row's response field is parsed into AadhaarPayResponse to show its mode. If that field
 * is not already a String, Gson serializes it back to JSON first. Receipt and status clicks go to
 * the listener together with the row's data, so the caller does the network or UI work.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.util.ArrayList
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReportDetails
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayResponse
import misavia.com.api_associates_lib.databinding.ReportViewBinding
import misavia.com.api_associates_lib.utils.Utility

class AadhaarPayReportAdapter(
    val context: Context,
    private val reportListener: AadhaarPayReportListener,
    private val reportDetailsList: ArrayList<AadhaarPayReportDetails>
) :
    RecyclerView.Adapter<AadhaarPayReportAdapter.MyViewHolder>() {

    /**
     * The caller supplies this; onGetStatus also receives the row position so the caller can
     * refresh that one row.
     */
    interface AadhaarPayReportListener {
        fun onGetStatus(transactionId: String, clickedIndex: Int)
         fun onGetReceipt(reportDetails: AadhaarPayReportDetails, context: Context)
    }

    inner class MyViewHolder(val binding: ReportViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ReportViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A String response is parsed directly; any other object, such as a map Gson built
        // earlier, is turned back into JSON and then read as AadhaarPayResponse.
        var response =
            Gson().fromJson(
                reportDetailsList[position].response.let { if (it is String) it else Gson().toJson(it) },
                AadhaarPayResponse::class.java
            )
        holder.binding.tvDate.text = reportDetailsList[position].entry_date
        holder.binding.tvTransNo.text = reportDetailsList[position].pwCashOutTransNo
        holder.binding.tvAmount.text = reportDetailsList[position].amount.toString()
        holder.binding.tvCustomerNo.text = reportDetailsList[position].customer_mobile_no
        // If parsing gives null, the safe call leaves the mode text empty.
        holder.binding.tvMode.text = response?.aadhaarPayMode
        holder.binding.tvTransStatus.text = reportDetailsList[position].status

        // Only flagged rows show the status button; a recycled row hides it again.
        if (reportDetailsList[position].isGetStatusRequired){
            holder.binding.tvGetStatus.visibility = View.VISIBLE
        } else {
            holder.binding.tvGetStatus.visibility = View.GONE
        }
        //Click Listeners
        holder.binding.tvGetReceipt.setOnClickListener {
            // The position is captured at bind time, so the click reports whichever row this
            // holder was last bound to.
            reportListener.onGetReceipt(reportDetailsList[position], context)
        }
        holder.binding.tvGetStatus.setOnClickListener{
            try {
            // The !! throws when the transaction number is null; the catch turns that into an
            // error dialog instead of a crash.
            reportListener.onGetStatus(reportDetailsList[position].pwCashOutTransNo!!,position)

            }catch (e : Exception){
                Utility.showMessageDialogue(context, e.toString(), "Error")
            }


        }
    }

    override fun getItemCount(): Int {
        return reportDetailsList.size
    }
}

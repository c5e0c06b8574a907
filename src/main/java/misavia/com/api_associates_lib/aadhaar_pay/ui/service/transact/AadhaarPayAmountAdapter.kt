/*
 * Shows the quick-select amounts as tappable chips, draws the chip equal to selectedAmount with
 * the selected background and the rest as unselected, and reports the tapped amount through
 * AmountListener. The selected amount is fixed when the adapter is built, so a tap does not move
 * the highlight here.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.AmountViewBinding

class AadhaarPayAmountAdapter(
    private val listener: AmountListener,
    private val fastSelectionAmountList: ArrayList<String>,
    private val selectedAmount: String
) : RecyclerView.Adapter<AadhaarPayAmountAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AmountViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The list holds bare numbers; the rupee sign is only added for display, so "500" shows as
        // "₹ 500".
        holder.binding.amount.text = "₹ " + fastSelectionAmountList[position]

        // Plain string equality, so "500" and "500.00" count as different amounts and would not
        // highlight.
        if (selectedAmount == fastSelectionAmountList[position]) {
            holder.binding.llAmount.setBackgroundResource(R.drawable.bank_selected_bg)
        } else {
            holder.binding.llAmount.setBackgroundResource(R.drawable.bank_unselected_bg)
        }

        holder.binding.llAmount.setOnClickListener {
            // Sends the raw list value, without the rupee prefix, using the position captured at
            // bind time.
            listener.onAmountSelected(fastSelectionAmountList[position])
        }
    }

    override fun getItemCount() = fastSelectionAmountList.size

    inner class MyViewHolder(val binding: AmountViewBinding) : RecyclerView.ViewHolder(binding.root)

    interface AmountListener {
        fun onAmountSelected(amount: String)
    }
}

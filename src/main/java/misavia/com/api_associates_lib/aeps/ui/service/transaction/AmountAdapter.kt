/*
 * Lists preset amounts as tappable tiles in a RecyclerView and hands the tapped amount string to
 * an AmountListener. The list and the highlighted amount are fixed at construction, and a tap does
 * not move the highlight, so the caller must rebuild or replace the adapter to show a new
 * selection.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.AmountViewBinding

class AmountAdapter(
    private val listener: AmountListener,
    private val fastSelectionAmountList: ArrayList<String>,
    private val selectedAmount: String
) : RecyclerView.Adapter<AmountAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: AmountViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AmountViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    interface AmountListener {
        fun onAmountSelected(
            amount: String

        )
    }

    override fun getItemCount(): Int {
        return fastSelectionAmountList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val amount = holder.binding.amount
        val llAmount = holder.binding.llAmount
        // Adds the rupee sign for display only, e.g. "500" shows as "₹ 500" while a click still
        // reports "500".
        amount.text="\u20b9 ${fastSelectionAmountList[position]}"
        // Exact string match, so a selected "500.00" would not highlight a "500" tile.
        if (selectedAmount == fastSelectionAmountList[position])
            llAmount.setBackgroundResource(R.drawable.bank_selected_bg)
        else
            llAmount.setBackgroundResource(R.drawable.bank_unselected_bg)
        llAmount.setOnClickListener {
            listener.onAmountSelected(
                fastSelectionAmountList[position]
            )

        }
    }
}

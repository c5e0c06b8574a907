/*
 * Shows the quick-select banks as logo tiles loaded with Glide, draws the tile whose bankId
 * matches the constructor's bankId as selected, and passes the tapped bank's id to BankListener.
 * The highlight is set only at bind time and does not change on a tap.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.BankViewBinding
import misavia.com.api_associates_lib.utils.network.FastSelectionBank

class AadhaarPayBankAdapter(
    private val listener: BankListener, private var context: Context,
    private var fastSelectionBankList: ArrayList<FastSelectionBank>, private val bankId: Int
) : RecyclerView.Adapter<AadhaarPayBankAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = BankViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Glide is tied to the constructor context, not the item view, so image loads follow that
        // context's lifecycle.
        Glide.with(context).load(fastSelectionBankList[position].bankLogoUrl)
            .into(holder.binding.bankLogo)
        // An item with a null bankId never equals the Int bankId, so it always draws as
        // unselected.
        if (bankId != fastSelectionBankList[position].bankId) {
            holder.binding.llBank.setBackgroundResource(R.drawable.bank_unselected_bg)
        } else {
            holder.binding.llBank.setBackgroundResource(R.drawable.bank_selected_bg)
        }
        holder.binding.llBank.setOnClickListener {
            try {
                // A null bankId makes !! throw; the catch only prints the stack trace, so such a
                // tap does nothing.
                listener.onBankSelected(fastSelectionBankList[position].bankId!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun getItemCount() = fastSelectionBankList.size

    inner class MyViewHolder(val binding: BankViewBinding) : RecyclerView.ViewHolder(binding.root)

    interface BankListener {
        fun onBankSelected(bankId: Int)
    }
}

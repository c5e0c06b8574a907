/*
 * Lists bank logos as tappable tiles in a RecyclerView and reports the tapped bank's id, as a
 * string, to a BankListener. Glide fetches each logo from its FastSelectionBank URL. The tile
 * whose id text equals the bankId given at construction gets the selected background; that id
 * never changes here, so a tap alone does not move the highlight.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.BankViewBinding
import misavia.com.api_associates_lib.utils.network.FastSelectionBank

class BankAdapter(
    private val listener: BankListener,
    private var context: Context,
    private var fastSelectionBankList: ArrayList<FastSelectionBank>,
    private val bankId: String
) : RecyclerView.Adapter<BankAdapter.MyViewHolder>() {
    inner class MyViewHolder(val binding: BankViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = BankViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    interface BankListener {
        fun onBankSelected(
            bankId: String

        )
    }

    override fun getItemCount(): Int {
        return fastSelectionBankList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bankLogo = holder.binding.bankLogo
        val llBank = holder.binding.llBank

        Glide.with(context).load(fastSelectionBankList[position].bankLogoUrl).into(bankLogo)
        // The item's id is turned into text before comparing, so an id of 12 matches a bankId of
        // "12"; the listener receives that same text form.
        if (bankId == fastSelectionBankList[position].bankId.toString())
            llBank.setBackgroundResource(R.drawable.bank_selected_bg)
        else
            llBank.setBackgroundResource(R.drawable.bank_unselected_bg)
        llBank.setOnClickListener {
            // Exceptions thrown by the listener are caught and dropped.
            try {
                listener.onBankSelected(
                    fastSelectionBankList[position].bankId.toString()
                )
            }
            catch (e:Exception){}


        }
    }
}

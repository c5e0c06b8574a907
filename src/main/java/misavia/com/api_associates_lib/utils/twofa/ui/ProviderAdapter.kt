/*
 * Shows one row per ActiveProviderDetails in a RecyclerView, labelled by its 1-based place in the
 * list, with a status chip that reads verified, pending or retry. A provider that is not verified
 * shows pending while its error message is empty, and retry plus the message once one is set. Only
 * retry rows report taps, through ProviderListener, by list index.
 */
package misavia.com.api_associates_lib.utils.twofa.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.ProviderViewBinding
import misavia.com.api_associates_lib.utils.twofa.data.ActiveProviderDetails

class ProviderAdapter(
    private val context: Context,
    private val activeProviderListener: ProviderListener,
    private var activeProviderList: ArrayList<ActiveProviderDetails>
) :
    RecyclerView.Adapter<ProviderAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ProviderViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * The row is not attached here because RecyclerView adds it to the parent itself.
         */
        val binding = ProviderViewBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The label comes from the position, not from the provider, so the second row reads "P -
        // 2" whatever provider it holds.
        holder.binding.tvProviderName.text = "P - " + (position + 1)
        holder.binding.tvProviderErrMsg.text = activeProviderList[position].errorMessage
        // Unverified providers must have a non-null errorMessage, since it is read with !! here
        // and below. The error line shows only when that message has text, and the status bar then
        // gets 10 px of bottom padding instead of 20.
        if (!activeProviderList[position].verified == true && activeProviderList[position].errorMessage!!.isNotEmpty()) {
            holder.binding.tvProviderErrMsg.visibility = View.VISIBLE
            holder.binding.llStatus.setPadding(0, 0, 0, 10)
        } else {
            holder.binding.tvProviderErrMsg.visibility = View.GONE
            holder.binding.llStatus.setPadding(0, 0, 0, 20)
        }
        // A recycled row drops the retry handler its earlier provider may have left.
        holder.binding.tvStatus.setOnClickListener(null)
        if (activeProviderList[position].verified == true) {
            holder.binding.tvStatus.text = context.getString(R.string.verified)
            holder.binding.tvStatus.setBackgroundResource(R.drawable.green_bg)
        } else {
            if (activeProviderList[position].errorMessage!!.isEmpty()) {
                holder.binding.tvStatus.text = context.getString(R.string.pending)
                holder.binding.tvStatus.setBackgroundResource(R.drawable.orange_bg)
            } else {
                holder.binding.tvStatus.text = context.getString(R.string.retry)
                holder.binding.tvStatus.setBackgroundResource(R.drawable.orange_red_bg)
                // Only the retry state gets a click handler, and it reports the position as it was
                // at bind time; each rebind sets it again.
                holder.binding.tvStatus.setOnClickListener {
                    activeProviderListener.onProviderClicked(position)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return activeProviderList.size
    }

    interface ProviderListener {
        /**
         * Receives the adapter position of a row in the retry state, as it was when that row was
         * bound.
         */
        fun onProviderClicked(index: Int)
    }
}

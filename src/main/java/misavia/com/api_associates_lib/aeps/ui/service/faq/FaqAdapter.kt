/*
 * Shows a list of TitleAndLink rows in a RecyclerView, one faq_view binding per row, and passes
 * taps to the caller's FaqListener. The adapter keeps the caller's list and never calls notify
 * itself, so the rows only change when a new adapter is set.
 */
package misavia.com.api_associates_lib.aeps.ui.service.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import misavia.com.api_associates_lib.aeps.data.TitleAndLink
import misavia.com.api_associates_lib.databinding.FaqViewBinding

/**
 * One faq_view row per TitleAndLink: the title, and the link under it; a tap on the row reports
 * the item.
 */
class FaqAdapter(
    private val list: ArrayList<TitleAndLink>,
    private val listener: FaqListener
) : RecyclerView.Adapter<FaqAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: FaqViewBinding) : RecyclerView.ViewHolder(binding.root)

    interface FaqListener {
        fun onFaqClick(view: View, titleAndLink: TitleAndLink)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = FaqViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    /**
     * A null title or link shows as empty text. The listener is set again on every bind because
     * holders are reused across positions, and it keeps the row's item rather than its position.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvTitle.text = item.title ?: ""
        holder.binding.tvLink.text = item.link ?: ""
        holder.binding.root.setOnClickListener { listener.onFaqClick(it, item) }
    }

    override fun getItemCount() = list.size
}

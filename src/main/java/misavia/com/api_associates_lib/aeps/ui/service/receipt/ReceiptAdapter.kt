/*
 * Shows a map of receipt labels to values as a list, one row per entry, with the key as the row's
 * name and its value beside it.
 */
package misavia.com.api_associates_lib.aeps.ui.service.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import misavia.com.api_associates_lib.databinding.ReceiptViewBinding

class ReceiptAdapter(private val keysPair: HashMap<String, String>) : RecyclerView.Adapter<ReceiptAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ReceiptViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ReceiptViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Row order follows the map's key iteration order, which a HashMap does not define; the
        // key list is rebuilt on each bind, once per text field.
        holder.binding.tvName.text = keysPair.keys.toList()[position]
        holder.binding.tvValue.text = keysPair[keysPair.keys.toList()[position]]

    }

    override fun getItemCount() = keysPair.size

}

/*
 * Lists a label-to-value map as RecyclerView rows, one row per entry, with the key in tvName and
 * its value in tvValue.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import misavia.com.api_associates_lib.databinding.ReceiptViewBinding
import java.util.HashMap

class AadhaarPayReceiptAdapter(
    private val keysPair: HashMap<String, String>,
) :
    RecyclerView.Adapter<AadhaarPayReceiptAdapter.MyViewHolder>() {

    inner class MyViewHolder(val binding: ReceiptViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ReceiptViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The keys are copied to a list on each bind, so row order follows the HashMap's iteration
        // order, and the map must not change between getItemCount and binding.
        holder.binding.tvName.text = keysPair.keys.toList()[position]
        holder.binding.tvValue.text = keysPair.get(keysPair.keys.toList()[position])
    }

    override fun getItemCount(): Int {
        return keysPair.size
    }
}

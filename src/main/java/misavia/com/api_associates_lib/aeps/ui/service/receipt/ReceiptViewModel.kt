package misavia.com.api_associates_lib.aeps.ui.service.receipt

import android.util.Log
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("receiptData", "viewModel")
fun setAdapter(view: RecyclerView, receiptData: HashMap<String, String>, viewModel: ReceiptViewModel) {
    // Any failure is only logged. The adapter is set last, so the view keeps its previous adapter.
    try {
        val keysPair = HashMap<String, String>()
        // Label each available value with its display name; "NA" values are skipped
        for (key in receiptData.keys) {
            val result = viewModel.getData(key)
            if (result != "NA") {
                // The display name becomes the row key. Receipt keys that share a display name
                // keep only the last value.
                keysPair[receiptData[key]!!] = result.toString()
            }
        }
        val adapter = ReceiptAdapter(keysPair)
        view.adapter = adapter
    } catch (e: Exception) {
        Log.e("Exception", e.toString())
    }
}

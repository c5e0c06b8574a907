/*
 * Data binding adapter that fills a RecyclerView from the layout's receiptData and viewModel
 * attributes.
 */
@file:JvmName("AadhaarPayReceiptViewModelKt")

package misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt

import android.util.Log
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

@BindingAdapter("receiptData", "viewModel")
fun setAdapter(
    view: RecyclerView,
    receiptData: HashMap<String, String>,
    viewModel: AadhaarPayReceiptViewModel
) {
    try {
        val displayRows = HashMap<String, String>()
        // Keys are looked up through viewModel.getData, and the map's values serve as row labels.
        // For {"amount" to "Amount"} with getData returning 500, the row reads Amount / 500. An
        // "NA" result drops the row, and a repeated label keeps the last value.
        receiptData.keys.forEach {
            val fieldValue: Any? = viewModel.getData(it)
            if (fieldValue != "NA")
                displayRows.put(receiptData[it]!!, fieldValue.toString())
        }
        view.adapter = AadhaarPayReceiptAdapter(displayRows)
    } catch (e: Exception) {
        Log.e("Exception", e.toString())
    }
}

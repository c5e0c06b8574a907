/*
 * Runs when a SearchableSpinner's viewModel attribute is bound: it clears the spinner title and
 * fills the spinner from getBankList, whose first entry is the select-bank prompt.
 */
@file:JvmName("ComplaintBankViewModelKt")

package misavia.com.api_associates_lib.aeps.ui.service.complaint

import android.widget.ArrayAdapter
import androidx.databinding.BindingAdapter
import misavia.com.api_associates_lib.utils.SearchableSpinner

@BindingAdapter("viewModel")
fun setAdapter(spinnerBank: SearchableSpinner, viewModel: ComplaintBankViewModel) {
    spinnerBank.title = ""
    val arrayAdapter = ArrayAdapter(spinnerBank.context, android.R.layout.simple_spinner_item, viewModel.getBankList(spinnerBank))
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinnerBank.adapter = arrayAdapter
}

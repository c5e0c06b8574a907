/*
 * Binding adapter that fills the bank spinner from the complaint view model when a layout sets its
 * viewModel attribute.
 */
@file:JvmName("AadhaarPayComplaintViewModelKt")

package misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint

import android.widget.ArrayAdapter

import androidx.databinding.BindingAdapter

import misavia.com.api_associates_lib.utils.SearchableSpinner

@BindingAdapter("viewModel")
fun setAdapter(spinnerBank: SearchableSpinner, viewModel: AadhaarPayComplaintViewModel) {
    spinnerBank.setTitle("")
    // The spinner itself is passed as the view, so its context must be the home activity.
    val adapter = ArrayAdapter<String>(spinnerBank.context, android.R.layout.simple_spinner_item, viewModel.getBankList(spinnerBank))
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinnerBank.adapter = adapter
}

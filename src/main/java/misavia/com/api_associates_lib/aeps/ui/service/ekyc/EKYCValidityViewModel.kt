package misavia.com.api_associates_lib.aeps.ui.service.ekyc

import android.widget.ArrayAdapter

import androidx.databinding.BindingAdapter

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.utils.SearchableSpinner

/**
 * The spinner uses devices as its data, so its positions follow devices indices.
 */
@BindingAdapter("viewModel")
fun setAdapter(spinnerDevice: SearchableSpinner, viewModel: EKYCValidityViewModel){
    spinnerDevice.title = ""
    val areasAdapter =
        ArrayAdapter(spinnerDevice.context, R.layout.spinner_item, viewModel.devices)
    areasAdapter.setDropDownViewResource(R.layout.spinner_dopdown_item)
    spinnerDevice.adapter = areasAdapter
}

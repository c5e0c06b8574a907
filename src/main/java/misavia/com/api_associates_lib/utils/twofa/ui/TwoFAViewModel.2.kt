package misavia.com.api_associates_lib.utils.twofa.ui

import android.content.Context
import android.util.Log
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import misavia.com.api_associates_lib.utils.DeviceAdapter
import misavia.com.api_associates_lib.utils.network.DeviceDetails
import misavia.com.api_associates_lib.utils.twofa.data.ActiveProviderDetails

const val TAG = "2FA ViewModel"

@BindingAdapter("viewModel")
fun bindDeviceAdapter(view: View, viewModel: TwoFAViewModel) {
    // Any exception is logged and swallowed, so a failed bind leaves the list without an adapter.
    try {
        val adapter = DeviceAdapter(object : DeviceAdapter.DeviceListener {
            override fun onDeviceSelected(selectedDevice: DeviceDetails) {
                // Writes the choice back so a rebind starts from it.
                viewModel.selectedDevice = selectedDevice
            }
        }, viewModel.selectedDevice, viewModel.deviceList)
        // Any other view type gets no adapter, with no error.
        if (view is RecyclerView) view.adapter = adapter
    } catch (ex: Exception) {
        Log.e(TAG, ex.toString())
    }
}

/**
 * Binding calls this only when the layout sets all three attributes, since requireAll defaults to
 * true.
 */
@BindingAdapter("context", "viewModel", "activeProviderList")
fun bindProviderAdapter(
    view: View, context: Context, viewModel: TwoFAViewModel,
    activeProviderList: ArrayList<ActiveProviderDetails>
) {
    try {
        val adapter =
            ProviderAdapter(context, object : ProviderAdapter.ProviderListener {
                override fun onProviderClicked(index: Int) {
                    viewModel.callCapture(context, index)
                }
            }, activeProviderList)
        if (view is RecyclerView) view.adapter = adapter
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}

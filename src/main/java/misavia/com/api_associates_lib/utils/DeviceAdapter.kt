/*
 * Lists devices as radio buttons in a RecyclerView and keeps one checked by hand. At bind time,
 * the row whose deviceCode matches selectedDevice, ignoring case, is checked and remembered in
 * lastCheck. A click unchecks the remembered button, remembers the clicked one and reports that
 * row's device to the listener.
 */
package misavia.com.api_associates_lib.utils

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import misavia.com.api_associates_lib.databinding.DeviceViewBinding
import misavia.com.api_associates_lib.utils.network.DeviceDetails

class DeviceAdapter(
    private val listener: DeviceListener,
    private val selectedDevice: DeviceDetails,
    private val list: ArrayList<DeviceDetails>
) :
    RecyclerView.Adapter<DeviceAdapter.MyViewHolder>() {

    private var lastCheck: RadioButton? = null

    inner class MyViewHolder(val binding: DeviceViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DeviceViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.rbDevice.text = list[position].deviceName

        // selectedDevice is fixed at construction, so rebinding always checks the device the
        // adapter started with, not the last one clicked.
        holder.binding.rbDevice.isChecked = selectedDevice.deviceCode.equals(list[position].deviceCode, true)
        if (holder.binding.rbDevice.isChecked) {
            lastCheck = holder.binding.rbDevice

        }

        holder.binding.rbDevice.setOnClickListener {
            lastCheck?.isChecked = false

            lastCheck = it as RadioButton
            listener.onDeviceSelected(list[position])
        }
    }

    override fun getItemCount() = list.size

    interface DeviceListener {
        fun onDeviceSelected(selectedDevice: DeviceDetails)
    }
}

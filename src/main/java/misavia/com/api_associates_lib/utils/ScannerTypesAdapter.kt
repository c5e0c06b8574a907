package misavia.com.api_associates_lib.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import misavia.com.api_associates_lib.databinding.DeviceViewBinding
import misavia.com.api_associates_lib.utils.network.ScannerTypes

/**
 * Radio list of scanner types (Biometric, Iris, ...) for the device sheet. It reuses the
 * device_view row; the row whose code matches selectedScannerTypeCode (ignoring case) starts
 * checked, and a tap reports the row's scannerCode.
 */
class ScannerTypesAdapter(
    private val selectedScannerTypeCode: String,
    private val listener: ScannerListener,
    private val list: ArrayList<ScannerTypes>
) :
    RecyclerView.Adapter<ScannerTypesAdapter.MyViewHolder>() {

    /**
     * Holds the checked button so that a click elsewhere can uncheck it, keeping one selection
     * across rows.
     */
    private var lastCheck: RadioButton? = null

    inner class MyViewHolder(val binding: DeviceViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DeviceViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val scannerType = list[position]
        val rbScanner = holder.binding.rbDevice
        rbScanner.setOnClickListener(null)
        rbScanner.text = scannerType.scannerName

        // A recycled row must not keep the check of the row it showed before.
        val isSelected = selectedScannerTypeCode.equals(scannerType.scannerCode, true)
        rbScanner.isChecked = isSelected
        if (isSelected) lastCheck = rbScanner

        rbScanner.setOnClickListener {
            // Unchecks the previous button before the clicked one replaces it.
            if (lastCheck !== it) lastCheck?.isChecked = false
            lastCheck = it as RadioButton
            lastCheck?.isChecked = true
            listener.onScannerSelected(scannerType.scannerCode ?: "")
        }
    }

    override fun getItemCount() = list.size

    interface ScannerListener {
        fun onScannerSelected(scannerCode: String)
    }
}

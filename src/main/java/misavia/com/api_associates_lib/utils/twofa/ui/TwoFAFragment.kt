/*
 * Bottom-sheet fragment that runs a two-factor authentication form backed by TwoFAViewModel. In
 * onCreateView it binds the layout, copies launch arguments (agent and merchant identifiers, keys,
 * validation rules, biometric device list) into the view model, registers a QR-scan launcher and
 * subscribes to the view model's progress, error and screen-refresh LiveData. The view model
 * closes the sheet through the onCloseDialog callback. changeDeviceDialog opens a separate
 * two-column device picker whose choices go to a caller-supplied listener. On dismissal the host
 * activity's 2FA-visible flag is cleared.
 */
package misavia.com.api_associates_lib.utils.twofa.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.json.JSONObject

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentTwoFABinding
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.DeviceAdapter
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceDetails
import misavia.com.api_associates_lib.utils.network.DeviceMaster

class TwoFAFragment : BottomSheetDialogFragment(), BaseViewModel.OnCloseDialog {

    private lateinit var binding: FragmentTwoFABinding
    private lateinit var viewModel: TwoFAViewModel
    private lateinit var progressDialog: Dialog
    private lateinit var rvDevice: RecyclerView
    /**
     * Device shown as current when changeDeviceDialog opened; Cancel passes it back to the
     * listener.
     */
    private lateinit var selectedDevice: DeviceDetails
    /**
     * Setup runs in this order so the view model and progress dialog exist before initData and
     * observer use them. Any exception stops the remaining steps and is shown in an error dialog,
     * but the view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[TwoFAViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_two_f_a, container, false)
        try {
            binding.context = activity
            binding.viewModel = viewModel
            // Lets the view model call onCloseDialog to dismiss this sheet.
            viewModel.apply { listener = this@TwoFAFragment}
            progressDialog = Utility.progressDialog(requireActivity())
            aadhaarOnFocusChangeListener()
            initData()
            observer()
        } catch (e: Exception) {
            Utility.showMessageDialogue(activity, e.toString(), "Error")
        }
        return binding.root
    }


    private fun aadhaarOnFocusChangeListener() {
        // Only gaining focus restyles the field; losing focus leaves the focused style in place.
        binding.etAadhaarNo.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.tlAadhaarNo.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlAadhaarNo.setBoxStrokeColor(ContextCompat.getColor(requireActivity(), R.color.greyColor))
            }
        }
    }


    private fun observer() {
        viewModel.progressStatusObserver.observe(viewLifecycleOwner) {
            if (it == true) {
                progressDialog.show()
            } else
                progressDialog.dismiss()
        }
        viewModel.errorMessageObserver.observe(viewLifecycleOwner) {
           // Each error is a JSON string with an "error" message and an "isAlert" flag. getString
           // and getBoolean throw JSONException if a key is missing.
           val errorJson  = JSONObject(it)
           val strMessage = errorJson.getString("error")
           val isAlert    = errorJson.getBoolean("isAlert")
           // With isAlert true the message goes in a blocking dialog, otherwise in a short toast.
           if(isAlert)
               Utility.showMessageDialogue(activity, strMessage, "Error")
           else
               Toast.makeText(activity, strMessage, Toast.LENGTH_SHORT).show()
        }
        viewModel.screenRefreshObserver.observe(viewLifecycleOwner){
            // Only the AEPS home has a refresh screen; other hosts and a detached fragment skip it.
            val aepsActivity = activity as? AepsHomeActivity
            // All four refresh fields are unwrapped with !!, so a null field throws.
            aepsActivity?.screenRefresh(it!!.title!!, it.message!!, it.buttonText!!, it.reloadTime!!)
        }
    }

    private fun initData() {
        // These arguments are required: a missing one throws NullPointerException, which
        // onCreateView catches, so the later setup steps are skipped.
        viewModel.agentId = arguments?.getString("agentId")!!
        viewModel.merchantService = arguments?.getString("merchantService")!!
        viewModel.merchantId = arguments?.getString("merchantId")!!
        viewModel.merchantCode = arguments?.getString("merchantCode")!!
        viewModel.merchantKey = arguments?.getString("merchantKey")!!
        viewModel.strContentSecretKey=arguments?.getString("strContentSecretKey")!!
        viewModel.headerKey=arguments?.getString("headerKey")!!
        // providerId is optional; without it the view model keeps its own value.
        if(arguments?.getString("providerId")!=null)
            viewModel.providerId = arguments?.getString("providerId")!!
        viewModel.fromTransaction = arguments?.getBoolean("fromTransaction", false)!!
        // Both casts are to non-null types, so a missing commonValidation or deviceMaster argument
        // throws.
        viewModel.commonValidation = arguments?.getSerializable("commonValidation") as CommonValidation
        val deviceMaster =  arguments?.getSerializable("deviceMaster") as DeviceMaster
        val biometricDeviceList = deviceMaster.devices?.devicesData?.biometric
        viewModel.deviceList = biometricDeviceList!!
        // Starts from the first biometric device, if any. A case-insensitive name match with
        // currentDevice then replaces it.
        viewModel.deviceList.firstOrNull()?.let { viewModel.selectedDevice = it }
        // Example: with devices "A" and "B" and currentDevice "b", the first match is "B", so it
        // replaces the default "A".
        for(details in viewModel.deviceList){
            if(details.deviceName.equals(deviceMaster.currentDevice, true)){
                viewModel.selectedDevice = details
                break
            }
        }
        // Registered during onCreateView, which comes before the fragment is started, as
        // registerForActivityResult requires. The view model keeps the launcher and starts the
        // scanner.
        viewModel.resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data = it.data
                // Only the scanner's own result code is handled; any other result, such as a
                // cancel, is ignored.
                if (it.resultCode == ScannedBarcodeActivity.RESULT_CODE_SCANNED) {
                    val uid = data?.getStringExtra("uid")
                    // A null uid throws here; an empty uid shows the scanner error toast instead
                    // of changing the Aadhaar number.
                    if (uid!!.isNotEmpty()) {
                        viewModel.aadhaar = uid
                        binding.etAadhaarNo.clearFocus()
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.qr_scanner_error),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
    }

    override fun onCloseDialog() {
        dismiss()
    }



    /**
     * Shows a title-less dialog listing deviceList for the user to pick from. Save only closes the
     * dialog, so the listener keeps whatever it last received. Cancel first sends currentDevice
     * back to the listener.
     */
    fun changeDeviceDialog(
        context: Context, deviceList: ArrayList<DeviceDetails>,
        currentDevice: DeviceDetails, listener: DeviceAdapter.DeviceListener, viewModel: TwoFAViewModel
    ) {
        // Set before setDeviceAdapter, which hands this device to the adapter.
        selectedDevice = currentDevice
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.device_change_alert_dialog)
        val btnSave = dialog.findViewById<TextView>(R.id.btnSave)!!
        val btnCancel = dialog.findViewById<TextView>(R.id.btnCancel)!!
        // Stored in a field because setDeviceAdapter reads rvDevice rather than taking it as a
        // parameter.
        rvDevice = dialog.findViewById<RecyclerView>(R.id.rvDevice)!!
        setDeviceAdapter(context, listener, deviceList)
        btnCancel.setOnClickListener {
            listener.onDeviceSelected(selectedDevice)
            dialog.dismiss()
        }
        btnSave.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun setDeviceAdapter(
        context: Context,
        listener: DeviceAdapter.DeviceListener,
        deviceList: ArrayList<DeviceDetails>
    ) {
        try {
            val layoutManager: RecyclerView.LayoutManager =
                LinearLayoutManager(context)
            val layoutManagerGrid: RecyclerView.LayoutManager = GridLayoutManager(context, 2)
            val deviceAdapter =
                DeviceAdapter(listener, selectedDevice, deviceList)
            // Devices are shown in a two-column grid.
            rvDevice.layoutManager = layoutManagerGrid
            rvDevice.adapter = deviceAdapter
        }catch (ex:Exception){}
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as BaseActivity).is2FAAlertDialogVisible = false
    }
}

/*
 * Shows a non-cancellable dialog where an agent enters or scans an Aadhaar number for eKYC, bound
 * to EKYCViewModel through data binding. onCreateView copies credential strings and the mandatory
 * flag from the fragment arguments into the view model, then observes its progress, error and
 * success LiveData. A success value opens EKYCValidationFragment as a child dialog, handing on the
 * same credentials with the response data and Aadhaar number. The view model closes this dialog
 * through the OnCloseDialog and OnKycSuccess callbacks, after being given this fragment as its
 * listener.
 */
package misavia.com.api_associates_lib.aeps.ui.service.ekyc

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentEKYCBinding
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Utility

class EKYCFragment : DialogFragment(), BaseViewModel.OnCloseDialog,
    BaseViewModel.OnKycSuccess {
    private lateinit var progressDialog: Dialog
    private lateinit var viewModel: EKYCViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(EKYCViewModel::class.java)
        val binding = DataBindingUtil.inflate<FragmentEKYCBinding>(
            inflater,
            R.layout.fragment_e_k_y_c,
            container,
            false
        )
        binding.viewModel = viewModel
        // Turns off back-press and outside-touch dismissal, so the dialog closes only through the
        // callbacks below.
        this.dialog!!.setCancelable(false)

        progressDialog =
            Utility.progressDialog(requireActivity())
        // Each string argument is force-unwrapped, so a caller that leaves out any of these keys
        // makes onCreateView throw a NullPointerException.
        viewModel.headerKey = arguments?.getString("headerKey")!!
        viewModel.strContentSecretKey = arguments?.getString("strContentSecretKey")!!
        viewModel.agentId = arguments?.getString("agentId")!!
        viewModel.merchantCode = arguments?.getString("merchantCode")!!
        viewModel.merchantKey = arguments?.getString("merchantKey")!!
        viewModel.setEkycMandatory(arguments?.getBoolean("isEkycMandatory")!!)

        viewModel.progressStatusObserver.observe(this) {
            // Only true shows the spinner; false or null dismisses it.
            if (it == true) {
                progressDialog.show()
            } else
                progressDialog.dismiss()

        }
        viewModel.errorMessageObserver.observe(viewLifecycleOwner) {
            // The payload must be a JSON string holding "error" text and an "isAlert" flag, since
            // getString and getBoolean throw JSONException when a key is missing. An isAlert of
            // true gives a modal dialog, and false gives a short toast.
            val errorJson = JSONObject(it)
            val error = errorJson.getString("error")
            val isAlert = errorJson.getBoolean("isAlert")
            if (isAlert) {
                Utility.showMessageDialogue(requireContext(), error, "Error")
            } else {
                Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.onSuccessObserver.observe(this) {
            try {
                val aepsSendOTP = EKYCValidationFragment()
                // A null anywhere in this chain leaves biometric null, and the force-unwrap then
                // throws into the catch below, which shows the exception text as an error dialog.
                val biometric =
                    viewModel.validateRequestData.masterTabData?.transaction?.deviceMaster?.devices?.devicesData?.biometric
                EKYCValidationFragment.setData(biometric!!, this)

                aepsSendOTP.arguments = Bundle().apply {
                    putString("data", it)
                    putString("header", viewModel.headerKey)
                    putString("merchantKey", viewModel.merchantKey)
                    putString("body", viewModel.strContentSecretKey)
                    putString("agentId", viewModel.agentId)
                    putString("merchantCode", viewModel.merchantCode)
                    putString("aadhaar", viewModel.aadhaarNo)
                    putBoolean("isEkycMandatory", viewModel.isEkycMandatory())
                }
                // The field is cleared before the validation step opens, so the number is not left
                // on screen behind it.
                binding.etAadhaarNo.setText("")
                aepsSendOTP.show(childFragmentManager, "")
            } catch (e: Exception) {
                Utility.showMessageDialogue(activity, e.toString(), "Error")
            }
        }

        viewModel.apply {
            listener = this@EKYCFragment
            // The cast means this fragment only works inside AepsHomeActivity; any other host
            // throws ClassCastException.
            validateRequestData = (activity as AepsHomeActivity).viewModel.validateRequestData
            resultLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    val data: Intent? = result.data
                    // Only result code 201 is handled, and every other result is ignored. The
                    // "uid" extra is force-unwrapped, and an empty value shows the scanner error
                    // instead of filling the field.
                    if (result.resultCode == 201) {
                        val uID = data!!.getStringExtra("uid")
                        if (uID!!.isNotEmpty()) {
                            viewModel.aadhaarNo = uID
                            binding.etAadhaarNo.clearFocus()
                        } else
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.qr_scanner_error),
                                Toast.LENGTH_LONG
                            ).show()
                    }
                }
        }

        // The hint and stroke styling is applied on gaining focus only, and nothing restores it
        // when focus is lost.
        binding.etAadhaarNo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tlAadhaarNo.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlAadhaarNo.boxStrokeColor =
                    ContextCompat.getColor(requireActivity(), R.color.greyColor)
            }
        }
        return binding.root
    }

    override fun onCloseDialog() {
        dialog!!.dismiss()

    }

    override fun onKycSuccess(isSuccess: Boolean) {
        // A false result leaves the dialog open so the agent can retry.
        if (isSuccess)
            dialog!!.dismiss()
    }
}

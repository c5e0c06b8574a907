/*
 * Runs the eKYC dialog. It reads the OTP request data and keys from its arguments into an
 * EKYCValidityViewModel and shows OTP entry. After the view model validates the OTP, it starts a
 * biometric capture through the hosting AepsHomeActivity. The captured PID data returns through
 * onBiometricCaptureSuccess and goes to the view model's biometric verification. A success result
 * is reported to the shared kycSuccessListener and the dialog closes. setData must run before the
 * fragment is shown, because both companion fields are lateinit statics read later by
 * onCallCapture, the success observer and the view model's getDevices.
 */
package misavia.com.api_associates_lib.aeps.ui.service.ekyc

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import org.json.JSONObject

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import misavia.com.api_associates_lib.BR
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.SendOTP
import misavia.com.api_associates_lib.aeps.data.SendOtpData
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.databinding.ActivityEkycvalidationBinding
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.DeviceDetails

class EKYCValidationFragment : DialogFragment(),BaseViewModel.OnCloseDialog,
    EKYCValidityViewModel.CaptureListener,BaseActivity.Listener {
    companion object {
        /**
         * Static state shared by every instance; the spinner binding reads it through getDevices,
         * so it must be set before the layout is inflated.
         */
        lateinit var deviceList : ArrayList<DeviceDetails>
        lateinit var kycSuccessListener : BaseViewModel.OnKycSuccess

        fun setData(deviceList: ArrayList<DeviceDetails>,kycSuccessListener: BaseViewModel.OnKycSuccess){
            EKYCValidationFragment.deviceList = deviceList
            EKYCValidationFragment.kycSuccessListener = kycSuccessListener
        }
    }
    private lateinit var viewModel: EKYCValidityViewModel
    private lateinit var progressDialog: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the view model and its request jobs live as long as the
        // dialog fragment.
        viewModel = ViewModelProvider(this).get(EKYCValidityViewModel::class.java)
        val binding: ActivityEkycvalidationBinding = DataBindingUtil.inflate(inflater, R.layout.activity_ekycvalidation, container, false)

        binding.viewModel = viewModel

        // The dialog cannot be closed by back press or outside taps; in this file it closes only
        // through onCloseDialog, dismissDialog or the success observer.
        dialog!!.setCancelable(false)

        progressDialog = Utility.progressDialog(requireActivity())
        // Both listeners are lateinit in the view model and must be assigned before any bound
        // button calls onClose or onProceed.
        viewModel.listener = this
        viewModel.captureListener = this
        // A value of true shows the progress dialog; false or null dismisses it.
        viewModel.progressStatusObserver.observe(
            this,
            Observer {
                try {
                    if (it == true) {
                        progressDialog.show()
                    } else {
                        progressDialog.dismiss()
                    }
                } catch (e: Exception) {
                    Utility.showMessageDialogue(
                        activity,
                        e.toString(),
                        "Error"
                    )
                }
            })

        try {
            val gson = Gson()
            // The "data" argument is JSON for SendOTP; a parse failure is shown in an error dialog
            // and sendOtp is left unassigned.
            viewModel.sendOtp = gson.fromJson(arguments?.getString("data"), SendOTP::class.java)
        } catch (e: Exception) {
            Utility.showMessageDialogue(
                activity,
                e.toString(),
                "Error"
            )
        }
        // A missing "merchantKey" argument throws a NullPointerException here.
        viewModel.merchantKey = arguments?.getString("merchantKey")!!

        viewModel.errorMessageObserver.observe(viewLifecycleOwner, Observer {
            // Each error value is parsed as a JSON object and its "error" field is toasted, e.g.
            // {"error":"Invalid OTP"} shows "Invalid OTP".
            Toast.makeText(requireActivity(), JSONObject(it!!).getString("error"), Toast.LENGTH_SHORT).show()
        })

        viewModel.onSuccessObserver.observe(this, Observer {
            Toast.makeText(requireActivity(), it, Toast.LENGTH_LONG).show()
            // Notifies the listener given to setData before closing the dialog.
            kycSuccessListener.onKycSuccess(true)
            dialog!!.dismiss()
        })

        viewModel.onResentSuccessObserver.observe(this, Observer {
            // Turning isEnabled back on makes the next onProceed validate an OTP again instead of
            // starting capture.
            viewModel.isEnabled = true
            // The formatted message has its double quotes replaced with spaces and is then
            // trimmed.
            Toast.makeText(requireActivity(), requireActivity().getString(R.string.send_otp_msg, viewModel.sendOtp.bcMobileNumber).replace('"',' ').trim(), Toast.LENGTH_LONG).show()
            try {
                val otp = viewModel.sendOtp
                val gson = Gson()
                // The "DATA" object from the resend result replaces sendOtpData, so later calls
                // send the new primaryKeyId and encodeFPTxnId. When "DATA" is absent, getData
                // returns "" and Gson yields null.
                otp.sendOtpData = gson.fromJson(viewModel.getData(it), SendOtpData::class.java)
            } catch (e: Exception) {
                Utility.showMessageDialogue(
                    activity,
                    e.toString(),
                    "Error"
                )
            }
        })

        // Each optional argument overwrites the view model's default only when present.
        arguments?.getString("header")?.let {
            viewModel.headerKey = it
        }
        arguments?.getString("body")?.let {
            viewModel.strContentSecretKey = it
        }
        arguments?.getString("agentId")?.let {
            viewModel.agentId = it
        }
        arguments?.getString("merchantCode")?.let {
            viewModel.merchantCode = it
        }
        arguments?.getString("aadhaar")?.let {
            viewModel.aadhaarNo = it
            viewModel.notifyPropertyChanged(BR.aadhaarNo)
        }

        // When arguments exist, getBoolean defaults to false, so the flag is always assigned.
        arguments?.getBoolean("isEkycMandatory")?.let {
            viewModel.isEkycMandatory = it
        }

        // On focus, the OTP field's hint and box stroke switch to the focused style; nothing here
        // restores them when focus is lost.
        binding.etOtp.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tlOtp.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlOtp.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.greyColor
                    )
                )
            }
        }

        return binding.root
    }

    override fun onCloseDialog() {
        dialog!!.dismiss()
    }

    override fun onCallCapture(spinnerDevice: SearchableSpinner) {
        // Example: spinner items ["Select Device","A","B"] with "B" selected give index 2, so
        // deviceList[1] is used. The biometric format and the "wadh" entry of pidBlockNodes are
        // passed as strings, and this fragment receives the result as the BaseActivity.Listener.
        try {
            // the spinner's position is one ahead of the matching entry in deviceList
            (context as AepsHomeActivity).callCapture("Biometric",deviceList[viewModel.getDevices().indexOf(spinnerDevice.selectedItem)-1],this,
                requireActivity(),
                "${viewModel.sendOtp.bioMetricFormat}",
                "${viewModel.sendOtp.pidBlockNodes?.get("wadh")}",
                viewModel.sendOtp.pidBlockNodes!!)
        }catch (e: Exception) {
            e.printStackTrace()
            // This shows failures such as a host that is not AepsHomeActivity, null pidBlockNodes,
            // or the placeholder selected (index −1).
            Utility.showMessageDialogue(
                activity,
                e.toString(),
                "Error"
            )
        }
    }

    override fun dismissDialog() {
        dialog!!.dismiss()
    }

    /**
     * The host activity calls this after capture; pidData is the PID XML handed straight to
     * verification.
     */
    override fun onBiometricCaptureSuccess(
        pidData: String,
        morphoSerNo: String,
        context: Context
    ) {
        viewModel.verifyBiometricApi(pidData, morphoSerNo, context)
    }
}

/*
 * Reads session strings from the launch intent into AepsHomeViewModel, asks the view model to
 * validate the request, and drives the screen from the JSON that comes back. A successful response
 * is parsed into ValidateRequest; from it the activity may show the eKYC dialog, picks the current
 * iris or biometric device, starts the location flow and may open a 2FA dialog. Location goes from
 * a permission check through a custom rationale dialog and the system prompt, then to a GPS check
 * whose settings screen re-enters location() on return. showEkyc, location and callForPermission
 * all read validateRequestData, so they only work after a success response has set it.
 * screenRefresh shows a blocking message and restarts this activity with the same extras, on a tap
 * or after a timer.
 */
package misavia.com.api_associates_lib.aeps.ui.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ValidateRequest
import misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCFragment
import misavia.com.api_associates_lib.databinding.ActivityAepsHomeBinding
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.LocationListener
import misavia.com.api_associates_lib.utils.LocationWorker
import misavia.com.api_associates_lib.utils.Utility
import org.json.JSONObject

class AepsHomeActivity : BaseActivity() {
    /**
     * Holds the session strings and the parsed validate result; the layout binding gets it as its
     * view model.
     */
    lateinit var viewModel: AepsHomeViewModel
    private lateinit var binding: ActivityAepsHomeBinding
    /**
     * Assigned in onCreate before the validate call starts, so it is ready when the success
     * observer reaches location().
     */
    private lateinit var locationWorker: LocationWorker
    // Runs the refresh screen's reload; cancelled when this screen is destroyed.
    private val reloadTimer = Timer()
    /**
     * latitude and longitude stay 0.0 until LocationWorker reports a fix through
     * onLocationSuccess.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Registered as a field initializer so it exists before the activity starts; any return from
     * the settings screen, whatever the result code, calls location() again and so repeats the GPS
     * check.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { location() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AepsHomeViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aeps_home)
        binding.setHandler(this)
        binding.setViewModel(viewModel)
        try {
            // Each extra is read with !!, so the first missing one throws and the assignments
            // after it do not run.
            viewModel.header = intent.getStringExtra("header")!!
            viewModel.enc_params = intent.getStringExtra("body")!!
            viewModel.strContentSecretKey = intent.getStringExtra("strContentSecretKey")!!
            viewModel.agentId = intent.getStringExtra("agentId")!!
            viewModel.merchantCode = intent.getStringExtra("merchantCode")!!
            viewModel.merchantKey = intent.getStringExtra("merchantKey")!!

            viewModel.headerKey = intent.getStringExtra("headerKey")!!
        } catch (e: Exception) {
        }

        // Only success is handled; if storing the fix throws, the worker is asked again with the
        // application context.
        locationWorker = LocationWorker(
            this, object : LocationListener {
                @SuppressLint("LogNotTimber")
                override fun onLocationSuccess(location: Location) {
                    try {
                        latitude = location.latitude
                        longitude = location.longitude
                        Log.e("location", "$latitude $longitude")
                    } catch (e: Exception) {
                        locationWorker.getLocation(applicationContext)
                    }
                }
            }
        )
        try {
            viewModel.progressStatusObserver.observe(this) {
                // A null value counts as not true, so the progress dialog is dismissed.
                if (it == true) progressDialog.show() else progressDialog.dismiss()
            }

            viewModel.onSuccessObserver.observe(this) {
                // The success value is the validate response as JSON text; it must be parsed
                // before showEkyc, getLocation and the 2FA check, since all of them read
                // validateRequestData.
                viewModel.validateRequestData = Gson().fromJson(it, ValidateRequest::class.java)
                showEkyc()
                // Both device lists are scanned, matching currentDevice to deviceCode without
                // case. Biometric is scanned after iris, so a code found in both ends as
                // "Biometric", and within a list the last match wins; e.g. currentDevice "MFS100"
                // against a biometric entry "mfs100" sets "Biometric" and that device.
                viewModel.validateRequestData.masterTabData?.transaction?.deviceMaster?.let { deviceMaster ->
                    deviceMaster.devices?.devicesData?.iris?.let {
                        it.forEach { device ->
                            if (deviceMaster.currentDevice.equals(
                                    device.deviceCode,
                                    ignoreCase = true
                                )
                            ) {
                                viewModel.currentScannerTypesCode = "Iris"
                                viewModel.currentDevice = device
                            }
                        }
                    };

                    deviceMaster.devices?.devicesData?.biometric?.let {
                        it.forEach { device ->
                            if (deviceMaster.currentDevice.equals(
                                    device.deviceCode,
                                    ignoreCase = true
                                )
                            ) {
                                viewModel.currentScannerTypesCode = "Biometric"
                                viewModel.currentDevice = device
                            }
                        }
                    };
                };

                // Location is requested on every successful validate, before any 2FA dialog opens.
                getLocation()
                // The 2FA dialog only opens when commonValidation says twoFARequired; a null flag,
                // device master or validation block throws here.
                if (viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.twoFARequired!!)
                    open2FADialog(
                        viewModel.validateRequestData.masterTabData?.transaction?.deviceMaster!!,
                        viewModel.agentId,
                        "AEPS",
                        viewModel.merchantCode,
                        viewModel.merchantCode,
                        viewModel.merchantKey,
                        viewModel.strContentSecretKey,
                        viewModel.headerKey,
                        viewModel.validateRequestData.masterTabData?.transaction?.commonValidation!!,
                    )

            }
        } catch (e: Exception) {
        }

        viewModel.errorMessageObserver.observe(this) {
            // Errors arrive as JSON text with an "error" field; its value is toasted and the
            // screen closes. A null string or a missing field throws instead.
            Toast.makeText(this, JSONObject(it!!).getString("error"), Toast.LENGTH_SHORT).show()
            finish()
        }
        try {
            // Starts validation; its outcome reaches this screen only through the observers
            // registered above.
            viewModel.callValidateRequestApi(this)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * eKYC is offered only when it is not done and the popup flag is set; a null flag throws
     * through !!.
     */
    private fun showEkyc() {
        if (viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.isEkycDone!!) return
        if (!viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.isEkycPopupDisplay!!) return;
        // A reload (after 2FA) while the eKYC dialog is still open shows no second one.
        if (supportFragmentManager.fragments.any { it is EKYCFragment }) return
        val dialog = EKYCFragment();
        val bundle = Bundle();
        bundle.putString("headerKey", viewModel.headerKey)
        bundle.putString("strContentSecretKey", viewModel.strContentSecretKey)
        bundle.putString("agentId", viewModel.agentId)
        bundle.putString("merchantCode", viewModel.merchantCode)
        bundle.putString("merchantKey", viewModel.merchantKey)
        // The fragment gets the session keys and whether eKYC is mandatory, which it receives as
        // arguments rather than from this activity.
        bundle.putBoolean(
            "isEkycMandatory",
            viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.isEkycMandatory!!
        );
        dialog.arguments = bundle;
        // The tag is empty, so the duplicate check above goes by fragment type, not by tag.
        dialog.show(this@AepsHomeActivity.supportFragmentManager, "")
    }

    private fun getLocation() {
        // Permission is asked for only when both fine and coarse are missing; either one granted
        // goes straight to location().
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            callForPermission()
        } else {
            location()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 123 is the code passed in callForPermission. Fine or coarse location is enough, as in
        // getLocation(), so a coarse-only grant goes on too.
        if (requestCode == 123)
            try {
                // An empty result array, as when the request is interrupted, does nothing.
                if (grantResults.isNotEmpty()) {
                    if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                        location()
                    } else {
                        // Full denial opens a dialog whose first action opens this app's details
                        // page in system settings and whose second closes the screen.
                        Utility.showPermissionDeniedDialogue(
                            this, "Aeps collects Location permission",
                            {
                                val intent =
                                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri = Uri.fromParts("package", packageName, null)
                                intent.data = uri
                                startActivity(intent)
                            }, { finish() })
                    }
                }
            } catch (e: Exception) {
            }
    }

    /**
     * Either the GPS or the network provider being on is enough to ask for a fix.
     */
    private fun location() {
        if (locationWorker.isGpsEnabled || locationWorker.isNetworkEnabled)
            locationWorker.getLocation(this)
        else {
            // The dialog cannot be dismissed without its button when isLocationRequired is true;
            // OK opens location settings through resultLauncher.
            AlertDialog.Builder(this).setCancelable(!viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.isLocationRequired!!)
                .setTitle(getString(R.string.gps_is_not_enabled))
                .setMessage(getString(R.string.enable_gps_from_the_phone_settings))
                .setPositiveButton(R.string.ok) { _, _ ->
                    resultLauncher.launch(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    )
                }.show()
        }
    }

    /**
     * Shows a rationale dialog before the system prompt; OK dismisses it and requests both
     * permissions under code 123.
     */
    private fun callForPermission() {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.permision_alert)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val tvDes = dialog.findViewById<TextView>(R.id.tvDes)!!
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)!!
        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)!!
        tvTitle.text = getString(R.string.permission_necessary)
        tvDes.text = getString(R.string.location_permission_is_necessary)
        tvOk.setOnClickListener {

            dialog.dismiss()
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), (123)
            )

        }
        // Cancel is made visible only when location is not required; otherwise it keeps the
        // visibility set in the layout.
        if (!viewModel.validateRequestData.masterTabData?.transaction?.commonValidation?.isLocationRequired!!)
            tvCancel.visibility = View.VISIBLE
        tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()

    }

    override fun onDestroy() {
        // Cancelling the timer drops any pending reload task, so no new screen is started once
        // this one is gone.
        reloadTimer.cancel()
        super.onDestroy()
    }

    /**
     * reloadTime is seconds as text; "0" and "0.0" mean no automatic reload.
     */
    fun screenRefresh(
        title: String,
        message: String,
        buttonTxt: String,
        reloadTime: String
    ) {
        var countDown: Long = 0L
        if (!(reloadTime == "0" || reloadTime == "0.0")) {
            countDown = (reloadTime.toDouble()).toLong()
        }
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.setContentView(R.layout.message_dialog_layout)
        // Back cannot dismiss it, so only the button or the timer leaves this dialog.
        dialog.setCancelable(false)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)!!
        val tvDes = dialog.findViewById<TextView>(R.id.tvDes)!!
        val tvOk = dialog.findViewById<TextView>(R.id.tvOk)!!
        tvTitle.text = title
        tvDes.text = message
        tvOk.text = buttonTxt
        tvOk.setOnClickListener {
            dialog.dismiss()
            // Finishes this screen and starts a fresh one with the same extras, which repeats
            // validation from the start.
            finish()
            val intent = Intent(
                this@AepsHomeActivity,
                AepsHomeActivity::class.java
            )
            intent.putExtra("agentId", viewModel.agentId)
            intent.putExtra("merchantCode", viewModel.merchantCode)
            intent.putExtra("header", viewModel.header)
            intent.putExtra("body", viewModel.enc_params)
            intent.putExtra("strContentSecretKey", viewModel.strContentSecretKey)
            intent.putExtra("headerKey", viewModel.headerKey)
            intent.putExtra("merchantKey", viewModel.merchantKey)
            // "receipt" is not read by this class's onCreate.
            intent.putExtra("receipt", true)
            startActivity(intent)
        }
        dialog.show()
        // Restart the screen on its own once the reload time (in seconds) has passed
        if (countDown > 0) {
            // java.util.Timer runs this task on its own background thread. The delay is seconds
            // times 1000, so "30" restarts after 30000 ms. A tap on the button first, or
            // leaving the screen, finishes it, and the task never runs.
            reloadTimer.schedule(object : TimerTask() {
                // Does the same restart as the button, with the same extras, once the delay has
                // passed.
                override fun run() {
                    dialog.dismiss()
                    finish()
                    val intent = Intent(
                        this@AepsHomeActivity,
                        AepsHomeActivity::class.java
                    )
                    intent.putExtra("agentId", viewModel.agentId)
                    intent.putExtra("merchantCode", viewModel.merchantCode)
                    intent.putExtra("header", viewModel.header)
                    intent.putExtra("body", viewModel.enc_params)
                    intent.putExtra(
                        "strContentSecretKey",
                        viewModel.strContentSecretKey
                    )
                    intent.putExtra("headerKey", viewModel.headerKey)
                    intent.putExtra("merchantKey", viewModel.merchantKey)
                    intent.putExtra("receipt", true)
                    startActivity(intent)
                }
            }, countDown * 1000)
        }
    }
}

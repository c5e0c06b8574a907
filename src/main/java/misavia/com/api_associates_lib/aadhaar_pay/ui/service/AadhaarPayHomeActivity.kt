/*
 * Drives an Aadhaar Pay screen: it copies request parameters from the launching intent into the
 * view model, asks the view model to fetch the transaction page, and reacts to the LiveData
 * results. On success the JSON page is parsed with Gson, the current scanner device is picked from
 * the iris and biometric lists, location is requested, and a two-factor dialog opens when the page
 * asks for it. On error the "error" text is shown in a toast and the screen closes. Location goes
 * through a permission check, an optional explanation dialog, a GPS-settings prompt and then
 * LocationWorker, which writes the coordinates back into this activity.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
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
import org.json.JSONObject

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayTransactionPage
import misavia.com.api_associates_lib.databinding.ActivityAadhaarPayMainBinding
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.LocationListener
import misavia.com.api_associates_lib.utils.LocationWorker
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.WebConstants

class AadhaarPayHomeActivity : BaseActivity() {
    /**
     * Both stay 0.0 until LocationWorker reports a fix; nothing in this class resets them.
     */
    var latitude = 0.0
    var longitude = 0.0
    lateinit var viewModel: AadhaarPayHomeViewModel
    private lateinit var binding: ActivityAadhaarPayMainBinding
    private lateinit var locationWorker: LocationWorker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            viewModel = ViewModelProvider(this)[AadhaarPayHomeViewModel::class.java]
            binding =
                DataBindingUtil.setContentView(this, R.layout.activity_aadhaar_pay_main)
            binding.handler = this
            binding.viewModel = viewModel


            // Each extra is force-unwrapped, so a missing extra throws inside the try block; the
            // catch toasts the exception, and the page API is then never called while the activity
            // stays open.
            viewModel.header = intent.getStringExtra("header")!!
            viewModel.encParams = intent.getStringExtra("body")!!
            viewModel.strContentSecretKey = intent.getStringExtra("strContentSecretKey")!!
            viewModel.agentId = intent.getStringExtra("agentId")!!
            viewModel.merchantCode = intent.getStringExtra("merchantCode")!!
            viewModel.merchantKey = intent.getStringExtra("merchantKey")!!
            viewModel.headerKey = intent.getStringExtra("headerKey")!!
            // If copying the coordinates throws, the listener asks the worker for a location
            // again, this time with the application context.
            locationWorker = LocationWorker(this, object : LocationListener {
                override fun onLocationSuccess(location: Location) {
                    try {
                        latitude = location.latitude
                        longitude = location.longitude
                        Log.e("location", "$latitude $longitude")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        locationWorker.getLocation(applicationContext)
                    }
                }
            })
            // Only a value of true shows progressDialog; false or null dismisses it.
            viewModel.progressStatusObserver.observe(this) {
                if (it == true) {
                    progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            }
            viewModel.onSuccessObserver.observe(this) {
                viewModel.aadhaarPayTransactionPage =
                    Gson().fromJson(it, AadhaarPayTransactionPage::class.java)

                val deviceMaster =
                    viewModel.aadhaarPayTransactionPage?.masterTabData?.transaction?.deviceMaster
                // Codes are compared ignoring case, so "ABC" matches "abc". Iris is scanned before
                // biometric, so if a code matched in both lists, the biometric entry is the one
                // kept because it is assigned last.
                deviceMaster?.devices?.devicesData?.iris?.forEach { iris ->
                    if (deviceMaster.currentDevice.equals(iris.deviceCode, true)) {
                        viewModel.currentScannerTypesCode = "Iris"
                        viewModel.currentDevice = iris
                    }
                }
                deviceMaster?.devices?.devicesData?.biometric?.forEach { biometric ->
                    if (deviceMaster.currentDevice.equals(biometric.deviceCode, true)) {
                        viewModel.currentScannerTypesCode = "Biometric"
                        viewModel.currentDevice = biometric
                    }
                }
                // Location is requested only after the page is parsed, because callForPermission()
                // and location() read isLocationRequired from aadhaarPayTransactionPage.
                getLocation()
                // The dialog receives the device master, the agent and merchant values, the fixed
                // service tag "AADHAARPAY", and the common validation block from the parsed page.
                if (viewModel.aadhaarPayTransactionPage?.masterTabData?.transaction?.commonValidation?.twoFARequired!!){
                val deviceMaster =
                    viewModel.aadhaarPayTransactionPage?.masterTabData?.transaction?.deviceMaster!!
                open2FADialog(deviceMaster,viewModel.agentId,"AADHAARPAY",viewModel.merchantCode,viewModel.merchantCode,viewModel.merchantKey,viewModel.strContentSecretKey,
                    viewModel.headerKey,
                    viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation!!)
                }
            }



            viewModel.errorMessageObserver.observe(this) {
                // The error payload must be a JSON object with an "error" string, and the activity
                // finishes right after the toast.
                Toast.makeText(this, JSONObject(it!!).getString("error"), Toast.LENGTH_SHORT).show()
                finish()

            }

            // This call comes after all observers are attached, and its results reach the screen
            // only through those LiveData fields.
            viewModel.callAadhaarPayTransactionPageApi(this)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
        }
    }


  private  fun getLocation() {
        // The dialog path runs only when both fine and coarse location are denied; if either one
        // is granted, location() runs directly.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            callForPermission()
        } else {
            location()
        }
    }

   private fun callForPermission() {
        val permissionDialog = Dialog(this, R.style.CustomDialog)
        permissionDialog.setContentView(R.layout.permision_alert)
        val tvTitle: TextView = permissionDialog.findViewById(R.id.tvTitle)!!
        val tvDes: TextView = permissionDialog.findViewById(R.id.tvDes)!!
        val tvOk: TextView = permissionDialog.findViewById(R.id.tvOk)!!
        val tvCancel: TextView = permissionDialog.findViewById(R.id.tvCancel)!!
        tvTitle.text = getString(R.string.permission_necessary)
        tvDes.text = getString(R.string.location_permission_is_necessary)
        tvOk.setOnClickListener {
            permissionDialog.dismiss()
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), WebConstants.MY_PERMISSIONS_REQUEST_LOCATION
            )
        }
        // Cancel is made visible unless isLocationRequired is exactly true, so a false or missing
        // flag lets the user dismiss the dialog.
        if (viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation?.isLocationRequired != true) {
            tvCancel.visibility = View.VISIBLE
        }
        tvCancel.setOnClickListener { permissionDialog.dismiss() }
        permissionDialog.show()
    }

    /**
     * Whatever result the settings screen returns, location() runs again and rechecks the
     * providers, so the GPS prompt comes back while both providers are still off.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            location()
        }

    private fun location() {
        if (!locationWorker.isGpsEnabled && !locationWorker.isNetworkEnabled) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            // The same rule as the Cancel button: the prompt can be dismissed unless
            // isLocationRequired is true.
            alertDialog.setCancelable(viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation?.isLocationRequired != true)
                .setTitle(getString(R.string.gps_is_not_enabled))
                .setMessage(getString(R.string.enable_gps_from_the_phone_settings))
                .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int ->
                    resultLauncher.launch(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    )
                }
                .show()
        } else {
            // One enabled provider, either GPS or network, is enough to ask the worker for a fix.
            locationWorker.getLocation(this)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches the request code used in callForPermission().
        if (requestCode == WebConstants.MY_PERMISSIONS_REQUEST_LOCATION) {
            try {
                // An empty result, which Android delivers when the request is interrupted, leads
                // to no action at all.
                if (grantResults.isNotEmpty()) {
                    // Fine or coarse location is enough, as in getLocation(): a coarse-only grant
                    // goes on too.
                    if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
                        location()
                    } else {
                        // The first callback opens this app's details page in system settings,
                        // using a "package" URI built from packageName; the second callback closes
                        // the activity.
                        Utility.showPermissionDeniedDialogue(
                            this,
                            "AadhaarPay collects Location permission",
                            {
                                // Open app settings
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                val uri: Uri = Uri.fromParts(
                                    "package", packageName, null
                                )
                                intent.data = uri
                                startActivity(intent)

                            },
                            {
                                finish()
                            })
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}

package misavia.com.api_associates_lib.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.internal.LinkedTreeMap
import java.io.File
import java.io.StringWriter
import java.util.Calendar
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.json.JSONException
import org.w3c.dom.Attr
import org.w3c.dom.Element
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.ReportFilterViewBinding
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceDetails
import misavia.com.api_associates_lib.utils.network.DeviceMaster
import misavia.com.api_associates_lib.utils.network.DevicesData
import misavia.com.api_associates_lib.utils.network.WebConstants
import misavia.com.api_associates_lib.utils.twofa.ui.TwoFAFragment

/**
 * Subclasses inherit three listener roles. The scanner and device adapters built here call back
 * onScannerSelected and onDeviceSelected with `this`, and DatePicker receives `this` to call
 * updateStartDate, updateEndDate and updateCounter. A concrete screen gets all of these flows by
 * extending this class.
 */
abstract class BaseActivity : AppCompatActivity(), ScannerTypesAdapter.ScannerListener,
    DeviceAdapter.DeviceListener, Utility.NewSelectedDate {

    /**
     * Built in onCreate. Because it is lateinit, any use before super.onCreate has run in a
     * subclass throws UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: Dialog
    /**
     * This field and the next four are filled only by callCapture. The result launchers read them,
     * so a result that arrives before any callCapture in this activity instance fails on first
     * access.
     */
    lateinit private var context: Context
    lateinit private var listener: Listener
    lateinit private var deviceDetails: DeviceDetails
    lateinit private var biometricFormat: String
    lateinit private var pidBlockNodes: LinkedTreeMap<String, Any>

    //Device
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * These fields belong to the newest device sheet. deviceDialog overwrites them on every call,
     * so adapters and callbacks always work against the last sheet opened.
     */
    lateinit private var rvScannerType: RecyclerView
    lateinit private var rvDevice: RecyclerView
    lateinit private var selectedScannerTypeCode: String
    lateinit private var selectedDevice: DeviceDetails
    lateinit private var deviceMaster: DeviceMaster

    //FromDate
    private var fromYear: Int?=null
    /**
     * Together with fromYear and fromDay, this holds the date that both report pickers open at.
     * The month is zero-based, like Calendar.MONTH. The fields stay null until reportFilterDialog
     * fills them, and the picker buttons read them with !!.
     */
    private var fromMonth: Int?=null
    private var fromDay: Int?=null
    /**
     * This is an elapsedRealtime timestamp shared by the search, start-date and end-date buttons
     * of the report sheet. Each tap is accepted only when at least 1000 ms have passed since it
     * was last set. The initial 0 lets the first tap through unless the device booted less than a
     * second earlier.
     */
    private var mLastClickTime: Long = 0

    //Report Filter
    lateinit private var reportListener: BaseFragment.ReportFilterListener
    /**
     * This binding is replaced on each reportFilterDialog call. updateStartDate and updateEndDate
     * write into whichever sheet was inflated last.
     */
    lateinit private var binding: ReportFilterViewBinding

    //Contact
    private lateinit var contactNumberListener: ContactNumberListener
    private lateinit var etMobile: TextInputEditText
    /**
     * Set by callCapture. When true, capture failures go to listener.onBiometricCaptureFailed,
     * often after a toast. When false, they are shown in a message dialog and the listener hears
     * nothing. The launcher callbacks unwrap it with !!.
     */
    private var isThrowError:Boolean?=null
    /**
     * The callCapture default of -2 means no index was given. The success path then uses the
     * three-argument listener overload. Any other value is passed back through the overloads that
     * take an index.
     */
    private var providerIndex:Int?=null
    //2FA
    lateinit var twoFAInterface: TwoFAInterface

    /**
     * The action bar is hidden for every subclass, and the progress dialog is ready before the
     * subclass's own onCreate code continues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        progressDialog = Utility.progressDialog(this)
    }

    /**
     * The same input field passed to openContactList is handed back, so a screen with several
     * mobile fields knows which one to fill.
     */
    interface ContactNumberListener {
        fun onContactNumberCaptureSuccess(mobileNo: String, etMobile: TextInputEditText)
    }

    //hide keyboard
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On every touch, including one that lands on an input field, the keyboard is hidden while
        // a view has focus. Focus itself is not cleared. Passing the event on afterwards keeps
        // normal touch handling for the target view.
        if (currentFocus != null) {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }


    //region Device Dialog
    fun deviceDialog(
        currentScannerTypeCode: String,
        currentDevice: DeviceDetails,
        deviceMaster: DeviceMaster,
        listener: DeviceListener
    ) {

        // These are working copies. Scanner and device taps change them through the listener
        // overrides, and only the Save button reports them to the caller. Closing with the X
        // dismisses the sheet without calling the listener.
        this.selectedScannerTypeCode = currentScannerTypeCode
        this.selectedDevice = currentDevice
        this.deviceMaster = deviceMaster

        // A new sheet is built on each call. rvScannerType and rvDevice are re-pointed at its
        // lists before the adapters are attached.
        val deviceBottomSheetDialog = BottomSheetDialog(this)
        deviceBottomSheetDialog.setContentView(R.layout.device_dialog_view)
        // The !! calls require device_dialog_view to contain every one of these ids. A missing id
        // throws before the sheet is shown.
        val btnSave = deviceBottomSheetDialog.findViewById<TextView>(R.id.btnSave)!!
        rvScannerType = deviceBottomSheetDialog.findViewById(R.id.rvScannerType)!!
        rvDevice = deviceBottomSheetDialog.findViewById(R.id.rvDevice)!!
        val imgClose = deviceBottomSheetDialog.findViewById<ImageView>(R.id.imgClose)!!
        imgClose.setOnClickListener {
            deviceBottomSheetDialog.dismiss()
        }

        // The order matters: the device list is chosen from selectedScannerTypeCode, which the
        // scanner adapter displays as the current selection.
        setScannerAdapter()
        setDeviceAdapter()


        // The listener receives whatever the latest taps left in the fields. With no taps, that is
        // the pair passed into deviceDialog.
        btnSave.setOnClickListener {
            listener.onDeviceSelect(selectedScannerTypeCode, selectedDevice)
            deviceBottomSheetDialog.dismiss()
        }
        deviceBottomSheetDialog.show()
    }

    /**
     * A fresh adapter is created on each call with the current code, so the highlighted scanner
     * follows the selection. onScannerSelected calls this again after every tap.
     */
    private fun setScannerAdapter() {
        val layoutManager = LinearLayoutManager(this)
        val adapter = ScannerTypesAdapter(
            selectedScannerTypeCode, this,
            deviceMaster.scannerTypes
        )
        rvScannerType.layoutManager = layoutManager
        rvScannerType.adapter = adapter
    }

    /**
     * If deviceMaster.devices or its devicesData is null, the !! throws. The empty catch then
     * leaves rvDevice with whatever adapter it had before, which is none on a new sheet.
     */
    private fun setDeviceAdapter() {
        try {
            val layoutManager = LinearLayoutManager(this)
            val devicesData = deviceMaster.devices?.devicesData!!
            val deviceData = getDeviceData(devicesData, selectedScannerTypeCode)
            val adapter = DeviceAdapter(this, selectedDevice, deviceData)
            rvDevice.layoutManager = layoutManager
            rvDevice.adapter = adapter
        } catch (e: Exception) {
        }
    }

    /**
     * The match ignores case, and only "Biometric" selects the fingerprint list. For example,
     * "BIOMETRIC" gives devicesData.biometric, while "Iris", an empty string or any other code
     * gives devicesData.iris.
     */
    private fun getDeviceData(devicesData: DevicesData, currentScannerTypeCode: String)
            : ArrayList<DeviceDetails> {
        return if (currentScannerTypeCode.equals("Biometric", true))
            devicesData.biometric else devicesData.iris
    }

    /**
     * Both lists are rebuilt so the device list switches to the category of the new scanner type.
     * selectedDevice keeps its previous value, even if it came from the other category.
     */
    override fun onScannerSelected(scannerCode: String) {
        selectedScannerTypeCode = scannerCode
        setScannerAdapter()
        setDeviceAdapter()
    }

    /**
     * This only records the tap. Nothing leaves the sheet until Save is pressed.
     */
    override fun onDeviceSelected(selectedDevice: DeviceDetails) {
        this.selectedDevice = selectedDevice
    }

    interface DeviceListener {
        fun onDeviceSelect(scannerType: String, deviceDetails: DeviceDetails)
    }

    //endregion

    //region Share Receipt
    interface ShareReceiptListener {
        fun onClickShare(isWhatsappValue: Boolean)
    }
    /**
     * Neither row dismisses the sheet. Each tap calls the listener again, with false for the
     * message row and true for the WhatsApp row, and only the X closes the sheet.
     */
    fun shareReceiptDialog(listener: ShareReceiptListener) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.share_receipt_view)

        val llMsg = dialog.findViewById<LinearLayout>(R.id.llMsg)!!
        val llWhatsapp = dialog.findViewById<LinearLayout>(R.id.llWhatsapp)!!
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)!!

        imgClose.setOnClickListener {
            dialog.dismiss()
        }

        llMsg.setOnClickListener {
            listener.onClickShare(false)
        }

        llWhatsapp.setOnClickListener {
            listener.onClickShare(true)
        }

        dialog.show()
    }

    //endregion

    //region Share Receipt on WhatsApp

    private var isShare = false
    /**
     * Kept for onComplete, which builds the recipient address from it when the download finishes.
     */
    private var customerMobileNo = ""
    /**
     * Kept so that onRequestPermissionsResult can restart the download after a grant and
     * onComplete can rebuild the saved file name.
     */
    private var url = ""
    /**
     * Makes sure onComplete is registered at most once per activity, however many downloads are
     * started, and tells onDestroy whether there is anything to unregister.
     */
    private var downloadReceiverRegistered = false
    /**
     * Arguments are stored before any branch runs, because the permission path finishes later in
     * onRequestPermissionsResult, which downloads from the stored url. On Android 10 (Q) and later
     * the write permission is not checked at all.
     */
    fun callDownload(url: String, isShare: Boolean, customerMobileNo: String) {
        this.isShare = isShare
        this.customerMobileNo = customerMobileNo
        this.url = url
        Log.e("url", url)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download(url)
        } else {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // When the permission is missing, the request is made and the method returns. The
                // download starts only if onRequestPermissionsResult sees a grant.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WebConstants.MY_PERMISSIONS_WRITE_STORAGE
                );
            }
            else {
                download(url)
            }
        }
    }

    private fun download(url: String) {
        try {
            val uri = Uri.parse(url)
            val downloadManager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val request = DownloadManager.Request(uri)
            // Either Wi-Fi or mobile data may carry the download.
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            // The system notification appears during the download and stays after it completes.
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, url.substring(url.lastIndexOf("/"))
            )
            request.setMimeType("*/*")
            // The id returned by enqueue is not kept. If the download service lookup gives null,
            // nothing is enqueued, but the receiver below is still registered.
            downloadManager?.enqueue(request)
            // onComplete does not check the download id, so it reacts to any completed download
            // while registered. It is registered once, and released when the activity is destroyed.
            if (!downloadReceiverRegistered) registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            // This is set after the first successful registration and never cleared, so later
            // downloads reuse the same receiver.
            downloadReceiverRegistered = true
        } catch (e: Exception) {
            // The toast text is the exception message.
            runOnUiThread {
                Toast.makeText(
                    applicationContext,
                    e.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Every field it uses (isShare, url, customerMobileNo) is read when the broadcast arrives, not
     * when the download was started. A second callDownload before the first download completes
     * changes which file and number are used.
     */
    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            if (isShare) {
                try {
                    // This rebuilds the path that download asked DownloadManager to use: the
                    // public Downloads directory plus the url's last segment. For example,
                    // File(downloads, "/abc.pdf") resolves to downloads/abc.pdf.
                    val path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                    )
                    val fileName = url.substring(url.lastIndexOf("/"))
                    val file = File(path, fileName)
                    // FileProvider throws IllegalArgumentException when the file is outside the
                    // paths configured for this authority. The catch then shows the error text in
                    // a dialog.
                    val fileUri = FileProvider.getUriForFile(
                        applicationContext,
                        "misavia.com.aepslib.lib_provider", file
                    )
                    val sharingIntent = Intent()
                    sharingIntent.action = Intent.ACTION_SEND
                    sharingIntent.type = "application/pdf"
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
                    sharingIntent.putExtra(
                        "jid",
                        PhoneNumberUtils.stripSeparators("91$customerMobileNo") + "@s.whatsapp.net"
                    )
                    // Pinning the package sends the intent only to that app. If it is not
                    // installed, startActivity throws, and the catch shows the error dialog.
                    sharingIntent.setPackage("com.whatsapp")
                    startActivity(sharingIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utility.showMessageDialogue(ctxt, e.toString(), "Error")
                }
            } else
                Toast.makeText(
                    this@BaseActivity, "Download completed", Toast.LENGTH_LONG
                ).show()
        }
    }

    /**
     * The receiver is removed before super.onDestroy, and only when download registered it, so
     * unregisterReceiver never sees a receiver that was not registered here.
     */
    override fun onDestroy() {
        if (downloadReceiverRegistered) unregisterReceiver(onComplete)
        super.onDestroy()
    }

    /**
     * Only the storage request code is handled. Other codes fall through to the super call alone.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WebConstants.MY_PERMISSIONS_WRITE_STORAGE) {
            try {
                // Only the first entry of each array is checked, because callDownload asks for one
                // permission. An empty result, such as an interrupted request, fails the
                // isNotEmpty check and goes to the denied dialog.
                if (permissions.isNotEmpty()
                    && permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                )
                    download(url)
                else Utility.showPermissionDeniedDialogue(this,
                    "AadhaarPay collects download permission",
                    {
                        // The positive action of the denied dialog opens this app's system
                        // settings page so the user can grant storage by hand. The negative action
                        // is an empty lambda and does nothing.
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        )
                        // The "package:" uri built from this app's package name tells the settings
                        // screen which app to show.
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivity(intent)
                    }, {}
                )
                }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    //endregion

    //region Capture Bio

    private var wadh = ""
    /**
     * Every method has an empty default body, so an implementer overrides only the ones it needs.
     * The index overloads are used when callCapture received an index other than -2.
     */
    interface Listener {
        fun onBiometricCaptureSuccess(pidData: String, morphoSerNo: String, context: Context, index:Int){}
        fun onBiometricCaptureSuccess(pidData: String, morphoSerNo: String, context: Context){}
        fun onBiometricCaptureFailed(errorMessage: String, context: Context, index:Int){}

    }
    /**
     * callCapture stores every argument in fields for the result launchers, then picks a capture
     * service by deviceCode. The code is trimmed and matched case-insensitively against whole
     * strings, and the first match wins, so "mantra" and "Mantra L1" are separate branches. A null
     * or unknown deviceCode matches no branch, and nothing is launched or reported.
     */
    fun callCapture(
        scannerTypeCode: String, deviceDetails: DeviceDetails,
        listener: Listener, context: Context, biometricFormat: String,
        wadh: String,
        pidBlockNodes: LinkedTreeMap<String, Any>, index:Int = -2,isThrowError:Boolean = false
    ) {
        this.isThrowError = isThrowError
        this.providerIndex = index
        this.deviceDetails = deviceDetails
        this.listener = listener
        this.context = context
        this.biometricFormat = biometricFormat
        this.wadh = wadh
        this.pidBlockNodes = pidBlockNodes

        try {

            // runOnUiThread runs the block immediately when called on the main thread and posts it
            // otherwise. Only in the first case can the surrounding try catch what the block
            // throws.
            runOnUiThread {
                if (scannerTypeCode.equals("Biometric", true)) {
                    when {

                        // This device type takes two steps. It first launches the INFO action to
                        // read device details, and deviceInfoActivityResultLauncher starts the
                        // capture only after it finds a serial number in the reply.
                        deviceDetails.deviceCode?.trim().equals("morpho", true) ->
                            if (searchPackageName("morpho", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                // searchPackageName has already shown its install prompt when it
                                // returns false. In that case the failure callback uses
                                // deviceDetails.errorMessage, and the !! requires it to be set.
                                val intentPidInfo =
                                    Intent("in.gov.uidai.rdservice.fp.INFO")
                                intentPidInfo.`package` = "com.scl.rdservice"
                                deviceInfoActivityResultLauncher.launch(intentPidInfo)

                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("startek", true) ->
                            if (searchPackageName("startek", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent =
                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "com.acpl.registersdk"
                                // The base createPidOptXML returns an empty string on failure, not
                                // null. A subclass override that returns null makes this !! throw.
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError)  {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context, index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("mantra", true) ->
                            if (searchPackageName("mantra", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent = Intent()
                                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                intent.setPackage("com.mantra.rdservice")
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                            else
                                if (isThrowError) { listener.onBiometricCaptureFailed(
                                    deviceDetails.errorMessage!!,
                                    context, index
                                )}

                        deviceDetails.deviceCode?.trim()
                            .equals("secugen", true) ->
                            if (searchPackageName("secugen", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent = Intent()
                                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                intent.setPackage("com.secugen.rdservice")
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("precision", true) ->
                            if (searchPackageName("precision", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent = Intent()
                                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                intent.setPackage("com.precision.pb510.rdservice")
                                // This branch and the identi5 branch use createPrecisionPidOptXML.
                                // It has no wadh parameter, so the wadh passed to callCapture is
                                // not used here; only a "wadh" key in pidBlockNodes reaches the
                                // XML.
                                val pidOptXML = createPrecisionPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes
                                )
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("identi5", true) ->
                            if (searchPackageName("identi5", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent = Intent()
                                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                intent.setPackage("com.evolute.rdservice")
                                val pidOptXML = createPrecisionPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes
                                )
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        // The whole-string match keeps "Mantra L1" separate from "mantra". Each
                        // branch below follows the same pattern, with its own package and the
                        // shared createPidOptXML.
                        deviceDetails.deviceCode?.trim()
                            .equals("Mantra L1", true) ->
                            if (searchPackageName(
                                    "Mantra L1",
                                    (scannerTypeCode.equals("Biometric", true))
                                )
                            ) {
                                val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "com.mantra.mfs110.rdservice"
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("Morpho L1", true) ->
                            if (searchPackageName("Morpho L1", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent =
                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "com.idemia.l1rdservice"
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("Startek L1", true) ->
                            if (searchPackageName("Startek L1", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent =
                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "com.acpl.registersdk_l1"
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("PB1000 L1", true) ->
                            if (searchPackageName("PB1000 L1", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent =
                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "in.co.precisionit.innaitaadhaar"
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("Tatvik", true) ->
                            if (searchPackageName("Tatvik", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent =
                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "com.tatvik.bio.tmf20"
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                        deviceDetails.deviceCode?.trim()
                            .equals("Identi5 L1", true) ->
                            if (searchPackageName("Identi5 L1", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent =
                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                intent.`package` = "com.evolute.A600.rdservice"
                                val pidOptXML = createPidOptXML(
                                    biometricFormat = biometricFormat,
                                    pidBlockNodes = pidBlockNodes,
                                    wadh = wadh
                                )!!
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                        else
                                if (isThrowError) {listener.onBiometricCaptureFailed(
                                deviceDetails.errorMessage!!,
                                context,index
                            )}
                    }
                } else {
                    // For iris only "mantra" is recognised. The fType entry of pidBlockNodes, or
                    // "0" when absent, is the only map value carried into the fixed iris options.
                    when {
                        deviceDetails.deviceCode?.trim()
                            .equals("mantra", true) ->
                            if (searchPackageName("mantra", (scannerTypeCode.equals("Biometric",
                                    true)))) {
                                val intent = Intent()
                                intent.action = "in.gov.uidai.rdservice.iris.CAPTURE"
                                intent.setPackage("com.mantra.mis100v2.rdservice")
                                val pidOptXML =
                                    createIrisPidOptXML(
                                        biometricFormat = biometricFormat,
                                        wadh = wadh,
                                        fTypeStr = if (pidBlockNodes.containsKey("fType"))
                                            pidBlockNodes["fType"].toString() else "0"
                                    )
                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                bioMetricInfoActivityResultLauncher.launch(intent)
                            }
                    }
                }

            }
        } catch (e: Exception) {
            // When isThrowError is false, the exception is only logged and the caller is not told.
            Log.e("exception","e");
            if (isThrowError) {listener.onBiometricCaptureFailed(
                "Error",
                context, index
            )}
        }

    }

    /**
     * searchPackageName maps a device name to the package of its capture service and an install
     * message, then checks whether that package is present. With isBiometricSelected false, only
     * "mantra" maps, to its iris service. Any other name leaves the package name empty and the
     * message blank.
     */
    private fun searchPackageName(deviceName: String, isBiometricSelected: Boolean): Boolean {
        var packageName = ""
        // This default is used by the fingerprint "mantra" branch and by the iris branch, since
        // neither overwrites it.
        var deviceMessage = "Please install `Mantra RDService` App."
        if (isBiometricSelected) {
            if (deviceName.equals("morpho", true)) {
                packageName = "com.scl.rdservice"
                deviceMessage = "Please install `Morpho SCL RDService` App."
            } else if (deviceName.equals("startek", true)) {
                packageName = "com.acpl.registersdk"
                deviceMessage = "Please install `ACPL FM220 Registered Device` Service."

            } else if (deviceName.equals("mantra", true)) {
                packageName = "com.mantra.rdservice"

            } else if (deviceName.equals("secugen", true)) {
                packageName = "com.secugen.rdservice"
                deviceMessage = "Please install `SecuGen RD Service` App."

            } else if (deviceName.equals("precision", true)) {
                packageName = "com.precision.pb510.rdservice"
                deviceMessage = "Please install `PB510 RDService` App."

            } else if (deviceName.equals("identi5", true)) {
                packageName = "com.evolute.rdservice"
                deviceMessage = "Please install `Evolute RD Service` App."
            } else if (deviceName.equals("Mantra L1", true)) {
                packageName = "com.mantra.mfs110.rdservice"
                deviceMessage = "Please install Mantra L1 RD Service App."
            } else if (deviceName.equals("Morpho L1", true)) {
                packageName = "com.idemia.l1rdservice"
                deviceMessage = "Please install Morpho L1 RD Service App."
            } else if (deviceName.equals("Startek L1", true)) {
                packageName = "com.acpl.registersdk_l1"
                deviceMessage = "Please install Startek L1 RD Service App."
            } else if (deviceName.equals("PB1000 L1", true)) {
                packageName = "in.co.precisionit.innaitaadhaar"
                deviceMessage = "Please install PB1000 L1 RD Service App."
            } else if (deviceName.equals("Tatvik", true)) {
                packageName = "com.tatvik.bio.tmf20"
                deviceMessage = "Please install `Tatvik RD Service` App."
            } else if (deviceName.equals("Identi5 L1", true)) {
                packageName = "com.evolute.A600.rdservice"
                deviceMessage = "Please install `Evolute L1 RD Service` App."
            } else {
                deviceMessage = ""
            }
        } else if (deviceName.equals("mantra", true)) {
            packageName = "com.mantra.mis100v2.rdservice"
        } else {
            deviceMessage = ""
        }

        // A missing package gets a non-cancelable prompt. Its OK button opens the store page
        // through a market: uri for that package, so a store app must be able to handle it. The
        // prompt does not block; this method returns false at once.
        val isPackageExist = isPackageExisted(packageName)
        if (!isPackageExist) {
            AlertDialog.Builder(this).setCancelable(false).setTitle("Message")
                .setMessage(deviceMessage)
                .setPositiveButton("OK"
                ) { dialog, _ ->
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse("market://details?id=$packageName")
                    startActivity(i)
                    dialog.cancel()
                }.show()
        }
        return isPackageExist
    }

    /**
     * A RESULT_OK reply is converted from XML to JSON, and PidData.Resp.errCode decides the
     * outcome. getString returns the value as text, so a numeric 0 also matches "0". A match
     * reports PID_DATA as received together with morphoDeviceSerNo. Failures either go to the
     * listener or to a dialog, depending on isThrowError.
     */
    private val bioMetricInfoActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            val data = result.data
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val strPidData = data?.getStringExtra("PID_DATA")
                    if (strPidData != null) {
                        try {
                            val xmlToJson = misavia.com.api_associates_lib.utils.java_json.XML.toJSONObject(
                                strPidData
                            )
                            // Rebuilding from text turns the converter's output into Android's
                            // org.json types, which the following getJSONObject and getString
                            // calls work on.
                            val jsonObjectPidData = org.json.JSONObject(xmlToJson.getJSONObject("PidData").toString())
                            val errorObject = jsonObjectPidData.getJSONObject("Resp")
                            if (errorObject.getString("errCode") == "0") {
                                // morphoDeviceSerNo is filled only by the device-info step and
                                // never reset. Devices that skip that step send an empty string,
                                // or the serial left by an earlier capture in this activity.
                                if(providerIndex!=-2){
                                    listener.onBiometricCaptureSuccess(strPidData,
                                        morphoDeviceSerNo, context,providerIndex!!)
                                }
                                else listener.onBiometricCaptureSuccess(strPidData,
                                    morphoDeviceSerNo, context)
                            } else if (errorObject.has("errInfo")) {
                                // The reconnect hint is appended to the service's own error text
                                // before it is shown or passed to the listener.
                                var errMsg =
                                    errorObject.getString("errInfo") + "\nPlease reconnect your bio-metric device & try again."
                                if (!TextUtils.isEmpty(errMsg)) {
                                    if(isThrowError!!) {
                                        Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show()
                                        listener.onBiometricCaptureFailed(errMsg,context,providerIndex!!)
                                    }else
                                        Utility.showMessageDialogue(this,errMsg,"Message")
                                }
                            }

                        } catch (e: JSONException){
                            e.printStackTrace()
                            if(isThrowError!!) {
                                Toast.makeText(this, e.message, Toast.LENGTH_LONG).show()
                                listener.onBiometricCaptureFailed(e.message!!,context,providerIndex!!)
                            }
                        }
                    } else {
                        // The service reported success but sent no PID_DATA extra.
                        if(isThrowError!!) {
                            Toast.makeText(this, "NULL STRING RETURNED", Toast.LENGTH_LONG)
                                .show()
                            listener.onBiometricCaptureFailed("NULL STRING RETURNED",context,providerIndex!!)
                        }else
                            Utility.showMessageDialogue(this,"NULL STRING RETURNED","PID DATA XML")
                    }
                }
                // Reached when the service activity finishes cancelled, for example when the user
                // backs out of the scan.
                Activity.RESULT_CANCELED -> {
                    if(isThrowError!!) {
                        Toast.makeText(this, "Scan Failed/Aborted!", Toast.LENGTH_LONG)
                            .show()
                        listener.onBiometricCaptureFailed("Scan Failed/Aborted!",context,providerIndex!!)
                    }else
                        Utility.showMessageDialogue(this,"Scan Failed/Aborted!","CAPTURE RESULT")
                }
                else -> {
                    // Any other result code is treated as a device connection problem.
                    if(isThrowError!!) {
                        Toast.makeText(this, "Please Connect Device", Toast.LENGTH_LONG)
                            .show()
                        listener.onBiometricCaptureFailed("Please Connect Device",context,providerIndex!!)
                    }else
                        Utility.showMessageDialogue(this,"Please Connect Device","RESULT")
                }
            }
        }
    /**
     * Filled by deviceInfoActivityResultLauncher and read later by the capture launcher's success
     * path. Both read it at callback time, so declaring it after the first launcher does not
     * matter.
     */
    private var morphoDeviceSerNo = ""
    /**
     * deviceInfoActivityResultLauncher is the first step of the morpho flow. A non-empty DNC extra
     * is reported first, then DNR. Otherwise DEVICE_INFO is parsed, and a capture is launched when
     * the provider id contains MORPHO and a serial_number param exists. With no such param,
     * nothing is launched and no callback runs.
     */
    private val deviceInfoActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            val data = result.data
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val deviceInfo = data?.getStringExtra("DEVICE_INFO")
                    // The !! requires the RESULT_OK reply to carry an intent. Extras that are
                    // absent become an empty string, which TextUtils.isEmpty treats as no error.
                    val deviceNotConnected =
                        if (data!!.hasExtra("DNC")) data.getStringExtra("DNC") else ""
                    val deviceNotRegistered =
                        if (data.hasExtra("DNR")) data.getStringExtra("DNR") else ""
                    if (!TextUtils.isEmpty(deviceNotConnected)) {
                        if (isThrowError!!) {
                            listener.onBiometricCaptureFailed(deviceNotConnected!!,context,providerIndex!!)
                        } else
                            Utility.showMessageDialogue(this, deviceNotConnected, "Message")
                    } else if (!TextUtils.isEmpty(deviceNotRegistered)) {
                        if (isThrowError!!) {
                            listener.onBiometricCaptureFailed(deviceNotRegistered!!,context,providerIndex!!)
                        } else
                            Utility.showMessageDialogue(this, deviceNotRegistered, "Message")
                    } else {
                        try {
                            val xmlToJson =
                                misavia.com.api_associates_lib.utils.java_json.XML.toJSONObject(deviceInfo)
                            val jsonObjectDeviceInfo = org.json.JSONObject(xmlToJson.toString())
                            // The device info sits one level deeper under a second DeviceInfo key,
                            // so both levels are read.
                            val deviceInfoObj = jsonObjectDeviceInfo.getJSONObject("DeviceInfo")
                                .getJSONObject("DeviceInfo")
                            // Upper-casing makes the MORPHO check ignore the case of the provider
                            // id.
                            val dpId = deviceInfoObj.getString("dpId").uppercase(Locale.getDefault())

                            if (dpId.contains("MORPHO")) {
                                if (deviceInfoObj.has("additional_info")) {
                                    val additional_info = deviceInfoObj.getJSONObject("additional_info")
                                    // An XML-to-JSON conversion yields a single object for one
                                    // Param element and an array for several, so both shapes are
                                    // handled.
                                    if (additional_info.get("Param") is org.json.JSONObject) {
                                        val param = additional_info.getJSONObject("Param")
                                        if (param.getString("name").equals("serial_number", true)) {
                                            morphoDeviceSerNo = param.getString("value")
                                            val intent =
                                                Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                            intent.`package` = "com.scl.rdservice"
                                            val pidOptXML = createPidOptXML(
                                                biometricFormat = biometricFormat,
                                                pidBlockNodes = pidBlockNodes,
                                                wadh = wadh
                                            )!!
                                            intent.putExtra("PID_OPTIONS", pidOptXML)
                                            bioMetricInfoActivityResultLauncher.launch(intent)
                                        }
                                    } else {
                                        // Every entry named serial_number starts its own capture
                                        // launch with that entry's value.
                                        val paramArray = additional_info.getJSONArray("Param")
                                        for (i in 0 until paramArray.length()) {
                                            val param = paramArray.getJSONObject(i)

                                            if (param.getString("name")
                                                    .equals("serial_number", true)
                                            ) {
                                                morphoDeviceSerNo = param.getString("value")
                                                val intent =
                                                    Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                                                intent.`package` = "com.scl.rdservice"
                                                val pidOptXML = createPidOptXML(
                                                    biometricFormat = biometricFormat,
                                                    pidBlockNodes = pidBlockNodes,
                                                    wadh = wadh
                                                )!!
                                                intent.putExtra("PID_OPTIONS", pidOptXML)
                                                bioMetricInfoActivityResultLauncher.launch(intent)
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Parsing failures end the flow here. With isThrowError true, the
                            // listener gets the exception message.
                            e.printStackTrace()

                            if (isThrowError!!) {
                                listener.onBiometricCaptureFailed(e.message.toString(),context,providerIndex!!)
                            } else {
                                Utility.showMessageDialogue(
                                    this, "Some error occurred. ",
                                    "Message"
                                )
                            }
                        }
                    }
                }
                Activity.RESULT_CANCELED -> {
                    if (isThrowError!!) {
                        Toast.makeText(this, "Scan Failed/Aborted!", Toast.LENGTH_LONG).show()
                        listener.onBiometricCaptureFailed("Scan Failed/Aborted!",context,providerIndex!!)
                    } else Utility.showMessageDialogue(
                        this,
                        "Scan Failed/Aborted!",
                        "CAPTURE RESULT"
                    )
                }
                else -> {
                    if (isThrowError!!) {
                        Toast.makeText(this, "Please Connect Device", Toast.LENGTH_LONG).show()
                        listener.onBiometricCaptureFailed("Please Connect Device",context,providerIndex!!)
                    } else Utility.showMessageDialogue(this, "Please Connect Device", "RESULT")
                }
            }
        }

    /**
     * isPackageExisted looks only at apps with a launcher activity and compares each activity's
     * process name to the target. The process name equals the package name unless the app's
     * manifest sets another process. An app without a launcher entry is therefore reported as
     * missing.
     */
    private fun isPackageExisted(targetPackage: String): Boolean {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pkgAppsList: List<ResolveInfo> = packageManager.queryIntentActivities(intent, 0)
        for (info: ResolveInfo in pkgAppsList) {
            if (info.activityInfo.processName == targetPackage)
                return true
        }
        return false
    }

    /**
     * Everything here is fixed except format, fType and wadh: one iris, no fingers or faces, a
     * 10000 ms timeout and env "P". An empty biometricFormat becomes "1". The result is one line:
     * an XML declaration marked standalone, then PidOptions with Opts and a CustOpts Param. Any
     * exception returns an empty string.
     */
    private fun createIrisPidOptXML(
        biometricFormat: String,
        wadh: String,
        fTypeStr: String
    ): String {
        var strPid = ""
        val fCount = 0
        val fType = fTypeStr
        val iCount = 1
        val pCount = 0
        val pTimeout = 10000
        val format = if (biometricFormat.isEmpty()) "1" else biometricFormat
        val posh = "UNKNOWN"
        val env = "P"
        val pidVer = "2.0"
        val pidVerCertificate = "1.0"
        try {
            val documentFactory = DocumentBuilderFactory
                .newInstance()
            documentFactory.isNamespaceAware = true
            val documentBuilder = documentFactory.newDocumentBuilder()
            val document = documentBuilder.newDocument()
            document.xmlStandalone = true
            val rootElement = document.createElement("PidOptions")
            document.appendChild(rootElement)
            val versionAttribute = document.createAttribute("ver")
            versionAttribute.value = pidVerCertificate
            rootElement.setAttributeNode(versionAttribute)
            val optsElement = document.createElement("Opts")
            rootElement.appendChild(optsElement)
            val fCountAttribute = document.createAttribute("fCount")
            fCountAttribute.value = fCount.toString()
            optsElement.setAttributeNode(fCountAttribute)
            val fTypeAttribute = document.createAttribute("fType")
            fTypeAttribute.value = fType
            optsElement.setAttributeNode(fTypeAttribute)
            val iCountAttribute = document.createAttribute("iCount")
            iCountAttribute.value = iCount.toString()
            optsElement.setAttributeNode(iCountAttribute)
            val pCountAttribute = document.createAttribute("pCount")
            pCountAttribute.value = pCount.toString()
            optsElement.setAttributeNode(pCountAttribute)
            val formatAttribute = document.createAttribute("format")
            formatAttribute.value = format
            optsElement.setAttributeNode(formatAttribute)
            val pidVerAttribute = document.createAttribute("pidVer")
            pidVerAttribute.value = pidVer
            optsElement.setAttributeNode(pidVerAttribute)
            val timeoutAttribute = document.createAttribute("timeout")
            timeoutAttribute.value = pTimeout.toString()
            optsElement.setAttributeNode(timeoutAttribute)
            val poshAttribute = document.createAttribute("posh")
            poshAttribute.value = posh
            optsElement.setAttributeNode(poshAttribute)
            val envAttribute = document.createAttribute("env")
            envAttribute.value = env
            optsElement.setAttributeNode(envAttribute)
            val wadhAttribute = document.createAttribute("wadh")
            wadhAttribute.value = if (wadh.isEmpty()) "" else wadh
            optsElement.setAttributeNode(wadhAttribute)
            //custom opt
            val custElement = document.createElement("CustOpts")
            rootElement.appendChild(custElement)
            val paramElement = document.createElement("Param")
            custElement.appendChild(paramElement)
            val paramNameAttribute = document.createAttribute("name")
            paramNameAttribute.value = "mantrakey"
            paramElement.setAttributeNode(paramNameAttribute)
            val paramValueAttribute = document.createAttribute("value")
            paramValueAttribute.value =""

            paramElement.setAttributeNode(paramValueAttribute)
            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            // This writes standalone="yes" into the XML declaration, matching the xmlStandalone
            // flag set on the document.
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes")
            val domSource = DOMSource(document)
            val stringWriter = StringWriter()
            val streamResult = StreamResult(stringWriter)
            transformer.transform(domSource, streamResult)
            strPid = stringWriter.buffer.toString()
            // Line breaks are removed so the options travel as a single-line string extra. The
            // next two replacements turn escaped angle brackets back into raw ones.
            strPid = strPid.replace("[\n\r]".toRegex(), "")
            strPid = strPid.replace("&lt;".toRegex(), "<")
            strPid = strPid.replace("&gt;".toRegex(), ">")
            Log.e("Pid Options", strPid)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return strPid
    }

    /**
     * Called back after a successful 2FA. open2FADialog stores the instance in twoFAInterface.
     */
    interface TwoFAInterface{
        fun onSuccess2FA()
    }
    var is2FAAlertDialogVisible=false
    /**
     * open2FADialog keeps the callback in the public twoFAInterface field, where the fragment can
     * reach it through the activity. The default does nothing. Every argument travels in the
     * fragment's bundle under its own parameter name, and putSerializable requires deviceMaster
     * and commonValidation to be Serializable. Tapping outside dismisses the fragment because
     * isCancelable is true.
     */
    fun open2FADialog(
        deviceMaster: DeviceMaster,
        agentId: String, merchantService: String, merchantId: String, merchantCode: String,
        merchantKey: String, strContentSecretKey: String,
        headerKey: String, commonValidation: CommonValidation,fromTransaction:Boolean=true,
        providerId: String = "",
        twoFAInterface: TwoFAInterface = object:TwoFAInterface{
            override fun onSuccess2FA() {
                /*nothing to do here*/
            }

        }
    ){
        this.twoFAInterface = twoFAInterface

        val twoFAFragment = TwoFAFragment()
        val bundle = Bundle()
        bundle.putString("agentId",agentId)
        bundle.putString("merchantService",merchantService)
        bundle.putString("merchantId",merchantId)
        bundle.putString("merchantCode",merchantCode)
        bundle.putString("merchantKey",merchantKey)
        bundle.putString("strContentSecretKey",strContentSecretKey)
        bundle.putString("headerKey",headerKey)
        bundle.putBoolean("fromTransaction",fromTransaction)
        bundle.putSerializable("deviceMaster",deviceMaster)
        bundle.putSerializable("commonValidation",commonValidation)
        bundle.putString("providerId", providerId)

        twoFAFragment.arguments = bundle
        twoFAFragment.isCancelable = true
        twoFAFragment.show(supportFragmentManager, "")
    }
    /**
     * Each Opts attribute comes from the pidBlockNodes entry of the same name when the key exists,
     * otherwise from the default shown. If the map came from Gson with a JSON number, toString
     * turns it into text such as "2.0" for a 2. JSON strings pass through as written. Any
     * exception returns an empty string. Subclasses may override this.
     */
    protected open fun createPidOptXML(
        biometricFormat: String,
        wadh: String,
        pidBlockNodes: LinkedTreeMap<String, Any>
    ): String? {
        var strPid = ""
        try {
            val documentFactory = DocumentBuilderFactory
                .newInstance()

            documentFactory.isNamespaceAware = true
            val documentBuilder = documentFactory.newDocumentBuilder()
            val document = documentBuilder.newDocument()
            document.xmlStandalone = true
            val rootElement = document.createElement("PidOptions")
            document.appendChild(rootElement)
            val versionAttribute = document.createAttribute("ver")
            versionAttribute.value =
                if (pidBlockNodes.containsKey("ver")) pidBlockNodes["ver"].toString() else "1.0"
            rootElement.setAttributeNode(versionAttribute)
            val optsElement = document.createElement("Opts")
            rootElement.appendChild(optsElement)
            val fCountAttribute = document.createAttribute("fCount")
            fCountAttribute.value =
                if (pidBlockNodes.containsKey("fCount")) pidBlockNodes["fCount"].toString() else "1"
            optsElement.setAttributeNode(fCountAttribute)
            val fTypeAttribute = document.createAttribute("fType")
            fTypeAttribute.value =
                if (pidBlockNodes.containsKey("fType")) pidBlockNodes["fType"].toString() else "0"
            optsElement.setAttributeNode(fTypeAttribute)
            val iCountAttribute = document.createAttribute("iCount")
            iCountAttribute.value =
                if (pidBlockNodes.containsKey("iCount")) pidBlockNodes["iCount"].toString() else "0"
            optsElement.setAttributeNode(iCountAttribute)
            val iTypeAttribute = document.createAttribute("iType")
            iTypeAttribute.value =
                if (pidBlockNodes.containsKey("iType")) pidBlockNodes["iType"].toString() else "0"
            optsElement.setAttributeNode(iTypeAttribute)
            val pCountAttribute = document.createAttribute("pCount")
            pCountAttribute.value =
                if (pidBlockNodes.containsKey("pCount")) pidBlockNodes["pCount"].toString() else "0"
            optsElement.setAttributeNode(pCountAttribute)
            val pTypeAttribute = document.createAttribute("pType")
            pTypeAttribute.value =
                if (pidBlockNodes.containsKey("pType")) pidBlockNodes["pType"].toString() else "0"
            optsElement.setAttributeNode(pTypeAttribute)
            val formatAttribute = document.createAttribute("format")
            formatAttribute.value = if (biometricFormat.isEmpty()) "1" else biometricFormat
            optsElement.setAttributeNode(formatAttribute)
            val pidVerAttribute = document.createAttribute("pidVer")
            pidVerAttribute.value =
                if (pidBlockNodes.containsKey("pidVer")) pidBlockNodes["pidVer"].toString() else "2.0"
            optsElement.setAttributeNode(pidVerAttribute)

            val timeoutAttribute = document.createAttribute("timeout")
            timeoutAttribute.value =
                if (pidBlockNodes.containsKey("timeout")) pidBlockNodes["timeout"].toString() else "10000"
            optsElement.setAttributeNode(timeoutAttribute)
            val otpAttribute = document.createAttribute("otp")
            otpAttribute.value =
                if (pidBlockNodes.containsKey("otp")) pidBlockNodes["otp"].toString() else ""
            optsElement.setAttributeNode(otpAttribute)
            val envAttribute = document.createAttribute("env")
            envAttribute.value =
                if (pidBlockNodes.containsKey("env")) pidBlockNodes["env"].toString() else "P"
            optsElement.setAttributeNode(envAttribute)
            val wadhAttribute = document.createAttribute("wadh")
            wadhAttribute.value =
                if (wadh.isEmpty()) if (pidBlockNodes.containsKey("wadh")) pidBlockNodes["wadh"].toString() else "" else wadh
            optsElement.setAttributeNode(wadhAttribute)
            val poshAttribute = document.createAttribute("posh")
            poshAttribute.value =
                if (pidBlockNodes.containsKey("posh")) pidBlockNodes["posh"].toString() else "UNKNOWN"
            optsElement.setAttributeNode(poshAttribute)

            // An empty Demo element follows Opts, and the CustOpts element comes after it.
            val demoElement = document.createElement("Demo")
            demoElement.textContent = ""
            rootElement.appendChild(demoElement)
            //custom opt
            val custElement = document.createElement("CustOpts")
            rootElement.appendChild(custElement)
            val paramElement = document.createElement("Param")
            custElement.appendChild(paramElement)
            val paramNameAttribute = document.createAttribute("name")
            // The fixed ValidationKey param is added to every PidOptions built by this method.
            paramNameAttribute.value = "ValidationKey"
            paramElement.setAttributeNode(paramNameAttribute)
            val paramValueAttribute = document.createAttribute("value")
            paramValueAttribute.value =
                "ONLY USE FOR LOCKED DEVICES."
            paramElement.setAttributeNode(paramValueAttribute)
            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes")
            val domSource = DOMSource(document)
            val stringWriter = StringWriter()
            val streamResult = StreamResult(stringWriter)
            transformer.transform(domSource, streamResult)


            strPid = stringWriter.buffer.toString()
            strPid = strPid.replace("[\n\r]".toRegex(), "")
            // This turns escaped angle brackets back into raw ones, so a value "a<b" that the
            // transformer wrote as a&lt;b goes out as a<b. Newlines were stripped first, so the
            // result is one line.
            strPid = strPid.replace("&lt;".toRegex(), "<")
            strPid = strPid.replace("&gt;".toRegex(), ">")


            Log.e("Pid Options", strPid)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return strPid
    }

    /**
     * This uses the same map keys and defaults as createPidOptXML, but takes wadh only from the
     * map, adds no Demo or CustOpts elements, and omits the XML declaration. Failures are
     * swallowed, and an empty string is returned.
     */
    private fun createPrecisionPidOptXML(
        biometricFormat: String,
        pidBlockNodes: LinkedTreeMap<String, Any>
    ): String {
        var strPid = ""
        try {
            val documentFactory =
                DocumentBuilderFactory.newInstance()
            documentFactory.isNamespaceAware = true
            val documentBuilder = documentFactory.newDocumentBuilder()
            val document = documentBuilder.newDocument()
            document.xmlStandalone = true
            val rootElement = document.createElement("PidOptions")
            document.appendChild(rootElement)
            val versionAttribute = document.createAttribute("ver")
            versionAttribute.value =
                if (pidBlockNodes.containsKey("ver")) pidBlockNodes["ver"].toString() else "1.0"
            rootElement.setAttributeNode(versionAttribute)
            val optsElement = document.createElement("Opts")
            rootElement.appendChild(optsElement)
            val fCountAttribute = document.createAttribute("fCount")
            fCountAttribute.value =
                if (pidBlockNodes.containsKey("fCount")) pidBlockNodes["fCount"].toString() else "1"
            optsElement.setAttributeNode(fCountAttribute)
            val fTypeAttribute = document.createAttribute("fType")
            fTypeAttribute.value =
                if (pidBlockNodes.containsKey("fType")) pidBlockNodes["fType"].toString() else "0"
            optsElement.setAttributeNode(fTypeAttribute)
            val iCountAttribute = document.createAttribute("iCount")
            iCountAttribute.value =
                if (pidBlockNodes.containsKey("iCount")) pidBlockNodes["iCount"].toString() else "0"
            optsElement.setAttributeNode(iCountAttribute)
            val iTypeAttribute = document.createAttribute("iType")
            iTypeAttribute.value =
                if (pidBlockNodes.containsKey("iType")) pidBlockNodes["iType"].toString() else "0"
            optsElement.setAttributeNode(iTypeAttribute)
            val pCountAttribute = document.createAttribute("pCount")
            pCountAttribute.value =
                if (pidBlockNodes.containsKey("pCount")) pidBlockNodes["pCount"].toString() else "0"
            optsElement.setAttributeNode(pCountAttribute)
            val pTypeAttribute = document.createAttribute("pType")
            pTypeAttribute.value =
                if (pidBlockNodes.containsKey("pType")) pidBlockNodes["pType"].toString() else "0"
            optsElement.setAttributeNode(pTypeAttribute)
            val formatAttribute = document.createAttribute("format")
            formatAttribute.value = if (biometricFormat.isEmpty()) "1" else biometricFormat
            optsElement.setAttributeNode(formatAttribute)
            val pidVerAttribute = document.createAttribute("pidVer")
            pidVerAttribute.value =
                if (pidBlockNodes.containsKey("pidVer")) pidBlockNodes["pidVer"].toString() else "2.0"
            optsElement.setAttributeNode(pidVerAttribute)
            val timeoutAttribute = document.createAttribute("timeout")
            timeoutAttribute.value =
                if (pidBlockNodes.containsKey("timeout")) pidBlockNodes["timeout"].toString() else "10000"
            optsElement.setAttributeNode(timeoutAttribute)
            val otpAttribute = document.createAttribute("otp")
            otpAttribute.value =
                if (pidBlockNodes.containsKey("otp")) pidBlockNodes["otp"].toString() else ""
            optsElement.setAttributeNode(otpAttribute)
            val envAttribute = document.createAttribute("env")
            envAttribute.value =
                if (pidBlockNodes.containsKey("env")) pidBlockNodes["env"].toString() else "P"
            optsElement.setAttributeNode(envAttribute)
            val wadhAttribute = document.createAttribute("wadh")
            wadhAttribute.value =
                if (pidBlockNodes.containsKey("wadh")) pidBlockNodes["wadh"].toString() else ""
            optsElement.setAttributeNode(wadhAttribute)
            val poshAttribute = document.createAttribute("posh")
            poshAttribute.value =
                if (pidBlockNodes.containsKey("posh")) pidBlockNodes["posh"].toString() else "UNKNOWN"
            optsElement.setAttributeNode(poshAttribute)

            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
            val source = DOMSource(document)
            val writer = StringWriter()
            val result = StreamResult(writer)
            transformer.transform(source, result)
            strPid = writer.buffer.toString()
            strPid = strPid.replace("[\n\r]".toRegex(), "")
            strPid = strPid.replace("&lt;".toRegex(), "<")
            strPid = strPid.replace("&gt;".toRegex(), ">")
            Log.e("Precision Pid Options", strPid)
        } catch (e: java.lang.Exception) {
        }
        return strPid
    }

    /**
     * This builds an Auth skeleton whose attributes are all created empty. Only Data's type gets a
     * value: format "0" gives "X", and "1", null or empty gives "P". Any other format leaves type
     * as an empty attribute. The output is flattened to one line like the PidOptions builders.
     */
    protected open fun createSecugenPidXML(biometricFormat: String?): String {
        var strPid = ""
        try {
            val documentFactory = DocumentBuilderFactory
                .newInstance()

            documentFactory.isNamespaceAware = true
            val documentBuilder = documentFactory.newDocumentBuilder()
            val document = documentBuilder.newDocument()

            document.xmlStandalone = true

            val rootElement = document.createElement("Auth")
            document.appendChild(rootElement)
            val uidAttribute = document.createAttribute("uid")
            rootElement.setAttributeNode(uidAttribute)
            val rcAttribute = document.createAttribute("rc")
            rootElement.setAttributeNode(rcAttribute)
            val tidAttribute = document.createAttribute("tid")
            rootElement.setAttributeNode(tidAttribute)
            val acAttribute = document.createAttribute("ac")
            rootElement.setAttributeNode(acAttribute)
            val saAttribute = document.createAttribute("sa")
            rootElement.setAttributeNode(saAttribute)
            val versionAttribute = document.createAttribute("ver")
            rootElement.setAttributeNode(versionAttribute)
            val txnAttribute = document.createAttribute("txn")
            rootElement.setAttributeNode(txnAttribute)
            val lkAttribute = document.createAttribute("lk")
            rootElement.setAttributeNode(lkAttribute)
            val usesElement = document.createElement("Uses")
            rootElement.appendChild(usesElement)
            val piAttribute = document.createAttribute("pi")
            usesElement.setAttributeNode(piAttribute)
            val paAttribute = document.createAttribute("pa")
            usesElement.setAttributeNode(paAttribute)
            val pfaAttribute = document.createAttribute("pfa")
            usesElement.setAttributeNode(pfaAttribute)
            val bioAttribute = document.createAttribute("bio")
            usesElement.setAttributeNode(bioAttribute)
            val ptAttribute = document.createAttribute("pt")
            usesElement.setAttributeNode(ptAttribute)
            val pinAttribute = document.createAttribute("pin")
            usesElement.setAttributeNode(pinAttribute)
            val otpAttribute = document.createAttribute("otp")
            usesElement.setAttributeNode(otpAttribute)

            val MetaElement: Element = document.createElement("Meta")
            rootElement.appendChild(MetaElement)

            val udcAttribute: Attr = document.createAttribute("udc")
            MetaElement.setAttributeNode(udcAttribute)
            val rdsIdAttribute: Attr = document.createAttribute("rdsId")
            MetaElement.setAttributeNode(rdsIdAttribute)
            val rdsVerAttribute: Attr = document.createAttribute("rdsVer")
            MetaElement.setAttributeNode(rdsVerAttribute)
            val dpIdAttribute: Attr = document.createAttribute("dpId")
            MetaElement.setAttributeNode(dpIdAttribute)
            val dcAttribute: Attr = document.createAttribute("dc")
            MetaElement.setAttributeNode(dcAttribute)
            val miAttribute: Attr = document.createAttribute("mi")
            MetaElement.setAttributeNode(miAttribute)
            val mcAttribute: Attr = document.createAttribute("mc")
            MetaElement.setAttributeNode(mcAttribute)

            val SkeyElement: Element = document.createElement("Skey")
            rootElement.appendChild(SkeyElement)

            val ciAttribute: Attr = document.createAttribute("ci")
            SkeyElement.setAttributeNode(ciAttribute)


            val HmacElement: Element = document.createElement("Hmac")
            rootElement.appendChild(HmacElement)

            val DataElement: Element = document.createElement("Data")
            rootElement.appendChild(DataElement)
            val format = if (biometricFormat.isNullOrEmpty()) "1" else biometricFormat
            val typeAttribute: Attr = document.createAttribute("type")
            if (format == "0") typeAttribute.value = "X"
            else if (format == "1") typeAttribute.value = "P"
            DataElement.setAttributeNode(typeAttribute)

            val SignatureElement: Element = document.createElement("Signature")
            rootElement.appendChild(SignatureElement)

            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes")
            val domSource = DOMSource(document)
            val stringWriter = StringWriter()
            val streamResult = StreamResult(stringWriter)
            transformer.transform(domSource, streamResult)
            strPid = stringWriter.buffer.toString()
            strPid = strPid.replace("[\n\r]".toRegex(), "")
            strPid = strPid.replace("&lt;".toRegex(), "<")
            strPid =  strPid.replace("&gt;".toRegex(), ">")
            Log.e("Auth", strPid)
        } catch (e: java.lang.Exception) {

        }
        return strPid
    }

    //endregion

    //region Report Filter
    fun reportFilterDialog(listener: BaseFragment.ReportFilterListener,
                           reportTypeList: ArrayList<String>,
                           reportTransactionStatusList: ArrayList<String>,
                           selectedReportType: String, selectedReportStatus: String,
                           selectedDate:String,
                           txnTypeDisplay: Boolean = true
    ) {

        // The search button calls the listener parameter directly; this field keeps the same
        // object.
        this.reportListener = listener

        // A new sheet and binding are built per call, so the date callbacks and the field reads
        // below always use this sheet.
        bottomSheetDialog = BottomSheetDialog(this)
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.report_filter_view, null, false)
        bottomSheetDialog.setContentView(binding.root)
        binding.imgClose.setOnClickListener { bottomSheetDialog.dismiss() }


        // With txnTypeDisplay false, the type spinner is neither shown nor given an adapter by
        // this code.
        if (txnTypeDisplay) {
            binding.llSpnReportType.visibility = View.VISIBLE
            ArrayAdapter(
                this, android.R.layout.simple_spinner_item,
                reportTypeList
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                binding.spnReportType.adapter = adapter
            }
            // The stored selection is found by its text in the list. An empty string leaves the
            // spinner on its first entry.
            if (selectedReportType.isNotEmpty()) {
                binding.spnReportType.setSelection(reportTypeList.indexOf(selectedReportType))
            }
        }


        ArrayAdapter(
            this, android.R.layout.simple_spinner_item, reportTransactionStatusList
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spnReportStatus.adapter = adapter
        }
        if (selectedReportStatus.isNotEmpty()) {
            binding.spnReportStatus.setSelection(
                reportTransactionStatusList.indexOf(selectedReportStatus)
            )
        }


        // The 1000 ms gap is measured from the last date-button tap, since only those buttons
        // update mLastClickTime. The dates are sent as they appear in the two fields.
        binding.btnSearch.setOnClickListener {
            if(SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
                val fromDate = binding.etFromDate.text.toString()
                val toDate = binding.etToDate.text.toString()
                val reportType = binding.spnReportType.selectedItem.toString()
                val reportStatusType = binding.spnReportStatus.selectedItem.toString()
                listener.onSearch(fromDate, toDate, reportType, reportStatusType)
                bottomSheetDialog.dismiss()
            }
        }
        // FromDate
        binding.imgBtnFromDate.setOnClickListener {

            // The start and end buttons put different DATE values (1 and 123) in the picker
            // arguments. Both open at the stored year, month and day.
            if(SystemClock.elapsedRealtime() - mLastClickTime >= 1000) {
            mLastClickTime = SystemClock.elapsedRealtime()
            val bundle = Bundle()
            bundle.putInt("DATE", 1)
            val newFragment: DialogFragment =
                DatePicker(fromYear!!, fromMonth!!, fromDay!!, this)
            newFragment.arguments = bundle
            newFragment.show(supportFragmentManager, "datePicker")
        }}
        //end

        if (selectedDate.isEmpty()) {
            // With no saved range, both fields show today. The zero-based month gets 1 added and
            // is zero-padded, so year Y, MONTH 8, day 5 becomes "Y-09-05" before
            // Utility.dateFormat reformats it.
            val calendar = Calendar.getInstance()
            fromYear = calendar[Calendar.YEAR]
            fromMonth = calendar[Calendar.MONTH]
            fromDay = calendar[Calendar.DAY_OF_MONTH]

            binding.etFromDate.setText(Utility.dateFormat("$fromYear-${String.format(Locale.US, "%02d", fromMonth!! + 1)}" +
                    "-${String.format(Locale.US, "%02d", fromDay)}"))
            binding.etToDate.setText(Utility.dateFormat("$fromYear-${String.format(Locale.US, "%02d", fromMonth!! + 1)}" +
                    "-${String.format(Locale.US, "%02d", fromDay)}"))
        }else{
            // A saved range must contain " To ". Without it, list[1] throws when the end date is
            // filled.
            val list = selectedDate.split(" To ")
            binding.etFromDate.setText(list[0])
            binding.etToDate.setText(list[1])
            // The pickers open at the selected start date (yyyy-MM-dd, month 1-based).
            list[0].split("-").map { it.toInt() }.let { fromYear = it[0]; fromMonth = it[1] - 1; fromDay = it[2] }
        }

        //ToDate
        binding.imgBtnToDate.setOnClickListener {
            // This button also opens the picker at the stored start date, so the end picker starts
            // where the start picker last landed.
            val now = SystemClock.elapsedRealtime()
            // The same 1000 ms gap as the start date's stops a double tap from opening two pickers.
            if (now - mLastClickTime >= 1000) {
            // The toast is shown, but the picker below still opens.
            if (TextUtils.isEmpty(binding.etFromDate.text.toString())) {
                Toast.makeText(this, "Please select start date first", Toast.LENGTH_SHORT).show()
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            val bundle = Bundle()
            bundle.putInt("DATE", 123)
            val newFragment: DialogFragment =
                DatePicker(fromYear!!, fromMonth!!, fromDay!!, this)
            newFragment.arguments = bundle
            newFragment.show(supportFragmentManager, "datePicker")
        }}
        //end
        bottomSheetDialog.show()
    }

    /**
     * The DatePicker callback for the start field. It writes into the most recently inflated
     * report sheet.
     */
    override fun updateStartDate(date: String) {
        Log.e("start date:", date);
        binding.etFromDate.setText(date)

    }

    override fun updateEndDate(date: String) {
        Log.e("end date:", date);
        binding.etToDate.setText(date)
    }

    /**
     * Storing the picked date here makes the next picker, start or end, open on it.
     */
    override fun updateCounter(year: Int, month: Int, day: Int) {
        fromDay = day
        fromMonth = month
        fromYear = year
    }

    //endregion
    //region Contact

    fun openContactList(listener: ContactNumberListener, etMobile: TextInputEditText) {
        // Stored for the result launcher, which hands the picked number back together with this
        // field.
        this.contactNumberListener = listener
        this.etMobile = etMobile
        val contactPickerIntent = Intent(
            Intent.ACTION_PICK
        ).apply {
            // Asking for the phone content type makes the picker return a phone-number row rather
            // than a whole contact.
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
       openContactListActivityResultLauncher.launch(contactPickerIntent)

    }

    /** Contact List Returns back result at this point **/
    private val openContactListActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            val data = result.data
            // Any result other than RESULT_OK, such as backing out of the picker, is ignored
            // without a callback.
            if (result.resultCode == Activity.RESULT_OK) {
                Log.e("data", data.toString())
                // The !! requires a RESULT_OK reply to include a uri. A missing one throws here,
                // before the query.
                val contactData = data?.data!!
                var c: Cursor? = null
                try {
                    // Column 0 of the projection is NUMBER, which getString(0) reads below. TYPE
                    // is fetched but not read.
                    c = contentResolver.query(
                        contactData, arrayOf(
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.TYPE
                        ), null, null, null
                    )
                    if (c != null && c.moveToFirst()) {
                        // Only "+91" and spaces are removed. For example, "+91 12345 67890"
                        // becomes "1234567890", while dashes or brackets stay in the number.
                        val number = c.getString(0).replace("+91", "").replace(" ", "")
                        contactNumberListener.onContactNumberCaptureSuccess(number, etMobile)
                    }
                } finally {
                    // The finally block closes the cursor even when the listener throws.
                    c?.close()
                }
            }
        }
    //endregion
}

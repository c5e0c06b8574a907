package misavia.com.api_associates_lib.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.ActivityScannedBarcodeBinding
import misavia.com.api_associates_lib.utils.network.WebConstants

/**
 * Scans an Aadhaar QR code with the camera preview and returns its Aadhaar number.
 *
 * Contract with the callers (TwoFAFragment, AepsUiFragment, AadhaarPayUiFragment, EKYCFragment):
 * result code [RESULT_CODE_SCANNED] (201) with the String extra [EXTRA_UID]. The uid is empty when
 * the QR code holds no 12-digit uid attribute (for example the newer secure QR, a plain large
 * number), so the caller shows qr_scanner_error. Back leaves RESULT_CANCELED, which the callers
 * ignore.
 *
 * Uses the old android.hardware.Camera API; each NV21 preview frame goes to [onFrame].
 */
@Suppress("DEPRECATION")
class ScannedBarcodeActivity : AppCompatActivity(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private lateinit var binding: ActivityScannedBarcodeBinding
    private var camera: Camera? = null
    private var surfaceReady = false

    /**
     * Set once a QR code has been read, so later frames are ignored while the activity finishes.
     */
    private var done = false

    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                DecodeHintType.TRY_HARDER to true
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanned_barcode)
        binding.surfaceView.holder.addCallback(this)
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                WebConstants.REQUEST_CAMERA_PERMISSION
            )
        }
    }

    override fun onPause() {
        stopCamera()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WebConstants.REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                // Without the camera there is nothing to scan; the caller ignores RESULT_CANCELED.
                Toast.makeText(this, "Camera permission is required to scan the QR code", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Opens the back camera once both the permission and the surface are there; either event may
     * come first, so both call this.
     */
    private fun startCamera() {
        if (camera != null || !surfaceReady || done || !hasCameraPermission()) return
        try {
            val cam = Camera.open() ?: Camera.open(0)
            camera = cam
            try {
                val parameters = cam.parameters
                if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    cam.parameters = parameters
                }
            } catch (e: Exception) {
                Log.e("ScannedBarcode", e.toString())
            }
            // The activity is portrait; frames stay in sensor orientation, which the QR detector
            // does not mind.
            cam.setDisplayOrientation(90)
            cam.setPreviewDisplay(binding.surfaceView.holder)
            cam.setPreviewCallback(this)
            cam.startPreview()
        } catch (e: Exception) {
            Log.e("ScannedBarcode", e.toString())
            stopCamera()
            Toast.makeText(this, "Unable to open the camera", Toast.LENGTH_SHORT).show()
        }
    }

    private fun stopCamera() {
        camera?.let {
            try {
                it.setPreviewCallback(null)
                it.stopPreview()
            } catch (e: Exception) {
            }
            it.release()
        }
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        stopCamera()
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null || camera == null) return
        try {
            val size = camera.parameters.previewSize
            onFrame(data, size.width, size.height)
        } catch (e: Exception) {
            Log.e("ScannedBarcode", e.toString())
        }
    }

    /**
     * Decodes one NV21 (or any Y-first planar YUV) frame of width x height. When it holds a QR
     * code, the result is returned and the activity finishes; returns whether a code was read.
     */
    fun onFrame(data: ByteArray, width: Int, height: Int): Boolean {
        if (done) return false
        val text = decode(data, width, height) ?: return false
        onQrText(text)
        return true
    }

    private fun decode(data: ByteArray, width: Int, height: Int): String? {
        return try {
            val source = PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false)
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } catch (e: IllegalArgumentException) {
            // The frame is smaller than width x height.
            null
        } finally {
            reader.reset()
        }
    }

    /**
     * Returns the uid read from the QR text (empty when there is none) with result code 201.
     */
    fun onQrText(text: String) {
        if (done) return
        done = true
        stopCamera()
        setResult(RESULT_CODE_SCANNED, Intent().putExtra(EXTRA_UID, extractUid(text)))
        finish()
    }

    companion object {
        const val RESULT_CODE_SCANNED = 201
        const val EXTRA_UID = "uid"

        private val UID_REGEX = Regex("""\buid\s*=\s*["'](\d{12})["']""")

        /**
         * The printed-letter QR is XML, e.g.
         * `<PrintLetterBarcodeData uid="123412341234" name="..."/>`; its 12-digit uid attribute is
         * the Aadhaar number. Anything else (a masked uid, the secure QR's plain number) gives "".
         */
        fun extractUid(text: String): String = UID_REGEX.find(text)?.groupValues?.get(1) ?: ""
    }
}

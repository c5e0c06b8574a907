// Stand-in for the RD-service apps of the fingerprint and iris scanners (a device that can't be had
// here). It registers their packages as installed and answers their CAPTURE and INFO intents with
// PID_DATA / DEVICE_INFO built from the PID_OPTIONS each request carries.
package stubs

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.util.Base64

import java.io.ByteArrayInputStream
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import javax.xml.parsers.DocumentBuilderFactory

import org.robolectric.Shadows.shadowOf

/**
 * Registers each listed RD-service package with Robolectric's package manager and answers their
 * intents with no device attached. An INFO request gets a DeviceInfo block. Any other request gets
 * a PidData block whose counts and types are copied from the request's Opts element, while its
 * serial, scores, keys and data are random.
 */
object RdService {

    /** RD-service package -> the dpId its device reports. */
    val packages = linkedMapOf(
        "com.scl.rdservice" to "MORPHO.SMARTCHIP",
        "com.acpl.registersdk" to "STARTEK.ACPL",
        "com.mantra.rdservice" to "MANTRA.MSIPL",
        "com.secugen.rdservice" to "SECUGEN.SGI",
        "com.precision.pb510.rdservice" to "PRECISION.PB",
        "com.evolute.rdservice" to "EVOLUTE.IDENTI5",
        "com.mantra.mfs110.rdservice" to "MANTRA.MSIPL",
        "com.idemia.l1rdservice" to "MORPHO.SMARTCHIP",
        "com.acpl.registersdk_l1" to "STARTEK.ACPL",
        "in.co.precisionit.innaitaadhaar" to "PRECISION.PB",
        "com.tatvik.bio.tmf20" to "TATVIK.TMF20",
        "com.evolute.A600.rdservice" to "EVOLUTE.IDENTI5",
        "com.mantra.mis100v2.rdservice" to "MANTRA.MSIPL"
    )

    private val random = SecureRandom()

    /** Installs every RD-service package with a launcher activity running in its own process. */
    fun install(app: Application) {
        val pm = shadowOf(app.packageManager)
        for (pkg in packages.keys) {
            val component = ComponentName(pkg, "$pkg.RDServiceActivity")
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; processName = pkg }
            })
            pm.addOrUpdateActivity(ActivityInfo().apply {
                packageName = pkg
                name = component.className
                processName = pkg
                exported = true
                applicationInfo = ApplicationInfo().apply { packageName = pkg; processName = pkg }
            })
            pm.addIntentFilterForActivity(
                component,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
            )
        }
    }

    fun isRequest(intent: Intent) = intent.action?.startsWith("in.gov.uidai.rdservice.") == true

    /** The device's answer to a CAPTURE or INFO request. */
    fun answer(request: Intent): Intent {
        val dpId = packages[request.`package`] ?: "UNKNOWN.RD"
        val serial = "SN" + (100000 + random.nextInt(900000))
        if (request.action!!.endsWith(".INFO")) {
            return Intent().putExtra(
                "DEVICE_INFO",
                "<DeviceInfo><DeviceInfo dpId=\"$dpId\" rdsId=\"$dpId.001\" rdsVer=\"1.0\" mi=\"${model(dpId)}\" mc=\"${b64(64)}\" dc=\"${UUID.randomUUID()}\">" +
                    "<additional_info><Param name=\"serial_number\" value=\"$serial\"/></additional_info></DeviceInfo></DeviceInfo>"
            )
        }
        val opts = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(ByteArrayInputStream(request.getStringExtra("PID_OPTIONS")!!.toByteArray()))
            .getElementsByTagName("Opts").item(0) as org.w3c.dom.Element
        val format = opts.getAttribute("format")
        val iris = request.action!!.contains(".iris.")
        val ts = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())
        // Always reports errCode 0 and fills Skey, Hmac and Data with random bytes, so, unlike a
        // real RD service, it never reports a failed capture and its data decrypts to nothing.
        val pid = "<PidData>" +
            "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"${opts.getAttribute("fCount")}\" fType=\"${opts.getAttribute("fType")}\"" +
            " iCount=\"${opts.getAttribute("iCount")}\" iType=\"${opts.getAttribute("iType")}\" pCount=\"0\" pType=\"0\" nmPoints=\"${if (iris) 0 else 30 + random.nextInt(20)}\" qScore=\"${60 + random.nextInt(40)}\"/>" +
            "<DeviceInfo dpId=\"$dpId\" rdsId=\"$dpId.001\" rdsVer=\"1.0\" mi=\"${model(dpId)}\" mc=\"${b64(64)}\" dc=\"${UUID.randomUUID()}\">" +
            "<additional_info><Param name=\"srno\" value=\"$serial\"/><Param name=\"ts\" value=\"$ts\"/></additional_info></DeviceInfo>" +
            "<Skey ci=\"${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(System.currentTimeMillis() + 365L * 86400000))}\">${b64(256)}</Skey>" +
            "<Hmac>${b64(48)}</Hmac>" +
            "<Data type=\"${if (format == "1") "P" else "X"}\">${b64(512)}</Data>" +
            "</PidData>"
        return Intent().putExtra("PID_DATA", pid)
    }

    private fun model(dpId: String) = dpId.substringBefore('.') + "-RD"

    private fun b64(bytes: Int): String =
        Base64.encodeToString(ByteArray(bytes).also { random.nextBytes(it) }, Base64.NO_WRAP)
}

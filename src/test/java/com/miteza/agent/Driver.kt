package com.miteza.agent

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import java.io.File
import java.time.Duration

import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

import stubs.BackendStub
import stubs.RdService

/**
 * Drives the host app under Robolectric as its user would: starts the backend and RD-service
 * stand-ins, opens MainActivity with an agent's values, launches the activities the app starts,
 * hands results back, and tells what the screen shows. Used by the tests and by StepRunner.
 */
class Driver(agentId: String = "AG1001", grantLocation: Boolean = true, merchantKey: String? = null) : AutoCloseable {

    val backend: BackendStub = BackendStub.start()
    val agent = backend.agent(agentId)!!
    val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    /** activity started for a result -> (its caller, the intent that started it) */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    private var pendingCapture: Pair<Activity, Intent>? = null
    private var pendingContact: Pair<Activity, Intent>? = null
    private var pendingOutside: Pair<Activity, Intent>? = null
    val outside = ArrayList<Intent>()
    val toasts = ArrayList<String>()
    val log = StringBuilder()

    init {
        // Spinners select as on a device: onItemSelected comes after layout, with the item's view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Public Downloads lie under external storage, as on a device (FileProvider's external-path).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        RdService.install(app)
        // As on a device, the public Downloads folder lies in external storage (FileProvider's external-path).
        // FileProvider keeps its roots in a static cache: drop the previous test's storage paths.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        if (grantLocation) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 18.5314; longitude = 73.8446; time = System.currentTimeMillis()
        })
        Robolectric.buildContentProvider(Contacts::class.java)
            .create(ProviderInfo().apply { authority = ContactsContract.AUTHORITY })
        val extras = Intent(app, MainActivity::class.java)
            .putExtra("agentId", agent.agentId).putExtra("merchantCode", agent.merchantCode)
            .putExtra("merchantKey", merchantKey ?: agent.merchantKey).putExtra("headerKey", agent.headerKey)
            .putExtra("strContentSecretKey", agent.secretKey)
        stack.add(Robolectric.buildActivity(MainActivity::class.java, extras).setup())
        settle()
    }

    val top: Activity get() = stack.last().get()

    /** The top activity's dialogs and sheets now showing, oldest first (other activities' windows lie under it). */
    val dialogs: List<Dialog> get() = ShadowDialog.getShownDialogs().filter { it.isShowing && activityOf(it.context) === top }

    private fun activityOf(c: Context?): Activity? = c as? Activity ?: (c as? ContextWrapper)?.let { activityOf(it.baseContext) }

    /** Runs the main looper until the app and the backend stand-in have gone quiet. */
    fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val deadline = System.currentTimeMillis() + 30000
        while (quiet < 6 && System.currentTimeMillis() < deadline) {
            looper.idle()
            val moved = routeIntents() or popFinished()
            if (moved || !looper.isIdle) { quiet = 0; continue }
            Thread.sleep(60)
            if (backgroundBusy()) { quiet = 0; continue }
            looper.idleFor(Duration.ofMillis(600))
            // While the progress dialog shows, a request is still out.
            if ((top as? BaseActivity)?.progressDialog?.isShowing != true) quiet++
        }
        collectToasts()
    }

    /** True while a coroutine worker or an HTTP call thread is running (a reply may still be on its way). */
    private fun backgroundBusy() = Thread.getAllStackTraces().keys.any { t ->
        t.state == Thread.State.RUNNABLE && (t.name.startsWith("DefaultDispatcher-worker") || t.name.startsWith("OkHttp"))
    }

    private fun routeIntents(): Boolean {
        var moved = false
        while (true) {
            val started = shadowOf(top).nextStartedActivityForResult ?: break
            val intent = started.intent
            val caller = top
            moved = true
            val component = intent.component
            when {
                component != null && component.packageName == app.packageName -> {
                    @Suppress("UNCHECKED_CAST")
                    val cls = Class.forName(component.className) as Class<out Activity>
                    stack.last().pause().stop()
                    val controller = Robolectric.buildActivity(cls, intent).setup()
                    if (started.requestCode >= 0) callers[controller.get()] = caller to intent
                    stack.add(controller)
                    log.append("opened ${cls.simpleName}\n")
                }
                RdService.isRequest(intent) -> {
                    pendingCapture = caller to intent
                    log.append("RD service asked: ${intent.action} (${intent.`package`})\n")
                }
                intent.action == Intent.ACTION_PICK -> {
                    pendingContact = caller to intent
                    log.append("contact picker opened\n")
                }
                else -> {
                    outside.add(intent)
                    if (started.requestCode >= 0) pendingOutside = caller to intent
                    log.append("intent sent outside: ${describe(intent)}\n")
                }
            }
        }
        return moved
    }

    private fun popFinished(): Boolean {
        // One that finished after starting the top one is destroyed too.
        for (c in stack.dropLast(1).filter { it.get().isFinishing }) {
            stack.remove(c)
            c.destroy()
            log.append("closed ${c.get().javaClass.simpleName}\n")
        }
        if (stack.size < 2 || !top.isFinishing) return false
        val finished = stack.removeAt(stack.size - 1)
        val activity = finished.get()
        val result = shadowOf(activity).resultCode to shadowOf(activity).resultIntent
        finished.pause().stop().destroy()
        log.append("closed ${activity.javaClass.simpleName}\n")
        callers.remove(activity)?.let { (caller, intent) -> shadowOf(caller).receiveResult(intent, result.first, result.second) }
        stack.last().restart().resume()
        return true
    }

    private fun collectToasts() {
        for (toast in shadowOf(app).shownToasts.drop(toasts.size)) {
            val text = org.robolectric.shadows.ShadowToast::class.java.getDeclaredField("text")
                .apply { isAccessible = true }.get(shadowOf(toast))?.toString() ?: ""
            toasts.add(text)
            log.append("toast: $text\n")
        }
    }

    fun describe(intent: Intent): String = buildString {
        append(intent.action ?: intent.component?.className)
        intent.data?.let { append(" $it") }
        intent.type?.let { append(" type=$it") }
        intent.`package`?.let { append(" package=$it") }
        intent.extras?.keySet()?.sorted()?.forEach { append(" $it=${intent.extras!!.get(it).let { v -> if (v is Array<*>) v.contentToString() else v }}") }
    }

    // ---- finding views -------------------------------------------------------------------------

    /** The topmost window: the top activity's newest dialog or sheet, else the activity itself. */
    private fun root(): View = dialogs.lastOrNull()?.window?.decorView ?: top.window.decorView

    private fun all(root: View): List<View> = if (root is ViewGroup)
        listOf(root) + (0 until root.childCount).flatMap { all(root.getChildAt(it)) } else listOf(root)

    private fun idName(v: View): String? = if (v.id == View.NO_ID || v.id ushr 24 == 0) null else
        try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null }

    /** Shown and not on a page scrolled off sideways (ViewPager2 keeps its neighbours laid out). */
    private fun visible(v: View): Boolean {
        if (!v.isShown) return false
        var p: View? = v
        while (p != null) {
            val at = IntArray(2).also { p!!.getLocationOnScreen(it) }
            if (at[0] >= v.rootView.width || at[0] + p.width <= 0) return false
            p = p.parent as? View
        }
        return true
    }

    /** The shown view named by id or showing this text, in the topmost window. */
    fun find(target: String): View {
        val shown = all(root()).filter { it.isShown }
        val views = shown.filter { visible(it) } + shown.filter { !visible(it) }
        views.firstOrNull { idName(it) == target }?.let { return it }
        views.firstOrNull { it is TextView && it !is EditText && it.text.toString().trim().equals(target, true) }?.let { return it }
        views.firstOrNull { it is TabLayout.TabView && it.tab?.text?.toString().equals(target, true) }?.let { return it }
        throw IllegalArgumentException("no view '$target' on the screen\n" + screen())
    }

    private fun clickable(v: View) = v.isShown && (v.isClickable || v.hasOnClickListeners())

    private fun contains(v: View, x: Int, y: Int): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        return x >= at[0] && x < at[0] + v.width && y >= at[1] && y < at[1] + v.height
    }

    /** The clickable view a finger at (x, y) reaches: children are drawn in order, so the last one on top. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (!v.isShown || !contains(v, x, y)) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { clickable(it) }
    }

    /**
     * The named view if a finger reaches it; where a clickable view drawn above covers its centre,
     * that view takes the touch instead and null is returned.
     */
    private fun reach(target: String): View? {
        val v = find(target)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val cover = hit(root(), at[0] + v.width / 2, at[1] + v.height / 2)
        fun chain(x: View) = generateSequence(x) { it.parent as? View }
        if (cover == null || chain(cover).any { it === v } || chain(v).any { it === cover }) return v
        log.append("the touch went to ${idName(cover) ?: cover.javaClass.simpleName}, which covers $target\n")
        cover.performClick()
        settle()
        return null
    }

    fun tap(target: String) {
        val reached = reach(target) ?: return
        var v: View? = reached
        while (v != null && !clickable(v)) v = v.parent as? View
        (v ?: reached).performClick()
        settle()
    }

    fun type(target: String, text: String) {
        (reach(target) as? EditText ?: return).setText(text)
        settle()
    }

    fun pick(target: String, item: String) {
        val spinner = reach(target) as? Spinner ?: return
        val position = (0 until spinner.adapter.count).firstOrNull { spinner.adapter.getItem(it).toString().trim().equals(item, true) }
            ?: throw IllegalArgumentException("no item '$item' in $target")
        spinner.setSelection(position)
        settle()
    }

    /** The RD service answers the pending capture with PID data (or the user cancels it). */
    fun capture(ok: Boolean = true) {
        val (caller, intent) = pendingCapture ?: throw IllegalStateException("no capture is pending")
        pendingCapture = null
        if (ok) shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, RdService.answer(intent))
        else shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null)
        settle()
    }

    /** The camera of the open scanner sees a QR code holding this Aadhaar number. */
    fun scan(aadhaar: String) {
        val scanner = top as? ScannedBarcodeActivity ?: throw IllegalStateException("the QR scanner is not open")
        val text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData uid=\"$aadhaar\" name=\"Customer\" gender=\"F\" yob=\"1980\"/>"
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 240)
        val frame = ByteArray(320 * 240 * 3 / 2) { 128.toByte() }
        for (y in 0 until 240) for (x in 0 until 320) frame[y * 320 + x] = if (matrix[x, y]) 0 else 255.toByte()
        scanner.onFrame(frame, 320, 240)
        settle()
    }

    /** On the open 2FA sheet: the agent's own Aadhaar, then Proceed. */
    fun proceedWithOwnAadhaar() {
        type("etAadhaarNo", agent.aadhaar)
        tap("tvProceedTxn")
    }

    /** On the open 2FA sheet: the agent's own Aadhaar, Proceed, each fingerprint the RD service asks for, Proceed. */
    fun authenticate() {
        proceedWithOwnAadhaar()
        while (pendingCapture != null) capture()
        tap("tvProceed")
    }

    /** The user answers the pending runtime-permission request: allow or deny; [approximate] allows coarse location alone. */
    fun permissions(allow: Boolean, approximate: Boolean = false) {
        val (caller, intent) = pendingOutside?.takeIf { it.second.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
            ?: throw IllegalStateException("no permission request is pending")
        pendingOutside = null
        val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        val granted = names.filter { allow && !(approximate && it == Manifest.permission.ACCESS_FINE_LOCATION) }
        shadowOf(app).grantPermissions(*granted.toTypedArray())
        shadowOf(app).denyPermissions(*(names.toList() - granted.toSet()).toTypedArray())
        val results = IntArray(names.size) { if (names[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        settle()
    }

    /** The contacts app hands back a contact with this number. */
    fun contact(number: String) {
        val (caller, intent) = pendingContact ?: throw IllegalStateException("no contact pick is pending")
        pendingContact = null
        Contacts.number = number
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://${ContactsContract.AUTHORITY}/data/1")))
        settle()
    }

    /** The user turns location (the GPS and network providers) on or off. */
    fun gps(on: Boolean) {
        val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
        settle()
    }

    /** The device turns: the top activity is recreated as the system does it. */
    fun rotate() {
        stack.last().recreate()
        settle()
    }

    /** The backend stops answering: connections to it are refused. */
    fun backendDown() {
        val url = backend.baseUrl
        backend.stop()
        System.setProperty("aeps.baseUrl", url)
    }

    /** True while a progress dialog shows (a request still out). */
    fun progressShown() = ShadowDialog.getShownDialogs().any { it.isShowing && it.window?.decorView?.let { v -> all(v).any { c -> c is ProgressBar } } == true }

    /** After the action, a refused connection's error shows and no progress dialog is left; OK closes it. */
    fun refused(action: () -> Unit) {
        action()
        assertTrue(screen(), screen().contains("Failed to connect"))
        assertFalse(screen(), progressShown())
        tap("tvOk")
    }

    fun back() {
        val outsideCall = pendingOutside
        val dialog = dialogs.lastOrNull()
        when {
            outsideCall != null -> { pendingOutside = null; shadowOf(outsideCall.first).receiveResult(outsideCall.second, Activity.RESULT_CANCELED, null) }
            dialog != null -> dialog.onBackPressed()
            else -> top.onBackPressed()
        }
        settle()
    }

    /** A PNG of the top window (blank where native graphics don't render). */
    fun shot(name: String): File {
        val view = root()
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** The download requests the app queued with DownloadManager. */
    fun downloads(): List<String> {
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        return (0..dm.requestCount).mapNotNull { dm.getRequest(it.toLong()) }.map { shadowOf(it).uri.toString() }
    }

    private val completedDownloads = HashSet<Long>()

    /** DownloadManager finishes the queued downloads: fetches each file to its destination and broadcasts it. */
    fun completeDownloads() {
        val dm = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        for (id in 0L..dm.requestCount) {
            val request = shadowOf(dm.getRequest(id) ?: continue)
            if (!completedDownloads.add(id)) continue
            val file = File(request.destination.path!!).apply { parentFile?.mkdirs() }
            java.net.URL(request.uri.toString()).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            log.append("download completed: ${file.name}\n")
            app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
        settle()
    }

    /** What the screen shows: top activity, dialog or sheet, and each shown view with an id or text. */
    fun screen(): String = buildString {
        append("== ${top.javaClass.simpleName}")
        if (dialogs.isNotEmpty()) append(" + ${dialogs.last().javaClass.simpleName}")
        append("\n")
        for (v in all(root())) {
            if (!visible(v) || v.parent is TabLayout.TabView) continue
            val id = idName(v)
            val text = when (v) {
                is Spinner -> v.selectedItem?.toString()?.let { "[$it]" }
                is CompoundButton -> (if (v.isChecked) "(x) " else "( ) ") + v.text
                is EditText -> v.text.toString().ifEmpty { v.hint?.let { "<$it>" } ?: "" }
                is TextView -> v.text.toString().trim().takeIf { it.isNotEmpty() }
                is TabLayout.TabView -> v.tab?.let { (if (it.isSelected) "*" else "") + it.text }
                else -> null
            }
            if (id == null && text == null) continue
            if (id != null && id.startsWith("mtrl_") || id == "content" || id == "action_bar_root") continue
            append("  ${id ?: "-"} ${v.javaClass.simpleName}${text?.let { " \"$it\"" } ?: ""}\n")
        }
    }

    override fun close() {
        backend.stop()
    }

    /** Stand-in for the contacts app's provider: the picked row holds the given number. */
    class Contacts : ContentProvider() {
        companion object { var number = "" }
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection ?: arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                addRow(projection?.map { if (it == ContactsContract.CommonDataKinds.Phone.NUMBER) number else "2" }?.toTypedArray() ?: arrayOf(number))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

/*
 * Downloads a remote file with the system DownloadManager into the public Downloads folder and,
 * when a completion broadcast arrives, opens it in a viewer picked by its extension. downloads()
 * registers the receiver and, once storage permission is held, enqueues the request through
 * downloadAndView(). That method stores the generated name and extension in fields, which the
 * receiver later reads to build a FileProvider URI.
 */
package misavia.com.api_associates_lib.utils

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import java.io.File

class DownloadClass(var activity: Activity?, private val filepath: String?) {
    /**
     * Written by downloadAndView() and read in onComplete, so they are null until a download is
     * enqueued.
     */
    var filename: String? = null
    var extension: String? = null
    /**
     * Stops repeated downloads() calls from registering the receiver twice; onComplete clears it.
     */
    private var receiverRegistered = false
    fun downloads() {
        // Registered once, before the permission check, so it is in place before any download is
        // enqueued; the completed download releases it.
        if (!receiverRegistered) activity?.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        receiverRegistered = true
        // Without permission nothing is enqueued, so downloads() has to be called again once
        // permission is granted.
        if (checkPermission(activity)) {
            downloadAndView()
        }
    }

    // Opens the downloaded file with a viewer chosen by its extension
    private val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            activity?.unregisterReceiver(this)
            receiverRegistered = false
            // downloadAndView saved it in the public Downloads folder under this name.
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename!!)
            val uri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".providerLocal", file)
            val intent = Intent(Intent.ACTION_VIEW)
            if (extension.equals("pdf", true)) {
                intent.setDataAndType(uri, "application/pdf")
            } else if (extension.equals("doc", true) || extension.equals("docx", true)) {
                intent.setDataAndType(uri, "application/msword")
            } else if (extension.equals("mp4", true) || extension.equals("3gp", true) || extension.equals("wmv", true)
                    || extension.equals("flv", true) || extension.equals("m4a", true)) {
                intent.setDataAndType(uri, "video/*")
            } else {
                intent.setDataAndType(uri, "image/*")
            }
            // The read grant lets the viewer open the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity!!.startActivity(intent)
        }
    }

    /**
     * Below API 23 this returns true. From API 23, if either storage permission is missing it
     * requests both with code 100 and returns false; the answer goes to the activity's permission
     * callback.
     */
    private fun checkPermission(context: Context?): Boolean {
        var permissionStatus = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context as Activity, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                permissionStatus = false
            }
        }
        return permissionStatus
    }

    private fun downloadAndView() {
        // Example: a path ending in report.v2.pdf gives extension pdf and a filename made of
        // report, the current millis and .pdf, since only the first dot-separated piece of the
        // name is kept.
        val part = filepath!!.split("/").toTypedArray()
        val name = part[part.size - 1]
        val names = name.split(".").toTypedArray()
        extension = names[names.size - 1]
        filename = names[0] + System.currentTimeMillis() + "." + extension
        val manager = activity!!.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        Log.e("uri", filepath!!)
        val uri: Uri = Uri.parse(filepath)
        Log.e("uri  dsfds", uri.toString())
        val request = DownloadManager.Request(uri)
        request.setTitle("My File")
        request.setDescription("Downloading")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        manager.enqueue(request)
    }

}

/*
 * Gathers shared helpers: a connectivity check, password-based AES256 encryption and decryption
 * through the commons-ssl OpenSSL class, a service-to-icon lookup, and dialog, URL and date
 * helpers. Instances come from the lazily created companion singleton. encryptHeader and
 * encryptBody record the key they were given before delegating to encrypt; the body key lands in
 * the companion so getBodyKey can read it without an instance. encrypt and decrypt both pass the
 * library's output stream to getStringFromInputStream, which drains it into a UTF-8 string. Each
 * dialog helper inflates a layout, fills its views, wires buttons to dismiss and then run the
 * caller's Runnable, and shows the dialog.
 */
package misavia.com.api_associates_lib.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.apache.commons.ssl.OpenSSL

import misavia.com.api_associates_lib.R

class Utility {

    /**
     * Per-instance record of the last key passed to encryptHeader; it is written here and read
     * nowhere in this class.
     */
    private var  headerKey : String ?= null


    /**
     * Counts a network as usable only if it is reachable over cellular, Wi-Fi or Ethernet on API
     * 23 and above, so transports such as VPN or Bluetooth alone give false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = cm.activeNetwork ?: return false
            val activeNetwork = cm.getNetworkCapabilities(network) ?: return false
            return activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || activeNetwork.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            // Before API 23 the older NetworkInfo path is used, where a connection still being set
            // up already counts as true.
            val activeNetwork = cm.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }
    }

    /**
     * The key is stored before encrypting, so it is recorded even when json is null and the
     * non-null assertion throws.
     */
    fun encryptHeader(json: String?, key: String): String {
        headerKey = key
        return encrypt(json!!, key)
    }

    /**
     * Unlike headerKey, this writes the companion's bodyKey, so the value is shared across every
     * Utility instance and visible through getBodyKey.
     */
    fun encryptBody(json: String?, key: String): String {
        bodyKey = key
        return encrypt(json!!, key)
    }

    /**
     * Encrypt the plain text with AES256
     *
     * @param plainText : The plain string needs to be encrypted
     * @param key : The secret key used to encrypt
     *
     * @return encrypted string if not any error or an blank string if an error occurred
     */
    fun encrypt(plainText: String, key: String): String {
        try {
            // Kotlin's toByteArray defaults to UTF-8, matching the UTF-8 decoding in
            // getStringFromInputStream.
            val plainInputStream: InputStream = ByteArrayInputStream(plainText.toByteArray())
            val encryptedInputStream: InputStream =
                OpenSSL.encrypt("AES256", key.toCharArray(), plainInputStream)

            return getStringFromInputStream(encryptedInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Decrypt the encrypted string
     *
     * @param encryptedString : The encrypted string needs to be decrypted
     * @param key : The secret key used to decrypt
     *
     * @return decrypted string if not any error or an blank string if an error occurred
     */
    fun decrypt(encryptedString: String, key: String): String {
        try {

            // decrypt expects text in the form encrypt produced and must get the same key; a wrong
            // key or malformed input lands in the catch and yields an empty string.
            val encryptedInputStream: InputStream =
                ByteArrayInputStream(encryptedString.toByteArray())
            val decryptedInputStream: InputStream =
                OpenSSL.decrypt("AES256", key.toCharArray(), encryptedInputStream)
            return getStringFromInputStream(decryptedInputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Convert input stream to string
     *
     * @param inputStream : Input stream
     *
     * @return string
     */
    private fun getStringFromInputStream(inputStream: InputStream): String {
        // Reads one byte at a time until read returns -1, copying each byte into the buffer so the
        // whole stream is decoded at once; decoding in one pass keeps multi-byte UTF-8 characters
        // from being split.
        val bis = BufferedInputStream(inputStream)
        val buf = ByteArrayOutputStream()
        try {
            var result = bis.read()
            while (result != -1) {
                val b = result.toByte()
                buf.write(b.toInt())
                result = bis.read()
            }
            // Any IOException or other failure while reading falls through to the empty-string
            // return below, so callers cannot tell a failure from empty output.
            return buf.toString("UTF-8")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Matching ignores case, so "aeps" and "AEPS" both map to alert_icon; every other value,
     * including an empty string, maps to aadhaar_pay.
     */
    fun getServiceIcon(service : String) : Int {
        return if(service.equals("AEPS", ignoreCase = true)){
            R.drawable.alert_icon
        } else {
            R.drawable.aadhaar_pay
        }
    }

    /**
     * Callback contract for date selection: one method reports year, month and day as numbers, and
     * the others pass start and end dates as formatted strings.
     */
    interface NewSelectedDate {
        fun updateCounter(year: Int, month: Int, day: Int)
        fun updateStartDate(date: String)
        fun updateEndDate(date: String)
    }

    companion object {


        private var utility: Utility? = null
        /**
         * Creates the shared instance on first call and returns the same object afterwards.
         */
        fun getInstance(): Utility {
            if (utility == null) {
                utility = Utility()
            }
            return utility!!
        }

        /**
         * Lets Java callers reach the singleton through a getter named instance().
         */
        val instance: Utility @JvmName("instance") get() = getInstance()

        /**
         * Set only by encryptBody; it stays null until that method has run at least once.
         */
        var bodyKey: String ?= null

        @JvmName("bodyKey") fun getBodyKey(): String? = bodyKey

        val locale: Locale = Locale.US

        /**
         * The dialog cannot be cancelled by back press or outside touch, so the caller must
         * dismiss it. The transparent window background leaves only the inflated progress layout
         * visible.
         */
        fun progressDialog(context: Context): Dialog {
            val progressDialog = Dialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.progress_bar_view, null)
            progressDialog.setContentView(view)
            progressDialog.setCancelable(false)
            progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            return progressDialog
        }

        fun launchUrl(url: String, context: Context) {
            // "NA" is treated as the marker for a missing link and produces the invalid-URL toast
            // instead of an ACTION_VIEW intent.
            if (url != "NA") {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url))
                )
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.invalid_url),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }

        fun showMessageDialogue(ctx: Context?, messageTxt: String?, argTitle: String?) {

            // This dialog stays cancelable, so back press closes it without any callback, and the
            // OK button only dismisses.
            val dialog = Dialog(ctx!!, R.style.CustomDialog)
            dialog.setContentView(R.layout.message_dialog_layout)

            val title =  dialog.findViewById(R.id.tvTitle) as TextView
            val tvDes =  dialog.findViewById(R.id.tvDes) as TextView
            val ok = dialog.findViewById(R.id.tvOk) as TextView

            title.text = argTitle
            tvDes.text = messageTxt

            ok.setOnClickListener {
                dialog.dismiss()
            }

            dialog.show()
        }

        fun customPopUpWithSubTitle(ctx: Context?, title: String, subTitle: String, description: String, okButton: String, cancelButton: String, onPressed: Runnable, onCancelPressed: Runnable, icon: Int) {

            val dialog = Dialog(ctx!!, R.style.CustomDialog)
            dialog.setContentView(R.layout.custom_pop_up_with_subtitle_layout)
            // Made non-cancelable so that only the two buttons close it, which guarantees one of
            // the two Runnables runs each time the dialog is shown.
            dialog.setCancelable(false)


            val ivIcon =  dialog.findViewById(R.id.ivIcon) as ImageView
            val tvTitle =  dialog.findViewById(R.id.tvTitle) as TextView
            val tvSubTitle =  dialog.findViewById(R.id.tvSubTitle) as TextView
            val tvDes =  dialog.findViewById(R.id.tvDes) as TextView
            val tvOk = dialog.findViewById(R.id.tvOk) as TextView
            val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView

            ivIcon.setBackgroundResource(icon)
            tvTitle.text = title
            tvSubTitle.text = subTitle
            tvDes.text = description
            tvOk.text = okButton
            tvCancel.text = cancelButton

            // Each button dismisses before running its Runnable, so a callback that opens another
            // dialog does not stack it on this one.
            tvCancel.setOnClickListener {
                dialog.dismiss()
                onCancelPressed.run()
            }

            tvOk.setOnClickListener {
                dialog.dismiss()
                onPressed.run()
            }

            dialog.show()
        }

        fun showPermissionDeniedDialogue(ctx: Context?, messageTxt: String?, setting: Runnable, cancel: Runnable) {

            val dialog = Dialog(ctx!!, R.style.CustomDialog)
            dialog.setContentView(R.layout.permission_denied_layout)
            // Non-cancelable like the popup above: the user must pick the settings action or
            // cancel, and the matching Runnable runs after dismissal.
            dialog.setCancelable(false)

            val tvDes =  dialog.findViewById(R.id.tvDes) as TextView
            val ok = dialog.findViewById(R.id.tvOk) as TextView
            val tvCancel = dialog.findViewById(R.id.tvCancel) as TextView

            tvDes.text = messageTxt

            ok.setOnClickListener {
                dialog.dismiss()

                setting.run()
            }

            tvCancel.setOnClickListener {
                dialog.dismiss()
                cancel.run()
            }

            dialog.show()
        }

        fun showCommonMessageDialogue(ctx: Context?, messageTxt: String?, argTitle: String?, func: Runnable) {
            // Unlike the other helpers this uses the AppCompat AlertDialog with its default
            // layout; with cancel disabled, func runs only through the OK button.
            val builder = AlertDialog.Builder(ctx!!)
                .setCancelable(false)
                .setTitle(argTitle)
                .setMessage(messageTxt)
                .setPositiveButton(ctx.getString(R.string.ok)) { di: DialogInterface, _: Int ->
                    di.dismiss()
                    func.run()
                }
            builder.show()
        }

        /**
         * Returns local time as year-month-day plus 24-hour clock with seconds, formatted under
         * Locale.US so digits are always ASCII; on any exception the empty string is returned.
         */
        fun getCurrentTimeStamp(): String {
            var currentTimestamp = ""
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                val currentTime = sdf.format(Calendar.getInstance().time)
                Log.d("Connection", "Formated Current Date: $currentTime")
                currentTimestamp = currentTime.trim { it <= ' ' }
            } catch (e: Exception) {
            }
            return currentTimestamp
        }

        fun dateFormat(date: String): String {
            try {
                // Parsing and reformatting with the same pattern normalises the text: a
                // single-digit month or day is zero-padded, and because parsing is lenient by
                // default a month of 13 rolls into January of the next year.
                val date1 = SimpleDateFormat("yyyy-MM-dd", locale).parse(date)
                val sdf = SimpleDateFormat("yyyy-MM-dd", locale)
                return sdf.format(date1!!)
            } catch (e: ParseException) {
                // Only a ParseException is caught here and leads to the empty-string return below.
                e.printStackTrace()
            }
            return ""
        }
    }
}

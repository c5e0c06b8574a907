/*
 * Robolectric tests of the AEPS receipt, reached by a withdraw of 500 through withdraw(), which
 * ends on ReceiptActivity and keeps the Driver in the field for @After to close. The first test
 * reads the receipt's rows, then drives the download, the SMS and WhatsApp shares and the repeat
 * as mini statement. The second test checks the plain repeat.
 */
package com.miteza.agent

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A5: the receipt of a withdraw: rows, download, share by SMS and WhatsApp, repeat. */
@RunWith(RobolectricTestRunner::class)
class AepsReceiptTest {

    private var driver: Driver? = null

    @After
    fun close() { driver?.close() }

    /** The Transaction tab's withdraw of 500 rupees by the SBI customer; ends on its receipt. */
    private fun withdraw(): Driver {
        val d = Driver().also { driver = it }
        d.tap("AEPS")
        // The form's overlay takes the first touch before the fields can be typed into.
        d.tap("transparentView")
        d.type("etMobileNo", "9812093471")
        d.type("etAadhaarNo", "224360633246")
        d.pick("spinnerBank", "State Bank of India")
        d.type("etAmount", "500")
        d.tap("btnSubmit")
        d.capture()
        // The log in the message shows the steps taken when the receipt is not reached.
        assertTrue(d.log.toString(), d.top is ReceiptActivity)
        return d
    }

    private fun text(d: Driver, id: String) = (d.find(id) as TextView).text.toString()

    @Test
    fun withdrawReceiptShowsRowsDownloadsAndShares() {
        val d = withdraw()
        // Builds a label-to-value map from the rows of both receipt lists. childCount counts only
        // attached rows, and a repeated label keeps its last value, so the 17 below counts
        // distinct labels on screen.
        val rows = listOf(R.id.rvTransInfo, R.id.rvBcInfo).map { d.top.findViewById<RecyclerView>(it) }
            .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .associate { it.findViewById<TextView>(R.id.tvName).text.toString() to it.findViewById<TextView>(R.id.tvValue).text.toString() }
        val txnId = d.backend.transactionIds().last()
        assertEquals(txnId, rows["Transaction ID"])
        assertEquals("500", rows["Amount"])
        assertEquals("SUCCESS", rows["Status"])
        assertEquals("AG1001", rows["BC Agent ID"])
        assertEquals(17, rows.size)
        assertEquals("Your transaction is successful !", text(d, "tvTxnStatus"))

        d.tap("imgDownload")
        // single() also shows that one tap starts exactly one download.
        assertTrue(d.downloads().toString(), d.downloads().single().endsWith("/receipts/$txnId.pdf"))
        d.completeDownloads()
        // Completing the download is what raises the Download completed toast.
        assertTrue(d.toasts.toString(), d.toasts.contains("Download completed"))

        d.tap("imgShare")
        d.tap("llMsg")
        val sms = d.outside.last()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals(Uri.parse("smsto:9812093471"), sms.data)
        assertTrue(sms.getStringExtra("sms_body")!!, sms.getStringExtra("sms_body")!!.contains(txnId))

        val pm = shadowOf(d.app.packageManager)
        val whatsapp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        // Makes com.whatsapp known to the package manager, with an exported launcher activity,
        // before the WhatsApp share is tapped.
        pm.installPackage(PackageInfo().apply { packageName = whatsapp.packageName; applicationInfo = ApplicationInfo().apply { packageName = whatsapp.packageName } })
        pm.addOrUpdateActivity(ActivityInfo().apply { packageName = whatsapp.packageName; name = whatsapp.className; processName = whatsapp.packageName; exported = true })
        pm.addIntentFilterForActivity(whatsapp, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        d.tap("llWhatsapp")
        d.completeDownloads()
        val send = d.outside.last()
        // There is exactly one send intent, so the WhatsApp share fires once after its download
        // completes.
        assertEquals(d.log.toString(), 1, d.outside.count { it.action == Intent.ACTION_SEND })
        assertEquals(d.log.toString(), Intent.ACTION_SEND, send.action)
        assertEquals("com.whatsapp", send.`package`)
        assertEquals("919812093471@s.whatsapp.net", send.getStringExtra("jid"))
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The PDF is attached as a content URI under the library's provider authority, ending with
        // the transaction id.
        assertEquals("misavia.com.aepslib.lib_provider", stream.authority)
        assertTrue(stream.toString(), stream.toString().endsWith("$txnId.pdf"))

        // Repeat as mini statement: the mini-statement tab with the customer's mobile and bank.
        d.back()
        d.tap("btnRepeatMiniStm")
        assertTrue(d.top is AepsHomeActivity)
        // Leaving the receipt must unregister its DOWNLOAD_COMPLETE receiver.
        assertFalse("the receipt's download receiver outlives it",
            shadowOf(d.app).registeredReceivers.any { it.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE) })
        // The quoted tab title in the screen dump shows that the mini-statement tab is selected,
        // with the customer's mobile and bank carried over.
        assertTrue(d.screen(), d.screen().contains("\"*Balance / Mini Statement\""))
        assertEquals("9812093471", text(d, "etMobileNo"))
        assertEquals("State Bank of India", (d.find("spinnerBank") as Spinner).selectedItem.toString())
    }

    @Test
    fun repeatReturnsToTheWithdrawFormPrefilled() {
        val d = withdraw()
        d.tap("btnRepeatTransaction")
        assertTrue(d.top is AepsHomeActivity)
        assertTrue(d.screen(), d.screen().contains("\"*Withdraw\""))
        assertEquals("9812093471", text(d, "etMobileNo"))
        assertEquals("500", text(d, "etAmount"))
        // The Aadhaar number is never carried over, while the mobile, amount and bank are.
        assertEquals("", text(d, "etAadhaarNo"))
        assertEquals("State Bank of India", (d.find("spinnerBank") as Spinner).selectedItem.toString())
    }
}

/*
 * Robolectric tests of the AEPS report: the filter sheet with its dates and status, the rows, Get
 * Status and Get Receipt, a backend that is down, and rotation. Each test starts on the AEPS home
 * through home(), which keeps the Driver for @After. withdraw() adds transactions and returns
 * home, and rows() reads what the list adapter would show. Transaction ids come from the backend
 * in creation order.
 */
package com.miteza.agent

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A6: the report's filter sheet, rows, get status and get receipt. */
@RunWith(RobolectricTestRunner::class)
class AepsReportTest {

    private var driver: Driver? = null

    @After
    fun close() { driver?.close() }

    /**
     * A withdraw of 500 rupees at SBI by this customer, back on the home screen after its receipt.
     * After an earlier withdrawal the form's overlay first asks for a transaction authentication.
     */
    private fun withdraw(d: Driver, aadhaar: String, authenticate: Boolean = false) {
        d.tap("transparentView")
        if (authenticate) { d.authenticate(); d.tap("transparentView") }
        d.type("etMobileNo", "9812093471")
        d.type("etAadhaarNo", aadhaar)
        d.pick("spinnerBank", "State Bank of India")
        d.type("etAmount", "500")
        d.tap("btnSubmit")
        d.capture()
        assertTrue(d.log.toString(), d.top is ReceiptActivity)
        // The home icon leaves the receipt, so the next withdraw or the Report tab starts from the
        // home screen.
        d.tap("imgHome")
    }

    private fun home(): Driver = Driver().also { driver = it; it.tap("AEPS") }

    /** The report's rows (each bound as the list binds it): transaction number to status. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(d: Driver): Map<String, String> {
        val rv = d.top.findViewById<RecyclerView>(R.id.rvReport)
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binds every item through a fresh view holder of view type 0, so rows off screen count
        // too. Equal transaction numbers would merge into one entry.
        return (0 until adapter.itemCount).map { i -> adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.itemView }.associate {
            it.findViewById<TextView>(R.id.tvTransNo).text.toString() to it.findViewById<TextView>(R.id.tvTransStatus).text.toString()
        }
    }

    /** Picks a day in the date picker that the button opens; returns the picker as it opened. */
    private fun pickDate(d: Driver, button: String, day: Calendar): DatePickerDialog {
        d.tap(button)
        val picker = d.dialogs.last() as DatePickerDialog
        // Copies the picker's opening date and minDate before updateDate moves it, so callers can
        // check where the picker opened.
        val opened = DatePickerDialog(d.top, null, picker.datePicker.year, picker.datePicker.month, picker.datePicker.dayOfMonth)
        opened.datePicker.minDate = picker.datePicker.minDate
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // The positive button applies the picked day to the form, as the callers' field assertions
        // show.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        d.settle()
        return opened
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: MONTH 0 with day 7 formats as -01-07 after the
     * year.
     */
    private fun ymd(c: Calendar) = String.format("%04d-%02d-%02d", c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])

    @Test
    fun reportOfTodayFilteredToOneStatus() {
        val d = home()
        withdraw(d, "224360633246")
        withdraw(d, "502537634202", authenticate = true) // a PNB customer: no account at SBI, so it fails
        // ok is the first withdraw and failed is the second.
        val (ok, failed) = d.backend.transactionIds()
        d.tap("Report")
        val today = ymd(Calendar.getInstance())
        // Both dates default to today, so the first search covers today's two withdraws.
        assertEquals(today, (d.find("etFromDate") as TextView).text.toString())
        assertEquals(today, (d.find("etToDate") as TextView).text.toString())
        d.pick("spnReportStatus", "FAILED")
        d.tap("btnSearch")
        // The FAILED filter leaves only the failed withdraw, and the header shows the range as
        // "from To to".
        assertEquals(mapOf(failed to "FAILED"), rows(d))
        assertEquals("$today To $today", (d.find("tvSelectedDate") as TextView).text.toString())

        d.tap("filter")
        d.pick("spnReportStatus", "ALL")
        d.tap("btnSearch")
        assertEquals(mapOf(ok to "SUCCESS", failed to "FAILED"), rows(d))
    }

    @Test
    fun statusAndReceiptOfARow() {
        val d = home()
        withdraw(d, "224360633246")
        val txnId = d.backend.transactionIds().single()
        d.tap("Report")
        d.tap("btnSearch")
        d.tap("tvGetStatus")
        // Get Status shows a dialog naming the transaction and its status. tvOk closes it and
        // leaves the list as it was.
        assertTrue(d.screen(), (d.find("tvDes") as TextView).text.contains("$txnId is SUCCESS"))
        d.tap("tvOk")
        assertEquals(mapOf(txnId to "SUCCESS"), rows(d))
        assertEquals("WITHDRAW", (d.find("tvMode") as TextView).text.toString())

        d.tap("tvGetReceipt")
        assertTrue(d.top is ReceiptActivity)
        // A receipt opened from the report hides Repeat.
        assertEquals(View.GONE, d.top.findViewById<View>(R.id.btnRepeatTransaction).visibility)
        d.tap("imgDownload")
        assertTrue(d.downloads().toString(), d.downloads().single().endsWith("/receipts/$txnId.pdf"))
    }

    /** A refused connection shows its error and leaves no progress dialog. */
    @Test
    fun searchAndStatusWithTheBackendDownShowTheError() {
        val d = home()
        withdraw(d, "224360633246")
        d.tap("Report")
        d.tap("btnSearch")
        // The backend goes down after the first search, so the list has a row whose Get Status can
        // be tapped.
        d.backendDown()
        d.refused { d.tap("tvGetStatus") }
        d.refused { d.tap("filter"); d.tap("btnSearch") }
    }

    /** The device turns while a date picker is open: it closes with its sheet, and the filter opens again. */
    @Test
    fun turningTheDeviceWithADatePickerOpen() {
        val d = home()
        d.tap("Report")
        d.tap("imgBtnToDate")
        d.rotate()
        // After the turn no date picker dialog may remain, and tapping Report opens the filter
        // again.
        assertFalse(d.screen(), d.dialogs.any { it is DatePickerDialog })
        d.tap("Report")
        pickDate(d, "imgBtnFromDate", Calendar.getInstance())
        assertEquals(ymd(Calendar.getInstance()), (d.find("etFromDate") as TextView).text.toString())
    }

    @Test
    fun dayWithoutTransactionsShowsNoData() {
        val d = home()
        withdraw(d, "224360633246")
        d.tap("Report")
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        val first = pickDate(d, "imgBtnFromDate", yesterday)
        // The start picker opened at today's month, which was the field's date before the pick.
        assertEquals(Calendar.getInstance()[Calendar.MONTH], first.datePicker.month)
        assertEquals(ymd(yesterday), (d.find("etFromDate") as TextView).text.toString())
        assertEquals(ymd(Calendar.getInstance()), (d.find("etToDate") as TextView).text.toString())
        // The end date's picker opens at the start date and allows nothing before it.
        val end = pickDate(d, "imgBtnToDate", yesterday)
        assertEquals(yesterday[Calendar.MONTH], end.datePicker.month)
        assertEquals(yesterday[Calendar.DAY_OF_MONTH], end.datePicker.dayOfMonth)
        val start = (yesterday.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // 86_400_000 / 24 is 3,600,000 ms, an hour of slack below yesterday's midnight, whose
        // milliseconds are left unset.
        assertTrue(end.datePicker.minDate >= start.timeInMillis - 86_400_000L / 24)
        assertEquals(ymd(yesterday), (d.find("etToDate") as TextView).text.toString())
        d.tap("btnSearch")
        // The only withdraw happened today, so a range of yesterday alone finds nothing and hides
        // the list.
        assertTrue(d.screen(), d.find("tvNoDataFound").isShown)
        assertEquals(View.GONE, d.top.findViewById<View>(R.id.rvReport).visibility)
    }
}

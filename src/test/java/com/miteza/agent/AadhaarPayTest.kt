/*
 * Robolectric tests that drive the Aadhaar Pay screens through Driver and check both the UI and
 * d.backend's balances and transaction ids. Each test stores its Driver in the field so the @After
 * hook closes it even after a failed assertion. pay() fills the form, submits and captures, and
 * paidTwiceThenReport() leaves one success and one failure for the report tests.
 */
package com.miteza.agent

import android.app.DatePickerDialog
import android.content.Intent
import android.widget.Spinner
import android.widget.TextView

import java.util.Calendar

import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** P2, P3, P4: Aadhaar Pay payment, its receipt, and the report. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough to show the whole form, receipt and report
class AadhaarPayTest {

    private var driver: Driver? = null

    @After
    fun close() { driver?.close() }

    private fun open(): Driver = Driver().also { driver = it; it.tap("Aadhaar Pay") }

    private fun Driver.fill(mobile: String, aadhaar: String, bank: String, amount: String) {
        type("etMobileNo", mobile); type("etAadhaarNo", aadhaar); pick("spinnerBank", bank); type("etAmount", amount)
    }

    private fun Driver.pay(mobile: String, aadhaar: String, bank: String, amount: String) {
        fill(mobile, aadhaar, bank, amount)
        tap("btnSubmit")
        capture()
    }

    private fun Driver.text(id: String) = (find(id) as TextView).text.toString()

    @Test
    fun paymentShowsItsReceiptWhichIsDownloadedSharedAndRepeated() {
        val d = open()
        d.pay("9812093471", "224360633246", "State Bank of India", "500")
        assertTrue(d.log.toString(), d.top is AadhaarPayReceiptActivity)
        // 1500 is the balance the backend reports for this customer once the 500 is paid.
        assertEquals(1500L, d.backend.balance("224360633246"))
        val txnId = d.backend.transactionIds().last()
        val screen = d.screen()
        for (row in listOf("Your transaction is successful !", txnId, "Amount", "500", "State Bank of India", "BC Name"))
            assertTrue(row + "\n" + screen, screen.contains(row))

        d.tap("imgDownload")
        assertTrue(d.downloads().toString(), d.downloads().any { it.endsWith("/receipts/$txnId.pdf") })
        d.tap("imgShare")
        d.tap("llMsg")
        val sms = d.outside.last()
        // The SMS goes to the customer's mobile number, and its body carries the transaction id.
        assertEquals("smsto:9812093471", sms.data.toString())
        assertTrue(sms.getStringExtra("sms_body")!!, sms.getStringExtra("sms_body")!!.contains(txnId))
        d.tap("llWhatsapp")
        d.completeDownloads()
        val whatsapp = d.outside.last()
        assertEquals(Intent.ACTION_SEND, whatsapp.action)
        assertEquals("com.whatsapp", whatsapp.`package`)
        assertEquals("919812093471@s.whatsapp.net", whatsapp.getStringExtra("jid"))
        d.back()

        d.tap("btnRepeatTransaction")
        assertTrue(d.top is AadhaarPayHomeActivity)
        assertEquals("9812093471", d.text("etMobileNo"))
        assertEquals("500", d.text("etAmount"))
        // Repeat keeps the mobile and the amount but clears the Aadhaar number, so another
        // customer can pay the same 500.
        assertEquals("", d.text("etAadhaarNo"))
        d.type("etAadhaarNo", "986142055402")
        d.tap("btnSubmit")
        d.capture()
        assertEquals(250L, d.backend.balance("986142055402"))
        d.tap("btnNewTransaction")
        assertEquals("", d.text("etMobileNo"))
        assertEquals("", d.text("etAmount"))
    }

    @Test
    fun formRefusesBadInputWithItsMessages() {
        val d = open()
        // Each submit meets the first rule still broken, so the messages come in the order mobile,
        // Aadhaar, bank, amount, then the two terms boxes.
        d.tap("btnSubmit")
        d.type("etMobileNo", "1812093471"); d.tap("btnSubmit")
        d.type("etMobileNo", "98120934"); d.tap("btnSubmit")
        d.type("etMobileNo", "9812093471"); d.tap("btnSubmit")
        // This number is one digit off the accepted 224360633246, so it is refused as invalid.
        d.type("etAadhaarNo", "224360633247"); d.tap("btnSubmit")
        d.type("etAadhaarNo", "224360633246"); d.tap("btnSubmit")
        d.tap("llBank"); d.tap("btnSubmit")
        assertEquals("State Bank of India", (d.find("spinnerBank") as Spinner).selectedItem)
        // 5 is below the minimum of 10, and 10001 further down is above the maximum of 10000.
        d.type("etAmount", "5"); d.tap("btnSubmit")
        d.tap("₹ 200")
        assertEquals("200", d.text("etAmount"))
        d.type("etAmount", "10001"); d.tap("btnSubmit")
        // The terms boxes start ticked, so one tap unticks a box. The customer box is ticked again
        // before the agent box is unticked.
        d.type("etAmount", "100"); d.tap("cbTncCustomer"); d.tap("btnSubmit")
        d.tap("cbTncCustomer"); d.tap("cbTncAgent"); d.tap("btnSubmit")
        // distinct() drops repeats, since an invalid entry can toast more than once, and keeps
        // each message at its first place.
        assertEquals(listOf(
            "Please enter customer mobile number", "Please enter a valid customer mobile number",
            "Please enter 10 digit customer mobile number", "Please enter Aadhaar number", "Please enter a valid Aadhaar number",
            "Please select a bank", "Please enter amount", "Please enter an amount greater than or equal to 10",
            "Please enter an amount less than or equal to 10000",
            "Please accept the customer terms and conditions", "Please accept the agent terms and conditions"
        ), d.toasts.distinct())
        assertTrue(d.backend.transactionIds().isEmpty())
    }

    @Test
    fun paymentBeyondTheBalanceFails() {
        val d = open()
        // This account holds 50, so a payment of 100 must fail.
        d.pay("8806123459", "972687918696", "Bank of Baroda", "100")
        assertTrue(d.top is AadhaarPayReceiptActivity)
        val screen = d.screen()
        // A failed payment still lands on the receipt screen with its status and reason, and the
        // balance stays at 50.
        assertTrue(screen, screen.contains("Transaction FAILED"))
        assertTrue(screen, screen.contains("Insufficient funds"))
        assertEquals(50L, d.backend.balance("972687918696"))
    }

    @Test
    fun receiptOpensTwoFAWhenTheReplyAsksForIt() {
        // For this agent the flow needs a back press after opening the service, and two captures
        // where the other payments need one.
        val d = Driver("AG1002").also { driver = it }
        d.tap("Aadhaar Pay")
        d.back()
        d.fill("9934521087", "502537634202", "Punjab National Bank", "1000")
        d.tap("btnSubmit")
        d.capture()
        d.capture()
        // 14000 shows that the payment was posted before 2FA is asked for.
        assertEquals(14000L, d.backend.balance("502537634202"))
        assertEquals("Complete 2FA", d.text("btnComplete2FA"))
        d.tap("btnComplete2FA")
        val screen = d.screen()
        // The Complete 2FA button opens a bottom sheet on the receipt that asks for an Aadhaar
        // number.
        assertTrue(screen, d.top is AadhaarPayReceiptActivity && screen.contains("BottomSheetDialog") && screen.contains("etAadhaarNo"))
    }

    /**
     * Pays 300 from the SBI customer, which succeeds, then 900 from the Bank of Baroda customer,
     * whose balance of 50 makes it fail, and then opens the report. transactionIds() then holds
     * the success first and the failure second.
     */
    private fun Driver.paidTwiceThenReport(): Driver {
        pay("9812093471", "224360633246", "State Bank of India", "300")
        tap("btnNewTransaction")
        pay("8806123459", "972687918696", "Bank of Baroda", "900")
        tap("btnNewTransaction")
        tap("Report")
        return this
    }

    @Test
    fun reportListsRowsByStatusFromTodayOn() {
        val d = open().paidTwiceThenReport()
        val (ok, failed) = d.backend.transactionIds()
        d.tap("imgBtnToDate")
        val picker = d.dialogs.last() as DatePickerDialog
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // The today calendar keeps its milliseconds, so it can be up to a second past midnight.
        // The 1000 ms of slack lets a minDate of exactly midnight pass.
        assertTrue("end date may start before today: ${picker.datePicker.minDate}", picker.datePicker.minDate >= today.timeInMillis - 1000)
        d.back()
        // The SUCCESS filter shows only the 300 payment. ALL shows both, labelled with the service
        // name AADHAARPAY.
        d.pick("spnReportStatus", "SUCCESS")
        d.tap("btnSearch")
        var screen = d.screen()
        assertTrue(screen, screen.contains(ok) && !screen.contains(failed))
        d.tap("filter")
        d.pick("spnReportStatus", "ALL")
        d.tap("btnSearch")
        screen = d.screen()
        assertTrue(screen, screen.contains(ok) && screen.contains(failed) && screen.contains("AADHAARPAY"))
    }

    @Test
    fun reportRowGetsItsStatusAndItsReceipt() {
        val d = open().paidTwiceThenReport()
        val failed = d.backend.transactionIds().last()
        d.tap("btnSearch")
        d.tap("Get Status")
        val status = d.screen()
        assertTrue(status, status.contains("Transaction $failed FAILED"))
        d.back()
        d.tap("Get Receipt")
        assertTrue(d.top is AadhaarPayReceiptActivity)
        val receipt = d.screen()
        // A receipt opened from the report offers no New Transaction button, but it still
        // downloads as receipts/<id>.pdf.
        assertTrue(receipt, receipt.contains("Transaction FAILED") && receipt.contains(failed) && !receipt.contains("New Transaction"))
        d.tap("imgDownload")
        assertTrue(d.downloads().toString(), d.downloads().any { it.endsWith("/receipts/$failed.pdf") })
    }

    /** A refused connection shows its error and leaves no progress dialog, wherever the request was made. */
    @Test
    fun requestsWithTheBackendDownShowTheError() {
        val d = open().paidTwiceThenReport()
        d.tap("btnSearch")
        // The backend goes down after the first search, so the report list already has rows to
        // tap.
        d.backendDown()
        d.refused { d.tap("Get Status") }
        d.refused { d.tap("filter"); d.tap("btnSearch") }
        d.tap("Get Receipt")
        d.refused { d.tap("imgDownload") }
        d.refused { d.tap("imgShare"); d.tap("llMsg") }
        // At most four back presses, so a screen that never returns home fails the last assertion
        // instead of looping.
        repeat(4) { if (d.top !is MainActivity) d.back() }
        d.tap("Aadhaar Pay")
        // Opening the service itself needs the backend, so it fails with a toast and the home
        // screen stays on top.
        assertTrue(d.toasts.toString(), d.toasts.last().contains("Failed to connect"))
        assertTrue(d.top is MainActivity)
    }
}

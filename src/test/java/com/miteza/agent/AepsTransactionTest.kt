/*
 * Robolectric tests of the AEPS Transaction tab: the withdraw, deposit, balance enquiry and mini
 * statement forms taken through capture to the receipt, the form's refusals, the location
 * permission and GPS paths, and a backend that stops answering. open() leaves the Driver on the
 * withdraw form, and form() switches tab. Receipt values are read with row(), which walks the
 * visible TextViews in view order. Refusals are read with refusal(), which reports the newest
 * toast a submit produces.
 */
package com.miteza.agent

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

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

/** A4 with A10-A12: the AEPS Transaction tab's forms, through capture to the receipt. */
@RunWith(RobolectricTestRunner::class)
class AepsTransactionTest {

    private var driver: Driver? = null

    /** The home's Transaction tab; the withdraw form's overlay has taken the first touch. */
    private fun open() = Driver().also { driver = it; it.tap("AEPS"); it.tap("transparentView") }

    /** Another tab's form; its overlay takes the first touch. */
    private fun Driver.form(tab: String) { tap(tab); tap("transparentView") }

    @After
    fun close() { driver?.close() }

    /**
     * Walks the views depth-first in child order, keeping only shown TextViews; a ViewGroup
     * contributes only its children's texts.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else if (v is TextView && v.isShown) listOf(v.text.toString()) else emptyList()

    /** The value beside a receipt row's label. */
    private fun Driver.row(label: String) = texts(top.window.decorView).let { it[it.indexOf(label) + 1] }

    private fun Driver.text(id: String) = (find(id) as TextView).text.toString()

    private fun Driver.fill(mobile: String, aadhaar: String, bank: String, amount: String? = null) {
        type("etMobileNo", mobile); type("etAadhaarNo", aadhaar); pick("spinnerBank", bank)
        amount?.let { type("etAmount", it) }
    }

    private fun Driver.proceed() { tap("btnSubmit"); capture() }

    /** The toast a Submit tap gives (the form refuses), or "" if none. */
    private fun Driver.refusal(): String { val n = toasts.size; tap("btnSubmit"); return toasts.drop(n).lastOrNull() ?: "" }

    @Test
    fun withdrawWithPickedContactScannedAadhaarAndFastPicks() {
        val d = open()
        // A picked contact of +91 98120 93471 enters the field as 9812093471, without the country
        // code or spaces.
        d.tap("imgBtnContact"); d.contact("+91 98120 93471")
        d.tap("imgBtnScanner"); d.scan("224360633246")
        // The bank chip selects State Bank of India, and the ₹ 500 chip sets the amount.
        d.tap("llBank")
        d.tap("₹ 500")
        assertEquals(listOf("9812093471", "224360633246", "500"), listOf(d.text("etMobileNo"), d.text("etAadhaarNo"), d.text("etAmount")))
        d.proceed()
        assertTrue(d.log.toString(), d.top is ReceiptActivity)
        assertEquals("Your transaction is successful !", d.text("tvTxnStatus"))
        assertEquals(listOf("WITHDRAW", "State Bank of India", "500", "1500.00"),
            listOf("Transaction Type", "Bank", "Amount", "Account Balance").map { d.row(it) })
        assertEquals(1500L, d.backend.balance("224360633246"))
        // The transaction records the device location as latitude,longitude, the same 18.5314 that
        // the home activity reads in the permission test.
        assertEquals("18.5314,73.8446", d.backend.transactionLocation(d.backend.transactionIds().single()))
    }

    @Test
    fun depositCreditsTheAccount() {
        val d = open()
        d.form("Deposit")
        d.fill("9812093471", "972687918696", "Bank of Baroda", "300")
        d.proceed()
        // The 50 held plus the 300 deposited gives 350.00.
        assertEquals(listOf("DEPOSIT", "Bank of Baroda", "350.00"), listOf("Transaction Type", "Bank", "Account Balance").map { d.row(it) })
        assertEquals(350L, d.backend.balance("972687918696"))
    }

    @Test
    fun balanceEnquiryShowsTheBalance() {
        val d = open()
        d.form("Balance / Mini Statement")
        d.fill("9812093471", "986142055402", "State Bank of India")
        // The mode radio is tapped by its label string, and the balance enquiry leaves the 750
        // untouched.
        d.tap(d.app.getString(R.string.balance_inquiry))
        d.proceed()
        assertEquals(listOf("BALANCE", "750.00"), listOf("Transaction Type", "Account Balance").map { d.row(it) })
        assertEquals(750L, d.backend.balance("986142055402"))
    }

    @Test
    fun miniStatementListsTheWithdraw() {
        val d = open()
        d.fill("9812093471", "224360633246", "State Bank of India", "500")
        d.proceed()
        d.tap("btnNewTransaction")
        d.form("Balance / Mini Statement")
        d.fill("9812093471", "224360633246", "State Bank of India")
        d.tap(d.app.getString(R.string.mini_statement))
        // The mini statement lists the earlier 500 withdrawal as a debit, and the balance shows
        // the 1500 left after it.
        d.proceed()
        assertEquals(listOf("MINISTATE", "1500.00"), listOf("Transaction Type", "Account Balance").map { d.row(it) })
        val table = texts(d.find("miniStatementTable"))
        assertTrue(table.toString(), table.containsAll(listOf("Date", "Type", "Amount", "Narration", "Dr", "500.00")))
        assertTrue(table.toString(), table.any { it.startsWith("AEPS CASH WDL") })
    }

    @Test
    fun withdrawBeyondTheBalanceShowsTheFailureReceipt() {
        val d = open()
        // 5000 against a balance of 50 fails, so the receipt shows the remark and the balance
        // stays at 50.
        d.fill("9812093471", "972687918696", "Bank of Baroda", "5000")
        d.proceed()
        assertEquals("Transaction FAILED", d.text("tvTxnStatus"))
        assertEquals("Insufficient funds in the customer's account", d.row("Remark"))
        assertEquals(50L, d.backend.balance("972687918696"))
    }

    @Test
    fun formRefusesBadMobileAndAadhaar() {
        val d = open()
        assertEquals("Please enter customer mobile number", d.refusal())
        // A 10-digit number starting with 5 is refused as invalid, and a 5-digit one is refused
        // for its length.
        d.type("etMobileNo", "5812093471")
        assertEquals("Please enter a valid customer mobile number", d.refusal())
        d.type("etMobileNo", "98120")
        assertEquals("Please enter 10 digit customer mobile number", d.refusal())
        d.type("etMobileNo", "9812093471")
        assertEquals("Please enter Aadhaar number", d.refusal())
        // Each number is one digit off the accepted 224360633246. Typing it raises the toast once,
        // and submitting raises it again.
        for (aadhaar in listOf("124360633246", "224360633247")) {
            val n = d.toasts.size
            d.type("etAadhaarNo", aadhaar)
            assertEquals(listOf("Please enter a valid Aadhaar number"), d.toasts.drop(n))
            assertEquals("Please enter a valid Aadhaar number", d.refusal())
        }
        d.type("etAadhaarNo", "22436063")
        // Eight digits get the length message rather than the validity one.
        assertEquals("Please enter 12 digit Aadhaar number", d.refusal())
        d.type("etAadhaarNo", "224360633246")
        assertEquals("Please select a bank", d.refusal())
        // None of the refused submits reaches the backend.
        assertTrue(d.backend.transactionIds().isEmpty())
    }

    @Test
    fun formRefusesAmountOutOfRangeUntickedTermsAndNoMode() {
        val d = open()
        d.fill("9812093471", "224360633246", "State Bank of India")
        assertEquals("Please enter amount", d.refusal())
        // 0 is refused as invalid, 50 is under the minimum of 100, and 20000 is over the maximum
        // of 10000.
        for ((amount, message) in listOf("0" to "Please enter a valid amount",
                "50" to "Please enter an amount greater than or equal to 100",
                "20000" to "Please enter an amount less than or equal to 10000")) {
            d.type("etAmount", amount)
            assertEquals(message, d.refusal())
        }
        d.type("etAmount", "500")
        // The terms boxes start ticked, so each tap here unticks one. The customer box is ticked
        // again before the agent box is unticked.
        d.tap("cbTncCustomer")
        assertEquals("Please accept the customer terms and conditions", d.refusal())
        d.tap("cbTncCustomer"); d.tap("cbTncAgent")
        assertEquals("Please accept the agent terms and conditions", d.refusal())
        // Bank of Baroda offers no mini statement, so no mode is chosen for it
        d.form("Balance / Mini Statement")
        d.fill("9812093471", "972687918696", "Bank of Baroda")
        assertEquals("Please select the transaction type", d.refusal())
        assertTrue(d.backend.transactionIds().isEmpty())
    }

    @Test
    fun locationPermissionDeniedThenGrantedWithGpsOff() {
        val d = Driver(grantLocation = false).also { driver = it; it.tap("AEPS") }
        // Without the grant, the AEPS home first explains why location is needed. Denying then
        // shows a second explanation, whose OK opens the app's settings page.
        assertTrue(d.screen(), d.screen().contains(d.app.getString(R.string.location_permission_is_necessary)))
        d.tap("tvOk"); d.permissions(false)
        assertTrue(d.screen(), d.screen().contains("Aeps collects Location permission"))
        d.tap("tvOk")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, d.outside.last().action)
        d.back()
        assertTrue(d.top is MainActivity)

        // With the permission granted but GPS off, the dialog's OK opens the location source
        // settings. Turning GPS on and coming back gives the home its latitude.
        d.gps(false)
        d.tap("AEPS")
        d.tap("tvOk"); d.permissions(true)
        assertTrue(d.screen(), d.screen().contains(d.app.getString(R.string.gps_is_not_enabled)))
        d.tap(d.app.getString(R.string.ok))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, d.outside.last().action)
        d.gps(true)
        d.back()
        assertEquals(18.5314, (d.top as AepsHomeActivity).latitude, 1e-9)
    }

    /** Approximate location is allowed; the device has no fix yet, and one comes a moment later. */
    @Test
    fun approximateLocationAndAFixThatComesLater() {
        val d = Driver(grantLocation = false).also { driver = it }
        val lm = d.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With no last known fix, the home must wait for an update.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        d.tap("AEPS")
        d.tap("tvOk"); d.permissions(true, approximate = true)
        assertFalse(d.screen(), d.screen().contains("Aeps collects Location permission"))
        // One listener waits for the fix. Once the fix arrives, the latitude is set and the
        // listener is removed.
        assertEquals(1, shadowOf(lm).locationUpdateListeners.size)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 19.076; longitude = 72.8777 })
        d.settle()
        assertEquals(19.076, (d.top as AepsHomeActivity).latitude, 1e-9)
        assertEquals(0, shadowOf(lm).locationUpdateListeners.size)
    }

    /** The backend stops answering once the fingerprint is asked for, so the start fails, and then the pre-transaction call: each shows its error and ends the progress. */
    @Test
    fun withdrawWithTheBackendDownShowsTheError() {
        val d = open()
        d.fill("9812093471", "224360633246", "State Bank of India", "500")
        d.tap("btnSubmit")
        // The backend goes down after the submit, so the first capture's request is refused, and
        // then the second submit's pre-transaction call is refused too.
        d.backendDown()
        d.refused { d.capture() }
        d.refused { d.tap("btnSubmit") }
        // The failures keep the form on screen rather than moving to a receipt.
        assertTrue(d.top is AepsHomeActivity)
    }
}

/*
 * Covers the daily 2FA sheet and the per-transaction authentication for agent AG1002.
 * fingerprint() stands for one provider's two RD answers, and sheetOpen() checks the fragment
 * stack of the top screen. Tests chain taps on the shared Driver and compare the screen with the
 * backend's per-service twoFADone flags, the balance and the log. The force-refresh test also
 * checks how many times the home is opened.
 */
package com.miteza.agent

import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptActivity
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.twofa.ui.TwoFAFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A9, A13: the 2FA sheet the master data asks for (agent AG1002, MORPHO: device info, then capture). */
@RunWith(RobolectricTestRunner::class)
class TwoFATest {

    /**
     * A new Driver for each test instance, closed after each test by close().
     */
    private val d = Driver("AG1002")

    @After
    fun close() = d.close()

    /** One provider's fingerprint: the Morpho RD service answers device info, then the capture. */
    private fun fingerprint() { d.capture(); d.capture() }

    /**
     * The cast throws when the top screen is not a BaseActivity, so call this only while a
     * BaseActivity is on top.
     */
    private fun sheetOpen() = (d.top as BaseActivity).supportFragmentManager.fragments.any { it is TwoFAFragment }

    @Test
    fun aepsHome2FAWithEveryProviderSucceeds() {
        d.tap("AEPS")
        assertTrue(d.screen(), d.screen().contains("Daily Authentication (2FA)"))
        d.proceedWithOwnAadhaar()
        fingerprint()
        // Two fingerprints, one for each provider the sheet walks through, must all pass before
        // Proceed marks AEPS done.
        fingerprint()
        d.tap("tvProceed")
        assertTrue(d.backend.agent("AG1002")!!.twoFADone["AEPS"]!!)
        assertFalse(d.screen(), sheetOpen())
    }

    @Test
    fun cancelledCaptureMovesOnAndEndsInThePartialFailurePopup() {
        d.tap("AEPS")
        d.proceedWithOwnAadhaar()
        fingerprint()
        d.capture(false)
        // Only the log after "Scan Failed" is searched, so a cancel must not start another RD
        // request.
        assertFalse("no new capture after a cancel", d.log.toString().substringAfter("Scan Failed").contains("RD service asked"))
        d.tap("tvProceed")
        val screen = d.screen()
        assertTrue(screen, screen.contains("Partly authenticated") && screen.contains("Continue"))
        // One provider failed, so the backend's AEPS 2FA, which needs every active provider
        // verified, stays false.
        assertFalse(d.backend.agent("AG1002")!!.twoFADone["AEPS"]!!)
        // The log is cleared so the next assertion sees only what Retry triggers.
        d.log.setLength(0)
        d.tap("Retry")
        assertTrue(d.log.toString(), d.log.contains("RD service asked"))
    }

    @Test
    fun transactionAuthenticationLetsOneWithdrawalThrough() {
        d.tap("AEPS")
        d.tap("close")  // eKYC first: the daily 2FA sheet comes back with the form's overlay
        d.type("etAadhaarNo", d.agent.aadhaar)
        d.tap("btnSubmit")
        // The device is picked after the OTP is requested and before it is entered, as in
        // EkycTest's sendOtp.
        d.pick("spinnerDevice", "Morpho")
        d.type("etOtp", d.backend.lastOtp("AG1002")!!)
        d.tap("btnSubmit")
        fingerprint()
        d.tap("transparentView")
        d.authenticate()
        // Once the daily 2FA is done, the overlay tap asks for the transaction authentication
        // instead.
        d.tap("transparentView")
        assertTrue(d.screen(), d.screen().contains("Transaction Authentication"))
        d.authenticate()
        d.tap("transparentView")
        // After both authentications the overlay is gone and the withdrawal form can be used.
        assertFalse(d.screen(), sheetOpen() || d.screen().contains("transparentView"))
        d.type("etMobileNo", "9812093471"); d.type("etAadhaarNo", "224360633246"); d.pick("spinnerBank", "State Bank of India")
        d.type("etAmount", "500")
        d.tap("btnSubmit")
        fingerprint()
        assertTrue(d.log.toString(), d.top is ReceiptActivity)
        // The customer's account ends at 1500 after the 500 withdrawal.
        assertEquals(1500L, d.backend.balance("224360633246"))
        d.back()
        d.tap("transparentView")
        // The backend keeps a transactional authentication only until one withdrawal uses it, so
        // the overlay asks again.
        assertTrue("the withdrawal spent it", d.screen().contains("Transaction Authentication"))
    }

    @Test
    fun aadhaarPayHome2FASucceedsAndStaysHome() {
        d.tap("Aadhaar Pay")
        d.proceedWithOwnAadhaar()
        // A single fingerprint is enough before Proceed here.
        fingerprint()
        d.tap("tvProceed")
        assertTrue(d.backend.agent("AG1002")!!.twoFADone["AADHAARPAY"]!!)
        assertTrue(d.top is AadhaarPayHomeActivity)
        assertFalse(d.screen(), sheetOpen())
    }

    @Test
    fun forceRefreshShowsTheRefreshScreenAndReloads() {
        // The arguments are title, message, button text, reload time and the agent the refresh is
        // queued for.
        d.backend.forceRefresh("AEPS Refresh", "AEPS will reload now.", "Reload", "5", "AG1002")
        d.tap("AEPS")
        // The first home is kept to check that the reload replaces it rather than reusing it.
        val home = d.top
        d.proceedWithOwnAadhaar()
        val screen = d.screen()
        for (text in listOf("AEPS Refresh", "AEPS will reload now.", "Reload")) assertTrue(screen, screen.contains(text))
        d.tap("Reload")
        assertTrue(home.isFinishing)
        assertTrue(d.top is AepsHomeActivity)
        assertNotSame(home, d.top)
        // The reload time passes after the tap: the screen is not opened a second time.
        Thread.sleep(5000)
        d.settle()
        // The count is split parts minus one: a log holding the phrase twice splits into 3 parts,
        // so the first open plus the reload give exactly 2.
        assertEquals(2, d.log.split("opened AepsHomeActivity").size - 1)
    }
}

/*
 * Drives agent AG1002 through the mandatory eKYC that the AEPS home asks for. The dialog is
 * opened, the Aadhaar is scanned or typed, the OTP is sent and entered, and the Morpho device
 * captures. The private helpers must run in order, openEkyc before sendOtp. Assertions read the
 * screen dump, toasts and log of one Driver, and the backend records reached through it.
 */
package com.miteza.agent

import android.Manifest

import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.ekyc.EKYCFragment

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A3: agent AG1002 has no eKYC yet; the home asks for it (Aadhaar -> OTP -> fingerprint). */
@RunWith(RobolectricTestRunner::class)
class EkycTest {

    /**
     * A field initializer, so JUnit's new instance per test method gives each test a fresh Driver,
     * which close() releases after the test.
     */
    private val d = Driver("AG1002")
    private val aadhaar = "436124356325"  // AG1002's own

    @After
    fun close() { d.close() }

    /**
     * True only when the top screen is an AepsHomeActivity whose fragment manager holds an
     * EKYCFragment; any other top screen, or a null anywhere in the chain, gives false through the
     * == true.
     */
    private fun ekycShown() = (d.top as? AepsHomeActivity)?.supportFragmentManager?.fragments?.any { it is EKYCFragment } == true

    /** Home opened; the 2FA sheet this agent also gets is closed; the eKYC dialog is up. */
    private fun openEkyc() {
        // Opening AEPS brings up the 2FA sheet as well, and that is closed first so only the eKYC
        // dialog is left to check.
        d.tap("AEPS")
        d.tap("close")
        assertTrue(d.screen(), ekycShown())
        // The dialog has no back button in the screen dump, so it cannot be dismissed.
        assertFalse("mandatory eKYC can't be closed", d.screen().contains("imgBack"))
    }

    private fun sendOtp() {
        d.tap("btnSubmit")
        // The OTP must really be requested before a device is picked, because this line fails the
        // test when no sent message appears.
        assertTrue(d.screen(), d.screen().contains("tvMsg MaterialTextView \"OTP sent to XXXXXX2843\""))
        d.pick("spinnerDevice", "Morpho")
    }

    @Test
    fun ekycIsDoneAndNotAskedAgain() {
        openEkyc()
        // The camera permission is granted to the application through Robolectric's shadow before
        // the scanner button is tapped.
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA)
        d.tap("imgBtnScanner")
        d.scan(aadhaar)
        sendOtp()
        d.type("etOtp", d.backend.lastOtp("AG1002")!!)
        d.tap("btnSubmit")
        d.capture()  // Morpho: device info first
        // The second capture answers the fingerprint itself.
        d.capture()
        assertTrue(d.log.toString(), d.toasts.contains("eKYC completed successfully"))
        assertFalse(d.screen(), ekycShown())
        // The backend record now says eKYC is done, and the reopened home below relies on it.
        assertTrue(d.backend.agent("AG1002")!!.ekycDone)
        // Back from the home must land on the host's MainActivity, and tapping AEPS again must not
        // show the dialog.
        d.back()
        assertTrue(d.screen(), d.top is MainActivity)
        d.tap("AEPS")
        assertTrue(d.top is AepsHomeActivity)
        assertFalse(d.screen(), ekycShown())
    }

    @Test
    fun ekycAfterDailyTwoFALeavesNoDialog() {
        d.tap("AEPS")
        // After the 2FA the Aadhaar is typed rather than scanned.
        d.authenticate()  // its Proceed reloads the master data, which still asks for eKYC
        d.type("etAadhaarNo", aadhaar)
        sendOtp()
        d.type("etOtp", d.backend.lastOtp("AG1002")!!)
        d.tap("btnSubmit")
        d.capture(); d.capture()
        // Neither the eKYC fragment nor any leftover dialog may remain once the flow ends.
        assertFalse(d.screen(), ekycShown() || d.dialogs.isNotEmpty())
    }

    @Test
    fun sendOtpWithTheBackendDownShowsTheError() {
        openEkyc()
        d.type("etAadhaarNo", aadhaar)
        // The backend is taken down only after the Aadhaar is typed, so the failure comes from the
        // OTP request itself.
        d.backendDown()
        d.refused { d.tap("btnSubmit") }
    }

    @Test
    fun badAadhaarAndWrongOtpAreRefusedResendIssuesANewOne() {
        openEkyc()
        for (bad in listOf("136124356325", "436124356326")) {  // first digit not allowed; Verhoeff fails
            d.type("etAadhaarNo", bad)
            d.tap("btnSubmit")
            assertEquals("Please enter a valid Aadhaar number", d.toasts.last())
        }
        // Neither rejected number reached the backend, since it has issued no OTP for this agent.
        assertEquals(null, d.backend.lastOtp("AG1002"))
        d.type("etAadhaarNo", aadhaar)
        sendOtp()
        val first = d.backend.lastOtp("AG1002")!!
        // The wrong OTP always differs from the real one: for a real "000000" it is "111111",
        // otherwise "000000".
        d.type("etOtp", if (first == "000000") "111111" else "000000")
        d.tap("btnSubmit")
        assertEquals("Invalid OTP", d.toasts.last())
        // A rejected OTP must not move on to the fingerprint step.
        assertFalse(d.log.toString(), d.log.contains("RD service asked"))
        d.tap("tvResendOtp")
        assertEquals("OTP sent to XXXXXX2843", d.toasts.last())
        val second = d.backend.lastOtp("AG1002")!!
        // Resending issues a fresh OTP, and only that one is accepted below.
        assertNotEquals(first, second)
        d.type("etOtp", second)
        d.tap("btnSubmit")
        // With the right OTP the flow reaches the RD service device-info request.
        assertTrue(d.log.toString(), d.log.contains("RD service asked: in.gov.uidai.rdservice.fp.INFO"))
    }
}

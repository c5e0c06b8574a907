/*
 * Checks that each service the host opens reaches its home screen with the expected master-data
 * tabs, and that a bad merchant key surfaces the server's message as a toast. Each test builds its
 * own Driver through driver(), which records it so the @After method can close it.
 */
package com.miteza.agent

import android.widget.TextView

import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H1, A1, P1, A2: the host opens each service, whose home shows the stand-in's master data. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Stays null when a test builds no Driver, and close() then does nothing.
     */
    private var driver: Driver? = null

    /**
     * A null merchantKey leaves the Driver's own default in place; the new Driver is remembered
     * for close().
     */
    private fun driver(merchantKey: String? = null) = Driver(merchantKey = merchantKey).also { driver = it }

    @After
    fun close() { driver?.close() }

    @Test
    fun aepsHomeShowsMasterTabs() {
        val d = driver()
        d.tap("AEPS")
        val screen = d.screen()
        assertTrue(screen, screen.contains("== AepsHomeActivity"))
        for (tab in listOf("*Transaction", "Report", "Complaint To Bank", "Banner", "Download", "Links", "*Withdraw", "Deposit"))
            // Each tab label must appear in double quotes in the screen dump.
            assertTrue(tab, screen.contains("\"$tab\""))
    }

    @Test
    fun wrongMerchantKeyShowsTheServersError() {
        // With the key "revoked" the server's error must reach the user as a toast, matched
        // without regard to case.
        val d = driver(merchantKey = "revoked")
        d.tap("AEPS")
        assertTrue(d.log.toString(), d.toasts.any { it.contains("invalid merchant credentials", ignoreCase = true) })
    }

    @Test
    fun aadhaarPayHomeShowsMasterTabs() {
        val d = driver()
        d.tap("Aadhaar Pay")
        assertTrue(d.top is AadhaarPayHomeActivity)
        val screen = d.screen()
        for (tab in listOf("*Transaction", "Report", "Complaint To Bank")) assertTrue(screen, screen.contains("\"$tab\""))
    }

    @Test
    fun deviceSheetSavesTheNewDevice() {
        val d = driver()
        d.tap("AEPS")
        d.tap("tvDevice")
        d.tap("Morpho")
        d.tap("btnSave")
        // "Morpho" was tapped, yet the saved device is shown in upper case.
        assertEquals("MORPHO", (d.find("tvDevice") as TextView).text.toString())
    }
}

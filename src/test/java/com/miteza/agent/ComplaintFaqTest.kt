/*
 * Checks that the complaint-to-bank form and the FAQ tabs open the right external link or queue
 * the right download, by tapping through screens with Driver. Each test then reads what Driver
 * recorded: intents sent outside, toasts and DownloadManager requests. These records build up over
 * a test, so the helpers read the newest entry, and the test clears the outside list before going
 * on.
 */
package com.miteza.agent

import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import misavia.com.api_associates_lib.aeps.data.TitleAndLink
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.faq.FaqFragment
import misavia.com.api_associates_lib.aeps.ui.service.faq.FaqViewModel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A7, P5: complaint to bank; A8: the Banner / Download / Links tabs. */
@RunWith(RobolectricTestRunner::class)
class ComplaintFaqTest {

    private val d = Driver()

    @After
    fun close() { d.close() }

    /**
     * Reads the newest outside intent, requires it to be ACTION_VIEW and returns its data URI;
     * with no intent sent, last() throws.
     */
    private fun opened() = d.outside.last().let { assertEquals(Intent.ACTION_VIEW, it.action); it.data.toString() }

    private fun complain(service: String, bank: String): String {
        d.tap(service)
        d.tap("Complaint To Bank")
        // Before a bank is picked, the spinner shows the placeholder item.
        assertTrue(d.screen(), d.screen().contains("spinnerBank SearchableSpinner \"[Select Bank]\""))
        d.tap("btnSubmit")
        assertEquals("Please select a bank", d.toasts.last())
        // A rejected submit must not send any intent outside the app.
        assertTrue(d.outside.isEmpty())
        d.pick("spinnerBank", bank)
        d.tap("btnSubmit")
        return opened()
    }

    @Test
    fun complaintOpensTheChosenBanksLink() {
        assertTrue(complain("AEPS", "Punjab National Bank").endsWith("/pages/complaint-2.html"))
        d.back()
        // Cleared so that complain's isEmpty check holds for the second service.
        d.outside.clear()
        assertTrue(complain("Aadhaar Pay", "Bank of Baroda").endsWith("/pages/complaint-3.html"))
    }

    @Test
    fun linksRowOpensAndDownloadRowIsDownloaded() {
        d.tap("AEPS")
        d.tap("Links")
        d.tap("RD service set-up help")
        assertTrue(opened().endsWith("/pages/rd-service-help.html"))
        d.tap("Download")
        d.tap("Customer consent form")
        // single() fails unless exactly one download was queued.
        assertTrue(d.downloads().toString(), d.downloads().single().endsWith("/files/aeps-consent-form.pdf"))
    }

    /** The stand-in serves no empty tab and no "NA" link: the test empties a tab and sets "NA" links. */
    @Test
    fun emptyTabShowsNoDataAndLinkNaIsInvalid() {
        d.tap("AEPS")
        val home = d.top as AepsHomeActivity
        // Finds the FaqViewModel behind each FaqFragment by its type; single throws on zero or
        // several matches.
        fun tab(type: String) = home.supportFragmentManager.fragments.filterIsInstance<FaqFragment>()
            .map { ViewModelProvider(it)[FaqViewModel::class.java] }.single { it.type == type }
        // Overwrites view model data before the tabs are shown, giving an empty Links tab and a
        // Banner row whose link is "NA".
        tab("Link").dataList = ArrayList()
        tab("Banner").dataList = arrayListOf(TitleAndLink("No link yet", "NA"))
        home.viewModel.validateRequestData.masterTabData!!.complaintToBank.complaintToBankList.first().bankLink = "NA"
        d.tap("Links")
        assertTrue(d.screen(), d.screen().contains("tvNoDataFound MaterialTextView \"No data found\""))
        d.tap("Banner")
        d.tap("No link yet")
        assertEquals("Invalid URL", d.toasts.last())
        d.tap("Complaint To Bank")
        d.pick("spinnerBank", "State Bank of India")
        d.tap("btnSubmit")
        assertEquals("Invalid URL", d.toasts.last())
        // Neither "Invalid URL" case may send an intent or queue a download.
        assertTrue(d.outside.isEmpty() && d.downloads().isEmpty())
    }
}

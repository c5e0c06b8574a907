/*
 * Checks Utility's AES envelope against the openssl command line in both directions, including the
 * empty result for a wrong key and the body key kept by encryptBody. It also tests BaseViewModel's
 * mobile and prefix rules, the Verhoeff check and the XML-to-JSON conversion of a PID block. The
 * openssl tests need the openssl binary on the path.
 */
package misavia.com.api_associates_lib.utils

import java.util.concurrent.TimeUnit

import misavia.com.api_associates_lib.utils.java_json.XML

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The AES envelope against the openssl tool, the form rules and the PID XML converter. */
@RunWith(RobolectricTestRunner::class)
class EnvelopeAndRulesTest {

    /**
     * Runs openssl enc with AES-256-CBC, an MD5 key derivation and base64 text, plus the caller's
     * arguments. Stderr is discarded, so a failing run returns whatever stdout held, often empty.
     */
    private fun openssl(input: String, vararg args: String): String {
        val process = ProcessBuilder(listOf("openssl", "enc", "-aes-256-cbc", "-md", "md5", "-a", *args))
            .redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // Closing stdin here lets openssl see the end of input before its output is read.
        process.outputStream.use { it.write(input.toByteArray()) }
        val out = process.inputStream.bufferedReader().readText()
        // Waits at most 30 s; the output has already been read whole, so the exit code is not
        // checked.
        process.waitFor(30, TimeUnit.SECONDS)
        return out
    }

    @Test
    fun envelopeMatchesOpensslBothWaysAndWrongKeyGivesEmpty() {
        val utility = Utility.getInstance()
        val json = """{"merchantId":"M1","Timestamp":"2026-12-17 10:00:00","merchantKey":"key"}"""
        val ours = utility.encrypt(json, "s3cret")
        // Our output must begin as openssl's salted base64 output does.
        assertTrue(ours.startsWith("U2FsdGVkX1"))
        // A trailing newline is added because openssl's base64 reader expects one.
        assertEquals(json, openssl(ours.trim() + "\n", "-d", "-pass", "pass:s3cret"))
        val theirs = openssl(json, "-salt", "-pass", "pass:s3cret")
        assertEquals(json, utility.decrypt(theirs, "s3cret"))
        // Decrypting with a wrong key gives an empty string, not an exception.
        assertEquals("", utility.decrypt(theirs, "other-key"))
        // encryptBody keeps the key replies are decrypted with
        utility.encryptBody(json, "body-key")
        assertEquals("body-key", Utility.getBodyKey())
    }

    @Test
    fun mobileNumberAndPrefixRules() {
        val vm = BaseViewModel()
        // Going by the code, true marks the patterned numbers below and false the ordinary one.
        assertFalse(vm.isMobileNoValid("9876512340"))
        assertTrue(vm.isMobileNoValid("9999999912"))   // eight equal digits in a row
        assertTrue(vm.isMobileNoValid("9876543210"))   // the descending run
        assertTrue(vm.isMobileNoValid("9812345678"))   // seven ascending digits
        assertTrue(vm.isMobileNoValid("1913111511"))   // one digit seven times
        // A first digit found in the allowed list passes, one not in it fails, and an empty list
        // lets anything through.
        assertTrue(vm.isNoPrefixValid("7", "6789"))
        assertFalse(vm.isNoPrefixValid("5", "6789"))
        assertTrue(vm.isNoPrefixValid("5", ""))
    }

    @Test
    fun verhoeffCheckDigit() {
        // "2363" passes; changing the last digit to 4 breaks the check, and a letter fails
        // outright.
        assertTrue(VerhoeffAlgorithm.validateVerhoeff("2363"))
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("2364"))
        assertFalse(VerhoeffAlgorithm.validateVerhoeff("23a3"))
    }

    @Test
    fun pidXmlBecomesJson() {
        val xml = """<?xml version="1.0"?><PidData><Resp errCode="0" errInfo="Success"/>
            <DeviceInfo dpId="MANTRA.MSIPL" rdsId="R1" mi="MFS100" mc="CERT" dc="DC1">
            <additional_info><Param name="srno" value="123"/><Param name="sysid" value="9"/></additional_info>
            </DeviceInfo><Skey ci="20291231">KEYDATA</Skey><Hmac>HMACDATA</Hmac><Data type="X">PID</Data></PidData>"""
        val pid = XML.toJSONObject(xml).getJSONObject("PidData")
        assertEquals("0", pid.getJSONObject("Resp").getString("errCode"))
        assertEquals("MANTRA.MSIPL", pid.getJSONObject("DeviceInfo").getString("dpId"))
        // The two repeated Param elements become a JSONArray, in document order.
        val params = pid.getJSONObject("DeviceInfo").getJSONObject("additional_info").getJSONArray("Param")
        assertEquals("123", params.getJSONObject(0).getString("value"))
        assertEquals(2, params.length())
        // An element with both attributes and text keeps its text under "content".
        assertEquals("KEYDATA", pid.getJSONObject("Skey").getString("content"))
        assertEquals("20291231", pid.getJSONObject("Skey").getString("ci"))
        // An element with only text becomes a plain string value.
        assertEquals("HMACDATA", pid.getString("Hmac"))
        assertEquals("X", pid.getJSONObject("Data").getString("type"))
    }
}

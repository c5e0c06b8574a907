// Stand-in for the AEPS / Aadhaar Pay backend, which can't be had here: the AES envelope it
// speaks (GAPS.md §7), used by BackendStub and by tests that build or read requests themselves.
package stubs

import org.apache.commons.ssl.OpenSSL

/**
 * OpenSSL-compatible `enc -aes-256-cbc -md md5 -salt -a` with the key string as password:
 * random salt, EVP_BytesToKey(MD5), PKCS#7, base64 of "Salted__" + salt + ciphertext
 * (line-wrapped; unwrapped input is accepted too).
 */
object Envelope {
    private const val CIPHER = "aes-256-cbc"

    /** Encrypts [text] with the password [key]; base64 text starting "U2FsdGVkX1". */
    fun encrypt(key: String, text: String): String =
        String(OpenSSL.encrypt(CIPHER, key.toCharArray(), text.toByteArray(Charsets.UTF_8), true), Charsets.US_ASCII)

    /** Decrypts base64 [text] with the password [key]; "" on any failure (wrong key, not base64, ...). */
    fun decrypt(key: String, text: String): String = try {
        val clean = text.trim()
        if (clean.isEmpty()) "" else
            String(OpenSSL.decrypt(CIPHER, key.toCharArray(), clean.toByteArray(Charsets.US_ASCII)), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}

// Stand-in for the AEPS / Aadhaar Pay backend, which can't be had here: its state (agents,
// customer accounts with a ledger, transactions, eKYC sessions, 2FA state) loaded from the JSON
// files in stubs/data, plus small helpers (Verhoeff check, masking, generated PDF/PNG/HTML files).
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream

const val SVC_AEPS = "AEPS"
const val SVC_AP = "AADHAARPAY"

/** Read-only view of an agent record, for tests and the run command. */
data class AgentInfo(
    val agentId: String,
    val merchantCode: String,
    val merchantKey: String,
    val headerKey: String,
    val secretKey: String,
    val name: String,
    val mobile: String,
    val location: String,
    val aadhaar: String,
    val device: String,
    val ekycDone: Boolean,
    /** service (AEPS / AADHAARPAY) -> daily 2FA done with every active provider */
    val twoFADone: Map<String, Boolean>,
)

internal class BackendProvider(
    val provider: String,
    val providerId: String,
    val bioMetricFormat: Int,
    val status: String,
    val services: List<String>,
) {
    fun activeFor(service: String) = status.equals("ACTIVE", true) && services.any { it.equals(service, true) }
}

internal class BackendRefresh(val title: String, val message: String, val buttonText: String, val reloadTime: String)

internal class BackendAgent(
    val agentId: String,
    val merchantCode: String,
    val merchantKey: String,
    val headerKey: String,
    val secretKey: String,
    val name: String,
    val mobile: String,
    val location: String,
    val aadhaar: String,
    val device: String,
    var ekycDone: Boolean,
    val providers: List<BackendProvider>,
    val transactionProviderId: String,
    /** service -> provider codes verified by daily 2FA */
    val verified: MutableMap<String, MutableSet<String>>,
    /** service -> transactional 2FA asked for by the master */
    val twoFATransactional: Map<String, Boolean>,
    /** service -> 1 while a transactional authentication is done and not yet used by a withdrawal */
    val txnAuth: MutableMap<String, Int> = HashMap(),
    var pendingRefresh: BackendRefresh? = null,
) {
    fun activeProviders(service: String) = providers.filter { it.activeFor(service) }
    fun twoFADone(service: String): Boolean {
        val active = activeProviders(service)
        val done = verified[service] ?: emptySet<String>()
        return active.all { done.contains(it.provider) }
    }
    fun info() = AgentInfo(
        agentId, merchantCode, merchantKey, headerKey, secretKey, name, mobile, location, aadhaar, device,
        ekycDone, mapOf(SVC_AEPS to twoFADone(SVC_AEPS), SVC_AP to twoFADone(SVC_AP))
    )
}

internal class BackendLedgerEntry(
    val time: LocalDateTime,
    val type: String, // "Cr" or "Dr"
    val amount: Long,
    val narration: String,
    val balanceAfter: Long,
)

internal class BackendAccount(
    val aadhaar: String,
    val mobile: String,
    val name: String,
    val bankId: Int,
    var balance: Long,
    val ledger: MutableList<BackendLedgerEntry> = ArrayList(),
)

internal class BackendTxn(
    val txnId: String,
    val service: String,
    val agentId: String,
    val mode: String, // WITHDRAW, DEPOSIT, BALANCE, MINISTATE, AADHAARPAY
    val aadhaar: String,
    val mobile: String,
    val bankId: String,
    val bankName: String,
    val amount: Long,
    val status: String, // SUCCESS or FAILED
    val responseCode: String,
    val responseMsg: String,
    val balanceAfter: Long?,
    val rrn: String,
    val stan: String,
    val uidaiAuthCode: String,
    val time: LocalDateTime,
    val providerId: String,
    val miniStatement: List<BackendLedgerEntry>?,
    val device: String,
    val deviceSerNo: String,
    val latitude: String,
    val longitude: String,
    val isTwoFARequired: Boolean,
    val agentAuthenticated: Boolean,
)

internal class BackendEkycSession(
    val agentId: String,
    val aadhaar: String,
    val merchantTxnId: String,
    var primaryKeyId: String,
    var encodeFPTxnId: String,
    var otp: String,
    var otpVerified: Boolean = false,
    var wrongTries: Int = 0,
    var otpIssuedAt: LocalDateTime = LocalDateTime.now(),
)

/** Everything the stand-in knows; every request works on this, guarded by its monitor. */
internal class BackendState(
    val agents: List<BackendAgent>,
    val accounts: List<BackendAccount>,
    val aepsMaster: JsonObject,
    val apMaster: JsonObject,
    val pidOptions: JsonObject,
) {
    val txns = LinkedHashMap<String, BackendTxn>()
    val ekycSessions = ArrayList<BackendEkycSession>()
    val lastOtp = HashMap<String, String>()
    var globalRefresh: BackendRefresh? = null
    private var seq = 0

    fun master(service: String) = if (service == SVC_AP) apMaster else aepsMaster

    fun nextTxnId(service: String, now: LocalDateTime): String {
        seq += 1
        val prefix = if (service == SVC_AP) "AP" else "AE"
        return prefix + now.format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + String.format("%04d", seq)
    }

    companion object {
        fun load(): BackendState {
            val agents = JsonParser.parseString(readData("agents.json")).asJsonObject.bkArr("agents").map { e ->
                val o = e.asJsonObject
                val twoFADone = o.bkObj("twoFADone")
                val providers = o.bkArr("providers").map { p ->
                    val po = p.asJsonObject
                    BackendProvider(
                        po.bkStr("provider"), po.bkStr("providerId"),
                        po.get("bioMetricFormat")?.asInt ?: 0, po.bkStr("status").ifEmpty { "ACTIVE" },
                        po.bkArr("services").map { it.asString }
                    )
                }
                val verified = HashMap<String, MutableSet<String>>()
                for (service in listOf(SVC_AEPS, SVC_AP)) {
                    val set = HashSet<String>()
                    // twoFADone true = every active provider of that service starts verified
                    if (twoFADone.get(service)?.asBoolean == true)
                        providers.filter { it.activeFor(service) }.forEach { set.add(it.provider) }
                    verified[service] = set
                }
                val txnFlags = o.bkObj("twoFATransactional")
                val agent = BackendAgent(
                    o.bkStr("agentId"), o.bkStr("merchantCode"), o.bkStr("merchantKey"), o.bkStr("headerKey"),
                    o.bkStr("secretKey"), o.bkStr("name"), o.bkStr("mobile"), o.bkStr("location"), o.bkStr("aadhaar"),
                    o.bkStr("device"), o.get("ekycDone")?.asBoolean ?: false, providers,
                    o.bkStr("transactionProviderId").ifEmpty { providers.firstOrNull()?.providerId ?: "" },
                    verified,
                    mapOf(
                        SVC_AEPS to (txnFlags.get(SVC_AEPS)?.asBoolean ?: false),
                        SVC_AP to (txnFlags.get(SVC_AP)?.asBoolean ?: false)
                    )
                )
                val fr = o.bkObj("forceRefresh")
                if (fr.size() > 0) agent.pendingRefresh = BackendRefresh(
                    fr.bkStr("title"), fr.bkStr("refreshMessage"), fr.bkStr("buttonText"), fr.bkStr("reloadTime").ifEmpty { "0" }
                )
                agent
            }
            val opened = LocalDateTime.now().minusDays(1).withHour(10).withMinute(0).withSecond(0).withNano(0)
            val accounts = JsonParser.parseString(readData("accounts.json")).asJsonObject.bkArr("accounts").map { e ->
                val o = e.asJsonObject
                val balance = o.get("balance").asLong
                BackendAccount(o.bkStr("aadhaar"), o.bkStr("mobile"), o.bkStr("name"), o.get("bankId").asInt, balance).also {
                    it.ledger.add(BackendLedgerEntry(opened, "Cr", balance, "OPENING BALANCE", balance))
                }
            }
            agents.filter { !BackendVerhoeff.isValid(it.aadhaar) }
                .forEach { System.out.println("backend stand-in: agent ${it.agentId} has an Aadhaar failing the BackendVerhoeff check") }
            accounts.filter { !BackendVerhoeff.isValid(it.aadhaar) }
                .forEach { System.out.println("backend stand-in: account ${it.aadhaar} fails the BackendVerhoeff check") }
            return BackendState(
                agents, accounts,
                JsonParser.parseString(readData("aeps_master.json")).asJsonObject.also { it.remove("_comment") },
                JsonParser.parseString(readData("aadhaar_pay_master.json")).asJsonObject.also { it.remove("_comment") },
                JsonParser.parseString(readData("pid_options.json")).asJsonObject,
            )
        }

        /** A data file from the class path root (stubs/data is a test resource root), else from stubs/data on disk. */
        fun readData(name: String): String {
            BackendState::class.java.getResourceAsStream("/$name")?.use { return it.readBytes().toString(Charsets.UTF_8) }
            val dir = System.getProperty("aeps.stubData") ?: "stubs/data"
            val f = File(dir, name)
            if (f.isFile) return f.readText()
            throw IllegalStateException("backend stand-in: data file $name not found on the class path or in $dir")
        }
    }
}

// ---- small JSON helpers --------------------------------------------------------------------

internal fun JsonObject.bkStr(key: String): String {
    val e = get(key) ?: return ""
    if (e.isJsonNull) return ""
    return if (e.isJsonPrimitive) e.asString else e.toString()
}

internal fun JsonObject.bkObj(key: String): JsonObject =
    get(key)?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

internal fun JsonObject.bkArr(key: String): JsonArray =
    get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

internal fun bkJson(vararg pairs: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in pairs) o.bkPut(k, v)
    return o
}

internal fun JsonObject.bkPut(k: String, v: Any?) {
    when (v) {
        null -> add(k, com.google.gson.JsonNull.INSTANCE)
        is JsonElement -> add(k, v)
        is String -> addProperty(k, v)
        is Number -> addProperty(k, v)
        is Boolean -> addProperty(k, v)
        else -> addProperty(k, v.toString())
    }
}

/** "12" and "12.0" (a bank id that went through a Double) compare equal. */
internal fun bkNormId(s: String): String = s.trim().removeSuffix(".0")

internal fun bkMaskAadhaar(a: String) = if (a.length >= 4) "XXXXXXXX" + a.takeLast(4) else a
internal fun bkMaskMobile(m: String) = if (m.length >= 4) "XXXXXX" + m.takeLast(4) else m
internal fun bkRupees(v: Long) = "$v.00"

internal object BackendVerhoeff {
    private val d = arrayOf(
        intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), intArrayOf(1, 2, 3, 4, 0, 6, 7, 8, 9, 5),
        intArrayOf(2, 3, 4, 0, 1, 7, 8, 9, 5, 6), intArrayOf(3, 4, 0, 1, 2, 8, 9, 5, 6, 7),
        intArrayOf(4, 0, 1, 2, 3, 9, 5, 6, 7, 8), intArrayOf(5, 9, 8, 7, 6, 0, 4, 3, 2, 1),
        intArrayOf(6, 5, 9, 8, 7, 1, 0, 4, 3, 2), intArrayOf(7, 6, 5, 9, 8, 2, 1, 0, 4, 3),
        intArrayOf(8, 7, 6, 5, 9, 3, 2, 1, 0, 4), intArrayOf(9, 8, 7, 6, 5, 4, 3, 2, 1, 0)
    )
    private val p = arrayOf(
        intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), intArrayOf(1, 5, 7, 6, 2, 8, 3, 0, 9, 4),
        intArrayOf(5, 8, 0, 3, 7, 9, 6, 1, 4, 2), intArrayOf(8, 9, 1, 6, 0, 4, 3, 5, 2, 7),
        intArrayOf(9, 4, 5, 3, 1, 2, 7, 8, 6, 0), intArrayOf(4, 2, 8, 6, 5, 7, 3, 9, 0, 1),
        intArrayOf(2, 7, 9, 3, 8, 0, 6, 4, 1, 5), intArrayOf(7, 0, 4, 6, 9, 1, 3, 2, 5, 8)
    )
    private val inv = intArrayOf(0, 4, 3, 2, 1, 5, 6, 7, 8, 9)

    fun isValid(num: String): Boolean {
        if (num.isEmpty() || !num.all { it.isDigit() }) return false
        var c = 0
        num.reversed().forEachIndexed { i, ch -> c = d[c][p[i % 8][ch - '0']] }
        return c == 0
    }

    /** The check digit to append to [num]. */
    fun checkDigit(num: String): Int {
        var c = 0
        num.reversed().forEachIndexed { i, ch -> c = d[c][p[(i + 1) % 8][ch - '0']] }
        return inv[c]
    }

    /** A valid Aadhaar-shaped number: 11 random digits (first 2-9) plus the check digit. */
    fun generate(random: SecureRandom = SecureRandom()): String {
        val base = StringBuilder().append(2 + random.nextInt(8))
        repeat(10) { base.append(random.nextInt(10)) }
        return base.toString() + checkDigit(base.toString())
    }
}

/** Files the stand-in serves by GET: receipts, downloads, banners, logos, pages. */
internal object BackendFiles {
    /** A one-page PDF with the given text lines (ASCII; other characters become '?'). */
    fun pdf(title: String, lines: List<String>): ByteArray {
        fun esc(s: String) = s.map { if (it.code in 32..126) it else '?' }.joinToString("")
            .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val content = buildString {
            append("BT /F1 16 Tf 50 790 Td 20 TL (").append(esc(title)).append(") Tj T* /F1 11 Tf\n")
            for (l in lines) append("(").append(esc(l)).append(") Tj T*\n")
            append("ET")
        }
        val objs = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 5 0 R /Resources << /Font << /F1 4 0 R >> >> >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream"
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = ArrayList<Int>()
        objs.forEachIndexed { i, o ->
            offsets.add(out.length)
            out.append(i + 1).append(" 0 obj\n").append(o).append("\nendobj\n")
        }
        val xref = out.length
        out.append("xref\n0 ").append(objs.size + 1).append("\n0000000000 65535 f \n")
        for (off in offsets) out.append(String.format("%010d 00000 n \n", off))
        out.append("trailer\n<< /Size ").append(objs.size + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(xref).append("\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** A solid-colour RGB PNG. */
    fun png(width: Int, height: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0)
            repeat(width) { raw.write((rgb shr 16) and 255); raw.write((rgb shr 8) and 255); raw.write(rgb and 255) }
        }
        val z = ByteArrayOutputStream()
        DeflaterOutputStream(z, Deflater(9)).use { it.write(raw.toByteArray()) }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val t = type.toByteArray(Charsets.US_ASCII)
            data.write(t); data.write(body)
            val crc = CRC32(); crc.update(t); crc.update(body)
            data.writeInt(crc.value.toInt())
        }
        val ihdr = ByteArrayOutputStream()
        DataOutputStream(ihdr).apply { writeInt(width); writeInt(height); write(8); write(2); write(0); write(0); write(0) }
        chunk("IHDR", ihdr.toByteArray())
        chunk("IDAT", z.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    fun colourFor(name: String): Int = (name.hashCode() and 0x7F7F7F) or 0x404040

    fun html(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$body</p></body></html>"
            .toByteArray(Charsets.UTF_8)
}

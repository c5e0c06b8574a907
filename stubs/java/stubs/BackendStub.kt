// Stand-in for the AEPS / Aadhaar Pay backend, which can't be had here: a small working server on
// 127.0.0.1 (JDK HttpServer) speaking the protocol of GAPS.md §7 — AES envelope both ways, agents
// and accounts from stubs/data, a real ledger, transactions, reports, status, receipts, eKYC OTPs
// and 2FA that flips the master flags. Started in-process by the run command and by tests.
package stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendStub private constructor(
    private val state: BackendState,
    private val server: HttpServer,
    private val pool: ExecutorService,
) {
    /** "http://127.0.0.1:<port>/" */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val routes = HashMap<String, Route>()
    private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val shortDate = DateTimeFormatter.ofPattern("dd/MM/yyyy")

    private enum class Kind {
        AEPS_MASTER, AP_MASTER, PRE_TXN, START_TXN, REPORT, STATUS, SHARE,
        TWOFA_PROVIDERS, TWOFA_VERIFY, EKYC_SEND, EKYC_RESEND, EKYC_VERIFY, EKYC_BIOMETRIC
    }

    private class Route(val kind: Kind, val service: String)

    /** What a handler decided: the inner reply {status, message, data}. */
    private class Result(val status: Int, val message: String, val data: JsonElement? = null)

    private class Fail(val status: Int, override val message: String) : Exception(message)

    // ---- public API ----------------------------------------------------------------------------

    companion object {
        /** Loads fresh state from the data files, binds 127.0.0.1 on a free port and sets "aeps.baseUrl". */
        @JvmStatic
        fun start(): BackendStub {
            val state = BackendState.load()
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.executor = pool
            val stub = BackendStub(state, server, pool)
            server.createContext("/") { ex -> stub.handle(ex) }
            server.start()
            System.setProperty("aeps.baseUrl", stub.baseUrl)
            println("backend stand-in on ${stub.baseUrl}")
            return stub
        }
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
        if (System.getProperty("aeps.baseUrl") == baseUrl) System.clearProperty("aeps.baseUrl")
    }

    /** The last eKYC OTP generated for [agentId], or null. */
    fun lastOtp(agentId: String): String? = synchronized(state) { state.lastOtp[agentId] }

    /** Balance in bkRupees of the (first) account linked to [aadhaar]; -1 if there is none. */
    fun balance(aadhaar: String): Long = synchronized(state) {
        state.accounts.firstOrNull { it.aadhaar == aadhaar }?.balance ?: -1L
    }

    /** Balance in bkRupees of the account linked to [aadhaar] at [bankId]; -1 if there is none. */
    fun balance(aadhaar: String, bankId: Int): Long = synchronized(state) {
        state.accounts.firstOrNull { it.aadhaar == aadhaar && it.bankId == bankId }?.balance ?: -1L
    }

    /** Snapshot of the agent records (keys, flags, current eKYC / 2FA state). */
    val agents: List<AgentInfo> get() = synchronized(state) { state.agents.map { it.info() } }

    fun agent(agentId: String): AgentInfo? = agents.firstOrNull { it.agentId == agentId }

    /** Transaction ids stored for [agentId] (all agents when null), oldest first. */
    fun transactionIds(agentId: String? = null): List<String> = synchronized(state) {
        state.txns.values.filter { agentId == null || it.agentId == agentId }.map { it.txnId }
    }

    /** "latitude,longitude" sent with a stored transaction, or null. */
    fun transactionLocation(txnId: String): String? = synchronized(state) { state.txns[txnId]?.let { "${it.latitude},${it.longitude}" } }

    /** Status ("SUCCESS"/"FAILED") of a stored transaction, or null. */
    fun transactionStatus(txnId: String): String? = synchronized(state) { state.txns[txnId]?.status }

    /**
     * The next 2FA call (providers or verify) of [agentId] — of any agent when null — answers
     * message "force-refresh" with data {title, refreshMessage, buttonText, reloadTime}. One-shot.
     */
    fun forceRefresh(title: String, message: String, buttonText: String, reloadTime: String, agentId: String? = null) {
        synchronized(state) {
            val r = BackendRefresh(title, message, buttonText, reloadTime)
            if (agentId == null) state.globalRefresh = r
            else (state.agents.firstOrNull { it.agentId == agentId } ?: error("unknown agent $agentId")).pendingRefresh = r
        }
    }

    // ---- routing ---------------------------------------------------------------------------------

    init {
        routes["/api/v2/aeps/getAepsMasterInfo"] = Route(Kind.AEPS_MASTER, SVC_AEPS)
        routes["/api/v2/aadhaarpay/mb/getAadhaarPayMobileMasterInfo"] = Route(Kind.AP_MASTER, SVC_AP)
        routes["/api/v2/ekyc/sendOtp"] = Route(Kind.EKYC_SEND, SVC_AEPS)
        routes["/api/v2/ekyc/resendOtp"] = Route(Kind.EKYC_RESEND, SVC_AEPS)
        routes["/api/v2/ekyc/validateOtp"] = Route(Kind.EKYC_VERIFY, SVC_AEPS)
        routes["/api/v2/ekyc/biometric"] = Route(Kind.EKYC_BIOMETRIC, SVC_AEPS)
        // every other path is the one the master data names
        for (service in listOf(SVC_AEPS, SVC_AP)) {
            val cv = commonValidation(state.master(service))
            fun add(key: String, kind: Kind) {
                val url = cv.bkStr(key)
                if (url.isNotEmpty()) routes[pathOf(url)] = Route(kind, service)
            }
            add("preTransactionUrl", Kind.PRE_TXN)
            add("start_transaction_url", Kind.START_TXN)
            add("transaction_report_url", Kind.REPORT)
            add("statusCheckUrl", Kind.STATUS)
            add("shareReceiptUrl", Kind.SHARE)
            add("getReceiptUrl", Kind.SHARE)
            add("getActiveProviderDataUrl", Kind.TWOFA_PROVIDERS)
            add("verifyAadhaarTwoFAUrl", Kind.TWOFA_VERIFY)
        }
    }

    private fun pathOf(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) URI(url).path else if (url.startsWith("/")) url else "/$url"

    private fun commonValidation(master: JsonObject) =
        master.bkObj("masterTabData").bkObj("Transaction").bkObj("commonValidation")

    private fun absolute(path: String) = baseUrl.trimEnd('/') + path

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when (ex.requestMethod.uppercase()) {
                "POST" -> handlePost(ex, path)
                "GET" -> handleGet(ex, path)
                else -> send(ex, 405, "application/json", plainError("Method not allowed"), "${ex.requestMethod} $path -> 405")
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            try {
                send(ex, 500, "application/json", plainError("Server error: $t"), "${ex.requestMethod} ${ex.requestURI.path} -> 500")
            } catch (_: Throwable) {
            }
        } finally {
            ex.close()
        }
    }

    private fun plainError(message: String) = gson.toJson(bkJson("error_message" to message)).toByteArray(Charsets.UTF_8)

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray, log: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
        println(log)
    }

    private fun handlePost(ex: HttpExchange, path: String) {
        val raw = ex.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val route = routes[path]
        if (route == null) {
            send(ex, 404, "application/json", plainError("No such endpoint: $path"), "POST $path agent=? -> 404")
            return
        }
        val outer = try {
            JsonParser.parseString(raw).asJsonObject
        } catch (e: Exception) {
            send(ex, 400, "application/json", plainError("Malformed request body"), "POST $path agent=? -> 400 malformed body")
            return
        }
        val result: Result
        val agent: BackendAgent
        synchronized(state) {
            val found = findAgent(outer.bkStr("enc_header"))
            if (found == null) {
                send(ex, 401, "application/json", plainError("Invalid merchant credentials"), "POST $path agent=? -> 401 invalid merchant credentials")
                return
            }
            agent = found
            result = try {
                val innerText = Envelope.decrypt(agent.secretKey, outer.bkStr("enc_parameters"))
                val inner = try {
                    JsonParser.parseString(innerText).takeIf { it.isJsonObject }?.asJsonObject
                } catch (e: Exception) {
                    null
                } ?: throw Fail(400, "Could not read the request parameters")
                val claimed = inner.bkStr("agentId").ifEmpty { inner.bkStr("AgentId") }
                if (claimed.isNotEmpty() && claimed != agent.agentId)
                    throw Fail(403, "BackendAgent $claimed is not registered under merchant ${agent.merchantCode}")
                dispatch(route, agent, inner)
            } catch (f: Fail) {
                Result(f.status, f.message)
            }
        }
        val reply = bkJson("status" to result.status, "message" to result.message, "data" to result.data)
        val body = gson.toJson(bkJson("data" to Envelope.encrypt(agent.secretKey, gson.toJson(reply))))
        send(ex, 200, "application/json; charset=utf-8", body.toByteArray(Charsets.UTF_8),
            "POST $path agent=${agent.agentId} -> ${result.status} ${result.message}")
    }

    private fun findAgent(encHeader: String): BackendAgent? {
        if (encHeader.isEmpty()) return null
        for (a in state.agents) {
            val text = Envelope.decrypt(a.headerKey, encHeader)
            if (text.isEmpty()) continue
            val h = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                continue
            }
            if (h.bkStr("merchantId") == a.merchantCode && h.bkStr("merchantKey") == a.merchantKey) return a
        }
        return null
    }

    private fun dispatch(route: Route, agent: BackendAgent, p: JsonObject): Result = when (route.kind) {
        Kind.AEPS_MASTER -> Result(200, "Success", masterFor(agent, SVC_AEPS))
        Kind.AP_MASTER -> Result(200, "Success", masterFor(agent, SVC_AP))
        Kind.PRE_TXN -> preTransaction(agent, route.service, p)
        Kind.START_TXN -> startTransaction(agent, route.service, p)
        Kind.REPORT -> report(agent, route.service, p)
        Kind.STATUS -> statusCheck(agent, route.service, p)
        Kind.SHARE -> shareReceipt(agent, route.service, p)
        Kind.TWOFA_PROVIDERS -> twoFAProviders(agent, serviceOf(p, route.service), p)
        Kind.TWOFA_VERIFY -> twoFAVerify(agent, serviceOf(p, route.service), p)
        Kind.EKYC_SEND -> ekycSendOtp(agent, p)
        Kind.EKYC_RESEND -> ekycResendOtp(agent, p)
        Kind.EKYC_VERIFY -> ekycValidateOtp(agent, p)
        Kind.EKYC_BIOMETRIC -> ekycBiometric(agent, p)
    }

    private fun serviceOf(p: JsonObject, fallback: String): String {
        val s = p.bkStr("merchantService").ifEmpty { p.bkStr("serviceCode") }.ifEmpty { p.bkStr("service") }.uppercase()
        return when {
            s.isEmpty() -> fallback
            s == SVC_AEPS || s == SVC_AP -> s
            else -> throw Fail(400, "Unknown service $s")
        }
    }

    // ---- GET: generated files ------------------------------------------------------------------

    private fun handleGet(ex: HttpExchange, path: String) {
        val name = path.substringAfterLast('/')
        val file: Pair<String, ByteArray>? = when {
            path.startsWith("/receipts/") && name.endsWith(".pdf") -> synchronized(state) {
                state.txns[name.removeSuffix(".pdf")]?.let { "application/pdf" to receiptPdf(it) }
            }
            path.startsWith("/files/") && name.endsWith(".pdf") ->
                titleOfLink(path)?.let { "application/pdf" to BackendFiles.pdf(it, listOf("Document served by the backend stand-in.", "File: $name")) }
            (path.startsWith("/banners/") || path.startsWith("/logos/")) && name.endsWith(".png") ->
                "image/png" to BackendFiles.png(if (path.startsWith("/logos/")) 96 else 640, if (path.startsWith("/logos/")) 96 else 240, BackendFiles.colourFor(name))
            path.startsWith("/pages/") ->
                (titleOfLink(path) ?: titleOfComplaint(path))?.let { "text/html; charset=utf-8" to BackendFiles.html(it, "Page served by the backend stand-in.") }
            else -> null
        }
        if (file == null) send(ex, 404, "text/plain", "Not found".toByteArray(), "GET $path -> 404")
        else send(ex, 200, file.first, file.second, "GET $path -> 200 (${file.second.size} bytes)")
    }

    /** The title the master data gives a Banner/Download/Links entry with this path. */
    private fun titleOfLink(path: String): String? {
        for (key in listOf("Banner", "Download", "Links")) for (e in state.aepsMaster.bkObj("masterTabData").bkArr(key)) {
            val o = e.asJsonObject
            if (pathOf(o.bkStr("link")) == path) return o.bkStr("title")
        }
        return null
    }

    private fun titleOfComplaint(path: String): String? {
        for (m in listOf(state.aepsMaster, state.apMaster))
            for (e in m.bkObj("masterTabData").bkObj("Complaint To Bank").bkArr("complaintToBankList")) {
                val o = e.asJsonObject
                if (pathOf(o.bkStr("bank_link")) == path) return "Complaint to ${o.bkStr("bank_name")}"
            }
        return null
    }

    // ---- master data ---------------------------------------------------------------------------

    private fun masterFor(agent: BackendAgent, service: String): JsonObject {
        val m = state.master(service).deepCopy()
        val tx = m.bkObj("masterTabData").bkObj("Transaction")
        val cv = tx.bkObj("commonValidation")
        cv.addProperty("isEkycDone", agent.ekycDone)
        cv.addProperty("twoFARequired", !agent.twoFADone(service))
        // Transactional 2FA is asked for until the agent holds an authentication no withdrawal has spent.
        cv.addProperty("twoFATransactionalRequired", agent.twoFATransactional[service] == true && (agent.txnAuth[service] ?: 0) == 0)
        cv.addProperty("providerId", agent.transactionProviderId)
        for (key in listOf("twoFAPopupData", "twoFATransactionalPopupData")) {
            val popup = cv.bkObj(key)
            popup.addProperty("maskedAadharNumber", bkMaskAadhaar(agent.aadhaar))
            popup.addProperty("retailerInfoText", "${agent.name} (${agent.agentId}), ${agent.location}")
        }
        tx.bkObj("deviceMaster").addProperty("currentDevice", agent.device)
        absolutize(m)
        return m
    }

    /** Paths in link-like fields become absolute URLs on this server. */
    private fun absolutize(e: JsonElement) {
        when {
            e.isJsonObject -> {
                val o = e.asJsonObject
                val links = o.entrySet().filter { (k, v) ->
                    k in setOf("bankLogoUrl", "link", "bank_link") && v.isJsonPrimitive && v.asString.startsWith("/")
                }.map { it.key to it.value.asString }
                o.entrySet().forEach { absolutize(it.value) }
                links.forEach { (k, v) -> o.addProperty(k, absolute(v)) }
            }
            e.isJsonArray -> e.asJsonArray.forEach { absolutize(it) }
        }
    }

    // ---- banks, devices, PID -------------------------------------------------------------------

    /** The bank list of the child tab serving [type] (WITHDRAW, DEPOSIT, BALANCE, MINISTATE, AADHAARPAY). */
    private fun tabFor(service: String, type: String): JsonObject {
        val ctd = state.master(service).bkObj("masterTabData").bkObj("Transaction").bkObj("transactionModes").bkObj("childTabData")
        return when (type) {
            "DEPOSIT" -> ctd.bkObj("Deposit")
            "BALANCE", "MINISTATE" -> ctd.bkObj("MiniState")
            else -> ctd.bkObj("Withdraw")
        }
    }

    private fun bankName(service: String, type: String, bankId: String): String? {
        for (b in tabFor(service, type).bkArr("bankList")) {
            val o = b.asJsonObject
            if (bkNormId(o.bkStr("bank_id")) == bkNormId(bankId)) return o.bkStr("bank_name")
        }
        return null
    }

    /** Checks that [bankId] is offered for [type]; returns the bank's name. */
    private fun requireBank(service: String, type: String, bankId: String): String {
        if (bankId.isEmpty() || bkNormId(bankId) == "-1") throw Fail(400, "Please select a bank")
        val name = bankName(service, type, bankId) ?: throw Fail(400, "Bank $bankId is not available for $type")
        if (type == "BALANCE" || type == "MINISTATE") {
            val info = tabFor(service, type).bkObj("bankInfo").bkObj(bkNormId(bankId))
            if (!info.bkStr(type).equals("ACTIVE", true))
                throw Fail(400, "${if (type == "BALANCE") "Balance enquiry" else "Mini statement"} is not available for $name")
        }
        return name
    }

    private fun deviceNames(service: String): Set<String> {
        val dd = state.master(service).bkObj("masterTabData").bkObj("Transaction").bkObj("deviceMaster").bkObj("devices").bkObj("devicesData")
        val names = HashSet<String>()
        dd.bkArr("biometric").forEach { names.add(it.asJsonObject.bkStr("deviceName").uppercase()) }
        dd.bkArr("iris").forEach { names.add(it.asJsonObject.bkStr("deviceName").uppercase() + "IRIS") }
        return names
    }

    /** Why the PID block can't be used, or null when it is complete and the capture succeeded. */
    private fun pidProblem(p: JsonObject): String? {
        val ref = p.bkStr("refCode")
        if (ref.isEmpty()) return "Biometric data missing"
        if (bkNormId(ref) != "0") return "Biometric capture failed (error code $ref)"
        for (k in listOf("piddata", "skey", "hmac", "ci")) if (p.bkStr(k).isBlank()) return "Biometric data incomplete ($k missing)"
        return null
    }

    private fun digits(n: Int) = buildString { repeat(n) { append(random.nextInt(10)) } }
    private fun hex(n: Int) = buildString { repeat(n) { append("0123456789abcdef"[random.nextInt(16)]) } }

    // ---- pre-transaction -----------------------------------------------------------------------

    private fun preTransaction(agent: BackendAgent, service: String, p: JsonObject): Result {
        if (p.bkStr("merchantCode") != agent.merchantCode) throw Fail(400, "Merchant code does not match the agent")
        val type = p.bkStr("transactionType").uppercase()
        if (service == SVC_AP) {
            if (type != "WITHDRAW") throw Fail(400, "Unknown Aadhaar Pay transaction type $type")
        } else if (type !in setOf("WITHDRAW", "DEPOSIT", "BALANCE", "MINISTATE")) throw Fail(400, "Unknown transaction type $type")
        requireBank(service, type, p.bkStr("bankId"))
        val device = p.bkStr("device")
        if (device.isEmpty()) throw Fail(400, "Please select a device")
        if (device.uppercase() !in deviceNames(service)) throw Fail(400, "Device $device is not supported")
        val iris = device.uppercase().endsWith("IRIS")
        val nodes = state.pidOptions.bkObj(if (iris) "irisPidBlockNodes" else "pidBlockNodes").deepCopy()
        val data = bkJson(
            "pidBlockNodes" to nodes,
            "bioMetricFormat" to (state.pidOptions.get("bioMetricFormat")?.asInt ?: 0),
            "providerID" to (agent.transactionProviderId.toIntOrNull() ?: agent.transactionProviderId),
        )
        if (service == SVC_AEPS) {
            data.bkPut("bcAgentId", agent.agentId)
            data.bkPut("bcName", agent.name)
            data.bkPut("bcLocation", agent.location)
            data.bkPut("bcMobileNo", agent.mobile)
        }
        return Result(200, "Success", data)
    }

    // ---- start transaction -----------------------------------------------------------------------

    private fun startTransaction(agent: BackendAgent, service: String, p: JsonObject): Result {
        if (p.bkStr("merchantCode") != agent.merchantCode) throw Fail(400, "Merchant code does not match the agent")
        val formType = p.bkStr("formType").uppercase()
        val mode = if (service == SVC_AP) {
            if (formType != "WITHDRAW") throw Fail(400, "Unknown Aadhaar Pay transaction type $formType")
            SVC_AP
        } else {
            if (formType !in setOf("WITHDRAW", "DEPOSIT", "BALANCE", "MINISTATE")) throw Fail(400, "Unknown transaction type $formType")
            formType
        }
        val aadhaar = p.bkStr("customerAadhaarNo").trim()
        if (aadhaar.length != 12 || !BackendVerhoeff.isValid(aadhaar)) throw Fail(400, "Please enter a valid Aadhaar number")
        val mobile = p.bkStr("customerMobileNo").trim()
        if (mobile.length != 10 || !mobile.all { it.isDigit() }) throw Fail(400, "Please enter a valid customer mobile number")
        val bankId = bkNormId(p.bkStr("bankId"))
        val bank = requireBank(service, formType, bankId)
        val moves = mode == "WITHDRAW" || mode == "DEPOSIT" || mode == SVC_AP
        val amount: Long = if (moves) {
            val a = p.bkStr("amount").trim().toBigDecimalOrNull() ?: throw Fail(400, "Please enter a valid amount")
            if (a.signum() <= 0 || a.stripTrailingZeros().scale() > 0) throw Fail(400, "Please enter a valid amount")
            val tab = tabFor(service, formType)
            val min = tab.get("minAmount")?.asLong
            val max = tab.get("maxAmount")?.asLong
            val v = a.toLong()
            if (min != null && v < min) throw Fail(400, "Amount must be at least $min")
            if (max != null && v > max) throw Fail(400, "Amount must not exceed $max")
            v
        } else 0L

        val now = LocalDateTime.now()
        val txnId = state.nextTxnId(service, now)
        val account = state.accounts.firstOrNull { it.aadhaar == aadhaar && it.bankId.toString() == bankId }
        val pidProblem = pidProblem(p)
        var status = "SUCCESS"
        var code = "00"
        var msg: String
        var balanceAfter: Long? = null
        var mini: List<BackendLedgerEntry>? = null
        var authenticated = false
        when {
            pidProblem != null -> { status = "FAILED"; code = "U1"; msg = pidProblem }
            account == null -> { status = "FAILED"; code = "52"; msg = "No account is linked to this Aadhaar at $bank" }
            else -> when (mode) {
                "WITHDRAW", SVC_AP -> if (account.balance < amount) {
                    status = "FAILED"; code = "51"; msg = "Insufficient funds in the customer's account"
                } else {
                    account.balance -= amount
                    val narration = if (mode == SVC_AP) "AADHAAR PAY ${agent.name.uppercase()} $txnId" else "AEPS CASH WDL $txnId"
                    account.ledger.add(BackendLedgerEntry(now, "Dr", amount, narration, account.balance))
                    balanceAfter = account.balance
                    msg = if (mode == SVC_AP) "Payment successful" else "Cash withdrawal successful"
                    val left = agent.txnAuth[service] ?: 0
                    if (left > 0) { agent.txnAuth[service] = left - 1; authenticated = true }
                }
                "DEPOSIT" -> {
                    account.balance += amount
                    account.ledger.add(BackendLedgerEntry(now, "Cr", amount, "AEPS CASH DEP $txnId", account.balance))
                    balanceAfter = account.balance
                    msg = "Cash deposit successful"
                }
                "BALANCE" -> { balanceAfter = account.balance; msg = "Balance enquiry successful" }
                else -> {
                    balanceAfter = account.balance
                    mini = account.ledger.takeLast(10).reversed()
                    msg = "Mini statement fetched"
                }
            }
        }
        val txn = BackendTxn(
            txnId, service, agent.agentId, mode, aadhaar, mobile, bankId, bank, amount, status, code, msg,
            balanceAfter, now.format(DateTimeFormatter.ofPattern("yyDDDHH")) + digits(5), digits(6),
            if (status == "SUCCESS") hex(32).uppercase() else "", now,
            p.bkStr("providerId").ifEmpty { agent.transactionProviderId },
            mini, p.bkStr("scannerDevice"), p.bkStr("deviceSerNo").ifEmpty { p.bkStr("serno") },
            p.bkStr("latitude"), p.bkStr("longitude"),
            !agent.twoFADone(service), authenticated
        )
        state.txns[txnId] = txn
        return Result(200, if (status == "SUCCESS") "Transaction successful" else "Transaction failed", startReply(txn))
    }

    private val miniHeader: JsonObject
        get() = bkJson("date" to "Date", "txnType" to "Type", "amount" to "Amount", "narration" to "Narration")

    private fun miniRows(txn: BackendTxn): JsonArray {
        val rows = JsonArray()
        txn.miniStatement?.forEach {
            rows.add(bkJson("date" to it.time.format(shortDate), "txnType" to it.type, "amount" to bkRupees(it.amount), "narration" to it.narration))
        }
        return rows
    }

    /** The receipt object (aeps Response / AadhaarPayResponse keys). */
    private fun responseOf(txn: BackendTxn): JsonObject {
        val agent = state.agents.first { it.agentId == txn.agentId }
        val o = bkJson(
            "txnid" to txn.txnId,
            "APItransactionId" to txn.txnId,
            "aepsmode" to txn.mode,
            "TxnStatus" to txn.status,
            "aadhar" to bkMaskAadhaar(txn.aadhaar),
            "customerMobileNo" to txn.mobile,
            "bank" to txn.bankName,
            "txnamt" to txn.amount.toString(),
            "rrn" to txn.rrn,
            "stan" to txn.stan,
            "responsecode" to txn.responseCode,
            "responsemsg" to txn.responseMsg,
            "transactiondatetime" to txn.time.format(stamp),
            "timestamp" to txn.time.format(stamp),
            "agentid" to agent.agentId,
            "bcname" to agent.name,
            "bclocation" to agent.location,
            "terminalid" to "T" + agent.agentId.filter { it.isDigit() }.padStart(7, '0'),
        )
        if (txn.uidaiAuthCode.isNotEmpty()) o.bkPut("uidaiauthcode", txn.uidaiAuthCode)
        if (txn.balanceAfter != null) {
            o.bkPut("accountbal", bkRupees(txn.balanceAfter))
            o.bkPut("availablebalance", bkRupees(txn.balanceAfter))
            if (txn.mode == "BALANCE" || txn.mode == "MINISTATE") o.bkPut("BalanceEnquiryStatus", "SUCCESS")
        }
        if (txn.mode == "MINISTATE" && txn.status == "SUCCESS") o.bkPut("miniStatementData", miniRows(txn))
        return o
    }

    private fun startReply(txn: BackendTxn): JsonObject {
        val d = bkJson(
            "response" to responseOf(txn),
            "provider_id" to txn.providerId,
            "isTwoFARequired" to txn.isTwoFARequired,
            "twoFABtnLabel" to "Complete 2FA",
        )
        if (txn.service == SVC_AEPS) {
            val ministate = txn.mode == "MINISTATE" && txn.status == "SUCCESS"
            d.bkPut("miniStateTableHeader", if (ministate) miniHeader else null)
            d.bkPut("isHeaderAvailable", ministate)
            d.bkPut("hasMultipleColumns", ministate)
            d.bkPut("APItransactionId", txn.txnId)
            d.bkPut("Service", txn.service)
            d.bkPut("Trans_status", txn.status)
            d.bkPut("Date", txn.time.format(stamp))
            d.bkPut("Amount", txn.amount.toString())
            d.bkPut("bank", txn.bankName)
            d.bkPut("Aadhaar", bkMaskAadhaar(txn.aadhaar))
        } else if (txn.status != "SUCCESS") {
            d.bkPut("errorCodeMappedMessage", txn.responseMsg)
            d.bkPut("errorCodeMappedMessageLabel", "Reason")
        }
        return d
    }

    // ---- report and status -----------------------------------------------------------------------

    private fun isAll(v: String) = v.isBlank() || v.equals("ALL", true) || v.startsWith("All ", true) || v.equals("Select", true)

    private fun report(agent: BackendAgent, service: String, p: JsonObject): Result {
        val from = parseDate(p.bkStr("fromDate"), "from")
        val to = parseDate(p.bkStr("toDate"), "to")
        if (from.isAfter(to)) throw Fail(400, "From date must not be after to date")
        val type = p.bkStr("transType")
        val status = p.bkStr("transactionStatus")
        val rows = JsonArray()
        state.txns.values.reversed()
            .filter { it.agentId == agent.agentId && it.service == service }
            .filter { val d = it.time.toLocalDate(); !d.isBefore(from) && !d.isAfter(to) }
            .filter { service == SVC_AP || isAll(type) || it.mode.equals(type, true) }
            .filter { isAll(status) || it.status.equals(status, true) }
            .forEach { rows.add(reportRow(it)) }
        return Result(200, if (rows.size() == 0) "No transactions found" else "Success", rows)
    }

    private fun parseDate(s: String, which: String): LocalDate = try {
        LocalDate.parse(s.trim())
    } catch (e: Exception) {
        throw Fail(400, "Please select a valid $which date")
    }

    private fun reportRow(txn: BackendTxn): JsonObject {
        val agent = state.agents.first { it.agentId == txn.agentId }
        return if (txn.service == SVC_AEPS) {
            val ministate = txn.mode == "MINISTATE" && txn.status == "SUCCESS"
            bkJson(
                "Aadhaar" to bkMaskAadhaar(txn.aadhaar),
                "pwcashout_transno" to txn.txnId,
                "APItransactionId" to txn.txnId,
                "entry_date" to txn.time.format(stamp),
                "Date" to txn.time.format(stamp),
                "amount" to txn.amount.toString(),
                "mobileno" to txn.mobile,
                "bank" to txn.bankName,
                "provider_id" to txn.providerId,
                "Service" to txn.service,
                "serno" to txn.deviceSerNo,
                "status" to txn.status,
                "Trans_status" to txn.status,
                "Trans_No" to txn.rrn,
                "response" to responseOf(txn),
                "miniStateTableHeader" to (if (ministate) miniHeader else null),
                "isHeaderAvailable" to ministate,
                "hasMultipleColumns" to ministate,
                "isGetStatusRequired" to true,
            )
        } else bkJson(
            "aadhar_no" to bkMaskAadhaar(txn.aadhaar),
            "amount" to txn.amount.toString(),
            "bank_id" to txn.bankId,
            "customer_mobileno" to txn.mobile,
            "device" to txn.device,
            "device_serno" to txn.deviceSerNo,
            "entry_date" to txn.time.format(stamp),
            "getStatusLabel" to "Get Status",
            "isGetStatusRequired" to true,
            "merchant_id" to agent.merchantCode,
            "merchant_transno" to txn.txnId,
            "mode_id" to txn.mode,
            "provider_id" to txn.providerId,
            "provider_response_code" to txn.responseCode,
            "provider_response_message" to txn.responseMsg,
            "pwcashout_transno" to txn.txnId,
            "transactionId" to txn.txnId,
            "response" to responseOf(txn),
            "serno" to txn.deviceSerNo,
            "service_id" to txn.service,
            "status" to txn.status,
        )
    }

    private fun findTxn(agent: BackendAgent, service: String, id: String): BackendTxn {
        if (id.isBlank()) throw Fail(400, "Transaction id is missing")
        val t = state.txns[id.trim()]
        if (t == null || t.agentId != agent.agentId || t.service != service) throw Fail(404, "No transaction $id found")
        return t
    }

    private fun statusCheck(agent: BackendAgent, service: String, p: JsonObject): Result {
        val txn = findTxn(agent, service, p.bkStr("transactionId"))
        val message = if (txn.status == "SUCCESS") "Transaction ${txn.txnId} is SUCCESS (RRN ${txn.rrn})"
        else "Transaction ${txn.txnId} FAILED: ${txn.responseMsg}"
        return Result(200, "Success", bkJson("result" to bkJson("message" to message, "response" to reportRow(txn))))
    }

    // ---- receipts ---------------------------------------------------------------------------------

    private fun shareReceipt(agent: BackendAgent, service: String, p: JsonObject): Result {
        val txn = findTxn(agent, service, p.bkStr("transactionId"))
        return when (p.bkStr("shareType").uppercase().ifEmpty { "DOCUMENT" }) {
            "DOCUMENT" -> Result(200, "Success", bkJson("responseAction" to absolute("/receipts/${txn.txnId}.pdf")))
            "MESSAGE" -> Result(200, "Success", bkJson("responseAction" to smsText(txn)))
            else -> throw Fail(400, "Unknown share type ${p.bkStr("shareType")}")
        }
    }

    private fun label(txn: BackendTxn) = when (txn.mode) {
        "WITHDRAW" -> "AEPS cash withdrawal"
        "DEPOSIT" -> "AEPS cash deposit"
        "BALANCE" -> "AEPS balance enquiry"
        "MINISTATE" -> "AEPS mini statement"
        else -> "Aadhaar Pay payment"
    }

    private fun smsText(txn: BackendTxn): String {
        val b = StringBuilder("Dear Customer, your ${label(txn)}")
        if (txn.amount > 0) b.append(" of Rs ${txn.amount}")
        b.append(" at ${txn.bankName} (A/c linked to Aadhaar ${bkMaskAadhaar(txn.aadhaar)}) on ${txn.time.format(stamp)} is ${txn.status}.")
        b.append(" BackendTxn ID ${txn.txnId}, RRN ${txn.rrn}.")
        if (txn.balanceAfter != null) b.append(" Avl Bal Rs ${bkRupees(txn.balanceAfter)}.")
        if (txn.status != "SUCCESS") b.append(" Reason: ${txn.responseMsg}.")
        return b.toString()
    }

    private fun receiptPdf(txn: BackendTxn): ByteArray {
        val lines = ArrayList<String>()
        val r = responseOf(txn)
        val labels = state.master(txn.service).bkObj("masterTabData").bkObj("Transaction").bkObj("receiptData")
        for (section in listOf("transactionInfo", "bcInfo")) for ((k, v) in labels.bkObj(section).entrySet()) {
            val value = r.entrySet().firstOrNull { it.key.equals(k, true) }?.value
            if (value != null && value.isJsonPrimitive) lines.add("${v.asString}: ${value.asString}")
        }
        txn.miniStatement?.let { entries ->
            lines.add("")
            lines.add("Date        Type  Amount      Narration")
            entries.forEach { lines.add("${it.time.format(shortDate)}  ${it.type}    ${bkRupees(it.amount).padEnd(10)}  ${it.narration}") }
        }
        return BackendFiles.pdf("${label(txn)} receipt", lines)
    }

    // ---- 2FA ----------------------------------------------------------------------------------------

    private fun takeRefresh(agent: BackendAgent): Result? {
        val r = agent.pendingRefresh ?: state.globalRefresh ?: return null
        if (agent.pendingRefresh != null) agent.pendingRefresh = null else state.globalRefresh = null
        return Result(200, "force-refresh", bkJson(
            "title" to r.title, "refreshMessage" to r.message, "buttonText" to r.buttonText, "reloadTime" to r.reloadTime
        ))
    }

    private fun requireOwnAadhaar(agent: BackendAgent, aadhaar: String) {
        val a = aadhaar.trim()
        if (a.length != 12 || !BackendVerhoeff.isValid(a)) throw Fail(400, "Please enter a valid Aadhaar number")
        if (a != agent.aadhaar) throw Fail(400, "Aadhaar number does not match the agent's registered Aadhaar")
    }

    private fun twoFAProviders(agent: BackendAgent, service: String, p: JsonObject): Result {
        takeRefresh(agent)?.let { return it }
        requireOwnAadhaar(agent, p.bkStr("aadhaarNumber"))
        var providers = agent.activeProviders(service)
        if (providers.isEmpty()) throw Fail(400, "No active 2FA provider for $service")
        val wanted = bkNormId(p.bkStr("providerId"))
        if (wanted.isNotEmpty()) providers.filter { it.providerId == wanted }.takeIf { it.isNotEmpty() }?.let { providers = it }
        // Daily 2FA pending: providers already verified today come marked; once it is done, the
        // next authentication is transactional and every provider is asked again.
        val daily = !agent.twoFADone(service)
        val done = agent.verified[service] ?: emptySet<String>()
        val list = JsonArray()
        for (pr in providers) list.add(bkJson(
            "provider" to pr.provider,
            "bioMetricFormat" to pr.bioMetricFormat,
            "status" to pr.status,
            "personal_name" to agent.name,
            "business_name" to "${agent.name} Services",
            "mobile_number" to bkMaskMobile(agent.mobile),
            "bc_agent_id" to agent.agentId,
            "retailer_party_code" to agent.agentId,
            "api_associate_party_code" to agent.merchantCode,
            "service_code" to service,
            "city" to agent.location.substringAfterLast(",").trim(),
            "ekyc_status" to if (agent.ekycDone) "DONE" else "PENDING",
            "verified" to (daily && done.contains(pr.provider)),
        ))
        return Result(200, "Success", bkJson("activeProviders" to list, "pidBlockNodes" to state.pidOptions.bkObj("pidBlockNodes").deepCopy()))
    }

    private fun twoFAVerify(agent: BackendAgent, service: String, p: JsonObject): Result {
        takeRefresh(agent)?.let { return it }
        requireOwnAadhaar(agent, p.bkStr("aadhaarNumber"))
        val code = p.bkStr("providerCode")
        val provider = agent.activeProviders(service).firstOrNull { it.provider.equals(code, true) }
            ?: throw Fail(400, "BackendProvider $code is not active for $service")
        val type = p.bkStr("twoFactorType").uppercase().ifEmpty { "2FA" }
        val problem = pidProblem(p)
        if (problem != null) return Result(200, "Verification failed", bkJson(
            "status" to "failed", "responseCode" to "300", "responseMessage" to "${provider.provider}: $problem",
            "provider_id" to provider.providerId
        ))
        val what = if (type == "TXN") {
            agent.txnAuth[service] = 1 // one authentication, however many providers verify it
            "transaction authentication"
        } else {
            agent.verified.getOrPut(service) { HashSet() }.add(provider.provider)
            "daily 2FA"
        }
        return Result(200, "Success", bkJson(
            "status" to "success", "responseCode" to "00",
            "responseMessage" to "${provider.provider}: $what successful",
            "provider_id" to provider.providerId
        ))
    }

    // ---- eKYC ---------------------------------------------------------------------------------------

    private fun newOtp(agent: BackendAgent): String {
        val otp = String.format("%06d", random.nextInt(1_000_000))
        state.lastOtp[agent.agentId] = otp
        println("OTP for ${agent.agentId}/${agent.mobile}: $otp")
        return otp
    }

    private fun ekycSendOtp(agent: BackendAgent, p: JsonObject): Result {
        if (agent.ekycDone) throw Fail(400, "eKYC is already complete for agent ${agent.agentId}")
        if (p.bkStr("merchantCode").isNotEmpty() && p.bkStr("merchantCode") != agent.merchantCode) throw Fail(400, "Merchant code does not match the agent")
        requireOwnAadhaar(agent, p.bkStr("customerAadhaarNo"))
        state.ekycSessions.removeAll { it.agentId == agent.agentId }
        val s = BackendEkycSession(agent.agentId, agent.aadhaar, "EKYC" + System.currentTimeMillis() + digits(3), hex(32), hex(32), "")
        s.otp = newOtp(agent)
        state.ekycSessions.add(s)
        val nodes = state.pidOptions.bkObj("pidBlockNodes").deepCopy()
        nodes.addProperty("wadh", state.pidOptions.bkStr("ekycWadh"))
        return Result(200, "OTP sent to ${bkMaskMobile(agent.mobile)}", bkJson(
            "bcMobileNumber" to bkMaskMobile(agent.mobile),
            "merchant_txnId" to s.merchantTxnId,
            "DATA" to ids(s),
            "bioMetricFormat" to (state.pidOptions.get("bioMetricFormat")?.asInt ?: 0),
            "pidBlockNodes" to nodes,
        ))
    }

    private fun ids(s: BackendEkycSession) = bkJson("primaryKeyId" to s.primaryKeyId, "encodeFPTxnId" to s.encodeFPTxnId)

    private fun session(agent: BackendAgent, p: JsonObject): BackendEkycSession =
        state.ekycSessions.firstOrNull {
            it.agentId == agent.agentId && it.merchantTxnId == p.bkStr("merchant_txnId") &&
                it.primaryKeyId == p.bkStr("primaryKeyId") && it.encodeFPTxnId == p.bkStr("encodeFPTxnId")
        } ?: throw Fail(400, "eKYC session not found or expired, please send the OTP again")

    private fun ekycResendOtp(agent: BackendAgent, p: JsonObject): Result {
        val s = session(agent, p)
        if (s.otpVerified) throw Fail(400, "OTP already verified")
        s.otp = newOtp(agent)
        s.wrongTries = 0
        s.otpIssuedAt = LocalDateTime.now()
        s.primaryKeyId = hex(32)
        s.encodeFPTxnId = hex(32)
        return Result(200, "OTP sent again to ${bkMaskMobile(agent.mobile)}", bkJson("DATA" to ids(s)))
    }

    private fun ekycValidateOtp(agent: BackendAgent, p: JsonObject): Result {
        val s = session(agent, p)
        if (s.otpVerified) throw Fail(400, "OTP already verified")
        if (s.otpIssuedAt.plusMinutes(10).isBefore(LocalDateTime.now())) throw Fail(400, "OTP expired, please resend")
        if (p.bkStr("otp").trim() != s.otp) {
            s.wrongTries += 1
            if (s.wrongTries >= 3) {
                state.ekycSessions.remove(s)
                throw Fail(400, "Too many wrong OTPs, please start eKYC again")
            }
            throw Fail(400, "Invalid OTP")
        }
        s.otpVerified = true
        s.primaryKeyId = hex(32)
        s.encodeFPTxnId = hex(32)
        return Result(200, "OTP verified", bkJson("DATA" to ids(s)))
    }

    private fun ekycBiometric(agent: BackendAgent, p: JsonObject): Result {
        val s = session(agent, p)
        if (!s.otpVerified) throw Fail(400, "Please verify the OTP first")
        val sent = Envelope.decrypt("AADHAAR_ENCRYPTION_KEY_PLACEHOLDER", p.bkStr("aadhar_encrypted"))
        if (sent.isNotEmpty() && sent.trim() != s.aadhaar) throw Fail(400, "Aadhaar number does not match the eKYC request")
        pidProblem(p)?.let { throw Fail(400, it) }
        agent.ekycDone = true
        state.ekycSessions.remove(s)
        return Result(200, "eKYC completed successfully", bkJson("merchant_txnId" to s.merchantTxnId, "ekycStatus" to "DONE"))
    }
}

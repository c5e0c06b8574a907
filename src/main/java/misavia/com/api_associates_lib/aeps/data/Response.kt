/*
 * Holds one transaction or balance-enquiry result as Gson reads it from JSON, with each property
 * bound to the key in its SerializedName annotation. The `@field:` target puts each annotation on
 * the backing field, which is where Gson looks for it.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call. A
 * key that is absent from the JSON therefore keeps its "NA" default, while a key sent as explicit
 * null sets the property to null. miniStatementData is typed Any?, so Gson fills it with generic
 * maps, lists, strings or numbers rather than a typed class.
 */
data class Response(
        @field:SerializedName("aepsmode") var aepsMode: String? = "NA",
        @field:SerializedName("aadhar") var aadhaar: String? = "NA",
        @field:SerializedName("accountbal") var accountBal: String? = "NA",
        @field:SerializedName("accountno") var accountNo: String? = "NA",
        @field:SerializedName("availablebalance") var availableBalance: String? = "NA",
        @field:SerializedName("BalanceEnquiryStatus") var balanceEnquiryStatus: String? = "NA",
        @field:SerializedName("cardnumber") var cardNumber: String? = "NA",
        @field:SerializedName("matmreqid") var matmReqId: String? = "NA",
        @field:SerializedName("agentid") var agentId: String? = "NA",
        @field:SerializedName("APItransactionId") var transactionId: String? = "NA",
        @field:SerializedName("bank") var bank: String? = "NA",
        @field:SerializedName("bclocation") var bcLocation: String? = "NA",
        @field:SerializedName("bcname") var bcName: String? = "NA",
        @field:SerializedName("customerMobileNo") var customerMobileNo: String? = "NA",
        @field:SerializedName("miniStatementData") var miniStatementData: Any? = null,
        @field:SerializedName("responsecode") var responseCode: String? = "NA",
        @field:SerializedName("responsemsg") var responseMsg: String? = "NA",
        @field:SerializedName("rrn") var rrn: String? = "NA",
        @field:SerializedName("stan") var stan: String? = "NA",
        @field:SerializedName("terminalid") var terminalId: String? = "NA",
        @field:SerializedName("timestamp") var timeStamp: String? = "NA",
        @field:SerializedName("transactiondatetime") var transactionDateTime: String? = "NA",
        @field:SerializedName("txnamt") var txnAmt: String? = "NA",
        @field:SerializedName("txnid") var txnId: String? = "NA",
        @field:SerializedName("TxnStatus") var txnStatus: String? = "NA",
        @field:SerializedName("uidaiauthcode") var uidaiAuthCode: String? = "NA"
)

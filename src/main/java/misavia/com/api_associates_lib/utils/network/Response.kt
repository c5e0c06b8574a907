/*
 * Holds one transaction or balance reply decoded by Gson, where each @SerializedName key maps a
 * JSON field to a camelCase property and every property is a mutable, nullable var. All values
 * except miniStatementData are kept as String, so amounts, balances and timestamps must be parsed
 * by whoever reads them.
 */
package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; when Gson uses it, a
 * key absent from the JSON leaves "NA" in place. Because miniStatementData is typed Any?, Gson
 * fills it with generic maps and lists, not a typed model.
 */
data class Response (

	@SerializedName("aadhar") var aadhaar : String? = "NA",
	@SerializedName("accountbal") var accountBal : String? = "NA",
	@SerializedName("accountno") var accountNo : String? = "NA",
	@SerializedName("aepsmode") var aepsMode : String? = "NA",
	@SerializedName("availablebalance") var availableBalance : String? = "NA",
	@SerializedName("BalanceEnquiryStatus") var balanceEnquiryStatus : String? = "NA",
	@SerializedName("cardnumber") var cardNumber : String? = "NA",
	@SerializedName("matmreqid") var matmReqId : String? = "NA",
	@SerializedName("agentid") var agentId : String? = "NA",
	@SerializedName("APItransactionId") var transactionId : String? = "NA",
	@SerializedName("bank") var bank : String? = "NA",
	@SerializedName("bclocation") var bcLocation : String? = "NA",
	@SerializedName("bcname") var bcName : String? = "NA",
	@SerializedName("customerMobileNo") var customerMobileNo : String? = "NA",
	@SerializedName("miniStatementData") var miniStatementData : Any? = null,
	@SerializedName("responsecode") var responseCode : String? = "NA",
	@SerializedName("responsemsg") var responseMsg : String? = "NA",
	@SerializedName("rrn") var rrn : String? = "NA",
	@SerializedName("stan") var stan : String? = "NA",
	@SerializedName("terminalid") var terminalId : String? = "NA",
	@SerializedName("timestamp") var timeStamp : String? = "NA",
	@SerializedName("transactiondatetime") var transactionDateTime : String? = "NA",
	@SerializedName("txnamt") var txnAmt : String? = "NA",
	@SerializedName("txnid") var txnId : String? = "NA",
	@SerializedName("TxnStatus") var txnStatus : String? = "NA",
	@SerializedName("uidaiauthcode") var uidaiAuthCode : String? = "NA"

)

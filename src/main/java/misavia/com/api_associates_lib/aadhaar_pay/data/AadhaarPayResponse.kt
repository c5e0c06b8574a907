/*
 * Holds the Aadhaar Pay transaction result as Gson reads it from JSON, with each JSON key mapped
 * to a property through @SerializedName. Every field is a nullable, mutable String, including
 * amounts, balances and timestamps, so callers must parse any numbers themselves.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, which Gson uses; a key
 * missing from the JSON then keeps "NA", while an explicit JSON null sets the field to null. Some
 * keys differ from the property names, for example "aepsmode" maps to aadhaarPayMode and
 * "TxnStatus" to txnStatus.
 */
data class AadhaarPayResponse(
    @SerializedName("aadhar")
    var aadhar: String?= "NA",
    @SerializedName("accountbal")
    var accountBal: String?= "NA",
    @SerializedName("aepsmode")
    var aadhaarPayMode: String?= "NA",
    @SerializedName("agentid")
    var agentId: String?= "NA",
    @SerializedName("bank")
    var bank: String?= "NA",
    @SerializedName("bclocation")
    var bclocation: String?= "NA",
    @SerializedName("bcname")
    var bcName: String?= "NA",
    @SerializedName("customerMobileNo")
    var customerMobileNo: String?= "NA",
    @SerializedName("responsecode")
    var responsecode: String?= "NA",
    @SerializedName("responsemsg")
    var responsemsg: String?= "NA",
    @SerializedName("rrn")
    var rrn: String?= "NA",
    @SerializedName("stan")
    var stan: String?= "NA",
    @SerializedName("terminalid")
    var terminalid: String?= "NA",
    @SerializedName("timestamp")
    var timestamp: String?= "NA",
    @SerializedName("txnamt")
    var txnamt: String?= "NA",
    @SerializedName("txnid")
    var txnid: String?= "NA",
    @SerializedName("TxnStatus")
    var txnStatus: String?= "NA",
    @SerializedName("uidaiauthcode")
    var uidaiauthcode: String?= "NA",

    @SerializedName("accountno")
    var accountNo: String?= "NA",
    @SerializedName("availablebalance")
    var availableBalance: String?= "NA",
    @SerializedName("transactiondatetime")
    var transactionDateTime: String?= "NA",
)

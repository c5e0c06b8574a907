/*
 * Gson model of a receipt as two string-to-string maps, transactionInfo and bcInfo, each starting
 * empty.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class AadhaarPayReceiptData(
    @SerializedName("transactionInfo") var transactionInfo: HashMap<String, String> = HashMap(),
    @SerializedName("bcInfo") var bcInfo: HashMap<String, String> = HashMap()
)

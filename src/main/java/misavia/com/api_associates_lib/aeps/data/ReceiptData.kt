/*
 * Receipt content as two string maps, transactionInfo and bcInfo, filled by key and empty by
 * default.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class ReceiptData(

    @SerializedName("transactionInfo")
    var transactionInfo: HashMap<String, String> = HashMap(),
    @SerializedName("bcInfo")
    var bcInfo: HashMap<String, String> = HashMap(),

)

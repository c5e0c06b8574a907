/*
 * Gson model pairing a bank name with a link, each "NA" when its key is missing.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class BankNameAndLink(
    @SerializedName("bank_link")
    var bankLink: String="NA",
    @SerializedName("bank_name")
    var bankName: String="NA"
)

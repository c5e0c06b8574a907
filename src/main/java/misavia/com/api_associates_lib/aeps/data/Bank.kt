/*
 * Gson model pairing a bank id with its name; absent keys stay null.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("bank_id")
    var bankId: String? = null,
    @SerializedName("bank_name")
    var bankName: String? = null
)

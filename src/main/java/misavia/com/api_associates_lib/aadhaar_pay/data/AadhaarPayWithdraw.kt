/*
 * Holds withdrawal setup: a bank list plus amount limits, which stay null when unset, unlike the
 * empty list.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

data class AadhaarPayWithdraw(
    @SerializedName("bankList")
    var bankList: ArrayList<AadhaarPayBank> = ArrayList(),
    @SerializedName("minAmount")
    var minAmount: Int? = null,
    @SerializedName("maxAmount")
    var maxAmount: Int? = null
)

/*
 * Holds a bank list and amount limits that Gson reads from JSON.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * minAmount and maxAmount default to null, so a limit can be absent.
 */
data class Withdraw(
    @SerializedName("bankList")
    var bankList: ArrayList<Bank> = arrayListOf(),
    @SerializedName("minAmount")
    var minAmount: Int? = null,
    @SerializedName("maxAmount")
    var maxAmount: Int? = null
)

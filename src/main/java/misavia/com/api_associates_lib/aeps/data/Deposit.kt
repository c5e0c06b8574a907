/*
 * Carries a bank list plus optional minimum and maximum amount limits read from JSON.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class Deposit(
    @SerializedName("bankList")
    var bankList: ArrayList<Bank> = ArrayList(),

    @SerializedName("minAmount")
    var minAmount: Int? = null,

    @SerializedName("maxAmount")
    var maxAmount: Int? = null
)

package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

/**
 * Aadhaar Pay has the withdraw entry only.
 */
data class AadhaarPayChildTabData(
    @SerializedName("Withdraw")
    var withdraw: AadhaarPayWithdraw? = null
)

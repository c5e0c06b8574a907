package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

/**
 * Aadhaar Pay banks carry a numeric id.
 */
data class AadhaarPayBank(
    @SerializedName("bank_id")
    var bankId: Int? = null,
    @SerializedName("bank_name")
    var bankName: String? = null
)

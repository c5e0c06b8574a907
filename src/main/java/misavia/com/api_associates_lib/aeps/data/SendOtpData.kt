package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * Data class to model sendOtp data
 */

data class SendOtpData(
    @SerializedName("primaryKeyId")
    var primaryKeyId: String? = null,

    @SerializedName("encodeFPTxnId")
    var encodeFPTxnId: String? = null
)

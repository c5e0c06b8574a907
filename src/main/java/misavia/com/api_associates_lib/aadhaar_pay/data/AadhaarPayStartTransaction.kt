/*
 * Wraps an Aadhaar Pay start reply, with the transaction details nested under "response" and flags
 * for a 2FA step.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

/**
 * If the JSON omits "response", the default object has all fields set to "NA"; isTwoFARequired
 * defaults to false.
 */
data class AadhaarPayStartTransaction(
    @SerializedName("errorCodeMappedMessage")
    var errorCodeMappedMessage: String? = null,
    @SerializedName("errorCodeMappedMessageLabel")
    var errorCodeMappedMessageLabel: String? = null,
    @SerializedName("provider_id")
    var providerId: String? = null,
    @SerializedName("response")
    var response: AadhaarPayResponse? = AadhaarPayResponse(),
    @SerializedName("isTwoFARequired")
    var isTwoFARequired: Boolean? = false,
    @SerializedName("twoFABtnLabel")
    var twoFABtnLabel: String? = "Complete 2FA"
)

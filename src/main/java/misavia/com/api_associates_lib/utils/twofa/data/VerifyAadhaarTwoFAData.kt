/*
 * Holds a provider id, response code, response message and status next to refresh prompt texts,
 * all nullable strings read by Gson.
 */
package misavia.com.api_associates_lib.utils.twofa.data

import com.google.gson.annotations.SerializedName

/**
 * The four response fields default to "NA". title, message, buttonText and reloadTime share their
 * defaults with TwoFactorAuthActiveProvidersData, and message is read from the JSON key
 * refreshMessage.
 */
data class VerifyAadhaarTwoFAData(
    @SerializedName("provider_id")var providerId:String? = "NA",
    @SerializedName("responseCode") var responseCode:String? = "NA",
    @SerializedName("responseMessage") var responseMessage:String? = "NA",
    @SerializedName("status") var status:String? = "NA",
    @SerializedName("title") var title:String? = "AEPS Refresh",
    @SerializedName("refreshMessage") var message:String? =
        "AEPS service will be refreshed to elevate your transaction experience.",
    @SerializedName("buttonText")     var buttonText:String? = "Refresh Now",
    @SerializedName("reloadTime") var reloadTime:String? = "0"
)

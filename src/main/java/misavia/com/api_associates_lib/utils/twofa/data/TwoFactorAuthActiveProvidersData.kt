/*
 * Lists the active providers and PID block nodes together with the texts for a refresh prompt, all
 * deserialized by Gson under the SerializedName keys.
 */
package misavia.com.api_associates_lib.utils.twofa.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import misavia.com.api_associates_lib.utils.network.PidBlockNodes

/**
 * The message property reads the JSON key refreshMessage. reloadTime is a String defaulting to
 * "0", so callers must parse it before using it as a number.
 */
data class TwoFactorAuthActiveProvidersData(
    @SerializedName("activeProviders") var activeProviders:ArrayList<ActiveProviderDetails>? =
        ArrayList(),
    @SerializedName("pidBlockNodes") var pidBlockNodes:PidBlockNodes? = PidBlockNodes(),
    @SerializedName("title") var title:String? = "AEPS Refresh",
    @SerializedName("refreshMessage") var message:String? =
        "AEPS service will be refreshed to elevate your transaction experience.",
    @SerializedName("buttonText")     var buttonText:String? = "Refresh Now",
    @SerializedName("reloadTime") var reloadTime:String? = "0"
)

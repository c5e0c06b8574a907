/*
 * Holds nullable, mutable values that Gson maps to and from JSON under the key in each
 * @SerializedName annotation.
 */
package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName

data class PidBlockNodes(@SerializedName("env") var env: String? = null,
    @SerializedName("fCount") var fCount: Int? = null,
    @SerializedName("fType") var fType: Int? = null,
    @SerializedName("iCount") var iCount: Int? = null,
    @SerializedName("iType") var iType: Int? = null,
    @SerializedName("otp") var otp: String?=  "",
    @SerializedName("pCount") var pCount: String? = null,
    @SerializedName("pidVer") var pidVer: String? = null,
    @SerializedName("posh")var posh: String? = null,
    @SerializedName("pType")var pType: String? = null,
    @SerializedName("timeout") var timeout: String? = null,
    @SerializedName("ver") var ver: String? = null,
    @SerializedName("wadh") var wadh: String? = ""
)

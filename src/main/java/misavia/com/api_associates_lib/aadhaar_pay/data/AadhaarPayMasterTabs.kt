/*
 * Gson model of one master tab as name, code and type strings, each nullable and null by default.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

data class AadhaarPayMasterTabs(
    @SerializedName("masterTabName") var masterTabName: String? = null,
    @SerializedName("masterTabCode") var masterTabCode: String? = null,
    @SerializedName("masterTabType") var masterTabType: String? = null
)

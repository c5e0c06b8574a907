/*
 * Gson model of one child tab; each of name, code and type stays null unless its JSON key is
 * present.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

data class AadhaarPayChildTabs(
    @SerializedName("childTabName")
    var childTabName: String? = null,
    @SerializedName("childTabCode")
    var childTabCode: String? = null,
    @SerializedName("childTabType")
    var childTabType: String? = null
)

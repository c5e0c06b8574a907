/*
 * Describes one child tab by name, code and type; each stays null when its key is absent.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class ChildTabs(
    @SerializedName("childTabName")
    var childTabName: String? = null,
    @SerializedName("childTabCode")
    var childTabCode: String? = null,
    @SerializedName("childTabType")
    var childTabType: String? = null
)

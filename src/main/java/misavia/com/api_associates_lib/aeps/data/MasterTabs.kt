/*
 * Describes one master tab by its name, code and type, each a nullable string from JSON.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class MasterTabs(
    @SerializedName("masterTabName")
    var masterTabName: String? = null,

    @SerializedName("masterTabCode")
    var masterTabCode: String? = null,

    @SerializedName("masterTabType")
    var masterTabType: String? = null
)

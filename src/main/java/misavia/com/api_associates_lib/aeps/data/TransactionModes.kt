/*
 * Pairs a list of child tabs with one data object for those tabs, mapped from JSON by Gson.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class TransactionModes(
    @SerializedName("childTabs")
    var childTabs: ArrayList<ChildTabs> = arrayListOf(),
    @SerializedName("childTabData")
    var childTabData: ChildTabData? = ChildTabData()
)

/*
 * Groups master tabs with their tab data under Gson JSON keys.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so it gets no generated equals, copy or toString.
 */
class ValidateRequest(
    @SerializedName("masterTabs")
    var masterTabs: ArrayList<MasterTabs> = arrayListOf(),
    @SerializedName("masterTabData")
    var masterTabData: MasterTabData? = MasterTabData()
)

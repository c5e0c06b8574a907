/*
 * Wraps the JSON "data" array as a list of ReportDetails, empty by default.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class ReportData(
    @SerializedName("data")
    var reportDetailsList: ArrayList<ReportDetails> = arrayListOf()
)

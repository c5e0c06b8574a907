/*
 * Report options as two KeyValue lists, filters and transaction statuses, which Gson fills and
 * which start empty.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class Report(
    @SerializedName("reportFilters")
    var reportFilters: ArrayList<KeyValue> = arrayListOf(),
    @SerializedName("reportTransactionStatus")
    var reportTransactionStatus: ArrayList<KeyValue> = arrayListOf()
)

/*
 * Gson model of report settings: key-value lists for report filters and transaction statuses, both
 * starting as empty lists.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AadhaarPayReport(
    @SerializedName("reportFilters") var reportFilters: ArrayList<AadhaarPayKeyValue> = ArrayList(),
    @SerializedName("reportTransactionStatus") var reportTransactionStatus: ArrayList<AadhaarPayKeyValue> = ArrayList()
)

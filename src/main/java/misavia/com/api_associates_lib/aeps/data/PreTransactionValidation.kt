/*
 * Gson-mapped pre-transaction validation fields; each defaults to null, so a missing JSON key
 * stays null.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? accept whatever JSON value type Gson reads.
 */
data class PreTransactionValidation(
    @SerializedName("bcAgentId")
    var bcAgentId: Any? = null,
    @SerializedName("bcLocation")
    var bcLocation: Any? = null,
    @SerializedName("bcMobileNo")
    var bcMobileNo: Any? = null,
    @SerializedName("bcName")
    var bcName: Any? = null,
    @SerializedName("bioMetricFormat")
    var bioMetricFormat: Int? = null,
    @SerializedName("pidBlockNodes")
    var pidBlockNodes: HashMap<String, Any?>? = null,
    @SerializedName("providerID")
    var providerID: Any? = null
)

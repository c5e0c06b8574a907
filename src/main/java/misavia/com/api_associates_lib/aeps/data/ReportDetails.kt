/*
 * Holds one transaction record from a report, filled by Gson, which matches each JSON key to the
 * property named in its SerializedName annotation. Most fields are nullable strings, two fields
 * take any JSON shape, and three boolean flags default to false.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor; Gson can call it, and a
 * key missing from the JSON keeps its default, such as "NA" or false. A key sent as JSON null
 * still sets the field to null. The fields typed Any hold whatever Gson builds from their JSON: a
 * map, a list, a string or a double.
 */
data class ReportDetails(
    @SerializedName("Aadhaar")
    var aadhaar: String? = null,
    @SerializedName("pwcashout_transno")
    var pwCashOutTransNo: String? = "NA",
    @SerializedName("entry_date")
    var entry_date: String? = "NA",
    @SerializedName("amount")
    var amount: String? = "NA",
    @SerializedName("mobileno")
    var mobileNo: String? = "NA",
    @SerializedName("APItransactionId")
    var transactionId: String? = null,
    @SerializedName("bank")
    var bank: String? = null,
    @SerializedName("chargeBackComplaintLetter")
    var chargeBackComplaintLetter: String? = null,
    @SerializedName("Credit_date")
    var creditDate: String? = null,
    @SerializedName("Date")
    var date: String? = null,
    @SerializedName("isManualComplaintAllowed")
    var isManualComplaintAllowed: String? = null,
    @SerializedName("manualComplaintUrl")
    var manualComplaintUrl: String? = null,
    @SerializedName("provider_id")
    var providerId: String? = null,
    @SerializedName("response")
    var response: Any? = null,
    @SerializedName("serno")
    var serNo: String? = null,
    @SerializedName("Service")
    var service: String? = null,
    @SerializedName("Snd_Trans_No")
    var sndTransNo: String? = null,
    @SerializedName("Trans_No")
    var transNo: String? = null,
    @SerializedName("Trans_status")
    var transStatus: String? = null,
    @SerializedName("status")
    var status: String? = "NA",
    @SerializedName("miniStateTableHeader")
    var miniStateTableHeader: Any? = null,
    @SerializedName("isHeaderAvailable")
    var isHeaderAvailable: Boolean = false,
    @SerializedName("hasMultipleColumns")
    var hasMultipleColumns: Boolean = false,
    @SerializedName("isGetStatusRequired")
    var isGetStatusRequired: Boolean = false
)

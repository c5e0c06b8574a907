/*
 * Holds one Aadhaar Pay report record as parsed from a JSON response by Gson, with each property
 * bound to its JSON key through @SerializedName. Every field is a mutable var, so the record can
 * be filled or changed after it is built. It has no logic of its own: it only carries the parsed
 * values to whatever code reads them.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so a key absent from the JSON keeps its default: "NA" for most strings, null for aadhaar,
 * accounting_id, aeps_identifier, serNo, service_id and response, and false for
 * isGetStatusRequired. A key present with an explicit JSON null still overwrites the "NA" default
 * with null. Several keys differ from their property names, such as "aadhar_no" for aadhaar and
 * "requery_date" for re_query_date, so renaming a property is safe while changing a key string is
 * not. The response field, typed Any?, takes whatever JSON shape arrives, such as an object, array
 * or string.
 */
data class AadhaarPayReportDetails(
    @SerializedName("aadhar_no")
    var aadhaar: String? = null,
    @SerializedName("accounting_id")
    var accounting_id: String? = null,
    @SerializedName("aeps_identifier")
    var aeps_identifier: String? = null,
    @SerializedName("amount")
    var amount : String? = "NA",
    @SerializedName("apiassoc_party_code")
    var apiassoc_party_code: String? = "NA",
    @SerializedName("bank_id")
    var bank_id: String? = "NA",
    @SerializedName("client_ip")
    var client_ip: String? = "NA",
    @SerializedName("customer_mobileno")
    var customer_mobile_no: String? = "NA",
    @SerializedName("device")
    var device: String? = "NA",
    @SerializedName("device_info")
    var device_info: String? = "NA",
    @SerializedName("device_serno")
    var device_ser_no: String? = "NA",
    @SerializedName("entry_date")
    var entry_date: String? = "NA",
    @SerializedName("getStatusLabel")
    var getStatusLabel: String? = "NA",
    @SerializedName("getStatusUrl")
    var getStatusUrl: String? = "NA",
    @SerializedName("gst")
    var gst: String? = "NA",
    @SerializedName("gst_value")
    var gst_value: String? = "NA",
    @SerializedName("isGetStatusRequired")
    var isGetStatusRequired: Boolean = false,
    @SerializedName("master_id")
    var master_id: String? = "NA",
    @SerializedName("mdr_charges")
    var mdr_charges: String? = "NA",
    @SerializedName("merchant_id")
    var merchant_id: String? = "NA",
    @SerializedName("merchant_transno")
    var merchant_trans_no: String? = "NA",
    @SerializedName("merchant_users_id")
    var merchant_users_id: String? = "NA",
    @SerializedName("mode_id")
    var mode_id: String? = "NA",
    @SerializedName("provider_comm")
    var provider_comm: String? = "NA",
    @SerializedName("provider_id")
    var providerId: String? = "NA",
    @SerializedName("provider_rate_mode")
    var provider_rate_mode: String? = "NA",
    @SerializedName("provider_response_code")
    var provider_response_code: String? = "NA",
    @SerializedName("provider_response_message")
    var provider_response_message: String? = "NA",
    @SerializedName("provider_user_id")
    var provider_user_id: String? = "NA",
    @SerializedName("pwcashout_transno")
    var pwCashOutTransNo: String? = "NA",
    @SerializedName("refund_date")
    var refund_date: String? = "NA",
    @SerializedName("requery_date")
    var re_query_date: String? = "NA",
    @SerializedName("response")
    var response: Any? = null,
    @SerializedName("serno")
    var serNo: String? = null,
    @SerializedName("service_id")
    var service_id: String? = null,
    @SerializedName("status")
    var status: String? = "NA",
    @SerializedName("total_comm")
    var total_comm: String? = "NA",
    @SerializedName("transactionId")
    var transactionId: String? = "NA",
    @SerializedName("trans_settle_date")
    var trans_settle_date: String? = "NA",
    @SerializedName("trans_settle_datetime")
    var trans_settle_datetime: String? = "NA",
    @SerializedName("trans_settle_status")
    var trans_settle_status: String? = "NA"
)

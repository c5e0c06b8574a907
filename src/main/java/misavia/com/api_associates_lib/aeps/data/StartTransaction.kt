/*
 * Holds one transaction record that Gson maps to and from JSON, each property tied to its wire key
 * by @SerializedName even where case and spelling differ. Amounts, dates and ids are all kept as
 * nullable strings, and miniStateTableHeader is typed Any so it accepts whatever JSON shape
 * arrives.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson; keys missing
 * from the JSON keep these defaults (a fresh Response, false flags, the 2FA label), while an
 * explicit JSON null overwrites the nullable ones.
 */
data class StartTransaction(
    @SerializedName("Aadhaar")
    var aadhaar: String? = null,
    @SerializedName("Amount")
    var amount: String? = null,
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
    var response: Response? = Response(),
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
    @SerializedName("miniStateTableHeader")
    var miniStateTableHeader: Any? = null,

    @SerializedName("isHeaderAvailable")
    var isHeaderAvailable: Boolean = false,
    @SerializedName("hasMultipleColumns")
    var hasMultipleColumns: Boolean = false,
    @SerializedName("isGetStatusRequired")
    var isGetStatusRequired: Boolean = false,
    @SerializedName("isTwoFARequired")
    var isTwoFARequired: Boolean? = false,
    @SerializedName("twoFABtnLabel")
    var twoFABtnLabel: String? = "Complete 2FA",
)

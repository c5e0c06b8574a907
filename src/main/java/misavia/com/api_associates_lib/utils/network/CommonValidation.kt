/*
 * Holds the per-service validation settings that Gson builds from a JSON response, with each
 * property read from the key named in its SerializedName annotation. Several keys differ from
 * their property names, such as the "aadhar" spellings and the snake_case URL keys, so renaming a
 * property is safe but changing an annotation changes the wire format. The data covers eKYC and
 * two-factor flags, input rules for mobile and Aadhaar numbers, quick-pick banks and amounts, and
 * the endpoint URLs for transactions, receipts and status checks. It is Serializable, so it can be
 * passed as one object through Java serialization.
 */
package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import misavia.com.api_associates_lib.utils.twofa.data.TwoFAPopupData

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * Gson keeps these defaults for keys missing from the JSON. Nullable Booleans such as isEkycDone
 * default to null, so "not sent" stays distinct from false. The lists default to empty and both
 * popup-data fields default to a fresh TwoFAPopupData.
 */
data class CommonValidation(
    @SerializedName("isEkycDone")
    var isEkycDone: Boolean? = null,
    @SerializedName("isEkycMandatory")
    var isEkycMandatory: Boolean = false,
    @SerializedName("isEkycPopupDisplay")
    var isEkycPopupDisplay: Boolean = false,
    @SerializedName("mobileNoThirdPartyValidation")
    var mobileNoThirdPartyValidation: Boolean? = null,
    @SerializedName("mobileNoPrefix")
    var mobileNoPrefix: String? = null,
    @SerializedName("aadharValidation")
    var aadhaarValidation: Boolean? = null,
    @SerializedName("fastSelectionBank")
    var fastSelectionBank: ArrayList<FastSelectionBank> = ArrayList(),
    @SerializedName("fastSelectionAmount")
    var fastSelectionAmount: ArrayList<String> = ArrayList(),
    @SerializedName("mobileMaxLength")
    var mobileMaxLength: Int? = null,
    @SerializedName("aadharMaxLength")
    var aadhaarMaxLength: Int? = null,
    @SerializedName("aadharNoPrefix")
    var aadhaarNoPrefix: String? = null,
    @SerializedName("transaction_report_url")
    var transactionReportUrl: String? = null,
    @SerializedName("statusCheckUrl")
    var statusCheckUrl: String? = null,
    @SerializedName("start_transaction_url")
    var startTransactionUrl: String? = null,
    @SerializedName("getReceiptUrl")
    var getReceiptUrl: String? = null,
    @SerializedName("complaint_letter_url")
    var complaintLetterUrl: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("isLocationRequired")
    var isLocationRequired: Boolean? = null,
    @SerializedName("isQrScannerRequired")
    var isQrScannerRequired: Boolean = false,
    @SerializedName("shareReceiptUrl")
    var shareReceiptUrl: String? = null,
    @SerializedName("preTransactionUrl")
    var preTransactionUrl: String? = null,
    @SerializedName("twoFAMandatory")
    var twoFAMandatory: Boolean = false,
    @SerializedName("twoFARequired")
    var twoFARequired: Boolean = false,
    @SerializedName("twoFAPopupData")
    var twoFAPopupData: TwoFAPopupData? = TwoFAPopupData(),
    @SerializedName("getActiveProviderDataUrl")
    var getActiveProviderDataUrl: String? = null,
    @SerializedName("verifyAadhaarTwoFAUrl")
    var verifyAadhaarTwoFAUrl: String? = null,
    @SerializedName("twoFATransactionalRequired")
    var twoFATransactionalRequired: Boolean? = false,
    @SerializedName("twoFATransactionalMandatory")
    var twoFATransactionalMandatory: Boolean? = false,
    @SerializedName("twoFATransactionalPopupData")
    var twoFATransactionalPopupData: TwoFAPopupData? = TwoFAPopupData(),
    @SerializedName("twoFAColor")
    var twoFAColor: String? = "#FFFFFF",
    @SerializedName("twoFATransColor")
    var twoFATransColor: String? = "FFFFFF",
) : Serializable

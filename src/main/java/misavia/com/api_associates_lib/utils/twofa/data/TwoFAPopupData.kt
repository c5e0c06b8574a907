/*
 * Carries the texts and flags for a two-factor prompt, filled by Gson from the SerializedName keys
 * and serializable through java.io.Serializable.
 */
package misavia.com.api_associates_lib.utils.twofa.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor: keys missing from the JSON
 * keep these defaults, while explicit JSON nulls replace them. The failure-dialog JSON keys are
 * spelled Dialoge, unlike the property names.
 */
class TwoFAPopupData(
    @SerializedName("title")var title: String? = "NA",
    @SerializedName("subTitle")var subTitle: String? = "",
    @SerializedName("submitAadhaarBtnTxt")var submitAadhaarBtnTxt: String? = "NA",
    @SerializedName("proceedTxnBtnTxt")var proceedTxnBtnTxt: String? = "NA",
    @SerializedName("partialFailureDialogeData")var partialFailureDialogData:FailureDialogData? = FailureDialogData(),
    @SerializedName("fullFailureDialogeData")var fullFailureDialogData:FailureDialogData? = FailureDialogData(),
    @SerializedName("subTitleInHindi")var subTitleInHindi:String? = "",
    @SerializedName("consentText")var consentText:String? = "",
    @SerializedName("consentDefaultAccept")var consentDefaultAccept:Boolean? = false,
    @SerializedName("consentDescription")var consentDescription:String? = "",
    @SerializedName("maskedAadharNumber")var maskedAadharNumber:String? = "",
    @SerializedName("retailerInfoText") var retailerInfoText:String? = "",
) :
    Serializable

/*
 * Holds the child tab list and child tab data for Aadhaar Pay transaction modes, as mapped by
 * Gson.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

data class AadhaarPayTransactionModes(
    @SerializedName("childTabs")
    var childTabs: ArrayList<AadhaarPayChildTabs> = ArrayList(),
    @SerializedName("childTabData")
    var childTabData: AadhaarPayChildTabData? = AadhaarPayChildTabData()
)

/*
 * Gson page model that pairs master tabs with their data; as a plain class it lacks data-class
 * equals and copy.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

class AadhaarPayTransactionPage(
    @SerializedName("masterTabs")
    var masterTabs: ArrayList<AadhaarPayMasterTabs> = ArrayList(),
    @SerializedName("masterTabData")
    var masterTabData: AadhaarPayMasterTabData? = AadhaarPayMasterTabData()
)

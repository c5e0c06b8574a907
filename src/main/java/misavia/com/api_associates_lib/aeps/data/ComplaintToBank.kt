/*
 * Holds the "complaintToBankList" JSON array as BankNameAndLink entries, empty when absent.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class ComplaintToBank(
    @SerializedName("complaintToBankList")
    var complaintToBankList: ArrayList<BankNameAndLink> = ArrayList()
)

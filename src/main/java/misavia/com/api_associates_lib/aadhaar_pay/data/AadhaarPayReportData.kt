/*
 * Gson model whose JSON key "data" fills reportDetailsList, which is empty by default.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AadhaarPayReportData(
    @SerializedName("data") var reportDetailsList: ArrayList<AadhaarPayReportDetails> = ArrayList()
)

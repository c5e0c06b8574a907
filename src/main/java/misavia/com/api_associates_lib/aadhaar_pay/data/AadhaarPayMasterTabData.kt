/*
 * Gson model of the master tab payload, mapping the JSON keys "Transaction", "Report" and
 * "Complaint To Bank" to typed sections.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName

/**
 * Only transaction is nullable; report and complaintToBank are non-null and default to empty
 * instances.
 */
data class AadhaarPayMasterTabData(
    @SerializedName("Transaction") var transaction: AadhaarPayTransaction? = AadhaarPayTransaction(),
    @SerializedName("Report") var report: AadhaarPayReport = AadhaarPayReport(),
    @SerializedName("Complaint To Bank") var complaintToBank: AadhaarPayComplaintToBank = AadhaarPayComplaintToBank()
)

/*
 * Groups the master-tab JSON sections: transaction and report objects, three TitleAndLink lists,
 * and the complaint-to-bank block.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys here are capitalised and one contains spaces, so SerializedName maps them onto
 * fields.
 */
data class MasterTabData(
    @SerializedName("Transaction")
    var transaction: Transaction? = Transaction(),

    @SerializedName("Report")
    var report: Report = Report(),

    @SerializedName("Banner")
    var Banner: ArrayList<TitleAndLink> = ArrayList(),

    @SerializedName("Download")
    var Download: ArrayList<TitleAndLink> = ArrayList(),

    @SerializedName("Links")
    var Links: ArrayList<TitleAndLink> = ArrayList(),

    @SerializedName("Complaint To Bank")
    var complaintToBank: ComplaintToBank = ComplaintToBank()
)

/*
 * Holds five nullable dialog texts, each defaulting to "NA" and read by Gson from the annotated
 * keys. Being Serializable, instances can pass through Java serialization.
 */
package misavia.com.api_associates_lib.utils.twofa.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FailureDialogData(
    @SerializedName("title")
    var title: String? = "NA",

    @SerializedName("subtitle")
    var subtitle: String? = "NA",

    @SerializedName("proceedBtnTxt")
    var proceedBtnTxt: String? = "NA",

    @SerializedName("description")
    var description: String? = "NA",

    @SerializedName("cancelBtnTxt")
    var cancelBtnTxt: String? = "NA"
) : Serializable

/*
 * Pairs a bank list with bankInfo, a map from string keys to string-to-string maps.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class MiniState(
    @SerializedName("bankList")
    var bankList: ArrayList<Bank> = ArrayList(),

    @SerializedName("bankInfo")
    var bankInfo: HashMap<String, HashMap<String, String>> = HashMap()
)

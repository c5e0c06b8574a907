package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName

/**
 * The decrypted reply: only status 200 succeeds; data arrives as Gson's generic maps or lists.
 */
class ApiResponse {
    @SerializedName("status")
    var status: Int? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("data")
    var data: Any? = null
}

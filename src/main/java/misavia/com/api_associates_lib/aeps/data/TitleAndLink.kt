/*
 * Pairs a title with a link, both nullable and read by Gson from matching keys.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class TitleAndLink(
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("link")
        var link: String? = null,
)

package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bank offered as a one-tap chip on the transaction forms.
 */
data class FastSelectionBank(
    @SerializedName("bankId") var bankId: Int? = null,
    @SerializedName("bankLogoUrl") var bankLogoUrl: String? = null
) : Serializable

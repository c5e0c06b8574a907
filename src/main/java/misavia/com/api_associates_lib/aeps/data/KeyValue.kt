/*
 * Holds a single nullable "value" string read from JSON.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

class KeyValue(
    @SerializedName("value")
    var value: String? = null
)

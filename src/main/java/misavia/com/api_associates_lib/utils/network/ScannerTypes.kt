/*
 * Pairs a scanner name with its code, Gson-mapped and Serializable so Android components can pass
 * it.
 */
package misavia.com.api_associates_lib.utils.network

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScannerTypes (

	@SerializedName("scannerName") var scannerName : String? = null,
	@SerializedName("scannerCode") var scannerCode : String? = null

) : Serializable

/*
 * Groups the Deposit, Withdraw and MiniState sections; each defaults to an empty instance when its
 * JSON key is missing.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName

data class ChildTabData(
    @SerializedName("Deposit")
    var deposit: Deposit? = Deposit(),
    @SerializedName("Withdraw")
    var withdraw: Withdraw? = Withdraw(),
    @SerializedName("MiniState")
    var miniState: MiniState? = MiniState()
)

/*
 * Gson-mapped transaction payload that groups transaction modes, common validation, device master
 * and receipt data under the JSON keys named by SerializedName.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceMaster

/**
 * Every property has a default, so a no-argument call builds empty nested objects and a null share
 * URL.
 */
data class Transaction(
    @SerializedName("transactionModes")
    var transactionModes: TransactionModes? = TransactionModes(),
    @SerializedName("commonValidation")
    var commonValidation: CommonValidation? = CommonValidation(),
    @SerializedName("deviceMaster")
    var deviceMaster: DeviceMaster? = DeviceMaster(),
    @SerializedName("receiptData")
    var receiptData: ReceiptData? = ReceiptData(),
    @SerializedName("defaultShareUrl")
    var defaultShareUrl: String? = null
)

/*
 * Gson model that bundles an Aadhaar Pay transaction's modes, common validation, device master and
 * receipt data, each read from the JSON key named in its SerializedName annotation.
 */
package misavia.com.api_associates_lib.aadhaar_pay.data

import com.google.gson.annotations.SerializedName
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceMaster

/**
 * Each part starts as an empty instance, but all four remain nullable.
 */
data class AadhaarPayTransaction(
    @SerializedName("transactionModes")
    var transactionModes: AadhaarPayTransactionModes? = AadhaarPayTransactionModes(),
    @SerializedName("commonValidation")
    var commonValidation: CommonValidation? = CommonValidation(),
    @SerializedName("deviceMaster")
    var deviceMaster: DeviceMaster? = DeviceMaster(),
    @SerializedName("receiptData")
    var receiptData: AadhaarPayReceiptData? = AadhaarPayReceiptData()
)

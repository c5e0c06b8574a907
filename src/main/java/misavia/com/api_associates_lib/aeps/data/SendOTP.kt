/*
 * Gson-mapped request for sending an OTP, carrying a BC mobile number, merchant transaction id,
 * the nested DATA keys from SendOtpData, a numeric biometric format and a map of PID block nodes.
 */
package misavia.com.api_associates_lib.aeps.data

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

/**
 * Kotlin callers get a non-null empty DATA object by default, while every other field starts as
 * null, and pidBlockNodes keeps node names in insertion order.
 */
data class SendOTP(
    /*
        * {
          "merchant_txnId": "QWERTY123456",
          "DATA": {
            "primaryKeyId": "d490d59eea5e7860ba132d5fcb3fd7cf",
            "encodeFPTxnId": "b1bdd79f540984e7a10d8d6b36b76481"
          },
          "bioMetricFormat": "1",
          "pidBlockNodes": {
            "<pidBlocknodeName>": [
              "tag1=\"val1\"",
              "tag2=\"val2\"",
              "..",
              "tagN=\"valN\""
            ]
          }
        }
        * */

    @SerializedName("bcMobileNumber")
    var bcMobileNumber: String? = null,
    @SerializedName("merchant_txnId")
    var merchantTxnId: String? = null,
    @SerializedName("DATA")
    var sendOtpData: SendOtpData = SendOtpData(),
    @SerializedName("bioMetricFormat")
    var bioMetricFormat: Int? = null,
    @SerializedName("pidBlockNodes")
    var pidBlockNodes: LinkedTreeMap<String, Any>? = null
)

/*
 * Collects endpoint paths, permission request codes and a device label as compile-time constants.
 */
package misavia.com.api_associates_lib.utils.network

object WebConstants {
    /**
     * Repeats the path hard-coded in the WebInterface annotation, so editing one leaves the other
     * unchanged.
     */
    const val mAtmMasterInfoApi = "/api/v2/mb/matm/getMatmMasterinfo"
    const val aadhaarPayTransactionPageApi = "/api/v2/aadhaarpay/mb/getAadhaarPayMobileMasterInfo"
    const val validateRequestUrl = "/api/v2/aeps/getAepsMasterInfo"
    const val MY_PERMISSIONS_REQUEST_LOCATION = 123
    const val MY_PERMISSIONS_WRITE_STORAGE = 200
    const val REQUEST_CAMERA_PERMISSION = 201
    const val MY_PERMISSIONS_BLUETOOTH = 202
    const val DEVICE = "MOBILE"
}

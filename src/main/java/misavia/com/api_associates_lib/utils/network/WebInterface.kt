/*
 * Declares Retrofit POST calls that send a map as the request body and parse the reply as a
 * string-to-string map inside Response. All but three take their address per call through @Url, so
 * the caller chooses the endpoint. The three others use fixed paths. Every call is a suspend
 * function and must run in a coroutine. Because each returns Response, HTTP error codes come back
 * as a non-successful Response instead of an exception.
 */
package misavia.com.api_associates_lib.utils.network

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WebInterface {

    /**
     * Body values must be strings here, unlike the Any-typed bodies of the OTP, transaction and
     * provider calls.
     */
    @POST
    suspend fun callReportApi(@Url url:String?,
                              @Body mapData: HashMap<String, String>):
            Response<HashMap<String, String>>

    @POST
    suspend fun callBiometricDataVerifyApi(@Url url:String?,
                                           @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    /**
     * The leading slash makes Retrofit resolve this from the host root of the base URL, dropping
     * any path the base URL carries.
     */
    @POST("/api/v2/mb/matm/getMatmMasterinfo")
    suspend fun fetchMATMMaterInfoApiData(@Body mapData:HashMap<String,String>): Response<HashMap<String, String>>


    @POST
    suspend fun callStartTransactionApi(@Url url:String?,
                                        @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    @POST
    suspend fun callReSendOtpApi(@Url url:String?,
                                 @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    @POST
    suspend fun callValidateOtpApi(@Url url:String?,
                                   @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    @POST
    suspend fun callGetReportApi(@Url url:String?,
                                 @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    @POST
    suspend fun callPreTransactionValidation(@Url url:String?,
                                             @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    /**
     * This path is also written in WebConstants.aadhaarPayTransactionPageApi, and the two are kept
     * as separate literals.
     */
    @POST("/api/v2/aadhaarpay/mb/getAadhaarPayMobileMasterInfo")
    suspend fun fetchAadhaarPayTransactionPageApiData(@Body mapData:HashMap<String,String>): Response<HashMap<String, String>>

    @POST
    suspend fun callSendOtpApi(@Url url:String?,
                               @Body mapData: HashMap<String, Any>):
            Response<HashMap<String, String>>

    /*2FA Api Calls*/

    @POST
    suspend fun validateProvider(@Url url : String?,
                                 @Body mapData: HashMap<String,Any>):
            Response<HashMap<String, String>>

    @POST
    suspend fun getTwoFactorAuthActiveProviders(@Url url : String?,
                                                @Body mapData : HashMap<String,Any>):
            Response<HashMap<String,String>>


    @POST
    suspend fun callGetStatusApi(@Url url: String?, @Body mapData: HashMap<String, String>):
            Response<HashMap<String, String>>


    /**
     * This fixed path duplicates WebConstants.validateRequestUrl and has string-only body values,
     * like the other two fixed-path calls.
     */
    @POST("/api/v2/aeps/getAepsMasterInfo")
    suspend fun fetchValidateRequestData(@Body mapData: HashMap<String, String>):
            Response<HashMap<String, String>>
}

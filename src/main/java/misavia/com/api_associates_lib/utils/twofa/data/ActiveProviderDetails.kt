/*
 * Holds one two-factor provider's profile as read from JSON by Gson. Every field is mutable and
 * nullable except the verified flag.
 */
package misavia.com.api_associates_lib.utils.twofa.data

import com.google.gson.annotations.SerializedName

data class ActiveProviderDetails(

    @SerializedName("address_line_1")
    var address_line_1 : String? =  "NA",

    @SerializedName("api_associate_party_code")
    var api_associate_party_code : String? = "NA",

    @SerializedName("area")
    var area : String? = "NA",

    @SerializedName("bc_agent_id")
    var bcAgentId : String? = "NA",

    @SerializedName("bioMetricFormat")
    var bioMetricFormat : Int? = 0,

    @SerializedName("business_name")
    var business_name : String? = "NA",

    @SerializedName("city")
    var city : String? = "NA",

    @SerializedName("date_of_birth")
    var dateOfBirth : String? = "NA",

    @SerializedName("ekyc_status")
    var eKycStatus : String? = "NA",

    @SerializedName("engine_distributor_id")
    var engineDistributorId : String? ="NA",

    @SerializedName("gender")
    var gender : String? ="NA",

    @SerializedName("mobile_number")
    var mobileNumber : String? = "NA",

    @SerializedName("pan")
    var pan : String? = "NA",

    @SerializedName("personal_name")
    var personalName : String? = "NA",

    @SerializedName("pincode")
    var pinCode : String? = "NA",

    @SerializedName("provider")
    var provider : String? = "NA",

    @SerializedName("retailer_party_code")
    var retailerPartyCode : String? = "NA",

    @SerializedName("service_code")
    var serviceCode : String? = "NA",

    @SerializedName("state")
    var state : String? = "NA",

    @SerializedName("status")
    var status : String? = "NA",

    var errorMessage : String? = "",

    var verified : Boolean = false


)

package misavia.com.api_associates_lib.aadhaar_pay.data

import misavia.com.api_associates_lib.aeps.data.ComplaintToBank

/**
 * Same JSON as the AEPS complaint list: complaintToBankList of bank_name and bank_link.
 */
typealias AadhaarPayComplaintToBank = ComplaintToBank

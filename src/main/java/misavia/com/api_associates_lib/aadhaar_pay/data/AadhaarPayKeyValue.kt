package misavia.com.api_associates_lib.aadhaar_pay.data

import misavia.com.api_associates_lib.aeps.data.KeyValue

/**
 * Same JSON as the AEPS report filters: one "value" each.
 */
typealias AadhaarPayKeyValue = KeyValue

package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import androidx.fragment.app.Fragment

import misavia.com.api_associates_lib.utils.BaseViewModel

class AadhaarPayTransactViewModel : BaseViewModel() {
    /**
     * Returns a new AadhaarPayUiFragment on every call and never returns null.
     */
    fun getFragment(): Fragment? {
        return AadhaarPayUiFragment()
    }
}

/*
 * Lists the banks that accept complaints and opens the chosen bank's complaint link. Both lookups
 * read the bank list from the hosting AadhaarPayHomeActivity's view model, so the view's context
 * must be that activity. onSubmit checks the spinner against the placeholder before it looks up
 * the link.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint

import android.util.Log
import android.view.View
import android.widget.Toast

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.Utility

class AadhaarPayComplaintViewModel : BaseViewModel() {

    fun getBankList(view: View): ArrayList<String> {
        val list = ArrayList<String>()
        // The placeholder goes first so the spinner starts on it; onSubmit compares against this
        // same string.
        list.add(view.context.getString(R.string.select_bank))
        try {
            // A failed cast or a null masterTabData throws here and is caught below, leaving a
            // list with only the placeholder.
            val complaintToBank = (view.context as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage.masterTabData?.complaintToBank!!
            for (bankNameAndLink in complaintToBank.complaintToBankList) {
                list.add(bankNameAndLink.bankName)
            }
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }
        return list
    }

    fun onSubmit(view: View, spinnerBank: SearchableSpinner) {
        if (spinnerBank.selectedItem.toString() == view.context.resources.getString(R.string.select_bank)) {
            Toast.makeText(view.context, view.context.resources.getString(R.string.please_select_bank), Toast.LENGTH_SHORT).show()
        } else {
            // With no matching bank, the lookup returns "NA" and that string is passed to
            // launchUrl.
            val bankLink = getBankLink(view, spinnerBank.selectedItem.toString())
            Utility.launchUrl(bankLink, view.context)
        }
    }

    private fun getBankLink(view: View, bankName: String): String {
        try {
            val complaintToBank = (view.context as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage.masterTabData?.complaintToBank!!
            for (bankNameAndLink in complaintToBank.complaintToBankList) {
                // The match ignores case, and the first match wins if a name is repeated.
                if (bankNameAndLink.bankName.equals(bankName, ignoreCase = true)) {
                    return bankNameAndLink.bankLink
                }
            }
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }
        // Fallback when no bank matches or the bank data is unavailable
        return "NA"
    }
}

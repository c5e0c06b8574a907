/*
 * Lists the banks for a complaint and opens the chosen bank's complaint link, both read from the
 * complaint-to-bank data on the hosting AepsHomeActivity's view model, so the view passed in must
 * sit in that activity.
 */
package misavia.com.api_associates_lib.aeps.ui.service.complaint

import android.util.Log
import android.view.View
import android.widget.Toast
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.Utility

class ComplaintBankViewModel : BaseViewModel(){

    fun getBankList(view: View): ArrayList<String> {
        val arr = ArrayList<String>()
        // onSubmit compares the selection with this same prompt string to tell that no bank was
        // chosen.
        arr.add(view.context.getString(R.string.select_bank))
        try {
            //Bank List
            (view.context as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.complaintToBank!!.complaintToBankList.forEach {
                arr.add(it.bankName)
            }
        }
        catch (e: Exception){
            // A context that is not AepsHomeActivity or absent complaint data lands here, so the
            // list holds only the prompt.
            Log.e("Error", e.toString())
        }

        return arr
    }

    fun onSubmit(view: View, spinnerBank: SearchableSpinner) {
        if(spinnerBank.selectedItem.toString() == view.context.resources.getString(R.string.select_bank)){
            Toast.makeText(view.context, view.context.resources.getString(R.string.please_select_bank), Toast.LENGTH_SHORT).show()
        }
        else{
            val link = getBankLink(view, spinnerBank.selectedItem.toString())
            Utility.launchUrl(link, view.context)
        }
    }

    private fun getBankLink(view: View, bankName: String): String {
        try {
            //Bank List
            (view.context as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.complaintToBank!!.complaintToBankList.forEach {
                if(it.bankName.equals(bankName, true))
                    return it.bankLink
            }
        }
        catch (e: Exception){
            Log.e("Error", e.toString())
        }

        // Reached when no bank name matches case-insensitively or the data is missing; onSubmit
        // passes it to Utility.launchUrl as is.
        return "NA"
    }
}

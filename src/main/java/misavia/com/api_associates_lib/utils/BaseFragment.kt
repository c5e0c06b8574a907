/*
 * Ties a fragment's progress dialog to its view model. Once the view exists, the dialog is built
 * and the view model the subclass supplies through getViewModelClass has its progress flag
 * observed, which shows or dismisses the dialog.
 */
package misavia.com.api_associates_lib.utils

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

abstract class BaseFragment: Fragment(){

    private lateinit var  progressDialog: Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before the observer is attached, since the lateinit dialog is read inside the
        // callback.
        progressDialog = Utility.progressDialog(requireContext())

        val viewModel = getViewModelClass(BaseViewModel::class.java)
        // Uses the fragment's view as lifecycle owner. True shows the dialog, false dismisses it,
        // and null is ignored.
        viewModel?.progressStatusObserver?.observe(viewLifecycleOwner) {
            it?.let {
                try {
                    if (it) progressDialog.show() else progressDialog.dismiss()
                } catch (e: Exception) {

                }
            }
        }
    }

    protected abstract fun <T: BaseViewModel> getViewModelClass(modelClass: Class<T>): T

    interface ReportFilterListener {
        fun onSearch(fromDate: String, toDate: String, reportType: String, reportStatus: String)
    }

}

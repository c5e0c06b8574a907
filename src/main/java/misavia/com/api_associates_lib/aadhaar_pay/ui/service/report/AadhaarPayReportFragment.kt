/*
 * Builds the Aadhaar Pay report screen and requires the host to be AadhaarPayHomeActivity, whose
 * view model and bottom sheet dialog it reads directly. The view is inflated through data binding
 * in onCreateView, and the filter option and transaction status lists are refilled from the
 * activity's master tab report data. Error messages from this view model arrive as JSON text with
 * "error" and "isAlert" keys, and each one is shown either as a dialog or as a toast. Each resume
 * fires the filter view's click handler, and each pause closes the bottom sheet if it is showing.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayReortBinding
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Utility

class AadhaarPayReportFragment : BaseFragment() {
    private lateinit var viewModel: AadhaarPayReportViewModel
    private lateinit var binding: FragmentAadhaarPayReortBinding

    override fun <T : BaseViewModel> getViewModelClass(modelClass: Class<T>): T {
        // This is an unchecked cast that returns this fragment's view model whatever T is asked
        // for. It throws if called before onCreateView sets the lateinit field.
        return viewModel as T
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onCreateView, so the binding is already set when this click is
        // fired.
        binding.filter.performClick()
    }

    override fun onPause() {
        super.onPause()
        // The cast throws ClassCastException under any other host activity.
        if ((activity as AadhaarPayHomeActivity).bottomSheetDialog.isShowing) {
            (activity as AadhaarPayHomeActivity).bottomSheetDialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(AadhaarPayReportViewModel::class.java)
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.fragment_aadhaar_pay_reort,
                container,
                false
            )
        binding.viewModel = viewModel
        try {
            // A new view fills the lists again, so they are emptied first.
            viewModel.filterList.clear()
            viewModel.filterTxnStatusList.clear()
            (activity as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage.masterTabData?.report!!.let {
                for (filter in it.reportFilters) {
                    // A null filter value throws at that element, so any values before it stay in
                    // the list.
                    viewModel.filterList.add(filter.value!!)
                }
            }


            (activity as AadhaarPayHomeActivity).viewModel.aadhaarPayTransactionPage.masterTabData?.report!!.let {
                for (status in it.reportTransactionStatus) {
                    viewModel.filterTxnStatusList.add(status.value!!)
                }
            }
            viewModel.errorMessageObserver.observe(viewLifecycleOwner, {
                // For example, {"error":"Timeout","isAlert":true} shows a dialog with "Timeout",
                // while isAlert false shows a toast. A missing key makes getString or getBoolean
                // throw JSONException.
                val mainJson = JSONObject(it)
                val error = mainJson.getString("error")
                if (mainJson.getBoolean("isAlert")) {
                    Utility.showMessageDialogue(requireContext(), error, "Error")
                } else {
                    Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
                }

            })
        } catch (exception: Exception) {
            // The catch covers list filling and observer registration only, not later observer
            // calls.
            exception.printStackTrace()
            Utility.showMessageDialogue(activity, exception.toString(), "Error")
        }

        return binding.root
    }
}

/*
 * Report screen hosted by AepsHomeActivity. On creation it fills the ReportViewModel's filter and
 * transaction-status lists from the host's master tab data, copies keys and URLs from the fragment
 * arguments into the view model, and shows the view model's error messages. Each resume clicks the
 * filter control, so its handler runs every time the screen comes back.
 */
package misavia.com.api_associates_lib.aeps.ui.service.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentReportBinding
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.Utility

class ReportFragment : BaseFragment() {

    private lateinit var viewModel: ReportViewModel
    private lateinit var binding: FragmentReportBinding

    /**
     * Returns this fragment's ReportViewModel whatever class is asked for; the cast is unchecked,
     * so a mismatched T fails only where the caller uses the result.
     */
    override fun <T : BaseViewModel> getViewModelClass(modelClass: Class<T>): T {
        return viewModel as T
    }

    override fun onResume() {
        super.onResume()
        // The simulated click runs the filter control's handler without any user input.
        binding.filter.performClick()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the host's bottom sheet if it is open.
        if ((activity as AepsHomeActivity).bottomSheetDialog.isShowing)
            (activity as AepsHomeActivity).bottomSheetDialog.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment, so it and its lists outlive a recreated view.
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report, container, false)
        binding.viewModel = viewModel

        try {
            // A new view fills the lists again, so they are emptied first.
            viewModel.filterList.clear()
            viewModel.filterTxnStatusList.clear()
            // A missing report section makes !! throw; the catch then shows a dialog and skips
            // every later assignment, leaving those lateinit fields unset.
            for (item in (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.report!!.reportFilters) {
                viewModel.filterList.add(item.value!!)
            }

            for (item in (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.report!!.reportTransactionStatus) {
                viewModel.filterTxnStatusList.add(item.value!!)
            }

            // Each argument is required, and a missing one throws the same way.
            viewModel.agentId = arguments?.getString("agentId")!!
            viewModel.headerKey = arguments?.getString("headerKey")!!
            viewModel.strContentSecretKey = arguments?.getString("strContentSecretKey")!!

            viewModel.reportUrl = arguments?.getString("reportUrl")!!
            viewModel.statusCheckUrl = arguments?.getString("statusCheckUrl")!!
            viewModel.shareReceiptUrl = arguments?.getString("receiptUrl")!!

        } catch (e: Exception) {
            Utility.showMessageDialogue(
                activity,
                e.toString(),
                "Error"
            )
        }

        // Each error value is JSON with error text and an isAlert flag: true shows a dialog, false
        // a short toast.
        viewModel.errorMessageObserver.observe(viewLifecycleOwner, Observer { value ->
            val jsonObject = JSONObject(value)
            val message = jsonObject.getString("error")

            if (jsonObject.getBoolean("isAlert"))
                Utility.showMessageDialogue(
                    requireContext(),
                    message,
                    "Error"
                )
            else
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
        })

        return binding.root
    }
}

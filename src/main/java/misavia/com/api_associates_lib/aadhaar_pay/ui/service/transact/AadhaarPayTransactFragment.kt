/*
 * Fragment hosting the transact screen: it gets an AadhaarPayTransactViewModel, inflates
 * fragment_aadhaar_pay_transact with data binding, and puts itself, the host
 * AadhaarPayHomeActivity and the view model into the binding's variables, from which the layout's
 * binding adapters read.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayTransactBinding
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel

class AadhaarPayTransactFragment : BaseFragment() {
    lateinit var binding: FragmentAadhaarPayTransactBinding
    lateinit var viewModel: AadhaarPayTransactViewModel

    /**
     * Returns the one view model whatever modelClass is asked for, with an unchecked cast; a call
     * before onCreateView throws because the lateinit field is still unset.
     */
    override fun <T : BaseViewModel> getViewModelClass(modelClass: Class<T>): T {
        return viewModel as T
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back after a configuration change.
        viewModel = ViewModelProvider(this).get(AadhaarPayTransactViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_aadhaar_pay_transact, container, false
        )
        binding.fragment = this
        // The host must be AadhaarPayHomeActivity, or this cast throws while the view is being
        // created.
        binding.handler = activity as AadhaarPayHomeActivity
        binding.viewModel = viewModel
        return binding.root
    }
}

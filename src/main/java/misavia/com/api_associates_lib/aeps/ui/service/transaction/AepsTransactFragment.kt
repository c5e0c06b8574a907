/*
 * Inflates the transaction screen's data-binding layout. It gives that layout this fragment, the
 * hosting AepsHomeActivity as handler and a fragment-scoped AepsTransactionViewModel.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentAepsTransactBinding
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel

class AepsTransactFragment : BaseFragment() {

    /**
     * modelClass is ignored, and the fragment's own view model is returned under the requested
     * type. It must not be called before onCreateView has set viewModel.
     */
    override fun <T: BaseViewModel> getViewModelClass(modelClass: Class<T>): T =
        viewModel as T

    lateinit var binding: FragmentAepsTransactBinding
    lateinit var viewModel: AepsTransactionViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view model is scoped to this fragment, so it lives as long as the fragment does and
        // not the activity.
        viewModel = ViewModelProvider(this@AepsTransactFragment).get(AepsTransactionViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_aeps_transact,
            container,
            false
        )
        binding.fragment = this
        // The host must be an AepsHomeActivity. Another activity type fails the cast, and no host
        // at all throws a NullPointerException.
        activity?.let {
            binding.handler = it as AepsHomeActivity
        } ?: run {
            throw NullPointerException("null cannot be cast to non-null type misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity")
        }
        binding.viewModel = viewModel
        return binding.root
    }

    interface FragmentInterface {
        fun fragmentBecameVisible()
    }

}

/*
 * Inflates the bank complaint layout through data binding and attaches a ComplaintBankViewModel to
 * it, so the layout's bindings can call the view model's methods.
 */
package misavia.com.api_associates_lib.aeps.ui.service.complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.FragmentComplaintBankBinding

class ComplaintBankFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentComplaintBankBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_complaint_bank,
            container,
            false
        )

        // Scoped to this fragment, so the same view model survives configuration changes until the
        // fragment is finally destroyed.
        val viewModel = ViewModelProvider(this).get(ComplaintBankViewModel::class.java)

        binding.viewModel = viewModel

        return binding.root
    }
}

package misavia.com.api_associates_lib.aadhaar_pay.ui.service.complaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayComplaintBinding

/**
 * Aadhaar Pay's complaint tab: pick a bank, open its complaint link. The bank list comes from the
 * host AadhaarPayHomeActivity's master data through AadhaarPayComplaintViewModel.
 */
class AadhaarPayComplaintFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the fragment manager adds the returned root to the container.
        val binding: FragmentAadhaarPayComplaintBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_aadhaar_pay_complaint,
            container,
            false
        )

        val viewModel = ViewModelProvider(this).get(AadhaarPayComplaintViewModel::class.java)

        binding.setViewModel(viewModel)

        return binding.root
    }
}

package misavia.com.api_associates_lib.aeps.ui.service.faq

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.databinding.FragmentFaqBinding

/**
 * The Banner, Download and Links tabs (AepsHomeViewModel.getFragment). Arguments:
 * "isDownloadable" (Boolean) and "type" (Serializable String "Banner", "Download" or "Link").
 * The rows come from the host AepsHomeActivity's master data.
 */
class FaqFragment : Fragment() {

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentFaqBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_faq,
            container,
            false
        )

        val viewModel = ViewModelProvider(this).get(FaqViewModel::class.java)
        viewModel.isDownloadable = arguments?.getBoolean("isDownloadable", false) ?: false
        viewModel.type = arguments?.getSerializable("type")?.toString() ?: FaqViewModel.TYPE_LINK

        // Without the AEPS host or its master data the list stays empty and "no data" shows.
        try {
            viewModel.loadData((activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData)
        } catch (e: Exception) {
            Log.e("Error", e.toString())
        }

        binding.viewModel = viewModel

        return binding.root
    }
}

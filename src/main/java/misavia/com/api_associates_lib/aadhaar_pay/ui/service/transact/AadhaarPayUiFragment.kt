/*
 * Runs the entry screen for an Aadhaar-based payment inside AadhaarPayHomeActivity. It binds an
 * AadhaarPayUiViewModel to the layout and seeds it with the transaction settings and withdraw
 * limits held by the host's view model. A text watcher checks each 12-character Aadhaar entry
 * against the configured prefix and, when required, the Verhoeff check. The view model reports
 * back through two observers: error JSON becomes a dialog or toast, and success JSON is parsed and
 * sent with the host's keys and URLs to AadhaarPayReceiptActivity through a result launcher. The
 * launcher's callback then resets the form or fills in a scanned Aadhaar number.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson

import org.json.JSONObject

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayStartTransaction
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt.AadhaarPayReceiptActivity
import misavia.com.api_associates_lib.databinding.FragmentAadhaarPayUiBinding
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.VerhoeffAlgorithm

/**
 * Every access to the host casts activity to AadhaarPayHomeActivity, so this fragment works only
 * inside that activity.
 */
class AadhaarPayUiFragment : BaseFragment() {

    private lateinit var viewModel: AadhaarPayUiViewModel
    private lateinit var binding: FragmentAadhaarPayUiBinding
    /**
     * Returns this fragment's view model whatever class is requested, so it is usable only after
     * onCreateView has set viewModel.
     */
    override fun <T : BaseViewModel> getViewModelClass(modelClass: Class<T>): T {
        return viewModel as T
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to this fragment, not to the host, so form state is kept apart from
        // AadhaarPayHomeActivity's own view model.
        viewModel = ViewModelProvider(this)[AadhaarPayUiViewModel::class.java]
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_aadhaar_pay_ui, container, false
        )
        // The watcher below reads the view model back through binding.viewModel, so this
        // assignment must come before any text is entered.
        binding.viewModel = viewModel
        // The host's transaction must already be loaded; missing withdraw limits stay 0.
        viewModel.transaction = (activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction!!
        // The limits are Ints copied once here, so later changes to the host's transaction do not
        // reach this view model.
        viewModel.maxAmount=(activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction!!.transactionModes?.childTabData?.withdraw?.maxAmount ?: 0
        viewModel.minAmount=(activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction!!.transactionModes?.childTabData?.withdraw?.minAmount ?: 0

        binding.etAadhaarNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

                // Logs the length only, before and after each edit; it changes no state.
                Log.e("aadhaar", "length " + s?.length)
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                try {

                    // Validation runs only at exactly 12 characters, so typing the twelfth digit
                    // triggers it and any other length shows no message.
                    if (s.toString().length == 12) {
                        // isNoPrefixValid gets the first character and
                        // commonValidation.aadhaarNoPrefix. A null prefix throws at the !! and the
                        // catch below swallows it, so no toast appears.
                        if (binding.viewModel?.isNoPrefixValid(
                                s.toString().substring(0, 1),
                                binding.viewModel?.transaction?.commonValidation?.aadhaarNoPrefix!!
                            )!!
                        ) {
                            // The checksum is only enforced when the server asks for Aadhaar validation
                            if (!binding.viewModel?.transaction?.commonValidation?.aadhaarValidation!! || VerhoeffAlgorithm.validateVerhoeff(s.toString())) {

                                // The window token comes from the focused view, so the keyboard is
                                // hidden only when some view holds focus.
                                if (activity?.currentFocus != null) {
                                    val inputManager =
                                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputManager.hideSoftInputFromWindow(
                                        activity!!.currentFocus!!.windowToken, 0
                                    )
                                }
                                // Ends editing on a valid number; the focus listener further down
                                // reacts only to gaining focus, so this does not restyle the
                                // field.
                                binding.etAadhaarNo.clearFocus()
                            } else {
                                // A failed checksum shows the same message as a wrong prefix, so
                                // the user cannot tell which check failed.
                                Toast.makeText(
                                    activity,
                                    activity!!.resources.getString(R.string.enter_valid_adhar),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                activity!!.resources.getString(R.string.enter_valid_adhar),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception here, such as a null from a !! or a detached fragment, is only
                    // logged and the typed text stays as it is.
                    Log.e("exception", e.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                Log.e("aadhaar", "length " + s?.length)
            }

        })


        // Registered in onCreateView, before the fragment starts, as the Activity Result API
        // requires. The launcher is kept in the view model so the success observer can launch the
        // receipt through it.
        viewModel.resultLauncher =
            registerForActivityResult<Intent, ActivityResult>(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val data: Intent? = result.data
                // Comes back from the receipt screen. If the result has no data intent, isRepeat
                // is null and the !! below throws.
                if (result.resultCode == Activity.RESULT_OK) {
                    val isRepeat = data?.getBooleanExtra("isRepeat", false)
                    if (!isRepeat!!) {
                        // A missing or false "isRepeat" clears the whole form; true keeps amount,
                        // mobile number and bank, and only the Aadhaar number is cleared below.
                        fragmentBecameVisible()
                    }
                    // Cleared in both branches, so the next transaction always needs the Aadhaar
                    // number entered again.
                    viewModel.aadhaarNo = ""
                } else if (result.resultCode == ScannedBarcodeActivity.RESULT_CODE_SCANNED) {
                    // Aadhaar number returned by the QR scanner
                    val uid = data?.getStringExtra("uid")
                    // An empty uid shows the scanner error; a null data intent or uid throws at
                    // the !!.
                    if (uid!!.isNotEmpty()) {
                        viewModel.aadhaarNo = uid
                        binding.etAadhaarNo.clearFocus()
                    } else {
                        Toast.makeText(
                            activity, resources.getString(R.string.qr_scanner_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

        // The payload must be a JSON string with "error" and "isAlert". For example,
        // {"error":"Limit exceeded","isAlert":true} opens a dialog titled Error, and isAlert false
        // shows a short toast. A missing key throws JSONException, which nothing here catches.
        viewModel.errorMessageObserver.observe(viewLifecycleOwner) {
            val jsonObject = JSONObject(it)
            val errorMessage = jsonObject.getString("error")
            val isAlert = jsonObject.getBoolean("isAlert")
            if (isAlert) {
                Utility.showMessageDialogue(requireContext(), errorMessage, "Error")
            } else {
                Toast.makeText(requireActivity(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

        viewModel.onSuccessObserver.observe(viewLifecycleOwner) {
            try {
                val receiptIntent = Intent(context, AadhaarPayReceiptActivity::class.java)
                // A null response in the parsed AadhaarPayStartTransaction makes the !! below
                // throw, and that lands in the catch at the end of this observer.
                val startTransactionResponse =
                    Gson().fromJson(
                        it,
                        AadhaarPayStartTransaction::class.java
                    )
                // Receipt data and the response go through this static setter, not through the
                // intent, so they must be set before the launch below.
                AadhaarPayReceiptActivity.setData(
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.receiptData!!,
                    startTransactionResponse.response!!
                )
                receiptIntent.putExtra("agentId", (activity as AadhaarPayHomeActivity?)!!.viewModel.agentId)
                receiptIntent.putExtra(
                    "enc_header", (activity as AadhaarPayHomeActivity?)!!.viewModel.headerKey
                )
                // "enc_parameters" and "strContentSecretKey" both carry strContentSecretKey, just
                // as "enc_header" and "headerKey" both carry headerKey, so either key name reads
                // the same value.
                receiptIntent.putExtra(
                    "enc_parameters",
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.strContentSecretKey
                )
                receiptIntent.putExtra(
                    "url",
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation?.getReceiptUrl
                )
                receiptIntent.putExtra(
                    "strContentSecretKey",
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.strContentSecretKey
                )
                receiptIntent.putExtra(
                    "merchantCode", (activity as AadhaarPayHomeActivity?)!!.viewModel.merchantCode
                )
                receiptIntent.putExtra(
                    "merchantKey", (activity as AadhaarPayHomeActivity?)!!.viewModel.merchantKey
                )
                receiptIntent.putExtra(
                    "headerKey", (activity as AadhaarPayHomeActivity?)!!.viewModel.headerKey
                )
                receiptIntent.putExtra(
                    "shareReceiptUrl",
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation?.shareReceiptUrl
                )
                receiptIntent.putExtra("isFromTxn", true)
                // The transaction id from the response travels under the key "pwcashout_transno".
                receiptIntent.putExtra(
                    "pwcashout_transno", startTransactionResponse.response!!.txnid
                )
                receiptIntent.putExtra(
                    "twoFABtnLabel", startTransactionResponse.twoFABtnLabel
                )
                receiptIntent.putExtra(
                    "isTwoFARequired", startTransactionResponse.isTwoFARequired
                )
                receiptIntent.putExtra(
                    "providerId", startTransactionResponse.providerId
                )
                // putExtra takes these objects, so commonValidation and deviceMaster must be
                // Serializable or Parcelable types.
                receiptIntent.putExtra(
                    "commonValidation",
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.commonValidation
                )
                receiptIntent.putExtra(
                    "deviceMaster",
                    (activity as AadhaarPayHomeActivity?)!!.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction?.deviceMaster
                )

                // Launching through resultLauncher sends the receipt screen's result back to the
                // callback registered above.
                viewModel.resultLauncher.launch(receiptIntent)

            } catch (e: Exception) {
                // A Gson parse error, null response or null receiptData is printed and shown as a
                // raw toast, and no receipt opens.
                e.printStackTrace()
                Toast.makeText(
                    requireActivity(),
                    e.toString(),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // Restyles the hint and outline only when focus is gained; losing focus leaves the style
        // in place. The two listeners below follow the same pattern.
        binding.etAadhaarNo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tlAadhaarNo.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlAadhaarNo.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.greyColor
                    )
                )
            }
        }

        binding.etMobileNo.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tlMobileNo.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlMobileNo.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.greyColor
                    )
                )
            }
        }
        binding.etAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tlAmount.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlAmount.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.greyColor
                    )
                )
            }
        }





        // The observers are bound to viewLifecycleOwner, so they stop delivering once this view is
        // destroyed.
        return binding.root
    }

    /**
     * Runs only from the result callback, when the receipt returns with isRepeat false, so the
     * next transaction starts from an empty form.
     */
    private fun fragmentBecameVisible() {
        viewModel.aadhaarNo = ""
        viewModel.amount = ""
        viewModel.mobileNo = ""
        // Position 0 selects the spinner's first entry.
        binding.spinnerBank.setSelection(0)
    }
}

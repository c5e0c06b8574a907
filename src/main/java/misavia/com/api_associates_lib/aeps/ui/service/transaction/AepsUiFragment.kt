/*
 * Drives one transaction form: it reads the request fields from its arguments and the validation
 * rules from the host AepsHomeActivity's view model, checks the Aadhaar number as it is typed, and
 * reacts to the view model's events. A success event becomes a ReceiptActivity launch through one
 * result launcher, which also brings back the QR scanner's answer. When the receipt returns OK,
 * setData writes the returned mode, bank, amount and mobile number into the activity's view model.
 * It uses getTabPosition and getTabType to map the mode code onto the configured child tabs. The
 * fragment assumes its host is AepsHomeActivity and casts to that type throughout.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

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
import android.widget.RadioButton
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import org.json.JSONObject
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.StartTransaction
import misavia.com.api_associates_lib.aeps.data.ChildTabs
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.aeps.ui.service.receipt.ReceiptActivity
import misavia.com.api_associates_lib.databinding.FragmentAepsUiBinding
import misavia.com.api_associates_lib.utils.BaseFragment
import misavia.com.api_associates_lib.utils.BaseViewModel
import misavia.com.api_associates_lib.utils.ScannedBarcodeActivity
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.VerhoeffAlgorithm

/**
 * Also implements AepsTransactFragment.FragmentInterface, so the containing screen can call
 * fragmentBecameVisible to reset the form when this tab is shown.
 */
class AepsUiFragment : BaseFragment(), AepsTransactFragment.FragmentInterface {

    private lateinit var viewModel: AepsUiViewModel
    private lateinit var binding: FragmentAepsUiBinding

    /**
     * Hands the base class this fragment's own AepsUiViewModel, cast unchecked to whatever T the
     * caller asks for; it only works if viewModel is already set, so onCreateView must run first.
     */
    override fun <T : BaseViewModel> getViewModelClass(modelClass: Class<T>): T {
        return viewModel as T
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the form state lives as long as the fragment and not the
        // activity.
        viewModel = ViewModelProvider(this)[AepsUiViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_aeps_ui, container, false)
        // The layout's handler is the host activity, so a host of any other type fails with a
        // ClassCastException here.
        binding.handler = activity as AepsHomeActivity

        binding.etAadhaarNo.addTextChangedListener(object : TextWatcher {

            // Only the length is logged so the Aadhaar number stays out of the logs
            override fun afterTextChanged(editable: Editable?) {
                Log.e("aadhaar", (editable?.length ?: 0).toString())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
                Log.e("aadhaar", (charSequence?.length ?: 0).toString())
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

                try {
                    // Validation runs only when the text is exactly 12 characters long. Shorter
                    // input does nothing, and an 11-character value triggers neither the keyboard
                    // hiding nor the toast.
                    if (charSequence.toString().length == 12) {
                        // Checks only the first digit against the configured aadhaarNoPrefix. If
                        // the view model or its validation config is null, the !! throws, and the
                        // catch below logs it.
                        if (binding.viewModel?.isNoPrefixValid(
                                charSequence.toString().substring(
                                    0,
                                    1
                                ), binding.viewModel?.transaction?.commonValidation?.aadhaarNoPrefix!!
                            )!!
                        ) {
                            // The Verhoeff checksum is applied only when the config's
                            // aadhaarValidation flag is true. With the flag false, any
                            // 12-character value with a valid prefix is accepted.
                            if (!binding.viewModel?.transaction?.commonValidation?.aadhaarValidation!! || VerhoeffAlgorithm.validateVerhoeff(
                                    charSequence.toString()
                                )
                            ) {
                                // Hides the soft keyboard from whichever view currently has focus,
                                // so a complete, valid number closes the keyboard without a tap.
                                if (activity?.currentFocus != null) {
                                    val inputMethodManager =
                                        activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    inputMethodManager.hideSoftInputFromWindow(
                                        activity!!.currentFocus!!.windowToken,
                                        0
                                    )
                                }
                                binding.etAadhaarNo.clearFocus()
                                // Returning here skips the invalid-number toast that follows.
                                return
                            }
                        }
                        // Wrong prefix or failed checksum
                        Toast.makeText(
                            activity,
                            activity!!.resources.getString(R.string.enter_valid_adhar),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Any failure in the checks is logged only, and the user sees no message.
                    Log.e("exception", e.toString())
                }
            }
        })

        try {
            // Whichever radio button is checked supplies its label text as the transaction mode,
            // overriding the mode passed in the arguments.
            binding.miniStmMode.setOnCheckedChangeListener { group, checkedId ->
                val selectedRadioButton = group?.findViewById<View>(checkedId) as? RadioButton
                viewModel.transactionMode = selectedRadioButton?.text.toString()
            }
            binding.viewModel = viewModel
            viewModel.apply {
                // Every argument is required. A missing one makes the !! throw, and the rest of
                // this try block is skipped, including the result launcher registration below. The
                // exception is only logged.
                transactionMode = arguments?.getString("transactionMode")!!
                isReturn = arguments?.getBoolean("isReturn")!!
                bankName = arguments?.getString("bank")!!
                amount = arguments?.getString("amount")!!
                mobileNo = arguments?.getString("mobile")!!
                aadhaarNo = arguments?.getString("aadhaarNo")!!
                tabType = arguments?.getString("tabType")!!
                tabCode = arguments?.getString("tabCode")!!
                agentId = arguments?.getString("agentId")!!
                headerKey = arguments?.getString("headerKey")!!
                strContentSecretKey = arguments?.getString("strContentSecretKey")!!
                receiptUrl = arguments?.getString("receiptUrl")!!
                // The transaction config comes from the activity's shared validateRequestData, so
                // it must be loaded before this fragment is created.
                transaction = (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.transaction!!
                val childTabData = transaction.transactionModes?.childTabData
                // Amount limits are set only for Withdraw and Deposit, matched case-insensitively.
                // Any other tab type leaves maxAmount and minAmount as they were.
                if (tabType.equals(
                        "Withdraw",
                        ignoreCase = true
                    )
                ) {
                    maxAmount = childTabData?.withdraw!!.maxAmount!!
                    minAmount = childTabData.withdraw!!.minAmount!!
                } else if (tabType.equals(
                        "Deposit",
                        ignoreCase = true
                    )
                ) {
                    maxAmount = childTabData?.deposit!!.maxAmount!!
                    minAmount = childTabData.deposit!!.minAmount!!
                }
            }

            // Registered during onCreateView, before the fragment is started, as the activity
            // result API requires. The same launcher serves the receipt screen, and its result
            // codes are told apart below.
            viewModel.resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                val data: Intent? = result.data
                // For Withdraw, any return from the receipt screen, including a cancel, sets the
                // shared 2FA flag on the activity's data. Later transactions in this session then
                // see twoFATransactionalRequired as true. The QR scanner's answer (201) is no such
                // return.
                if (viewModel.tabType.equals("Withdraw", ignoreCase = true) && result.resultCode != ScannedBarcodeActivity.RESULT_CODE_SCANNED) {
                    viewModel.transparentFullScreenView = true
                    (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData
                        ?.transaction?.commonValidation?.twoFATransactionalRequired = true
                }
                if (result.resultCode == Activity.RESULT_OK) {
                    // On success the form is reset unless the receipt asked to repeat, in which
                    // case amount, mobile and bank stay filled. The Aadhaar number is cleared
                    // either way. setData then opens the form the receipt returned to.
                    if (!data?.getBooleanExtra(
                            "isRepeat",
                            false
                        )!!
                    ) {
                        fragmentBecameVisible()
                    }
                    viewModel.aadhaarNo = ""
                    // data was already dereferenced in the isRepeat check above, so it is non-null
                    // here.
                    setData(data!!)
                } else if (result.resultCode == ScannedBarcodeActivity.RESULT_CODE_SCANNED) {
                    // The scanner must send a "uid" extra. An empty uid shows the scan error and
                    // leaves the current Aadhaar number unchanged.
                    val uid = data?.getStringExtra("uid")!!
                    if (uid.isNotEmpty()) {
                        viewModel.aadhaarNo = uid
                        binding.etAadhaarNo.clearFocus()
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.qr_scanner_error),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Any other result code, such as a cancel, only clears the Aadhaar number. The
                    // other fields stay as entered.
                    viewModel.aadhaarNo = ""
                }
            }
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }

        // Each error event is a JSON string with "error" and "isAlert". With isAlert true it is
        // shown as a blocking dialog, otherwise as a short toast.
        viewModel.errorMessageObserver.observe(viewLifecycleOwner) {
            val jsonObject = JSONObject(it)
            val errorMsg: String = jsonObject.getString("error")
            val isAlert: Boolean = jsonObject.getBoolean("isAlert")
            if (isAlert) {
                Utility.showMessageDialogue(requireContext(), errorMsg, "Error")
            } else {
                Toast.makeText(requireActivity(), errorMsg, Toast.LENGTH_SHORT).show()
            }

        }

        // Each success event is a JSON StartTransaction. The receipt content goes to
        // ReceiptActivity through its setData call before the intent is launched, and the
        // credentials and config travel as extras.
        viewModel.onSuccessObserver.observe(viewLifecycleOwner) {
            try {
                val gson = Gson()
                val intent = Intent(context, ReceiptActivity::class.java)
                val startTransaction = gson.fromJson(it, StartTransaction::class.java)
                val masterTabData =
                    (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData
                // Requires receiptData in the activity's transaction config. Without it the !!
                // throws, and the catch shows the exception text as a toast.
                val receiptData = masterTabData?.transaction?.receiptData!!
                ReceiptActivity.setData(
                    receiptData, startTransaction.response!!,
                    startTransaction.miniStateTableHeader,
                    startTransaction.isHeaderAvailable,
                    startTransaction.hasMultipleColumns
                )
                intent.putExtra(
                    "agentId",
                    viewModel.agentId
                )
                intent.putExtra(
                    "enc_header",
                    viewModel.headerKey
                )
                intent.putExtra(
                    "enc_parameters",
                    viewModel.strContentSecretKey
                )
                intent.putExtra(
                    "url",
                    viewModel.receiptUrl
                )
                intent.putExtra(
                    "strContentSecretKey",
                    viewModel.strContentSecretKey
                )
                intent.putExtra(
                    "merchantCode",
                    (activity as AepsHomeActivity).viewModel.merchantCode
                )
                intent.putExtra(
                    "merchantKey",
                    (activity as AepsHomeActivity).viewModel.merchantKey
                )
                intent.putExtra(
                    "headerKey",
                    viewModel.headerKey
                )
                intent.putExtra(
                    "shareReceiptUrl",
                    masterTabData?.transaction?.commonValidation?.shareReceiptUrl
                )
                intent.putExtra(
                    "isFromTxn",
                    true
                )
                // The transaction id from the response is sent as "pwcashout_transno"; response
                // was already required to be non-null two steps earlier.
                intent.putExtra("pwcashout_transno", startTransaction.response!!.txnId)
                intent.putExtra("twoFABtnLabel", startTransaction.twoFABtnLabel)
                intent.putExtra("isTwoFARequired", startTransaction.isTwoFARequired)
                intent.putExtra("providerId", startTransaction.providerId)
                intent.putExtra(
                    "commonValidation",
                    masterTabData?.transaction?.commonValidation
                )
                intent.putExtra(
                    "deviceMaster",
                    masterTabData?.transaction?.deviceMaster
                )
                // Launching through resultLauncher routes the receipt's outcome back to the
                // callback registered above.
                viewModel.resultLauncher.launch(intent)
            } catch (e: Exception) {
                Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show()
            }

        }

        // Restyles the input only when it gains focus; losing focus does not change the hint or
        // stroke back.
        binding.etAadhaarNo.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                binding.tlAadhaarNo.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlAadhaarNo.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color
                            .greyColor
                    )
                )
            }

        }

        binding.etMobileNo.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                binding.tlMobileNo.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlMobileNo.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color
                            .greyColor
                    )
                )
            }

        }

        binding.etAmount.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                binding.tlAmount.setHintTextAppearance(R.style.HintFocusTextViewStyle)
                binding.tlAmount.setBoxStrokeColor(
                    ContextCompat.getColor(
                        requireActivity(), R.color
                            .greyColor
                    )
                )
            }
        }
        return binding.root
    }

    /**
     * For example, a "txnAmt" of "NA", "0" or "0.0" becomes an empty amount, while "0.00" or "150"
     * is kept as given. A "customerMobileNo" of "na" becomes empty.
     */
    private fun setData(resultIntent: Intent) {
        // This rebuilds the activity's form state from the receipt's result. "aepsMode", "txnMode",
        // "bank", "txnAmt" and "customerMobileNo" must all be present.
        val tabCode: String = resultIntent.getStringExtra("aepsMode")!!

        // The activity's selected tab index comes from the returned mode code and falls back to
        // the last tab when the code is unknown.
        val pos = getTabPosition(tabCode)
        (activity as AepsHomeActivity).viewModel.selectedTransTab = pos
        (activity as AepsHomeActivity).viewModel.tabCode = tabCode
        (activity as AepsHomeActivity).viewModel.transactionMode = resultIntent.getStringExtra("txnMode")!!
        (activity as AepsHomeActivity).viewModel.fromReport = true
        (activity as AepsHomeActivity).viewModel.tabType = getTabType(tabCode)
        (activity as AepsHomeActivity).viewModel.bank = resultIntent.getStringExtra("bank")!!
        (activity as AepsHomeActivity).viewModel.amount =
            if (resultIntent.getStringExtra("txnAmt")!!.equals("NA", ignoreCase = true)
                || resultIntent.getStringExtra("txnAmt") == "0" || resultIntent.getStringExtra("txnAmt") == "0.0"
            ) {
                ""
            } else {
                resultIntent.getStringExtra("txnAmt")!!
            }
        (activity as AepsHomeActivity).viewModel.mobileNo =
            if (resultIntent.getStringExtra("customerMobileNo")!!.equals("NA", ignoreCase = true)) {
                ""
            } else {
                resultIntent.getStringExtra("customerMobileNo")!!
            }
        (activity as AepsHomeActivity).viewModel.aadhaarNo = ""
    }

    /**
     * Finds the child tab whose code matches tabCode, ignoring case, and returns its type. When no
     * tab matches it falls back to "MiniState", and a null child tab list throws.
     */
    private fun getTabType(tabCode: String): String {
        val transaction =
            (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.transaction!!
        val tabs = transaction.transactionModes?.childTabs!!

        // Scans in list order, so if two tabs share a code, the first one wins.
        for (i in tabs.indices) {
            val item: ChildTabs = tabs[i]
            if (item.childTabCode.equals(tabCode, ignoreCase = true)) {
                return item.childTabType!!
            }
        }
        return "MiniState"
    }

    /**
     * Returns the index of the first child tab whose code matches, ignoring case. For tab codes
     * [W, D, M], "d" gives 1 and an unknown "X" gives 2, the last index.
     */
    private fun getTabPosition(tabCode: String): Int {
        val transaction =
            (activity as AepsHomeActivity).viewModel.validateRequestData.masterTabData?.transaction!!
        val tabs =
            transaction.transactionModes?.childTabs

        if (tabs != null) {
            for (i in tabs.indices) {
                val item: ChildTabs = tabs[i]
                if (item.childTabCode.equals(tabCode, ignoreCase = true)) {
                    return tabs.indexOf(item)
                }
            }
        }
        // Reached only when no code matched. A null list throws here, and an empty list gives -1.
        return tabs!!.size - 1
    }

    /**
     * Clears the Aadhaar number, amount and mobile number and moves the bank spinner to its first
     * entry. It runs when the tab becomes visible and after an OK receipt that is not a repeat.
     */
    override fun fragmentBecameVisible() {
        viewModel.aadhaarNo = ""
        viewModel.amount = ""
        viewModel.mobileNo = ""
        binding.spinnerBank.setSelection(0)
    }

    /**
     * The given context must be the AepsHomeActivity. Every argument comes from that activity's
     * view model, and deviceMaster and commonValidation must be non-null or the !! throws before
     * the dialog opens.
     */
    fun call2FADialog(context: Context) {
        val homeActivity = context as AepsHomeActivity
        homeActivity.open2FADialog(
            homeActivity.viewModel.validateRequestData.masterTabData?.transaction?.deviceMaster!!,
            homeActivity.viewModel.agentId,
            "AEPS",
            homeActivity.viewModel.merchantCode,
            homeActivity.viewModel.merchantCode,
            homeActivity.viewModel.merchantKey,
            homeActivity.viewModel.strContentSecretKey,
            homeActivity.viewModel.headerKey,
            homeActivity.viewModel.validateRequestData.masterTabData?.transaction?.commonValidation!!
        )
    }
}

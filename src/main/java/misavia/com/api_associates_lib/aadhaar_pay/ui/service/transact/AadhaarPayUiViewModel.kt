package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.network.FastSelectionBank

@BindingAdapter("viewModel")
fun setAdapter(spinnerBank: SearchableSpinner, viewModel: AadhaarPayUiViewModel) {
    val adapter = ArrayAdapter(
        spinnerBank.context,
        R.layout.spinner_item, viewModel.getBankNameList(spinnerBank.context)
    )
    adapter.setDropDownViewResource(R.layout.spinner_dopdown_item)
    spinnerBank.adapter = adapter

    spinnerBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>,
            view: View,
            position: Int,
            id: Long
        ) {
            // Stores the display name, which is how the selection is restored below.
            viewModel.bankName = spinnerBank.selectedItem.toString()

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    if (viewModel.bankName.isNotEmpty()) {
        try {
            // An unlisted name gives index -1. Any resulting exception is only printed.
            spinnerBank.setSelection(viewModel.getBankNameList(spinnerBank.context).indexOf(viewModel.bankName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    spinnerBank.setTitle("")
}

@BindingAdapter("viewModel", "amount", "fastSelectionAmountList")
fun setAmountAdapter(
    view: View,
    viewModel: AadhaarPayUiViewModel?,
    amount: String?,
    fastSelectionAmountList: ArrayList<String?>
) {
    // Tapping a preset amount writes it into the view model. Nothing is written when viewModel is
    // null.
    val adapter = AadhaarPayAmountAdapter(object : AadhaarPayAmountAdapter.AmountListener {
        override fun onAmountSelected(amount: String) {
            viewModel?.amount = amount
        }
    }, fastSelectionAmountList, amount!!)
    // Any other view type gets no adapter.
    if (view is RecyclerView) {
        view.adapter = adapter
    }

}

@BindingAdapter(
    "viewModel",
    "fastSelectionBankList",
    "bankName",
    "spinner"
)
fun setBankAdapter(
    view: View,
    viewModel: AadhaarPayUiViewModel,
    fastSelectionBankList: ArrayList<FastSelectionBank?>,
    bankName: String,
    spinnerBank: SearchableSpinner
) {
    val adapter =
        AadhaarPayBankAdapter(object : AadhaarPayBankAdapter.BankListener {
            override fun onBankSelected(bankName: Int) {
                try {
                    // Spinner positions are bankIdList indexes plus one. An id at index 0 selects
                    // position 1, and an unknown id selects position 0.
                    spinnerBank.setSelection(viewModel.bankIdList.indexOf(bankName.toString()) + 1)
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }
        }, view.context, fastSelectionBankList, viewModel.getBankId(bankName))
    Log.e("bank name", bankName)
    if (view is RecyclerView) {
        view.adapter = adapter
    }
}

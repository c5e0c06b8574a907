package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.utils.SearchableSpinner
import misavia.com.api_associates_lib.utils.network.FastSelectionBank

/**
 * Binds the balance and mini-statement radio buttons to whatever the bank info marks "ACTIVE" for
 * the selected bank. The first child is the balance button and the second the mini-statement
 * button.
 */
@BindingAdapter("viewModel","bankName","isReturn","transactionMode")
fun setValue(view: RadioGroup, viewModel: AepsUiViewModel, bankName:String,isReturn:Boolean,transactionMode:String){
    try {
        val firstRadioButton = view.getChildAt(0) as RadioButton
        val secRadioButton= view.getChildAt(1) as RadioButton
        // Every bank id in the loop hides both buttons and clears the check. If no id matches the
        // selected bank, both stay hidden. A null anywhere on this chain throws at `!!`, the catch
        // below swallows it, and the buttons are left as they were.
        for(bankId in viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.keys!!){
            firstRadioButton.visibility= View.GONE
            secRadioButton.visibility= View.GONE
            view.clearCheck()
            // When `isReturn` is false, the stored mode is cleared, so a fresh bank selection
            // starts with no mode.
            if (!isReturn)
                viewModel.transactionMode=""

            if(bankId == viewModel.getBankId(bankName)){
                for (item in viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.get(bankId)!!.keys){
                    if(item.equals("BALANCE",true)){
                        if(viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.get(bankId)!![item].equals("ACTIVE",true))
                            firstRadioButton.visibility= View.VISIBLE
                    }
                    if(item.equals("MINISTATE",true)){
                        if(viewModel.transaction.transactionModes?.childTabData?.miniState?.bankInfo?.get(bankId)!![item].equals("ACTIVE",true)){
                            secRadioButton.visibility= View.VISIBLE
                            // Mini-statement becomes the default choice when it is active. The
                            // non-empty `transactionMode` below can still move the check to the
                            // balance button.
                            secRadioButton.isChecked=true
                        }

                    }
                }
                if ( transactionMode.isNotEmpty()){
                    // Matching is by exact button text, so `transactionMode` must equal the label
                    // shown.
                    if(firstRadioButton.text==transactionMode)
                        firstRadioButton.isChecked=true
                    else if(secRadioButton.text==transactionMode)
                        secRadioButton.isChecked=true

                }
                // Stops at the matching bank so later ids do not hide the buttons again.
                break
            }
        }
    }
    catch (e:Exception){

    }

}
@BindingAdapter("viewModel")
fun setAdapter(spinnerBank: SearchableSpinner,viewModel: AepsUiViewModel){
    val adapter = ArrayAdapter(
        spinnerBank.context,
        R.layout.spinner_item,
        viewModel.getBankNameList(spinnerBank.context)
    )
    adapter.setDropDownViewResource(R.layout.spinner_dopdown_item)
    spinnerBank.adapter = adapter
    spinnerBank.onItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int, id: Long
            ) {
                // Stores the displayed text of the item, not an id. `getBankId` maps it back.
                viewModel.bankName = spinnerBank.selectedItem.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    if(viewModel.bankName.isNotEmpty()) {
        try {
            // A name not in the list gives `indexOf` = -1. Any exception from that selection is
            // ignored.
            spinnerBank.setSelection(viewModel.getBankNameList(spinnerBank.context).indexOf(viewModel.bankName))
        }catch (e:Exception){}
    }
    spinnerBank.setTitle("")
}
@BindingAdapter("viewModel","amount","fastSelectionAmountList")
fun setAmountAdapter(view: View, viewModel: AepsUiViewModel,amount:String,fastSelectionAmountList: ArrayList<String>){
    val amountAdapter = AmountAdapter(object:AmountAdapter.AmountListener{
        override fun onAmountSelected(amount: String) {
            viewModel.amount=amount
        }
    },fastSelectionAmountList,amount)
    // Only a RecyclerView receives the adapter. Other view types are left untouched.
    when (view) {
        is RecyclerView -> {
            view.adapter = amountAdapter

        }
    }
}

@BindingAdapter("viewModel","fastSelectionBankList","bankName","spinner")
fun setBankAdapter(view: View, viewModel: AepsUiViewModel,fastSelectionBankList: ArrayList<FastSelectionBank>,bankName:String,spinnerBank:SearchableSpinner){
    val bankAdapter = BankAdapter(object:BankAdapter.BankListener{
        override fun onBankSelected(bankId: String) {
            try {
                // Spinner positions are one ahead of `bankIdList`. An unknown id gives -1 + 1 = 0,
                // the first spinner entry.
                spinnerBank.setSelection(viewModel.bankIdList.indexOf(bankId)+1)
            }catch (e:Exception){}

        }
    },view.context,fastSelectionBankList,viewModel.getBankId(bankName))
    Log.e("bank name",bankName)
    when (view) {
        is RecyclerView -> {
            view.adapter = bankAdapter
        }
    }
}

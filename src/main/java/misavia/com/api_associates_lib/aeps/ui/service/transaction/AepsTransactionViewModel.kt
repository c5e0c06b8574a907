/*
 * Builds the fragment for one transaction tab by packing the caller's input values, the host
 * activity's keys and URLs, and the resolved tab code and type into an argument Bundle.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.os.Bundle

import androidx.fragment.app.Fragment

import misavia.com.api_associates_lib.aeps.data.ChildTabs
import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity
import misavia.com.api_associates_lib.utils.BaseViewModel

class AepsTransactionViewModel : BaseViewModel() {
    /**
     * Called once for each child tab, with the same caller values every time. Only the tab whose
     * code matches tabCode receives the caller's tabType.
     */
    fun getFragment(
        childTabs: ChildTabs,
        activity: AepsHomeActivity,
        amount: String,
        mobile: String,
        bank: String,
        tabCode: String,
        tabType: String,
        aadhaarNo: String,
        transactionMode: String,
        isReturn: Boolean
    ): Fragment {
        val frag = AepsUiFragment()
        val args = Bundle()
        args.putString("amount", amount)
        args.putString("mobile", mobile)
        args.putString("bank", bank)
        args.putString("aadhaarNo", aadhaarNo)
        args.putString("transactionMode", transactionMode)
        args.putBoolean("isReturn", isReturn)
        // If masterTabData or transaction is null, the exception is swallowed. The "url" key is
        // then absent, and reading it yields null.
        try {
            args.putString(
                "url",
                activity.viewModel.validateRequestData.masterTabData?.transaction!!.commonValidation?.startTransactionUrl
            )
        } catch (e:Exception){

        }
        // A non-empty tabType overrides the type of the page whose code is tabCode; the other
        // pages keep their own.
        if (tabType.isEmpty() || !tabCode.equals(childTabs.childTabCode, ignoreCase = true)) {
            args.putString("tabType", childTabs.childTabType)
        } else {
            // Example: tabCode "a" and tabType "T" give a child tab coded "A" type "T". A child
            // coded "B" keeps its own type.
            args.putString("tabType", tabType)
        }
        // The same holds for tabCode. An empty string falls back to the child tab's code.
        if (tabCode.isEmpty() || !tabCode.equals(childTabs.childTabCode, ignoreCase = true)) {
            args.putString("tabCode", childTabs.childTabCode)
        } else {
            // Matching ignores case, so tabCode "a" against child code "A" stores the caller's
            // spelling "a".
            args.putString("tabCode", tabCode)
        }
        args.putString("headerKey", activity.viewModel.headerKey)
        args.putString("merchantCode", activity.viewModel.merchantCode)
        args.putString("strContentSecretKey", activity.viewModel.strContentSecretKey)
        args.putString("agentId", activity.viewModel.agentId)
        // The receipt URL follows the same rule as "url": a missing transaction leaves the key
        // absent.
        try{
            args.putString(
                "receiptUrl",
                activity.viewModel.validateRequestData.masterTabData?.transaction!!.commonValidation?.getReceiptUrl
            )

        }catch (e:Exception){

        }
        // The arguments are attached before the fragment is returned, so they are in place before
        // the fragment is added.
        frag.setArguments(args)
        return frag
    }
}

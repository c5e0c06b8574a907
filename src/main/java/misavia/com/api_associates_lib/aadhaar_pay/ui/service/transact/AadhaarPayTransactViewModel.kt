/*
 * The view model hands out a new AadhaarPayUiFragment for each call. The binding adapter builds a
 * ViewPager2 with one such page per child tab of the host activity's transaction modes, links a
 * TabLayout to it, and opens the tab given by selectedTransTab. Any error while building the pager
 * is logged and leaves the pager as it was.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import android.util.Log
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import misavia.com.api_associates_lib.aadhaar_pay.ui.service.AadhaarPayHomeActivity
import misavia.com.api_associates_lib.utils.BaseViewModel

class AadhaarPayTransactViewModel : BaseViewModel() {
    /**
     * A new instance on every call, so each child tab gets its own page fragment.
     */
    fun getFragment(): Fragment? {
        return AadhaarPayUiFragment()
    }
}

@BindingAdapter(
    "bind:handler",
    "viewModel",
    "bind:transactTabs",
    "tabLimit",
    "fragment",
    "selectedTransTab",
    "amount",
    "mobile",
    "bank",
    "tabCode",
    "tabType",
    "aadhaarNo",
    "transactionMode",
    "isReturn"

)
fun bindViewPagerAdapter(
    transactPager: ViewPager2,

    activity: AadhaarPayHomeActivity,
    viewModel: AadhaarPayTransactViewModel,
    transactTabs: TabLayout,

    tabLimit: Int,
    fragment: Fragment,
    selectedTransTab: Int,

    amount: String,
    mobile: String,
    bank: String,
    tabCode: String,
    tabType: String,
    aadhaarNo: String,
    transactionMode: String,
    isReturn: Boolean
) {
    try {

        val adapter = AadhaarPayTransactViewPagerAdapter(fragment)
        // Keeps the pager from restoring saved state through its parent, since a fresh adapter is
        // set on every bind.
        transactPager.isSaveFromParentEnabled = false
        // ViewPager2 accepts only values of 1 or more, or its default of -1; 0 throws
        // IllegalArgumentException, which the catch below logs.
        transactPager.offscreenPageLimit = tabLimit
                // A null masterTabData or transaction throws here, before any adapter is set.
                val transaction=activity.viewModel.aadhaarPayTransactionPage.masterTabData?.transaction!!
               transaction.transactionModes?.childTabs?.let {
                    for (childTab in it) {
                        // Adds one page per child tab in list order; a null childTabName throws
                        // and stops the build.
                        adapter.addFrag(
                            childTab.childTabName!!,
                            viewModel.getFragment()!!
                        )
                }
            }
        transactPager.adapter = adapter
        // Titles come from the adapter in the same order the pages were added; tab.position equals
        // position here, so setCurrentItem points at this tab's own page.
        TabLayoutMediator(transactTabs, transactPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            transactPager.setCurrentItem(tab.position, true)
        }.attach()

        // Set after attach so the tabs exist; ViewPager2 clamps an out-of-range index to the last
        // page, so 5 with three tabs opens index 2.
        transactPager.currentItem = selectedTransTab
    } catch (e: Exception) {
        // Every error is logged under the tag "error", and nothing is shown to the user.
        Log.e("error", e.toString())
    }
}

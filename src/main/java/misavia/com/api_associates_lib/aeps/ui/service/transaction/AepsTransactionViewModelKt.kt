/*
 * Fills a ViewPager2 with one AepsUiFragment per child tab of the activity's transaction modes.
 * Each page gets the same caller-supplied values through the view model's getFragment. The pager
 * is then linked to a TabLayout that shows each page's title, and it opens on the requested tab.
 */
@file:JvmName("AepsTransactionViewModelKt")

package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.util.Log

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import misavia.com.api_associates_lib.aeps.ui.service.AepsHomeActivity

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
fun ViewPager2.bindViewPagerAdapter(
    activity: AepsHomeActivity,
    viewModel: AepsTransactionViewModel,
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

    // Any failure is caught, so a missing transaction, a null tab name or an invalid limit leaves
    // the pager without this adapter and only logs the error.
    try {
        val adapter = TransactViewPagerAdapter(
            fragment = fragment,
            transaction = activity.viewModel.validateRequestData.masterTabData?.transaction!!
        )
        // With this off, the parent's saved state is not restored into the pager, so the page
        // shown is set by the code below.
        isSaveFromParentEnabled = false
        // ViewPager2 accepts only values of at least 1 or its default constant. Any other value
        // throws and ends in the catch.
        offscreenPageLimit = tabLimit
        // Pages are added before the adapter is assigned. A null child tab list adds none, and a
        // null tab name aborts the whole setup.
        activity.viewModel.validateRequestData.masterTabData?.transaction!!.transactionModes?.childTabs?.forEach { childTabs ->
            adapter.addFrag(
                childTabs.childTabName!!,
                viewModel.getFragment(
                    childTabs, activity,
                    amount,
                    mobile,
                    bank,
                    tabCode,
                    tabType,
                    aadhaarNo,
                    transactionMode,
                    isReturn
                )
            )
        }
        this.adapter = adapter
        this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        TabLayoutMediator(
            transactTabs,
            this@bindViewPagerAdapter,
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, pos: Int ->
                tab.text = adapter.getPageTitle(pos)
                // This runs for each tab whenever the mediator builds the tabs, moving the pager
                // each time. That is why the selected tab is set after attach.
                setCurrentItem(tab.position, true)
            }).attach()
        // Example: 2 opens the third child tab.
        currentItem = selectedTransTab
    } catch (e: Exception) {
        Log.e("error", e.toString())
    }

}

/*
 * Binding adapter that builds the AEPS home ViewPager2 from
 * viewModel.validateRequestData.masterTabs, one fragment page per tab, and links it to a TabLayout
 * whose tabs show each page's title and icon. Selected tab icons are tinted header_color and
 * unselected ones greyColor.
 */
@file:JvmName("AepsHomeViewModelKt")

package misavia.com.api_associates_lib.aeps.ui.service

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import misavia.com.api_associates_lib.R

/**
 * Runs only when all four attributes are bound; any exception inside is swallowed, leaving the
 * pager as it was.
 */
@BindingAdapter("bind:handler", "viewModel", "bind:aepsTabs", "tabLimit")
fun bindViewPagerAdapter(
        view: ViewPager2,
        activity: AepsHomeActivity,
        viewModel: AepsHomeViewModel,
        aepsTabs: TabLayout,
        tabLimit: Int) {
    try {
        val adapter = ViewPagerAdapter(activity)
        view.isSaveFromParentEnabled = false
        view.offscreenPageLimit = tabLimit
        // Cleared first so a rebind does not append icons and shift them away from the page
        // positions.
        viewModel.tabIcons.clear()
        for (tabs in viewModel.validateRequestData.masterTabs) {
            // A null masterTabType or masterTabName throws here, and the outer catch stops the
            // build before the adapter is set.
            adapter.addFrag(viewModel.getFragment(tabs.masterTabType!!), tabs.masterTabName!!)
            viewModel.tabIcons.add(viewModel.getIcons(tabs.masterTabType!!))
        }
        view.adapter = adapter
        TabLayoutMediator(aepsTabs, view) { tab, position ->
            tab.text = adapter.getPageTitle(position)
            tab.setIcon(viewModel.tabIcons[position])
            // The selection listener is added only after attach, so the tab selected at attach
            // time gets its highlight tint here.
            if (position == 0)
                tab.icon?.setTint(ContextCompat.getColor(activity, R.color.header_color))
            view.setCurrentItem(tab.position, true)
        }.attach()
        /*Update the color of your Tab item on Tab selected and unselected*/
       aepsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
           override fun onTabSelected(tab: TabLayout.Tab) {
               tab.icon?.setTint(ContextCompat.getColor(view.context, R.color.header_color))
           }

           override fun onTabUnselected(tab: TabLayout.Tab) {
               tab.icon!!.setTint(ContextCompat.getColor(view.context, R.color.greyColor))
           }

           override fun onTabReselected(tab: TabLayout.Tab) {

           }
       })
    } catch (e: Exception) {
    }
}

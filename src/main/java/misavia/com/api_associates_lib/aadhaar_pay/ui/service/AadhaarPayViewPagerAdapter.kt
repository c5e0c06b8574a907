/*
 * Stores pager fragments and their titles in two parallel lists in insertion order; addFrag skips
 * a fragment instance that is already present, so titles stay aligned with pages.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AadhaarPayViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragArr = ArrayList<Fragment>()
    private val titleArr = ArrayList<String>()

    override fun getItemCount(): Int = fragArr.size

    /**
     * Returns the instance stored by addFrag rather than building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragArr[position]

    fun getPageTitle(position: Int): CharSequence {
        return titleArr[position]
    }

    fun addFrag(fragment: Fragment, title: String) {
        if (!fragArr.contains(fragment)) {
            fragArr.add(fragment)
            titleArr.add(title)
        }
    }

}

/*
 * Feeds a ViewPager2 from two parallel lists filled by addFrag, so position i gives both a title
 * and a fragment; the page count follows the title list.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.transact

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AadhaarPayTransactViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val titleArr = arrayListOf<String>()
    private val fragArr = arrayListOf<Fragment>()

    override fun getItemCount(): Int {
        return titleArr.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragArr[position]
    }

    fun getPageTitle(position: Int): CharSequence {
        return titleArr[position]
    }

    /**
     * Adds to both lists together so their indexes stay aligned; no change notification is sent to
     * the pager.
     */
    fun addFrag(title: String, fragment: Fragment) {
        titleArr.add(title)
        fragArr.add(fragment)
    }
}

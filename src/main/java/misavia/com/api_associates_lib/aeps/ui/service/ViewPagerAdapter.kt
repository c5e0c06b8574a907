/*
 * Feeds a ViewPager2 from two parallel lists of fragments and titles that addFrag fills, so one
 * position indexes both and getPageTitle returns the title of the page that createFragment
 * returns.
 */
package misavia.com.api_associates_lib.aeps.ui.service

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragArr = ArrayList<Fragment>()
    private val titleArr = ArrayList<String>()

    override fun getItemCount(): Int {
        return fragArr.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragArr[position]
    }

    fun getPageTitle(position: Int): CharSequence{
        return titleArr[position]
    }

    fun addFrag(fragment: Fragment, title: String){
        // A fragment already present is skipped along with its title, which keeps both lists the
        // same length.
        if(fragArr.contains(fragment).not()) {
            fragArr.add(fragment)
            titleArr.add(title)
        }
    }
}

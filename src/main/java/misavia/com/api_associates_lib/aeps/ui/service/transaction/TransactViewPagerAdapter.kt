/*
 * Backs a ViewPager2 with a set of page fragments and their titles, filled through addFrag. Titles
 * and fragments sit in two parallel lists that stay the same length because addFrag appends to
 * both, so one index serves getPageTitle, createFragment and getItem.
 */
package misavia.com.api_associates_lib.aeps.ui.service.transaction

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

import misavia.com.api_associates_lib.aeps.data.Transaction

class TransactViewPagerAdapter(fragment: Fragment,val transaction: Transaction) : FragmentStateAdapter(fragment) {
    private val titleArr: MutableList<String>
    private val fragArr: MutableList<Fragment>
    override fun getItemCount(): Int {
        Log.e("size",fragArr.size.toString())
        for (frg  in fragArr)
            Log.e("name",frg.toString())
        return titleArr.size
    }

    /**
     * Hands back the stored instance rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment {

        return fragArr[position]
    }

    fun getPageTitle(position: Int): CharSequence {
        return titleArr[position]
    }

    fun addFrag(title: String, frg: Fragment) {
        titleArr.add(title)
        fragArr.add(frg)
    }

    fun getItem(position: Int): Fragment {
        return fragArr[position]
    }

    init {
        titleArr = ArrayList()
        fragArr = ArrayList()
    }
}

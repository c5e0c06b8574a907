/*
 * Inflates each listed data-bound layout through DataBindingUtil and checks the class of the
 * binding it returns. The expected class is built from the layout name, so a layout that binds to
 * the wrong generated class fails under its own name.
 */
package misavia.com.api_associates_lib

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every data-bound layout inflates and binds to its generated Impl (each binding_N slot typed right). */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    @Test
    fun everyMappedLayoutBindsToItsImpl() {
        // A plain AppCompatActivity built through Robolectric supplies the resources and the
        // inflater.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val names = listOf(
            "activity_aadhaar_pay_main", "activity_aeps_home", "activity_ekycvalidation", "activity_receipt",
            "activity_receipt2", "activity_scanned_barcode", "amount_view", "bank_view", "device_view", "faq_view",
            "fragment_aadhaar_pay_complaint", "fragment_aadhaar_pay_reort", "fragment_aadhaar_pay_transact",
            "fragment_aadhaar_pay_ui", "fragment_aeps_transact", "fragment_aeps_ui", "fragment_complaint_bank",
            "fragment_e_k_y_c", "fragment_faq", "fragment_report", "fragment_two_f_a", "provider_view",
            "receipt_view", "report_filter_view", "report_view"
        )
        for (name in names) {
            val id = activity.resources.getIdentifier(name, "layout", activity.packageName)
            // Inflated with no parent and not attached, since only the binding's class is checked.
            val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, null, false)
            // Each underscore part gets a capital first letter: "fragment_e_k_y_c" gives
            // "FragmentEKYCBindingImpl" and "activity_aeps_home" gives
            // "ActivityAepsHomeBindingImpl".
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl"
            // The layout name is the failure message, so a mismatch names the layout.
            assertEquals(name, expected, binding.javaClass.simpleName)
        }
    }
}

/*
 * Shows a finished transaction as a receipt screen, with a status animation and, when the reply
 * has mini statement entries, a table of them. Callers must call the companion's setData before
 * starting the activity, because onCreate reads the receipt and reply from those shared static
 * fields rather than from intent extras. onCreate passes that data and the intent's keys, URLs and
 * flags to ReceiptViewModel, which the layout is bound to. It shows the view model's progress and
 * error events as a dialog or toast. getMiniStatementTable picks a table builder from the two
 * flags, and each builder adds rows of centered text to the layout's table.
 */
package misavia.com.api_associates_lib.aeps.ui.service.receipt

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide

import kotlinx.coroutines.delay

import org.json.JSONObject

import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aeps.data.ReceiptData
import misavia.com.api_associates_lib.aeps.data.Response
import misavia.com.api_associates_lib.databinding.ActivityReceiptBinding
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceMaster

class ReceiptActivity : BaseActivity() {

    private lateinit var viewModel: ReceiptViewModel
    private lateinit var miniStatementTable: TableLayout

    /**
     * These fields are shared by every instance. receiptData and response are lateinit, so opening
     * the screen without calling setData first throws when onCreate reads them.
     */
    companion object {
        lateinit var receiptData: ReceiptData
        lateinit var response: Response
        /**
         * When isHeaderAvailable is set, this holds a Map whose values are the column titles and
         * whose keys select each row's cells. It is cast only inside getTableIfHeaderIsAvailable.
         */
        var miniStateTableHeader: Any? = null
        var isHeaderAvailable = false
        var hasMultipleColumns = false
        var isFromWithdraw = false

        /**
         * Replaces the five values together. isFromWithdraw is not touched here and keeps whatever
         * it held before.
         */
        fun setData(
            receiptData: ReceiptData, response: Response, miniStateTableHeader: Any?,
            isHeaderAvailable: Boolean, hasMultipleColumns: Boolean
        ) {
            this.receiptData = receiptData
            this.response = response
            this.miniStateTableHeader = miniStateTableHeader
            this.isHeaderAvailable = isHeaderAvailable
            this.hasMultipleColumns = hasMultipleColumns
        }
    }

    /**
     * Adds one title row and then one row per entry, and both use the header map's iteration
     * order, so titles and cells stay aligned column by column.
     */
    private fun getTableIfHeaderIsAvailable() {
        val row = TableRow(this)
        val lp = TableRow.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )
        row.layoutParams = lp
        (miniStateTableHeader as Map<*, *>).values.forEach { item ->
            row.addView(getTableTextView(item.toString()))
        }
        miniStatementTable.addView(row)

        (response.miniStatementData as ArrayList<*>).forEach { itemData ->
            val data = (itemData as Map<*, *>)
            val row2 = TableRow(this)
            val lp2 = TableRow.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            row2.layoutParams = lp2
            (miniStateTableHeader as Map<*, *>).keys.forEach { key ->
                row2.addView(getTableTextView(data[key].toString()))
            }
            miniStatementTable.addView(row2)
        }
    }

    /**
     * setPadding takes pixels, so the 7 above and below each cell does not scale with screen
     * density.
     */
    private fun getTableTextView(text: String): View {
        return TextView(this).apply {
            setPadding(0, 7, 0, 7)
            gravity = Gravity.CENTER
            this.text = text
            setTextColor(
                ContextCompat.getColor(
                    this@ReceiptActivity,
                    R.color.black
                )
            )
        }
    }

    private fun getTableIfHeaderNotAvailableSingle() {
        // Any cast failure or null cell stops the loop and is ignored here, so rows added before
        // it stay in the table.
        try {
            (response.miniStatementData as ArrayList<*>).forEach { itemData ->
                val row = TableRow(this)
                val lp = TableRow.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                row.layoutParams = lp
                (itemData as ArrayList<*>).forEach { item ->
                    row.addView(getTableTextView(item!!.toString()))
                }
                miniStatementTable.addView(row)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The header table is built only when isHeaderAvailable, the fixed four-column table when the
     * reply has multiple columns but no header; otherwise the list-of-lists pass runs after it.
     */
    private fun getMiniStatementTable() {
        // There is no return after the header branch, so the single-list pass below also runs when
        // a header exists.
        if (isHeaderAvailable) {
            getTableIfHeaderIsAvailable()
        } else if (hasMultipleColumns) {
            getTableIfHeaderNotAvailableMultiple()
            return
        }
        getTableIfHeaderNotAvailableSingle()
    }

    /**
     * Writes four fixed titles, then each entry's items in list order. A row with more or fewer
     * than four items is neither padded nor cut.
     */
    private fun getTableIfHeaderNotAvailableMultiple() {
        val row = TableRow(this)
        val lp = TableRow.LayoutParams(
            TableLayout.LayoutParams.MATCH_PARENT,
            TableLayout.LayoutParams.WRAP_CONTENT
        )
        row.layoutParams = lp
        row.addView(getTableTextView(getString(R.string.date_mini)))
        row.addView(getTableTextView(getString(R.string.type)))
        row.addView(getTableTextView(getString(R.string.amount)))
        row.addView(getTableTextView(getString(R.string.narration)))
        miniStatementTable.addView(row)

        (response.miniStatementData as ArrayList<*>).forEach { itemData ->
            val row2 = TableRow(this)
            val lp2 = TableRow.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT
            )
            row2.layoutParams = lp2
            (itemData as ArrayList<*>).forEach { item ->
                row2.addView(getTableTextView(item!!.toString()))
            }
            miniStatementTable.addView(row2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        viewModel = ViewModelProvider(this).get(ReceiptViewModel::class.java)
        val binding: ActivityReceiptBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_receipt)
        binding.viewModel = viewModel

        viewModel.receiptData = receiptData
        viewModel.response = response

        try {
            // These four extras are required. The first missing one throws at its !!, so the
            // fields after it stay unset while the dialog reports the error.
            viewModel.headerKey = intent!!.getStringExtra("headerKey")!!
            viewModel.strContentSecretKey = intent!!.getStringExtra("strContentSecretKey")!!
            viewModel.merchantCode = intent!!.getStringExtra("merchantCode")!!
            viewModel.merchantKey = intent!!.getStringExtra("merchantKey")!!
        } catch (e: Exception) {
            e.printStackTrace()
            Utility.showMessageDialogue(this, e.toString(), "Error")
        }

        if (response.txnStatus.equals("SUCCESS", ignoreCase = true)) {
            binding.lvTxnStatus.let { lav ->
                Glide.with(this).load(R.drawable.confetti_full_screen).into(lav)
                // Show the confetti first, then switch to the status animation
                Coroutines.main {
                    // delay suspends for 3000 ms without blocking. After that, the same view swaps
                    // the confetti for the tick or failure animation based on the status read
                    // again at that point.
                    delay(3000)
                    if (response.txnStatus.equals("SUCCESS", ignoreCase = true)) {
                        lav.setAnimation("5449-success-tick.json")
                    } else {
                        lav.setAnimation("33273-failure.json")
                    }
                }
            }
        } else {
            if (response.txnStatus.equals("SUCCESS", ignoreCase = true)) {
                binding.lvTxnStatus.setAnimation("5449-success-tick.json")
            } else {
                binding.lvTxnStatus.setAnimation("33273-failure.json")
            }
        }

        // This must be assigned before getMiniStatementTable runs, because every builder adds its
        // rows to this table.
        miniStatementTable = binding.miniStatementTable

        try {
            if (response.miniStatementData != null && response.miniStatementData is ArrayList<*>) {
                // An empty list leaves the table with no rows, not even a title row.
                if ((response.miniStatementData as ArrayList<*>).size > 0) {
                    getMiniStatementTable()
                }
            }

            // A true value shows the base activity's progress dialog. A false or null value
            // dismisses it.
            viewModel.progressStatusObserver.observe(this, {
                if (it == true)
                    progressDialog.show()
                else
                    progressDialog.dismiss()
            })

            // The error event is a JSON text with an "error" string and an "isAlert" boolean. When
            // isAlert is true the message opens a dialog; when it is false the message shows as a
            // short toast.
            viewModel.errorMessageObserver.observe(this, { error ->
                val errorJson = JSONObject(error)
                val errorMessage = errorJson.getString("error")
                if (errorJson.getBoolean("isAlert")) {
                    Utility.showMessageDialogue(this, errorMessage, "Error")
                } else {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                }
            })

            // A missing extra is read as "", so it leaves the later fields set.
            viewModel.url = intent!!.getStringExtra("url") ?: ""
            viewModel.shareReceiptUrl = intent!!.getStringExtra("shareReceiptUrl") ?: ""
            viewModel.agentId = intent!!.getStringExtra("agentId") ?: ""
            viewModel.encHeader = intent!!.getStringExtra("enc_header") ?: ""
            viewModel.encParameters = intent!!.getStringExtra("enc_parameters") ?: ""
            // The mode comes from the reply, not the intent, and falls back to an empty string.
            viewModel.mode = response.aepsMode ?: ""

            viewModel.transactionId = intent!!.getStringExtra("pwcashout_transno") ?: ""

            viewModel.isFromTxn = intent!!.getBooleanExtra("isFromTxn", false)

            // The two-factor and device fields are read only for screens opened from a
            // transaction. Otherwise they keep the view model's own values.
            if (intent!!.getBooleanExtra("isFromTxn", false)) {
                viewModel.twoFABtnLabel = intent!!.getStringExtra("twoFABtnLabel") ?: ""
                viewModel.isTwoFARequired = intent!!.getBooleanExtra("isTwoFARequired", false)
                viewModel.providerId = intent!!.getStringExtra("providerId") ?: ""

                // If this extra is missing, the cast to a non-null type throws and the catch below
                // shows it in the error dialog.
                viewModel.commonValidation =
                    intent!!.getSerializableExtra("commonValidation") as CommonValidation
                viewModel.deviceMaster =
                    intent!!.getSerializableExtra("deviceMaster") as DeviceMaster
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Utility.showMessageDialogue(this, e.toString(), "Error")
        }

    }
}

/*
 * Shows the result screen of an Aadhaar Pay transaction. A caller stores the receipt data and
 * response through setData on the companion, then starts the activity with string and boolean
 * extras. onCreate copies both sources into AadhaarPayReceiptViewModel, which the layout binds to.
 * The transaction status picks the animation, and the view model's progress and error LiveData
 * drive a progress dialog, an alert or a toast. Any failure while filling the view model closes
 * the screen.
 */
package misavia.com.api_associates_lib.aadhaar_pay.ui.service.receipt

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import org.json.JSONObject
import misavia.com.api_associates_lib.R
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayReceiptData
import misavia.com.api_associates_lib.aadhaar_pay.data.AadhaarPayResponse
import misavia.com.api_associates_lib.databinding.ActivityReceipt2Binding
import misavia.com.api_associates_lib.utils.BaseActivity
import misavia.com.api_associates_lib.utils.Coroutines
import misavia.com.api_associates_lib.utils.Utility
import misavia.com.api_associates_lib.utils.network.CommonValidation
import misavia.com.api_associates_lib.utils.network.DeviceMaster

class AadhaarPayReceiptActivity : BaseActivity() {
    private lateinit var viewModel: AadhaarPayReceiptViewModel

    /**
     * Static slots shared by every instance: setData must run before the activity starts, and a
     * later call replaces the values that any instance created afterwards reads.
     */
    companion object {
        lateinit var response: AadhaarPayResponse
        lateinit var receiptData: AadhaarPayReceiptData
        fun setData(receiptData: AadhaarPayReceiptData, response: AadhaarPayResponse) {
            this.receiptData = receiptData
            this.response = response
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AadhaarPayReceiptViewModel::class.java]
        val binding: ActivityReceipt2Binding =
            DataBindingUtil.setContentView(this, R.layout.activity_receipt2)

        binding.viewModel = viewModel

        try {
            viewModel.receiptData = receiptData
            viewModel.response = response

            // These four extras are required: a missing one makes !! throw, and the catch below
            // turns that into a toast and finish. The extras read further down fall back to an
            // empty string or false instead.
            viewModel.headerKey = intent?.getStringExtra("headerKey")!!
            viewModel.strContentSecretKey = intent?.getStringExtra("strContentSecretKey")!!
            viewModel.merchantCode = intent?.getStringExtra("merchantCode")!!
            viewModel.merchantKey = intent?.getStringExtra("merchantKey")!!
            // On SUCCESS the full-screen confetti plays first, and the tick animation replaces it
            // 3000 ms later; any other status goes straight to the failure animation.
            if (response.txnStatus.equals("SUCCESS", true)) {
                Glide.with(this)
                    .load(R.drawable.confetti_full_screen)
                    .into(binding.lvTxnStatus)

                // Swap the confetti for the status animation after a short pause
                Coroutines.main {
                    delay(3000)
                    if (response.txnStatus.equals("SUCCESS", true))
                        binding.lvTxnStatus.setAnimation("5449-success-tick.json")
                    else
                        binding.lvTxnStatus.setAnimation("33273-failure.json")
                }

            } else if (response.txnStatus.equals("SUCCESS", true))
                binding.lvTxnStatus.setAnimation("5449-success-tick.json")
            else
                binding.lvTxnStatus.setAnimation("33273-failure.json")


            // A true value shows the dialog, while false and null both dismiss it.
            viewModel.progressStatusObserver.observe(this) { it ->
                if (it == true) {
                    progressDialog.show()
                } else {
                    progressDialog.dismiss()
                }
            }

            viewModel.errorMessageObserver.observe(this) {
                // The error payload is a JSON string such as {"error":"Timeout","isAlert":true},
                // which opens a dialog titled Error. With isAlert false the text shows as a short
                // toast, and a missing key makes getString or getBoolean throw JSONException.
                val jsonObject = JSONObject(it)
                val message = jsonObject.getString("error")
                val isAlert = jsonObject.getBoolean("isAlert")
                if (isAlert)
                    Utility.showMessageDialogue(this, message, "Error")
                else
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }

            viewModel.url = intent.getStringExtra("url").orEmpty()
            viewModel.shareReceiptUrl = intent.getStringExtra("shareReceiptUrl").orEmpty()
            viewModel.agentId = intent.getStringExtra("agentId").orEmpty()
            viewModel.encHeader = intent.getStringExtra("enc_header").orEmpty()
            viewModel.encParameters = intent.getStringExtra("enc_parameters").orEmpty()
            // The mode comes from the response, not the intent.
            viewModel.mode = response.aadhaarPayMode.orEmpty()
            viewModel.transactionId = intent.getStringExtra("pwcashout_transno").orEmpty()
            viewModel.isFromTxn = intent.getBooleanExtra("isFromTxn", false)

            // The two-factor and device fields are read only when the screen follows a
            // transaction; otherwise they keep the values the view model already holds.
            if (intent.getBooleanExtra("isFromTxn", false)) {
                viewModel.twoFABtnLabel = intent?.getStringExtra("twoFABtnLabel").orEmpty()
                viewModel.isTwoFARequired = intent?.getBooleanExtra("isTwoFARequired", false)!!
                viewModel.providerId = intent?.getStringExtra("providerId").orEmpty()
                // The cast fails when the extra is absent, so with isFromTxn true both
                // serializable extras must be supplied or the screen closes.
                viewModel.commonValidation =
                    intent?.getSerializableExtra("commonValidation") as CommonValidation
                viewModel.deviceMaster =
                    intent?.getSerializableExtra("deviceMaster") as DeviceMaster
            }
        } catch (e: Exception) {
            // Without its receipt data (a missing extra, or the process restored without it) the
            // screen can't be shown, so it closes with the error.
            e.printStackTrace()
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
            finish()
        }
    }
}

/*
 * Gives screen view models shared LiveData channels for success text, progress, errors and refresh
 * data, plus data-binding callbacks and input checks. Network work goes through request, which
 * turns any exception into a cleared progress flag and a posted error JSON. onCleared cancels
 * whatever job a subclass stored. getHeaderJson builds and encrypts a merchant header with
 * Utility, and isMobileNoValid screens phone numbers.
 */
package misavia.com.api_associates_lib.utils

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.Serializable

import kotlinx.coroutines.Job

import org.json.JSONObject

open class BaseViewModel : ViewModel(), Serializable, Observable {

    val onSuccessObserver: MutableLiveData<String?> = MutableLiveData()
    val progressStatusObserver: MutableLiveData<Boolean?> = MutableLiveData()
    val errorMessageObserver: MutableLiveData<String?> = MutableLiveData()
    val screenRefreshObserver: MutableLiveData<RefreshScreenData?> = MutableLiveData()

    var job: Job? = null

    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    /**
     * Treats prefixReg as a set of single allowed characters. Prefix "9" against "6789" gives
     * true, and an empty prefixReg accepts anything. A prefix longer than one character never
     * matches a non-empty set.
     */
    fun isNoPrefixValid(prefix: String, prefixReg: String): Boolean {
        if (prefixReg.isNullOrEmpty()) return true
        for (ch in prefixReg) {
            if (ch.toString() == prefix) {
                return true
            }
        }
        return false
    }

    /**
     * Tells every callback added through addOnPropertyChangedCallback that the binding field
     * fieldId changed.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    /**
     * Posts a JSON string with the keys error and isAlert; postValue lets this run from a
     * background coroutine.
     */
    fun onError(message: String, isAlert: Boolean) {
        val errorJson = JSONObject()
        errorJson.put("error", message)
        errorJson.put("isAlert", isAlert)
        errorMessageObserver.postValue(errorJson.toString())
    }

    /**
     * Makes a request inside a view model's IO coroutine. A timeout or a failed connection clears
     * the progress, shows the error and gives null, so the caller returns.
     */
    suspend fun <T> request(call: suspend () -> T): T? = try {
        call()
    } catch (e: Exception) {
        progressStatusObserver.postValue(false)
        onError(e.toString(), true)
        null
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Packs merchantId, the current timestamp and merchantKey into JSON and returns it encrypted
     * with headerKey; the !! throws if Utility.instance or the encrypted result is null.
     */
    fun getHeaderJson(merchantId : String, merchantKey: String, headerKey: String): String {
        val header = JSONObject()
        try {
            header.put("merchantId", merchantId)
            header.put("Timestamp", Utility.getCurrentTimeStamp())
            header.put("merchantKey", merchantKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Utility.instance!!.encryptHeader(header.toString(), headerKey)!!
    }

    // Returns true when the number looks fake: repeated, sequential or mostly identical digits
    fun isMobileNoValid(mobileNo: String): Boolean {
        // Eight identical digits in a row, such as 22222222 anywhere in the number, flag it at
        // once.
        var isMalicious = mobileNo.contains("(\\d)\\1{7}".toRegex())
        if (!isMalicious) {
            val digitsAscending = "0123456789"
            val isAscendingRun = digitsAscending.indexOf(mobileNo) != -1
            val digitsDescending = "9876543210"
            val isDescendingRun = digitsDescending.indexOf(mobileNo) != -1
            // indexOf looks for the whole number inside the digit sequence, and with the length
            // check only exactly "0123456789" or "9876543210" qualify.
            isMalicious = (isAscendingRun || isDescendingRun) && mobileNo.length > 9
        }

        // a run of consecutive ascending digits inside the number
        if (!isMalicious && mobileNo.length == 10) {
            val digits = mobileNo.toCharArray()
            var ascendingCount = 0
            // end stays six places ahead of the current digit. When that later digit is larger by
            // exactly six, the one-step pairs from the current digit up to end plus one are
            // counted. For "1234567890", 1 and 7 match and all seven pairs step by one, so the
            // count passes six.
            var end = 6
            for (c in digits) {
                if (end < 10) {
                    if (c.toString().toInt() + 6 == digits[end].toString().toInt()) {
                        ascendingCount = 0
                        for (j in end - 6..end) {
                            if (j + 1 < digits.size && digits[j].toString().toInt() + 1 == digits[j + 1].toString().toInt()) {
                                ascendingCount++
                            }
                        }
                        if (ascendingCount >= 6) isMalicious = true
                    } else {
                        ascendingCount = 0
                    }
                }
                end++
            }
        }

        // a single digit appearing seven or more times
        if (!isMalicious) {
            val digits = mobileNo.toCharArray()
            if (mobileNo.length == 10) {
                for (digit in digits.distinct()) {
                    var occurrences = 0
                    for (c in digits) {
                        if (digit == c) occurrences++
                    }
                    // Seven or more occurrences of one digit return at once.
                    if (occurrences >= 7) return true
                }
            }
        }

        return isMalicious
    }

    interface OnKycSuccess {
        fun onKycSuccess(isSuccess: Boolean)
    }

    interface OnCloseDialog {
        fun onCloseDialog()
    }
}

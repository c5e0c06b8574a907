/*
 * Shows a date picker in one of two modes read from the "DATE" argument. Mode 1, or no arguments,
 * picks a start date no later than now; mode 123 picks an end date no earlier than the year, month
 * and day given to the constructor. Picked dates are formatted as year-month-day, passed through
 * Utility.dateFormat and handed to the NewSelectedDate callback. Choosing a start date also resets
 * the end date to today.
 */
package misavia.com.api_associates_lib.utils

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar
import java.util.Locale

class DatePicker(
    private var year: Int,
    private var month: Int,
    private var day: Int,
    private var newSelectedDate: Utility.NewSelectedDate?
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    // The system recreates a shown picker with this after a rotation or a process restore. The
    // filter sheet it served is not restored with its screen, so the picker closes.
    constructor() : this(0, 0, 0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (newSelectedDate == null) dismiss()
    }

    /**
     * Stays null only when the fragment has no arguments, and both methods treat that like mode 1.
     */
    private var mChosenDate: Int? = null

    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val newSelectedDate = newSelectedDate ?: return
        if (mChosenDate == null || mChosenDate == 1) {
            // The picker's month is 0-based, so month 0 and day 7 become "01" and "07".
            val mm = String.format(Locale.US, "%02d", month + 1)
            val dd = String.format(Locale.US,"%02d", dayOfMonth)
            val pickedDate = "$year-$mm-$dd"
            newSelectedDate.updateStartDate(Utility.dateFormat(pickedDate))
            val c = Calendar.getInstance()
            val mYear = c[Calendar.YEAR]
            val mMonth = String.format(Utility.locale,"%02d", c[Calendar.MONTH] + 1)
            val mDay = String.format(Utility.locale,"%02d", c[Calendar.DAY_OF_MONTH])
            val toDate = "$mYear-$mMonth-$mDay"
            newSelectedDate.updateEndDate(Utility.dateFormat(toDate))
            // Gets the raw picked values, with the month still 0-based.
            newSelectedDate.updateCounter(year, month, dayOfMonth)
        }
        else if (mChosenDate != null && mChosenDate == 123) {
            val mm = String.format(Utility.locale, "%02d", month + 1)
            val dd = String.format(Utility.locale, "%02d", dayOfMonth)
            val pickedDate = "$year-$mm-$dd"
            newSelectedDate.updateEndDate(Utility.dateFormat(pickedDate))
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        if (args != null) mChosenDate = args.getInt("DATE", 1)

        val hostActivity=activity
        // Needs an attached activity; without one the dialog is null and the return below throws.
        val dialog = if (hostActivity==null)null else   DatePickerDialog(hostActivity, this, year, month, day)
        val datePicker: android.widget.DatePicker? = dialog?.datePicker
        // One second past now keeps today selectable in either mode.
        datePicker?.maxDate = System.currentTimeMillis() + 1000
        if (mChosenDate == null || mChosenDate == 1) {
        } else if (mChosenDate != null && mChosenDate == 123) {
            val c1 = Calendar.getInstance()
            // The month is 0-based, as the picker's. Setting the minimum one second earlier keeps
            // the start day selectable.
            c1.set(year, month, day)
            datePicker?.minDate = c1.timeInMillis - 1000
        }
        return  dialog!!
    }

}

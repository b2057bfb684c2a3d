/*
 * Shows a dialog with date and time pickers and reports the chosen moment through
 * DateTimePickerListener when OK is pressed. Both picker listeners write into one Calendar that
 * starts at the current time, so fields never touched keep their starting values, seconds
 * included. onDateTimeSet receives that same Calendar instance.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.example.teste.R
import java.util.Calendar

class DateTimePickerDialog(context: Context, private val listener: DateTimePickerListener) : Dialog(context) {
    interface DateTimePickerListener {
        fun onDateTimeSet(calendar: Calendar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_date_time_picker)

        // Looked up only after setContentView, since before it the dialog has no views to find.
        val datePicker = findViewById<DatePicker>(R.id.datePicker)
        val timePicker = findViewById<TimePicker>(R.id.timePicker)

        // Define a data e hora iniciais para a data e hora atuais
        val calendar = Calendar.getInstance()
        // Months are 0-based on both sides and passed straight through, e.g. March is 2.
        datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, monthOfYear, dayOfMonth ->
            calendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, monthOfYear)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
        }

        // hourOfDay arrives in 24-hour form whether or not the picker shows AM/PM.
        timePicker.setOnTimeChangedListener { _, hourOfDay, minute ->
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, hourOfDay)
                set(Calendar.MINUTE, minute)
            }
        }

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val dialog = this
        // The OK and Cancel buttons live in a separate AlertDialog shown at the bottom, which lets
        // touches through to the pickers and closes with this dialog; both buttons also close it.
        AlertDialog.Builder(context)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                listener.onDateTimeSet(calendar)
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dialog.dismiss()
            }
            .create()
            .apply {
                window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window?.setGravity(Gravity.BOTTOM)
                dialog.setOnDismissListener { dismiss() }
                setOnShowListener {
                    getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = true
                }
                show()
            }
    }
}

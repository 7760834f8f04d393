/*
 * Builds an AlertDialog with two NumberPickers side by side: a month wheel showing the locale's
 * month names and a year wheel. The Builder only stores the title and year range; the views and
 * the dialog are created in build(), so the setters must be called before it. OK passes both wheel
 * values to onDateSet, and Cancel only closes the dialog.
 */
package com.calnonia.core.external.monthpicker

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols

/**
 * A dialog that picks a month and a year. Months are zero-based, as in Calendar: the listener gets
 * 0 for January.
 */
class MonthPickerDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    class Builder(
        private val activity: Activity,
        private val onDateSet: (selectedMonth: Int, selectedYear: Int) -> Unit,
        private val activatedYear: Int,
        private val activatedMonth: Int,
    ) {
        private var title: String? = null
        private var maxYear: Int = activatedYear
        // By default the range covers the activated year and the ten years before it, e.g.
        // activated year N gives N-10 through N.
        private var minYear: Int = activatedYear - YEARS_BACK

        fun setTitle(title: String) = apply { this.title = title }

        /** The last year offered; the first stays YEARS_BACK years before the activated one. */
        fun setMaxYear(maxYear: Int) = apply { this.maxYear = maxYear }

        fun build(): MonthPickerDialog {
            val monthPicker = NumberPicker(activity).apply {
                minValue = 0
                maxValue = 11
                // DateFormatSymbols.months has a thirteenth entry, so copyOf(12) makes the names
                // match the twelve wheel values 0..11.
                displayedValues = DateFormatSymbols.getInstance().months.copyOf(12)
                value = activatedMonth.coerceIn(0, 11)
            }
            val yearPicker = NumberPicker(activity).apply {
                // minOf keeps the range valid when setMaxYear goes below the default start, e.g.
                // maxYear N-15 against minYear N-10 leaves just N-15.
                minValue = minOf(minYear, maxYear)
                maxValue = maxYear
                // The activated year is clamped into the range, e.g. after setMaxYear(N-2) the
                // wheel opens on N-2.
                value = activatedYear.coerceIn(minValue, maxValue)
            }
            val content = LinearLayout(activity).apply {
                orientation = LinearLayout.HORIZONTAL
                addView(monthPicker)
                addView(yearPicker)
            }
            val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok) { _, _ -> onDateSet(monthPicker.value, yearPicker.value) }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
            return MonthPickerDialog(dialog)
        }

        private companion object {
            const val YEARS_BACK = 10
        }
    }
}

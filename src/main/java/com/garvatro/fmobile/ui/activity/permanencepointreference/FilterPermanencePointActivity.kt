/*
 * Lets the user build a filter for permanence at reference points and returns it to the calling
 * screen as Intent extras. The chosen interval, driver, point, ignition state, minimum time and
 * tolerance are kept in fields of the activity. Preset intervals fill the start and end strings
 * from date helpers, while the custom interval edits two Calendar objects through date and time
 * pickers. Driver and point are chosen in separate activities whose JSON results arrive in
 * onActivityResult. The apply button validates the tolerance, packs every field into the result
 * Intent and finishes. After each custom pick, verifyMinHour recomputes the end-time floor that
 * the next end-time picker enforces.
 */
package com.garvatro.fmobile.ui.activity.permanencepointreference

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityPermanencePointFilterBinding
import com.garvatro.fmobile.extension.maskTimeInput
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.model.ModelDriver
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.ui.activity.permanencepointreference.driver.SelectDriverActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.pointreference.SelectPointReferenceActivity
import com.garvatro.fmobile.ui.dialog.DialogActionSelect
import com.garvatro.fmobile.ui.dialog.RangeTimePickerDialog
import com.garvatro.fmobile.util.getCurrentTimestamp
import com.garvatro.fmobile.util.getDateFromCalendar
import com.garvatro.fmobile.util.getDateParamFromCalendar
import com.garvatro.fmobile.util.getHourFromCalendar
import com.garvatro.fmobile.util.getLast15DaysStartDate
import com.garvatro.fmobile.util.getLast7DaysStartDate
import com.garvatro.fmobile.util.getTodayEndDate
import com.garvatro.fmobile.util.getTodaySimpleDate
import com.garvatro.fmobile.util.getTodayStartDate
import com.garvatro.fmobile.util.getYesterdayEndDate
import com.garvatro.fmobile.util.getYesterdayStartDate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class FilterPermanencePointActivity : AppCompatActivity() {

    companion object {
        /**
         * Request codes for the two selection screens; onActivityResult uses them to tell the
         * driver result from the point result.
         */
        const val PARAM_DRIVER_FILTER = 7711
        const val PARAM_POINT_FILTER = 1177

        /**
         * Keys of the result extras written by validateParams; DRIVER_SELECTED and POINT_SELECTED
         * are also the keys read from the selection screens' results.
         */
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"
        const val PARAM_DATA_CURRENT = "paramDataCurrent"
        const val DRIVER_SELECTED = "motoristaSelecionado"
        const val POINT_SELECTED = "pontoSelecionado"
        const val TIME_MIN_PERMANENCE = "tempoMinimoPermanencia"
        const val TOLERANCIA_PONTOS = "toleranciaEntrePontos"
        const val STATUS_IGNICAO = "statusIgnicao"

        /**
         * Values held in dateSelected and returned under PARAM_DATA_CURRENT;
         * setupButtonSelectInterval accepts the same strings from the incoming "permanence_filter"
         * extra.
         */
        const val DATE_SELECTED_TODAY = "today"
        const val DATE_SELECTED_YESTERDAY = "yesterday"
        const val DATE_SELECTED_LAST_7_DAYS = "last7Days"
        const val DATE_SELECTED_LAST_15_DAYS = "last15Days"
        const val DATE_SELECTED_PERSONALIZE = "personalize"
    }

    private lateinit var binding: ActivityPermanencePointFilterBinding

    private var driverSelected: ModelDriver? = null
    private var pointSelected: ModelPointReference? = null

    /**
     * Starts as the last-7-days preset unless the launching Intent overrides it in
     * setupDateSelected.
     */
    private var dateSelected = DATE_SELECTED_LAST_7_DAYS
    /**
     * Null means all ignition states, 1 means on and 0 means off; it is sent back as a string or
     * as null.
     */
    private var estadoIgnicao: Int? = null

    /**
     * Date parameters sent in the result, produced either by the preset helpers or by
     * getDateParamFromCalendar from the custom calendars.
     */
    var startDateSelected: String = ""
    var endDateSelected: String = ""

    /**
     * Custom interval defaults: today at 00:00 for the start and today at 23:59 for the end.
     */
    private var calendarStart: Calendar = getCalendarDefault()
    private var calendarEnd: Calendar = getCalendarDefault(false)
    /**
     * Floor for the end-time picker; -1 means no floor. Only verifyMinHour changes these values.
     */
    private var minuteSelected = -1
    private var hourSelected = -1

    /**
     * Defaults returned when the user leaves the minimum-time or tolerance field empty.
     */
    private var timeMinPermanence: String = "00:00:00"
    private var toleranciaPontos: String = "100"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermanencePointFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Binding is inflated first because every setup call below reads views from it.
        // verifyEstadoIgnicao runs last so the ignition buttons show the initial null state, which
        // is "all".
        setStatusBarTransparent()
        setupToolbar()
        setupInitialParams()
        setupApplyFilter()
        setupDateSelected()
        setupHintDate()

        verifyEstadoIgnicao()
    }

    private fun setupToolbar() {
        with(binding) {
            permanenceFilterToolbar.onIconLeftClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun setupInitialParams() {
        with(binding) {
            // Each ignition button stores its state and then repaints all three buttons, so only
            // one is highlighted at a time.
            permanenceFilterTempo.maskTimeInput()

            permaneceFilterIgnicaoTodos.setOnClickListener {
                estadoIgnicao = null
                verifyEstadoIgnicao()
            }

            permaneceFilterIgnicaoLigado.setOnClickListener {
                estadoIgnicao = 1
                verifyEstadoIgnicao()
            }

            permaneceFilterIgnicaoDesligado.setOnClickListener {
                estadoIgnicao = 0
                verifyEstadoIgnicao()
            }

            // The selection screens return their choice as a JSON string, which onActivityResult
            // parses. The request code decides which field is filled.
            permanenceFilterMotoristaLayout.setOnClickListener {
                val intent = Intent(this@FilterPermanencePointActivity, SelectDriverActivity::class.java)
                startActivityForResult(intent, PARAM_DRIVER_FILTER)
            }


            permanenceFilterPontoLayout.setOnClickListener {
                val intent = Intent(this@FilterPermanencePointActivity, SelectPointReferenceActivity::class.java)
                startActivityForResult(intent, PARAM_POINT_FILTER)
            }
        }
    }

    private fun setupApplyFilter() {
        with(binding) {
            permanenceFilterButtom.setOnClickListener {
                validateParams()
            }
        }
    }

    private fun setupDateSelected() {
        // The caller may preset the interval through this extra. A string template turns a null
        // value into "null", which matches no constant and reaches the else branch.
        if (intent != null && intent.hasExtra("permanence_filter")) {
            Log.i("devlog", "setupDateSelected: ${intent.getStringExtra("permanence_filter")}")
            dateSelected = "${intent.getStringExtra("permanence_filter")}"
        }

        setupButtonSelectInterval()
        setupButtonSelectIntervalCustom()
    }

    private fun setupButtonSelectInterval() {
        // Each preset branch hides or shows the custom block before setting dates, because those
        // helpers reset the calendars and blank both date strings, and running them later would
        // erase the dates. The custom case starts with today's full range until the user picks.
        // Unknown values only set the label and leave the date strings as they were.
        val descriptionDate: Int = when (dateSelected) {
            DATE_SELECTED_PERSONALIZE -> {
                setVisibleSelectDateCustom()
                setTodayDateSelected()
                R.string.hoje
            }

            DATE_SELECTED_TODAY -> {
                setInvisibleSelectDateCustom()
                setTodayDateSelected()
                R.string.hoje
            }

            DATE_SELECTED_YESTERDAY -> {
                setInvisibleSelectDateCustom()
                setYesterdayDateSelected()
                R.string.ontem
            }

            DATE_SELECTED_LAST_7_DAYS -> {
                setInvisibleSelectDateCustom()
                setLast7DaysDateSelected()
                R.string.ultimos7Dias
            }

            DATE_SELECTED_LAST_15_DAYS -> {
                setInvisibleSelectDateCustom()
                setLast15DaysDateSelected()
                R.string.ultimos15Dias
            }

            else -> {
                R.string.hoje
            }
        }
        with(binding) {
            permanenceFilterPeriodo.text = getString(descriptionDate)
            // Tapping the period field opens a list of presets; the chosen item is handled by
            // onClickDateSelectAction.
            permanenceFilterPeriodo.setOnClickListener {

                val dialog = DialogActionSelect(
                    context = this@FilterPermanencePointActivity,
                    title = getString(R.string.selecioneIntervalo)
                )
                dialog.addListItem(list = getListIntervalDate())

                dialog.setOnItemClickListener { item ->
                    onClickDateSelectAction(item)
                }
                dialog.show()

            }
        }

    }

    private fun setupButtonSelectIntervalCustom() {
        with(binding) {
            // Passing true edits calendarStart; calling with no argument edits calendarEnd.
            permanenceFilterDataLayout.setOnClickListener {
                openDatePicker(true)
            }

            permanenceFilterHoraLayout.setOnClickListener {
                openTimePicker(true)
            }

            permaneceFilterDataFimLayout.setOnClickListener {
                openDatePicker()
            }

            permanenceFilterHoraFimLayout.setOnClickListener {
                openTimePicker()
            }
        }
    }

    private fun openTimePicker(valor: Boolean = false) {
        // The picker opens on the current value of the calendar it edits. For the end picker, that
        // value is raised to the floor so the dialog never opens below its own minimum.
        val hourCurrent = (if (valor) calendarStart else calendarEnd).get(Calendar.HOUR_OF_DAY)
        var minuteLocal = (if (valor) calendarStart else calendarEnd).get(Calendar.MINUTE)
        var hourLocal = hourCurrent

        // Example: start 10:30 and end 08:15 on the same day give floor 10:30. The hour is raised
        // from 8 to 10, then, because the hour now equals the floor hour, the minute is raised
        // from 15 to 30.
        if (!valor && hourSelected >= 0) {
            if (hourLocal < hourSelected) {
                hourLocal = hourSelected
            }
        }

        // the minimum minute only applies when the raised hour is the minimum hour
        if (!valor && minuteSelected >= 0 && hourLocal == hourSelected) {
            if (minuteLocal < minuteSelected) {
                minuteLocal = minuteSelected
            }
        }

        // The chosen time is written back through formatValueTimePicker, which also refreshes the
        // floor.
        val listener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            formatValueTimePicker(valor, hourOfDay, minute)
        }
        var timePickerDialog = RangeTimePickerDialog(
            this,
            hourLocal,
            minuteLocal,
            true,
            listener
        )
        // The minimum is applied to the end picker only. When no minimum applies, both values
        // are -1 and setMin is skipped.
        if (!valor && (hourSelected >= 0 || minuteSelected >= 0)) {
            timePickerDialog.setMin(hourSelected, minuteSelected)
        }
        timePickerDialog.show()
    }

    private fun openDatePicker(valor: Boolean = false) {
        // DatePicker months are zero-based like Calendar.MONTH, so the values pass through
        // unchanged.
        val year = (if (valor) calendarStart else calendarEnd).get(Calendar.YEAR)
        val month = (if (valor) calendarStart else calendarEnd).get(Calendar.MONTH)
        val day = (if (valor) calendarStart else calendarEnd).get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                formatValueDatePicker(year, monthOfYear, dayOfMonth, valor)
            },
            year,
            month,
            day
        )
        // The start date may fall anywhere from 90 days ago up to now. getCurrentTimestamp() is
        // multiplied by 1000 to give the picker milliseconds.
        if (valor) {
            dpd.datePicker.minDate = getLastThreeMonths()
            dpd.datePicker.maxDate = (getCurrentTimestamp() * 1000)
        } else {
            // 86,400,000 ms × 14 = 1,209,600,000 ms, which is 14 days and still fits an Int before
            // it is added to a Long.
            val maxDate = 86400000 * 14
            val maxDataSelecionada = (calendarStart.timeInMillis) + maxDate
            val maxDatePattern = (getCurrentTimestamp() * 1000)
            // The end date must fall on or after the start and within 14 days of it, capped at
            // now. Example: a start 20 days ago allows up to 6 days ago; a start 10 days ago gives
            // start + 14 days in the future, so the limit becomes now.
            dpd.datePicker.minDate = calendarStart.timeInMillis
            dpd.datePicker.maxDate =
                maxDataSelecionada.takeIf { maxDataSelecionada <= maxDatePattern } ?: maxDatePattern
        }

        dpd.show()
    }

    private fun formatValueTimePicker(valor: Boolean, hourLocal: Int, minuteLocal: Int) {
        // The calendar, the parameter string and the visible field are updated together, so the
        // value sent matches what is shown.
        if (valor) {
            calendarStart.set(Calendar.HOUR_OF_DAY, hourLocal)
            calendarStart.set(Calendar.MINUTE, minuteLocal)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            binding.permanenceHoraInicio.setText(getHourFromCalendar(calendarStart))

        } else {
            calendarEnd.set(Calendar.HOUR_OF_DAY, hourLocal)
            calendarEnd.set(Calendar.MINUTE, minuteLocal)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            binding.permanenceFilterHoraFim.setText(getHourFromCalendar(calendarEnd))
        }
        // A start-time change moves the floor, and an end-date change decides whether any floor
        // applies.
        verifyMinHour()
    }

    private fun formatValueDatePicker(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        valor: Boolean = false
    ) {
        // Only year, month and day change here; the hour and minute already on the calendar, such
        // as the 00:00 or 23:59 defaults, are kept.
        if (valor) {
            calendarStart.set(Calendar.YEAR, year)
            calendarStart.set(Calendar.MONTH, month)
            calendarStart.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            startDateSelected = getDateParamFromCalendar(calendarStart)
            binding.permanenceDataInicio.setText(getDateFromCalendar(calendarStart))
        } else {
            calendarEnd.set(Calendar.YEAR, year)
            calendarEnd.set(Calendar.MONTH, month)
            calendarEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            endDateSelected = getDateParamFromCalendar(calendarEnd)
            binding.permaneceFilterDataFim.setText(getDateFromCalendar(calendarEnd))
        }
        verifyMinHour()
    }

    /**
     * The start date is compared with the end date. On the same day the end-time minimum is the
     * start time, e.g. a start of 10:30 gives hourSelected 10 and minuteSelected 30; otherwise
     * there is no minimum.
     */
    private fun verifyMinHour() {

        // Only the calendar date parts are compared; the end time plays no part in the floor.
        val calendar = calendarStart
        val yearAtual = calendar.get(Calendar.YEAR)
        val monthAtual = calendar.get(Calendar.MONTH)
        val dayOfMonthAtual = calendar.get(Calendar.DAY_OF_MONTH)
        val hourAtual = calendar.get(Calendar.HOUR_OF_DAY)
        val minuteAtual = calendar.get(Calendar.MINUTE)


        val year = calendarEnd.get(Calendar.YEAR)
        val month = calendarEnd.get(Calendar.MONTH)
        val dayOfMonth = calendarEnd.get(Calendar.DAY_OF_MONTH)


        if (year == yearAtual && month == monthAtual && dayOfMonth == dayOfMonthAtual) {
            hourSelected = hourAtual
            minuteSelected = minuteAtual
        } else {
            hourSelected = -1
            minuteSelected = -1
        }

    }

    private fun getLastThreeMonths(): Long {
        // 86,400 s × 90 = 7,776,000 s, which is 90 days subtracted in seconds before converting to
        // milliseconds.
        val tresMonthDateTimestamp = (86400 * 90)
        val lastThreeMonths =
            (getCurrentTimestamp() - tresMonthDateTimestamp) * 1000 // retorna a data atual menos 3 meses
        return lastThreeMonths
    }

    private fun setupHintDate() {
        with(binding) {
            // Hints show today's date while the custom fields are empty; clearEditText resets only
            // the text, so these hints remain.
            permanenceDataInicio.hint = getTodaySimpleDate()
            permaneceFilterDataFim.hint = getTodaySimpleDate()
        }
    }

    private fun validateParams() {
        var isError = false
        // Starts with the required-fields message, which is replaced when the tolerance check
        // fails.
        var messageError = getString(R.string.mensagemPreencherCamposObrigatorio)

        // Driver and point are serialized even when nothing was selected, so both extras are
        // always present.
        val driverJson = Gson().toJson(driverSelected)
        val pointJson = Gson().toJson(pointSelected)

        with(binding) {
            // An empty tolerance falls back to "100". Anything below 100 stops the submit and
            // focuses the field, as does text that is not a whole number fitting an Int.
            toleranciaPontos = permanenceFilterTolerancia.text.toString()

            // The minimum time is overwritten only when the field has text; otherwise the previous
            // value, "00:00:00" by default, is kept.
            if (permanenceFilterTempo.text.isNotEmpty()) {
                timeMinPermanence = permanenceFilterTempo.text.toString()
            }

            if (toleranciaPontos.isEmpty()) {
                toleranciaPontos = "100"
            } else if ((toleranciaPontos.toIntOrNull() ?: 0) < 100) {
                isError = true
                messageError = getString(R.string.mensagemToleranciaPontos)
                permanenceFilterTolerancia.requestFocus()
                showKeyboard()
            }
        }

        // On error the activity stays open and no result is set.
        if (isError) {
            showMessage(messageError, EnumAlertType.ERROR)
            return
        }

        // Every extra is written on success, including the interval key, so the caller can restore
        // the preset later.
        val resultIntent = Intent()
        resultIntent.putExtra(START_DATE, startDateSelected)
        resultIntent.putExtra(END_DATE, endDateSelected)
        resultIntent.putExtra(PARAM_DATA_CURRENT, dateSelected)

        resultIntent.putExtra(DRIVER_SELECTED, driverJson)
        resultIntent.putExtra(POINT_SELECTED, pointJson)
        resultIntent.putExtra(TIME_MIN_PERMANENCE, timeMinPermanence)
        resultIntent.putExtra(TOLERANCIA_PONTOS, toleranciaPontos)
        // Null stays null in the extra; otherwise it becomes "1" or "0".
        resultIntent.putExtra(STATUS_IGNICAO, estadoIgnicao?.toString())
        setResult(RESULT_OK, resultIntent)

        finish()
    }

    private fun verifyEstadoIgnicao() {
        // The selected option is painted with colorAccent and the other two with colorText. A null
        // state falls to else and highlights the "all" option.
        when (estadoIgnicao) {
            1 -> {
                with(binding) {
                    permaneceFilterIgnicaoTodos.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorText
                        )
                    )
                    permaneceFilterIgnicaoLigado.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorAccent
                        )
                    )
                    permaneceFilterIgnicaoDesligado.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorText
                        )
                    )
                }
            }

            0 -> {
                with(binding) {
                    permaneceFilterIgnicaoTodos.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorText
                        )
                    )
                    permaneceFilterIgnicaoLigado.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorText
                        )
                    )
                    permaneceFilterIgnicaoDesligado.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorAccent
                        )
                    )
                }
            }

            else -> {
                with(binding) {
                    permaneceFilterIgnicaoTodos.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorAccent
                        )
                    )
                    permaneceFilterIgnicaoLigado.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorText
                        )
                    )
                    permaneceFilterIgnicaoDesligado.setTextColor(
                        ContextCompat.getColor(
                            this@FilterPermanencePointActivity,
                            R.color.colorText
                        )
                    )
                }
            }
        }
    }

    /**
     * Both helpers reset the calendars and blank the date strings and fields; they differ only in
     * whether the custom date and time block is visible.
     */
    private fun setInvisibleSelectDateCustom() {
        resetCalendar()
        clearEditText()
        with(binding) {
            permanenceFilterIntervaloDiasLayout.visibility = View.GONE
        }
    }

    private fun setVisibleSelectDateCustom() {
        resetCalendar()
        clearEditText()
        with(binding) {
            permanenceFilterIntervaloDiasLayout.visibility = View.VISIBLE
        }
    }

    private fun setLast15DaysDateSelected() {
        // Presets fill the strings directly from the date helpers and do not touch the calendars.
        startDateSelected = getLast15DaysStartDate()
        endDateSelected = getTodayEndDate()
    }

    private fun setLast7DaysDateSelected() {
        startDateSelected = getLast7DaysStartDate()
        endDateSelected = getTodayEndDate()
    }

    private fun setYesterdayDateSelected() {
        startDateSelected = getYesterdayStartDate()
        endDateSelected = getYesterdayEndDate()
    }

    private fun setTodayDateSelected() {
        startDateSelected = getTodayStartDate()
        endDateSelected = getTodayEndDate()
    }

    /**
     * The visible date and hour fields are blanked.
     */
    private fun clearEditText() {
        // The date parameters are cleared as well, so callers must set new dates after this runs.
        startDateSelected = ""
        endDateSelected = ""

        with(binding) {
            permanenceDataInicio.setText("")
            permaneceFilterDataFim.setText("")
            permanenceHoraInicio.setText("")
            permanenceFilterHoraFim.setText("")
        }
    }

    private fun showKeyboard() {
        // Asks the window to keep the soft keyboard visible after focus moves to the tolerance
        // field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun resetCalendar() {
        // New Calendar instances replace the old ones, so earlier custom picks are discarded.
        calendarStart = getCalendarDefault()
        calendarEnd = getCalendarDefault(false)

    }

    private fun getCalendarDefault(start: Boolean = true): Calendar {
        // Only the hour and minute are set; the date stays today.
        val calendar = Calendar.getInstance()
        if (start) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
        }

        return calendar
    }

    private fun getListIntervalDate(): List<ModelAction> {
        // Each item's id is its position, and onClickDateSelectAction maps ids 0 to 4 to the
        // matching preset; the two must change together.
        return listOf(
            ModelAction(
                action = EnumAction.DATE_INTERVAL,
                icon = R.drawable.ic_date_range,
                description = getString(R.string.hoje),
                id = 0
            ),
            ModelAction(
                action = EnumAction.DATE_INTERVAL,
                icon = R.drawable.ic_date_range,
                description = getString(R.string.ontem),
                id = 1
            ),
            ModelAction(
                action = EnumAction.DATE_INTERVAL,
                icon = R.drawable.ic_date_range,
                description = getString(R.string.ultimos7Dias),
                id = 2
            ),
            ModelAction(
                action = EnumAction.DATE_INTERVAL,
                icon = R.drawable.ic_date_range,
                description = getString(R.string.ultimos15Dias),
                id = 3
            ),
            ModelAction(
                action = EnumAction.DATE_INTERVAL,
                icon = R.drawable.ic_date_range,
                description = getString(R.string.escolherIntervaloDias),
                id = 4
            )
        )
    }

    private fun onClickDateSelectAction(item: ModelAction) {
        with(binding) {
            // The label is taken from the item. An id outside 0 to 4 changes only the label.
            permanenceFilterPeriodo.text = item.description
        }
        when (item.id) {
            0 -> {
                // As in setupButtonSelectInterval, the block is reset before the preset dates are
                // set, so clearEditText does not wipe them.
                setInvisibleSelectDateCustom()
                setTodayDateSelected()
                dateSelected = DATE_SELECTED_TODAY
            }
            1 -> {
                setInvisibleSelectDateCustom()
                setYesterdayDateSelected()
                dateSelected = DATE_SELECTED_YESTERDAY
            }
            2 -> {
                setInvisibleSelectDateCustom()
                setLast7DaysDateSelected()
                dateSelected = DATE_SELECTED_LAST_7_DAYS
            }
            3 -> {
                setInvisibleSelectDateCustom()
                setLast15DaysDateSelected()
                dateSelected = DATE_SELECTED_LAST_15_DAYS
            }
            4 -> {
                setVisibleSelectDateCustom()
                setTodayDateSelected()
                dateSelected = DATE_SELECTED_PERSONALIZE
            }
        }
    }

    private fun onResultPoint(dataPoint: String) {
        // The JSON is parsed as ModelPointReference; only its description is shown in the field.
        pointSelected = Gson().fromJson(dataPoint, object : TypeToken<ModelPointReference>() {}.type)
        binding.permanenceFilterPonto.setText(pointSelected?.description)
    }

    private fun onResultDriver(dataDriver: String) {
        // The JSON is parsed as ModelDriver, and the field shows its nome.
        driverSelected = Gson().fromJson(dataDriver, object : TypeToken<ModelDriver>() {}.type)
        binding.permanenceFilterMotorista.setText(driverSelected?.nome)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so any earlier selection is kept. A result
        // without the expected extra is also skipped.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PARAM_DRIVER_FILTER -> {
                    data?.getStringExtra(DRIVER_SELECTED)?.let { onResultDriver(it) }
                }
                PARAM_POINT_FILTER -> {
                    data?.getStringExtra(POINT_SELECTED)?.let { onResultPoint(it) }
                }
            }
        }
    }

}

/*
 * Shows a bottom-anchored dialog of number wheels for year, month, day, hour and minute and
 * reports the chosen moment as text. The constructor parses the two inclusive bounds and builds
 * the dialog once. show then clamps the requested time into those bounds, loads it into the wheels
 * and opens the dialog. Each change of year, month, day or hour runs updateRanges, which narrows
 * the lower wheels so no value outside the bounds can be reached. setIsLoop and showSpecificTime
 * only change how the wheels behave and look.
 */
package com.telmetro.customer.ui.douzige.date_pick;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.telmetro.customer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框：年、月、日（可选 时、分），只能在 startDate 与 endDate 之间选择；
 * 确定后以 "yyyy-MM-dd HH:mm" 格式回调
 */
public class CustomDatePicker {

    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    /**
     * Called only from the confirm button, with the selection formatted as "yyyy-MM-dd HH:mm".
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private ResultHandler handler;
    /**
     * Inclusive bounds; both are non-null once the constructor returns and are never changed
     * afterwards.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private Dialog datePickerDialog;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private View hourUnit, minuteUnit;
    /**
     * Starts true; setRange reads it so that narrowing a range does not turn wrapping back on
     * while looping is off.
     */
    private boolean isLoop = true;

    /**
     * @param startDate 可选的最早时间，"yyyy-MM-dd HH:mm"
     * @param endDate   可选的最晚时间，"yyyy-MM-dd HH:mm"
     */
    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.handler = resultHandler;
        this.startCalendar = parse(startDate);
        this.endCalendar = parse(endDate);
        // An unparseable bound fails here, before any view is built, so every later method can
        // rely on both bounds.
        if (startCalendar == null || endCalendar == null) {
            throw new IllegalArgumentException("dates must be yyyy-MM-dd HH:mm: " + startDate + ", " + endDate);
        }
        initDialog(context);
    }

    private void initDialog(Context context) {
        datePickerDialog = new Dialog(context);
        datePickerDialog.setCancelable(true);
        Window window = datePickerDialog.getWindow();
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.AnimBottomOut);

        View layoutView = View.inflate(context, R.layout.dialog_custom_date_picker, null);
        datePickerDialog.setContentView(layoutView);
        // Set after the content is attached so the dialog spans the full width and is only as tall
        // as its layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        yearPicker = (NumberPicker) layoutView.findViewById(R.id.np_year);
        monthPicker = (NumberPicker) layoutView.findViewById(R.id.np_month);
        dayPicker = (NumberPicker) layoutView.findViewById(R.id.np_day);
        hourPicker = (NumberPicker) layoutView.findViewById(R.id.np_hour);
        minutePicker = (NumberPicker) layoutView.findViewById(R.id.np_minute);
        hourUnit = layoutView.findViewById(R.id.tv_hour_unit);
        minuteUnit = layoutView.findViewById(R.id.tv_minute_unit);

        // One listener serves four wheels; the minute wheel needs none because no other range
        // depends on it.
        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(rangeUpdater);
        monthPicker.setOnValueChangedListener(rangeUpdater);
        dayPicker.setOnValueChangedListener(rangeUpdater);
        hourPicker.setOnValueChangedListener(rangeUpdater);

        layoutView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        layoutView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero padding turns, for example, 2020, 3, 5, 9, 5 into "2020-03-05 09:05".
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                        yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(),
                        hourPicker.getValue(), minutePicker.getValue());
                // The handler runs before dismiss and gets whatever the wheels show, including the
                // hour and minute wheels when they are hidden.
                handler.handle(time);
                datePickerDialog.dismiss();
            }
        });
    }

    /**
     * 是否显示 时、分（不显示时回调里的时分为 show 传入时间的时分，只传日期时为 00:00）
     */
    public void showSpecificTime(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(visibility);
        minutePicker.setVisibility(visibility);
        hourUnit.setVisibility(visibility);
        minuteUnit.setVisibility(visibility);
    }

    /**
     * 是否允许循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        // Stored as well as applied, because setRange applies it again each time a range changes.
        this.isLoop = isLoop;
        yearPicker.setWrapSelectorWheel(isLoop);
        monthPicker.setWrapSelectorWheel(isLoop);
        dayPicker.setWrapSelectorWheel(isLoop);
        hourPicker.setWrapSelectorWheel(isLoop);
        minutePicker.setWrapSelectorWheel(isLoop);
    }

    /**
     * 打开选择框并定位到 time（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"），超出范围时取最近的边界，无法解析时取最早时间
     */
    public void show(String time) {
        Calendar selected = parse(time);
        // Example with bounds 2020-03-15 09:30 to 2021-02-10 18:00: "2019-12-01" becomes the
        // start, "2022-01-01 08:00" becomes the end, and unparseable text becomes the start.
        if (selected == null || selected.before(startCalendar)) {
            selected = (Calendar) startCalendar.clone();
        } else if (selected.after(endCalendar)) {
            selected = (Calendar) endCalendar.clone();
        }
        // The year range is set before the year value; otherwise setValue on a range that does not
        // yet include the year would be pulled to one of its ends.
        setRange(yearPicker, startCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        // Wide ranges first, so every value of the selected date can be set; updateRanges then
        // narrows them to the bounds.
        setRange(monthPicker, 1, 12);
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        setRange(dayPicker, 1, 31);
        dayPicker.setValue(selected.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23);
        hourPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        setRange(minutePicker, 0, 59);
        minutePicker.setValue(selected.get(Calendar.MINUTE));
        // Narrows month, day, hour and minute to the bounds for the values just loaded; because
        // the selection was clamped first, none of them moves.
        updateRanges();
        datePickerDialog.show();
    }

    /**
     * Limits month, day, hour and minute to what the chosen year (month, day, hour) allows within
     * the start and end bounds. NumberPicker keeps a value inside a new range.
     */
    private void updateRanges() {
        // Each step reads the value the step before left behind, so the order year, month, day,
        // hour, minute must be kept. With the bounds above: year 2020 gives months 3 to 12, month
        // 3 then days 15 to 31, day 15 hours 9 to 23, and hour 9 minutes 30 to 59.
        int year = yearPicker.getValue();
        boolean startYear = year == startCalendar.get(Calendar.YEAR);
        boolean endYear = year == endCalendar.get(Calendar.YEAR);
        setRange(monthPicker, startYear ? startCalendar.get(Calendar.MONTH) + 1 : 1,
                endYear ? endCalendar.get(Calendar.MONTH) + 1 : 12);

        int month = monthPicker.getValue();
        // A month is a bound month only when its year is also the bound year, so month 3 of a
        // middle year stays unrestricted.
        boolean startMonth = startYear && month == startCalendar.get(Calendar.MONTH) + 1;
        boolean endMonth = endYear && month == endCalendar.get(Calendar.MONTH) + 1;
        // clear drops the current time of day and day 1 keeps the date valid, so getActualMaximum
        // gives the real month length, for example 29 for February 2020.
        Calendar monthCalendar = Calendar.getInstance();
        monthCalendar.clear();
        monthCalendar.set(year, month - 1, 1);
        setRange(dayPicker, startMonth ? startCalendar.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? endCalendar.get(Calendar.DAY_OF_MONTH) : monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        int day = dayPicker.getValue();
        boolean startDay = startMonth && day == startCalendar.get(Calendar.DAY_OF_MONTH);
        boolean endDay = endMonth && day == endCalendar.get(Calendar.DAY_OF_MONTH);
        setRange(hourPicker, startDay ? startCalendar.get(Calendar.HOUR_OF_DAY) : 0,
                endDay ? endCalendar.get(Calendar.HOUR_OF_DAY) : 23);

        int hour = hourPicker.getValue();
        boolean startHour = startDay && hour == startCalendar.get(Calendar.HOUR_OF_DAY);
        boolean endHour = endDay && hour == endCalendar.get(Calendar.HOUR_OF_DAY);
        setRange(minutePicker, startHour ? startCalendar.get(Calendar.MINUTE) : 0,
                endHour ? endCalendar.get(Calendar.MINUTE) : 59);
    }

    /**
     * Order example: going from 1..12 to 3..5 sets the minimum first; going from 1..2 to 5..8
     * raises the maximum first, because 5 lies above the old maximum 2.
     */
    private void setRange(NumberPicker picker, int min, int max) {
        // The order avoids a moment where min is above max.
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        // Only turns wrapping off; while looping is allowed, the wheel's wrap setting is left as
        // NumberPicker sets it.
        if (!isLoop) {
            picker.setWrapSelectorWheel(false);
        }
    }

    /**
     * null when the text is neither "yyyy-MM-dd HH:mm" nor "yyyy-MM-dd"
     */
    private static Calendar parse(String time) {
        // Tries the full pattern first, then the date-only one, which leaves the time at 00:00;
        // for example "2020-03-15" parses to 2020-03-15 00:00, and trim lets surrounding spaces
        // pass.
        if (time == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(time.trim()));
            return calendar;
        } catch (ParseException e) {
            try {
                calendar.setTime(new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).parse(time.trim()));
                return calendar;
            } catch (ParseException e1) {
                return null;
            }
        }
    }
}

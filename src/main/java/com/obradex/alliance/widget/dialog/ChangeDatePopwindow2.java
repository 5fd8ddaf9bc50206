/*
 * Builds a pop-up from pop_change_date with WheelViews for year, month and day, hiding the wheels
 * the type leaves out. Years run from 2010 to the current year and months from 1 to 12. updateDays
 * refills the day list from the chosen year and month, and runs whenever either wheel changes and
 * inside setDate. The confirm button reads the wheel positions back as numbers, passes them to the
 * listener with 年, 月 and 日 appended, then closes.
 */
package com.obradex.alliance.widget.dialog;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obradex.alliance.R;
import com.obradex.alliance.adapter.WheelViewAdapter;
import com.obradex.alliance.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date picker pop-up: type "year" picks a year, "day" a year, month and day, any other type
 * ("month", "morth") a year and month. It opens on the given year, month and day, else on today,
 * and hands the choice on as labels such as "2024年", "5月", "3日".
 */
public class ChangeDatePopwindow2 {

    /**
     * Gets all three labels even when a wheel is hidden; that wheel's value is wherever it was
     * last set.
     */
    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    /**
     * Year index 0 stands for 2010, so index = year - 2010 and year = 2010 + index.
     */
    private static final int FIRST_YEAR = 2010;

    private final PopupWindow popup;
    private final WheelView wvYear, wvMonth, wvDay;
    private final TextAdapter yearAdapter, monthAdapter, dayAdapter;
    private OnBirthListener birthListener;

    public ChangeDatePopwindow2(Context context, String type, String... date) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_change_date, null);
        // Focusable, with a background set so that touches outside can dismiss it.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wvYear = view.findViewById(R.id.wv_year);
        wvMonth = view.findViewById(R.id.wv_month);
        wvDay = view.findViewById(R.id.wv_day);
        if ("year".equals(type)) {
            wvMonth.setVisibility(View.GONE);
        }
        if (!"day".equals(type)) {
            wvDay.setVisibility(View.GONE);
        }

        Calendar today = Calendar.getInstance();
        List<String> years = new ArrayList<>();
        // The range ends at the current year; a later year given to setDate is clamped to the last
        // item by the wheel.
        for (int y = FIRST_YEAR; y <= today.get(Calendar.YEAR); y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        yearAdapter = new TextAdapter(context, years);
        monthAdapter = new TextAdapter(context, months);
        // Starts empty; setDate below fills it through updateDays.
        dayAdapter = new TextAdapter(context, new ArrayList<>());
        wvYear.setViewAdapter(yearAdapter);
        wvMonth.setViewAdapter(monthAdapter);
        wvDay.setViewAdapter(dayAdapter);
        // Either wheel can change the month's length, e.g. February 2024 has 29 days and February
        // 2023 has 28.
        wvYear.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        wvMonth.addChangingListener((wheel, oldValue, newValue) -> updateDays());

        // Each missing part falls back to today on its own: passing only "2020" keeps today's
        // month and day.
        setDate(date.length > 0 ? date[0] : String.valueOf(today.get(Calendar.YEAR)),
                date.length > 1 ? date[1] : String.valueOf(today.get(Calendar.MONTH) + 1),
                date.length > 2 ? date[2] : String.valueOf(today.get(Calendar.DAY_OF_MONTH)));

        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> popup.dismiss());
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (birthListener != null) {
                birthListener.onClick(getYear() + "年", getMonth() + "月", getDay() + "日");
            }
            popup.dismiss();
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    /** Turns the wheels to the date, e.g. ("2024", "05", "3"). */
    public void setDate(String year, String month, String day) {
        // Parsed as plain integers, so "05" works but a label such as "2024年" throws
        // NumberFormatException; years before 2010 clamp to index 0.
        wvYear.setCurrentItem(Integer.parseInt(year) - FIRST_YEAR);
        wvMonth.setCurrentItem(Integer.parseInt(month) - 1);
        // The day list must fit the month before the day is set, or a day past the old list's end
        // would be clamped.
        updateDays();
        wvDay.setCurrentItem(Integer.parseInt(day) - 1);
    }

    /** The chosen year, e.g. "2024". */
    public String getYear() {
        return String.valueOf(FIRST_YEAR + wvYear.getCurrentItem());
    }

    /** The chosen month without padding, e.g. "5". */
    public String getMonth() {
        return String.valueOf(wvMonth.getCurrentItem() + 1);
    }

    /** The chosen day without padding, e.g. "3". */
    public String getDay() {
        return String.valueOf(wvDay.getCurrentItem() + 1);
    }

    public void setBirthdayListener(OnBirthListener listener) {
        birthListener = listener;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day so only the fields set next count.
        calendar.clear();
        // Calendar months are 0-based, like the month wheel's index; e.g. index 1 in 2024 gives 29
        // days.
        calendar.set(FIRST_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The rows are rebuilt only when the length differs, so changing the year without changing
        // the day count leaves the day wheel alone.
        if (dayAdapter.items.size() != count) {
            dayAdapter.items.clear();
            for (int d = 1; d <= count; d++) {
                dayAdapter.items.add(d + "日");
            }
            // The day wheel rebuilds its rows and clamps its current day, e.g. day 31 becomes 29.
            dayAdapter.observable.notifyChanged();
        }
    }

    /** Wheel items as centred text lines. */
    private static class TextAdapter implements WheelViewAdapter {
        final List<String> items;
        final DataSetObservable observable = new DataSetObservable();
        private final Context context;

        TextAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            TextView view = (TextView) getEmptyItem(cachedView, parent);
            view.setText(items.get(index));
            return view;
        }

        @Override
        public View getEmptyItem(View cachedView, ViewGroup parent) {
            // Reuses a given view, else makes a new one; empty rows get the same padding and text
            // size, so every row has the one height WheelView measures.
            TextView view = cachedView != null ? (TextView) cachedView : new TextView(context);
            // 10 dp of padding above and below, e.g. 30 px at density 3.
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(16);
            view.setTextColor(0xFF333333);
            view.setText("");
            return view;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }
}

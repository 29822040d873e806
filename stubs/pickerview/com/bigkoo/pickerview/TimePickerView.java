// Stand-in for Android-PickerView 3.2.x (com.bigkoo:pickerview, not served here): called members
// only. One column for each field that setType shows (year, month, day, hour, minute, second), kept
// within setRangDate; it opens on setDate (else now). Submit calls onTimeSelect with the chosen date;
// the fields that are not shown keep their value from the opening date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final boolean cyclic;
    private final String[] labels;
    private final boolean centerLabel;
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final NumberPicker[] columns = new NumberPicker[6];
    /** The value of each column's first row, as last shown. */
    private final int[] lows = new int[6];

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        type = builder.type;
        cyclic = builder.cyclic;
        labels = builder.labels;
        centerLabel = builder.centerLabel;
        start = builder.start;
        end = builder.end;
        selected = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        submitText = builder.submitText;
        cancelText = builder.cancelText;
        titleText = builder.titleText;
        buttonTextSize = 17;
        titleSize = builder.titleSize;
        titleColor = 0xFF000000;
        submitColor = 0xFF057DFF;
        cancelColor = 0xFF057DFF;
        titleBgColor = 0xFFF5F5F5;
        bgColor = 0xFFFFFFFF;
        contentTextSize = builder.contentSize;
        outSideCancelable = builder.outSideCancelable;
        isDialog = builder.isDialog;
    }

    @Override
    void addColumns(LinearLayout row) {
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readColumns();
                updateColumns();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (!type[i]) {
                continue;
            }
            columns[i] = newColumn(row, cyclic);
            columns[i].setOnValueChangedListener(changed);
            if (centerLabel && labels[i] != null) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        updateColumns();
    }

    /** Takes the shown columns' values into the selected date. */
    private void readColumns() {
        selected.set(Calendar.DAY_OF_MONTH, 1); // so that a shorter month does not roll over
        int day = 0;
        for (int i = 0; i < 6; i++) {
            if (columns[i] == null) {
                continue;
            }
            int value = columns[i].getValue() + lows[i];
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                selected.set(FIELDS[i], value);
            }
        }
        if (day > 0) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Clamps the selected date to the range and shows each field's possible values. */
    private void updateColumns() {
        if (start != null && selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            if (columns[i] == null) {
                continue;
            }
            int low = lowest(i);
            lows[i] = low;
            int high = highest(i);
            String[] items = new String[high - low + 1];
            for (int k = 0; k < items.length; k++) {
                int shown = low + k + (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                items[k] = shown + (!centerLabel && labels[i] != null ? labels[i] : "");
            }
            setItems(columns[i], items);
            columns[i].setValue(selected.get(FIELDS[i]) - low);
        }
    }

    /** Whether all fields before field i are at the range's start (then field i starts there too). */
    private boolean atBound(Calendar bound, int i) {
        if (bound == null) {
            return false;
        }
        for (int k = 0; k < i; k++) {
            if (selected.get(FIELDS[k]) != bound.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    private int lowest(int i) {
        if (FIELDS[i] == Calendar.YEAR) {
            return start != null ? start.get(Calendar.YEAR) : 1900;
        }
        return atBound(start, i) ? start.get(FIELDS[i]) : selected.getActualMinimum(FIELDS[i]);
    }

    private int highest(int i) {
        if (FIELDS[i] == Calendar.YEAR) {
            return end != null ? end.get(Calendar.YEAR) : 2100;
        }
        return atBound(end, i) ? end.get(FIELDS[i]) : selected.getActualMaximum(FIELDS[i]);
    }

    @Override
    void onSubmit(View v) {
        readColumns();
        updateColumns();
        if (listener != null) {
            listener.onTimeSelect(selected.getTime(), v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int contentSize = 18;
        private int titleSize = 18;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private String[] labels = new String[6];
        private boolean centerLabel = true;
        private boolean isDialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which fields are shown: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The date selected when the picker opens. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            start = startDate;
            end = endDate;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: one label beside each column; false: every item carries its label. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

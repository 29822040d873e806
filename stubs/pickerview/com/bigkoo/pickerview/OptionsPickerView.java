// Stand-in for Android-PickerView 3.2.x (com.bigkoo:pickerview, not served here): called members
// only. Up to three linked columns: the second shows the list of options2Items at the first
// column's index, the third the list of options3Items at the first two indexes. Items show their
// IPickerViewData text, else toString(). Submit calls onOptionsSelect with the three indexes (0 for a
// column that is missing or empty).
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener listener;
    private final boolean[] cyclic;
    private final int[] selectOptions;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private NumberPicker column1;
    private NumberPicker column2;
    private NumberPicker column3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        cyclic = builder.cyclic;
        selectOptions = builder.selectOptions;
        submitText = builder.submitText;
        cancelText = builder.cancelText;
        titleText = builder.titleText;
        buttonTextSize = builder.subCalSize;
        titleSize = builder.titleSize;
        titleColor = builder.titleColor;
        submitColor = builder.submitColor;
        cancelColor = builder.cancelColor;
        titleBgColor = builder.titleBgColor;
        bgColor = builder.bgColor;
        contentTextSize = builder.contentTextSize;
        outSideCancelable = builder.outSideCancelable;
        isDialog = builder.isDialog;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    void addColumns(LinearLayout row) {
        column1 = newColumn(row, cyclic[0]);
        setItems(column1, texts(options1Items));
        column1.setValue(selectOptions[0]);
        NumberPicker.OnValueChangeListener linked = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateLinkedColumns();
            }
        };
        column1.setOnValueChangedListener(linked);
        if (options2Items != null) {
            column2 = newColumn(row, cyclic[1]);
            column2.setValue(0);
            column2.setOnValueChangedListener(linked);
        }
        if (options3Items != null) {
            column3 = newColumn(row, cyclic[2]);
        }
        updateLinkedColumns();
        if (column2 != null) {
            column2.setValue(selectOptions[1]);
            updateLinkedColumns();
        }
        if (column3 != null) {
            column3.setValue(selectOptions[2]);
        }
    }

    private void updateLinkedColumns() {
        int o1 = column1.getValue();
        if (column2 != null) {
            setItems(column2, texts(at(options2Items, o1)));
        }
        if (column3 != null) {
            int o2 = column2 == null ? 0 : column2.getValue();
            setItems(column3, texts(at(at(options3Items, o1), o2)));
        }
    }

    @Override
    void onSubmit(View v) {
        int o1 = options1Items.isEmpty() ? 0 : column1.getValue();
        int o2 = column2 == null || at(options2Items, o1).isEmpty() ? 0 : column2.getValue();
        int o3 = column3 == null || at(at(options3Items, o1), o2).isEmpty() ? 0 : column3.getValue();
        if (listener != null) {
            listener.onOptionsSelect(o1, o2, o3, v);
        }
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        if (lists == null || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static String[] texts(List<?> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        return texts;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String titleText = "";
        private int subCalSize = 17;
        private int titleSize = 18;
        private int titleColor = 0xFF000000;
        private int submitColor = 0xFF057DFF;
        private int cancelColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = 0xFFFFFFFF;
        private int contentTextSize = 18;
        private boolean[] cyclic = {false, false, false};
        private int[] selectOptions = {0, 0, 0};
        private boolean outSideCancelable = true;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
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

        /** Text size of the submit and cancel buttons, in sp. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        /** The options selected when the picker opens. */
        public Builder setSelectOptions(int option1, int option2, int option3) {
            selectOptions = new int[]{option1, option2, option3};
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}

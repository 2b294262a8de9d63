/*
 * DialogFragment showing a DatePickerDialog that opens on a given month, or the current month,
 * with the day set to 1. It forwards the picked date to a listener with the month shifted to the
 * 1-12 range.
 */
package cn.brimetec.amms.widget;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月选择对话框，回调的月份为 1-12，日不使用
 */
public class MonthYearPickerDialog extends DialogFragment {
    /**
     * Optional; while it is null, the picked date is dropped.
     */
    private DatePickerDialog.OnDateSetListener listener;
    private Date date;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    /**
     * 初始显示的年月，为 null 时显示当前年月
     */
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Starts from the current time and is overwritten by date when one has been set.
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        return new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listener != null) {
                    // DatePicker reports months from 0, so picking May arrives as 4 and the
                    // listener gets 5.
                    listener.onDateSet(view, year, month + 1, dayOfMonth);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
    }
}

/*
 * Shows a year and a month in two text views and lets the user change them through a month-year
 * dialog, reporting the choice to an optional callback. The constructor starts the fields at the
 * current month, and init copies them into the views. Tapping either view reads the views' text
 * back into a date that sets the dialog's starting value. When the user picks a date, the fields,
 * the views and the callback are updated together, so getYear and getMonth match what is shown.
 */
package cn.brimetec.amms.ui.com;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.widget.MonthYearPickerDialog;

import java.util.Calendar;

public class DatePickerFragment extends BaseFragment {
    @Bind(R.id.year_tv)
    TextView yearTv;
    @Bind(R.id.month_tv)
    TextView monthTv;

    /**
     * month starts 1-based, so January is 1, because the constructor adds one to Calendar.MONTH,
     * which counts from 0.
     */
    private int year, month;
    private OnDateSelectCallBack onDateSelectCallBack;

    public DatePickerFragment() {
        Calendar localCalendar = Calendar.getInstance();
        year = localCalendar.get(Calendar.YEAR);
        month = localCalendar.get(Calendar.MONTH) + 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_picker, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        yearTv.setText(year + "");
        monthTv.setText(month + "");
    }

    @OnClick({R.id.year_tv, R.id.month_tv})
    public void onDateClick() {
        createYMPickerDialog(activity.getSupportFragmentManager(), yearTv, monthTv);
    }

    public void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // Joins the shown year and month text with a hyphen and parses the result with the yyyy-MM
        // pattern, so the dialog opens on the month currently displayed, not on the fields.
        final String date = yearEt.getText().toString()
                + "-"
                + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The dialog's monthOfYear is stored and shown unchanged, so after a pick getMonth
                // returns whatever numbering the dialog reports.
                DatePickerFragment.this.year = year;
                DatePickerFragment.this.month = monthOfYear;
                yearEt.setText(year + "");
                monthEt.setText(monthOfYear + "");
                if (onDateSelectCallBack != null) {
                    onDateSelectCallBack.onDateSelect(year, monthOfYear);
                }
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public void setOnDateSelectCallBack(OnDateSelectCallBack onDateSelectCallBack) {
        this.onDateSelectCallBack = onDateSelectCallBack;
    }

    public interface OnDateSelectCallBack {
        void onDateSelect(int year, int month);
    }
}

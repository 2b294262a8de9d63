/*
 * Opens date, time and month-year pickers seeded from a TextView's text and writes the chosen
 * value back as text. It also keeps one progress dialog in a static field shared by every caller:
 * showProgress reuses a dialog that is still showing, stopProgress hides it, and release drops it
 * once its owning screen ends.
 */
package cn.brimetec.amms.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.brimetec.amms.R;
import cn.brimetec.amms.widget.MonthYearPickerDialog;

import java.util.Calendar;

/**
 * 日期选择器
 *
 */
public class DialogUtil {

    static ProgressDialog myDialog;

    /**
     * Non-empty text must be year-month-day digits, or the split and Integer.valueOf throw before
     * the dialog opens. An argument whose static type is EditText selects the time-picker overload
     * below instead, since EditText extends TextView.
     */
    public static void createDatePickerDialog(final TextView editText, Context context) {
        // 获取当前时间
        boolean isEmpty = false;
        Calendar c = Calendar.getInstance();
        int y = 0;
        int m = 0;
        int d = 0;
        String dateString = editText.getText().toString();
        if (dateString.equals("")) {
            isEmpty = true;
        } else {
            String[] dateSplited = dateString.split("-");
            y = Integer.valueOf(dateSplited[0]);
            // Calendar and DatePickerDialog count months from zero, and onDateSet adds the 1 back.
            m = Integer.valueOf(dateSplited[1]) - 1;
            d = Integer.valueOf(dateSplited[2]);
        }
        Dialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                // Pads to two digits so the text reparses the same way: picked month index 2 and
                // day 7 are written as "03" and "07".
                String m = String.valueOf(month + 1);
                String d = String.valueOf(dayOfMonth);
                if (m.length() == 1) {
                    m = "0" + m;
                }
                if (d.length() == 1) {
                    d = "0" + d;
                }
                editText.setText(year + "-" + m + "-" + d);
            }
        }, isEmpty ? c.get(Calendar.YEAR) : y, isEmpty ? c.get(Calendar.MONTH) : m, isEmpty ? c.get(Calendar.DAY_OF_MONTH) : d);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Works on hour:minute text and shows a time picker; empty text starts at the current hour and
     * minute. The final false asks for a 12-hour view, but onTimeSet still receives hourOfDay from
     * 0 to 23, so the written text stays 24-hour, e.g. 9 and 5 become "09:05".
     */
    public static void createDatePickerDialog(final EditText editText, Context context) {
        boolean isEmpty = false;
        Calendar c = Calendar.getInstance();
        int h = 0;
        int m = 0;
        String dateString = editText.getText().toString();
        if (dateString.equals("")) {
            isEmpty = true;
        } else {
            String[] dateSplited = dateString.split(":");
            h = Integer.valueOf(dateSplited[0]);
            m = Integer.valueOf(dateSplited[1]);
        }
        Dialog dialogTime = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String h = String.valueOf(hourOfDay);
                String m = String.valueOf(minute);
                if (h.length() == 1) {
                    h = "0" + h;
                }
                if (m.length() == 1) {
                    m = "0" + m;
                }
                editText.setText(h + ":" + m);

            }
        }, isEmpty ? c.get(Calendar.HOUR_OF_DAY) : h, isEmpty ? c.get(Calendar.MINUTE) : m, false);

        dialogTime.setCanceledOnTouchOutside(true);
        dialogTime.show();
    }

    /**
     * The text is parsed with pattern yyyy-MM to seed the picker, and the chosen year and month
     * are written back joined by "-", with the month exactly as the listener gives it and
     * unpadded.
     */
    public static void createYMPickerDialog(FragmentManager fragmentManager, final TextView editText) {
        String date = editText.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                editText.setText(year + "-" + monthOfYear);
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    public static void createYMPickerDialog(FragmentManager fragmentManager, final TextView yearEt, final TextView monthEt) {
        // Rebuilds the same yyyy-MM input from two separate fields so both overloads seed the
        // picker alike.
        String date = yearEt.getText().toString() + "-" + monthEt.getText().toString();
        MonthYearPickerDialog pd = new MonthYearPickerDialog();
        pd.setDate(DateTimeUtil.strToDate("yyyy-MM", date));
        pd.setListener(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                yearEt.setText(String.valueOf(year));
                monthEt.setText(String.valueOf(monthOfYear));
            }
        });
        pd.show(fragmentManager, "MonthYearPickerDialog");
    }

    public static ProgressDialog showProgress(Context context) {
        // A dialog that is already showing is returned as is, so nested calls share one dialog and
        // one stopProgress hides it.
        if (myDialog == null || !myDialog.isShowing()) {
            myDialog = ProgressDialog.show(context, null, context.getString(R.string.loading));
            myDialog.setCanceledOnTouchOutside(true);
            // The recorded owner is what release compares against; with a non-Activity context the
            // owner stays unset and release will not match it.
            if (context instanceof Activity) {
                myDialog.setOwnerActivity((Activity) context);
            }
        }
        return myDialog;
    }

    /**
     * Lets go of the shared dialog when the screen that showed it ends, so the static field no
     * longer holds that screen.
     */
    public static void release(Activity activity) {
        if (myDialog != null && myDialog.getOwnerActivity() == activity) {
            myDialog.dismiss();
            myDialog = null;
        }
    }

    public static void stopProgress(Context context) {
        // Only hides the dialog; the field keeps it, and the next showProgress sees it is not
        // showing and creates a new one.
        if (myDialog != null && myDialog.isShowing()) {
            myDialog.dismiss();
        }
    }

}

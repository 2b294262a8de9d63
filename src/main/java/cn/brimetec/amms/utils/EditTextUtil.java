/*
 * Checks whether text fields are blank and marks a blank one with an error and focus.
 */
package cn.brimetec.amms.utils;

import android.widget.TextView;

public class EditTextUtil {

	public static boolean isEmpty(TextView editText) {
		return editText.getText().toString().equals("");
	}

	public static boolean check(TextView editText) {
		return check(editText, "不能为空！");
	}

	/**
	 * Returns true on error, not on success; whitespace-only text counts as blank here, unlike
	 * isEmpty.
	 */
	public static boolean check(TextView editText, String msg) {
		boolean hasError = false;
		String value = editText.getText().toString().trim();
		if (value.equals("")) {
			hasError = true;
			editText.setError(msg);
			editText.requestFocus();
		} else {
			editText.setError(null);
		}
		return hasError;
	}

	public static String getText(TextView textView){
		return textView.getText().toString().trim();
	}
}

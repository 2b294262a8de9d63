/*
 * Converts between the yes/no strings "是"/"否" shown in the UI and numeric flags ("1"/"0" or 1/0),
 * and decides whether a value is worth displaying. Each string check returns the "no" result for
 * null or any text other than the exact expected value.
 */
package cn.brimetec.amms.utils;

import android.text.TextUtils;
import android.widget.TextView;

public class ValueFormUtil {
    /**
     * 是与否  转换为数字
     */
    public static int czString2Int(String cz){
        int j = 0;
        if (cz!=null){
            if (cz.equals("是")){
                j=1;
            }
        }
        return j;
    }

    /**
     * 数字转换为 是 与 否
     */
    public static String czInt2String(String czIntForm){
        String rs = "否";
        if (czIntForm!=null&&"1".equals(czIntForm)){
            rs="是";
        }
        return rs;
    }

    /**
     * 是否为 是
     */
    public static boolean isCz(String cz){
        boolean isCz = false;
        if (cz!=null){
            if (cz.equals("是")){
                isCz = true;
            }
        }
        return isCz;
    }

    /**
     * 获取 是 否的 int值
     */
    public static String getCzInt(TextView czEt){
        return czEt.getText().toString().equals("是")?"1":"0";
    }

    /**
     * 控件是否应该显示
     */
    public static boolean isShow(String attr){
        // Hidden for null, empty, "0" and "0.00"; other zero spellings such as "0.0" still count
        // as shown.
        return !TextUtils.isEmpty(attr)&&!"0.00".equals(attr)&&!"0".equals(attr);
    }
}

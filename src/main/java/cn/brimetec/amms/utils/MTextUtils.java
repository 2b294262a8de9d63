/*
 * Tests text for null or whitespace only, so a string of spaces counts as empty.
 */
package cn.brimetec.amms.utils;

/**
 * 文本判断
 */
public class MTextUtils {

    /**
     * null 或只有空白时为空
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }
}

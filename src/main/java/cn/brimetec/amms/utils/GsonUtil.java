/*
 * Parses JSON into any given Type, including generic ones, through one shared Gson instance.
 */
package cn.brimetec.amms.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Json 解析
 */
public class GsonUtil {
    private static Gson gson = new Gson();

    /**
     * 把json字符串转成type类型的对象
     */
    public static <T> T GsonToBean(String json, Type type) {
        return gson.fromJson(json, type);
    }
}

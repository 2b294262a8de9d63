/*
 * Looks up classes by name and creates instances through reflection, logging each caught failure
 * through xUtils LogUtil and returning null instead of throwing.
 */
package cn.brimetec.amms.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.xutils.common.util.LogUtil;

/**
 * 反射工具类
 */
public class ReflectUtils {

    /**
     * Returns null when no class has that name.
     */
    public static Class<?> getclass(String className) {
        Class<?> c = null;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
        return c;
    }

    /**
     * When the name matches no class, the null class reaches the overload below, whose catch of
     * Exception turns the resulting failure into another null.
     */
    public static Object getInstance(String name, Class<?>[] classParas, Object[] paras) {
        Object o = null;
        try {
            Class<?> c = ReflectUtils.getclass(name);
            o = getInstance(c, classParas, paras);
        } catch (SecurityException ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
        return o;
    }

    public static Object getInstance(Class<?> cls, Class<?>[] classParas, Object[] paras) {

        Object o = null;
        try {
            // getConstructor finds only a public constructor whose parameter types match
            // classParas exactly, and paras must line up with those types in order. An exception
            // thrown by the constructor itself arrives wrapped as InvocationTargetException and is
            // logged.
            Constructor<?> con = cls.getConstructor(classParas);
            try {
                o = con.newInstance(paras);
            } catch (InstantiationException ex) {
                LogUtil.e(ex.getMessage(), ex);
            } catch (IllegalAccessException ex) {
                LogUtil.e(ex.getMessage(), ex);
            } catch (IllegalArgumentException ex) {
                LogUtil.e(ex.getMessage(), ex);
            } catch (InvocationTargetException ex) {
                LogUtil.e(ex.getMessage(), ex);
            }

        } catch (NoSuchMethodException ex) {
            LogUtil.e(ex.getMessage(), ex);
        } catch (SecurityException ex) {
            LogUtil.e(ex.getMessage(), ex);
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
        return o;
    }

    /**
     * Uses the public no-argument constructor through Class.newInstance.
     */
    public static Object getInstance(String name) {
        Class<?> c = ReflectUtils.getclass(name);
        Object o = null;
        try {
            o = c.newInstance();
        } catch (InstantiationException ex) {
            LogUtil.e(ex.getMessage(), ex);
        } catch (IllegalAccessException ex) {
            LogUtil.e(ex.getMessage(), ex);
        }
        return o;
    }

}

/*
 * Build-time switch; IS_DEVELOP is a constant fixed at false.
 */
package cn.brimetec.amms.config;

public class AppConfig {

    public final static boolean IS_DEVELOP = false;

}

/*
 * The shared database contract: callers get the xUtils DbManager and a save-or-update call that
 * reports success as a boolean.
 */
package cn.brimetec.amms.interf;

import org.xutils.DbManager;

public interface BaseServiceI {
    DbManager getDbManager();
    boolean saveOrUpdate(Object object);
}

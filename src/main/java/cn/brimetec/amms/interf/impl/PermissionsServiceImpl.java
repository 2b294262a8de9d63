/*
 * Permission queries against the Permissions table, where a row is granted when IsRole equals 1.
 * Menu levels are told apart by the length of the CFuncCode value through SQL LIKE patterns.
 */
package cn.brimetec.amms.interf.impl;

import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.amms.interf.PermissionsServiceI;

import java.util.List;

import org.xutils.ex.DbException;

public class PermissionsServiceImpl extends BaseServiceImpl implements PermissionsServiceI {

    @Override
    public boolean isAvailable(int cFuncCode) {
        try {
            // findById looks the row up by primary key, so the result is true only when a row with
            // that key exists and its IsRole is 1.
            Permissions permissions = db.findById(Permissions.class, cFuncCode);
            return  permissions != null && permissions.getIsRole() == 1;
        } catch (DbException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public List<Permissions> getMainMenu() {
        try {
            // In LIKE each underscore matches exactly one character, so four underscores select
            // codes of exactly four characters with IsRole 1. On any exception the method returns
            // null rather than an empty list.
            return db.selector(Permissions.class)
                    .where("CFuncCode", "LIKE", "____")
                    .and("IsRole", "=", 1)
                    .findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public List<Permissions> getSecondMenu(int cFuncCode) {
        try {
            // The pattern is the parent code followed by two single-character wildcards. For
            // example, 1001 gives 1001__, which matches 100101 but neither 1001 nor 10010101.
            // Errors return null.
            return db.selector(Permissions.class)
                    .where("CFuncCode", "LIKE", cFuncCode + "__")
                    .and("IsRole", "=", 1)
                    .findAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}

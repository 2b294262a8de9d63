/*
 * Permission row stored by xUtils in the Permissions table, with CFuncCode as its primary key, so
 * each code is stored at most once. isAvailable reads the role flag, and getMenuInfo turns the
 * code into a menu constant from one of two enums, chosen by the user's company.
 */
package cn.brimetec.amms.entity;

import cn.brimetec.amms.base.BaseApplication;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "Permissions")
public class Permissions implements Serializable {


    /**
     * CFuncCode : 菜单ID
     * CFuncName : 菜单名称
     * IsRole : 权限（0：无；1：有）
     */
    @Column(autoGen = false, isId = true, name = "CFuncCode")
    private int CFuncCode;
    @Column(name = "CFuncName")
    private String CFuncName;
    @Column(name = "IsRole")
    private int IsRole;

    public void setCFuncCode(int CFuncCode) {
        this.CFuncCode = CFuncCode;
    }

    public int getCFuncCode() {
        return CFuncCode;
    }

    public void setCFuncName(String CFuncName) {
        this.CFuncName = CFuncName;
    }

    public String getCFuncName() {
        return CFuncName;
    }

    public void setIsRole(int IsRole) {
        this.IsRole = IsRole;
    }

    public int getIsRole() {
        return IsRole;
    }

    /**
     * Only exactly 1 grants access; 0 and any other value, such as 2 or -1, return false.
     */
    public boolean isAvailable() {
        if (IsRole == 1) {
            return true;
        }
        return false;
    }

    /**
     * Maps CFuncCode to a menu constant, so 880101 gives A_880101. Company 生活电器 uses the
     * cn.brimetec.ammssh enum and every other company uses this package's enum. Unknown codes yield
     * A_DETAUT, so the result is never null.
     */
    public Object getMenuInfo() {
        // Typed as Object because the two branches return constants of two different enum types; a
        // caller has to check which type it got before using it.
        Object menuEntity = null;
        if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
            menuEntity = null;
            try {
                // Same name lookup against the cn.brimetec.ammssh enum; a missing name throws, its
                // stack trace is printed, and menuEntity stays null for the fallback below.
                menuEntity = cn.brimetec.ammssh.entity.MenuInfoEntity.valueOf(MenuInfoEntity.PREFIX + CFuncCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (menuEntity == null) {
                menuEntity = cn.brimetec.ammssh.entity.MenuInfoEntity.A_DETAUT;
            }
        } else {
            menuEntity = null;
            try {
                // For code 880101 this looks up "A_880101"; for 881201, which this enum lacks,
                // valueOf throws and the null check below picks A_DETAUT.
                menuEntity = MenuInfoEntity.valueOf(MenuInfoEntity.PREFIX + CFuncCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (menuEntity == null) {
                menuEntity = MenuInfoEntity.A_DETAUT;
            }
        }
        return menuEntity;
    }
}

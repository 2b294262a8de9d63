/*
 * Adds permission lookups to the base contract: a single code check, the top-level menu and the
 * children of a menu code.
 */
package cn.brimetec.amms.interf;

import cn.brimetec.amms.entity.Permissions;

import java.util.List;

public interface PermissionsServiceI extends BaseServiceI {

    boolean isAvailable(int cFuncCode);

    List<Permissions> getMainMenu();

    List<Permissions> getSecondMenu(int cFuncCode);

}

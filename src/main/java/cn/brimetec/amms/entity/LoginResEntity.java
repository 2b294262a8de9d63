/*
 * Pairs the login record with the list of Permissions that came with it; both fields stay null
 * until set, and the setter keeps the list reference it is given.
 */
package cn.brimetec.amms.entity;

import java.util.List;

public class LoginResEntity {


    private LoginEntity LoginJson;

    private List<Permissions> RoleJson;

    public LoginEntity getLoginJson() {
        return LoginJson;
    }

    public void setLoginJson(LoginEntity loginJson) {
        LoginJson = loginJson;
    }

    public List<Permissions> getRoleJson() {
        return RoleJson;
    }

    public void setRoleJson(List<Permissions> roleJson) {
        RoleJson = roleJson;
    }
}

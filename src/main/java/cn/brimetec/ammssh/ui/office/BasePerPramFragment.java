/*
 * Base fragment for permission-driven screens: on each prepare it reads a Permissions object from
 * the "permissions_key" argument, and shows that object's function name as the title.
 */
package cn.brimetec.ammssh.ui.office;

import android.os.Bundle;

import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.entity.Permissions;

public class BasePerPramFragment extends BaseTitleFragment {

    protected Permissions permissions;

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // Arguments are read only while the field is null, so a value already set is kept across
        // later prepares.
        if (permissions == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                permissions = (Permissions) bundle.getSerializable("permissions_key");
            }
        }
        if (permissions != null) {
            setTitle(permissions.getCFuncName());
        }
    }
}

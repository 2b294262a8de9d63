/*
 * Gives office screens a title drawn from a Permissions entry, read once from the fragment
 * arguments under "permissions_key" and cached in the permissions field; each onPrepare call then
 * sets the title from its function name.
 */
package cn.brimetec.amms.ui.office;

import android.os.Bundle;

import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.entity.Permissions;

public class BasePerPramFragment extends BaseTitleFragment {
    protected Permissions permissions;

    @Override
    public void onPrepare(boolean isResume) {
        super.onPrepare(isResume);
        // The bundle is read only while the field is still null, so a value set earlier is kept
        // and later onPrepare calls skip the lookup.
        if (permissions == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                permissions = (Permissions) bundle
                        .getSerializable("permissions_key");
            }
        }

        if (permissions != null) {
            setTitle(permissions.getCFuncName());
        }
    }
}

package cn.brimetec.amms.utils.permission;

/**
 * 权限申请的结果回调
 */
public abstract class PermissionsResultAction {

    /**
     * 所申请的权限都已授予
     */
    public abstract void onGranted();

    /**
     * 有权限被拒绝
     */
    public abstract void onDenied(String permission);
}

/*
 * Signs a user in by posting the typed account, the password and a device id to the login service,
 * then acting on the JSON reply. onCreate binds the views, fills the form from ShareData, asks for
 * manifest permissions and checks for an update. The login button leads to login, whose callback
 * shows a message, asks for a password change, or saves the session and opens MainActivity.
 * saveData replaces the stored permission and login rows, so they hold only the latest successful
 * login.
 */
package cn.brimetec.amms.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseActivity;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.entity.LoginResEntity;
import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.interf.PermissionsServiceI;
import cn.brimetec.amms.interf.impl.PermissionsServiceImpl;
import cn.brimetec.amms.ui.com.PwdChangeFragment;
import cn.brimetec.amms.utils.DeviceUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.UpdateUtil;
import cn.brimetec.amms.utils.permission.PermissionsManager;
import cn.brimetec.amms.utils.permission.PermissionsResultAction;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.checkBox)
    CheckBox checkBox;
    @Bind(R.id.username_tv)
    EditText usernameTv;
    @Bind(R.id.pwd_tv)
    EditText pwdTv;

    /**
     * Kept as fields so the callback and saveData use the exact values that were sent, even if the
     * user edits the inputs while the request runs.
     */
    private String caccountID;
    private String cPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        init();
        UpdateUtil updateUtil = new UpdateUtil(this);
        updateUtil.checkVersion1();
    }

    /**
     * 初始化
     */
    private void init() {
        usernameTv.setText(ShareData.getUserName());
        // A saved password that is non-null and non-empty means the user chose to remember it last
        // time, so the checkbox is restored too. saveData stores an empty string otherwise, which
        // shows up here as unchecked.
        if (ShareData.getPwd() != null && !ShareData.getPwd().equals("")) {
            checkBox.setChecked(true);
            pwdTv.setText(ShareData.getPwd());
        }

        // Both callbacks are empty, so login works the same whether permissions are granted or
        // denied.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @OnClick(R.id.login_btn)
    public void onLogin(View view) {
        login();
    }

    /**
     * 登陆
     */
    public void login() {
        String path = HttpPath.getPath("ZDLoginInfoWS.asmx/LoginQueryAllNew");
        caccountID = EditTextUtil.getText(usernameTv);
        cPassword = EditTextUtil.getText(pwdTv);
        // The device id is sent in the PhoneType field.
        String imei = DeviceUtil.getDeviceId(activity);
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("CaccountID", caccountID);
        params.addBodyParameter("CPassword", cPassword);
        params.addBodyParameter("PhoneType", imei);
        HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // An empty or null reply does nothing beyond the progress callback's own handling;
                // no toast is shown.
                if (result != null && !result.equals("")) {
                    try {
                        // The anonymous subclass keeps the generic type
                        // JsonObjModel<LoginResEntity> at runtime, so Gson can fill data with a
                        // LoginResEntity.
                        Type type = new TypeToken<JsonObjModel<LoginResEntity>>() {
                        }.getType();
                        JsonObjModel<LoginResEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                        if (jsonObjModel.isSuccess()) {
                            LoginResEntity data = jsonObjModel.getData();
                            LoginEntity loginJson = data.getLoginJson();
                            // There are three outcomes: a failed request shows the model's
                            // message, a refused login shows the login info text, and an accepted
                            // login continues below.
                            if (loginJson.getIsLogin()) {
                                // Code 1 carries a message that is shown as a long toast, and the
                                // login still continues.
                                if (jsonObjModel.getCode() == 1) {
                                    ToastUtil.showLong(jsonObjModel.getMsg());
                                }
                                // A password equal to either fixed value opens the change-password
                                // dialog; nothing is saved and this activity stays open.
                                if (cPassword.equals("123") || cPassword.equals("321")) {
                                    creatDialog(loginJson);
                                } else {
                                    saveData(data, loginJson);
                                    startActivity(new Intent(activity, MainActivity.class));
                                    // Finishing removes the login screen, so pressing back in
                                    // MainActivity does not return here.
                                    finish();
                                }
                            } else {
                                ToastUtil.showShort(loginJson.getLoginInfo());
                            }
                        } else {
                            ToastUtil.showShort(jsonObjModel.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(getString(R.string.login_fail));
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * 创建对话框
     *
     * @param loginJson
     */
    private void creatDialog(final LoginEntity loginJson) {
        // Cancel only closes the dialog and leaves the user on the login screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请修改初始密码");
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(LoginActivity.this, FragmentActivity.class);
                // FragmentActivity shows whatever FragmentUtil.getTargetFragment returns, or
                // finishes if that is null; here the fragment is a PwdChangeFragment for this
                // person.
                FragmentUtil.register(LoginActivity.this);
                FragmentUtil.startActivity(intent, PwdChangeFragment.newInstance(loginJson.getPersonID()), true);
            }
        });
        builder.create().show();
    }

    /**
     * 保存数据
     *
     * @param data
     * @param loginJson
     * @throws DbException
     */
    private void saveData(LoginResEntity data, LoginEntity loginJson) throws DbException {
        //保存用户名和密码
        if (checkBox.isChecked()) {
            // The password is kept only when the checkbox is ticked; otherwise it is blanked, so
            // init leaves the box unchecked next time.
            ShareData.savePwd(cPassword);
        } else {
            ShareData.savePwd("");
        }
        // The user name is saved whether or not the box is ticked, so it is always filled in on
        // the next start.
        ShareData.saveUserName(caccountID);
        ShareData.savePersonId(loginJson.getPersonID());//保存人员信息
        List<Permissions> permissionses = data.getRoleJson();

        PermissionsServiceI serviceI = new PermissionsServiceImpl();
        // Every Permissions row is deleted first, so roles from an earlier user do not remain
        // beside the new ones.
        serviceI.getDbManager().delete(Permissions.class);
        serviceI.saveOrUpdate(permissionses);//保存权限信息

        // The same is done for LoginEntity, so afterwards the table holds just this login.
        serviceI.getDbManager().delete(LoginEntity.class);
        serviceI.saveOrUpdate(loginJson);//保存人员信息
    }


}

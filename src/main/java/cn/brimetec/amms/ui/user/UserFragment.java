/*
 * Shows the signed-in user's name and account id, the app version with a marker for a newer one,
 * and a menu of rows that open web pages, run a version check, change the password or log out.
 * Views are bound in onCreateView before init fills them, and onDestroyView unbinds them. Each web
 * row builds a URL from a fixed path, uses the row's own label as the page title, and starts
 * FragmentActivity hosting a WebViewFragment. The user details come from the first LoginEntity in
 * the local database.
 */
package cn.brimetec.amms.ui.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.activity.LoginActivity;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.interf.BaseServiceI;
import cn.brimetec.amms.interf.impl.BaseServiceImpl;
import cn.brimetec.amms.ui.com.PwdChangeFragment;
import cn.brimetec.amms.ui.com.WebViewFragment;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.UpdateUtil;

import org.xutils.ex.DbException;

public class UserFragment extends BaseFragment{
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.phone_tv)
    TextView phoneTv;
    @Bind(R.id.helpe_tv)
    TextView helpeTv;
    @Bind(R.id.manage_tv)
    TextView manageTv;
    @Bind(R.id.update_tv)
    TextView updateTv;
    @Bind(R.id.about_tv)
    TextView aboutTv;
    @Bind(R.id.pwd_change_tv)
    TextView pwdChangeTv;
    @Bind(R.id.new_iv)
    ImageView newIv;

    @Bind(R.id.version_tv)
    TextView versionTv;

    /**
     * Created in init and used both for the version label and for the manual check in
     * onUpdateClick.
     */
    UpdateUtil updateUtil;

    public static UserFragment newInstance() {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        updateUtil = new UpdateUtil(activity);

        // newIv is shown only when the stored new_version flag is true; the default of false hides
        // it.
        boolean hasNew = (boolean) ShareData.getData("new_version", false);
        if(hasNew) {
            newIv.setVisibility(View.VISIBLE);
        }
        else {
            newIv.setVisibility(View.GONE);
        }
        // The label is the fixed prefix followed by the version name that UpdateUtil reports for
        // the activity.
        versionTv.setText("当前版本V"+updateUtil.getVersionName(activity));

        //set userName
        BaseServiceI baseServiceI = new BaseServiceImpl();
        try {
            // Only the first stored login is read; if there is none, the name and phone views keep
            // whatever text they had, and a database error is only printed.
            LoginEntity loginEntity = baseServiceI.getDbManager().findFirst(LoginEntity.class);
            if(loginEntity != null) {
                userNameTv.setText(loginEntity.getCempname());
                // phoneTv is filled from getCaccountid, not from a field named as a phone number.
                phoneTv.setText(loginEntity.getCaccountid());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.helpe_ll)
    public void onHelpClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        // The page title is read from the row's label, so changing that label changes the title of
        // the page.
        String path  = HttpPath.getUrl("/appweb/aokema.aspx");
        String title = helpeTv.getText().toString();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(title, path);
        FragmentUtil.startActivity(intent, webViewFragment ,true);
    }

    @OnClick(R.id.manage_ll)
    public void onManageClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        CompanyEnum userCompany = BaseApplication.getUserCompany();

        String settingManageInfo;
        // Only the CompanyEnum value tested here gets manageinfosh.aspx; every other value, and
        // null, gets manageinfo.aspx.
        if(userCompany == CompanyEnum.生活电器) {
            settingManageInfo = "/appweb/manageinfosh.aspx";
        }
        else {
            settingManageInfo = "/appweb/manageinfo.aspx";
        }
        String path = HttpPath.getUrl(settingManageInfo);
        String title = manageTv.getText().toString();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(title, path);
        FragmentUtil.startActivity(intent, webViewFragment ,true);
    }

    @OnClick(R.id.update_ll)
    public void onUpdateClick() {
        updateUtil.checkVersion(true);
    }

    @OnClick(R.id.about_ll)
    public void onAboutClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        String path  = HttpPath.getUrl("/appweb/about.aspx");
        String title = aboutTv.getText().toString();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(title, path);
        FragmentUtil.startActivity(intent, webViewFragment ,true);
    }

    @OnClick(R.id.pwd_change_ll)
    public void onPwdChangeClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        // The password page receives the current person id from ShareData.
        FragmentUtil.startActivity(intent, PwdChangeFragment.newInstance(ShareData.getPersonId()) ,true);
    }

    @OnClick(R.id.logout_ll)
    public void onLogoutClick() {

        // Asks for confirmation first; the negative button has a null listener, so it only closes
        // the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("退出登录？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts the login screen, overwrites the stored user name and password with empty
                // strings, then finishes the hosting activity so Back does not return to it.
                startActivity(new Intent(activity, LoginActivity.class));
                ShareData.saveUserName("");
                ShareData.savePwd("");
                activity.finish();
            }
        });
        builder.create().show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding after super nulls the nine view fields; the click listeners stay on the views.
        ButterKnife.unbind(this);
    }
}

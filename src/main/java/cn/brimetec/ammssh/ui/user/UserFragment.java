/*
 * Shows the signed-in user's name and account id, a marker for a new version, and rows that open
 * help, management and about pages in a web view, check for updates, change the password or log
 * out. onCreateView binds the views, then init fills them from ShareData's new_version flag and
 * from the first LoginEntity stored in the local database. Each click handler builds its own
 * intent or dialog. Help, manage and about differ only in their relative page path, and each takes
 * its page title from its row's label.
 */
package cn.brimetec.ammssh.ui.user;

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
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.interf.BaseServiceI;
import cn.brimetec.amms.interf.impl.BaseServiceImpl;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.UpdateUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.ui.com.PwdChangeFragment;
import cn.brimetec.ammssh.ui.com.WebViewFragment;

import org.xutils.ex.DbException;

public class UserFragment extends BaseFragment {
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

    /**
     * The argument bundle is empty; the screen reads everything it shows from ShareData and the
     * database.
     */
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

        // Binding must come before init, because init writes to the bound views.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    private void init() {
        // Defaults to false when the flag was never stored, which hides the marker.
        boolean hasNew = (boolean) ShareData.getData("new_version", false);
        if (hasNew)
            newIv.setVisibility(View.VISIBLE);
        else
            newIv.setVisibility(View.GONE);

        BaseServiceI baseServiceI = new BaseServiceImpl();
        try {
            // findFirst gives the first stored LoginEntity, or null when none is stored; in that
            // case the two text views keep their layout text.
            LoginEntity loginEntity = baseServiceI.getDbManager().findFirst(LoginEntity.class);
            if (loginEntity != null) {
                userNameTv.setText(loginEntity.getCempname());
                phoneTv.setText(loginEntity.getCaccountid());

            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.helpe_ll)
    public void onHelpClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        String path = HttpPath.getUrl("/appweb/aokema.aspx");
        // Using the label's text as the page title keeps the web page header the same as the row
        // the user tapped.
        String title = helpeTv.getText().toString();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(title, path);
        FragmentUtil.startActivity(intent, webViewFragment, true);
    }

    @OnClick(R.id.manage_ll)
    public void onManageClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        String path = HttpPath.getUrl("/appweb/manageinfosh.aspx");
        String title = manageTv.getText().toString();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(title, path);
        FragmentUtil.startActivity(intent, webViewFragment, true);
    }

    @OnClick(R.id.update_ll)
    public void onUpdateClick() {
        UpdateUtil updateUtil = new UpdateUtil(activity);
        // A new checker is created on every click.
        updateUtil.checkVersion(true);
    }

    @OnClick(R.id.about_ll)
    public void onAboutClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        String path = HttpPath.getUrl("/appweb/about.aspx");
        String title = aboutTv.getText().toString();
        WebViewFragment webViewFragment = WebViewFragment.newInstance(title, path);
        FragmentUtil.startActivity(intent, webViewFragment, true);
    }

    @OnClick(R.id.pwd_change_ll)
    public void onPwdChangeClick() {
        Intent intent = new Intent(activity, FragmentActivity.class);
        // Passes the current person id, so the password change applies to the signed-in account.
        FragmentUtil.startActivity(intent, PwdChangeFragment.newInstance(ShareData.getPersonId()), true);
    }

    @OnClick(R.id.logout_ll)
    public void onLogoutClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("退出登录？");
        // A null listener means Cancel only dismisses the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Starts the login screen, blanks the saved user name and password, and then
                // finishes the host activity so that Back cannot return to it.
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
        // Clears the bound view fields so the fragment no longer refers to the destroyed view
        // tree.
        ButterKnife.unbind(this);
    }

}

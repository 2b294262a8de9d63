/*
 * Lets a user set a new password: the target person id arrives in the fragment arguments,
 * onSubmitClick checks that the two entries match and meet the format rule, then posts the id and
 * new password to the ChangePwd service. On a successful reply the screen is popped, and the
 * server's message is shown either way.
 */
package cn.brimetec.amms.ui.com;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 修改密码
 */
public class PwdChangeFragment extends BaseTitleFragment {


    @Bind(R.id.pwd_tv)
    EditText pwdTv;
    @Bind(R.id.pwd2_tv)
    EditText pwd2Tv;

    private String personId;

    public static PwdChangeFragment newInstance(String personId) {

        Bundle args = new Bundle();
        args.putString("object_id_key", personId);
        PwdChangeFragment fragment = new PwdChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean back) {
        super.onPrepare(back);
        setTitle("修改密码");
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Left null when the fragment has no arguments.
            personId = arguments.getString("object_id_key");
        }
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pwd_change, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        String pwd = EditTextUtil.getText(pwdTv);
        String pwd2 = EditTextUtil.getText(pwd2Tv);

        // Mismatch is checked first, so two different entries report that error even if both are
        // also malformed.
        if (!pwd.equals(pwd2)) {
            ToastUtil.showShort("两次密码输入不一致");
            return;
        }
        // 8-18 位，须同时包含数字、小写字母和大写字母
        if (!pwd.matches("^(?=[a-zA-Z0-9]{0,}\\d{1,})(?=[a-zA-Z0-9]{0,}[a-z]{1,})(?=[a-zA-Z0-9]{0,}[A-Z]{1,}).{8,18}$")) {
            // Each lookahead lets only letters and digits precede its required character, so a
            // symbol is accepted only after a digit, a lowercase and an uppercase letter have each
            // appeared: 'Abc1defg#' passes, '#Abc1defg' fails.
            ToastUtil.showShort("密码不合法");
            return;
        }


        String path = HttpPath.getPath("ZDPublicWS.asmx/ChangePwd");


        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", personId);
        params.addBodyParameter("newpwd", pwd);


        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {

                }.getType();

                JsonBaseModel baseModel = GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // The message toast below runs whether or not the change succeeded, so success
                    // also reports the server's text.
                    FragmentUtil.popBackStack();
                }

                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels a pending change request once the view is gone so its callback does not pop or
        // toast for a dead screen.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }

    }

    private Callback.Cancelable post;
}

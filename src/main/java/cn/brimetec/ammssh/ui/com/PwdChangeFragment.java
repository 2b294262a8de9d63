/*
 * Change-password screen: the person id arrives through the fragment arguments and is read in
 * onPrepare. On submit, the two entries must match and pass the pattern check before the new
 * password is posted to the server. A successful reply pops this screen, and the server's message
 * is toasted in every case; a pending request is cancelled when the view is destroyed.
 */
package cn.brimetec.ammssh.ui.com;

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
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;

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

    public static PwdChangeFragment newInstance(String personId) {

        Bundle args = new Bundle();
        // "object_id_key" must match the key onPrepare reads back.
        args.putString("object_id_key", personId);
        PwdChangeFragment fragment = new PwdChangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("修改密码");


        Bundle arguments = getArguments();
        if (arguments != null) {
            // personId stays null if no arguments were set, and is then sent that way.
            personId = arguments.getString("object_id_key");
        }
    }

    private String personId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pwd_change, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        String pwd = EditTextUtil.getText(pwdTv);
        String pwd2 = EditTextUtil.getText(pwd2Tv);

        // Matching is checked first, so a mismatch is reported even when both entries would pass
        // the pattern.
        if (!pwd.equals(pwd2)) {
            ToastUtil.showShort("两次密码输入不一致");
            return;
        }

        // 8-18 位，须含数字、小写字母和大写字母
        if (!pwd.matches("^(?=[a-zA-Z0-9]{0,}\\d{1,})(?=[a-zA-Z0-9]{0,}[a-z]{1,})(?=[a-zA-Z0-9]{0,}[A-Z]{1,}).{8,18}$")) {
            // Each lookahead skips only letters and digits, so a digit, a lowercase and an
            // uppercase letter must each appear before any other character. "Abc12345" passes with
            // 8 characters; "Abc1234" fails on length.
            ToastUtil.showShort("密码不合法");
            return;
        }
        // 方法名
        String path = HttpPath.getPath("ZDPublicWS.asmx/ChangePwd");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", personId);
        params.addBodyParameter("newpwd", pwd);

        // The callback is built with the activity, and post keeps the request handle so
        // onDestroyView can cancel it.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                // On success the screen closes before the toast, and the message is shown in both
                // outcomes.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        // Cancels an unfinished request so its callback does not run after the views are unbound.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    private Callback.Cancelable post;
}

/*
 * Numbered page that shows its name as both text and title, and opens the next page on click.
 * newInstance puts the name in the arguments, and onCreateView binds the views and reads the name
 * back, defaulting to "0". Clicking either adds a fragment with the next number or, at 4, starts a
 * new FragmentActivity on page 0, so pages run from 0 to 4. requestData posts a visit-plan request
 * and toasts the server's message.
 */
package cn.brimetec.amms.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.xutils.http.RequestParams;

public class ModelFragment extends BaseTitleFragment {
    public static final String NAME_KEY = "name_key";
    private String name;
    public static Fragment newInstance(String name){
        ModelFragment modelFragment = new ModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NAME_KEY,name);
        modelFragment.setArguments(bundle);
        return modelFragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        // The first call comes from onAttach, before name is read, so the title is reset here only
        // when returning to the page; otherwise initData sets it.
        if(isBack){
            setTitle(name);
        }
    }

    @OnClick(R.id.name_tv)
    public void OnClick() {
        // name must be a decimal integer, or Integer.valueOf throws NumberFormatException. For
        // example, name "2" adds page "3", and name "4" opens a new activity on page "0".
        int curCode = Integer.valueOf(name);
        if(curCode==4){
            Fragment fragment = newInstance("0");
            FragmentUtil.startActivity(new Intent(activity,FragmentActivity.class),
                    fragment,true);
        }else {
            FragmentUtil.addFrament(newInstance((curCode+1)+""),true);
        }
    }

    @Bind(R.id.name_tv) TextView nameTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_model, container, false);
        // Binding must come before initData, which writes to nameTv.
        ButterKnife.bind(this, view);

        initData();

        return view;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments, for example a fragment created directly rather than through
        // newInstance, the page counts as "0".
        if(arguments != null){
            name = arguments.getString(NAME_KEY);
        }else{
            name = "0";
        }
        nameTv.setText(name);
        setTitle(name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife reference to nameTv along with the view.
        ButterKnife.unbind(this);
    }


    public void requestData() {
        String path = HttpPath.getPath("ZDCusVisitPlanInfoWS.asmx/CusVisitPlanAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("InputPersonID", ShareData.getPersonId());
        HttpUtil.http().post(params,
                new MProgressCallback<String>(activity) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The response is parsed as a plain JsonBaseModel. The message is toasted
                        // whether or not isSuccess is true.
                        Type type = new TypeToken<JsonBaseModel>() {}.getType();
                        JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                        if (jsonBaseModel.isSuccess()) {

                        }

                        ToastUtil.showShort(jsonBaseModel.getMsg());
                    }
                });
    }

}

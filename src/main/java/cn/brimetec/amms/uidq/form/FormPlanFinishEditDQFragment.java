/*
 * Shows an existing completion record for editing without any network call. newInstance stores the
 * whole FormFinishEntity as a Serializable argument, onPrepare reads it back, and onCreateView
 * binds the views, stamps today's date and then fills the names and photo from that entity. Submit
 * only shows a toast and pops the back stack.
 */
package cn.brimetec.amms.uidq.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.entity.form.FormFinishEntity;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;

import org.xutils.common.Callback;

/**
 * 形象建设完成修改
 */
public class FormPlanFinishEditDQFragment extends BaseTitleFragment {
    @Bind(R.id.shopname_tv)
    TextView shopnameTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.finishDate_date_tv)
    TextView finishDateDateTv;
    private Callback.Cancelable post;
    /**
     * Filled only from the arguments in onPrepare. setData reads its getters directly, so it must
     * be non-null by the time onCreateView runs.
     */
    private FormFinishEntity formFinishEntity;

    public static FormPlanFinishEditDQFragment newInstance(FormFinishEntity formFinishEntity) {
        Bundle bundle = new Bundle();
        // The key must match the one onPrepare reads. The entity travels as a Serializable, so it
        // must be serializable to pass through the bundle.
        bundle.putSerializable("object_key", formFinishEntity);
        FormPlanFinishEditDQFragment fragment = new FormPlanFinishEditDQFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("建设完成修改");
        Bundle bundle = getArguments();
        if (bundle != null) {
            formFinishEntity = (FormFinishEntity) bundle.getSerializable("object_key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_form_finish_edit_dq, container, false);
        ButterKnife.bind(this, view);
        init();
        // Filling runs after init, so the finish-date view shows the current date rather than a
        // date from the record.
        setData(formFinishEntity);
        return view;
    }

    private void init() {
        finishDateDateTv.setText(DateTimeUtil.getDate());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck(){
        // Nothing is saved; the toast and pop only close the screen.
        ToastUtil.showShort("提交成功");
        FragmentUtil.popBackStack();
    }

    private void setData(FormFinishEntity formFinishEntity) {
        shopnameTv.setText(formFinishEntity.getShopName());
        depnameTv.setText(formFinishEntity.getDepName());
        operationManTv.setText(formFinishEntity.getOperationMan());

        // The record's photo value goes to an image-show child fragment placed in image_show_fl,
        // and the user can view it there.
        ImgUploadShowFragment showFragment = ImgUploadShowFragment.newInstance(formFinishEntity.getPhoto());
        FragmentUtil.setChildFragment(this, showFragment, R.id.image_show_fl);
    }

    /**
     * view被销毁，还没被回收
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bindings here means no code may touch the text views after the view is
        // destroyed.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled())
            post.cancel();
    }
}

/*
 * Form for adding a competitor activity record. The user picks a product line from a dialog, then
 * picks a competitor for that line in a pushed selection fragment. The user then fills two
 * required memos and an optional note, and attaches photos through an embedded upload fragment.
 * submit checks the fields in a fixed order and posts them with exactly four photo slots; on
 * success it pops the back stack and reports State.STATE_SUCCESS to the listener. rivalEntity is
 * set by the competitor choice, cleared when the product line changes, and required by submit.
 */
package cn.brimetec.ammssh.ui.jp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.jp.RivalEntity;
import cn.brimetec.ammssh.ui.com.ImgUploadFragment;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 新增竞品活动
 */
public class JpHdAddFragment extends BaseTitleFragment {
    @Bind(R.id.product_tv)
    TextView productTv;
    @Bind(R.id.rivals_name_tv)
    TextView rivalsNameTv;
    @Bind(R.id.product_hd_memo_et)
    EditText productHdMemoEt;
    @Bind(R.id.product_cxp_memo_et)
    EditText productCxpMemoEt;
    @Bind(R.id.memo_et)
    EditText memoEt;
    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;

    /**
     * Placed in init; submit reads the base64 strings of the chosen images from it.
     */
    private ImgUploadFragment imgUploadFragment;

    private Callback.Cancelable post;
    /**
     * Competitor chosen for the current product line; null means none is chosen, and submit then
     * stops with a prompt.
     */
    private RivalEntity rivalEntity;

    public static JpHdAddFragment newInstance() {
        Bundle args = new Bundle();
        JpHdAddFragment fragment = new JpHdAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isRestoreInstance) {
        super.onPrepare(isRestoreInstance);
        setTitle("新增竞品活动");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_hd_add, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Only shows the date; submit calls DateTimeUtil.getDate again for CreateDate and does not
        // read this text.
        creatDateTv.setText(DateTimeUtil.getDate());
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.product_tv)
    public void onProduct() {
        final String[] items = getResources().getStringArray(R.array.pro_line_sh);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Picking a line other than the current one clears the chosen competitor, since
                // the competitor list depends on the line. Re-picking the same line keeps it;
                // switching from the first item to the second empties rivalsNameTv and sets
                // rivalEntity to null.
                if (!items[i].equals(EditTextUtil.getText(productTv))) {
                    rivalEntity = null;
                    rivalsNameTv.setText("");
                }
                productTv.setText(items[i]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.rivals_name_tv)
    public void onCusNameClick() {
        String product = EditTextUtil.getText(productTv);
        // A product line is required first because RivalsSelectFragment is created with it.
        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
        } else {
            RivalsSelectFragment rivalsSelectFragment = RivalsSelectFragment.newInstance(product);
            FragmentUtil.addFrament(rivalsSelectFragment, true);
            rivalsSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object obj) {
                    // The selected object is cast to RivalEntity; its name is shown and the entity
                    // kept for submit.
                    rivalEntity = (RivalEntity) obj;
                    rivalsNameTv.setText(rivalEntity.getRivalsName());
                }
            });
        }
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    public void submit() {
        String product = EditTextUtil.getText(productTv);
        String productHdMemo = EditTextUtil.getText(productHdMemoEt);
        String productCxpMemo = EditTextUtil.getText(productCxpMemoEt);
        String memo = EditTextUtil.getText(memoEt);
        List<String> lstImgBase64 = imgUploadFragment.getImgBase64List();
        // Checks run in order and stop at the first failure, each showing one message: product
        // line, competitor, then the two memo fields, whose hints serve as the message. The
        // general memo and the photos are optional.
        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
        } else if (rivalEntity == null) {
            ToastUtil.showShort("请选择竞品厂商");
        } else if (TextUtils.isEmpty(productHdMemo)) {
            ToastUtil.showShort(productHdMemoEt.getHint());
        } else if (TextUtils.isEmpty(productCxpMemo)) {
            ToastUtil.showShort(productCxpMemoEt.getHint());
        } else {
            String url = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoAddOrModi");
            RequestParams params = HttpUtil.params(url);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreateDate", DateTimeUtil.getDate());
            params.addBodyParameter("Product", product);
            params.addBodyParameter("RivalsName", rivalEntity.getRivalsName());
            params.addBodyParameter("ProductHDMemo", productHdMemo);
            params.addBodyParameter("ProductCXPMemo", productCxpMemo);
            params.addBodyParameter("Memo", memo);

            // Photo0 to Photo3 are always added: slots with an image get its base64 string and the
            // rest get empty strings. With two images, Photo0 and Photo1 carry data and Photo2 and
            // Photo3 are empty. Images past the fourth are not sent, and if reading a slot throws,
            // the loop stops and the later slots are left out.
            int size = lstImgBase64.size();
            for (int i = 0; i < 4; i++) {
                try {
                    if (i <= size - 1) {
                        params.addBodyParameter("Photo" + i, lstImgBase64.get(i));
                    } else {
                        params.addBodyParameter("Photo" + i, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            // Only the latest request handle is kept in post for onDestroyView to cancel.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonObjModel = GsonUtil.GsonToBean(result, type);
                    // On success the fragment leaves the back stack before the listener is told;
                    // the server message is shown in both outcomes, and on failure the form stays
                    // open.
                    if (jsonObjModel.isSuccess()) {
                        FragmentUtil.popBackStack();
                        if (onFragmentListener != null)
                            onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops a late response from popping the back stack or notifying the listener
        // after this view is gone.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}

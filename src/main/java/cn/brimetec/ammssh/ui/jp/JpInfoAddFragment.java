/*
 * Form for adding a competitor-product record. On view creation it shows today's date and embeds
 * an ImgUploadFragment child for photos. The product-line dialog and the rival picker then fill
 * the fields, and submit validates them and posts a form to JPProductInfoAddOrModi. Picking a
 * different product line drops the chosen RivalEntity, since the rival picker is opened for one
 * product line. On a successful response the fragment pops itself and reports STATE_SUCCESS to its
 * listener. onDestroyView unbinds the views and cancels a request still outstanding.
 */
package cn.brimetec.ammssh.ui.jp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 竞品信息新增
 */

public class JpInfoAddFragment extends BaseTitleFragment {

    @Bind(R.id.creat_date_tv)
    TextView creatDateTv;
    @Bind(R.id.product_tv)
    TextView productTv;
    @Bind(R.id.rivals_name_tv)
    TextView rivalsNameTv;
    @Bind(R.id.product_info_memo_et)
    EditText productInfoMemoEt;
    @Bind(R.id.product_md_memo_et)
    EditText productMdMemoEt;
    @Bind(R.id.memo_et)
    EditText memoEt;

    /**
     * Created in init; submit reads its Base64 image list, so submit needs onCreateView to have
     * run first.
     */
    private ImgUploadFragment imgUploadFragment;
    /**
     * Handle to the last submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * Rival chosen in RivalsSelectFragment; null until then and reset when the product line
     * changes, and submit refuses to post while it is null.
     */
    private RivalEntity rivalEntity;


    public static JpInfoAddFragment newInstance() {
        Bundle args = new Bundle();
        JpInfoAddFragment fragment = new JpInfoAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增竞品信息");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_info_add, container, false);
        // Binding must come before init, because init writes into creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Display only: submit takes a fresh DateTimeUtil.getDate() for CreateDate instead of
        // reading this text.
        creatDateTv.setText(DateTimeUtil.getDate());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        // replace swaps out any fragment already in image_upload_fl rather than stacking a second
        // uploader on top.
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }


    @OnClick(R.id.product_tv)
    public void onProduct() {
        final String[] items = getResources().getStringArray(R.array.pro_line_sh);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reselecting the shown line keeps the rival. Switching, say, from one line to
                // another clears the rival picked under the old one, so a stale pairing cannot be
                // submitted.
                if (!items[which].equals(EditTextUtil.getText(productTv))) {
                    rivalEntity = null;
                    rivalsNameTv.setText("");
                }
                productTv.setText(items[which]);
            }
        });
        builder.create().show();
    }

    @OnClick(R.id.rivals_name_tv)
    public void onCusNameClick() {
        // The rival list is fetched per product line, so a line must be chosen before the picker
        // opens.
        String product = EditTextUtil.getText(productTv);
        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
            return;
        }

        RivalsSelectFragment customerFragment = RivalsSelectFragment.newInstance(product);
        FragmentUtil.addFrament(customerFragment, true);
        // onSelect casts obj to RivalEntity, so the picker must pass that type.
        customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                rivalEntity = (RivalEntity) obj;
                rivalsNameTv.setText(rivalEntity.getRivalsName());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * 提交
     */
    public void submit() {
        String product = EditTextUtil.getText(productTv);
        String ProductInfoMemo = EditTextUtil.getText(productInfoMemoEt);
        String ProductMDMemo = EditTextUtil.getText(productMdMemoEt);
        String Memo = EditTextUtil.getText(memoEt);

        // The images are read before validation starts, but they are only checked after the text
        // fields.
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        // Checks run in order: rival, product, info memo, MD memo, images. The first failure shows
        // a toast and returns; Memo is optional.
        if (rivalEntity == null) {
            ToastUtil.showShort("请选择竞品厂商");
            return;
        }

        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
            return;
        }

        // The field's own hint text doubles as the error message.
        if (TextUtils.isEmpty(ProductInfoMemo)) {
            ToastUtil.showShort(productInfoMemoEt.getHint());
            return;
        }

        if (TextUtils.isEmpty(ProductMDMemo)) {
            ToastUtil.showShort(productMdMemoEt.getHint());
            return;
        }

        if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
            return;
        }

        String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductInfoAddOrModi");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", "");
        params.addBodyParameter("CreateDate", DateTimeUtil.getDate());
        params.addBodyParameter("Product", product);
        params.addBodyParameter("RivalsName", rivalEntity.getRivalsName());
        params.addBodyParameter("ProductInfoMemo", ProductInfoMemo);
        params.addBodyParameter("ProductMDMemo", ProductMDMemo);
        params.addBodyParameter("Memo", Memo);

        // If images exceed four, only the first four are sent.
        int lenImgs = imgBase64List.size();

        // Always send four photo fields, empty where no image was picked
        for (int i = 0; i < 4; i++) {
            try {
                // Same as i < lenImgs. With two images, Photo0 and Photo1 carry data while Photo2
                // and Photo3 are sent empty.
                if (i <= lenImgs - 1) {
                    params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                } else {
                    params.addBodyParameter("Photo" + i, "");
                }
            } catch (Exception e) {
                // Breaking here leaves the remaining photo fields unsent.
                e.printStackTrace();
                break;
            }

        }

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel jsonBaseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                // Pop and notify happen only on success, while the server message below is toasted
                // either way.
                if (jsonBaseModel.isSuccess()) {
                    FragmentUtil.popBackStack();
                    if (onFragmentListener != null) {
                        onFragmentListener.onSelect(State.STATE_SUCCESS);
                    }
                }
                ToastUtil.showShort(jsonBaseModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A request still running when the view is torn down is cancelled.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }


}

/*
 * Shows a form for recording information about a rival's product and posts it to a web service.
 * init stamps today's date and embeds an image-upload child fragment. The product dialog and the
 * rival picker fill the selection fields, and changing the product clears any chosen rival. submit
 * validates the inputs in a fixed order, builds the request with four photo slots, and on a
 * successful reply pops the fragment and reports success to the listener. The pending request is
 * cancelled when the view is destroyed.
 */
package cn.brimetec.amms.ui.jp;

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
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.jp.RivalEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadFragment;
import cn.brimetec.amms.utils.DateTimeUtil;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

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
     * Created in init and read by submit for the base64 images, so submit depends on init having
     * run.
     */
    private ImgUploadFragment imgUploadFragment;
    /**
     * Set by the rivals selection callback and cleared when the product line changes. Null
     * means no rival was chosen, and submit
     * refuses to send.
     */
    private RivalEntity rivalEntity;
    /**
     * Handle of the submit request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;

    /**
     * Sets an empty argument bundle; the form takes no input.
     */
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_info_add, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Only displayed; submit calls DateTimeUtil.getDate again rather than reading this text.
        creatDateTv.setText(DateTimeUtil.getDate());
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.product_tv)
    public void onProduct() {
        final String[] items = new String[]{"冰箱", "冰柜", "洗衣机", "空调"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The rival picker is built per product line, so choosing a different product
                // drops the chosen rival; picking the same product again keeps it.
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
        String product = EditTextUtil.getText(productTv);
        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
        } else {
            // The picker is opened for the current product; its onSelect result is cast to
            // RivalEntity and stored for submit.
            RivalsSelectFragment customerFragment = RivalsSelectFragment.newInstance(product);
            FragmentUtil.addFrament(customerFragment, true);
            customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object object) {
                    rivalEntity = (RivalEntity) object;
                    rivalsNameTv.setText(rivalEntity.getRivalsName());
                }
            });
        }
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClck() {
        submit();
    }

    /**
     * Reached from the submit button; all inputs, including the image list, are read up front even
     * when validation then fails.
     */
    public void submit() {
        String product = EditTextUtil.getText(productTv);
        String ProductInfoMemo = EditTextUtil.getText(productInfoMemoEt);
        String ProductMDMemo = EditTextUtil.getText(productMdMemoEt);
        String Memo = EditTextUtil.getText(memoEt);
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();

        // Checks run in this order and only the first failure is toasted; the two memo checks use
        // the field's own hint as the message, and memoEt is not checked, so it may be sent empty.
        if (rivalEntity == null) {
            ToastUtil.showShort("请选择竞品厂商");
        } else if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
        } else if (TextUtils.isEmpty(ProductInfoMemo)) {
            ToastUtil.showShort(productInfoMemoEt.getHint());
        } else if (TextUtils.isEmpty(ProductMDMemo)) {
            ToastUtil.showShort(productMdMemoEt.getHint());
        } else if (imgBase64List == null || imgBase64List.size() == 0) {
            ToastUtil.showShort(R.string.please_upload_image);
        } else {
            // The fields are posted to the add-or-modify endpoint, with Isyscode left empty.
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

            // Always send four photo slots; unused ones are empty
            int size = imgBase64List.size();
            // Worked example: with two images, Photo0 and Photo1 carry them and Photo2 and Photo3
            // are empty strings; a fifth image or later is not sent, since the loop stops at index
            // 3.
            try {
                for (int i = 0; i < 4; i++) {
                    if (i <= size - 1) {
                        params.addBodyParameter("Photo" + i, imgBase64List.get(i));

                    } else {
                        params.addBodyParameter("Photo" + i, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The progress callback receives the activity; super.onSuccess runs before the reply
            // is parsed as a JsonBaseModel.
            post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Type type = new TypeToken<JsonBaseModel>() {
                    }.getType();
                    JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                    // Only a successful reply closes the form and notifies the listener; the
                    // server message is toasted in either case, so failures still give feedback.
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
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancels an unfinished submit request along with the view.
        if (post != null && !post.isCancelled()) post.cancel();
    }
}

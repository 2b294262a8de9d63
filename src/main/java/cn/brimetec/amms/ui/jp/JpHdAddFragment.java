/*
 * Form for recording a competitor product activity. The user picks a product line from a dialog,
 * then a rival from RivalsSelectFragment filtered by that line. The user then fills two required
 * memos and an optional one, and attaches photos through a child ImgUploadFragment. submit checks
 * the fields in order and posts them with four photo slots; on a success reply it pops this screen
 * and reports STATE_SUCCESS to the listener. Changing the product line clears the chosen rival, so
 * the rival always belongs to the shown line.
 */
package cn.brimetec.amms.ui.jp;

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
     * Child fragment that collects the photos; submit reads its Base64 list when sending.
     */
    private ImgUploadFragment imgUploadFragment;

    public static JpHdAddFragment newInstance() {
        Bundle args = new Bundle();

        JpHdAddFragment fragment = new JpHdAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("新增竞品活动");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jp_hd_add, container, false);
        // Binding must precede init, which writes to creatDateTv.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Only a display value; submit calls DateTimeUtil.getDate() again rather than reading this
        // view.
        creatDateTv.setText(DateTimeUtil.getDate());

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        imgUploadFragment = ImgUploadFragment.newInstance();
        fragmentTransaction.replace(R.id.image_upload_fl, imgUploadFragment);
        fragmentTransaction.commit();
    }

    @OnClick(R.id.product_tv)
    public void onProduct() {
        // Fixed list of four product lines; the chosen text is what RivalsSelectFragment is later
        // given.
        final String[] items = new String[]{"冰箱", "冰柜", "洗衣机", "空调"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking a different line drops the rival, since rivals are chosen per line;
                // picking the line already shown keeps it.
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
        final String product = EditTextUtil.getText(productTv);
        // A rival can only be chosen after a product line, because the selection screen is built
        // for that line.
        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
        } else {
            final RivalsSelectFragment customerFragment = RivalsSelectFragment.newInstance(product);
            FragmentUtil.addFrament(customerFragment, true);
            // The listener is attached after the fragment is added; the selection arrives later,
            // once the user picks a rival.
            customerFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
                @Override
                public void onSelect(Object object) {
                    // submit() refuses to send while rivalEntity is null.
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
     * Rival chosen in RivalsSelectFragment; reset to null whenever the product line changes.
     */
    private RivalEntity rivalEntity;
    /**
     * Handle of the pending submit request, cancelled in onDestroyView.
     */
    private Callback.Cancelable post;

    public void submit() {
        String product = EditTextUtil.getText(productTv);
        String ProductHDMemo = EditTextUtil.getText(productHdMemoEt);
        String ProductCXPMemo = EditTextUtil.getText(productCxpMemoEt);
        String Memo = EditTextUtil.getText(memoEt);
        List<String> imgBase64List = imgUploadFragment.getImgBase64List();
        // Checks run in a fixed order and only the first failure is shown; the general memo is
        // optional.
        if (TextUtils.isEmpty(product)) {
            ToastUtil.showShort("请选择产品线");
        } else if (rivalEntity == null) {
            ToastUtil.showShort("请选择竞品厂商");
        } else if (TextUtils.isEmpty(ProductHDMemo)) {
            // The field's hint is used as the error message, so it also tells the user what to
            // fill in.
            ToastUtil.showShort(productHdMemoEt.getHint());
        } else if (TextUtils.isEmpty(ProductCXPMemo)) {
            ToastUtil.showShort(productCxpMemoEt.getHint());
        } else {
            String path = HttpPath.getPath("ZDJPInfoWS.asmx/JPProductHDInfoAddOrModi");
            RequestParams params = HttpUtil.params(path);
            params.addBodyParameter("PersonID", ShareData.getPersonId());
            params.addBodyParameter("Isyscode", "");
            params.addBodyParameter("CreateDate", DateTimeUtil.getDate());
            params.addBodyParameter("Product", product);
            // Only the rival's name is sent, not the rest of the entity.
            params.addBodyParameter("RivalsName", rivalEntity.getRivalsName());
            params.addBodyParameter("ProductHDMemo", ProductHDMemo);
            params.addBodyParameter("ProductCXPMemo", ProductCXPMemo);
            params.addBodyParameter("Memo", Memo);

            // Always send four photo slots; unused ones are sent empty
            int maxCount = 4;
            // With two photos, Photo0 and Photo1 carry data and Photo2 and Photo3 are empty;
            // photos past the fourth are not sent.
            int count = imgBase64List.size();
            try {
                for (int i = 0; i < maxCount; i++) {
                   if(i <= count - 1){
                       params.addBodyParameter("Photo" + i, imgBase64List.get(i));
                   }else{
                       params.addBodyParameter("Photo" + i, "");
                   }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            post = HttpUtil.http().post(
                    params, new MProgressCallback<String>(activity) {
                        @Override
                        public void onSuccess(String result) {
                            super.onSuccess(result);
                            final Type type = new TypeToken<JsonBaseModel>() {
                            }.getType();
                            JsonBaseModel jsonBaseModel = GsonUtil.GsonToBean(result, type);
                            // Only a successful reply closes the screen and notifies the listener;
                            // the server message is shown either way.
                            if (jsonBaseModel.isSuccess()) {
                                FragmentUtil.popBackStack();
                                if (onFragmentListener != null) {
                                    onFragmentListener.onSelect(State.STATE_SUCCESS);
                                }
                            }
                            ToastUtil.showShort(jsonBaseModel.getMsg());
                        }
                    }
            );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here keeps the request from outliving the view whose fields unbind has just
        // cleared.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }
}

/*
 * Lets the user build one sales line. A product is chosen through ProductSelectFragment, quantity
 * and unit price are typed in, and a watcher on both fields keeps the shown total up to date. On
 * submit the displayed texts are checked and packed into a SellProductEntity, which is passed back
 * through the inherited onFragmentListener before the back stack is popped. The caller must set
 * that listener, since without it a valid submit does nothing.
 */
package cn.brimetec.ammssh.ui.sell;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.ammssh.entity.sell.SellProductEntity;
import cn.brimetec.ammssh.ui.office.ProductSelectFragment;

/**
 * 选择订单项添加,提交返回选中的订单
 */
public class SellItemAddFragment extends BaseTitleFragment {


    @Bind(R.id.product_code_tv)
    TextView productCodeTv;
    @Bind(R.id.num_et)
    EditText numEt;
    @Bind(R.id.pmoney_et)
    EditText pmoneyEt;
    @Bind(R.id.totalmoney_tv)
    TextView totalmoneyTv;
    @Bind(R.id.product_name_tv)
    TextView productNameTv;

    public static SellItemAddFragment newInstance() {

        Bundle args = new Bundle();

        SellItemAddFragment fragment = new SellItemAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("销量添加");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_item_add, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        //计算总金额
        TextWatcher totalWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = EditTextUtil.getText(numEt);
                String pmoneyStr = EditTextUtil.getText(pmoneyEt);
                if (!TextUtils.isEmpty(numStr) && !TextUtils.isEmpty(pmoneyStr)) {
                    float num;
                    float pmoney;
                    try {
                        num = Float.valueOf(numStr);
                        pmoney = Float.valueOf(pmoneyStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    float total = num * pmoney;

                    totalmoneyTv.setText(total + "");
                }
            }
        };
        numEt.addTextChangedListener(totalWatcher);
        pmoneyEt.addTextChangedListener(totalWatcher);
    }

    /**
     * Holds the last product picked in the selector, but onSubmitClick reads the displayed texts
     * instead of this field.
     */
    private ProductEntity productEntity;

    @OnClick(R.id.product_name_tv)
    public void onPruductClick() {
        //弹出产品选择界面
        ProductSelectFragment proSelectFragment = new ProductSelectFragment();
        FragmentUtil.addFrament(proSelectFragment, true);
        // The listener is set after the selector is added. onSelect casts its argument to
        // ProductEntity, so the selector must pass that type.
        proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                productEntity = (ProductEntity) o;
                productCodeTv.setText(productEntity.getCinvcode());
                // The name view shows cinvstd and productClass joined by a comma, and
                // onSubmitClick later sends that combined text as the product name.
                productNameTv.setText(productEntity.getCinvstd() + "," + productEntity.getProductClass());
            }
        });
    }


    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        String productCode = EditTextUtil.getText(productCodeTv);
        String productName = EditTextUtil.getText(productNameTv);
        String num = EditTextUtil.getText(numEt);
        String pmoney = EditTextUtil.getText(pmoneyEt);
        String totalmoney = EditTextUtil.getText(totalmoneyTv);
        // Checks run in the order product, quantity, price, and the first empty one stops with a
        // toast. The total is not checked and is sent as shown, which is empty when no valid pair
        // was ever entered.
        if (TextUtils.isEmpty(productCode)) {
            ToastUtil.showShort("请选择产品型号");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            ToastUtil.showShort("请输入销量");
            return;
        }
        if (TextUtils.isEmpty(pmoney)) {
            ToastUtil.showShort("请输入价格");
            return;
        }

        //返回选中的数据
        SellProductEntity productEntity = new SellProductEntity();
        productEntity.setProductCode(productCode);
        productEntity.setProductName(productName);
        productEntity.setNum(num);
        productEntity.setPMoney(pmoney);
        productEntity.setTotalMoney(totalmoney);

        if (onFragmentListener != null) {
            onFragmentListener.onSelect(productEntity);
            // The screen closes only after the listener has received the entity.
            FragmentUtil.popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

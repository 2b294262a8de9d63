/*
 * Collects one product line for a sale and hands it back to whoever opened the screen. The user
 * picks a product from a selector fragment, which fills the code and name fields, then types a
 * quantity and a unit price. A text watcher keeps the total field equal to their product.
 * Submitting checks that code, quantity and price are filled, builds a SellProductEntity from the
 * shown texts, passes it to the listener and pops back.
 */
package cn.brimetec.amms.ui.sell;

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
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.amms.entity.sell.SellProductEntity;
import cn.brimetec.amms.ui.office.ProductSelectFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;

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
    /**
     * Set only when the selector reports a choice. Submission reads the text views instead of this
     * field.
     */
    private ProductEntity productEntity;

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
        // One watcher serves both fields, so the total follows whichever field was edited last.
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
                // If either field is empty, the total keeps its last shown value rather than being
                // cleared.
                if (!TextUtils.isEmpty(numStr) && !TextUtils.isEmpty(pmoneyStr)) {
                    float num;
                    float pmoney;
                    try {
                        num = Float.valueOf(numStr);
                        pmoney = Float.valueOf(pmoneyStr);
                    } catch (NumberFormatException e) {
                        // Text that Float cannot parse, such as a lone ".", leaves the total
                        // unchanged.
                        return;
                    }
                    float total = num * pmoney;
                    // For a quantity of "3" and a price of "2.5", 3 × 2.5 gives 7.5, shown as
                    // "7.5".
                    totalmoneyTv.setText("" + total);
                }
            }
        };
        numEt.addTextChangedListener(totalWatcher);
        pmoneyEt.addTextChangedListener(totalWatcher);
    }

    @OnClick(R.id.product_name_tv)
    public void onPruductClick() {
        // The listener is set after the selector is added. Its onSelect stores the product and
        // shows its code, plus the getCinvstd and getProductClass values joined by a comma as the
        // name.
        ProductSelectFragment proSelectFragment = new ProductSelectFragment();
        FragmentUtil.addFrament(proSelectFragment, true);
        proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object selected) {
                // The cast expects the selector to report a ProductEntity; any other type throws
                // ClassCastException.
                productEntity = (ProductEntity) selected;
                productCodeTv.setText(productEntity.getCinvcode());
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
        // The total is taken as shown and is not checked, so it stays empty if the watcher never
        // produced a number.
        String totalmoney = EditTextUtil.getText(totalmoneyTv);
        // Checks run in the order code, quantity, price, and only the first missing one is
        // reported.
        if (TextUtils.isEmpty(productCode)) {
            ToastUtil.showShort("请选择产品型号");
        } else if (TextUtils.isEmpty(num)) {
            ToastUtil.showShort("请输入销量");
        } else if (TextUtils.isEmpty(pmoney)) {
            ToastUtil.showShort("请输入价格");
        } else {
            SellProductEntity productEntity = new SellProductEntity();
            productEntity.setProductCode(productCode);
            productEntity.setProductName(productName);
            productEntity.setNum(num);
            productEntity.setPMoney(pmoney);
            productEntity.setTotalMoney(totalmoney);
            // Without a listener, the built entity is dropped and the screen stays open.
            if (onFragmentListener != null) {
                onFragmentListener.onSelect(productEntity);
                FragmentUtil.popBackStack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

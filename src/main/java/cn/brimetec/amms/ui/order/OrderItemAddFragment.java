/*
 * Collects one order line. Tapping the product view opens a product selection fragment, whose
 * listener stores the chosen ProductEntity and shows its spec and class. Submit checks that both
 * inputs are filled in, then builds an OrderItemEntity from the stored product and the typed
 * quantity. It hands the item to the onFragmentListener set by the caller and pops back.
 * productEntity is the shared state: the selection callback writes it and submit reads it.
 */
package cn.brimetec.amms.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.amms.entity.order.OrderItemEntity;
import cn.brimetec.amms.ui.office.ProductSelectFragment;
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;

public class OrderItemAddFragment extends BaseTitleFragment {

    @Bind(R.id.product_code_tv)
    TextView productCodeTv;
    @Bind(R.id.num_et)
    EditText numEt;


    /**
     * Null until the selection callback runs.
     */
    private ProductEntity productEntity;

    public static OrderItemAddFragment newInstance() {
        Bundle args = new Bundle();
        OrderItemAddFragment fragment = new OrderItemAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        setTitle("订单添加");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_item_add, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.product_code_tv)
    public void onPruductClick() {
        ProductSelectFragment proSelectFragment = new ProductSelectFragment();
        // The selector goes on the back stack first; its listener fires later, when the user picks
        // a product.
        FragmentUtil.addFrament(proSelectFragment, true);
        proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                productEntity = (ProductEntity) o;
                // The displayed text joins spec and class with no separator, whereas the item name
                // built at submit puts a comma between them.
                productCodeTv.setText(productEntity.getCinvstd() + productEntity.getProductClass());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        String productCode = EditTextUtil.getText(productCodeTv);
        String num = EditTextUtil.getText(numEt);
        // Checks the displayed product text, which stays empty until a product has been selected.
        if (TextUtils.isEmpty(productCode)) {
            ToastUtil.showShort("请选择产品型号");
            return;
        }
        if (TextUtils.isEmpty(num)) {
            // The quantity field's hint doubles as the prompt message.
            ToastUtil.showShort(numEt.getHint());
            return;
        }
        OrderItemEntity orderItemEntity = new OrderItemEntity();
        orderItemEntity.setProductCode(productEntity.getCinvcode());
        orderItemEntity.setProductName(productEntity.getCinvstd() + "," + productEntity.getProductClass());
        orderItemEntity.setNum(num);
        // The item is delivered and the screen popped only when a listener is set; without one,
        // submit does nothing further.
        if (onFragmentListener != null) {
            onFragmentListener.onSelect(orderItemEntity);
            FragmentUtil.popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Lets the user build one order line. Tapping the product text opens a product picker; the picked
 * product is kept in productEntity and shown. Submit checks that both a product and a quantity
 * were entered. It then builds an OrderItemEntity from the kept product and passes it to the
 * listener set by whoever opened this fragment, and pops back.
 */
package cn.brimetec.ammssh.ui.order;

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
import cn.brimetec.amms.utils.EditTextUtil;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.entity.com.ProductEntity;
import cn.brimetec.ammssh.entity.order.OrderItemEntity;
import cn.brimetec.ammssh.ui.office.ProductSelectFragment;

/**
 * 订单明细添加
 */
public class OrderItemAddFragment extends BaseTitleFragment {
    @Bind(R.id.product_code_tv)
    TextView productCodeTv;
    @Bind(R.id.num_et)
    EditText numEt;

    /**
     * Assigned only in the picker callback; onSubmitClick reads it once the product text is
     * non-empty, and that text is written in the same callback.
     */
    private ProductEntity productEntity;

    public static OrderItemAddFragment newInstance() {
        Bundle args = new Bundle();
        OrderItemAddFragment fragment = new OrderItemAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean hidded) {
        super.onPrepare(hidded);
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
        // The picker is pushed with its listener set right after, and the listener runs when the
        // user picks a product.
        FragmentUtil.addFrament(proSelectFragment, true);
        proSelectFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object object) {
                productEntity = (ProductEntity) object;
                // The display text joins the two product fields with no separator, while the
                // stored name uses a comma.
                productCodeTv.setText(productEntity.getCinvstd() + productEntity.getProductClass());
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick() {
        String productCode = EditTextUtil.getText(productCodeTv);
        String num = EditTextUtil.getText(numEt);
        // The product is checked before the quantity, so only the first missing input is reported;
        // an empty quantity shows the field's own hint as the message.
        if (TextUtils.isEmpty(productCode)) {
            ToastUtil.showShort("请选择产品型号");
        } else if (TextUtils.isEmpty(num)) {
            ToastUtil.showShort(numEt.getHint());
        } else {
            OrderItemEntity orderItemEntity = new OrderItemEntity();
            orderItemEntity.setProductCode(productEntity.getCinvcode());
            orderItemEntity.setProductName(productEntity.getCinvstd() + "," + productEntity.getProductClass());
            orderItemEntity.setNum(num);
            // With no listener set, nothing is delivered and the fragment stays open.
            if (onFragmentListener != null) {
                onFragmentListener.onSelect(orderItemEntity);
                FragmentUtil.popBackStack();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the two bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

}

/*
 * Shows a paged, pull-to-refresh list of goods-finish records fetched from the
 * ShopFormGoodsFinishQueryNew service. The list is filtered by the selection from a child
 * SelectTabFragment and by the year and month of a child DatePickerFragment. The first display, a
 * tab selection, a date change, a pull refresh, a load-more and a success reported back by a
 * detail screen all go through requestData. Tab selections replace the saved filter Bundle; the
 * other paths reuse it. Results fill the shared datas list behind the adapter, a swipe menu on
 * each row posts a delete request, and both in-flight requests are cancelled when the view is
 * destroyed.
 */
package cn.brimetec.amms.ui.form;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.JsonArrayModel;
import cn.brimetec.amms.entity.JsonBaseModel;
import cn.brimetec.amms.entity.State;
import cn.brimetec.amms.entity.form.GoodsFinishEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.ui.office.BasePerPramFragment;
import cn.brimetec.amms.ui.office.SelectTabFragment;
import cn.brimetec.amms.uidq.form.GoodsFinishDetailDQFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DimenUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own XListView listener, so pull gestures arrive in onRefresh and onLoadMore.
 */
public class GoodsFinishListFragment extends BasePerPramFragment implements XListView.IXListViewListener {
    @Bind(R.id.xlistview)
    XListView xlistview;

    /**
     * Backing list shared by the adapter, requestData and delete; it is changed in place and
     * followed by notifyDataSetChanged rather than replaced, because the adapter was built on this
     * instance.
     */
    private List<GoodsFinishEntity> datas = new ArrayList<>();
    private CommonAdapter<GoodsFinishEntity> adapter;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    /**
     * Handle of the latest list query; requestData cancels it before starting another, and
     * onDestroyView cancels it too.
     */
    private Callback.Cancelable post;
    private Callback.Cancelable postDelete;
    /**
     * Last filter Bundle from the select tab; null until the user makes a selection, in which case
     * requestData sends empty filter IDs.
     */
    private Bundle bundle;

    public static Fragment newInstance() {
        return new GoodsFinishListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        ButterKnife.bind(this, view);
        // init must run before the first requestData from onActivityCreated, since requestData
        // reads the year and month from the datePickerFragment created here.
        init();
        initSet();
        return view;
    }


    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // Each tab selection replaces the saved filter and reloads from page 0.
        selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
            @Override
            public void onSelect(Object o) {
                bundle = (Bundle) o;
                requestData(bundle, true);
            }
        });
        datePickerFragment = new DatePickerFragment();
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        // A month change keeps the saved filter and reloads from page 0; requestData reads the new
        // year and month from the picker itself, so the callback arguments go unused.
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                requestData(bundle, true);
            }
        });
    }

    private void initSet() {
        // Both pull directions are on; the list calls onRefresh and onLoadMore on this fragment.
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<GoodsFinishEntity>(activity, datas, R.layout.item_pic_list) {
            @Override
            public void convert(ViewHolder helper, GoodsFinishEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                // The second line shows the finish date followed by a fixed label.
                helper.setText(R.id.content2_tv, item.getFinishDate() + "发放完成");
                ImageView imageView = helper.getView(R.id.imageview);
                // Loads the photo into the row image with the activity's shared image options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };
        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the list header
                GoodsFinishEntity item = adapter.getItem(position - 1);
                // The detail screen depends on the user's company: this one enum constant gets the
                // DQ variant, every other company gets the standard one. Both receive the same
                // finish ID and report back through onFragmentListener.
                if (BaseApplication.getUserCompany() == CompanyEnum.生活电器) {
                    GoodsFinishDetailDQFragment fragment = GoodsFinishDetailDQFragment.newInstance(item.getFinishID());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(onFragmentListener);
                } else {
                    GoodsFinishDetailFragment fragment = GoodsFinishDetailFragment.newInstance(item.getFinishID());
                    FragmentUtil.addFrament(fragment, true);
                    fragment.setOnFragmentListener(onFragmentListener);
                }

            }
        });
        // The swipe menu is installed last, after the adapter is set.
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, sent with no filter Bundle, so the filter IDs are empty and only the
        // picker's year and month narrow the query.
        requestData(null, true);
    }

    /**
     * Shared by both detail screens; when one reports STATE_SUCCESS the list reloads from page 0
     * with the saved filter, and any other state is ignored.
     */
    BaseFragment.OnFragmentListener onFragmentListener = new BaseFragment.OnFragmentListener() {
        @Override
        public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state) {
                requestData(bundle, true);
            }
        }
    };

    /**
     * Index of the last page that loaded successfully; starts at 0 and is only updated in
     * onSuccess, so a failed load-more asks for the same page next time.
     */
    int PageCurrent = 0;

    /**
     * Builds and posts the query for one page. Refresh asks for page 0 and replaces datas;
     * load-more asks for PageCurrent + 1 and appends. For example, after pages 0 and 1 have loaded
     * PageCurrent is 1, so the next load-more requests page 2 and, on success, sets PageCurrent to
     * 2.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        // Cancelling the previous query first means a refresh started during a load-more cannot
        // have the older page appended after the fresh list.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        final int page;
        if (isRefresh) {
            page = 0;
        } else {
            page = PageCurrent + 1;
        }
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";
        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();
        // Without a Bundle the three IDs stay empty strings and are posted that way; a Bundle
        // missing a key yields null from getString instead.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }

        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishQueryNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        // The shop name filter is always sent empty.
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + page);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<GoodsFinishEntity>>() {
                }.getType();
                // The TypeToken keeps the GoodsFinishEntity element type for the generic array
                // model, which a plain class literal would lose.
                JsonArrayModel<GoodsFinishEntity> jsonArrayModel = (JsonArrayModel<GoodsFinishEntity>) GsonUtil.GsonToBean(result, type);
                if (jsonArrayModel.isSuccess()) {
                    // The page counter advances only when the server reports success.
                    PageCurrent = page;
                    if (isRefresh) {
                        // Clearing happens inside onSuccess rather than before the request, so the
                        // old rows stay visible until the new page arrives.
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();

                } else {
                    // On a failed result the list is left as it was and the server message is
                    // shown.
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }

            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after success or error, so the pull indicators stop either way;
                // the field is null once onDestroyView has unbound the view, so a late callback
                // skips the reset.
                if (xlistview != null) {
                    reSetListView();
                }
            }
        });

    }

    @Override
    public void onLoadMore() {
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }


    /**
     * Stops both the load-more and refresh indicators, whichever one started the request.
     */
    public void reSetListView() {
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Each row gets a single red delete item 90 dp wide.
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                // set item background
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                // set item width
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only index 0 exists, so it is the delete item; other indexes do nothing.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Deletes one record on the server by its finish ID, sent as Isyscode. The row is looked up by
     * the swipe position before posting, and that entity object is captured so the removal after
     * success targets the same object rather than whatever sits at the index then.
     */
    private void delete(final int position) {
        final GoodsFinishEntity goodsFinishEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWS.asmx/ShopFormGoodsFinishDelete");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("Isyscode", goodsFinishEntity.getFinishID());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    datas.remove(goodsFinishEntity);
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown whether or not the delete succeeded.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls xlistview, which is why onFinished checks it before resetting the list.
        ButterKnife.unbind(this);
        // Any query or delete still running is cancelled along with the view.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }
}

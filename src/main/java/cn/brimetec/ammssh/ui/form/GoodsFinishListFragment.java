/*
 * Shows a paged list of shop goods-finish records fetched from a web service, each row with a shop
 * name, finish date and photo. The tab selector and the year/month picker are child fragments that
 * feed requestData, which posts the filter bundle, year, month and page number and fills the
 * shared datas list behind the adapter. Pull gestures on the XListView call onRefresh and
 * onLoadMore, and a swipe menu deletes a record on the server before removing it locally. The
 * detail screen reports back through onFragmentListener, which reloads page 0 on success. Running
 * requests are kept in post and postDelete so onDestroyView can cancel them.
 */
package cn.brimetec.ammssh.ui.form;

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
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.DatePickerFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.DimenUtils;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.XListView.XListView;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonArrayModel;
import cn.brimetec.ammssh.entity.JsonBaseModel;
import cn.brimetec.ammssh.entity.State;
import cn.brimetec.ammssh.entity.form.GoodsFinishEntity;
import cn.brimetec.ammssh.ui.office.BasePerPramFragment;
import cn.brimetec.ammssh.ui.office.SelectTabFragment;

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
 * The fragment is its own XListView listener, so pull gestures arrive at onRefresh and onLoadMore;
 * bundle, PageCurrent and datas are shared by every request and callback.
 */
public class GoodsFinishListFragment extends BasePerPramFragment implements XListView.IXListViewListener {
    @Bind(R.id.xlistview)
    XListView xlistview;
    private SelectTabFragment selectTabFragment;
    private DatePickerFragment datePickerFragment;
    private CommonAdapter<GoodsFinishEntity> adapter;
    /**
     * This list is passed to the adapter, and each change to it is followed by
     * notifyDataSetChanged.
     */
    private List<GoodsFinishEntity> datas = new ArrayList<>();

    public static Fragment newInstance() {
        return new GoodsFinishListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
        // Binding must come before init and initSet, because initSet configures xlistview, which
        // is set only by ButterKnife.bind.
        ButterKnife.bind(this, view);
        init();
        initSet();
        return view;
    }

    private void init() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        selectTabFragment = SelectTabFragment.newInstance();
        fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
        fragmentTransaction.commit();
        // The selector hands back a Bundle of filter ids, which is stored in the bundle field so
        // later refreshes, load-mores and date changes reuse the same filter.
        selectTabFragment.setOnFragmentListener(new OnFragmentListener() {
            @Override
            public void onSelect(Object obj) {
                bundle = (Bundle) obj;
                requestData(bundle, true);
            }
        });
        datePickerFragment = new DatePickerFragment();
        // The picker is created here, before onActivityCreated, so requestData can read its year
        // and month on the first load.
        FragmentUtil.setChildFragment(this, datePickerFragment, R.id.datepicker_fl);
        datePickerFragment.setOnDateSelectCallBack(new DatePickerFragment.OnDateSelectCallBack() {
            @Override
            public void onDateSelect(int year, int month) {
                // A date change keeps the current filter bundle and starts again from page 0.
                requestData(bundle, true);
            }
        });

    }

    private void initSet() {
        xlistview.setPullLoadEnable(true);
        xlistview.setPullRefreshEnable(true);
        xlistview.setXListViewListener(this);
        xlistview.setVerticalScrollBarEnabled(false);
        adapter = new CommonAdapter<GoodsFinishEntity>(activity, datas, R.layout.item_pic_list) {

            @Override
            public void convert(ViewHolder helper, GoodsFinishEntity item) {
                helper.setText(R.id.title_tv, item.getShopName());
                // A fixed suffix is appended to the finish date.
                helper.setText(R.id.content2_tv, item.getFinishDate() + "发放完成");

                ImageView imageView = (ImageView) helper.getView(R.id.imageview);
                // xUtils loads the image asynchronously from the string returned by getPhotos,
                // using the activity's shared image options.
                x.image().bind(imageView, item.getPhotos(), activity.imageOptions);
            }
        };

        xlistview.setAdapter(adapter);
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by the list header
                GoodsFinishEntity item = adapter.getItem(position -1);
                GoodsFinishDetailFragment fragment = GoodsFinishDetailFragment.newInstance(item.getFinishID());
                // The detail fragment is shown and given onFragmentListener, so when it reports
                // STATE_SUCCESS this list reloads from page 0.
                FragmentUtil.addFrament(fragment, true);
                fragment.setOnFragmentListener(onFragmentListener);
            }
        });
        swipMenuSet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load: with no bundle, SupDepID, DepID and YWPersonID go out empty, for page 0 and
        // the picker's current year and month.
        requestData(null, true);
    }

    int PageCurrent = 0;
    private Callback.Cancelable post;

    /**
     * The page number changes before the request is sent, and a load-more that does not succeed
     * steps it back so the same page is asked for again.
     */
    public void requestData(Bundle bundle, final boolean isRefresh) {
        if (isRefresh) {
            PageCurrent = 0;
        } else {
            PageCurrent++;
        }
        // Captured so onFinished can tell whether a newer request has moved PageCurrent since this
        // one started.
        final int page = PageCurrent;
        String supDepID = "";
        String depID = "";
        String yWPersonID = "";

        int year = datePickerFragment.getYear();
        int month = datePickerFragment.getMonth();

        // With a null bundle the three filter ids stay empty strings; with a bundle, getString
        // returns null for any missing key.
        if (bundle != null) {
            supDepID = bundle.getString("daqu_id_key");
            depID = bundle.getString("dep_id_key");
            yWPersonID = bundle.getString("yw_id_key");
        }
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsFinishQuerySHNew");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("SupDepID", supDepID);
        params.addBodyParameter("DepID", depID);
        params.addBodyParameter("YWPersonID", yWPersonID);
        params.addBodyParameter("ShopName", "");
        params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
        params.addBodyParameter("PageCurrent", "" + PageCurrent);
        params.addBodyParameter("year", String.valueOf(year));
        params.addBodyParameter("month", String.valueOf(month));

        // Held so onDestroyView can cancel a request that is still running; the previous one is
        // cancelled first.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            // Set only when the server reports success, and read in onFinished to decide whether
            // the page step stands.
            private boolean loaded;

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonArrayModel<GoodsFinishEntity>>() {
                }.getType();
                JsonArrayModel<GoodsFinishEntity> jsonArrayModel = (JsonArrayModel) GsonUtil.GsonToBean(result, type);
                // On a failed status the server message is shown and datas is left as it was.
                if (jsonArrayModel.isSuccess()) {
                    // A refresh clears datas only after a successful reply, so a failed refresh
                    // keeps the old rows visible; a load-more appends.
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(jsonArrayModel.getData());
                    adapter.notifyDataSetChanged();
                    loaded = true;
                } else {
                    ToastUtil.showShort(jsonArrayModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Example: on page 2, a load-more sets PageCurrent to 3; if it fails, PageCurrent
                // drops back to 2. If a refresh reset PageCurrent to 0 in the meantime, it no
                // longer equals page and is left alone.
                if (!isRefresh && !loaded && PageCurrent == page) {
                    PageCurrent--;
                }
                // Stops both pull indicators whether the request succeeded or not.
                reSetListView();
            }
        });

    }

    private Bundle bundle;
    public void reSetListView() {
        // unbind in onDestroyView sets xlistview to null; a callback that finishes after that
        // returns here without touching the view.
        if (xlistview == null) {
            return;
        }
        xlistview.stopLoadMore();
        xlistview.stopRefresh();
    }

    private void swipMenuSet() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(activity.getApplication());
                // A single red delete action, 90 dp wide; the title color -1 is opaque white as an
                // ARGB int.
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_local)));
                openItem.setWidth(DimenUtils.dp2px(activity, 90));
                openItem.setTitle("删除");
                openItem.setTitleSize(18);
                openItem.setTitleColor(-1);
                menu.addMenuItem(openItem);
            }
        };
        xlistview.setMenuCreator(creator);
        xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only item the creator adds, the delete action.
                switch (index) {
                    case 0:
                        delete(position);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    private void delete(final int position) {
        final GoodsFinishEntity goodsFinishEntity = datas.get(position);
        String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsFinishDeleteSH");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        // The server identifies the record by its finish id, sent as Isyscode.
        params.addBodyParameter("Isyscode", goodsFinishEntity.getFinishID());
        postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonBaseModel>() {
                }.getType();
                JsonBaseModel baseModel = (JsonBaseModel) GsonUtil.GsonToBean(result, type);
                if (baseModel.isSuccess()) {
                    // Removes the row read when the delete started.
                    datas.remove(goodsFinishEntity);
                    // If a refresh has already dropped the entity, remove finds nothing and the
                    // list stays unchanged.
                    adapter.notifyDataSetChanged();
                }
                // The server message is shown for both outcomes.
                ToastUtil.showShort(baseModel.getMsg());
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Load-more and refresh both keep the last filter bundle.
        requestData(bundle, false);
    }

    @Override
    public void onRefresh() {
        requestData(bundle, true);
    }


    private Callback.Cancelable postDelete;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Both requests are cancelled so their callbacks do not update a list whose view is gone;
        // the null check in reSetListView covers a callback that still runs.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
        if (postDelete != null && !postDelete.isCancelled()) {
            postDelete.cancel();
        }
    }


    /**
     * Only STATE_SUCCESS triggers a reload; any other state leaves the list as it is.
     */
    OnFragmentListener onFragmentListener = new OnFragmentListener() {
        @Override
        public void onSelect(Object obj) {
            State state = (State) obj;
            if (State.STATE_SUCCESS == state){
                requestData(bundle, true);
            }
        }
    };
}

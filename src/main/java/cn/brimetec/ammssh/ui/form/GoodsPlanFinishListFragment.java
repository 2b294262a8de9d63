/*
 * Shows a paged, pull-to-refresh list of goods plans loaded from the server and filtered by the
 * region, department and staff chosen in a child tab fragment. Every load goes through
 * requestData, which resets or advances the shared page counter, cancels any pending query, and
 * then replaces or appends to datas before refreshing the adapter. Tapping a row opens its finish
 * form, and the options-menu button opens the add form; a success reported back from either
 * reloads the first page. A swipe menu deletes a plan on the server and removes it locally.
 * onDestroyView unbinds the views and cancels pending requests.
 */
package cn.brimetec.ammssh.ui.form;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import cn.brimetec.ammssh.entity.form.GoodsPlanEntity;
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
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class GoodsPlanFinishListFragment extends BasePerPramFragment implements
    MenuItem.OnMenuItemClickListener, XListView.IXListViewListener {


  /**
   * Injected by the generated binder in onCreateView and nulled by ButterKnife.unbind in
   * onDestroyView, so callbacks that arrive later must check it for null.
   */
  @Bind(R.id.xlistview) XListView xlistview;

  /**
   * Backed by the same list object as datas, so changes to datas appear after
   * notifyDataSetChanged.
   */
  private CommonAdapter<GoodsPlanEntity> adapter;
  private SelectTabFragment selectTabFragment;
  /**
   * Handle of the latest list query, kept so that a new query or the view teardown can cancel it.
   */
  private Callback.Cancelable post;
  private Callback.Cancelable postDelete;

  /**
   * Rows shown by the adapter: cleared on a successful refresh, appended to on load-more, and
   * shrunk by a successful delete.
   */
  private List<GoodsPlanEntity> datas = new ArrayList<>();

  /**
   * Zero-based page index sent to the server. It is set to 0 on refresh, raised before a
   * load-more, and lowered again if that load-more does not load.
   */
  int PageCurrent = 0;

  /**
   * Last filter chosen in the tab fragment. It is null until the first choice, and requestData
   * then sends empty filter ids.
   */
  private Bundle bundle;

  public static Fragment newInstance(){
    return new GoodsPlanFinishListFragment();
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.xlistview_with_selecttab, container, false);
    // Must run before initSet, which dereferences xlistview.
    ButterKnife.bind(this, view);
    init();
    initSet();
    return view;
  }

  /**
   * Places the tab fragment in select_tab_fl. Its listener stores the chosen filter so that later
   * refreshes, load-mores and reloads after a child form reuse it.
   */
  private void init() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
    selectTabFragment = SelectTabFragment.newInstance();
    fragmentTransaction.replace(R.id.select_tab_fl, selectTabFragment);
    fragmentTransaction.commit();
    selectTabFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
      @Override public void onSelect(Object object) {
        bundle = (Bundle) object;
        requestData(bundle, true);
      }
    });
  }

  private void initSet() {
    // Pull-down calls onRefresh and pull-up calls onLoadMore through the listener set below.
    xlistview.setPullLoadEnable(true);
    xlistview.setPullRefreshEnable(true);
    xlistview.setXListViewListener(this);
    xlistview.setVerticalScrollBarEnabled(false);

    adapter = new CommonAdapter<GoodsPlanEntity>(activity, datas, R.layout.item_pic_list) {

      @Override public void convert(ViewHolder helper, GoodsPlanEntity item) {

        helper.setText(R.id.title_tv, item.getShopName());
        helper.setText(R.id.content2_tv, item.getPlanDate() + "发放完成");

        ImageView imageView = ((ImageView) helper.getView(R.id.imageview));
        ImageOptions imageOptions = new ImageOptions.Builder().setCircular(true).setRadius(20)
            .setFailureDrawable(
                getResources().getDrawable(R.mipmap.test_ic_my_cus)).build();
        x.image().bind(imageView, "", imageOptions);
      }
    };

    xlistview.setAdapter(adapter);

    xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one from the list position to index the adapter, so position 1 maps to item 0.
        GoodsPlanEntity item = adapter.getItem(position - 1);
        String isyscode = item.getIsyscode();
        GoodsPlanFinishAddFragment fragment = GoodsPlanFinishAddFragment.newInstance(isyscode);
        FragmentUtil.addFrament(fragment, true);
        // On STATE_SUCCESS from the form, reloads page 0 with the current filter.
        fragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
          @Override public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state) {
              //刷新列表
              requestData(bundle, true);
            }
          }
        });
      }
    });

    swipMenuSet();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // First load, with no filter, once the view and adapter exist.
    requestData(null, true);
  }

  /**
   * With isRefresh true it restarts from page 0 and replaces datas; with false it asks for the
   * next page and appends. A null bundle leaves all three filter ids empty.
   */
  public void requestData(Bundle bundle, final boolean isRefresh) {

    if(isRefresh){
      PageCurrent = 0;
    }else{
      PageCurrent++;
    }

    String supDepID = "";
    String depID = "";
    String yWPersonID = "";
    if(bundle != null) {
      supDepID = bundle.getString("daqu_id_key");
      depID = bundle.getString("dep_id_key");
      yWPersonID = bundle.getString("yw_id_key");
    }

    String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsPlanQuerySH");
    RequestParams params = HttpUtil.params(path);
    params.addBodyParameter("PersonID", ShareData.getPersonId());
    params.addBodyParameter("SupDepID", supDepID);
    params.addBodyParameter("DepID", depID);
    params.addBodyParameter("YWPersonID", yWPersonID);
    params.addBodyParameter("ShopName", "");
    params.addBodyParameter("PageSize", ShareData.PAGE_SIZE);
    params.addBodyParameter("PageCurrent", PageCurrent+"");

    // Page this request asked for. onFinished compares it with PageCurrent to see whether a later
    // call has moved the counter since.
    final int page = PageCurrent;
    // Only one list query is kept running: a pending one is cancelled, so a refresh during a
    // load-more drops the older response.
    if (post != null && !post.isCancelled()) {
      post.cancel();
    }
    post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
      // Set only when the server reports success, and read in onFinished.
      private boolean loaded;

      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        Type type = new TypeToken<JsonArrayModel<GoodsPlanEntity>>() {
        }.getType();
        JsonArrayModel<GoodsPlanEntity> jsonObject = GsonUtil.GsonToBean(result, type);
        // On failure datas is left untouched and the server message is shown.
        if (jsonObject.isSuccess()) {
          if(isRefresh) {
            // Cleared only after a successful response, so a failed refresh keeps the old rows
            // visible.
            datas.clear();
          }
          datas.addAll(jsonObject.getData());
          adapter.notifyDataSetChanged();
          loaded = true;
        } else {
          ToastUtil.showShort(jsonObject.getMsg());
        }
      }
      @Override public void onFinished() {
        super.onFinished();
        // A load-more that did not load gives its page back so it is requested again.
        if (!isRefresh && !loaded && PageCurrent == page) {
          // For example, a load-more from page 2 moves the counter to 3; if it fails and no newer
          // call has changed the counter, it goes back to 2. The PageCurrent == page check skips
          // this when a later refresh has already reset the counter.
          PageCurrent--;
        }
        // Runs on both success and failure, stopping both the load-more and the refresh
        // indicators.
        reSetListView();
      }
    });
  }

  public void reSetListView() {
    // The request may finish after onDestroyView has unbound the view.
    if (xlistview == null) {
      return;
    }
    xlistview.stopLoadMore();
    xlistview.stopRefresh();
  }

  private void swipMenuSet() {

    // Builds a one-item swipe menu, so index 0 is always delete.
    SwipeMenuCreator creator = new SwipeMenuCreator() {

      @Override public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
            activity.getApplication());
        // set item background
        deleteItem.setBackground(new ColorDrawable(getResources().getColor(
            R.color.red_local)));
        // set item width
        deleteItem.setWidth(DimenUtils.dp2px(activity, 90));
        // set item title
        deleteItem.setTitle("删除");
        // set item title fontsize
        deleteItem.setTitleSize(18);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);
      }
    };

    xlistview.setMenuCreator(creator);
    // Only index 0 triggers an action; any other index does nothing.
    xlistview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
      @Override public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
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

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    addMenuButton(menu);
  }


  private void addMenuButton(Menu menu) {
    MenuItem mnu;
    // Item id 0 is the value that onMenuItemClick matches.
    mnu = menu.add(0, 0, 0, "添加");//文字
    mnu.setIcon(R.mipmap.ic_menu_add);
    mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    mnu.setOnMenuItemClickListener(this);
  }


  /**
   * Opens the add form for id 0 and reloads page 0 when that form reports STATE_SUCCESS. Every
   * branch returns false.
   */
  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case 0: {
        //添加发放计划
        GoodsPlanAddFragment goodsPlanAddFragment = GoodsPlanAddFragment.newInstance();
        FragmentUtil.addFrament(goodsPlanAddFragment, true);
        goodsPlanAddFragment.setOnFragmentListener(new BaseFragment.OnFragmentListener() {
          @Override public void onSelect(Object o) {
            State state = (State) o;
            if (State.STATE_SUCCESS == state) {
              //刷新列表
              requestData(bundle, true);
            }
          }
        });

        break;
      }
      default:

        break;
    }

    return false;
  }

  /**
   * Sends the plan's Isyscode for deletion. On success it removes the captured object rather than
   * an index, so the right row goes even if datas changed while the request ran. The server
   * message is shown in both cases.
   */
  private void delete(final int position) {
    final GoodsPlanEntity formPlanEntity = datas.get(position);

    String path = HttpPath.getPath("ZDShopFormInfoWSSH.asmx/ShopFormGoodsPlanDeleteSH");
    RequestParams params = HttpUtil.params(path);
    params.addBodyParameter("PersonID", ShareData.getPersonId());
    params.addBodyParameter("Isyscode", formPlanEntity.getIsyscode());

    postDelete = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
      @Override public void onSuccess(String result) {
        super.onSuccess(result);
        Type type = new TypeToken<JsonBaseModel>() {
        }.getType();
        JsonBaseModel jsonObject = GsonUtil.GsonToBean(result, type);
        if (jsonObject.isSuccess()) {
          datas.remove(formPlanEntity);
          adapter.notifyDataSetChanged();
        }
        ToastUtil.showShort(jsonObject.getMsg());
      }
    });
  }

  @Override public void onLoadMore() {
    // Next page with the last chosen filter.
    requestData(bundle, false);
  }

  @Override public void onRefresh() {
    // Page 0 with the last chosen filter.
    requestData(bundle, true);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this xlistview is null. Pending list and delete requests are then cancelled.
    ButterKnife.unbind(this);
    // stop post request
    if (post != null && !post.isCancelled()) {
      post.cancel();
    }
    if (postDelete != null && !postDelete.isCancelled()) {
      postDelete.cancel();
    }
  }
}

/*
 * Shows one customer's detail screen: base facts, yearly target rows, outlet counts, quality,
 * market and account figures, four product-structure pie charts and a photo area, plus a menu
 * button that offers to call the contact. newInstance stores the customer id in the arguments, and
 * onPrepare reads it back and sets the title. onCreateView inflates and binds the layout and
 * prepares the charts and lists, then onActivityCreated posts the detail query keyed by the stored
 * person id and that customer id. setData takes a CustomerDetailEntity and hands each of its
 * tables to its own setter, which writes text views, builds list adapters or builds pie data.
 * onDestroyView unbinds the views and cancels the request if it is still running.
 */
package cn.brimetec.amms.uidq.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.adapter.ZhibiaoYearAdapter;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.Photo4Entity;
import cn.brimetec.ammssh.entity.customer.BgProStrucEntity;
import cn.brimetec.ammssh.entity.customer.BxProStrucEntity;
import cn.brimetec.amms.entity.customer.CusDetailBaseInfo;
import cn.brimetec.amms.entity.customer.CustomerDetailEntity;
import cn.brimetec.amms.entity.customer.KtProStrucEntity;
import cn.brimetec.amms.entity.customer.MarketEmpty;
import cn.brimetec.amms.entity.customer.NetCount;
import cn.brimetec.amms.entity.customer.NetQuality;
import cn.brimetec.amms.entity.customer.PayforEntity;
import cn.brimetec.amms.entity.customer.XyjProStrucEntity;
import cn.brimetec.amms.entity.customer.ZhibiaoFinish;
import cn.brimetec.amms.entity.customer.ZhibiaoYear;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.ui.com.ImgUploadShowFragment;
import cn.brimetec.amms.utils.CommonAdapter;
import cn.brimetec.amms.utils.FragmentUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.amms.utils.ViewHolder;
import cn.brimetec.amms.widget.UnScrollGridView;
import cn.brimetec.amms.widget.UnScrollListView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The fragment is its own OnMenuItemClickListener, so the single item added in addMenuButton
 * reports back to onMenuItemClick.
 */
public class MyCusDetailDqFragment extends BaseTitleFragment implements MenuItem.OnMenuItemClickListener {

    /**
     * The matching ViewBinder fills these fields during onCreateView, and ButterKnife.unbind
     * clears them in onDestroyView, so they are usable only between those two calls. They are
     * package-private because the binder assigns them directly.
     */
    @Bind(R.id.cus_name_tv)
    TextView cusNameTv;
    @Bind(R.id.shop_address_tv)
    TextView shopAddressTv;
    @Bind(R.id.cus_type_tv)
    TextView cusTypeTv;
    @Bind(R.id.sale_area_tv)
    TextView saleAreaTv;
    @Bind(R.id.linkman_tv)
    TextView linkmanTv;
    @Bind(R.id.cuscode_tv)
    TextView cuscodeTv;
    @Bind(R.id.cusgrade_tv)
    TextView cusgradeTv;
    @Bind(R.id.linkmantel_tv)
    TextView linkmantelTv;
    @Bind(R.id.zhibiao_lv)
    UnScrollListView zhibiaoLv;
    @Bind(R.id.net_count_explo_lv)
    UnScrollListView netCountExploLv;
    @Bind(R.id.yearinfo_tv)
    TextView yearinfoTv;
    @Bind(R.id.lastyear_tv)
    TextView lastyearTv;
    @Bind(R.id.nowyear_tv)
    TextView nowyearTv;
    @Bind(R.id.tb_tv)
    TextView tbTv;
    @Bind(R.id.sc_tv)
    TextView scTv;
    @Bind(R.id.qxnum_tv)
    TextView qxnumTv;
    @Bind(R.id.xznum_tv)
    TextView xznumTv;
    @Bind(R.id.ptype_tv)
    TextView ptypeTv;
    @Bind(R.id.wlnum_tv)
    TextView wlnumTv;
    @Bind(R.id.xxnum_tv)
    TextView xxnumTv;
    @Bind(R.id.zpnum_tv)
    TextView zpnumTv;
    @Bind(R.id.cxnum_tv)
    TextView cxnumTv;
    @Bind(R.id.bx_pie_chart)
    PieChart bxPieChart;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.bg_pie_chart)
    PieChart bgPieChart;
    @Bind(R.id.kt_pie_chart)
    PieChart ktPieChart;
    @Bind(R.id.xyj_pie_chart)
    PieChart xyjPieChart;
    @Bind(R.id.hz_date_tv)
    TextView hzDateTv;
    @Bind(R.id.depname_tv)
    TextView depnameTv;
    @Bind(R.id.operation_man_tv)
    TextView operationManTv;
    @Bind(R.id.last_date_tv)
    TextView lastDateTv;
    @Bind(R.id.total_num_tv)
    TextView totalNumTv;
    @Bind(R.id.pinlei_tv)
    TextView pinleiTv;
    @Bind(R.id.ishx_tv)
    TextView ishxTv;
    /**
     * This is the handle of the running detail request, kept so onDestroyView can cancel it once
     * the view is gone.
     */
    private Callback.Cancelable post;
    /**
     * onPrepare reads this from the arguments, and requestData sends it as CusInfoId. It stays
     * null if the fragment was created without arguments.
     */
    private String cusInfoId;
    /**
     * callInit reads the contact name and number from this, checking every level for null first.
     */
    private CustomerDetailEntity detailEntity;

    /**
     * Use this instead of the constructor. The id travels in the arguments Bundle under
     * object_id_key, which fragment re-creation preserves and which onPrepare reads back under the
     * same key.
     */
    public static MyCusDetailDqFragment newInstance(String cusInfoId) {
        Bundle args = new Bundle();
        args.putString("object_id_key", cusInfoId);
        MyCusDetailDqFragment fragment = new MyCusDetailDqFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        showTitle();
        setTitle("客户详情");
        // The key must match the one newInstance writes. With no arguments at all, cusInfoId keeps
        // its current value, which is null for a new fragment.
        Bundle arguments = getArguments();
        if (arguments != null) {
            cusInfoId = arguments.getString("object_id_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // returned view itself. Binding must come before init, because init dereferences the bound
        // charts and lists.
        View view = inflater.inflate(R.layout.fragment_my_cus_detail_sh, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Clears each chart's description text so no caption is drawn. It also makes both embedded
     * lists non-focusable so they don't take focus when their adapters are set.
     */
    private void init() {
        bxPieChart.setDescription("");
        bgPieChart.setDescription("");
        ktPieChart.setDescription("");
        xyjPieChart.setDescription("");
        zhibiaoLv.setFocusable(false);
        netCountExploLv.setFocusable(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts only here, after onCreateView has bound the views, so anything that
        // fills them from the response finds them in place.
        requestData();
    }

    /**
     * 选项菜单
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        addMenuButton(menu);
    }

    private void addMenuButton(Menu menu) {
        // Item id 0 is the value onMenuItemClick switches on.
        MenuItem mnu = menu.add(Menu.NONE, 0, 0, "添加");
        mnu.setIcon(R.mipmap.ic_menu_call);//图标
        // SHOW_AS_ACTION_IF_ROOM puts the item in the action bar when space allows and in the
        // overflow menu otherwise.
        mnu.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        mnu.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only id 0 is handled. Returning false leaves the event unconsumed, so normal menu
        // handling still runs after the call dialog opens.
        switch (item.getItemId()) {
            case 0:
                callInit();
                break;
        }
        return false;
    }

    //拨电话
    private void callInit() {
        // Every link in the chain to the phone number is checked, so a missing detail, base-info
        // table or number shows a toast instead of throwing. The contact name is not checked; a
        // null name prints as the text null in the dialog.
        if (detailEntity == null || detailEntity.getTable0() == null || detailEntity.getTable0().getLinkManTel() == null) {
            ToastUtil.showShort("未找到联系人电话");
            return;
        }
        CusDetailBaseInfo baseInfo = detailEntity.getTable0();
        // These are final because the dialog's click listener reads them after this method has
        // returned.
        final String linkMan = baseInfo.getLinkMan();
        final String linkManTel = baseInfo.getLinkManTel();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("是否拨号");
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The leading newline, together with horizontal centring, puts a blank line under the
        // title and then the name and the number on two centred lines.
        textView.setText("\n" + linkMan + "\n" + linkManTel);
        builder.setView(textView);
        // A null listener on the negative button just dismisses the dialog.
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call at once without showing the dialer and needs the
                // call-phone permission. Any failure to start it, such as a missing permission, is
                // only printed, and the user sees no message.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + linkManTel));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.create().show();
    }

    public void requestData() {
        // The path is built by HttpPath from the service method name. PersonID comes from the
        // stored session data and CusInfoId from the arguments.
        String path = HttpPath.getPath("ZDCusInfoWS.asmx/CusInfoDetailQuery");
        RequestParams params = HttpUtil.params(path);
        params.addBodyParameter("PersonID", ShareData.getPersonId());
        params.addBodyParameter("CusInfoId", cusInfoId);
        // The returned Cancelable is kept so onDestroyView can stop the request. MProgressCallback
        // is given the activity to tie its progress handling to the screen.
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken subclass captures the full generic type
                // JsonObjModel<CustomerDetailEntity> at runtime, which a plain class literal
                // cannot carry.
                new TypeToken<JsonObjModel<CustomerDetailEntity>>() {
                }.getType();
            }
        });
    }

    /**
     * 显示各个实体
     *
     * @param customerDetailEntity
     */
    private void setData(CustomerDetailEntity customerDetailEntity) {
        // Tables map to sections: 0 is base info, 1 to 10 feed the target rows inside
        // setZhibiaoData, 7 to 10 also feed their own sections, 11 to 14 feed the four pie charts,
        // and 15 feeds the photos. Every setter dereferences its argument, so each table must be
        // present.
        setBaseInfo(customerDetailEntity.getTable0());
        setZhibiaoData(customerDetailEntity);
        setNetCount(customerDetailEntity.getTable7());
        setNetQuality(customerDetailEntity.getTable8());
        setMarketEmpty(customerDetailEntity.getTable9());
        setPayforEntity(customerDetailEntity.getTable10());
        setBxProStrucEntity(customerDetailEntity.getTable11());
        setBgProStrucEntity(customerDetailEntity.getTable12());
        setKtProStrucEntity(customerDetailEntity.getTable13());
        setXyjProStrucEntity(customerDetailEntity.getTable14());
        showPhoto(customerDetailEntity.getTable15());
    }

    //基本信息
    private void setBaseInfo(CusDetailBaseInfo customerEntity) {
        // Each line joins a label to the raw value, so a null value appears as the text null
        // through string concatenation.
        cusNameTv.setText(customerEntity.getCusName());
        depnameTv.setText("中心名称：" + customerEntity.getDepName());
        operationManTv.setText("业务经理：" + customerEntity.getOperationMan());
        // Only this label comes from a string resource; the rest are literals.
        hzDateTv.setText(getString(R.string.hz_date) + "：" + customerEntity.getHZDate());
        shopAddressTv.setText("地址：" + customerEntity.getShopAddress());
        cusTypeTv.setText("类别：" + customerEntity.getCustype());
        saleAreaTv.setText("区域：" + customerEntity.getSaleArea());
        pinleiTv.setText("品类：" + customerEntity.getSell());
        ishxTv.setText("是否核心：" + customerEntity.getIsHX());
        linkmanTv.setText("联系人：" + customerEntity.getLinkMan());
        cuscodeTv.setText("编码：" + customerEntity.getCusCode());
        cusgradeTv.setText("级别：" + customerEntity.getCusGrade());
        linkmantelTv.setText("电话：" + customerEntity.getLinkManTel());
        lastDateTv.setText("上次拜访：" + customerEntity.getLastDate());
        totalNumTv.setText("拜访总数：" + customerEntity.getTotalNum());
    }

    public void showPhoto(Photo4Entity photo4Entity) {
        // FragmentUtil places a new ImgUploadShowFragment for these photos into the image_show_fl
        // container, as a child of this fragment.
        ImgUploadShowFragment pFragment = ImgUploadShowFragment.newInstance(photo4Entity);
        FragmentUtil.setChildFragment(this, pFragment, R.id.image_show_fl);
    }

    //冰箱结构
    private void setBxProStrucEntity(BxProStrucEntity bxProStrucEntity) {
        // Each Entry pairs a value with an x index. Indexes 0, 1 and 2 must line up with the label
        // list below, so the third value is drawn for the third label. percentForm turns, for
        // example, "40%" into 40f.
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(percentForm(bxProStrucEntity.getDM()), 0));
        yVals1.add(new Entry(percentForm(bxProStrucEntity.getSM()), 1));
        yVals1.add(new Entry(percentForm(bxProStrucEntity.getLM()), 2));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("多门");
        xVals.add("三门");
        xVals.add("两门");

        // The empty label keeps a dataset name out of the legend. PercentFormatter appends a
        // percent sign to each slice value shown, and the LIBERTY_COLORS template supplies the
        // slice colours in order.
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        bxPieChart.setData(pieData);
        // invalidate makes the chart redraw with the new data.
        bxPieChart.invalidate();
    }

    //冰柜结构
    private void setBgProStrucEntity(BgProStrucEntity bgProStrucEntity) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(percentForm(bgProStrucEntity.getDKM()), 0));
        yVals1.add(new Entry(percentForm(bgProStrucEntity.getDXM()), 1));
        yVals1.add(new Entry(percentForm(bgProStrucEntity.getZSG()), 2));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("顶开门");
        xVals.add("蝶形门");
        xVals.add("展示柜");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        bgPieChart.setData(pieData);
        bgPieChart.invalidate();
    }

    //空调结构
    private void setKtProStrucEntity(KtProStrucEntity ktProStrucEntity) {

        // This chart has four slices, so both the value list and the label list must stay length
        // four and in the same order.
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getBP()), 0));
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getBPG()), 1));
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getDP()), 2));
        yVals1.add(new Entry(percentForm(ktProStrucEntity.getDPG()), 3));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("变频挂机");
        xVals.add("变频柜机");
        xVals.add("定频挂机");
        xVals.add("定频柜机");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        ktPieChart.setData(pieData);
        ktPieChart.invalidate();
    }

    //洗衣机结构
    private void setXyjProStrucEntity(XyjProStrucEntity xyjProStrucEntity) {
        ArrayList<Entry> yVals1 = new ArrayList<>();
        yVals1.add(new Entry(percentForm(xyjProStrucEntity.getGT()), 0));
        yVals1.add(new Entry(percentForm(xyjProStrucEntity.getQZD()), 1));
        yVals1.add(new Entry(percentForm(xyjProStrucEntity.getSG()), 2));

        ArrayList<String> xVals = new ArrayList<>();
        xVals.add("滚筒");
        xVals.add("全自动");
        xVals.add("双缸");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueFormatter(new PercentFormatter());
        dataSet.setColors(ColorTemplate.LIBERTY_COLORS);
        PieData pieData = new PieData(xVals, dataSet);
        xyjPieChart.setData(pieData);
        xyjPieChart.invalidate();
    }

    //网营质量
    private void setNetQuality(NetQuality netQuality) {
        yearinfoTv.setText(netQuality.getYearInfo());
        lastyearTv.setText(netQuality.getLastYear());
        nowyearTv.setText(netQuality.getNowYear());
        tbTv.setText(netQuality.getTB());
    }

    //市场空缺
    private void setMarketEmpty(MarketEmpty marketEmpty) {
        scTv.setText(marketEmpty.getSC());
        qxnumTv.setText(marketEmpty.getQXNum());
        xznumTv.setText(marketEmpty.getXZNum());
    }

    //做账信息
    private void setPayforEntity(PayforEntity payforEntity) {
        ptypeTv.setText(payforEntity.getPType());
        wlnumTv.setText(payforEntity.getWLNum());
        xxnumTv.setText(payforEntity.getXXNum());
        zpnumTv.setText(payforEntity.getZPNum());
        cxnumTv.setText(payforEntity.getCXNum());
    }

    //推网结构
    private void setNetCount(List<NetCount> netCounts) {
        // CommonAdapter inflates item_table_column4 for each row and calls convert with a
        // ViewHolder for it. Each column shows one field of a NetCount.
        CommonAdapter<NetCount> netCountCommonAdapter = new CommonAdapter<NetCount>(activity, netCounts, R.layout.item_table_column4) {
            @Override
            public void convert(final ViewHolder helper, NetCount item) {
                int position = helper.getPosition();
                View convertView = helper.getConvertView();
                // The table is striped: even positions (0, 2, 4…) are pink and odd positions are
                // white. Both branches set a colour because a row view may be reused, and a reused
                // row must overwrite the colour from its previous position.
                if (position % 2 == 0) {
                    convertView.setBackgroundColor(getResources().getColor(R.color.cell_pink));
                } else {
                    convertView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                helper.setText(R.id.column1, item.getCusType());
                helper.setText(R.id.column2, item.getNum());
                helper.setText(R.id.column3, item.getPlanNum());
                helper.setText(R.id.column4, item.getSJNum());
            }
        };
        netCountExploLv.setAdapter(netCountCommonAdapter);
    }

    //指标运行状态
    public void setZhibiaoData(CustomerDetailEntity customerDetailEntity) {
        // Builds five rows, each a pair of consecutive tables: 1–2, 3–4, 5–6, 7–8 and 9–10. Row
        // order decides which category titles convert chooses.
        List<List<Object>> zhibiaoList = new ArrayList<>();

        List<Object> listItem = new ArrayList<>();
        listItem.add(customerDetailEntity.getTable1());
        listItem.add(customerDetailEntity.getTable2());

        List<Object> listItem2 = new ArrayList<>();
        listItem2.add(customerDetailEntity.getTable3());
        listItem2.add(customerDetailEntity.getTable4());

        List<Object> listItem3 = new ArrayList<>();
        listItem3.add(customerDetailEntity.getTable5());
        listItem3.add(customerDetailEntity.getTable6());

        List<Object> listItem4 = new ArrayList<>();
        listItem4.add(customerDetailEntity.getTable7());
        listItem4.add(customerDetailEntity.getTable8());

        List<Object> listItem5 = new ArrayList<>();
        listItem5.add(customerDetailEntity.getTable9());
        listItem5.add(customerDetailEntity.getTable10());

        zhibiaoList.add(listItem);
        zhibiaoList.add(listItem2);
        zhibiaoList.add(listItem3);
        zhibiaoList.add(listItem4);
        zhibiaoList.add(listItem5);
        CommonAdapter<List<Object>> zhibiaoAdapter = new CommonAdapter<List<Object>>(activity, zhibiaoList, R.layout.item_zhibiao) {
            @Override
            public void convert(final ViewHolder helper, List<Object> item) {
                // indexOf finds the row's position in the outer list by equals. Positions 0 to 4
                // select the water heater, kitchen, water purifier, small appliance and two-season
                // titles.
                int indexOf = zhibiaoList.indexOf(item);
                // The casts depend on the pair order built above: element 0 is read as the yearly
                // target and element 1 as the completion record.
                ZhibiaoYear zhibiaoYear = (ZhibiaoYear) item.get(0);
                ZhibiaoFinish zhibiaoFinish = (ZhibiaoFinish) item.get(1);
                UnScrollGridView gridView = (UnScrollGridView) helper.getView(R.id.zhibiao_gv);

                if (indexOf == 0) {
                    helper.setText(R.id.title_b1_tv, "热水器指标分解");
                    helper.setText(R.id.title_b2_tv, "热水器指标完成情况");
                    // The yearly total is printed with the unit 万 appended, for example a total of
                    // 120 shows as 120万.
                    helper.setText(R.id.title_s1_tv, "热水器年度指标：" + zhibiaoYear.getTotal() + "万");
                    helper.setText(R.id.title_s2_tv, "热水器（销售额）");
                }
                if (indexOf == 1) {
                    helper.setText(R.id.title_b1_tv, "厨电指标分解");
                    helper.setText(R.id.title_b2_tv, "厨电指标完成情况");
                    helper.setText(R.id.title_s1_tv, "厨电年度指标：" + zhibiaoYear.getTotal() + "万");
                    helper.setText(R.id.title_s2_tv, "厨电（销售额）");
                }
                if (indexOf == 2) {
                    helper.setText(R.id.title_b1_tv, "净水指标分解");
                    helper.setText(R.id.title_b2_tv, "净水指标完成情况");
                    helper.setText(R.id.title_s1_tv, "净水年度指标：" + zhibiaoYear.getTotal() + "万");
                    helper.setText(R.id.title_s2_tv, "净水（销售额）");
                }

                if (indexOf == 3) {
                    helper.setText(R.id.title_b1_tv, "常规小电指标分解");
                    helper.setText(R.id.title_b2_tv, "常规小电指标完成情况");
                    helper.setText(R.id.title_s1_tv, "常规小电年度指标：" + zhibiaoYear.getTotal() + "万");
                    helper.setText(R.id.title_s2_tv, "常规小电（销售额）");
                }
                if (indexOf == 4) {
                    helper.setText(R.id.title_b1_tv, "两季指标分解");
                    helper.setText(R.id.title_b2_tv, "两季指标完成情况");
                    helper.setText(R.id.title_s1_tv, "两季年度指标：" + zhibiaoYear.getTotal() + "万");
                    helper.setText(R.id.title_s2_tv, "两季（销售额）");
                }
                // These six task and completion lines are written for every row, whatever its
                // category.
                helper.setText(R.id.themonth_tv, "本月任务： " + zhibiaoFinish.getTheMonth());
                helper.setText(R.id.schedule_tv, "本月完成： " + zhibiaoFinish.getSchedule());
                helper.setText(R.id.lastmonth_tv, "累计任务: " + zhibiaoFinish.getLastMonth());
                helper.setText(R.id.monthscale_tv, "累计完成： " + zhibiaoFinish.getMonthScale());
                helper.setText(R.id.nowtotal_tv, "年度任务: " + zhibiaoFinish.getNowTotal());
                helper.setText(R.id.totalscale_tv, "同期累计： " + zhibiaoFinish.getTotalScale());

                // A new ZhibiaoYearAdapter is built on every convert call, so the grid always
                // shows this row's yearly figures even when the row view is reused. The grid is
                // also made non-focusable, like the lists in init.
                ZhibiaoYearAdapter zhibiaoYearAdapter = new ZhibiaoYearAdapter(activity, zhibiaoYear);
                gridView.setAdapter(zhibiaoYearAdapter);
                gridView.setFocusable(false);
            }
        };
        zhibiaoLv.setAdapter(zhibiaoAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. Cancelling the request afterwards keeps its result from
        // being delivered after the view is gone, and only a request that exists and is not
        // already cancelled is cancelled.
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    /**
     * 百分比字符转float
     */
    public float percentForm(String percent) {
        // Removes every % and parses the rest, so "37.5%" gives 37.5f. Text that is not a number,
        // such as "n/a", is caught and yields 0f, which draws as an empty slice instead of
        // crashing. Only NumberFormatException is caught.
        float v = 0.0f;
        try {
            v = Float.valueOf(percent.replace("%", ""));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return v;
    }
}

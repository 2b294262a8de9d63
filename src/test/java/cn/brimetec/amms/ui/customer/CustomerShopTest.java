/*
 * Drives the customer and shop screens of both companies' accounts through the phone helper, then
 * checks the dumped screen text and the toasts after each tap, typed value or dialog choice. Each
 * test starts with open, which takes an account, its password and two menu positions, and then
 * moves by clicking view ids and picking list rows and dialog options. Steps inside a test depend
 * on their order, because later checks reopen screens to read back what an earlier submit saved.
 * The helper photo supplies a generated picture to the photo strip, and slices reads a pie chart's
 * values by reflection.
 */
package cn.brimetec.amms.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import cn.brimetec.amms.PhoneTest;
import cn.brimetec.amms.R;

/**
 * Customers and shops (menus 8802 and 8805) of both companies, through the screens against the
 * backend stand-in: 商务公司 (sw01) gets the cn.brimetec.amms screens, 生活电器 (sh01) those of
 * cn.brimetec.ammssh.
 */
public class CustomerShopTest extends PhoneTest {

    /** Answers the gallery of the photo strip's add tile with a small picture. */
    private void photo() throws Exception {
        // Passing a real image file to the gallery result gives the screen a picture it can
        // actually decode, and deleteOnExit keeps these temp files from piling up between runs.
        File file = File.createTempFile("shop", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        // Each wbbg_iv in the dump counts as one picture already on the strip, so the number of
        // occurrences is the index of the add tile after them. For example, with two pictures the
        // split gives three pieces, so the tile at index 2 is tapped. This is why calling photo
        // twice in a row lands on a fresh tile each time.
        phone.item("img_ll", phone.dump().split("wbbg_iv").length - 1);
        // Dialog option 1 is the gallery choice; the next line then answers the gallery with the
        // file's path.
        phone.dialog("1");
        phone.result(file.getPath());
    }

    /** The values of a pie chart's slices. */
    private List<Float> slices(int id) throws Exception {
        // The cast assumes the id names a PieChart on the current activity; any other view type
        // throws ClassCastException.
        PieChart chart = (PieChart) phone.currentActivity().findViewById(id);
        // getDeclaredField looks only at fields declared on PieChart itself. If no field named
        // data is declared there, it throws NoSuchFieldException. setAccessible is needed because
        // the field is not public.
        Field field = PieChart.class.getDeclaredField("data");
        field.setAccessible(true);
        List<Float> values = new ArrayList<>();
        // The entries are read in data-set order, so the assertions compare slice order as well as
        // values. For example, the first chart must be exactly [40, 35, 25] in that order.
        for (Entry entry : ((PieData) field.get(chart)).getDataSet().getEntries()) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void customersAreFilteredAndShownWithTargetsChartsShopsAndACall() throws Exception {
        // This is the first company's customer list. Each list row is checked as its fields joined
        // by " | ".
        open("sw01", "Sw123456", 1, 0);
        sees("青岛崂山家电城 | 青岛市崂山区海尔路180号 | 【分销商】 产品线：空调、洗衣机");
        // Picking the first province and then the first city narrows the list, and the next check
        // proves that a customer outside that area dropped out.
        phone.click("prov_name_tv");
        phone.item("xlistview", 0);
        phone.click("city_name_tv");
        phone.item("xlistview", 0);
        assertFalse(phone.dump().contains("济南泉城电器有限公司"));
        phone.item("xlistview", 0);
        sees("品类：空调、冰箱");
        sees("制冷年度指标：360万");
        sees("空调年度指标：240万 | 1月 | 10 | 2月 | 10 | 3月 | 15");
        sees("专卖店 | 2 | 2 | 0");
        sees("物料、宣传、促销");
        // The two charts are compared as exact float lists, so a slice whose value is off by
        // rounding fails the test.
        assertEquals(Arrays.asList(40f, 35f, 25f), slices(R.id.bx_pie_chart));
        assertEquals(Arrays.asList(45f, 45f, 10f), slices(R.id.xyj_pie_chart));
        phone.menu("0");
        // Confirming the call dialog must fire a CALL intent that carries the customer's number.
        says(phone.dialog("positive"), "android.intent.action.CALL tel:13700002001");
        phone.back();
        // The route entry shows the customer's address; back returns to the detail before the shop
        // entry is opened.
        phone.menu("到这里去");
        sees("青岛市市南区香港中路10号");
        phone.back();
        phone.menu("客户门店");
        sees("海润电器台东店 | 青岛市市北区台东三路77号 | 【乡镇级】 产品线：洗衣机、冰箱");
        phone.item("xlistview", 1);
        sees("上级代理：青岛海润商贸有限公司");
    }

    @Test
    public void customersOfTheOtherCompanyShowTheirSevenTargetsAndShops() {
        open("sh01", "Sh123456", 1, 0);
        sees("青岛福润厨卫商行 | 青岛市市北区台东一路56号 | 【经销商】 产品线：烟灶消、热水器、常规产品");
        // A customer of the first company must not appear for the second company's account.
        assertFalse(phone.dump().contains("青岛海润商贸有限公司"));
        phone.item("xlistview", 0);
        sees("是否核心：是");
        sees("烟灶消年度指标：300万");
        sees("常规产品年度指标：96万");
        sees("厨卫店 | 1 | 1 | 0");
        phone.menu("客户门店");
        sees("福润厨卫五四广场店 | 青岛市市南区东海西路35号 | 【乡镇级】 产品线：烟灶消、净水产品");
    }

    @Test
    public void customerChangeChecksThePhoneAndTheAreaAndShowsOnReload() throws Exception {
        // Second-menu row 2 is the change list. Dialog option 0 on a row opens the change screen,
        // and option 1 opens the replace screen.
        open("sw01", "Sw123456", 1, 2);
        phone.item("xlistview", 1);
        phone.dialog("0");
        sees("青岛崂山家电城");
        // Each malformed number is rejected with the same toast before the landline form below is
        // accepted.
        for (String bad : new String[]{"1234", "138-1234-5678", "0532-12345"}) {
            phone.type("link_man_tel_ev", bad);
            says(phone.click("submit_btn"), "电话格式不正确");
        }
        phone.type("link_man_tel_ev", "0532-88886666");
        phone.type("business_ev", "刘小成");
        // The grade is picked twice. The reload at the end shows the grade of the later pick,
        // option 3.
        phone.click("grade_tv");
        phone.dialog("2");
        phone.click("grade_tv");
        phone.dialog("3");
        // The area is checked level by level (province, city, town), each with its own toast. The
        // county is picked without a submit in between, so it has no separate check here.
        says(phone.click("submit_btn"), "请选择省份");
        phone.click("prov_name_tv");
        phone.item("xlistview", 0);
        says(phone.click("submit_btn"), "请选择城市");
        phone.click("city_name_tv");
        phone.item("xlistview", 0);
        phone.click("country_name_tv");
        phone.item("xlistview", 2);
        says(phone.click("submit_btn"), "请选择乡镇");
        phone.click("towns_name_tv");
        phone.item("xlistview", 0);
        phone.click("is_bg_tv");
        phone.dialog("0");
        phone.click("is_cz_kt_tv");
        phone.dialog("1");
        phone.type("is_bg_memo_ev", "新进冰柜");
        phone.click("operation_man_tv");
        phone.item("xlistview", 0);
        photo();
        says(phone.click("submit_btn"), "修改成功");
        // Reopening the same row reads back the saved values. Dumped views appear as id, class and
        // quoted text.
        phone.item("xlistview", 1);
        phone.dialog("0");
        sees("刘小成");
        sees("0532-88886666");
        sees("崂山区");
        sees("沙子口街道");
        sees("乡镇级");
        sees("is_bg_tv  AppCompatTextView  \"是\"");
        sees("is_cz_kt_tv  AppCompatTextView  \"否\"");
        sees("新进冰柜");
        sees("张明");
        phone.back();
        // Replacing needs a new customer picked from the list; only after that does submit report
        // success.
        phone.item("xlistview", 0);
        phone.dialog("1");
        phone.click("cus_new_tv");
        phone.item("xlistview", 2);
        says(phone.click("submit_btn"), "替换成功");
    }

    @Test
    public void customerReplaceAsksForTheNewCustomerFirst() {
        open("sw01", "Sw123456", 1, 2);
        phone.item("xlistview", 0);
        phone.dialog("1");
        says(phone.click("submit_btn"), "请选择新客户");
    }

    @Test
    public void customerChangeOfTheOtherCompanyKeepsEachFlagInItsPlace() {
        open("sh01", "Sh123456", 1, 2);
        phone.item("xlistview", 0);
        phone.dialog("0");
        // The starting values of all three flags are read first, so the checks after the save
        // prove that each changed flag went to its own field and the untouched one stayed.
        sees("is_hx_tv  AppCompatTextView  \"是\"");
        sees("is_cfwy_tv  AppCompatTextView  \"否\"");
        sees("is_cgcp_tv  AppCompatTextView  \"是\"");
        phone.click("is_cfwy_tv");
        phone.dialog("0");
        phone.click("is_hx_tv");
        phone.dialog("1");
        phone.type("cfwy_memo_ev", "新增卫浴");
        says(phone.click("submit_btn"), "修改成功");
        phone.item("xlistview", 0);
        phone.dialog("0");
        sees("is_hx_tv  AppCompatTextView  \"否\"");
        sees("is_cfwy_tv  AppCompatTextView  \"是\"");
        sees("新增卫浴");
        phone.back();
        // the change list reloads when the change screen closes
        sees("产品线：烟灶消、热水器、厨房卫浴、常规产品");
    }

    @Test
    public void prospectsAreListedAndDeletedAndOpenedAccountsCounted() {
        open("sw01", "Sw123456", 1, 1);
        sees("青岛黄岛新开商贸 | 青岛市黄岛区长江中路216号 | 业务经理：张明  2026-11-05");
        // The row is picked with the extra true flag, and option 0 of the dialog that follows
        // deletes it.
        phone.item("xlistview", 0, true);
        says(phone.dialog("0"), "删除成功");
        assertFalse(phone.dump().contains("青岛黄岛新开商贸"));
        phone.back();
        // Menu row 3 is the opened-accounts count. Picking a month through the year field gives
        // one task and one finish, so the rate is 1/1 = 100%.
        phone.item("menu_gv", 3);
        phone.click("year_tv");
        phone.dialog("date 2026-12-01");
        sees("task_tatol_tv  AppCompatTextView  \"1\"");
        sees("finish_tatol_tv  AppCompatTextView  \"1\"");
        sees("100%");
    }

    @Test
    public void shopsAreShownWithTheirTablesAndChanged() throws Exception {
        open("sw01", "Sw123456", 4, 0);
        sees("崂山家电城旗舰店 | 青岛市崂山区海尔路182号 | 【乡镇级】 产品线：空调、洗衣机");
        phone.item("xlistview", 0);
        sees("品类：空调、冰箱");
        sees("2026-10-01 | 2000 | 60 | 55");
        sees("门头 | 2025-05-10 | 8000");
        sees("赵敏 | 13600003001");
        sees("BCD-470 | 展示样机 | 2026-09-01");
        // The call dialog shows the number, and the negative answer leaves without calling.
        phone.menu("拨打电话");
        sees("13700003001");
        phone.dialog("negative");
        phone.back();
        phone.back();
        phone.item("menu_gv", 2);
        phone.item("xlistview", 1);
        sees("海润电器台东店");
        // A three-digit number is refused before the full mobile number is accepted.
        phone.type("linkmantel_et", "138");
        says(phone.click("submit_btn"), "电话格式不正确");
        phone.type("linkmantel_et", "13812345678");
        phone.type("linkman_ev", "徐小华");
        phone.click("shoptype_tv");
        phone.dialog("1");
        phone.click("is_cz_kt_tv");
        phone.dialog("0");
        phone.type("is_cz_kt_memo_ev", "新上空调");
        // Two photos in a row work because photo recounts the strip each time.
        photo();
        photo();
        says(phone.click("submit_btn"), "修改成功");
        phone.item("xlistview", 1);
        sees("徐小华");
        sees("商场店");
        sees("新上空调");
        sees("is_cz_kt_tv  AppCompatTextView  \"是\"");
        // both photos show on the shop's detail
        phone.back();
        phone.back();
        phone.item("menu_gv", 0);
        phone.item("xlistview", 1);
        // The bracket is escaped because split takes a regex. Two img_ll[0] matches give three
        // pieces, which means both saved photos are shown.
        assertEquals(3, phone.dump().split("img_ll\\[0]").length);
    }

    @Test
    public void shopsOfTheOtherCompanyAreShownChangedAndCounted() {
        open("sh01", "Sh123456", 4, 0);
        phone.item("xlistview", 0);
        sees("品类：烟灶消、热水器");
        sees("门店分级：A类");
        sees("钱程 | 13600003011");
        phone.back();
        phone.back();
        phone.item("menu_gv", 2);
        phone.item("xlistview", 0);
        // Setting the shop class and the water-products flag changes the product line right after
        // saving, before any reopen.
        phone.click("shop_class_tv");
        phone.dialog("1");
        phone.click("is_jscp_tv");
        phone.dialog("0");
        says(phone.click("submit_btn"), "修改成功");
        sees("产品线：烟灶消、热水器、净水产品");
        phone.back();
        phone.item("menu_gv", 0);
        phone.item("xlistview", 0);
        sees("品类：烟灶消、热水器、净水产品");
        sees("门店分级：B类");
        phone.back();
        phone.back();
        phone.item("menu_gv", 1);
        // Deleting the first shop on menu row 1 leaves the other shop listed.
        phone.item("xlistview", 0, true);
        says(phone.dialog("0"), "删除成功");
        sees("黄岛厨电卖场");
        phone.back();
        phone.item("menu_gv", 3);
        phone.click("year_tv");
        // The earlier month shows no tasks and the later month shows the finished one, so the
        // count follows the picked month.
        phone.dialog("date 2026-11-01");
        sees("task_tatol_tv  AppCompatTextView  \"0\"");
        phone.click("year_tv");
        phone.dialog("date 2026-12-01");
        sees("finish_tatol_tv  AppCompatTextView  \"1\"");
    }
}

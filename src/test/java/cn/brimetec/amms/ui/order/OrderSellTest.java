/*
 * Drives order entry and sale reporting through their add, list, detail and count screens,
 * checking the toasts of each missing field and the saved values. The helper row finds a list row
 * by its text in the dump, so tests do not depend on fixed row positions. The helper line adds one
 * product line on the add screen. today is fixed per instance and matched against list rows.
 */
package cn.brimetec.amms.ui.order;

import static org.junit.Assert.assertFalse;

import java.time.LocalDate;

import org.junit.Test;

import cn.brimetec.amms.PhoneTest;

/**
 * Orders (menu 8803) and sales (menu 8809) through the screens against the backend stand-in:
 * 商务公司 (sw01) gets the cn.brimetec.amms screens, 生活电器 (sh01) those of cn.brimetec.ammssh.
 */
public class OrderSellTest extends PhoneTest {

    private final String today = LocalDate.now().toString();

    /** The number of the first list row that shows the text. */
    private int row(String text) {
        // List rows in the dump start with their index in brackets. The first line that has the
        // text wins, so text shared by two rows returns the upper one. For example, "[3] BCD-216WM
        // …" returns 3.
        for (String line : phone.dump().split("\n")) {
            if (line.trim().startsWith("[") && line.contains(text)) {
                return Integer.parseInt(line.trim().substring(1, line.trim().indexOf(']')));
            }
        }
        // Failing with the whole dump shows which rows were there.
        throw new AssertionError("no row " + text + " in:\n" + phone.dump());
    }

    /** Adds a line on the add screen: the product (row of the product picker) and its number. */
    private void line(String product, String num) {
        phone.click("add_btn");
        phone.click("product_code_tv");
        // The product picker is searched by text because its row order is not fixed here.
        phone.item("xlistview", row(product));
        phone.type("num_et", num);
        phone.click("submit_btn");
    }

    @Test
    public void orderIsAddedListedShownCountedAndDeleted() {
        open("sw01", "Sw123456", 2, 0);
        phone.menu("添加");
        phone.click("cus_name_tv");
        phone.item("xlistview", row("济南泉城电器有限公司"));
        says(phone.click("submit_btn"), "请选择计划日期");
        phone.click("plan_date_tv");
        // Option 2 of the plan-date dialog is shown later on the detail as M+1.
        phone.dialog("2");
        says(phone.click("submit_btn"), "请添加订单");
        phone.click("add_btn");
        phone.click("product_code_tv");
        phone.item("xlistview", row("BCD-216WM"));
        says(phone.click("submit_btn"), "请输入订货数量");
        phone.type("num_et", "5");
        phone.click("submit_btn");
        line("KFR-35GW", "7");
        says(phone.click("submit_btn"), "保存成功");
        sees("[0] 济南泉城电器有限公司 | 济南中心 | " + today);
        phone.item("xlistview", 0);
        sees("plan_date_tv  AppCompatTextView  \"M+1\"");
        sees("[0] 产品型号：216升三门冰箱,冰箱 | 销量：5");
        sees("[1] 产品型号：1.5匹挂式空调,空调 | 销量：7");
        phone.back();
        phone.back();
        phone.item("menu_gv", 2);
        phone.item("xlistview", row("济南泉城电器有限公司"));
        // The planned count 12 is the two lines' 5 + 7. Nothing is finished yet, so the rate is
        // 0.0%.
        sees("本月 | 计划数 | 12 | 完成数 | 0 | 完成率 | 0.0%");
        phone.back();
        phone.back();
        phone.item("menu_gv", 0);
        phone.item("xlistview", row("济南泉城电器有限公司"), true);
        says(phone.dialog("0"), "删除成功");
        assertFalse(phone.dump().contains("济南泉城电器有限公司"));
    }

    @Test
    public void saleChecksThePhoneAndIsListedShownCountedAndDeleted() {
        open("sh01", "Sh123456", 8, 0);
        phone.menu("添加");
        phone.click("cus_name_tv");
        phone.item("xlistview", row("福润厨卫五四广场店"));
        says(phone.click("submit_btn"), "请添加销售");
        phone.click("add_btn");
        phone.click("product_name_tv");
        phone.item("xlistview", row("CXW-200-E9"));
        phone.type("num_et", "2");
        phone.type("pmoney_et", "2999");
        // The total updates while typing: 2 × 2999 = 5998.0.
        sees("totalmoney_tv  AppCompatTextView  \"5998.0\"");
        phone.click("submit_btn");
        phone.click("add_btn");
        phone.click("product_name_tv");
        phone.item("xlistview", row("RO-400G"));
        phone.type("pmoney_et", "2499.5");
        says(phone.click("submit_btn"), "请输入销量");
        phone.type("num_et", "1");
        phone.click("submit_btn");
        phone.type("phone_et", "12345");
        // A five-digit phone number is refused before the landline form is saved.
        says(phone.click("submit_btn"), "电话格式不正确");
        phone.type("phone_et", "0532-88776655");
        says(phone.click("submit_btn"), "保存成功");
        // The shop's row on the sale list carries the total volume, 2 + 1 = 3.
        phone.item("xlistview", row("福润厨卫五四广场店 | 青岛生活电器中心 | 总销量：3"));
        sees("[0] 福润厨卫五四广场店 | 青岛生活电器中心 | " + today);
        phone.item("xlistview", 0);
        sees("0532-88776655");
        sees("[0] 产品型号：侧吸式油烟机,烟灶消 | 销量：2 | 价格：2999元 | 销售额：5998.0元");
        sees("[1] 产品型号：400G反渗透净水器,净水 | 销量：1 | 价格：2499.5元 | 销售额：2499.5元");
        phone.back();
        phone.back();
        phone.back();
        phone.item("menu_gv", 2);
        phone.item("xlistview", row("福润厨卫五四广场店"));
        sees("[0] 本月 | 烟灶消 | 2 | 5998元");
        sees("[1] 本月 | 净水 | 1 | 2499.50元");
        phone.back();
        phone.back();
        phone.item("menu_gv", 0);
        phone.item("xlistview", row("福润厨卫五四广场店"));
        phone.item("xlistview", 0, true);
        says(phone.dialog("0"), "删除成功");
        // After the delete, no row with today's date is left.
        assertFalse(phone.dump().contains(today));
    }

    @Test
    public void aShopsSaleListOpensTheAddScreen() {
        open("sw01", "Sw123456", 8, 0);
        phone.item("xlistview", row("海润电器台东店"));
        phone.menu("添加");
        sees("新增销量提报");
    }

    @Test
    public void theTotalWaitsWhileThePriceIsOnlyAPoint() {
        open("sh01", "Sh123456", 8, 0);
        phone.menu("添加");
        phone.click("add_btn");
        phone.type("num_et", "2");
        phone.type("pmoney_et", ".");
        phone.type("pmoney_et", ".5");
        sees("totalmoney_tv  AppCompatTextView  \"1.0\"");
    }
}

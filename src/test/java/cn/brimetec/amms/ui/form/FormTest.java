/*
 * Covers store imagery for both companies: planning on the add screen, completing a plan with a
 * photo, editing the completion through 标记, and checking the reach tables. The helper plan fills
 * the add screen, photo supplies a picture, menuRow backs out to the second menu and opens a row,
 * and seesNo asserts that text is absent. Some tests first seed records by posting to the web
 * services, and only then open the screens. today is taken once per test instance, so the dates
 * that are typed and the dates that are expected agree.
 */
package cn.brimetec.amms.ui.form;

import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import org.junit.Test;

import cn.brimetec.amms.PhoneTest;
import cn.brimetec.amms.config.ShareData;

/**
 * Store imagery (menu 8806) of both companies, through the screens against the backend
 * stand-in: 商务公司 (sw01) gets the cn.brimetec.amms screens, 生活电器 (sh01) those of
 * cn.brimetec.ammssh, which bind their *_sh layouts through the *Binding classes.
 * Second-menu rows: 0 image plans, 1 image finishes, 2 goods plans, 3 goods finishes,
 * 4 image reach, 5 goods reach.
 */
public class FormTest extends PhoneTest {

    /**
     * LocalDate's toString is the ISO year-month-day form, which is both what the date dialog is
     * given and what list rows show.
     */
    private final String today = LocalDate.now().toString();

    private void seesNo(String text) {
        String screen = phone.dump();
        // The failure message carries the whole dump, so a failed check shows what was on screen.
        assertFalse(text + " in:\n" + screen, screen.contains(text));
    }

    /** On a plan list: 添加, the plan date today, the shop, then the amounts (id, text pairs). */
    private void plan(String shop, String... amounts) {
        // amounts alternates field ids and texts, so the loop steps by two. For example,
        // ("bxshow_ev", "1200", "paint_ev", "300.5") types two fields. An odd count would index
        // past the end.
        phone.menu("添加");
        phone.click("plan_date_tv");
        phone.dialog("date " + today);
        phone.click("shop_name_tv");
        // The shop is clicked by its quoted text, matching how the dump shows text.
        phone.click("\"" + shop + "\"");
        for (int i = 0; i < amounts.length; i += 2) {
            phone.type(amounts[i], amounts[i + 1]);
        }
    }

    /** Adds a picture on the completion screen (the add tile, the gallery). */
    private void photo() throws Exception {
        File file = File.createTempFile("form", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        // Unlike the customer screens, the completion screens always keep the add tile at
        // img_ll[0].
        phone.click("img_ll[0]");
        phone.dialog("1");
        phone.result(file.getPath());
    }

    /** From a screen of the area back to the second menu, then row {@code row}. */
    private void menuRow(int row) {
        // Back is pressed until the second menu's grid is on screen, so callers need not know how
        // deep they are.
        while (!phone.dump().contains("menu_gv")) {
            phone.back();
        }
        phone.item("menu_gv", row);
    }

    @Test
    public void imagePlansPageAgainAfterAFailedLoadMore() throws Exception {
        // Twenty-one plans are one more than the rows [0] to [19] the list shows at first. The
        // first plan goes to a different shop than the rest.
        for (int i = 1; i <= 21; i++) {
            post("ZDShopFormInfoWS", "ShopFormPlanInfoAddOrModi", "PersonID", "1001", "Isyscode", "",
                    "CreatDate", today, "PlanDate", today, "ShopID", i == 1 ? "3001" : "3002", "BXShow", "100",
                    "IsPlaned", "", "ImageType", "新建", "Note", "计划" + i);
        }
        open("sw01", "Sw123456", 5, 0);
        sees("[19] 海润电器台东店 |");
        // the next page fails (no network), then comes on the next try
        ShareData.saveHost("http://127.0.0.1:1");
        phone.pull("xlistview", true);
        ShareData.saveHost("http://127.0.0.1:" + server.port());
        assertFalse(phone.dump().contains("[20] "));
        phone.click("\"查看更多\"");
        sees("[20] 海润电器香港中路店 |");
    }

    @Test
    public void imagePlanFinishEditDeleteAndReach商务公司() throws Exception {
        open("sw01", "Sw123456", 5, 0);
        plan("海润电器香港中路店", "bxshow_ev", "1200", "paint_ev", "300.5");
        // The construction type is required before saving.
        says(phone.click("submit_btn"), "请选择建设类型");
        phone.click("image_type_tv");
        phone.dialog("0");
        phone.type("note_et", "新建展示");
        says(phone.click("submit_btn"), "保存成功");
        sees("海润电器香港中路店 | 专卖店 | 预计" + today + "建设完成");

        // completion: the planned amounts as money, rows of amounts not planned hidden, a photo needed
        phone.item("xlistview", 0);
        sees("\"1200.00元\"");
        sees("\"300.50元\"");
        // No door-head amount was planned, so its row is hidden.
        seesNo("doorhead_tv");
        phone.type("bxshow_fee_et", "1100");
        says(phone.click("submit_btn"), "请上传图片");
        photo();
        says(phone.click("submit_btn"), "保存成功");

        menuRow(1);
        sees("海润电器香港中路店 | 专卖店 | " + today + "建设完成");
        phone.item("xlistview", 0);
        sees("\"1100.00元\"");
        // Only the refrigerator display fee was entered, so the painting fee reads 0.00.
        sees("\"0.00元\"");
        sees("新建展示");
        phone.menu("标记");
        phone.type("bxshow_fee_et", "1150");
        says(phone.click("submit_btn"), "保存成功");
        sees("\"1150.00元\"");

        // Reach rows read item, planned, finished and money. After the finish is deleted, the
        // finished count and the money drop to 0.
        menuRow(4);
        sees("冰箱展示 | 1 | 1 | 1150.00");
        sees("喷绘 | 1 | 1 | 0.00");
        menuRow(1);
        phone.item("xlistview", 0, true);
        says(phone.dialog("0"), "删除成功");
        menuRow(4);
        sees("冰箱展示 | 1 | 0 | 0.00");
    }

    @Test
    public void imagePlanFinishEditAndReach生活电器() throws Exception {
        open("sh01", "Sh123456", 5, 0);
        plan("福润厨卫台东店", "doorhead_et", "1200", "hhzdg_et", "2");
        // The second company's form has no refrigerator display field.
        seesNo("bxshow_ev");
        says(phone.click("submit_btn"), "保存成功");

        // FormPlanFinishAddBinding shows the plan; rows not planned are hidden
        phone.item("xlistview", 0);
        sees("\"福润厨卫台东店\"");
        sees("\"1200.00元\"");
        sees("\"2组\"");
        seesNo("congzhuang_tv");
        phone.type("doorhead_fee_et", "1000");
        phone.type("hhzdg_fee_et", "3");
        says(phone.click("submit_btn"), "请上传图片");
        photo();
        says(phone.click("submit_btn"), "保存成功");

        menuRow(1);
        phone.item("xlistview", 0);
        sees("\"MD3011\"");
        sees("\"1000.00元\"");
        // a count item stays a count
        sees("\"3组\"");
        phone.menu("标记");
        // The edit screen is prefilled with the saved money to two decimals.
        sees("doorhead_fee_et  AppCompatEditText  \"1000.00\"");
        phone.type("doorhead_fee_et", "900");
        says(phone.click("submit_btn"), "保存成功");
        sees("\"900.00元\"");

        menuRow(4);
        sees("门头 | 1 | 1 | 900.00");
        // its count is no money
        sees("豪华中岛柜 | 1 | 1 | 0.00");
    }

    @Test
    public void goodsPlanDistributionEditDeleteAndReach商务公司() throws Exception {
        open("sw01", "Sw123456", 5, 2);
        plan("海润电器台东店", "zl_et", "5", "door_ev", "2");
        says(phone.click("submit_btn"), "保存成功");
        phone.item("xlistview", 0);
        // Planned goods show as a count with a unit, not as money.
        sees("\"5包\"");
        seesNo("xyjshow_tv");
        phone.type("zl_num_ev", "4");
        says(phone.click("submit_btn"), "保存成功");

        menuRow(3);
        sees("海润电器台东店 | " + today + "发放完成");
        phone.item("xlistview", 0);
        sees("\"4包\"");
        phone.menu("标记");
        phone.type("zl_num_ev", "3");
        says(phone.click("submit_btn"), "保存成功");
        sees("\"3包\"");

        menuRow(5);
        // Planned 5 against the 3 that the edit left in place.
        sees("制冷 | 5 | 3");
        menuRow(2);
        phone.item("xlistview", 0, true);
        says(phone.dialog("0"), "删除成功");
        // Deleting the plan removes it from the plan list.
        seesNo("海润电器台东店");
    }

    @Test
    public void goodsPlanDistributionEditAndReach生活电器() throws Exception {
        open("sh01", "Sh123456", 5, 2);
        plan("福润厨卫台东店", "cwhc_et", "10", "flag_et", "3", "zp_et", "4");
        says(phone.click("submit_btn"), "保存成功");

        // GoodsPlanFinishAddBinding: the planned numbers, the entered ones read back on submit
        phone.item("xlistview", 0);
        sees("\"10个\"");
        // An item that was not planned has no input field on the completion screen.
        seesNo("cwzy_num_et");
        phone.type("cwhc_num_et", "9");
        phone.type("flag_num_et", "3");
        phone.type("zp_num_et", "4");
        says(phone.click("submit_btn"), "保存成功");

        menuRow(3);
        phone.item("xlistview", 0);
        sees("\"9个\"");
        phone.menu("标记");
        sees("flag_num_et  AppCompatEditText  \"3\"");
        sees("zp_num_et  AppCompatEditText  \"4\"");
        phone.type("cwhc_num_et", "8");
        says(phone.click("submit_btn"), "保存成功");
        sees("\"8个\"");

        menuRow(5);
        sees("厨卫画册 | 10 | 8");
        // Items that were only typed on completion still count, here 4 planned against 4 given.
        sees("赠品 | 4 | 4");
    }

    @Test
    public void goodsDistributionKeepsItsDateWhenChanged生活电器() throws Exception {
        // The first post returns the plan id, which links the seeded finish to that plan.
        String plan = post("ZDShopFormInfoWSSH", "ShopFormGoodsPlanAddOrModiSH", "PersonID", "1101", "Isyscode", "",
                "CreatDate", "2025-06-02", "PlanDate", "2025-06-05", "ShopID", "3011", "CWHC", "10", "IsPlaned", "1");
        post("ZDShopFormInfoWSSH", "ShopFormGoodsFinishAddOrModiSH", "PersonID", "1101", "Isyscode", "",
                "FinishDate", "2025-06-06", "PlanID", plan, "CWHCNum", "9", "OtherNum", "0");
        open("sh01", "Sh123456", 5, 3);
        // The month is moved to the seeded records' month; otherwise the list would open on the
        // current one.
        phone.click("month_tv");
        phone.dialog("date 2025-06-15");
        phone.item("xlistview", 0);
        sees("\"2025-06-06\"");
        phone.menu("标记");
        phone.type("cwhc_num_et", "8");
        says(phone.click("submit_btn"), "保存成功");
        sees("\"8个\"");
        // After the edit, the finish keeps its seeded date instead of taking today's.
        sees("\"2025-06-06\"");
    }
}

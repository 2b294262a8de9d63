package cn.brimetec.amms.ui.work;

import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import org.junit.Test;

import cn.brimetec.amms.PhoneTest;

/**
 * Daily visits, feedback and after-sales visits (menus 8801 and 8812) of both companies, through
 * the screens against the backend stand-in: 商务公司 (sw01) gets the cn.brimetec.amms screens,
 * 生活电器 (sh01) those of cn.brimetec.ammssh.
 */
public class WorkTest extends PhoneTest {

    private final String today = LocalDate.now().toString();

    /** Takes a picture with the first empty photo strip's add tile (dump: img_ll[0]) and the camera. */
    private void photo() throws Exception {
        File file = File.createTempFile("visit", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        phone.click("img_ll[0]");
        if (phone.dump().contains("拍照")) {
            phone.dialog("0");
        }
        phone.result(file.getPath());
    }

    /** Fills in the add-visit screen (both packages, daily and after-sales) and submits it. */
    private String addVisit(int cusType, int customer, String introduce) {
        phone.click("plan_date_tv");
        phone.dialog("date " + today);
        phone.click("cus_type_tv");
        phone.dialog(String.valueOf(cusType));
        phone.click("cus_name_tv");
        phone.item("xlistview", customer);
        phone.click("visit_goal_tv");
        phone.item("listview", 1);
        phone.click("confirm_btn");
        phone.type("visit_introduce_tv", introduce);
        return phone.click("submit_btn");
    }

    /** 确认出发 and 确认签到 on the route map, from the visit's screen. */
    private void startAndArrive() {
        phone.click("start_btn");
        sees("确认出发");
        says(phone.click("submit_btn"), "操作成功");
        phone.click("reach_btn");
        sees("确认签到");
        says(phone.click("submit_btn"), "操作成功");
    }

    private void feedback(String type) {
        phone.menu("0");
        phone.click("msg_type_tv");
        phone.dialog(type);
        phone.click("cus_type_tv");
        phone.dialog("0");
        phone.click("cus_name_tv");
        phone.item("xlistview", 0);
        phone.type("msg_tv", "空调漏水");
        says(phone.click("submit_btn"), "保存成功");
    }

    /** Accepts the first feedback of the list, then completes it: 待处理 → 已处理 → 完成. */
    private void acceptAndComplete() {
        phone.item("xlistview", 0);
        assertFalse(phone.dump().contains("wc_msg_answer_et"));
        says(phone.click("submit_btn"), "请选择时间");
        phone.click("jj_date_tv");
        phone.dialog("date " + today);
        says(phone.click("submit_btn"), "请输入");
        phone.type("msg_answer_et", "已安排上门");
        says(phone.click("submit_btn"), "处理成功");
        sees("已处理");
        phone.item("xlistview", 0);
        phone.click("wc_jj_date_tv");
        phone.dialog("date " + today);
        phone.type("wc_msg_answer_et", "已修好");
        says(phone.click("submit_btn"), "完成成功");
        sees("完成 [ ]");
        phone.item("xlistview", 0);
        sees("已安排上门");
        sees("已修好");
        assertFalse(phone.dump().contains("submit_btn"));
    }

    @Test
    public void dailyVisitIsPlannedCarriedOutShownAndCounted() throws Exception {
        open("sw01", "Sw123456", 0, 1);
        says(addVisit(2, 1, "看新品出样"), "保存成功");
        phone.item("menu_gv", 2);
        sees("海润电器台东店 | " + today + " | 未开始");
        phone.item("xlistview", 0);
        sees("青岛市市北区台东三路77号");
        startAndArrive();
        says(phone.click("save_btn"), "请输入拜访小结");
        phone.type("introduce_tv", "新品已出样");
        says(phone.click("save_btn"), "请上传门头照片");
        for (int i = 0; i < 4; i++) {
            photo();
        }
        says(phone.click("save_btn"), "操作成功");
        phone.click("\"已完成\"");
        phone.item("xlistview", 0);
        sees("新品已出样");
        sees("业务经理：张明");
        phone.back();
        phone.back();
        phone.item("menu_gv", 4);
        sees("月客户拜访 | 任务数 | 1 | 计划数 | 1 | 完成数 | 1 | 完成率 | 100%");
    }

    @Test
    public void temporaryVisitOpensAtOnceAndSalesReachCountsTheMonth() throws Exception {
        open("sh01", "Sh123456", 0, 2);
        phone.menu("添加临时拜访");
        says(addVisit(0, 0, "顺路拜访"), "保存成功");
        sees("拜访实施");
        sees("青岛福润厨卫商行");
        startAndArrive();
        phone.type("introduce_tv", "顺路看货");
        for (int i = 0; i < 4; i++) {
            photo();
        }
        says(phone.click("save_btn"), "操作成功");
        phone.click("\"已完成\"");
        sees("青岛福润厨卫商行 | " + today + " | 已完成");
        phone.item("xlistview", 0);
        sees("顺路看货");
        phone.back();
        phone.back();
        phone.item("menu_gv", 4);
        sees("月客户拜访 | 任务数 | 0 | 计划数 | 1 | 完成数 | 1 | 完成率 | 100%");
        phone.back();
        phone.item("menu_gv", 0);
        phone.click("year_tv");
        phone.dialog("date 2026-03-01");
        sees("热水器 | 计划 | 250 | 计划完成 | 230 | 累计计划 | 715 | 累计完成 | 701 | 年度 | 2865 | 同期 | 208");
    }

    @Test
    public void salesReachFollowsTheOrganisationPicked() {
        open("sw01", "Sw123456", 0, 0);
        phone.click("year_tv");
        phone.dialog("date 2026-03-01");
        sees("冰箱 | 计划 | 230 | 计划完成 | 228 | 累计计划 | 705 | 累计完成 | 683 | 年度 | 2875 | 同期 | 237");
        phone.click("cb2");
        phone.item("search_lv", 1);
        sees("冰箱 | 计划 | 110 | 计划完成 | 95 | 累计计划 | 350 | 累计完成 | 328 | 年度 | 1440 | 同期 | 115");
    }

    @Test
    public void feedbackIsAcceptedThenCompleted() {
        open("sw01", "Sw123456", 0, 3);
        feedback("1");
        sees("待处理 [ ] | 青岛中心 | 【售后】 空调漏水");
        phone.item("state_sp", 2);
        assertFalse(phone.dump().contains("空调漏水"));
        phone.item("state_sp", 0);
        acceptAndComplete();
    }

    @Test
    public void afterSalesVisitAndFeedback() throws Exception {
        open("sh01", "Sh123456", 11, 0);
        says(addVisit(1, 0, "上门维修"), "保存成功");
        phone.item("menu_gv", 1);
        phone.item("xlistview", 0);
        startAndArrive();
        phone.type("introduce_tv", "已修好");
        says(phone.click("save_btn"), "请上传图片");
        photo();
        says(phone.click("save_btn"), "操作成功");
        phone.back();
        phone.item("menu_gv", 3);
        sees("月客户拜访 | 计划数 | 1 | 完成数 | 1 | 完成率 | 100%");
        phone.back();
        phone.item("menu_gv", 2);
        feedback("1");
        sees("待处理 [ ] | 青岛生活电器中心 | 【维修】 空调漏水");
        acceptAndComplete();
    }

    @Test
    public void afterSalesPlansPageAndCancel() throws Exception {
        for (int i = 1; i <= 21; i++) {
            post("ZDSHCusVisitPlanInfoWS", "SHCusVisitPlanAddOrModi", "InputPersonID", "1001", "Isyscode", "",
                    "PlanDate", today, "CusClass", "3", "CusID", "3001", "CusName", "门店" + i, "IsPlan", "1");
        }
        open("sw01", "Sw123456", 11, 1);
        sees("[19] 门店2 |");
        assertFalse(phone.dump().contains("[20]"));
        phone.pull("xlistview", true);
        sees("[20] 门店1 |");
        phone.item("xlistview", 0);
        sees("拜访实施");
        phone.back();
        sees("[0] 门店21 |");
        assertFalse(phone.dump().contains("[20]"));
        phone.item("xlistview", 0, true);
        says(phone.dialog("0"), "删除成功");
        phone.pull("xlistview");
        sees("[0] 门店20 |");
    }
}

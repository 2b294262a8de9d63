package cn.brimetec.amms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import backend.BackendServer;
import cn.brimetec.amms.PhoneTest;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.entity.CompanyEnum;
import cn.brimetec.amms.entity.LoginEntity;
import cn.brimetec.amms.entity.Permissions;
import cn.brimetec.amms.interf.impl.PermissionsServiceImpl;

/** Start, login, the main screen and the user page. */
public class StartTest extends PhoneTest {

    @Test
    public void loginStoresTheUserAndOpensTheCompanysMenu() throws Exception {
        // The login result text holds an arrow to the activity that was started, so this checks
        // where the login went, not only that it succeeded.
        assertTrue(login("sw01", "Sw123456").contains("→ amms.activity.MainActivity"));
        LoginEntity user = BaseApplication.getLoginInfo();
        assertEquals(CompanyEnum.商务公司, user.getCompanyEnum());
        List<Permissions> mainMenu = new PermissionsServiceImpl().getMainMenu();
        // Twelve main-menu entries for the seeded permissions of this company.
        assertEquals(12, mainMenu.size());
        assertTrue(phone.dump().contains("fragments: amms.ui.office.OfficeFragment"));

        // Row 0 of the main menu opens the second-level menu, and row 2 there opens the visit
        // plan.
        phone.item("menu_gv", 0);
        assertTrue(phone.dump().contains("fragments: amms.ui.office.SecondMenuFragment"));
        phone.item("menu_gv", 2);
        assertTrue(phone.dump().contains("fragments: amms.ui.work.VisitPlanFragment"));
    }

    @Test
    public void homeApplianceUserGetsTheAmmsshScreens() {
        login("sh01", "Sh123456");
        // A home-appliance user gets the ammssh subclasses of the same screens, seen from the
        // package prefix in the fragment names.
        assertTrue(phone.dump().contains("fragments: ammssh.ui.office.OfficeFragment"));
        phone.item("menu_gv", 1);
        assertTrue(phone.dump().contains("fragments: ammssh.ui.office.SecondMenuFragment"));
        phone.item("menu_gv", 0);
        assertTrue(phone.dump().contains("fragments: ammssh.ui.customer.MyCusFragment"));
    }

    @Test
    public void refusedLoginsShowTheServersTextAndStoreNothing() {
        assertTrue(login("sw01", "wrong").contains("toast: 密码错误"));
        assertTrue(login("", "").contains("toast: 请输入用户名"));
        // After both refusals the login activity is still shown, and neither the login info nor
        // the user name was kept.
        assertTrue(phone.dump().startsWith("activity: amms.activity.LoginActivity"));
        assertNull(BaseApplication.getLoginInfo());
        assertNull(ShareData.getUserName());
    }

    @Test
    public void initialPasswordMustBeChangedAndTheChangeIsStored() {
        login("sw02", "123");
        assertTrue(phone.dump().contains("请修改初始密码"));
        // Accepting the prompt leaves the main flow and opens the password change screen in
        // FragmentActivity.
        assertTrue(phone.dialog("positive").contains("→ amms.activity.FragmentActivity"));
        assertTrue(phone.dump().contains("fragments: amms.ui.com.PwdChangeFragment"));

        phone.type("pwd_tv", "Abcdefg12");
        phone.type("pwd2_tv", "Abcdefg13");
        // Three tries in order: mismatched fields, then matching but all lower-case, then a valid
        // password with an upper-case letter, which is the only one accepted.
        assertTrue(phone.click("submit_btn").contains("toast: 两次密码输入不一致"));
        phone.type("pwd_tv", "abcdefg12");
        phone.type("pwd2_tv", "abcdefg12");
        assertTrue(phone.click("submit_btn").contains("toast: 密码不合法"));
        phone.type("pwd2_tv", "Abcdefg12");
        phone.type("pwd_tv", "Abcdefg12");
        assertTrue(phone.click("submit_btn").contains("toast: 密码修改成功"));

        assertTrue(login("sw02", "123").contains("toast: 密码错误"));
        assertTrue(login("sw02", "Abcdefg12").contains("→ amms.activity.MainActivity"));
    }

    @Test
    public void messagesListAndOpen() {
        login("sw01", "Sw123456");
        phone.click("msg_rb");
        assertTrue(phone.dump().contains("[0] 五月冰箱以旧换新活动通知"));
        phone.item("xlistview", 0);
        String detail = phone.dump();
        assertTrue(detail.contains("fragments: amms.ui.com.MessageDetailFragment"));
        assertTrue(detail.contains("请业务人员做好门店陈列与宣传"));
    }

    @Test
    public void pullingTheMessagesDownLoadsThemAgain() throws Exception {
        login("sh01", "Sh123456");
        phone.click("msg_rb");
        assertTrue(phone.dump().contains("[0] 热水器新品上市培训安排"));

        // Swaps the seeded message title, so a reload shows the new title in place of the old one.
        restartWithSeed("MsgPush.json", "\"MsgPush\": \"热水器新品上市培训安排\"", "\"MsgPush\": \"燃气灶安装规范更新\"");

        phone.pull("xlistview");
        String list = phone.dump();
        assertTrue(list, list.contains("[0] 燃气灶安装规范更新") && !list.contains("热水器新品上市培训安排"));
    }

    @Test
    public void nearbyListsTheCompanysShopsByDistance() {
        login("sh01", "Sh123456");
        phone.click("nearby_rb");
        String nearby = phone.dump();
        assertTrue(nearby.contains("[0] 黄岛厨电卖场"));
        // A result above zero only proves the second shop's row appears somewhere after the start
        // of the dump.
        assertTrue(nearby.indexOf("[1] 福润厨卫台东店") > 0);
    }

    @Test
    public void logoutReturnsToLoginAndForgetsTheUser() {
        // Ticking the box before logging in makes the password stay in ShareData, which the next
        // assertion checks.
        phone.check("checkBox");
        login("sw01", "Sw123456");
        assertEquals("Sw123456", ShareData.getPwd());
        phone.click("user_rb");
        phone.click("logout_ll");
        assertTrue(phone.dialog("positive").contains("→ amms.activity.LoginActivity"));
        // Logout leaves empty strings, not null, for both the stored name and the password.
        assertEquals("", ShareData.getUserName());
        assertEquals("", ShareData.getPwd());
    }

    @Test
    public void updateCheckComparesTheServedVersion() throws Exception {
        login("sw01", "Sw123456");
        phone.click("user_rb");
        assertTrue(phone.click("update_ll").contains("toast: 已经是最新版本"));

        // Raises the served version by one, so the next check finds an update.
        restartWithSeed("settings.json", "\"AppVersion\": 72", "\"AppVersion\": 73");

        phone.click("update_ll");
        assertTrue(phone.dump().contains("发现新版本，是否更新？"));
        // the served package is no build of this app: downloaded, then refused by its check
        assertTrue(phone.dialog("positive").contains("toast: 升级失败：安装包签名与当前应用不一致"));
    }

    /** Restarts the stand-in on its port with a copy of the seeds where one file has a text replaced. */
    private void restartWithSeed(String file, String from, String to) throws Exception {
        // Every default seed file is copied to a fresh temporary folder, so the edit never touches
        // the shared seeds used by other tests.
        File seed = Files.createTempDirectory("seed").toFile();
        for (File f : new File(BackendServer.DEFAULT_SEED).listFiles()) {
            Files.copy(f.toPath(), new File(seed, f.getName()).toPath());
        }
        File edited = new File(seed, file);
        String text = new String(Files.readAllBytes(edited.toPath()), StandardCharsets.UTF_8);
        // String.replace changes every occurrence. If from does not occur, the file is written
        // back unchanged and the restart serves the same data.
        Files.write(edited.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
        // The port is read before stopping the server and then reused, because the phone was
        // started with a URL that holds this port.
        int port = server.port();
        server.stop();
        server = BackendServer.start(port, seed);
    }
}

/*
 * Runs the sample, promotion, competitor, bulletin and training screens. Most scenarios are
 * private helpers that take the account, so one test runs each scenario for each company. Each
 * helper checks the required-field toasts in the order the screens raise them, saves, and then
 * follows the record through its list, detail, edit and count screens. The attachment tests also
 * check that the downloaded file matches the served one, that a detail left early shows no toast
 * and starts no download, and, with FileDownloader used directly against a local HttpServer, that
 * chunked and lost downloads reach the listener.
 */
package cn.brimetec.amms.ui.train;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.brimetec.amms.PhoneTest;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.config.FilePath;
import cn.brimetec.amms.downloadutil.DownloadProgressListener;
import cn.brimetec.amms.downloadutil.FileDownloader;

/**
 * Samples, store promotions, competitors and training (menus 8807, 8808, 8810, 8811),
 * for a user of each company, through the real screens against the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainTest extends PhoneTest {

    /** An 8x8 red PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGM4ISeHFTEMLQkAkL9BAbKfPiIAAAAASUVORK5CYII=";

    /** Today, as the app's dates read: the count screens open on this month. */
    private static final String TODAY = LocalDate.now().toString();

    private void photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // The Base64 constant is decoded into the file, so the gallery answer points to a real
        // picture.
        Files.write(file.toPath(), Base64.getDecoder().decode(PNG));
        phone.click("img_ll[0]");
        phone.dialog("1");
        phone.result(file.getPath());
    }

    /** Plans a sample placement and carries it out with a picked and a scanned sample; counts it. */
    private void samples(String account, String pwd, String picked, String barcode, String scanned, String line) throws Exception {
        open(account, pwd, 6, 0);
        phone.menu("添加");
        // Submitting an empty plan first asks for the sample date.
        assertTrue(phone.click("submit_btn").contains("toast: 请选择上样日期"));
        phone.click("shop_name_tv");
        phone.item("xlistview", 0);
        phone.click("plan_date_tv");
        phone.dialog("date " + TODAY);
        phone.click("product_class_tv");
        // The product-class list takes its choice and is closed with the confirm button.
        phone.item("listview", 0);
        phone.click("confirm_btn");
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        assertTrue(phone.dump().contains("产品线： " + line));

        phone.item("xlistview", 0);
        // Carrying out the plan needs at least one sample.
        assertTrue(phone.click("submit_btn").contains("toast: 请选择样机"));
        phone.click("add_yj_btn");
        phone.item("xlistview", 0);
        // Scanning opens the barcode screen, and result answers it with the barcode; the scanned
        // model shows before it is confirmed.
        assertTrue(phone.menu("扫描上样").contains("→ com.dtr.zxing.activity.CaptureActivity"));
        phone.result(barcode);
        assertTrue(phone.dump().contains("产品型号: " + scanned));
        phone.dialog("positive");
        phone.menu("扫描上样");
        phone.result(barcode);
        // The same barcode a second time is refused as already added.
        assertTrue(phone.dialog("positive").contains("toast: 该样机已经添加"));
        phone.menu("扫描上样");
        // An unknown code adds nothing, which is why exactly rows [0] and [1] remain.
        assertTrue(phone.result("123").contains("toast: 未找到型号"));
        String chosen = phone.dump();
        assertTrue(chosen.contains("[0] " + picked) && chosen.contains("[1] " + scanned) && !chosen.contains("[2]"));
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));

        // the two codes went as "A$B": each is a sample of the shop
        phone.back();
        phone.item("menu_gv", 1);
        phone.item("xlistview", 0);
        String shop = phone.dump();
        // The picked sample's text is cut at its comma to the model part that the shop's sample
        // list shows.
        assertTrue(shop.contains(scanned + " | 上样时间： " + TODAY) && shop.contains(picked.split(",")[0] + " | 上样时间"));
        phone.back();
        phone.back();
        phone.item("menu_gv", 2);
        // The count row is product line, planned, done: 1 and 1.
        assertTrue(phone.dump().contains("[0] " + line + " | 1 | 1"));
    }

    @Test
    public void samplePlanIsCarriedOutWithPickedAndScannedSamples() throws Exception {
        samples("sw01", "Sw123456", "216升三门冰箱,冰箱", "6901234500042", "8公斤滚筒洗衣机", "冰箱");
    }

    @Test
    public void samplePlanIsCarriedOutWithPickedAndScannedSamplesSH() throws Exception {
        samples("sh01", "Sh123456", "216升三门冰箱,冰箱", "6901234500134", "12升燃气热水器", "热水器");
    }

    @Test
    public void samplesOfAShopAreAddedAndRemoved() {
        open("sh01", "Sh123456", 6, 1);
        phone.item("xlistview", 0);
        phone.menu("添加样机");
        // Picking row 7 of the sample picker saves at once, and row 8 adds a second sample.
        assertTrue(phone.item("xlistview", 7).contains("toast: 保存成功"));
        phone.menu("添加样机");
        phone.item("xlistview", 8);
        assertTrue(phone.dump().contains("[0] 400G反渗透净水器") && phone.dump().contains("[1] 12升燃气热水器"));
        // The first remove icon belongs to row [0], the water purifier, so only the water heater
        // is left.
        phone.click("remove_iv");
        assertTrue(phone.dialog("positive").contains("toast: 删除成功"));
        phone.back();
        phone.item("xlistview", 0);
        String left = phone.dump();
        assertTrue(left.contains("[0] 12升燃气热水器") && !left.contains("净水器"));
    }

    /** Plans two promotions, deletes one, carries out the other, edits it and counts it. */
    private void promotion(String account, String pwd) throws Exception {
        open(account, pwd, 7, 0);
        // Two plans with the same figures go to the first two shops, so that one can be deleted
        // and one kept.
        for (int shop = 0; shop < 2; shop++) {
            phone.menu("添加");
            phone.click("shop_name_tv");
            phone.item("xlistview", shop);
            phone.click("plan_date_tv");
            phone.dialog("date " + TODAY);
            phone.type("plan_fee_ev", "500");
            phone.type("plan_sale_num_ev", "10");
            phone.type("plan_sale_tatol_ev", "30000");
            assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        }
        phone.item("xlistview", 0, true);
        assertTrue(phone.dialog("0").contains("toast: 删除成功"));
        // Only one row is left after the delete.
        assertFalse(phone.dump().contains("[1] "));

        phone.item("xlistview", 0);
        phone.type("fee_et", "450");
        phone.type("sale_num_et", "12");
        // Actual sales amount, then a picture, are required in that order.
        assertTrue(phone.click("submit_btn").contains("toast: 请输入实际销售额"));
        phone.type("sale_tatol_et", "36000");
        assertTrue(phone.click("submit_btn").contains("toast: 请上传图片"));
        photo();
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));

        phone.back();
        phone.item("menu_gv", 1);
        assertTrue(phone.dump().contains(TODAY + "促销完成"));
        phone.item("xlistview", 0);
        assertTrue(phone.dump().contains("fee_tv  AppCompatTextView  \"450元\""));
        phone.menu("标记");
        phone.type("fee_et", "480");
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        assertTrue(phone.dump().contains("fee_tv  AppCompatTextView  \"480元\""));
        phone.back();
        phone.back();
        phone.item("menu_gv", 2);
        String count = phone.dump();
        // The count pairs the plan with the actual: one event, 500 planned against the edited 480,
        // 10 against 12, 30000 against 36000. The deleted plan is not counted.
        assertTrue(count.contains("[0] 活动场次 | 1 | 1") && count.contains("[1] 费用（元） | 500 | 480"));
        assertTrue(count.contains("[2] 销售数量 | 10 | 12") && count.contains("[3] 销售金额（元） | 30000 | 36000"));
    }

    @Test
    public void promotionIsPlannedCarriedOutEditedAndCounted() throws Exception {
        promotion("sw01", "Sw123456");
    }

    @Test
    public void promotionIsPlannedCarriedOutEditedAndCountedSH() throws Exception {
        promotion("sh01", "Sh123456");
    }

    /** Adds competitor info (rivals of the chosen product line) and a competitor activity. */
    private void competitors(String account, String pwd, int line, String lineName, String rival, String otherRival) throws Exception {
        open(account, pwd, 9, 0);
        phone.menu("添加");
        // The rival list refuses to open until a product line is chosen.
        assertTrue(phone.click("rivals_name_tv").contains("toast: 请选择产品线"));
        phone.click("product_tv");
        phone.dialog(String.valueOf(line));
        phone.click("rivals_name_tv");
        String rivals = phone.dump();
        // Rivals are filtered by product line, so a rival of the other line is absent.
        assertTrue(rivals.contains("[0] " + rival + " | " + lineName) && !rivals.contains(otherRival));
        phone.item("xlistview", 0);
        // Product info, selling point and picture are required in that order.
        assertTrue(phone.click("submit_btn").contains("toast: 请输入产品信息"));
        phone.type("product_info_memo_et", "新款上市");
        assertTrue(phone.click("submit_btn").contains("toast: 请输入卖点"));
        phone.type("product_md_memo_et", "一级能效");
        assertTrue(phone.click("submit_btn").contains("toast: 请上传图片"));
        photo();
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        assertTrue(phone.dump().contains("产品线： " + lineName + " | 竞品厂商： " + rival));
        phone.item("xlistview", 0);
        String info = phone.dump();
        assertTrue(info.contains("product_md_memo_tv  AppCompatTextView  \"一级能效\"") && info.contains("img_ll[0]"));

        phone.back();
        phone.back();
        phone.item("menu_gv", 1);
        // The activity form saves without a picture.
        phone.menu("添加");
        phone.click("product_tv");
        phone.dialog(String.valueOf(line));
        phone.click("rivals_name_tv");
        phone.item("xlistview", 0);
        phone.type("product_hd_memo_et", "满千减百");
        phone.type("product_cxp_memo_et", "赠品");
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        phone.item("xlistview", 0);
        assertTrue(phone.dump().contains("product_hd_memo_tv  AppCompatTextView  \"满千减百\""));
    }

    @Test
    public void competitorInfoAndActivityAreAdded() throws Exception {
        competitors("sw01", "Sw123456", 0, "冰箱", "甲品牌", "丙品牌");
    }

    @Test
    public void competitorInfoAndActivityAreAddedSH() throws Exception {
        competitors("sh01", "Sh123456", 1, "厨电", "壬品牌", "庚品牌");
    }

    @Test
    public void rivalIsDroppedWhenTheProductLineChanges() {
        open("sw01", "Sw123456", 9, 0);
        phone.menu("添加");
        phone.click("product_tv");
        phone.dialog("0");
        phone.click("rivals_name_tv");
        phone.item("xlistview", 0);
        // Changing the line drops the rival already picked, so submit asks for one again.
        phone.click("product_tv");
        phone.dialog("1");
        assertFalse(phone.dump().contains("甲品牌"));
        assertTrue(phone.click("submit_btn").contains("toast: 请选择竞品厂商"));
    }

    @Test
    public void bulletinAttachmentIsDownloadedThenOpened() throws Exception {
        open("sw01", "Sw123456", 10, 0);
        // 产品知识 lists only the bulletins of its own category
        String list = phone.dump();
        // One bulletin row only: the category lists its own bulletins.
        assertTrue(list, list.contains("[0] 培训部 | 冰箱产品知识") && !list.contains("[1] "));
        phone.item("xlistview", 0);
        assertTrue(phone.dump().contains("fujian_url  AppCompatTextView  \"冰箱产品知识.txt\""));
        // fetched from the stand-in, then opened; the second time opened from the phone
        String first = phone.click("fujian_liner");
        // With no cached copy, the click goes through DownloadActivity and then opens the file
        // with VIEW.
        assertTrue(first, first.contains("→ amms.downloadutil.DownloadActivity") && first.contains("VIEW"));
        // The cached file must be byte-for-byte the served one.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/bulletin/x/冰箱产品知识.txt").toPath()),
                Files.readAllBytes(new File(FilePath.CACHE_PATH + "download", "冰箱产品知识.txt").toPath()));
        phone.back();
        String again = phone.click("fujian_liner");
        // Once the file is in the download cache, it opens at once as text/plain without
        // DownloadActivity.
        assertTrue(again, again.contains("VIEW") && again.contains("text/plain"));
        assertFalse(again, again.contains("DownloadActivity"));
    }

    /** Leaves a bulletin's detail while its answer, then its attachment check, is on the way. */
    private void leaveBulletinEarly(String account, String pwd) throws Exception {
        open(account, pwd, 10, 0);
        // Deleting the cached file makes the onClick run take the download-check path instead of
        // opening the file.
        new File(FilePath.CACHE_PATH + "download", "冰箱产品知识.txt").delete(); // not yet on the phone
        // The two runs start, in turn, the detail's data request and its attachment click, each
        // invoked by reflection on the public no-argument method of that name.
        for (String started : new String[] {"requestData", "onClick"}) {
            phone.item("xlistview", 0);
            Fragment detail = null;
            // The loop keeps the last fragment named BulletinDetailFragment. If none is found,
            // detail stays null and the invoke fails.
            for (Fragment f : ((FragmentActivity) phone.currentActivity()).getSupportFragmentManager().getFragments()) {
                detail = f.getClass().getSimpleName().equals("BulletinDetailFragment") ? f : detail;
            }
            detail.getClass().getMethod(started).invoke(detail);
            // what arrives after the user left shows no error and opens no download
            String left = phone.back();
            assertFalse(left, left.contains("toast") || left.contains("DownloadActivity"));
            assertFalse(phone.dump().contains("BulletinDetailFragment"));
        }
    }

    @Test
    public void bulletinLeftBeforeItsAnswersArrive() throws Exception {
        leaveBulletinEarly("sw01", "Sw123456");
    }

    @Test
    public void bulletinLeftBeforeItsAnswersArriveSH() throws Exception {
        leaveBulletinEarly("sh01", "Sh123456");
    }

    /** An attachment sent without a length (chunked) is fetched and opened; a lost connection is told. */
    @Test
    public void attachmentOfUnknownLengthIsFetchedAndALostOneIsTold() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress.
        HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chunked.createContext("/", exchange -> {
            // Length 0 makes the JDK server send the body chunked, with no Content-Length.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write("冰箱卖点".getBytes(StandardCharsets.UTF_8));
            exchange.close();
        });
        chunked.start();
        // Listener calls can come from another thread, so they are queued. poll waits up to ten
        // seconds and returns null on timeout, which fails the assertEquals.
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        DownloadProgressListener listener = new DownloadProgressListener() {
            public void onDownloadSize(int downloadSize, int allSize) {
            }

            public void onFileNotExist() {
                heard.add("failed");
            }

            public void onOpenFile(String filePath) {
                heard.add(filePath);
            }
        };
        File dir = Files.createTempDirectory("download").toFile();
        FileDownloader loader = new FileDownloader(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + chunked.getAddress().getPort() + "/x/points.txt", dir, "卖点.txt");
        loader.setDownloadProgressListener(listener);
        loader.downLoad();
        // A chunked response still ends in onOpenFile with the target path.
        assertEquals(new File(dir, "卖点.txt").getPath(), heard.poll(10, TimeUnit.SECONDS));
        assertEquals("冰箱卖点", new String(Files.readAllBytes(new File(dir, "卖点.txt").toPath()), StandardCharsets.UTF_8));
        // stop(0) closes at once without waiting for open exchanges.
        chunked.stop(0);

        // the stand-in goes away between the check and the download
        FileDownloader lost = new FileDownloader(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.port() + "/files/bulletin/x/" + URLEncoder.encode("冰箱产品知识.txt", "utf-8"), dir, "冰箱产品知识.txt");
        lost.setDownloadProgressListener(listener);
        // The shared server is stopped before downLoad, so the request cannot connect and the
        // listener hears onFileNotExist.
        server.stop();
        lost.downLoad();
        assertEquals("failed", heard.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void bulletinWithoutAttachmentOpensSH() {
        // Row 3 holds a bulletin without an attachment.
        open("sh01", "Sh123456", 10, 3);
        // no attachment: nothing to split, so no error
        assertFalse(phone.item("xlistview", 0).contains("toast:"));
        String detail = phone.dump();
        // The list and the detail fragments are both shown.
        assertTrue(detail.contains("fragments: ammssh.ui.train.BulletinListFragment ammssh.ui.train.BulletinDetailFragment"));
        assertTrue(detail.contains("subject_tv  AppCompatTextView  \"费用报销与合同签订须知\""));
    }

    /** Plans two trainings, records one as held and sees the calendar and the reach. */
    private void training(String account, String pwd) throws Exception {
        open(account, pwd, 10, 4);
        // Plan 0 and plan 1 pick options 0 and 1 for both the plan kind and the customer type, so
        // the two rows differ. Only the first round checks the empty-form toasts.
        for (int plan = 0; plan < 2; plan++) {
            phone.menu("添加");
            if (plan == 0) {
                assertTrue(phone.click("submit_btn").contains("toast: 请选择培训日期"));
                // The customer list refuses to open until a customer type is chosen.
                assertTrue(phone.click("cus_name_tv").contains("toast: 请选择客户类型"));
            }
            phone.click("train_date_tv");
            phone.dialog("date " + TODAY);
            phone.click("train_plan_tv");
            phone.dialog(String.valueOf(plan));
            phone.click("cus_type_tv");
            phone.dialog(String.valueOf(plan));
            phone.click("cus_name_tv");
            phone.item("xlistview", 0);
            phone.click("train_type_tv");
            phone.dialog("1");
            phone.click("train_object_tv");
            phone.item("listview", 0);
            phone.click("confirm_btn");
            phone.type("train_num_et", "15");
            phone.type("train_content_et", "新品卖点");
            assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        }
        String plans = phone.dump();
        assertTrue(plans.contains("[0] ") && plans.contains("[1] ") && plans.contains("计划内   " + TODAY + " | 会议培训   导购"));

        // Row 1 is carried out with a different type and audience than were planned.
        phone.item("xlistview", 1);
        phone.click("actual_train_date_tv");
        phone.dialog("date " + TODAY);
        phone.click("actual_train_type_tv");
        phone.dialog("0");
        phone.click("actual_train_object_tv");
        phone.item("listview", 1);
        phone.click("confirm_btn");
        phone.type("actual_train_num_et", "12");
        phone.type("actual_train_content_et", "冰箱卖点");
        assertTrue(phone.click("submit_btn").contains("toast: 请上传图片"));
        // A picture is required before the held training can be saved.
        photo();
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));

        phone.back();
        phone.item("menu_gv", 5);
        assertTrue(phone.dump().contains("计划内   " + TODAY + " | 跑店培训   分销商"));
        phone.item("xlistview", 0);
        String detail = phone.dump();
        // The detail shows the planned and the actual type side by side.
        assertTrue(detail.contains("jh_train_type_tv  AppCompatTextView  \"会议培训\""));
        assertTrue(detail.contains("sj_train_type_tv  AppCompatTextView  \"跑店培训\""));
        assertTrue(detail.contains("jh_train_plan_tv  AppCompatTextView  \"计划内\""));
        phone.back();
        phone.back();
        phone.item("menu_gv", 6);
        String reach = phone.dump();
        // Two planned and one held gives 1/2 = 50%.
        assertTrue(reach.contains("task_tatol_tv  AppCompatTextView  \"2\"") && reach.contains("finish_tatol_tv  AppCompatTextView  \"1\""));
        assertTrue(reach.contains("finish_lv_tv  AppCompatTextView  \"50%\""));
        // another person of the unit has planned nothing
        phone.check("cb3");
        phone.item("search_lv", 1);
        String other = phone.dump();
        assertTrue(other.contains("task_tatol_tv  AppCompatTextView  \"0\"") && other.contains("finish_lv_tv  AppCompatTextView  \"0%\""));
    }

    @Test
    public void trainingIsPlannedHeldAndReached() throws Exception {
        training("sw01", "Sw123456");
    }

    @Test
    public void trainingIsPlannedHeldAndReachedSH() throws Exception {
        training("sh01", "Sh123456");
    }

    @Test
    public void trainingPlansPageAgainAfterAFailedLoadMoreSH() throws Exception {
        // As in the imagery test, 21 plans run one past the rows [0] to [19] shown at first.
        for (int i = 1; i <= 21; i++) {
            post("ZDTrainWSSH", "TrainPlanAddOrModiSH", "PersonID", "1101", "Isyscode", "", "TrainDate", TODAY,
                    "TrainType", "会议培训", "TrainObject", "导购", "TrainNum", "10", "CusID", "2012",
                    "CusName", "青岛李沧净水设备经销部", "CusType", "1", "TrainContent", "培训" + i, "TrainPlan", "计划内");
        }
        open("sh01", "Sh123456", 10, 4);
        assertTrue(phone.dump().contains("[19] "));
        // the next page fails (no network), then comes on the next try
        ShareData.saveHost("http://127.0.0.1:1");
        phone.pull("xlistview", true);
        ShareData.saveHost("http://127.0.0.1:" + server.port());
        assertFalse(phone.dump().contains("[20] "));
        phone.click("\"查看更多\"");
        assertTrue(phone.dump().contains("[20] "));
    }
}

/*
 * Tests the shared pickers, photo upload and viewing, map route hand-off and month filters. Each
 * one is reached by logging in and opening a real screen with the inherited open helper. Most
 * checks read the phone's text dump. The photo test also looks into the fragment managers to read
 * an ImageView's bitmap and a ViewPager. That needs native graphics mode, so that Bitmap pixels
 * hold real colours. Two helpers support the tests: png writes a single-colour file to feed back
 * as a camera or gallery result, and between cuts one line out of a dump.
 */
package cn.brimetec.amms.ui.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.brimetec.amms.PhoneTest;
import cn.brimetec.amms.R;

/**
 * The common pickers, photos, maps and downloads, each opened from a real screen of an
 * area against the backend stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonTest extends PhoneTest {

    /** A small PNG of one colour. */
    private static File png(String name, int color) throws Exception {
        // PNG is lossless, so the colour set here can be read back exactly at any pixel, and the
        // quality value passed to compress has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String between(String text, String from, String to) {
        int start = text.indexOf(from);
        // Returns the text from the start of from through the first to after it, with both ends
        // included. For example, between("x visit_goal_tv \"a,b\"\ny", "visit_goal_tv", "\n")
        // gives the middle line with its newline. If from is absent, it returns an empty string.
        return start < 0 ? "" : text.substring(start, text.indexOf(to, start + from.length()) + to.length());
    }

    @Test
    public void organisationFilterNarrowsEachLevelByTheOneAboveAndReloadsTheList() {
        open("sw01", "Sw123456", 1, 0);
        assertTrue(phone.dump().contains("[2] 济南泉城电器有限公司"));
        phone.check("cb1");
        String daqu = phone.dump();
        // cb1 opens the list of regions (大区).
        assertTrue(daqu.contains("[0] 山东大区") && daqu.contains("[1] 华北大区"));
        phone.item("search_lv", 1);
        phone.check("cb2");
        String dep = phone.dump();
        // The centre list holds only the centres under the region just picked (row 1, 华北大区).
        assertTrue(dep.contains("[0] 北京中心") && !dep.contains("青岛中心"));
        phone.item("search_lv", 0);
        phone.check("cb3");
        assertTrue(phone.dump().contains("[0] 周婷"));
        phone.item("search_lv", 0);
        // 华北大区 / 北京中心 / 周婷 have no customers: the list reloaded with the picks
        assertFalse(phone.dump().contains("济南泉城电器有限公司"));

        // another 大区 resets the lower levels
        phone.check("cb1");
        // Picking row 0, a different region, puts the centre and staff boxes back to their labels
        // and brings the customer back into the list.
        phone.item("search_lv", 0);
        String reset = phone.dump();
        assertTrue(reset.contains("cb2  AppCompatCheckBox  \"中心\"") && reset.contains("cb3  AppCompatCheckBox  \"业务\""));
        assertTrue(reset.contains("[2] 济南泉城电器有限公司"));
    }

    @Test
    public void areaFilterWantsTheUpperLevelFirstAndClearsTheLowerOnes() {
        open("sh01", "Sh123456", 1, 0);
        assertTrue(phone.click("city_name_tv").contains("toast: 请选择省份"));
        // The city and county fields both refuse to open before a province is chosen.
        assertTrue(phone.click("country_name_tv").contains("toast: 请选择省份"));
        phone.click("prov_name_tv");
        phone.type("search_et", "山");
        phone.click("search_iv");
        String provinces = phone.dump();
        assertTrue(provinces.contains("[0] 山东省") && !provinces.contains("北京市"));
        phone.item("xlistview", 0);
        assertTrue(phone.click("country_name_tv").contains("toast: 请选择城市"));
        phone.click("city_name_tv");
        assertTrue(phone.dump().contains("[2] 烟台市"));
        phone.item("xlistview", 0);
        phone.click("country_name_tv");
        String counties = phone.dump();
        // Only the counties of the city just picked are offered.
        assertTrue(counties.contains("市南区") && !counties.contains("历下区"));
        phone.item("xlistview", 1);
        String picked = phone.dump();
        assertTrue(picked.contains("country_name_tv  AppCompatTextView  \"市北区\""));
        assertTrue(picked.contains("[0] 青岛福润厨卫商行") && !picked.contains("李沧"));

        phone.click("prov_name_tv");
        // Changing the province clears the city and the county back to their hints.
        phone.item("xlistview", 1);
        String cleared = phone.dump();
        assertTrue(cleared.contains("prov_name_tv  AppCompatTextView  \"北京市\""));
        assertTrue(cleared.contains("city_name_tv  AppCompatTextView  hint \"市\""));
        assertTrue(cleared.contains("country_name_tv  AppCompatTextView  hint \"区县\""));
    }

    @Test
    public void changeScreenPicksSeveralCitiesAndAManager() {
        open("sw01", "Sw123456", 1, 2);
        phone.item("xlistview", 0);
        // The dialog answer 0 takes the first option of the dialog that opens after tapping the
        // row.
        phone.dialog("0");
        phone.click("grade_tv");
        phone.dialog("1");
        assertTrue(phone.click("city_name_tv").contains("toast: 请选择省份"));
        phone.click("prov_name_tv");
        phone.item("xlistview", 0);
        phone.click("city_name_tv");
        assertTrue(phone.dump().contains("title_tv  AppCompatTextView  \"请选择市\""));
        phone.item("listview", 0);
        phone.item("listview", 2);
        // Rows 0 and 2 are ticked, and confirm joins their names with a comma.
        phone.click("confirm_btn");
        assertTrue(phone.dump().contains("city_name_tv  AppCompatTextView  \"青岛市,烟台市\""));
        phone.click("city_name_tv");
        String again = phone.dump();
        // Reopening the picker shows the earlier ticks kept: [x] for ticked, [ ] for not.
        assertTrue(again.contains("[0] 青岛市 [x]") && again.contains("[1] 济南市 [ ]") && again.contains("[2] 烟台市 [x]"));
        // Leaving with back changes nothing, because the field already holds both cities.
        phone.back();

        phone.click("operation_man_tv");
        assertTrue(phone.dump().contains("[4] 周婷 | 北京中心"));
        phone.type("search_et", "李");
        phone.click("search_iv");
        String found = phone.dump();
        // The search leaves a single row, so no [1] appears.
        assertTrue(found.contains("[0] 李强 | 青岛中心") && !found.contains("[1]"));
        phone.item("xlistview", 0);
        String chosen = phone.dump();
        assertTrue(chosen.contains("operation_man_tv  AppCompatTextView  \"李强\""));
        // Picking a manager also fills in the manager's phone number.
        assertTrue(chosen.contains("operation_phone_tv  AppCompatTextView  \"13800001003\""));
    }

    @Test
    public void visitAddPicksACustomerOfTheTypeTheGoalsAndTheDate() {
        open("sh01", "Sh123456", 0, 1);
        // The customer field refuses to open until a customer type is chosen.
        assertTrue(phone.click("cus_name_tv").contains("toast: 请选择客户类型"));
        phone.click("cus_type_tv");
        phone.dialog("2");
        phone.click("cus_name_tv");
        String shops = phone.dump();
        // Type option 2 lists shops and not the other kind of customer.
        assertTrue(shops.contains("福润厨卫台东店") && !shops.contains("海润电器"));
        phone.type("search_et", "黄岛");
        phone.click("search_iv");
        String found = phone.dump();
        assertTrue(found.contains("[0] 黄岛厨电卖场") && !found.contains("[1]"));
        phone.item("xlistview", 0);
        String picked = phone.dump();
        assertTrue(picked.contains("cus_name_tv  AppCompatTextView  \"黄岛厨电卖场\""));
        assertTrue(picked.contains("\"MD3014\""));

        phone.click("visit_goal_tv");
        phone.item("listview", 1);
        phone.item("listview", 3);
        phone.click("confirm_btn");
        // Read before the picker is reopened, because the dump after that shows the picker and not
        // the form.
        String goals = between(phone.dump(), "visit_goal_tv", "\n");
        phone.click("visit_goal_tv");
        String again = phone.dump();
        phone.back();
        assertTrue(goals, goals.matches("visit_goal_tv  AppCompatTextView  \"[^,]+,[^,]+\"\n"));
        // Splitting on [x] gives one more piece than there are ticks, so "a [x] b [x] c" gives 3
        // pieces and 2 ticked goals.
        assertEquals(2, again.split("\\[x\\]").length - 1);

        phone.click("plan_date_tv");
        phone.dialog("date 2027-01-05");
        assertTrue(phone.dump().contains("\"2027-01-05\""));
    }

    @Test
    public void monthFilterShowsMonthsOneToTwelve() {
        open("sw01", "Sw123456", 0, 0);
        phone.click("month_tv");
        phone.dialog("date 2026-01-15");
        String january = phone.dump();
        assertTrue(january.contains("year_tv  AppCompatTextView  \"2026\""));
        assertTrue(january.contains("month_tv  AppCompatTextView  \"1\""));
        phone.click("year_tv");
        // The year picker opens on the first of January of the chosen year, although the 15th was
        // picked.
        assertTrue(phone.dump().contains("DatePickerDialog 2026-01-01"));
        phone.dialog("date 2025-12-01");
        String december = phone.dump();
        assertTrue(december.contains("year_tv  AppCompatTextView  \"2025\""));
        assertTrue(december.contains("month_tv  AppCompatTextView  \"12\""));
    }

    @Test
    public void productPickerPagesAndASearchStartsAtTheFirstPage() {
        open("sw01", "Sw123456", 2, 0);
        phone.menu("0");
        phone.click("add_btn");
        phone.click("product_code_tv");
        String first = phone.dump();
        // The first page holds rows 0 to 19, which is twenty products.
        assertTrue(first.contains("[19] ") && !first.contains("[20] "));
        // Pulling with true loads the next page. A plain pull loads again from the first page
        // only.
        phone.pull("xlistview", true);
        assertTrue(phone.dump().contains("[20] 600G反渗透净水器,净水 | RO-600G"));
        phone.pull("xlistview");
        assertFalse(phone.dump().contains("[20] "));
        // The list is on page two when the search runs, so the four fridge rows prove the search
        // started again at the first page.
        phone.pull("xlistview", true);

        phone.type("search_et", "冰箱");
        phone.click("search_iv");
        String fridges = phone.dump();
        assertTrue(fridges.contains("[3] 320升十字对开门冰箱,冰箱 | BCD-320WT") && !fridges.contains("[4] "));
        phone.item("xlistview", 1);
        assertTrue(phone.dump().contains("product_code_tv  AppCompatTextView  \"470升对开门冰箱冰箱\""));
    }

    @Test
    public void photosUpToTheLimitAreKeptByTheStandInAndShownBack() throws Exception {
        File red = png("red", 0xFFDD2222), green = png("green", 0xFF22AA22), blue = png("blue", 0xFF2222DD);
        open("sw01", "Sw123456", 0, 3);
        phone.menu("添加");
        for (File photo : new File[]{red, green, blue, red}) {
            // The add tile's index equals the number of photos shown, counted as wbbg_iv
            // occurrences: split length minus one. With two photos the tile is img_ll 2.
            phone.item("img_ll", phone.dump().split("wbbg_iv").length - 1);
            if (photo == green) {
                // Green goes through option 1, the gallery. The others use option 0, the camera.
                // Either way the file path is fed back as the result.
                assertTrue(phone.dialog("1").contains("→ outside the app: android.intent.action.GET_CONTENT"));
            } else {
                assertTrue(phone.dialog("0").contains("→ outside the app: android.media.action.IMAGE_CAPTURE"));
            }
            phone.result(photo.getPath());
        }
        // four is the most: no add tile is left until one is deleted
        String full = phone.dump();
        assertEquals(4, full.split("wbbg_iv").length - 1);
        // With four photos no indexed add tile is left.
        assertFalse(full.contains("img_ll["));
        // Deleting the fourth photo brings the add tile back at index 3.
        phone.click("delete_iv", 3);
        assertTrue(phone.dump().contains("img_ll[3]  ImageView"));

        phone.click("msg_type_tv");
        phone.dialog("0");
        phone.click("cus_type_tv");
        phone.dialog("0");
        phone.click("cus_name_tv");
        phone.item("xlistview", 0);
        phone.type("msg_tv", "三张照片");
        assertTrue(phone.click("submit_btn").contains("toast: 保存成功"));
        // Opening the first row of the list shows the saved record, with three images at indexes 0
        // to 2.
        phone.item("xlistview", 0);
        String detail = phone.dump();
        assertTrue(detail.contains("img_ll[2]  ImageView") && !detail.contains("img_ll[3]"));

        // the thumbnails are the photos the stand-in serves, a quarter of the row wide
        ImageView thumb = null;
        for (Fragment f : ((FragmentActivity) phone.currentActivity()).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // Walks every child fragment, and the last ImgUploadShowFragment found wins. Its
                // child 2 is the third photo posted, which is blue.
                thumb = c instanceof ImgUploadShowFragment ? (ImageView) ((ViewGroup) c.getView().findViewById(R.id.img_ll)).getChildAt(2) : thumb;
            }
        }
        // The thumbnail must be wider than a fifth of the window.
        assertTrue(thumb.getWidth() > phone.currentActivity().getWindow().getDecorView().getWidth() / 5);
        Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        assertEquals(0xFF2222DD, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        phone.item("img_ll", 1);
        ViewPager pager = null;
        for (Fragment f : ((FragmentActivity) phone.currentActivity()).getSupportFragmentManager().getFragments()) {
            if (f instanceof ImageShowlFragment) {
                pager = (ViewPager) f.getView();
            }
        }
        // Tapping thumbnail 1 opens the viewer on page 1.
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 2 before downloading makes the blue photo the one saved.
        pager.setCurrentItem(2);
        String saved = phone.menu("下载图片");
        // Captures the saved path, which must end in photo, digits and .png.
        Matcher path = Pattern.compile("toast: 图片已保存到：(.*photo\\d+\\.png)").matcher(saved);
        assertTrue(saved, path.find());
        // the photo on screen (the third posted) is the one downloaded, as the stand-in keeps it
        byte[] kept = Files.readAllBytes(new File(path.group(1)).toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        assertEquals(0xFF2222DD, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void aScreenAllowingOnePhotoTakesNoSecond() throws Exception {
        open("sh01", "Sh123456", 1, 2);
        phone.item("xlistview", 0);
        phone.dialog("0");
        phone.item("img_ll", 0);
        phone.dialog("0");
        phone.result(png("one", 0xFFDD2222).getPath());
        String one = phone.dump();
        // After one photo neither an add tile nor a second slot is offered.
        assertTrue(one.contains("wbbg_iv") && !one.contains("img_ll["));
        phone.click("delete_iv");
        String none = phone.dump();
        // Deleting the only photo brings the add tile back at index 0.
        assertTrue(!none.contains("wbbg_iv") && none.contains("img_ll[0]  ImageView"));
    }

    @Test
    public void shopPhotoStripOpensTheTappedPhoto() {
        open("sh01", "Sh123456", 4, 0);
        phone.item("xlistview", 0);
        String detail = phone.dump();
        assertTrue(detail, detail.contains("福润厨卫台东店"));
        // only its second photo (ZTPhoto) is set: the one thumbnail opens photo 2 of 4
        phone.item("img_ll", 0);
        String saved = phone.menu("下载图片");
        // The saved file's name shows that the photo opened is the shop's ZTPhoto.
        assertTrue(saved, saved.contains("toast: 图片已保存到：") && saved.contains("3011-zt.png"));
    }

    @Test
    public void routeFromTheLocationFixToTheShopHandsOffToTheMapApp() {
        // Sets the location fix the test expects. The finally block clears it, so later tests in
        // the same JVM do not inherit it.
        System.setProperty("location.latitude", "36.1800");
        System.setProperty("location.longitude", "120.3580");
        System.setProperty("location.address", "青岛市城阳区");
        try {
            open("sw01", "Sw123456", 4, 0);
            phone.item("xlistview", 0);
            phone.menu("到这里去");
            String route = phone.dump();
            assertTrue(route.contains("start_tv  AppCompatTextView  \"青岛市城阳区\""));
            assertTrue(route.contains("end_tv  AppCompatTextView  \"青岛市市南区香港中路12号\""));
            // The distance between the fix and the shop, as the route screen shows it.
            assertTrue(route, route.contains("lc_tv  AppCompatTextView  \"12公里\""));
            String handOff = phone.click("start_navi");
            // The coordinates are URL-encoded and printed without trailing zeros, so 36.1800
            // becomes 36.18.
            assertTrue(handOff, handOff.contains("→ outside the app: android.intent.action.VIEW baidumap://map/direction?origin=latlng%3A36.18%2C120.358"));
            assertTrue(handOff.contains("destination=latlng%3A36.066%2C120.388"));
        } finally {
            System.clearProperty("location.latitude");
            System.clearProperty("location.longitude");
            System.clearProperty("location.address");
        }
    }
}

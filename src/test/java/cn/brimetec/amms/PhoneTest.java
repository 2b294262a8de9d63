package cn.brimetec.amms;

import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Stack;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.xutils.x;

import backend.BackendServer;
import cn.brimetec.amms.base.BaseApplication;
import cn.brimetec.amms.config.FilePath;
import cn.brimetec.amms.config.ShareData;
import cn.brimetec.amms.utils.FragmentUtil;
import console.Phone;

/**
 * Base of the tests that use the app like a phone (the console's Phone) against a fresh backend
 * stand-in. Seeded users: sw01 / Sw123456 (商务公司), sh01 / Sh123456 (生活电器), sw02 / 123.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {

    protected BackendServer.Running server;
    protected Phone phone;

    @Before
    public void startPhone() throws Exception {
        // The app keeps these in statics, which outlive one test's application.
        BaseApplication.setLoginInfo(null);
        reset(ShareData.class, "sharedPreferences", null);
        reset(FragmentUtil.class, "activityBackStack", new Stack<>());
        reset(x.Ext.class, "app", RuntimeEnvironment.getApplication()); // xUtils keeps the first one
        Field daoMap = Class.forName("org.xutils.db.DbManagerImpl").getDeclaredField("DAO_MAP");
        daoMap.setAccessible(true);
        ((Map<?, ?>) daoMap.get(null)).clear(); // the database of the last test's application
        // FilePath's folder, like FileProvider's roots, is fixed by the first test that reads it
        Path storage = Paths.get(FilePath.CACHE_PATH).getParent();
        Files.createDirectories(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage);
        server = BackendServer.start(0);
        phone = Phone.start("http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void reset(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Logs in on the login screen; answers what the phone noted. */
    protected String login(String account, String password) {
        phone.type("username_tv", account);
        phone.type("pwd_tv", password);
        return phone.click("login_btn");
    }

    /** The screen shows the text. */
    protected void sees(String text) {
        String screen = phone.dump();
        assertTrue(text + " not in:\n" + screen, screen.contains(text));
    }

    /** What the phone noted (toasts and the like) holds the text. */
    protected static void says(String notes, String text) {
        assertTrue(text + " not in: " + notes, notes.contains(text));
    }

    /** Stores a record through the backend stand-in, as another phone would; answers the new id. */
    protected String post(String service, String method, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/WebZDWS/" + service + ".asmx/" + method).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"success\":true"));
        return reply.replaceAll("(?s).*\"BillID\":\"([^\"]*)\".*", "$1");
    }

    /** Logs in and opens row {@code second} of the second menu under main-menu row {@code main}. */
    protected String open(String account, String password, int main, int second) {
        login(account, password);
        phone.item("menu_gv", main);
        return phone.item("menu_gv", second);
    }
}

package cn.brimetec.amms;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource pipeline: aapt's R and resource APK, loaded by Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void resourcesLoadThroughGeneratedR() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("cn.brimetec.amms", app.getPackageName());
        assertEquals("AMMS", app.getString(R.string.app_name));
    }
}

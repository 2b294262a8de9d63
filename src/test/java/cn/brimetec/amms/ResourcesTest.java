package cn.brimetec.amms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.brimetec.amms.activity.FragmentActivity;
import cn.brimetec.amms.entity.MsgDetailEntity;
import cn.brimetec.amms.ui.com.PwdChangeFragment;
import cn.brimetec.amms.utils.FragmentUtil;

/** The resources from aapt, loaded by Robolectric through the app's own binder classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void viewBinderScreenInflatesInFragmentActivity() {
        FragmentUtil.setTargetFragment(PwdChangeFragment.newInstance("1001"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(activity.findViewById(R.id.pwd_tv) instanceof EditText);
        assertTrue(activity.findViewById(R.id.pwd2_tv) instanceof EditText);
    }

    @Test
    public void dataBindingLayoutBindsItsEntity() {
        MessageDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.fragment_msg_detail, null, false);
        MsgDetailEntity entity = new MsgDetailEntity();
        entity.setNoticeName("培训通知");
        entity.setNoticeDate("2026-12-01");
        entity.setNoticeDetial("周五下午培训");
        binding.setEntity(entity);
        binding.executePendingBindings();

        android.view.ViewGroup root = (android.view.ViewGroup) binding.getRoot();
        android.view.ViewGroup detail = (android.view.ViewGroup) root.getChildAt(2);
        String texts = ((TextView) root.getChildAt(0)).getText() + "|" + ((TextView) root.getChildAt(1)).getText()
                + "|" + ((TextView) detail.getChildAt(0)).getText() + "|";
        assertEquals("培训通知|2026-12-01|周五下午培训|", texts);
    }
}

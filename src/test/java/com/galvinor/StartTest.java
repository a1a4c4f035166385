package com.galvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import com.alleza.bean.event.FilterEvent;
import com.blankj.utilcode.util.SPUtils;
import com.galvinor.host.Start;
import com.galvinor.ui.main.XsMainActivity;
import com.galvinor.ui.splash.XsSplashActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first run: splash with the privacy dialog, then the device-info dialog, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Start app = new Start();

    @Before
    public void firstRun() {
        // SPUtils keeps its instances across tests.
        SPUtils.getInstance("xs_sp_setting").clear();
    }

    @Test
    public void agreeingLeadsToTheMainScreenWithItsTabs() {
        assertTrue(app.launch() instanceof XsSplashActivity);
        assertTrue(app.texts().contains("同意"));
        app.step("tap xs_privacy_agreement_tv_agree");
        assertTrue(SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_AGREE_PRIVACY"));
        app.step("tap xs_privacy_agreement_tv_agree");
        assertTrue(app.current() instanceof XsMainActivity);
        assertTrue(app.texts().contains("我的"));
        app.step("tap xs_main_tab_cl_me"); // logged out: the "me" tab leads to login
        assertTrue(app.current() instanceof com.alleza.ui.login.XsLoginCodeActivity);
        app.step("back");
        app.step("tap 发布");
        app.step("tap 直播"); // the word lies on the release dialog's icon: the tap reaches the icon, which asks for login too
        assertTrue(app.current() instanceof com.alleza.ui.login.XsLoginCodeActivity);
    }

    @Test
    public void decliningTheTermsLeavesTheApp() {
        app.launch();
        app.step("tap xs_privacy_agreement_tv_disagree");
        assertNull(app.current());
        assertTrue(!SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_AGREE_PRIVACY"));
    }

    @Test
    public void theFilterColourIsAppliedFromTheSettingAndFromItsEvent() {
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true);
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true);
        SPUtils.getInstance("xs_sp_setting").put("xs_sp_filter_color", "#33FFB612");
        app.launch();
        assertTrue(app.current() instanceof XsMainActivity);
        ColorDrawable filter = (ColorDrawable) app.current().getWindow().getDecorView().getForeground();
        assertEquals(0x33FFB612, filter.getColor());
        EventBus.getDefault().post(new FilterEvent(null));
        filter = (ColorDrawable) app.current().getWindow().getDecorView().getForeground();
        assertEquals(0, filter.getColor());
    }
}

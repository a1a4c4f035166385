package com.galvinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import com.alleza.api.OneKeyLoginApi;
import com.alleza.api.UserSession;
import com.alleza.bean.event.FilterEvent;
import com.blankj.utilcode.util.SPUtils;
import com.galvinor.host.Backend;
import com.galvinor.host.Start;
import com.google.gson.JsonObject;
import com.galvinor.ui.main.XsMainActivity;
import com.galvinor.ui.splash.XsSplashActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
        UserSession.INSTANCE.clear();
    }

    /** The attribution reports the backend got, sorted: their type (cvType or dataType) and the ip header. */
    private static List<String> adEvents(Backend backend) {
        List<String> out = new ArrayList<>();
        for (JsonObject e : backend.galvinor.store("adEvents").values()) {
            out.add((e.has("cvType") ? e.get("cvType") : e.get("dataType")).getAsString() + " " + e.get("ip").getAsString());
        }
        Collections.sort(out);
        return out;
    }

    @Test
    public void agreeingLeadsToTheMainScreenWithItsTabs() {
        Backend backend = Backend.ensureStarted();
        backend.galvinor.store("adEvents").clear();
        OneKeyLoginApi.getInstance().setVerifyHelper(null);
        OneKeyLoginApi.getInstance().setEnvAvailable(true);
        assertTrue(app.launch() instanceof XsSplashActivity);
        assertTrue(app.texts().contains("同意"));
        app.step("tap xs_privacy_agreement_tv_agree");
        assertTrue(SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_AGREE_PRIVACY"));
        app.step("tap xs_privacy_agreement_tv_agree");
        assertTrue(app.current() instanceof XsMainActivity);
        assertTrue(app.texts().contains("我的"));
        // the first start: the teen-mode prompt (shown once), the device IP, then activation reported with it;
        // one-key login starts with the backend's key, and its stand-in has no SIM
        assertTrue(app.texts().contains("开启青少年模式"));
        assertTrue(SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_SHOW_TEEN_MODE_DIALOG"));
        for (int i = 0; i < 50 && adEvents(backend).size() < 2; i++) app.settle(100);
        assertEquals("127.0.0.1", SPUtils.getInstance("xs_sp_setting").getString("XS_SP_IP_ADDRESS"));
        assertEquals(List.of("1 127.0.0.1", "ACTIVATION 127.0.0.1"), adEvents(backend));
        assertNotNull(OneKeyLoginApi.getInstance().getVerifyHelper());
        assertFalse(OneKeyLoginApi.getInstance().getEnvAvailable());
        app.step("tap xs_teen_mode_tv_roger");
        app.step("tap xs_main_tab_cl_me"); // logged out: the "me" tab leads to login
        assertTrue(app.current() instanceof com.alleza.ui.login.XsLoginCodeActivity);
        app.step("back");
        app.step("tap 发布");
        app.step("tap 直播"); // the word lies on the release dialog's icon: the tap reaches the icon, which asks for login too
        assertTrue(app.current() instanceof com.alleza.ui.login.XsLoginCodeActivity);
        // the first login reports register, and activation is not reported again
        app.step("type xs_login_et_phone 13800000041");
        app.step("tap xs_login_tv_get_auth_code");
        app.step("type xs_login_et_auth_code " + backend.lastCode("13800000041"));
        app.step("tap xs_login_iv_agreement_checkbox");
        app.step("tap xs_login_tv_login");
        for (int i = 0; i < 50 && adEvents(backend).size() < 4; i++) app.settle(100);
        assertTrue(app.current() instanceof XsMainActivity);
        assertEquals(List.of("1 127.0.0.1", "2 127.0.0.1", "ACTIVATION 127.0.0.1", "REGISTER 127.0.0.1"), adEvents(backend));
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

/*
 * A settings screen that fills its switches from the "xs_sp_setting" preferences file and writes
 * each tapped switch back to that same file. Other rows open the wallet, profile, account-removal
 * or teen-password screens, or a web page built from the host URL. The health and personalized
 * switches are set once in initData. The teen-mode switch and the phone number are re-read in
 * onResume, because another screen can change them. Logout goes through a confirmation dialog and
 * is then announced as a local broadcast.
 */
package com.galvinor.ui.me

import android.os.Bundle
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.just.agentweb.AgentWebConfig
import com.alleza.api.ApiConstants
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.bean.event.FilterEvent
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.BaseUrlProvider
import com.alleza.ui.web.XsCommonWebActivity
import com.alleza.view.CommonDialog
import com.galvinor.databinding.ActivityXsSettingBinding
import org.greenrobot.eventbus.EventBus

class XsSettingActivity : XsBaseBindingActivity<ActivityXsSettingBinding>() {
    override fun initParams() {
    }

    override fun initData() {
        setToolbar("设置")

        val filterColor = SPUtils.getInstance("xs_sp_setting").getString("xs_sp_filter_color")
        // Health mode counts as on only when a non-empty filter color is stored, so a missing key
        // and the empty string written on switch-off both read as off.
        binding.xsSettingSwitchHealthModel.isChecked = (!filterColor.isNullOrEmpty())

        // This defaults to true when the key is absent, so a fresh install shows personalized
        // content as enabled; the click handler below uses the same default.
        val isPersonalized =
            SPUtils.getInstance("xs_sp_setting")
                .getBoolean(
                    "XS_SP_SHOW_PERSONALIZED",
                    true
                )
        binding.xsSettingSwitchPersonalized.isChecked = isPersonalized

        binding.xsSettingAboutTvVersion.text = AppUtils.getAppVersionName()
    }

    override fun handleArguments(savedInstanceState: Bundle?) {
    }

    override fun initListener() {

        binding.xsSettingClFavour.setDebouncedClick {
            ARouter.getInstance().build("/app/favourSetting").navigation()
        }

        binding.xsSettingClIncome.setDebouncedClick {
            ActivityUtils.startActivity(XsMyWalletActivity::class.java)
        }

        binding.xsSettingClAgreement.setDebouncedClick {
            // The web screen takes its page from the "url" extra, which is the host URL followed
            // by a fixed path.
            var map = Bundle()
            map.putString("url", BaseUrlProvider.getHostUrl() + "useragreement")
            ActivityUtils.startActivity(map, XsCommonWebActivity::class.java)
        }

        binding.xsSettingClAbout.setDebouncedClick {
        }

        binding.xsSettingClProfile.setDebouncedClick {
            ActivityUtils.startActivity(XsUserSettingActivity::class.java)
        }

        binding.xsSettingClLogoff.setDebouncedClick {
            ActivityUtils.startActivity(XslogoffActivity::class.java)
        }
        binding.xsSettingTvLogout.setDebouncedClick {
            CommonDialog(this)
                .withTitle("退出登录")
                .withContent("是否退出登录")
                .withCancelButton("取消")
                .withOkButton("确定") {
                    // The broadcast is sent only from the OK button, and its action is the package
                    // name with the logout constant appended; cancelling does nothing.
                    LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(Intent(AppUtils.getAppPackageName() + ApiConstants.ACTION_LOGOUT_BROADCAST))
                }
                .show()
        }

        binding.xsSettingClClearCache.setDebouncedClick {
            // The success toast is shown right after the clear call, without checking any result.
            AgentWebConfig.clearDiskCache(this)
            showToast("清理成功")
        }

        binding.xsSettingClPrivacy.setDebouncedClick {
            var map = Bundle()
            map.putString("url", BaseUrlProvider.getHostUrl() + "privacypolicy")
            ActivityUtils.startActivity(map, XsCommonWebActivity::class.java)
        }

        // This decides from the stored value rather than the switch's checked state, posting the
        // fixed color to turn the filter on or null to remove it, then storing the matching color
        // or "".
        binding.xsSettingSwitchHealthModel.setDebouncedClick {
            val filterColor = SPUtils.getInstance("xs_sp_setting").getString("xs_sp_filter_color")
            if (filterColor.isNullOrEmpty()) {
                EventBus.getDefault().post(FilterEvent("#33FFB612"))
                SPUtils.getInstance("xs_sp_setting").put("xs_sp_filter_color", "#33FFB612")
            } else {
                EventBus.getDefault().post(FilterEvent(null))
                SPUtils.getInstance("xs_sp_setting").put("xs_sp_filter_color", "")
            }
        }

        // There are three cases: open goes to the password screen with type 2, closed with no
        // password goes there with type 1, and closed with a saved password sets the flag directly
        // without opening any screen.
        binding.xsSettingSwitchTeenModel.setDebouncedClick {
            val teenOpen = SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_SHOW_TEEN_MODE_OPEN")
            val password =
                SPUtils.getInstance("xs_sp_setting").getString("XS_SP_SHOW_TEEN_MODE_PASSWORD")
            if (teenOpen) {
                var map = Bundle()
                map.putInt("type", 2)
                ActivityUtils.startActivity(map, XsTeenModePasswordActivity::class.java)
            } else {
                if (password.isNullOrEmpty()) {
                    var map = Bundle()
                    map.putInt("type", 1)
                    ActivityUtils.startActivity(map, XsTeenModePasswordActivity::class.java)
                } else {
                    //打开
                    SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_TEEN_MODE_OPEN", true)
                }
            }
        }

        binding.xsSettingSwitchPersonalized.setDebouncedClick {
            // This flips the stored flag using the same true default that initData reads.
            val personalized =
                SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_SHOW_PERSONALIZED", true)
            //更新状态
            SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_PERSONALIZED", !personalized)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is read on every resume, so the switch matches whatever the password screen stored
        // before returning.
        val teenOpen = SPUtils.getInstance("xs_sp_setting").getBoolean("XS_SP_SHOW_TEEN_MODE_OPEN")
        binding.xsSettingSwitchTeenModel.isChecked = teenOpen
        // So is the phone: a logout (the login screen over this one) clears it.
        binding.xsSettingTvPhone.text = UserSession.user?.phone.orEmpty()
    }

}

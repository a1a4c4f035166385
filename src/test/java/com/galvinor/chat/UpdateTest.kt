/*
 * Self-update tests. A version record in the backend drives the update dialog, and the APK comes
 * from the object store's objects map. The install starts as an outside intent. Each test
 * registers a fresh user, and the backend's versions store, the OSS client and the downloading
 * flag are reset both before and after a test. These are shared singletons, so leftover state
 * would leak into later tests. The OSS client must be present before a download can succeed, and a
 * failed download must clear isDownloading.
 */
package com.galvinor.chat

import android.content.Intent
import com.alleza.api.StoragePaths
import com.alleza.api.UserSession
import com.alleza.repository.UserRepository
import com.blankj.utilcode.util.SPUtils
import com.galvinor.api.OssUploader
import com.galvinor.api.XsUpdateApi
import com.galvinor.host.Backend
import com.galvinor.host.Start
import com.google.gson.JsonObject
import com.skydoves.sandwich.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Self-update: the version check, the dialog, the APK download from object storage and the install. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val app = Start()
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.ensureStarted()
        // The OSS client and the downloading flag live in singletons. Resetting them keeps a
        // previous test's download state from carrying over.
        backend.galvinor.store("versions").clear()
        OssUploader.ossClient = null
        XsUpdateApi.instance.isDownloading = false
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_AGREE_PRIVACY", true)
        SPUtils.getInstance("xs_sp_setting").put("XS_SP_SHOW_DEVICE_INFO_DIALOG", true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(false)   // kept between tests
        UserSession.clear()
        // A phone that is new for each run, based on the user count: 3 known users give
        // "13700001003".
        val phone = "1370000" + (1000 + backend.users.size)
        runBlocking {
            val redisId = UserRepository.getInstance().sendPhoneCode(phone).getOrNull()!!.result.redisId
            UserRepository.getInstance().saveUserInfo(
                UserRepository.getInstance().registerByPhone(phone, backend.lastCode(phone), redisId).getOrNull()!!.result)
        }
    }

    @After
    fun noVersions() = backend.galvinor.store("versions").clear()

    private fun version(name: String, force: Boolean, url: String) = backend.galvinor.add("versions", JsonObject().apply {
        addProperty("appVersionName", name)
        // The '@' separators are shown as line breaks in the dialog, as the assertion on the
        // description text checks.
        addProperty("appDescription", "修复问题@提升速度")
        addProperty("appForceFlag", force)
        addProperty("downloadUrl", url)
    })

    private fun until(condition: () -> Boolean): Boolean {
        repeat(50) { if (condition()) return true else app.settle(100) }
        return condition()
    }

    @Test
    fun anOlderAppGetsTheForcedDialogDownloadsTheApkAndStartsTheInstall() {
        version("9.9.0", true, "apk/xs-9.9.0.apk")
        // The object key is the prefix plus the downloadUrl. The size is checked against the saved
        // file at the end.
        backend.oss.objects["xianshi/apk/xs-9.9.0.apk"] = ByteArray(5000) { it.toByte() }
        app.launch()
        assertTrue(until { app.texts().contains("发现新版本：v9.9.0") })
        assertTrue(app.texts().contains("修复问题\n提升速度"))
        // A forced version shows no cancel button.
        assertEquals(null, app.find("xs_tv_cancel"))
        // Installing needs the unknown-apps setting: 设置 opens it, where the user switches it on.
        app.step("tap 更新")
        assertTrue(app.texts().contains("安装应用需要打开未知来源权限，请去设置中开启权限"))
        app.step("tap 设置")
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, app.outside.last().action)
        app.step("allow")
        assertTrue(until { OssUploader.ossClient != null })   // the main screen started the OSS client
        // Without it (its parameters did not come) the download fails at once and asks for them again.
        OssUploader.ossClient = null
        app.step("tap 更新")
        assertEquals("网络不稳定,下载失败", ShadowToast.getTextOfLatestToast())
        // A failed download clears the downloading flag, so the next tap can start again.
        assertFalse(XsUpdateApi.instance.isDownloading)
        assertTrue(until { OssUploader.ossClient != null })
        app.step("tap 更新")
        assertTrue(until { app.outside.isNotEmpty() })
        val install: Intent = app.outside.last()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent's data URI comes from the app's file provider authority.
        assertEquals("com.huicheng.galvinor.fileprovider", install.data!!.authority)
        assertEquals(5000L, File(StoragePaths.FILE_DIR, "xianshi.apk").length())
        assertFalse(XsUpdateApi.instance.isDownloading)
    }

    @Test
    fun aCurrentVersionShowsNothingAndAMissingApkFailsTheDownload() {
        version("1.0", false, "apk/none.apk")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setCanRequestPackageInstalls(true)
        app.launch()
        app.settle(1000)
        assertFalse(app.texts().any { it.startsWith("发现新版本") })
        // No optional dialog is built when the stored version is not newer than the app's.
        assertEquals(null, XsUpdateApi.instance.createOptionalUpdateDialog(app.current()!!))
        // A newer version whose file is not in storage: the dialog closes and the download fails.
        version("2.0", false, "apk/none.apk")
        // The version was read at launch, so it has to be refreshed before the newer record takes
        // effect.
        runBlocking { XsUpdateApi.instance.refreshVersion() }
        XsUpdateApi.instance.createUpdateDialog(app.current()!!)!!.show()
        assertTrue(until { OssUploader.ossClient != null })
        app.step("tap 更新")
        // The dialog closes and the failure toast appears once the object turns out to be missing
        // from storage.
        assertTrue(until { ShadowToast.getTextOfLatestToast() == "网络不稳定,下载失败" })
        assertFalse(XsUpdateApi.instance.isDownloading)
        assertFalse(app.texts().any { it.startsWith("发现新版本") })
    }
}

/*
 * Edits the session user's profile. Each row opens a dialog or the image picker, and every answer
 * goes to save. save sends one field to requestWithParams, stores the returned user with
 * saveUserInfo, and redraws from UserSession.user. The avatar is first uploaded to object storage
 * with OssUploader's client and bucket, and only its key is saved. The address dialog asks the
 * repository for area data when it has none.
 */
package com.galvinor.ui.me

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alleza.api.UserSession
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.galvinor.R
import com.galvinor.api.OssUploader
import com.galvinor.databinding.ActivityXsUserSettingBinding
import com.galvinor.view.EditNameDialog
import com.galvinor.view.EditSelfIntroductionDialog
import com.galvinor.view.OnAddressPickedListener
import com.galvinor.view.XsAddressDialog
import com.galvinor.view.XsBirthdayDialog
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.galvinor.view.SexSelectDialog
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch
import java.io.File
import org.greenrobot.eventbus.EventBus
import com.galvinor.bean.event.OSSParamEvent

/** 编辑资料: each row edits one field through its dialog; the answer is saved to the session. */
class XsUserSettingActivity : XsBaseBindingActivity<ActivityXsUserSettingBinding>() {
    override fun initParams() {}
    override fun handleArguments(savedInstanceState: Bundle?) {}

    override fun initData() {}

    /** Shown on each resume: after a logout (the login screen over this one) no user's data stays here. */
    override fun onResume() {
        super.onResume()
        show()
    }

    private fun show() {
        val user = UserSession.user
        binding.xsUserSettingTvName.text = user?.name
        binding.xsUserSettingTvSelfIntroduction.text = user?.selfIntroduction
        // sex is an index: 0 不展示, 1 男, 2 女.
        binding.xsUserSettingTvSex.text = user?.let { arrayOf("不展示", "男", "女")[it.sex] }
        binding.xsUserSettingTvBirthday.text = user?.birthday
        binding.xsUserSettingTvAddress.text = user?.address
        // A null photoImg leaves the placeholder showing.
        Glide.with(this).load(user?.photoImg).placeholder(R.mipmap.xs_video_defult_head_portrait).into(binding.xsUserSettingIvHeadPortrait)
    }

    /** The picked image is put on object storage; its key becomes the user's photoImg. */
    private val pickAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val client = OssUploader.ossClient
        // A cancelled pick, or no storage client yet, ends here without a message.
        if (uri == null || client == null) return@registerForActivityResult
        // One fixed cache file, overwritten on each pick.
        val file = File(cacheDir, "avatar.png")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // MD5 of the user id and the current milliseconds makes the key unique per user and
        // moment, e.g. img/ followed by 32 hex characters and .png.
        val key = "img/" + EncryptUtils.encryptMD5ToString("${UserSession.userId}-${TimeUtils.getNowMills()}") + ".png"
        client.asyncPutObject(PutObjectRequest(OssUploader.ossParam?.bucketName, key, file.path), object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            // The upload callbacks arrive off the main thread, so the save and the toast are
            // posted back to it.
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) = runOnUiThread { save("photoImg", key) }
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) =
                runOnUiThread { showToast("上传失败") }
        })
    }

    override fun initListener() {
        binding.xsUserSettingIvBack.setDebouncedClick { finish() }
        binding.xsUserSettingClHeadPortrait.setDebouncedClick {
            // No OSS client yet: its STS params are asked for (as OssUploader does) while the user picks
            if (OssUploader.ossClient == null) EventBus.getDefault().post(OSSParamEvent(true))
            pickAvatar.launch("image/*")
        }
        binding.xsUserSettingClName.setDebouncedClick {
            // The dialog opens with the current name, or an empty one when there is no user.
            EditNameDialog(this).apply { setCallback { save("name", it) } }.showWithName(UserSession.user?.name ?: "")
        }
        binding.xsUserSettingClSelfIntroduction.setDebouncedClick {
            EditSelfIntroductionDialog(this).apply { setCallback { save("selfIntroduction", it) } }
                .showWithName(UserSession.user?.selfIntroduction ?: "")
        }
        binding.xsUserSettingClSex.setDebouncedClick {
            SexSelectDialog(this).apply { setOnSexSelectedListener { save("sex", it) } }.showWithSex(UserSession.user?.sex ?: 0)
        }
        binding.xsUserSettingClBirthday.setDebouncedClick {
            // Saved as year, month and day joined with dashes, with no zero padding; the fourth
            // value is ignored.
            XsBirthdayDialog(this).apply { setBirthdayListener { year, month, day, _ -> save("birthday", "$year-$month-$day") } }
                .showWithDefault(UserSession.user?.birthday, false)
        }
        binding.xsUserSettingClAddress.setDebouncedClick {
            val dialog = XsAddressDialog(this)
            dialog.setOnAddressPickedListener(object : OnAddressPickedListener {
                override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?, favourite: Boolean) {
                    save("address", "${province?.name}-${city?.name}-${county?.name}")
                }

                override fun onAreaDataEmpty() {
                    // With no error callback, a failed area request leaves the dialog without
                    // data.
                    lifecycleScope.launch { UserRepository.getInstance().fetchAreas().operator(ApiCallback({ dialog.setArea(it) })) }
                }
            })
            // The dialog opens on the saved address string.
            dialog.showWithSelection(UserSession.user?.address, false)
        }
    }

    private fun save(key: String, value: Any) {
        lifecycleScope.launch {
            // One field per request; the answer is the whole updated user, which becomes the
            // session user.
            UserRepository.getInstance().requestWithParams(hashMapOf(key to value)).operator(ApiCallback({
                UserRepository.getInstance().saveUserInfo(it)
                // show reads the session again rather than the answer, so it shows what
                // saveUserInfo stored.
                show()
                showToast("保存成功")
            }, { showToast(it.message) }))
        }
    }
}

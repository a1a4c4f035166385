/*
 * Hosts one XsVideoListFragment and fills the view model scoped to that fragment from the
 * launching intent. A deep-link URI gives the ALONE_VIDEO list type and the URI's videoId;
 * otherwise the list type and id come from extras. Both the back button and system back write the
 * current page, list, list size and fragment position into VideoShareCache under the view model's
 * share key, then finish. Soft-keyboard height changes are posted on EventBus as
 * KeyBoardStateEvent.
 */
package com.galvinor.ui.video

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.R
import com.galvinor.bean.VideoShareEntity
import com.galvinor.bean.enum_.HomePageFirstTabEnum
import com.galvinor.bean.enum_.HomePageSecondTabEnum
import com.galvinor.bean.enum_.VideoListTypeEnum
import com.galvinor.bean.event.KeyBoardStateEvent
import com.galvinor.databinding.ActivityXsVideoListBinding
import com.galvinor.ui.video.viewmodel.XsVideoListViewModel
import com.galvinor.utils.VideoShareCache
import org.greenrobot.eventbus.EventBus

class XsVideoListActivity: XsBaseBindingActivity<ActivityXsVideoListBinding>() {

    lateinit var fragment: XsVideoListFragment
    private lateinit var mViewModel: XsVideoListViewModel

    override fun initParams() {
    }

    override fun initData() {
        fragment = XsVideoListFragment.newInstance()
        // commitNow attaches the fragment synchronously. The ViewModelProvider call below needs an
        // attached fragment to reach its ViewModelStore.
        supportFragmentManager.beginTransaction()
            .add(binding.containerFrame.id, fragment, "videolistfragment")
            .show(fragment)
            .commitNow()
        mViewModel = ViewModelProvider(fragment)[XsVideoListViewModel::class.java]
        val data: Uri? = intent.data
        var videoListType: String?
        var videoId = 0L
        if (data != null) {
            // A missing or non-numeric videoId gives 0.
            videoId = data.getQueryParameter("videoId")?.toLongOrNull() ?: 0
            Log.d("DeepLinking", "videoId:" + videoId)
            videoListType = "ALONE_VIDEO"
        } else {
            videoListType = intent.extras?.getString("videoListType")
            // Bundle.getLong returns 0 for an absent key, so the fallback only applies when there
            // are no extras.
            videoId = intent.extras?.getLong("videoId") ?: 0L
        }
        mViewModel.setHomepageShareKey(intent.extras?.getString("homepageShareKey") ?: "")
        // valueOf throws IllegalArgumentException when the string is not an enum constant name. A
        // missing extra skips the call.
        videoListType?.let { mViewModel.setVideoListType(VideoListTypeEnum.valueOf(it)) }
        // This is null only when the intent has no extras. An absent userId key with extras
        // present gives 0.
        mViewModel.userId = intent.extras?.getLong("userId")
        intent.extras?.getString("homePageFirstTab")
            ?.let { mViewModel.setHomePageFirstTab(HomePageFirstTabEnum.valueOf(it)) }
        intent.extras?.getString("homePageSecondTab")
            ?.let { mViewModel.setHomePageSecondTab(HomePageSecondTabEnum.valueOf(it)) }
        mViewModel.setActiveId(intent.extras?.getLong("activeId") ?: 0L)
        mViewModel.setCurrentSearch(intent.extras?.getString("currentSearch") ?: "")
        mViewModel.setVideoId(videoId)
    }

    override fun handleArguments(bundle: Bundle?) {
    }

    override fun initListener() {
        binding.xsVideolistIvBack.setDebouncedClick {
            shareAndFinish()
        }
        KeyboardUtils.registerSoftInputChangedListener(this) { keyboardHeight ->
            Log.e(mTag, "KeyboardUtils:" + keyboardHeight)
            if (keyboardHeight > 0) {
                EventBus.getDefault().post(KeyBoardStateEvent(true))
            } else {
                EventBus.getDefault().post(KeyBoardStateEvent(false))
            }
        }
    }

    override fun getStatusBarColor(): Int = R.color.black

    override fun onBackPressed() {
        shareAndFinish()
    }

    /**
     * 分享更新缓存并关闭当前页
     */
    fun shareAndFinish() {
        // If the cache has no LiveData for the share key, nothing is written and the activity just
        // finishes.
        VideoShareCache.getLiveData(mViewModel.getShareKey())?.let {
            it.value = VideoShareEntity(
                mViewModel.page,
                mViewModel.videoList,
                mViewModel.videoList.size,
                false,
                fragment.currentPosition
            )
        }
        finish()
    }

    /**
     * super is not called, so no view or fragment state is saved into outState.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState:Bundle) {
    }
}

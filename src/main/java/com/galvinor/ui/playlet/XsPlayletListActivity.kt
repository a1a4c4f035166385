/*
 * Hosts one XsSearchPlayletResultFragment and hands it this screen's intent extras as its
 * arguments, so the "type", "keyWord" and "userId" given to start decide which drama list it
 * loads.
 */
package com.galvinor.ui.playlet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alleza.base.XsBaseBindingActivity
import com.alleza.ktx.setDebouncedClick
import com.galvinor.databinding.ActivityXsPlayletListBinding

/**
 * 短剧列表页: the watch history, a user's collected or watched dramas, or a search's results.
 */
class XsPlayletListActivity : XsBaseBindingActivity<ActivityXsPlayletListBinding>() {

    override fun handleArguments(arguments: Bundle?) {}

    override fun initParams() {}

    override fun initListener() {
        binding.xsPlayletIvBack.setDebouncedClick { finish() }
    }

    override fun initData() {
        // Adding only when the container is empty keeps a fragment restored after recreation from
        // being doubled.
        if (supportFragmentManager.findFragmentById(binding.xsPlayletFlContainer.id) == null) {
            supportFragmentManager.beginTransaction().add(binding.xsPlayletFlContainer.id,
                XsSearchPlayletResultFragment().apply { arguments = intent.extras }).commitNow()
        }
    }

    companion object {
        /**
         * Also the fragment's default when "type" is missing.
         */
        const val TYPE_HISTORY = 0
        /** getShortPeople's types: 1 collected, 2 watched. */
        const val TYPE_COLLECT = 1
        const val TYPE_WATCHED = 2
        const val TYPE_SEARCH = 3

        /**
         * keyWord matters only for TYPE_SEARCH and userId only for the collected and watched
         * lists; both default to none.
         */
        fun start(context: Context, type: Int, keyWord: String? = null, userId: Long = 0) {
            context.startActivity(Intent(context, XsPlayletListActivity::class.java)
                .putExtra("type", type).putExtra("keyWord", keyWord).putExtra("userId", userId))
        }
    }
}

/*
 * Hosts the drama list as one child XsPlayletItemFragment in a container view whose id is chosen
 * at runtime.
 */
package com.galvinor.ui.playlet

import android.view.View
import com.alleza.base.XsBaseBindingFragment
import com.galvinor.databinding.FragmentXsPlayletBinding

/**
 * 短剧标签页: holds the drama list page.
 */
class XsPlayletFragment : XsBaseBindingFragment<FragmentXsPlayletBinding>() {

    override fun initView() {
        // A restored child keeps the container id it was added to, so reusing it lets that child
        // find its view again.
        binding.root.id = childFragmentManager.fragments.firstOrNull()?.id ?: View.generateViewId()
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction().add(binding.root.id, XsPlayletItemFragment()).commitNow()
        }
    }

    override fun initListener() {}
}

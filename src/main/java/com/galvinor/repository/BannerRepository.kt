package com.galvinor.repository

import com.skydoves.sandwich.ApiResponse
import com.alleza.bean.BaseModle
import com.galvinor.bean.BannerEntity
import com.galvinor.net.NetClient
import com.galvinor.net.XsServerApi

/**
 * Banner 领域仓库 — 围绕 [BannerEntity]
 *
 * 接口返回 `ApiResponse<BaseModle<T>>`。
 */
class BannerRepository(private val api: XsServerApi) {

    /** 查询普通 Banner 列表 */
    suspend fun getBanners(local: Int): ApiResponse<BaseModle<ArrayList<BannerEntity>>> =
        api.queryNormalBannerList(
            hashMapOf("local" to local)
        )

    /* ──────────── 单例 ──────────── */

    companion object {
        // Bound to NetClient.mainService, like the playlet and system repositories. It is built
        // once, on the first read of instance.
        private val lazyHolder = lazy {
            BannerRepository(NetClient.mainService)
        }

        val instance: BannerRepository
            get() = lazyHolder.value
    }
}

package com.galvinor.view.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alleza.base.XsBaseViewModel
import com.alleza.bean.UserEntity
import com.alleza.net.ApiCallback
import com.alleza.repository.UserRepository
import com.skydoves.sandwich.operator
import kotlinx.coroutines.launch

/**
 * 分享用户搜索：e 页码，f 加载方式（1 替换列表，2 追加），g 结果（新增条数，-1 为失败），h 列表，
 * i 搜索，j 清空，k/l 设置页码/加载方式
 */
class XsShareUserDialogViewModel : XsBaseViewModel() {
    private var page = 1
    private var loadType = 1
    private val result = MutableLiveData<Int>()
    private val list = ArrayList<UserEntity>()

    fun e() = page
    fun f() = loadType
    fun g(): LiveData<Int> = result
    fun h(): MutableList<UserEntity> = list
    fun k(page: Int) { this.page = page }
    fun l(loadType: Int) { this.loadType = loadType }

    fun i(name: String) {
        viewModelScope.launch {
            UserRepository.getInstance().searchUsers(page, name).operator(ApiCallback({
                if (loadType == 1) list.clear()
                list.addAll(it.records)
                result.value = it.records.size
            }, { result.value = -1 }))
        }
    }

    fun j() {
        list.clear()
        result.value = 0
    }
}

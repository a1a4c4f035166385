/*
 * Holds the paged results of a user search for the share dialog. The caller sets page and
 * loadType, calls search, and watches result for the count of new rows; the rows themselves are
 * read from users.
 */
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
 * 分享用户搜索：page 页码，loadType 加载方式（1 替换列表，2 追加），result 结果（新增条数，-1 为失败），users 列表，
 * search 搜索，clearUsers 清空，setPage/setLoadType 设置页码/加载方式
 */
class XsShareUserDialogViewModel : XsBaseViewModel() {
    private var page = 1
    private var loadType = 1
    private val result = MutableLiveData<Int>()
    private val list = ArrayList<UserEntity>()

    fun page() = page
    fun loadType() = loadType
    fun result(): LiveData<Int> = result
    fun users(): MutableList<UserEntity> = list
    fun setPage(page: Int) { this.page = page }
    fun setLoadType(loadType: Int) { this.loadType = loadType }

    fun search(name: String) {
        viewModelScope.launch {
            UserRepository.getInstance().searchUsers(page, name).operator(ApiCallback({
                // With load type 1, the list is replaced only once the new page has arrived, so
                // the old rows stay visible until then.
                if (loadType == 1) list.clear()
                list.addAll(it.records)
                result.value = it.records.size
            }, { result.value = -1 }))
        }
    }

    fun clearUsers() {
        list.clear()
        // Publishing 0 tells the observer that the list changed and has no new rows.
        result.value = 0
    }
}

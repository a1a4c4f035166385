/*
 * Wraps ApiService calls by packing arguments into string-keyed maps and returning the sandwich
 * ApiResponse untouched, so callers unwrap it themselves, for example with ApiCallback. It also
 * keeps the signed-in user as JSON in the "xs_sp_setting" preferences alongside UserSession. The
 * install channel and remark are sent to the server once, on whichever of registerByPhone or
 * loginWithToken runs first. getInstance shares one repository built on ApiClient.apiService,
 * while the open constructor accepts any other ApiService.
 */
package com.alleza.repository

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.alleza.api.UserSession
import com.alleza.bean.AreaEntity
import com.alleza.bean.BaseListModle
import com.alleza.bean.BaseModle
import com.alleza.bean.PhoneCodeEntity
import com.alleza.bean.UserEntity
import com.alleza.net.ApiClient
import com.alleza.net.ApiService

open class UserRepository(private val service: ApiService) {

    companion object {
        /**
         * The instance, and with it the Retrofit client, is created on the first getInstance call.
         */
        private val lazyInstance = lazy { UserRepository(ApiClient.apiService) }
        fun getInstance() = lazyInstance.value
    }

    suspend fun getUserById(userId: Long): ApiResponse<BaseModle<UserEntity>> {
        val requestBody = hashMapOf<String, Any>().apply {
            // An id of zero or below leaves the map empty, so getUserById(0) sends {}.
            if (userId > 0) this["userId"] = userId
        }
        return service.getUserById(requestBody)
    }

    suspend fun sendPhoneCode(phone: String, type: Int = 1): ApiResponse<BaseModle<PhoneCodeEntity>> {
        val requestBody = hashMapOf<String, Any>(
            "phone" to phone,
            "type" to type,
        )
        return service.sendPhoneCode(requestBody)
    }

    suspend fun verifyPhoneCode(phone: String, code: String, type: Int): ApiResponse<BaseModle<Boolean>> {
        val requestBody = hashMapOf<String, Any>(
            "phoneValue" to phone,
            "redisId" to code,
            "type" to type,
        )
        return service.verifyPhoneCode(requestBody)
    }

    suspend fun bindPhone(phone: String, phoneValue: String, redisId: String): ApiResponse<BaseModle<Boolean>> {
        val requestBody = hashMapOf<String, Any>(
            "phone" to phone,
            "phoneValue" to phoneValue,
            "redisId" to redisId,
        )
        return service.bindPhone(requestBody)
    }

    suspend fun registerByPhone(phone: String, code: String, password: String): ApiResponse<BaseModle<UserEntity>> {
        // Keys differ from the argument names: code is sent as phoneValue and password as redisId.
        val requestBody = hashMapOf<String, Any>(
            "phone" to phone,
            "phoneValue" to code,
            "redisId" to password,
        )
        // 渠道信息只上报一次，上报后即从本地清除
        val channel = SPUtils.getInstance("xs_sp_setting").getString("XS_SP_OPEN_INSTALL_CHANNE")
        // Both values are read before either is removed. Each is sent and removed only when
        // non-empty. Removal happens before the request is made, so a failed call does not send
        // them again.
        val channelRemark = SPUtils.getInstance("xs_sp_setting").getString("XS_SP_OPEN_INSTALL_CHANNE_REMARK")
        if (channel != null && channel.isNotEmpty()) {
            requestBody["channel"] = channel
            SPUtils.getInstance("xs_sp_setting").remove("XS_SP_OPEN_INSTALL_CHANNE")
        }
        if (channelRemark != null && channelRemark.isNotEmpty()) {
            requestBody["remark"] = channelRemark
            SPUtils.getInstance("xs_sp_setting").remove("XS_SP_OPEN_INSTALL_CHANNE_REMARK")
        }
        return service.registerByPhone(requestBody)
    }

    suspend fun loginWithToken(token: String, verifyId: String?): ApiResponse<BaseModle<UserEntity>> {
        // Any? lets verifyId be null, and the key is put in the map even then.
        val requestBody = hashMapOf<String, Any?>(
            "token" to token,
            "verifyId" to verifyId,
        )
        // Uses the same one-time channel handling and preference keys as registerByPhone, so
        // whichever call runs first consumes them.
        val channel = SPUtils.getInstance("xs_sp_setting").getString("XS_SP_OPEN_INSTALL_CHANNE")
        val channelRemark = SPUtils.getInstance("xs_sp_setting").getString("XS_SP_OPEN_INSTALL_CHANNE_REMARK")
        if (channel != null && channel.isNotEmpty()) {
            requestBody["channel"] = channel
            SPUtils.getInstance("xs_sp_setting").remove("XS_SP_OPEN_INSTALL_CHANNE")
        }
        if (channelRemark != null && channelRemark.isNotEmpty()) {
            requestBody["remark"] = channelRemark
            SPUtils.getInstance("xs_sp_setting").remove("XS_SP_OPEN_INSTALL_CHANNE_REMARK")
        }
        return service.loginWithToken(requestBody)
    }

    suspend fun loginByIdCard(name: String, idCard: String): ApiResponse<BaseModle<UserEntity>> {
        val requestBody = hashMapOf<String, Any>(
            "cardType" to 1,
            "releaseName" to name,
            "idCard" to idCard,
        )
        return service.loginByIdCard(requestBody)
    }

    /**
     * These forward straight to the service. Only requestWithParams passes a body, which is the
     * caller's map as given.
     */
    suspend fun fetchStringList(): ApiResponse<BaseModle<ArrayList<String>>> = service.fetchStringList()
    suspend fun fetchObject(): ApiResponse<BaseModle<Any>> = service.fetchObject()
    suspend fun fetchSecret(): ApiResponse<BaseModle<String>> = service.fetchSecret()
    suspend fun requestWithParams(params: HashMap<String, Any>): ApiResponse<BaseModle<UserEntity>> = service.requestWithParams(params)
    suspend fun fetchString(): ApiResponse<BaseModle<String>> = service.fetchString()
    suspend fun setFollowActive(active: Boolean, userId: Long): ApiResponse<BaseModle<Boolean>> {
        // The boolean travels under followActiveType, next to the target userId.
        val body = hashMapOf<String, Any>(
            "followActiveType" to active,
            "userId" to userId,
        )
        return service.setFollowActive(body)
    }

    suspend fun verifyLoginCode(code: String, type: Int): ApiResponse<BaseModle<UserEntity>> {
        val body = hashMapOf<String, Any>(
            "code" to code,
            "type" to type,
        )
        return service.verifyLoginCode(body)
    }

    suspend fun fetchAreas(): ApiResponse<BaseModle<AreaEntity>> = service.fetchAreas()

    suspend fun saveFavourCodes(codes: ArrayList<String>): ApiResponse<BaseModle<String>> {
        // The whole list goes under a single key, favourCode.
        val body = hashMapOf<String, Any>("favourCode" to codes)
        return service.saveFavourCodes(body)
    }

    suspend fun searchUsers(current: Int, name: String): ApiResponse<BaseModle<BaseListModle<UserEntity>>> {
        // Page size is fixed at 10 and current selects the page. The search text is sent as
        // searchCode.
        val body = hashMapOf<String, Any>(
            "current" to current,
            "size" to 10,
            "searchCode" to name,
        )
        return service.searchUsers(body)
    }

    /**
     * Parses the stored JSON with a new Gson on each call and returns null when no user JSON is
     * stored.
     */
    fun getSavedUser(): UserEntity? =
        Gson().fromJson(
            SPUtils.getInstance("xs_sp_setting").getString("xs_sp_user_info"),
            UserEntity::class.java,
        )
    fun clearUserInfo() = SPUtils.getInstance("xs_sp_setting").remove("xs_sp_user_info")
    /**
     * The in-memory UserSession is updated first, then the stored copy is replaced by the new
     * JSON.
     */
    fun saveUserInfo(user: UserEntity) {
        UserSession.user = user
        clearUserInfo()
        SPUtils.getInstance("xs_sp_setting").put("xs_sp_user_info", Gson().toJson(user))
    }

    suspend fun getUserPage(current: Int, type: Int, userId: Long, name: String? = null)
        : ApiResponse<BaseModle<BaseListModle<UserEntity>>> {
        // Page size is fixed at 10, as in searchUsers.
        val body = hashMapOf<String, Any>(
            "current" to current,
            "size" to 10,
            "type" to type,
            "userId" to userId,
        )
        // The name key is added only when a name is given, so a null name leaves it out of the
        // request.
        name?.let { body["name"] = it }
        return service.getUserPage(body)
    }

    /** Removes the signed-in account, checked by the SMS code sent to its phone. */
    suspend fun logoff(code: String): ApiResponse<BaseModle<Boolean>> = service.logoff(hashMapOf("code" to code))
}

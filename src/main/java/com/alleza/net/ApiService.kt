/*
 * Declares the user endpoints as suspending Retrofit POST calls, resolved against the client's
 * base URL. Each call is answered as a Sandwich ApiResponse around the BaseModle envelope of code,
 * success flag, result and message. Requests carry a map body of field names to values, serialized
 * by the client's converter, while the fetch calls send no body.
 */
package com.alleza.net

import com.alleza.bean.AreaEntity
import com.alleza.bean.BaseListModle
import com.alleza.bean.BaseModle
import com.alleza.bean.PhoneCodeEntity
import com.alleza.bean.UserEntity
import com.skydoves.sandwich.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户相关接口
 */
interface ApiService {

    @POST("user/getUserById")
    suspend fun getUserById(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<UserEntity>>

    @POST("user/sendPhoneCode")
    suspend fun sendPhoneCode(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<PhoneCodeEntity>>

    @POST("user/verifyPhoneCode")
    suspend fun verifyPhoneCode(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<Boolean>>

    @POST("user/bindPhone")
    suspend fun bindPhone(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<Boolean>>

    @POST("user/registerByPhone")
    suspend fun registerByPhone(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<UserEntity>>

    /**
     * The only endpoint whose body map accepts null values.
     */
    @POST("user/loginWithToken")
    suspend fun loginWithToken(@Body body: HashMap<String, Any?>): ApiResponse<BaseModle<UserEntity>>

    @POST("user/loginByIdCard")
    suspend fun loginByIdCard(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<UserEntity>>

    @POST("user/fetchStringList")
    suspend fun fetchStringList(): ApiResponse<BaseModle<ArrayList<String>>>

    /**
     * The result is typed Any, so its runtime shape is left to whatever the converter produces.
     */
    @POST("user/fetchObject")
    suspend fun fetchObject(): ApiResponse<BaseModle<Any>>

    @POST("user/fetchSecret")
    suspend fun fetchSecret(): ApiResponse<BaseModle<String>>

    @POST("user/requestWithParams")
    suspend fun requestWithParams(@Body params: HashMap<String, Any>): ApiResponse<BaseModle<UserEntity>>

    @POST("user/fetchString")
    suspend fun fetchString(): ApiResponse<BaseModle<String>>

    @POST("user/setFollowActive")
    suspend fun setFollowActive(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<Boolean>>

    @POST("user/verifyLoginCode")
    suspend fun verifyLoginCode(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<UserEntity>>

    /**
     * Returns the whole province, city and region tree in a single response.
     */
    @POST("user/fetchAreas")
    suspend fun fetchAreas(): ApiResponse<BaseModle<AreaEntity>>

    @POST("user/saveFavourCodes")
    suspend fun saveFavourCodes(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<String>>

    /**
     * Paged: the result is a BaseListModle with the page's records and the total count.
     */
    @POST("user/searchUsers")
    suspend fun searchUsers(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<BaseListModle<UserEntity>>>

    /**
     * Uses the same paged envelope as searchUsers.
     */
    @POST("user/getUserPage")
    suspend fun getUserPage(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<BaseListModle<UserEntity>>>

    @POST("user/logoff")
    suspend fun logoff(@Body body: HashMap<String, Any>): ApiResponse<BaseModle<Boolean>>
}

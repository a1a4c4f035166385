/*
 * Builds one shared Retrofit instance and the ApiService proxy made from it. Every request passes
 * HeaderInterceptor first and then the logging interceptor. That interceptor works at BODY level,
 * but its lines reach Logcat only in debug builds.
 */
package com.alleza.net

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求入口：创建 OkHttpClient 与 Retrofit，并提供 ApiService。
 */
object ApiClient {

    private fun logMessage(message: String) {
        if (AppUtils.isAppDebug()) {
            Log.i("Xs_Http", message)
        }
    }

    private fun createOkHttpClient(): OkHttpClient {
        // Interceptors run in the order added, so the logged request already carries the common
        // headers.
        return OkHttpClient().newBuilder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(createLoggingInterceptor())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /** The one Retrofit client, shared by apiService and com.galvinor.net.NetClient. */
    @Synchronized
    fun createRetrofit(): Retrofit {
        // @Synchronized makes concurrent first calls build only one client. The base URL is read
        // once here, so later changes to it never reach this instance.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(BaseUrlProvider.getApiBaseUrl())
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
                .build()
        }
        // Non-null here because the branch above assigned it under the same lock.
        return retrofit!!
    }

    private var retrofit: Retrofit? = null

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message -> logMessage(message) }.apply {
            setLevel(HttpLoggingInterceptor.Level.BODY)
        }
    }

    // 接口服务实现类
    val apiService: ApiService by lazy {
        // The first access of apiService is what triggers createRetrofit.
        createRetrofit().create(ApiService::class.java)
    }

}

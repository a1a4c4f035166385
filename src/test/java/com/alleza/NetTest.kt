/*
 * Checks that each kind of failed UserRepository call comes out of ApiCallback's error callback as
 * an ApiError with a code and a message. A private repository built on its own Retrofit, pointed
 * at a chosen base URL, produces an HTTP 404 and a connection failure. The shared repository gets
 * a refused answer from the backend.
 */
package com.alleza

import com.alleza.net.ApiCallback
import com.alleza.net.ApiError
import com.alleza.net.ApiService
import com.alleza.repository.UserRepository
import com.galvinor.host.Backend
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import com.skydoves.sandwich.operator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The error paths of ApiCallback: HTTP error, exception, refused answer. */
@RunWith(RobolectricTestRunner::class)
class NetTest {
    private fun repository(baseUrl: String) = UserRepository(
        Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create()).build().create(ApiService::class.java)
    )

    /**
     * Success is ignored, so error!! fails the test if fetchAreas did not end in the error
     * callback.
     */
    private fun error(repository: UserRepository): ApiError {
        var error: ApiError? = null
        runBlocking { repository.fetchAreas() }.operator(ApiCallback({ }, { error = it }))
        return error!!
    }

    @Test
    fun httpErrorExceptionAndRefusalReachTheErrorCallback() {
        val host = Backend.ensureStarted().url()
        val notFound = error(repository(host + "nowhere/"))
        assertEquals(404, notFound.code)
        assertTrue(notFound.message, notFound.message.startsWith("no such page: "))
        // Nothing is expected to answer on port 1 of the loopback address, so the call throws and
        // the exception path gives code -1.
        val exception = error(repository("http://127.0.0.1:1/"))
        assertEquals(-1, exception.code)
        assertTrue(exception.message.isNotEmpty())
        var refused: ApiError? = null
        // The phone number 123 is refused by the backend, which sends the REFUSED code and its own
        // message.
        runBlocking { UserRepository.getInstance().sendPhoneCode("123") }.operator(ApiCallback({ }, { refused = it }))
        assertEquals(Backend.REFUSED, refused!!.code)
        assertEquals("手机号格式不正确", refused!!.message)
    }
}

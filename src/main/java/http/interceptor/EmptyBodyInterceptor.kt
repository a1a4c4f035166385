/*
 * Rewrites successful 204 and 205 responses to status 200; any other response, including failed
 * ones, is returned unchanged.
 */
package http.interceptor

import com.skydoves.sandwich.StatusCode
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * 将成功的 204/205 响应改为 200，body 缺失或长度未知时补上空 body
 */
object EmptyBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request()).run{
        // The existing body is kept only when its length is known: contentLength 0 passes, while a
        // null body or -1 (unknown) falls to the else branch.
        if(isSuccessful && (code == StatusCode.NoContent.code || code == StatusCode.ResetContent.code)
            && body?.contentLength()?.takeIf { it >= 0 } != null) {
            newBuilder().code(StatusCode.OK.code).build()
        } else {
            if(isSuccessful && (code == StatusCode.NoContent.code || code == StatusCode.ResetContent.code)){
                // Reached only for 204/205 whose body was null or of unknown length; the empty
                // text/plain body replaces it.
                val body = "".toResponseBody("text/plain".toMediaType())
                newBuilder().code(StatusCode.OK.code).body(body).build()
            }else{
                this
            }

        }
    }

}

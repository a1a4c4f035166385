package com.skydoves.sandwich.retry

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.adapters.internal.SuspensionFunction
import com.skydoves.sandwich.message
import kotlinx.coroutines.delay

/**
 * Runs [task] and retries it while [retryPolicy] allows, waiting the delay given by the policy between attempts.
 *
 * @param T The type of response body.
 * @param retryPolicy The policy that decides whether to retry and how long to wait before the next attempt.
 * @param task The call to run; receives the attempt number and the message of the last failure.
 * @return The final [ApiResponse] (success or last failure).
 */
@SuspensionFunction
public suspend fun <T : Any> runAndRetry(
  retryPolicy: RetryPolicy,
  task: suspend (attempt: Int, lastMessage: String?) -> ApiResponse<T>
): ApiResponse<T> {
  var attempt = 1
  var lastMessage: String? = null
  // The first attempt is numbered 1 and is given no previous failure message.
  var response: ApiResponse<T> = task(attempt, null)
  // The loop ends only on success or when the policy declines a retry, so the policy must
  // eventually decline.
  while (true) {
    when (response) {
      is ApiResponse.Success -> return response
      is ApiResponse.Failure -> {
        // The message for the policy and the next task depends on the kind of failure.
        lastMessage = when (response) {
          is ApiResponse.Failure.Error -> response.message()
          is ApiResponse.Failure.Exception -> response.message
        }
        val shouldRetry = retryPolicy.shouldRetry(attempt, lastMessage)
        // The delay is asked for before the retry decision is applied
        val delayMs = retryPolicy.retryTimeout(attempt, lastMessage)
        if (!shouldRetry) return response
        // This wait suspends, so cancelling the coroutine stops further retries.
        delay(delayMs.toLong())
        attempt++
        response = task(attempt, lastMessage)
      }
    }
  }
}

/*
 * Wraps database reads in flows of ApiResponse: a non-null value becomes Success with 0 as its
 * second argument, while a null value or an exception becomes Error carrying the
 * something_went_wrong string. safeDbCall runs one suspend call, safeDbFlow maps each item of an
 * existing flow, and mapFirstOrNull reduces a list response to its first item. Exceptions are
 * printed and recorded to Crashlytics before the error is emitted.
 */
package com.eltevo.instaloader.common.data

import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.ApiResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

abstract class AbstractBaseLocalDataSource {
    /**
     * @param call - suspended method to obtain data
     *
     * @return ApiResponse wrapper with success data or error message
     */
    fun <T> safeDbCall(call: suspend () -> T?): Flow<ApiResponse<T>> {
        // The call runs only when the flow is collected, and again on each new collection,
        // emitting exactly one response each time.
        return flow {
            val response: ApiResponse<T> = try {
                val result = call()
                if (result != null) {
                    ApiResponse.Success(result, 0)
                } else {
                    ApiResponse.Error(R.string.something_went_wrong)
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
                Firebase.crashlytics.recordException(exp)
                ApiResponse.Error(R.string.something_went_wrong)
            }
            emit(response)
        }
    }

    /**
     * @param call - flow with data
     *
     * @return ApiResponse wrapper with success data or error message
     */
    fun <T> safeDbFlow(call: () -> Flow<T?>): Flow<ApiResponse<T>> {
        return call()
            .map {
                if (it != null) {
                    ApiResponse.Success(it, 0)
                } else {
                    ApiResponse.Error(R.string.something_went_wrong)
                }
            }
            .catch {
                it.printStackTrace()
                Firebase.crashlytics.recordException(it)
                emit(ApiResponse.Error(R.string.something_went_wrong))
            }
    }

    fun <T> Flow<ApiResponse<out List<T>>>.mapFirstOrNull(): Flow<ApiResponse<T?>> {
        return map { response ->
            when (response) {
                is ApiResponse.Error -> ApiResponse.Error(response.message)
                is ApiResponse.Success -> ApiResponse.Success(
                    response.data.firstOrNull(),
                    0
                )
            }
        }
    }
}

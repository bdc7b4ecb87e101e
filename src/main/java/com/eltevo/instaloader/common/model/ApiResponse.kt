/*
 * Wraps a call result: Success holds data and a response code, while Error, typed Nothing so it
 * fits any ApiResponse<T>, holds only optional fields.
 */
package com.eltevo.instaloader.common.model

import android.content.Context

sealed class ApiResponse<out T> {
    class Success<out T>(val data: T, val responseCode: Int) : ApiResponse<T>()

    class Error(
        messageId: Int? = null,
        val errorResponse: EmptyResponse? = null,
        responseCode: Int? = null,
    ) : ApiResponse<Nothing>() {
        val message = messageId
        val code = responseCode

        /**
         * An overload, not an override of toString(); it resolves message as a string resource and
         * returns null when no id was given.
         */
        fun toString(context: Context): String? = message?.let { context.getString(it) }
    }
}

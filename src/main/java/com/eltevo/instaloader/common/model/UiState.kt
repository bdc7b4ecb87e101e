/*
 * Screen state as loading, data or error message; only Success compares by value.
 */
package com.eltevo.instaloader.common.model

sealed class UiState<out T> {
    class Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    class Error(val message: String?) : UiState<Nothing>()
}

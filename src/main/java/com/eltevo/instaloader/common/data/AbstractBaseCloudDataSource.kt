/*
 * Base for remote data sources. It turns a Retrofit call into a one-value flow of ApiResponse and
 * maps each outcome to a string resource, so callers receive failures as values rather than
 * exceptions.
 */
package com.eltevo.instaloader.common.data

import com.eltevo.instaloader.R
import com.eltevo.instaloader.common.model.ApiResponse
import com.eltevo.instaloader.common.model.EmptyResponse
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

abstract class AbstractBaseCloudDataSource {

    fun <T> safeApiCall(call: suspend () -> Response<T>): Flow<ApiResponse<T>> {
        // Cold flow: the request runs again on every collection and emits exactly one ApiResponse,
        // outside the try, so what the collector throws is not caught here.
        return flow {
            val result: ApiResponse<T> = try {
                val response = call()
                if (response.isSuccessful){
                    // A successful response with no body makes body()!! throw
                    // NullPointerException, which the generic Exception branch maps to
                    // something_went_wrong.
                    ApiResponse.Success(
                        data = response.body()!!,
                        responseCode = response.code()
                    )
                }else{
                    val errorResponse = try {
                        // A missing or unparsable error body yields null, so the Error still
                        // carries the HTTP code, e.g. 404 with errorResponse null.
                        Gson().fromJson(response.errorBody()?.string(), EmptyResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    ApiResponse.Error(
                        messageId =R.string.something_went_wrong,
                        errorResponse = errorResponse,
                        responseCode = response.code()
                    )
                }
            }catch (exception: HttpException){
                exception.printStackTrace()
                // Reached only when call itself throws, since a returned Response is handled
                // above. These errors carry no responseCode.
                ApiResponse.Error(
                    messageId = R.string.server_error
                )

            }catch (exception: IOException){

                exception.printStackTrace()
                ApiResponse.Error(messageId = R.string.check_internet)
            }  catch (exception: Exception){
                // Kept last so the more specific branches above match first.
                exception.printStackTrace()
                ApiResponse.Error(messageId = R.string.something_went_wrong)

            }
            emit(result)
        }
    }

}

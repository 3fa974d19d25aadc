/*
 * Base for a Retrofit-backed service. A subclass supplies the base url, interceptors, api
 * interface and error body class, and the Retrofit instance and service proxy are built from them
 * on first use. toApiError turns a non-success response into an EHAPIError, classifying it by
 * status code or by the parsed error body. It passes the error to the onError hook before
 * returning it.
 */
package com.application.hunting.network.retrofit2

import com.application.hunting.network.error.EHAPIError
import com.application.hunting.network.error.EHAPIErrorType
import java.util.ArrayList
import okhttp3.logging.HttpLoggingInterceptor.Level
import okhttp3.Interceptor
import retrofit2.Response

abstract class ApiServiceBase(logLevel: Level) {
    private val errorMapper = GenericErrorTypeMapper()

    // Retrofit and the service proxy are created on first use.
    @JvmField
    val retrofitLazy = lazy { RetrofitFactory(this).invoke() }
    @JvmField
    val serviceFactoryLazy = lazy { ApiProxyFactory(this).invoke() }

    open fun getInterceptors(): ArrayList<Interceptor> {
        return ArrayList()
    }

    abstract fun getNetworkInterceptors(): ArrayList<Interceptor>

    abstract val baseUrl: String
    abstract fun getApiInterface(): Class<*>
    abstract fun getErrorClass(): Class<*>
    open fun onError(error: EHAPIError?) {}

    open fun getErrorMapper(): ErrorTypeMapper {
        return errorMapper
    }

    fun toApiError(response: Response<*>): EHAPIError {
        val converter = retrofitLazy.value.responseBodyConverter<Any?>(
            getErrorClass(), arrayOf<Annotation>()
        )
        val errorMapperLoc = getErrorMapper()
        val rawResponse = response.raw()
        val errorObject = RuntimeException(rawResponse.toString())
        val httpCode = rawResponse.code
        var errorBody: Any? = null
        val errorType: EHAPIErrorType

        // 600 marks a request that was canceled on the client side.
        if (httpCode == 600) {
            errorType = EHAPIErrorType.CANCELED_REQUEST_ERROR
        } else if (httpCode in 500..599) {
            errorType = EHAPIErrorType.SERVER_UNAVAILABLE_ERROR
        } else {
            val responseBody = response.errorBody()
            if (responseBody != null) {
                try {
                    errorBody = converter.convert(responseBody)
                } catch (ex: Exception) {
                    /*Ignore*/
                }
            }
            errorType = if (errorBody != null) {
                errorMapperLoc.mapError(errorBody)
            } else {
                EHAPIErrorType.GENERIC_ERROR
            }
        }
        val error = EHAPIError(errorType, errorObject, httpCode)
        error.setErrorBody(errorBody)
        onError(error)
        return error
    }
}

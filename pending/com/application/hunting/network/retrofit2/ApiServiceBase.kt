package com.application.hunting.network.retrofit2

import com.application.hunting.network.error.EHAPIError
import com.application.hunting.network.error.EHAPIErrorType
import java.util.ArrayList
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.n1_2

abstract class ApiServiceBase(logLevel: Level) {
    private val errorMapper = GenericErrorTypeMapper()

    // Retrofit and the service proxy are created on first use.
    val retrofitLazy = lazy { RetrofitFactory(this).invoke() }
    val serviceFactoryLazy = lazy { ApiProxyFactory(this).invoke() }

    open fun getInterceptors(): ArrayList<okhttp3.o0_2> {
        return ArrayList()
    }

    abstract fun getNetworkInterceptors(): ArrayList<okhttp3.o0_2>

    abstract val baseUrl: String
    abstract fun getApiInterface(): Class<*>
    abstract fun getErrorClass(): Class<*>
    open fun onError(error: EHAPIError?) {}

    open fun getErrorMapper(): ErrorTypeMapper {
        return errorMapper
    }

    fun toApiError(response: n1_2): EHAPIError {
        // Building the converter forces Retrofit creation if it has not happened yet.
        val converter = retrofitLazy.value.c(
            getErrorClass(), arrayOf<Annotation>()
        )
        val errorMapperLoc = getErrorMapper()
        val rawResponse = response.a
        val errorObject = RuntimeException(rawResponse.toString())
        val httpCode = rawResponse.s
        var errorBody: Any? = null
        val errorType: EHAPIErrorType

        // 600 marks a request that was canceled on the client side.
        if (httpCode == 600) {
            errorType = EHAPIErrorType.CANCELED_REQUEST_ERROR
        } else if (httpCode in 500..599) {
            errorType = EHAPIErrorType.SERVER_UNAVAILABLE_ERROR
        } else {
            val responseBody = response.c
            if (responseBody != null) {
                try {
                    // If conversion fails, errorBody stays null, which leads to GENERIC_ERROR.
                    errorBody = converter.a(responseBody)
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
        // Subclasses see every mapped error before it is returned.
        onError(error)
        return error
    }
}

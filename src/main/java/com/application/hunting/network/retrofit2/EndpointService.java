/*
 * Retrofit interface with one GET endpoint, whose call yields a TranslationSet.
 */
package com.application.hunting.network.retrofit2;

import retrofit2.http.GET;
import app.translation.TranslationSet;
import retrofit2.Call;

public interface EndpointService {
    @GET("HCIkuQ86")
    Call<TranslationSet> fetchConfig();
}

package com.application.hunting.network.retrofit2;

import annotations.Endpoint;
import app.translation.TranslationSet;
import retrofit2.Call;

public interface EndpointService {
    /**
     * Single endpoint returning a TranslationSet; keep the annotation string exactly as written.
     */
    @Endpoint("HCIkuQ86")
    Call<TranslationSet> fetchConfig();
}

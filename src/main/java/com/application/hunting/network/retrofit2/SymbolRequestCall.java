/*
 * Deferred call that updates a hunt symbol, sending symbolId, the EHSymbol.Request and the
 * multipart part to the API in that order.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHSymbol;


import java.util.concurrent.Callable;
import okhttp3.MultipartBody;

public final class SymbolRequestCall implements Callable<Object> {
    public final MultipartBody.Part networkRequest;
    public final ApiClient service;
    public final long symbolId;
    public final EHSymbol.Request symbolRequest;
    
    /**
     * After the service, the constructor takes its values in the order the API call sends them:
     * id, request, part.
     */
    public SymbolRequestCall(final ApiClient service, final long symbolId, final EHSymbol.Request symbolRequest, final MultipartBody.Part networkRequest) {
        this.service = service;
        this.symbolId = symbolId;
        this.symbolRequest = symbolRequest;
        this.networkRequest = networkRequest;
    }
    
    public Object call() {
        return service.api.updateHuntSymbol(symbolId, symbolRequest, networkRequest);
    }
}

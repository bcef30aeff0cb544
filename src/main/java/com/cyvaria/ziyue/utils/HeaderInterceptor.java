/*
 * Single shared OkHttp interceptor that passes each request to RetrofitClient.addHeaders, which
 * adds the common headers and continues the chain.
 */
package com.cyvaria.ziyue.utils;

import okhttp3.Response;

final class HeaderInterceptor implements okhttp3.Interceptor {
    private static final HeaderInterceptor instance = new HeaderInterceptor();

    private HeaderInterceptor() {
    }

    public static okhttp3.Interceptor getInstance() {
        return instance;
    }

    @Override
    public Response intercept(okhttp3.Interceptor.Chain chain) {
        try {
            return RetrofitClient.addHeaders(chain);
        } catch (Throwable throwable) {
            // This override declares no checked exceptions, so an IOException from the chain is
            // rethrown unchanged through a generic cast; the throw keyword only satisfies the
            // compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

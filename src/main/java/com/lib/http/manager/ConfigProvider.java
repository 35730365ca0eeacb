package com.lib.http.manager;

/**
 * What the app hands to HttpManager: the user token, the API base URL and the debug and mock
 * switches. HttpManager asks the provider on every call, so a changed value takes effect at once.
 */
public interface ConfigProvider {

    String getUserToken();

    String getBaseUrl();

    boolean isDebug();

    /**
     * When true, RetrofitHelper adds MockInterceptor, which swaps response bodies for local files.
     */
    boolean mockData();
}

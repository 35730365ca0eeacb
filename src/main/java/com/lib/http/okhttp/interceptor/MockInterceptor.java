/*
 * Replaces the body of a text response with a local text file when a mock file exists for the
 * request path, and otherwise returns the server response unchanged. The real request is always
 * sent first; the mock only replaces what comes back.
 */
package com.lib.http.okhttp.interceptor;

import com.devin.util.FileUtils;
import com.lib.http.util.MediaTypeUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        return mockResp(chain.proceed(chain.request()));
    }

    private Response mockResp(Response originalResponse) {

        // Slashes become underscores to build the file name; for example, the path /api/match/list
        // maps to _api_match_list.txt in the ig_mock_data folder.
        String mockName = originalResponse.request().url().encodedPath().replace("/", "_");
        String mockFilePath = FileUtils.getSDPath() +
                "/ig_mock_data/" + mockName + ".txt";
        if (FileUtils.fileIsExists(mockFilePath)) {
            try {
                String newBodyString = com.lib.http.download.util.FileUtils.readTxt(mockFilePath);
                ResponseBody body = originalResponse.body();
                Response response = originalResponse;
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null && MediaTypeUtil.isTextMediaType(mediaType)) {
                        // The original body is closed before it is replaced, and the status is
                        // forced to 200 so that an error response still yields the mock data.
                        body.close();
                        response = originalResponse.newBuilder()
                                .body(ResponseBody.create(mediaType, newBodyString))
                                .code(200)
                                .build();
                    }
                }
                return response;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return originalResponse;
    }

}

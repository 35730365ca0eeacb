/*
 * convert() places ConvertInterceptor in front of an interceptor that answers by itself inside an
 * OkHttp client, then returns the body that comes out. This checks the envelope rule without a
 * server. call() runs a real API observable through ResultTransformer into a CommonObserver and
 * pumps the main looper until one of its two callbacks has fired.
 */
package com.lib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lib.http.manager.HttpManager;
import com.lib.http.okhttp.interceptor.ConvertInterceptor;
import com.lib.http.result.HttpRespException;
import com.lib.http.result.HttpRespResult;
import com.lib.http.retrofit.RetrofitHelper;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.AppTestBase;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.http.ServiceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The app's HTTP rules: the envelope rule of ConvertInterceptor and the error path to CommonObserver.onFailed. */
public class HttpRulesTest extends AppTestBase {

    /**
     * Its path is one the servers do not serve; the test expects the answer to be HTTP 404.
     */
    interface NoSuchApi {
        @POST("/v1/no/such/path")
        Observable<HttpRespResult<Object>> call(@Body Object body);
    }

    @Test
    public void resultIsClearedWhenTheCodeIsNotSuccess() throws Exception {
        String json = "application/json; charset=utf-8";
        // An error code keeps the code and message but loses the result.
        assertEquals("{\"code\":\"E00002\",\"message\":\"unknown\"}",
                convert(json, "{\"code\":\"E00002\",\"message\":\"unknown\",\"result\":{\"id\":\"m1\"}}"));
        // With no code at all, the result is dropped as well.
        assertEquals("{\"message\":\"m\"}", convert(json, "{\"message\":\"m\",\"result\":[1]}"));
        String ok = "{\"code\":\"A00000\",\"message\":\"success\",\"result\":{\"id\":\"m1\"}}";
        assertEquals(ok, convert(json, ok));
        // bodies that are not JSON, or not text, pass unchanged
        assertEquals("not json", convert("text/plain", "not json"));
        // This body has an error code and a result, yet as image/png it comes back whole: the
        // rewrite depends on the content type, not on how the body looks.
        String png = "{\"code\":\"E1\",\"result\":1}";
        assertEquals(png, convert("image/png", png));
    }

    @Test
    public void failedResultReachesOnFailedWithItsCode() {
        // On success, onSuccess receives the unwrapped TennisMatchResponse rather than the
        // envelope, and no failure is recorded.
        Object[] tennis = call(ServiceManager.getMatchApiService().getTennisMatchHeader("tennis", header("tn-m001")));
        assertNull(tennis[1]);
        assertEquals("tn-m001", ((TennisMatchResponse) tennis[0]).id);
        // an API error code: HTTP 200 with the API's code and message
        HttpRespException e = (HttpRespException) call(ServiceManager.getMatchApiService()
                .getTennisMatchHeader("tennis", header("no-such-match")))[1];
        // Status 200 with code E00002 and the server's message unchanged.
        assertEquals(Arrays.asList(200, "E00002", "unknown match: no-such-match"), Arrays.asList(e.getStatus(), e.getCode(), e.getMessage()));
        // an HTTP error: its status, the client-side code and the request-error text
        e = (HttpRespException) call(RetrofitHelper.getRetrofit().create(NoSuchApi.class).call(new Object()))[1];
        // On an HTTP failure the code is -1024 and the message is the app's request_error string
        // rather than the server's text; only the status, 404, comes from the reply.
        assertEquals(Arrays.asList(404, "-1024", RuntimeEnvironment.getApplication().getString(R.string.request_error)),
                Arrays.asList(e.getStatus(), e.getCode(), e.getMessage()));
    }

    private static GetMatchHeaderRequest header(String matchId) {
        GetMatchHeaderRequest request = new GetMatchHeaderRequest();
        request.matchId = matchId;
        return request;
    }

    /** Runs the call as the view models do; returns {result, null} or {null, failure}. */
    private static <T> Object[] call(Observable<HttpRespResult<T>> call) {
        // One-element arrays are used because the anonymous observer can only capture effectively
        // final locals; the callbacks write through them.
        Object[] out = new Object[2];
        boolean[] done = new boolean[1];
        call.compose(ResultTransformer.transformer()).subscribe(new CommonObserver<T>() {
            @Override
            public void onSuccess(T t) {
                out[0] = t;
                done[0] = true;
            }

            @Override
            public void onFailed(HttpRespException e) {
                out[1] = e;
                done[0] = true;
            }
        });
        // waitUntil idles the main looper between polls, so callbacks delivered there still run;
        // it fails after 30 seconds if neither callback fires.
        waitUntil(() -> done[0]);
        return out;
    }

    /** The body the app's parsers get when the server answers with this body (of this type). */
    private static String convert(String type, String body) throws Exception {
        // Added first, ConvertInterceptor wraps the second interceptor. That one builds a 200
        // reply from the given type and body without calling proceed, so no request leaves the
        // client.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConvertInterceptor())
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.get(type), body)).build())
                .build();
        try (Response response = client.newCall(new Request.Builder().url(HttpManager.getBaseUrl() + "v1/x").build()).execute()) {
            return response.body().string();
        }
    }
}

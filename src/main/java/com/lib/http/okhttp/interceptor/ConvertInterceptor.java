/*
 * Adds the session token to outgoing POST requests aimed at the app's own server, and strips the
 * result field from text responses whose code is not the success code. intercept first runs
 * convertRequest, which may rebuild the request and then proceeds down the chain. It then hands
 * the returned response to convertResponse. The base URL and the token are read from HttpManager
 * on every call, so a changed token takes effect on the next request.
 */
package com.lib.http.okhttp.interceptor;

import android.text.TextUtils;

import com.lib.http.manager.HttpManager;
import com.lib.http.result.HttpRespResult;
import com.lib.http.util.MediaTypeUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

//数据转换拦截器
public class ConvertInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return convertResponse(convertRequest(chain));
    }


    private Response convertRequest(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        String requestUrl = request.url().url().toString();
        RequestBody body = request.body();
        //需要增加token的条件：请求为对应项目地址，且token不为空
        boolean needTokenCondition = requestUrl.startsWith(HttpManager.getBaseUrl()) &&
                !TextUtils.isEmpty(HttpManager.getToken());

        if (needTokenCondition) {
            if ("POST".equalsIgnoreCase(method)) {
                if (body instanceof FormBody) {
                    // The token is added first, so the rebuilt form sends token followed by every
                    // original field in its original order. An original field that is also named
                    // token is kept as a second entry rather than replaced.
                    FormBody.Builder bodyBuilder = new FormBody.Builder()
                            .add("token", HttpManager.getToken());
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyBuilder.add(formBody.name(i), formBody.value(i));
                    }
                    FormBody formBodyNew = bodyBuilder.build();
                    request = request.newBuilder()
                            .post(formBodyNew)
                            .build();
                } else if (body instanceof MultipartBody) {
                    //form-data方式不增加token
                } else if (body.contentType() == null) {//没有内容类型的请求体，替换为只含token的表单
                    // Any content in the original body that has no content type is discarded, and
                    // the request goes out with a form body holding the token alone.
                    FormBody.Builder bodyBuilder = new FormBody.Builder()
                            .add("token", HttpManager.getToken());
                    FormBody formBodyNew = bodyBuilder.build();
                    request = request.newBuilder()
                            .post(formBodyNew)
                            .build();
                }
            } else if ("PUT".equalsIgnoreCase(method)) {

            } else if ("DELETE".equalsIgnoreCase(method)) {
            }
        }
        return chain.proceed(request);
    }

    /**
     * 转换Response，根据code值转换
     */
    private Response convertResponse(Response originalResponse) {
        ResponseBody body = originalResponse.body();
        Response response = originalResponse;
        if (body != null) {
            MediaType mediaType = body.contentType();
            if (mediaType != null && MediaTypeUtil.isTextMediaType(mediaType)) {
                //文本结果，读取转换字符串数据
                try {
                    // string() reads the whole body and closes it, so the original body cannot be
                    // handed on. A new response is therefore built below from the string, even
                    // when the JSON step changes nothing.
                    String bodyString = body.string();
                    //数据处理
                    try {
                        //如果code不等于A00000，则result数据返回为空
                        JSONObject object = new JSONObject(bodyString);
                        // A missing code yields "", which never equals SUCCESS_CODE, so such
                        // bodies also lose their result. For example, {"code":"B001","result":[1]}
                        // becomes {"code":"B001"}, because org.json removes a key when it is put
                        // with a null value.
                        String code = object.optString("code", "");
                        if (!TextUtils.equals(code, HttpRespResult.SUCCESS_CODE)) {
                            object.put("result", null);
                            bodyString = object.toString();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //使用修改后的新数据重新构建Response
                    response = originalResponse.newBuilder()
                            .body(ResponseBody.create(mediaType, bodyString))
                            .build();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }
}

/*
 * Declares one endpoint that posts an UploadUserInfoRequest to /v1/chatroom/login;
 * MatchApiService.getUserId posts to that same path with different beans.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.login.UploadUserInfoRequest;
import com.pelrorex.app.bean.response.login.UploadUserInfoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiService {
    /**
     * 上传登录信息
     */
    @POST("/v1/chatroom/login")
    Observable<HttpRespResult<UploadUserInfoResponse>> uploadLoginInfo(@Body UploadUserInfoRequest request);
}

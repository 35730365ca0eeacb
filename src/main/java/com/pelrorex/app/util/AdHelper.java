/*
 * Fetches the ad list for a given position and, when it is non-empty, shows the first ad's image
 * in the supplied ImageView and opens that ad's link in a browser on tap. The request goes through
 * a fresh MainLiveViewModel bound to the activity, and all view work happens in the success
 * callback.
 */
package com.pelrorex.app.util;

import android.view.View;
import android.widget.ImageView;

import com.lib.common.util.CommonImageLoader;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.vo.MatchAdVo;
import com.pelrorex.app.ui.main.live.MainLiveViewModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class AdHelper {


    public static void showAd(RxAppCompatActivity activity, ImageView imageView, String supportPosition) {

        // A new view model is created on every call, so no state is kept between calls.
        MainLiveViewModel viewModel = new MainLiveViewModel();

        GetAdListRequest getAdListRequest = new GetAdListRequest(supportPosition);

        viewModel.getAdList(activity, getAdListRequest).subscribe(new CommonObserver<GetAdListResponse>() {
            @Override
            public void onSuccess(GetAdListResponse response) {
                if (response == null) {
                    return;
                }
                // An empty list leaves the ImageView and any earlier click listener as they were,
                // and only the first entry is used even when several ads come back.
                if (response.size() > 0) {
                    MatchAdVo adVo = response.get(0);


                    CommonImageLoader.load(adVo.imageUrl,imageView);

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // adVo is captured by the listener, so a tap opens the URL from the
                            // response that set this listener.
                            JumpHelper.jump2Browser(activity,adVo.jumpUrl);
                        }
                    });

                }
            }
        });
    }

}

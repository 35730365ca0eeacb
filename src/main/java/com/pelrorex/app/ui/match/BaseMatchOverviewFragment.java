/*
 * Fills the two ad slots of a match overview screen, top and bottom. Subclasses supply the
 * ImageAdView slots and call showAd, which requests each ad category on its own. Each reply puts
 * the first ad's image in its slot and opens that ad's link in the browser on tap, or hides the
 * slot when the list is empty.
 */
package com.pelrorex.app.ui.match;

import android.view.View;

import com.lib.common.util.CommonImageLoader;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.ImageAdView;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.vo.MatchAdVo;
import com.pelrorex.app.ui.main.live.MainLiveViewModel;
import com.pelrorex.app.util.JumpHelper;

public abstract class BaseMatchOverviewFragment extends BaseMatchFragment {

    protected void showAd() {
        requestAd(getTopAdImageView(), "matchOverviewTab");
        requestAd(getBottomAdImageView(), "matchOverviewBottom");
    }

    private void requestAd(ImageAdView imageAdView, String category) {
        // A new view model is made for each request, and the call is tied to getRxActivity().
        MainLiveViewModel model = new MainLiveViewModel();
        model.getAdList(getRxActivity(), new GetAdListRequest(category)).subscribe(new CommonObserver<GetAdListResponse>() {
            @Override
            public void onSuccess(GetAdListResponse response) {
                // A null response or a missing slot returns early and leaves the slot's visibility
                // unchanged.
                if (response == null || imageAdView == null) {
                    return;
                }
                // Only element 0 is shown, even when several ads come back.
                if (response.size() > 0) {
                    MatchAdVo adVo = response.get(0);
                    CommonImageLoader.load(adVo.imageUrl, imageAdView.getIvBanner());
                    imageAdView.getIvBanner().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            JumpHelper.jump2Browser(currActivity, adVo.jumpUrl);
                        }
                    });
                    imageAdView.setVisibility(View.VISIBLE);
                } else {
                    imageAdView.setVisibility(View.GONE);
                }
            }
        });
    }

    protected abstract ImageAdView getTopAdImageView();

    protected abstract ImageAdView getBottomAdImageView();
}

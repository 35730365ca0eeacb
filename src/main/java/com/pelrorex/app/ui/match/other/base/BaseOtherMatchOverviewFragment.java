/*
 * Loads the top and bottom image ads of a match overview tab into ImageAdView slots, which
 * subclasses can replace by overriding the two getters.
 */
package com.pelrorex.app.ui.match.other.base;

import android.view.View;

import com.base.app.R;
import com.lib.common.util.CommonImageLoader;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.ImageAdView;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.vo.MatchAdVo;
import com.pelrorex.app.ui.main.live.MainLiveViewModel;
import com.pelrorex.app.util.JumpHelper;

public abstract class BaseOtherMatchOverviewFragment extends BaseOtherMatchFragment {

    /**
     * Looked up inside flContainer; if no view is found, requestAd skips that slot.
     */
    protected ImageAdView getTopAdImageView() {
        return flContainer.findViewById(R.id.idv_top);
    }

    protected ImageAdView getBottomAdImageView() {
        return flContainer.findViewById(R.id.idv_bottom);
    }

    protected void showAd() {
        requestAd(getTopAdImageView(), "matchOverviewTab");
        requestAd(getBottomAdImageView(), "matchOverviewBottom");
    }

    /**
     * Each request uses a fresh MainLiveViewModel. Only the first ad in the response is shown, and
     * tapping it opens its jumpUrl in the browser. An empty list hides the slot, and a null
     * response leaves it as it was.
     */
    private void requestAd(ImageAdView imageAdView, String position) {
        GetAdListRequest request = new GetAdListRequest(position);
        new MainLiveViewModel()
                .getAdList(getRxActivity(), request)
                .subscribe(new CommonObserver<GetAdListResponse>() {
            @Override
            public void onSuccess(GetAdListResponse response) {
                if (response == null || imageAdView == null) return;

                if (response.size() > 0) {
                    MatchAdVo adVo = response.get(0);
                    CommonImageLoader.load(adVo.imageUrl, imageAdView.getIvBanner());
                    imageAdView.getIvBanner().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
}

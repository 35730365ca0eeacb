/*
 * Holds the sport tab order that the main tab fragments share. On first use it builds a fixed list
 * of fourteen sports with default positions 0 to 13. It then replaces each position with one saved
 * in SpUtil under the sport's type and sorts by the result. Later calls reuse that list while it
 * is non-empty. getShowTabEntityList turns the list into new TabEntity objects on every call, and
 * getOddsDisplay wraps a home API call that yields a DisplayCfg.
 */
package com.pelrorex.app.ui.main;

import androidx.lifecycle.ViewModel;

import com.base.app.R;
import com.flyco.tablayout.data.TabEntity;
import com.lib.common.data.BaseRequest;
import com.lib.common.util.SpUtil;
import com.lib.common.util.StringLanguageUtil;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.entity.DisplayCfg;
import com.pelrorex.app.bean.po.BallTabEntity;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainViewModel extends ViewModel {
    List<BallTabEntity> showBallEntityList;
    /**
     * Cached sport list in display order; when null or empty, initOriginalData rebuilds it.
     */
    List<BallTabEntity> originalBallEntityList;

    /**
     * 获取现实的panel entity list
     */
    public List<TabEntity> getShowTabEntityList() {
        // Ensures the cached list is built and sorted before it is copied.
        getBallTabEntityList();
        List<TabEntity> entityList = new ArrayList<>();
        // Each call makes new TabEntity objects, so callers may remove entries or write msgCount
        // without touching the cache or each other's tabs.
        for (BallTabEntity entity : originalBallEntityList) {
            entityList.add(new TabEntity(entity.title, entity.type, entity.drawableRes));
        }
        return entityList;
    }

    /**
     * Returns the cached list itself, not a copy, so changes a caller makes to it persist in the
     * view model.
     */
    public List<BallTabEntity> getBallTabEntityList() {
        initOriginalData();
        return originalBallEntityList;
    }

    void initOriginalData() {
        // Builds the list at most once while it has entries, so titles are read from
        // StringLanguageUtil only at that first build.
        if (originalBallEntityList != null && originalBallEntityList.size() > 0) {
            return;
        }
        originalBallEntityList = new ArrayList<>();
        // The last argument is the sport's default position, and the type string is also the
        // SpUtil key for a saved position.
        originalBallEntityList.add(new BallTabEntity("football", StringLanguageUtil.getString(R.string.res_football), R.drawable.selector_football_tab, 0));
        originalBallEntityList.add(new BallTabEntity("basketball", StringLanguageUtil.getString(R.string.res_basketball), R.drawable.selector_basketball_tab, 1));
        originalBallEntityList.add(new BallTabEntity("tennis", StringLanguageUtil.getString(R.string.res_tennis), R.drawable.selector_tennis_tab, 2));
        originalBallEntityList.add(new BallTabEntity("volleyball", StringLanguageUtil.getString(R.string.res_volleyball), R.drawable.selector_volleyball_tab, 3));
        originalBallEntityList.add(new BallTabEntity("esports", StringLanguageUtil.getString(R.string.res_esports), R.drawable.selector_esports_tab, 4));
        originalBallEntityList.add(new BallTabEntity("ice-hockey", StringLanguageUtil.getString(R.string.res_hockey), R.drawable.selector_hockey_tab, 5));
        originalBallEntityList.add(new BallTabEntity("baseball", StringLanguageUtil.getString(R.string.res_baseball), R.drawable.selector_baseball_tab, 6));
        originalBallEntityList.add(new BallTabEntity("cricket", StringLanguageUtil.getString(R.string.res_cricket), R.drawable.selector_cricket_tab, 7));
        originalBallEntityList.add(new BallTabEntity("amfootball", StringLanguageUtil.getString(R.string.res_am_football), R.drawable.selector_am_football_tab, 8));
        originalBallEntityList.add(new BallTabEntity("tabletennis", StringLanguageUtil.getString(R.string.res_table_tennis), R.drawable.selector_table_tennis_tab, 9));
        originalBallEntityList.add(new BallTabEntity("badminton", StringLanguageUtil.getString(R.string.res_badminton), R.drawable.selector_badminton_tab, 10));
        originalBallEntityList.add(new BallTabEntity("handball", StringLanguageUtil.getString(R.string.res_handball), R.drawable.selector_handball_tab, 11));
        originalBallEntityList.add(new BallTabEntity("waterpolo", StringLanguageUtil.getString(R.string.res_water_polo), R.drawable.selector_water_polo_tab, 12));
        originalBallEntityList.add(new BallTabEntity("snooker", StringLanguageUtil.getString(R.string.res_snooker), R.drawable.selector_snooker_tab, 13));
        // Saved positions must be applied before sorting, because the sort reads changedPosition.
        addChangedPosition();
        sortBallList();
    }

    public void sortBallList() {
        Collections.sort(originalBallEntityList, new Comparator<BallTabEntity>() {
            @Override
            public int compare(BallTabEntity o1, BallTabEntity o2) {
                // Sorts by ascending position. Collections.sort is stable, so ties keep list
                // order: if tennis is saved as 0, football (0) stays first, tennis comes second
                // and basketball (1) third.
                return o1.changedPosition - o2.changedPosition;
            }
        });
    }

    public void addChangedPosition() {
        for (BallTabEntity entity : originalBallEntityList) {
            // A type with no saved value keeps its original position, so with nothing stored the
            // order is the one built in initOriginalData.
            entity.changedPosition = SpUtil.getInt(entity.type, entity.originalPosition);
        }
    }

    public Observable<DisplayCfg> getOddsDisplay(RxAppCompatActivity activity, BaseRequest baseRequest) {
        // Binding comes before ResultTransformer and ties the stream to the activity's DESTROY
        // event.
        return ServiceManager.getHomeApiService().getOddsDisplay(baseRequest)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

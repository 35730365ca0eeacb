/*
 * Shows the favorites of one sport at a time and is shared by the favorites tabs for leagues,
 * players and teams. onViewCreated takes two view models scoped to the host activity, so each tab
 * shares them with the activity and its sibling fragments. It then builds the sport chip row. Each
 * subclass shown calls super first, so mainViewModel, favoriteViewModel and tabEntityList are
 * ready before its own views are made. onResume and every chip tap call the abstract
 * getSubscribeList with currBallType, so the list reloads each time the fragment resumes.
 */
package com.pelrorex.app.ui.main.favorite;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.data.TabEntity;
import com.lib.common.fragment.BaseFragment;
import com.pelrorex.app.adapter.ItemPeiLvTypeAdapter;
import com.pelrorex.app.bean.enums.BallType;
import com.pelrorex.app.ui.main.MainViewModel;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseFavoriteFragment extends BaseFragment {
    /**
     * Index into the filtered tabEntityList, not into the full tab list of MainViewModel. As a
     * field it outlives a rebuild of the view, so initTab selects the last tapped chip again.
     */
    public int currPosition = 0;
    public MainFavoriteViewModel favoriteViewModel;
    /**
     * initTab overwrites this default before the first load in onResume.
     */
    public String currBallType = "football";
    RecyclerView rvType;
    public List<TabEntity> tabEntityList;
    public MainViewModel mainViewModel;

    @Override
    protected void onLoadData() {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope hands every favorites tab the same MainViewModel and
        // MainFavoriteViewModel instances.
        mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);
        favoriteViewModel = new ViewModelProvider(getActivity()).get(MainFavoriteViewModel.class);
        rvType = view.findViewById(R.id.rv_type);
        // Must run after mainViewModel is set just above, because initTab reads its tab list.
        initTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        getSubscribeList(currBallType);
    }

    /**
     * Keeps only the tabs that BallType.isMainBall accepts. For example, with shown tabs at
     * indices 0 to 2 where only 0 and 2 pass, tabEntityList has two entries and chip position 1
     * maps to the tab that was at index 2. At least one tab must pass, or get(currPosition) below
     * throws IndexOutOfBoundsException.
     */
    public void initTab() {
        tabEntityList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (TabEntity tabEntity : mainViewModel.getShowTabEntityList()) {
            if (BallType.isMainBall(tabEntity.type)) {
                tabEntityList.add(tabEntity);
                titleList.add(tabEntity.title);
            }
        }
        // Starts on the sport of the chip at currPosition, the first chip until one is tapped.
        currBallType = tabEntityList.get(currPosition).type;
        ItemPeiLvTypeAdapter typeAdapter = new ItemPeiLvTypeAdapter(titleList);
        typeAdapter.setSelectIndex(currPosition);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position and sport are updated before the load, so getSubscribeList and subclass
                // item clicks read the same sport.
                currPosition = position;
                currBallType = tabEntityList.get(currPosition).type;
                typeAdapter.setSelectIndex(position);
                // A full refresh redraws every chip, which clears the highlight from the chip
                // chosen before.
                typeAdapter.notifyDataSetChanged();
                getSubscribeList(currBallType);
            }
        });
        rvType.setAdapter(typeAdapter);
    }

    abstract protected void getSubscribeList(String ballType);

    protected void showEmptyView() {
        // A network callback can arrive after the view is destroyed, and then there is nothing to
        // show.
        if (getView() == null) {
            return;
        }
        getView().findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
    }

}

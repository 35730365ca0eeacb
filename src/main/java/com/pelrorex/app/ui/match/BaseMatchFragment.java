/*
 * Base for match screens: in onCreate each fragment gets the MatchViewModel scoped to its hosting
 * activity, so all sibling fragments share one instance and its header data. Subclasses implement
 * refresh and can build title/value rows from item_base_info.
 */
package com.pelrorex.app.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.base.app.R;
import com.lib.common.fragment.BaseFragment;
import com.pelrorex.app.ui.match.vm.MatchViewModel;

public abstract class BaseMatchFragment extends BaseFragment {

    public MatchViewModel matchViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the activity rather than the fragment is what makes the instance shared across
        // fragments.
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        matchViewModel = provider.get(MatchViewModel.class);
    }

    protected abstract void refresh();

    protected View createBaseInfoItem(String title, String value) {
        View layout = View.inflate(getContext(), R.layout.item_base_info, null);
        ((TextView) layout.findViewById(R.id.tv_title)).setText(title);
        ((TextView) layout.findViewById(R.id.tv_value)).setText(value);
        return layout;
    }
}

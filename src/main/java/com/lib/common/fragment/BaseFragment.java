package com.lib.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lib.common.CustomProgressDialog;
import com.lib.common.util.UIModeUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of every fragment. The view is flContainer, a FrameLayout holding the layout of
 * getLayoutId(). onLoadData runs once per created view, at the first onResume after it, so the
 * subclass's onViewCreated has run before.
 */
public abstract class BaseFragment extends RxFragment {

    protected String TAG = getClass().getSimpleName();

    /**
     * The host activity, set when the fragment is attached.
     */
    protected Activity currActivity;

    /**
     * Root of this fragment's view; the layout of getLayoutId() is inflated into it.
     */
    protected FrameLayout flContainer;

    private boolean isDataLoaded;

    private CustomProgressDialog progressDialog;

    protected abstract int getLayoutId();

    /**
     * Loads the fragment's data; called once the view is created and the fragment is resumed.
     */
    protected abstract void onLoadData();

    /**
     * Hook for subclasses that wire their listeners; BaseFragment does not call it.
     */
    protected void setListener() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        currActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        flContainer = new FrameLayout(inflater.getContext());
        flContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        inflater.inflate(getLayoutId(), flContainer, true);
        // A new view has no data yet, also when the fragment itself is reused.
        isDataLoaded = false;
        return flContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            onLoadData();
        }
    }

    /**
     * The activity the fragment was attached to, also after it left it: a response may still
     * arrive for a page the pager has replaced, and its next request is bound to that activity.
     */
    public RxAppCompatActivity getRxActivity() {
        return (RxAppCompatActivity) currActivity;
    }

    /**
     * Shows this fragment's loading dialog, created on first use; it cannot be cancelled by the
     * user, only by cancelProgressDialog.
     */
    protected void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(currActivity);
            progressDialog.setLoadingMessage("");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void cancelProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    protected NavController findNavController() {
        return NavHostFragment.findNavController(this);
    }

    /**
     * The "ballType" argument, or null without one.
     */
    protected String getBallType() {
        Bundle arguments = getArguments();
        return arguments == null ? null : arguments.getString("ballType");
    }

    /**
     * Applies the theme stored in the settings (see UIModeUtil).
     */
    protected void setNightMode() {
        UIModeUtil.setNightMode(currActivity);
    }
}

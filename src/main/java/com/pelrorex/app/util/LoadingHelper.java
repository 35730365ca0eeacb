package com.pelrorex.app.util;

import androidx.fragment.app.Fragment;

import com.lib.common.CustomProgressDialog;
import com.lib.common.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

public class LoadingHelper {

    /**
     * One dialog per fragment, keyed by hashCode. Entries are never removed, so a dialog is reused
     * on later calls.
     */
    static Map<Integer, CustomProgressDialog> dialogMap = new HashMap<>();

    public static void showLoading(Fragment fragment) {

        if(fragment==null){
            return;
        }

        // Showing a dialog on a destroyed activity would fail, so the call is skipped.
        if(ActivityUtil.isDestroyed(fragment.getActivity())){
            return;
        }

        int key = fragment.hashCode();

        CustomProgressDialog dialog = dialogMap.get(key);

        if (dialog == null) {
            CustomProgressDialog customProgressDialog = new CustomProgressDialog(fragment.getActivity());
            customProgressDialog.setLoadingMessage("");
            // The user cannot cancel it. Only dismissLoading closes it.
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();
            dialogMap.put(key, customProgressDialog);

        } else {
            dialog.show();
        }
    }

    public static void dismissLoading(Fragment fragment) {

        CustomProgressDialog dialog = dialogMap.get(fragment.hashCode());

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

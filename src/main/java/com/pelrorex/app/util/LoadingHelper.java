/*
 * Shows a non-cancelable progress dialog for a fragment and hides it again, keeping at most one
 * dialog per fragment hash in a static map. The first showLoading for a fragment builds the dialog
 * and registers a lifecycle observer that removes and dismisses it on destroy, and later calls
 * reuse it. dismissLoading only hides the dialog, so it can be shown again.
 */
package com.pelrorex.app.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lib.common.CustomProgressDialog;
import com.lib.common.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

public class LoadingHelper {

    /**
     * One dialog per fragment, keyed by hashCode. A dialog is reused on later calls and its entry
     * is removed when the fragment is destroyed.
     */
    static Map<Integer, CustomProgressDialog> dialogMap = new HashMap<>();

    public static void showLoading(Fragment fragment) {

        // Null fragments and fragments whose activity is already destroyed get no dialog.
        if(fragment==null){
            return;
        }

        if(ActivityUtil.isDestroyed(fragment.getActivity())){
            return;
        }

        int key = fragment.hashCode();

        CustomProgressDialog dialog = dialogMap.get(key);

        if (dialog == null) {
            CustomProgressDialog customProgressDialog = new CustomProgressDialog(fragment.getActivity());
            customProgressDialog.setLoadingMessage("");
            customProgressDialog.setCancelable(false);
            customProgressDialog.show();
            dialogMap.put(key, customProgressDialog);
            // The observer is added only when a dialog is created, so each new dialog gets one
            // observer; it removes itself on ON_DESTROY so the map and the lifecycle drop their
            // references.
            fragment.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        CustomProgressDialog removed = dialogMap.remove(key);
                        if (removed != null && removed.isShowing()) {
                            removed.dismiss();
                        }
                    }
                }
            });

        } else {
            dialog.show();
        }
    }

    public static void dismissLoading(Fragment fragment) {

        // Looks up by the same hashCode key, so a fragment that never showed loading finds no
        // dialog and nothing happens; a null fragment throws here, unlike in showLoading.
        CustomProgressDialog dialog = dialogMap.get(fragment.hashCode());

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

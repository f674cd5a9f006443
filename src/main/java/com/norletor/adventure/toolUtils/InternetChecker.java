/*
 * Checks whether the device has a connected active network and shows one of two fixed alert
 * dialogs, one for missing connectivity and one for server errors. Both dialogs are built on the
 * Context passed to the constructor.
 */
package com.norletor.adventure.toolUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.norletor.adventure.R;

public class InternetChecker {
    private final Context context;
    public InternetChecker(Context context) {
        this.context = context;
    }

    /**
     * Returns false when there is no active network at all, since getActiveNetworkInfo then gives
     * null, and otherwise reports whether that network is connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showNoInternetDialog() {

        // AlertDialog.Builder needs a Context that can host a window, such as an Activity. The OK
        // button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_no_network)
                .show();
    }
    public void showErrorDialog() {

        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_error)
                .show();
    }
}

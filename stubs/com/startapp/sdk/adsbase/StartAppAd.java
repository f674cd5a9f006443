// Stand-in for the Start.io SDK, not the SDK: loads succeed without network, callbacks are posted to the main thread.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/** One ad at a time: a load readies it, and a show uses it up. */
public class StartAppAd extends Ad {
    private boolean ready;
    private VideoListener videoListener;

    public enum AdMode {REWARDED_VIDEO}

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        post(() -> {
            ready = true;
            listener.onReceiveAd(this);
        });
    }

    public void loadAd(AdMode mode) {
        post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /** Plays the loaded video to its end; false when no ad is loaded. */
    public boolean showAd() {
        if (!ready) return false;
        ready = false;
        post(() -> {
            if (videoListener != null) videoListener.onVideoCompleted();
        });
        return true;
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean shown = ready;
        ready = false;
        post(() -> {
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

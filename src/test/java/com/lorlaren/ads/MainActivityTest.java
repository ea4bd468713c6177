/*
 * Robolectric tests of MainActivity's watched-ads counter, each on a new activity that has only
 * been created. They drive it by clicks, direct ad-finish callbacks or lifecycle steps, then check
 * the score label through assertScore.
 */
package com.lorlaren.ads;

import static org.junit.Assert.*;

import android.widget.TextView;

import com.unity3d.ads.UnityAds.FinishState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
    private final MainActivity activity = controller.get();

    private void assertScore(int ads) {
        assertEquals("ADS WATCHED: " + ads, ((TextView) activity.findViewById(R.id.txt_score)).getText());
    }

    @Test
    public void startShowsScore() {
        assertScore(0);
        assertTrue(MainActivity.unityIsInitialized());
    }

    @Test
    public void tapShowsToastUntilAdIsReady() {
        activity.findViewById(R.id.btn_watch_game_ad).performClick();
        assertEquals(activity.getString(R.string.not_loaded), ShadowToast.getTextOfLatestToast());
        // Runs the readiness task the stub posted during creation, so the second click finds an ad
        // ready and the stub completes it, raising the score to 1.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.btn_watch_game_ad).performClick();
        assertScore(1);
    }

    @Test
    public void skippedOrFailedAdGivesNoReward() {
        activity.onUnityAdsFinish("rewardedVideo", FinishState.SKIPPED);
        activity.onUnityAdsFinish("rewardedVideo", FinishState.ERROR);
        assertScore(0);
    }

    @Test
    public void resumeRereadsCount() {
        // Written after creation with a synchronous commit, so the label shows 5 only if start or
        // resume reads the count again.
        activity.getSharedPreferences("main", 0).edit().putInt("watchedAds", 5).commit();
        controller.start().resume();
        assertScore(5);
    }
}

package com.lorlaren.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends Activity implements IUnityAdsListener{

    private Button mButton;
    private TextView mTextScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize Unity Ads with the game ID
        UnityAds.initialize(this, getString(R.string.unity_ads_game_id), this);

        // Views
        mButton = findViewById(R.id.btn_watch_game_ad);
        mTextScore = findViewById(R.id.txt_score);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideo();
            }
        });

        // Update score
        updateScore();
    }

    // Check whether Unity Ads is initialized
    public static boolean unityIsInitialized() {
        return UnityAds.isInitialized();
    }

    // Show the ad
    private void showVideo() {
        if (UnityAds.isReady()) {
            UnityAds.show(this, "rewardedVideo");
        } else {
            Toast.makeText(this, R.string.not_loaded, Toast.LENGTH_LONG).show();
        }
    }

    // Save the data using SharedPreferences
    private void incrementWatchedAds() {
        // The "main" file and "watchedAds" key must match those in getWatchedAds.
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The stored count starts at 0 when the key is absent, so the first completed ad stores 1.
        editor.putInt("watchedAds", getWatchedAds() + 1);
        editor.commit();
    }

    // Load the data using SharedPreferences
    private int getWatchedAds() {
        SharedPreferences preferences = getSharedPreferences("main", MODE_PRIVATE);
        return preferences.getInt("watchedAds", 0);
    }

    // Change the text string
    private void updateScore() {
        // Every "{ads}" in the template becomes the count, and the whole text is upper-cased. With
        // 3 ads watched, "{ads}" shows as "3".
        String txtScore = getString(R.string.score_text).replace("{ads}", getWatchedAds()+"");
        mTextScore.setText(txtScore.toUpperCase());
    }

    // Required IUnityAdsListener callbacks that need no code.
    @Override
    public void onUnityAdsReady(String s) {

    }
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
    @Override
    public void onUnityAdsStart(String s) {

    }

    // Update the score when the activity resumes
    @Override
    public void onResume() {
        super.onResume();
        // The ad plays over this activity, so the score is reread from preferences each time it
        // comes back into view.
        updateScore();
    }

    // Reward is given only when the ad was watched to completion.
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Only a COMPLETED finish counts, so skipped or errored ads never raise the score.
        if (finishState.compareTo(UnityAds.FinishState.COMPLETED) == 0) {
            incrementWatchedAds();
            updateScore();
        }
    }
}

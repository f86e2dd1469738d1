package com.zenvetor.womencottonsarees;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.activity.PostedTask;

import compat.CompatActivity;

import ads.AdRegistry;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends CompatActivity {

    // Kept so that the delayed start can be cancelled when the splash goes away first.
    public final Handler handler = new Handler();

    /**
     * Runs CompatActivity's onCreate and registers with AdRegistry before any layout is set.
     */
    public final void setUpActivity(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdRegistry.register(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setUpActivity(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // The no-argument Handler uses this thread's looper, so the task runs on the main thread
        // after 7000 ms (7 seconds).
        handler.postDelayed(new PostedTask(13, this), 7000);


    }

    @Override
    public final void onDestroy() {
        // A splash left or rotated before the delay ends no longer opens FrontScreen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

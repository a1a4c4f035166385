/*
 * Relays an intent through this activity. forwardIntent flattens the target intent into a URI
 * string extra and launches this activity in a new task from the application context. Shortly
 * after each resume, the activity parses that string back into an intent, starts it, and finishes
 * itself.
 */
package com.sdk.ad.ui;

import app.ads.ActivityLauncher;
import app.ads.AdCacheManager;
import app.ads.AppContextHolder;
import app.ads.Logger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Relay activity: receives a serialized intent and starts it after a short delay, then finishes.
 */
public class TransferAty extends Activity {
    public static void forwardIntent(Intent intent) {
        if (intent == null) return;
        Intent tIntent = new Intent(AppContextHolder.getContext(), TransferAty.class);
        // The target travels as its intent-scheme URI string. onResume turns it back into an
        // intent with Intent.parseUri, so both sides must use URI_INTENT_SCHEME.
        tIntent.putExtra("uri_str", intent.toUri(Intent.URI_INTENT_SCHEME));
        // started from the application context, so it needs a new task
        tIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityLauncher.startActivitySafely(AppContextHolder.getContext(), "com.yuedong.plugin.advertising", tIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Logger.isLoggable()) Logger.debug("TransferAty start onCreate ");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Logger.isLoggable()) Logger.debug("TransferAty start onResume ");
        // The launch is posted 300 ms later on the shared main handler. A new runnable is posted
        // on every resume, so a second resume before finish would queue another launch.
        AdCacheManager.getInstance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = Intent.parseUri(getIntent().getStringExtra("uri_str"), Intent.URI_INTENT_SCHEME);
                    startActivity(intent);
                    if (Logger.isLoggable()) Logger.debug("TransferAty start target "+intent);
                } catch (Exception e) {
                    Logger.error("TransferAty error ", e);
                }
                // finish runs whether parsing or starting succeeded or failed, because the catch
                // only logs.
                finish();
            }
        }, 300);
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}

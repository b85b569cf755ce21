/*
 * start packs an install intent, a download id and a JSON config, sent as a string, into an intent
 * for this activity. onCreate unpacks them into fields and then shows the permission dialog. Its
 * three listeners each receive this activity, and with it those fields.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.lloyd.savage.R;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.download.base.app.util.kotlinx.UnknownSourceCancelListener;
import sdk.download.base.app.util.kotlinx.UnknownSourceConfirmListener;
import sdk.download.base.app.util.kotlinx.UnknownSourceGuideListener;

/**
 * Asks the user to allow installs from this app before a downloaded APK is installed: confirm opens
 * the settings, the other button or a cancel goes on with the install intent.
 */
public class JumpUnknownSourceActivity extends Activity {
    public static final String EXTRA_INTENT = "intent";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONFIG = "config";

    public Intent installIntent;
    public int downloadId;
    public JSONObject extras;

    public static void start(Context context, Intent installIntent, int downloadId, JSONObject extras) {
        Intent intent = new Intent(context, JumpUnknownSourceActivity.class);
        // NEW_TASK lets this start from a context that is not an activity, such as a service or
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_INTENT, installIntent);
        intent.putExtra(EXTRA_ID, downloadId);
        // JSONObject is not parcelable, so the config travels as its string form. A null extras
        // value makes toString throw here.
        intent.putExtra(EXTRA_CONFIG, extras.toString());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // installIntent is null when the extra is missing, and a missing id reads as 0.
        installIntent = intent.getParcelableExtra(EXTRA_INTENT);
        downloadId = intent.getIntExtra(EXTRA_ID, 0);
        try {
            // A malformed config is rethrown unchecked, so onCreate fails before any dialog is
            // shown.
            extras = new JSONObject(intent.getStringExtra(EXTRA_CONFIG));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_unknown_source_title)
                .setMessage(R.string.download_unknown_source_message)
                .setPositiveButton(R.string.download_unknown_source_allow, new UnknownSourceGuideListener(this))
                .setNegativeButton(R.string.download_unknown_source_skip, new UnknownSourceConfirmListener(this))
                .setOnCancelListener(new UnknownSourceCancelListener(this))
                .show();
    }
}

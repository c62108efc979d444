package com.server.system.requirements.IndianBrowser.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.server.system.requirements.IndianBrowser.R;

/** Settings over the app's default preferences: whether the what's-new dialog was seen. */
public class Settings_Activity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecking welcomeScreenShown here makes the home screen show the what's-new dialog
        // again on its next start.
        addPreferencesFromResource(R.xml.settings);
    }
}

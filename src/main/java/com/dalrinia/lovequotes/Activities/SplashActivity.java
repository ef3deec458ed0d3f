/*
 * Entry screen that starts the consent check on creation. A successful update hands off to
 * ConsentCallbacks, and every way out ends in openHome, which replaces this screen with Home.
 */
package com.dalrinia.lovequotes.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrinia.lovequotes.R;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.callbacks.ConsentCallbacks;

/**
 * Launcher: asks for consent, then shows the app-open ad (ConsentCallbacks, ConsentDismissListener,
 * AppOpenAdCallback); every way out opens Home.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // A failed consent update skips the ad and goes straight to Home.
        consentInformation.requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(),
                new ConsentCallbacks(this, this, consentInformation), formError -> openHome());
    }

    /**
     * Short toast shown over the splash.
     */
    public final void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes the splash from the back stack, so going back from Home does not return
        // here.
        finish();
    }
}

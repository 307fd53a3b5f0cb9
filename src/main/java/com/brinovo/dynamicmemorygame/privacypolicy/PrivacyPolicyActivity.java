/*
 * Shows the privacy policy screen in fullscreen, immersive mode with the screen kept on. On
 * creation it reads the sound preference from the "Volume" preferences and makes four article text
 * views respond to link taps. The on-screen back button plays a click sound when sound is enabled,
 * then opens MainActivity and finishes this activity. The system back key instead calls
 * MusicController.stop() before the same navigation.
 */
package com.brinovo.dynamicmemorygame.privacypolicy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.audio.PrivacyMediaReleaser;

import androidx.appcompat.app.AppCompatActivity;

import com.brinovo.dynamicmemorygame.MainActivity;
import com.brinovo.dynamicmemorygame.R;

public class PrivacyPolicyActivity extends AppCompatActivity {
    //References
    public ImageButton backButton;
    public TextView article10Text1;
    public TextView article10Text2;
    public TextView article10Text3;
    public TextView article10Text4;

    /* VOLUME STATES */
    public SharedPreferences preferences;
    /**
     * Raw text of the stored sound setting, read once in onCreate and parsed into soundEnabled.
     */
    public String volumeSetting;
    public boolean soundEnabled = true;

    //on back pressed

    @Override
    public void onBackPressed() {
        // Only the system back path calls MusicController.stop(); the on-screen back button does
        // not.
        MusicController.stop();
        Intent intent = new Intent(PrivacyPolicyActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so leaving MainActivity does not
        // return here.
        finish();
    }

    //assets taken from the activity's resources

    @Override
    public AssetManager getAssets() {
        // Supplies assets through this activity's Resources object.
        return getResources().getAssets();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set fullscreen

        this.getWindow().setFlags(

                WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_privacy_policy);

        //keep screen on, hide navigation bar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        //VOLUME SETTINGS
        preferences = getSharedPreferences("Volume", MODE_PRIVATE);
        preferences.edit();
        // The default is String.valueOf(true), so a missing key means sound is on.
        volumeSetting = preferences.getString("volumeSettings", String.valueOf(true));
        // parseBoolean gives true only for "true", ignoring case; any other stored text, such as
        // "off", disables sound.
        soundEnabled = Boolean.parseBoolean(volumeSetting);
        //TEXT-VIEWS
        article10Text1 = findViewById(R.id.layoutPrivacy_article10_1);
        article10Text2 = findViewById(R.id.layoutPrivacy_article10_2);
        article10Text3 = findViewById(R.id.layoutPrivacy_article10_3);
        article10Text4 = findViewById(R.id.layoutPrivacy_article10_4);

        //linkable Textview
        if (article10Text1 != null) {
            article10Text1.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (article10Text2 != null) {
            article10Text2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (article10Text3 != null) {
            article10Text3.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (article10Text4 != null) {
            article10Text4.setMovementMethod(LinkMovementMethod.getInstance());
        }
        //BUTTONS
        backButton = findViewById(R.id.layoutPrivacy_back);

        //ACTION LISTENERS

        //back button listener
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //MUSIC
                if (soundEnabled) {
                    MediaPlayer mp = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    mp.setVolume(1.0f, 1.0f);
                    mp.start();
                    Handler handler = new Handler();
                    // The no-argument Handler posts to this thread's looper. After 400 ms, the
                    // player and the activity are passed to PrivacyMediaReleaser, so the click can
                    // start before the activity finishes.
                    handler.postDelayed(new PrivacyMediaReleaser(PrivacyPolicyActivity.this,mp), 400);
                }
                //NAVIGATION
                Intent intent = new Intent(PrivacyPolicyActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * This and the following lifecycle overrides only call super and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Robolectric builds the real MainActivity and clicks its privacy text. The intent it started is
 * checked and reused to build PrivacyPolicyActivity, so the policy screen gets exactly what the
 * menu sent. Each way out must start MainActivity and leave the policy finishing.
 */
package com.brinovo.dynamicmemorygame.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brinovo.dynamicmemorygame.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The privacy policy, opened from the menu's privacy text: both back controls return to the menu. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {
    @Before
    public void setUp() {
        // Any data source gets a 100 ms media with no preparation delay, so MediaPlayer calls made
        // by the activities can complete under Robolectric's shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private PrivacyPolicyActivity openPolicy() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.privacyText.performClick();
        // This takes the intent that the click queued on the shadow; null here would mean the
        // click started nothing.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent rather than a fresh one keeps any extras the menu put
        // on it.
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
    }

    @Test
    public void backButtonAndBackReturnToTheMenu() {
        PrivacyPolicyActivity policy = openPolicy();
        policy.backButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        assertTrue(policy.isFinishing());
        // Runs the main-looper tasks due within 400 ms, so work posted by the first close is done
        // before a second menu is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        PrivacyPolicyActivity again = openPolicy();
        // The system back path is tested on a fresh screen, because the first one is already
        // finishing.
        again.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

/*
 * Checks the menu screen under Robolectric: the first-start notice and privacy policy, the totals
 * read from the copied database, the card-theme and sound settings kept in SharedPreferences, the
 * screens its buttons start, quitting, and Play Games sign-in, leaderboards and achievements. Most
 * tests open the menu through MenuTestSupport.openMenu, which acknowledges the notice so the
 * buttons work; the notice tests build the activity directly to see it. Started screens are
 * checked through the intents Robolectric queues, taken one at a time in click order. Sign-in goes
 * through the result of request 9001, and features that need it are checked before and after.
 */
package com.brinovo.dynamicmemorygame;

import static com.brinovo.dynamicmemorygame.MenuTestSupport.idle;
import static com.brinovo.dynamicmemorygame.MenuTestSupport.openMenu;
import static com.brinovo.dynamicmemorygame.MenuTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brinovo.dynamicmemorygame.privacypolicy.PrivacyPolicyActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The menu's jobs: notice, privacy policy, totals, card theme, modes, shop, rating, sound, quit, Play Games. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Toast the menu shows when a Play Games feature is used while signed out.
     */
    private static final String SIGN_IN_FIRST = "Firstly, you need to Sign in Google Play Game Services";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the static signed-in account, so sign-in tests do not depend on order.
        MenuTestSupport.freshStart();
    }

    @Test
    public void firstStartShowsTheNoticeUntilItIsAcknowledged() {
        // Built directly rather than with openMenu, which would acknowledge the notice itself.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.notifyLayout.getVisibility());
        assertEquals(View.VISIBLE, main.darkLayout.getVisibility());
        // The mode buttons stay disabled while the notice covers the menu.
        assertFalse(main.careerButton.isEnabled());

        main.notifyOkButton.performClick();
        // The notice closes in a timed step; 200 ms of looper time lets it finish.
        idle(200);
        assertEquals(View.GONE, main.notifyLayout.getVisibility());
        assertTrue(main.careerButton.isEnabled());
        // showAlert 1 in the Notify preferences is what keeps the notice away on later starts.
        assertEquals(1, app.getSharedPreferences("Notify", 0).getInt("showAlert", 0));

        // A second menu in the same test reads that preference and starts with the notice hidden.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.notifyLayout.getVisibility());
    }

    @Test
    public void privacyPolicyOpensFromTheNoticeAndFromTheMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Following the policy link from the notice also counts as acknowledging it, as the
        // showAlert check shows.
        main.notifyPrivacyText.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, app.getSharedPreferences("Notify", 0).getInt("showAlert", 0));

        // getNextStartedActivity removed the first intent, so this check sees only the one from
        // the menu's own link.
        main.privacyText.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuShowsTheUsersGoldDiamondsAndThePointsOfTheThreeModes() {
        // The first menu copies the database; the rows are edited afterwards and the second menu
        // reads them.
        openMenu();
        ContentValues user = new ContentValues();
        user.put("gold", 1234);
        user.put("diamond", 56);
        MenuTestSupport.update("user_progress", 1, user);
        // One digit place per mode makes the total readable: 100 + 20 + 3 gives "123", so showing
        // any single mode's points would fail.
        int[] points = {100, 20, 3};
        for (int id = 1; id <= 3; id++) {
            ContentValues progress = new ContentValues();
            progress.put("user_level", 7);
            progress.put("user_points", points[id - 1]);
            MenuTestSupport.update("level_progress", id, progress);
        }

        MainActivity main = openMenu();
        assertEquals("1234", main.goldText.getText().toString());
        assertEquals("56", main.diamondText.getText().toString());
        // The points line is the sum of user_points over the three level_progress rows.
        assertEquals("123", main.pointsText.getText().toString());
    }

    @Test
    public void cardThemeRadioSavesTheMode() {
        MainActivity main = openMenu();
        // Animals is the checked theme on a fresh start.
        assertTrue(main.animalsRadioButton.isChecked());
        main.flagsRadioButton.performClick();
        // Flags is saved as radioMode 2 and animals as 1; each read uses the other value as
        // default, so a missing key cannot pass.
        assertEquals(2, app.getSharedPreferences("RadioButton", 0).getInt("radioMode", 1));
        main.animalsRadioButton.performClick();
        assertEquals(1, app.getSharedPreferences("RadioButton", 0).getInt("radioMode", 0));

        main.flagsRadioButton.performClick();
        // A new menu restores the checked button from the saved mode.
        assertTrue(openMenu().flagsRadioButton.isChecked());
    }

    @Test
    public void theThreeModesAndTheShopOpen() {
        MainActivity main = openMenu();
        main.careerButton.performClick();
        assertEquals(CareerModeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.dynamicButton.performClick();
        assertEquals(DynamicModeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.classicButton.performClick();
        assertEquals(ClassicModeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.shopButton.performClick();
        assertEquals(ShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratePopupOpensTheStorePageAndCloses() {
        MainActivity main = openMenu();
        main.rateButton.performClick();
        assertEquals(View.VISIBLE, main.rateLayout.getVisibility());

        main.gotoRateButton.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        main.rateCancelButton.performClick();
        // The popup closes in a timed step, and the dark backdrop goes with it.
        idle(200);
        assertEquals(View.GONE, main.rateLayout.getVisibility());
        assertEquals(View.GONE, main.darkLayout.getVisibility());
    }

    @Test
    public void soundToggleIsSavedAndTheSettingsClose() {
        MainActivity main = openMenu();
        main.settingsButton.performClick();
        assertEquals(View.VISIBLE, main.settingsLayout.getVisibility());
        // The volume button is visible only while settings are open, as the check after closing
        // shows.
        assertEquals(View.VISIBLE, main.volumeButton.getVisibility());

        main.volumeButton.performClick();
        // Sound is on at start, so the first click stores the string "false".
        assertEquals("false", app.getSharedPreferences("Volume", 0).getString("volumeSettings", null));
        // A fresh menu reads the preference into soundEnabled when it starts.
        assertFalse(openMenu().soundEnabled);
        main.volumeButton.performClick();
        assertEquals("true", app.getSharedPreferences("Volume", 0).getString("volumeSettings", null));

        main.settingsCancelButton.performClick();
        idle(200);
        assertEquals(View.GONE, main.settingsLayout.getVisibility());
        assertEquals(View.GONE, main.volumeButton.getVisibility());
    }

    @Test
    public void quitByThePowerButtonOrByBackTwice() {
        MainActivity main = openMenu();
        main.powerButton.performClick();
        assertEquals(View.VISIBLE, main.exitLayout.getVisibility());
        // No closes the dialog in a timed step, hence the idle before the check.
        main.exitNoButton.performClick();
        idle(200);
        assertEquals(View.GONE, main.exitLayout.getVisibility());
        main.powerButton.performClick();
        main.exitYesButton.performClick();
        // Only Yes finishes the menu.
        assertTrue(main.isFinishing());

        MainActivity other = openMenu();
        // The first back press only warns and keeps the menu open; a second press with no looper
        // time between finishes it.
        other.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void signInShowsTheWelcomeBannerAndSignOutHidesIt() {
        MainActivity main = openMenu();
        // Nobody is signed in after freshStart, so the banner starts hidden.
        assertEquals(View.GONE, main.welcomeLayout.getVisibility());
        signIn(main, "Tester");
        assertEquals(View.VISIBLE, main.welcomeLayout.getVisibility());
        assertEquals("Tester", main.playerNameText.getText().toString());

        // While signed in, the same button signs out; idle(0) runs the sign-out task's callback
        // before the checks.
        main.playGamesButton.performClick();
        idle(0);
        assertEquals(View.GONE, main.welcomeLayout.getVisibility());
        assertEquals("", main.playerNameText.getText().toString());
        // Sign-out leaves no cached account for later screens.
        assertNull(GoogleSignIn.getLastSignedInAccount(main));
    }

    @Test
    public void aSignedInPlayerIsSignedInSilentlyOnResume() {
        // Signs in on one menu only; the second menu finds the stored account when it resumes and
        // fills the banner without a click.
        signIn(openMenu(), "Tester");
        MainActivity main = openMenu();
        assertEquals(View.VISIBLE, main.welcomeLayout.getVisibility());
        assertEquals("Tester", main.playerNameText.getText().toString());
    }

    @Test
    public void leaderboardsAndAchievementsNeedSignInThenOpen() {
        MainActivity main = openMenu();
        // Signed out, the leaderboard button shows only the toast.
        main.showLeaderboardsButton.performClick();
        assertEquals(SIGN_IN_FIRST, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        signIn(main, "Tester");
        String total = main.getString(R.string.leaderboard_total);
        // All three buttons open the same total leaderboard and differ only in the time span
        // extra.
        View[] buttons = {main.showLeaderboardsButton, main.dailyLeaderboardButton, main.weeklyLeaderboardButton};
        // Play Games time spans are 0 daily, 1 weekly and 2 all time, so the first button shows
        // all time.
        int[] timeSpans = {2, 0, 1};
        for (int b = 0; b < buttons.length; b++) {
            buttons[b].performClick();
            // The intent comes from an asynchronous task; the looper must run before it is queued.
            idle(0);
            ShadowActivity.IntentForResult board = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(9004, board.requestCode);
            assertEquals(total, board.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
            assertEquals(timeSpans[b], board.intent.getIntExtra(LeaderboardsClient.EXTRA_TIME_SPAN, -1));
        }

        // The welcome banner doubles as the achievements button.
        main.welcomeLayout.performClick();
        idle(0);
        ShadowActivity.IntentForResult achievements = shadowOf(main).getNextStartedActivityForResult();
        // Achievements use their own request code, 9003.
        assertEquals(9003, achievements.requestCode);
        assertEquals(AchievementsClient.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());
    }
}

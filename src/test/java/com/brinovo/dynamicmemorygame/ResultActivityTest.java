/*
 * Drives the result screen under Robolectric the way a game screen does. Each test builds the
 * extras Intent with result, starts the activity through open, and then moves the paused main
 * looper forward with idle so that timed panels, the ad and the particles run. Assertions read
 * back the career_game rows through careerRow, the star drawables, the logged ad message and the
 * next started activity. The tests rely on the state setUp leaves: level 1 unlocked and not
 * completed, level 2 with locked 0, and no stars or points stored.
 */
package com.brinovo.dynamicmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.career.levels.AssetDatabaseHelper;
import app.career.levels.GameDatabaseHelper;
import app.career.model.LevelData;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import particle.Particle;
import particle.ParticleSystem;

/** The result screen, started as a game screen starts it: with its 15 extras (and failed=1 when the level is lost). */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** Sounds play with the host's media info, nobody is signed in, and the asset database is copied. */
    @Before
    public void setUp() throws Exception {
        MenuTestSupport.freshStart();
        // The copy is made before any test opens GameDatabaseHelper, which both careerRow and the
        // result screen use.
        new AssetDatabaseHelper(app).ensureDatabaseExists();
    }

    /** The 15 extras of a game screen's result launcher (e.g. CardFlipRunnable2) for career level 1 (row id 1), stars at 20/30/40 points. */
    private static Intent result(int toplamPuan, boolean failed) {
        // This method is static, so it takes the application from RuntimeEnvironment instead of
        // the instance field.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class);
        intent.putExtra("user_id", 1);
        intent.putExtra("level_name", 1);
        intent.putExtra("user_points", 100);
        intent.putExtra("gold", 100);
        intent.putExtra("diamond", 10);
        intent.putExtra("level_id", 1);
        intent.putExtra("completed", 0);
        intent.putExtra("locked", 1);
        intent.putExtra("point_min", 20);
        intent.putExtra("point_average", 30);
        intent.putExtra("point_max", 40);
        // The score the tests vary. Against 20/30/40, a score of 45 earns three stars, 25 earns
        // one (star1 on, star2 off), and 10 is below the minimum.
        intent.putExtra("toplamPuan", toplamPuan);
        intent.putExtra("toplamGold", 50);
        intent.putExtra("level_TAG", "CareerGame6");
        intent.putExtra("game_mode_name", "career");
        // The extra is absent on a win rather than set to 0.
        if (failed) {
            intent.putExtra("failed", 1);
        }
        return intent;
    }

    private static ResultActivity open(Intent intent) {
        // setup runs create, start and resume, so the screen's database writes are done before
        // open returns; the tests check rows right after it.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        // idleFor advances the main looper's clock and runs every delayed task that falls due, for
        // example the completed panel checked after 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** completed, star, points, locked of a career_game row. */
    private int[] careerRow(int id) {
        // Each call opens its own connection and closes it, so the values reflect the latest
        // writes.
        SQLiteDatabase db = new GameDatabaseHelper(app).getReadableDatabase();
        Cursor c = db.rawQuery("SELECT completed, star, points, locked FROM career_game WHERE id=?", new String[]{String.valueOf(id)});
        // Fails the test if no row has this id.
        assertTrue(c.moveToFirst());
        // The values follow the SELECT order: completed, star, points, locked.
        int[] row = {c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3)};
        c.close();
        db.close();
        return row;
    }

    /** The drawable an ImageView of the result screen shows. */
    private static int star(ResultActivity activity, int id) {
        // getCreatedFromResId gives the resource the drawable was inflated from, so it can be
        // compared with R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** ResultAdCallback logs this when the ad's full-screen content is shown (and clears the log). */
    private static boolean adShown() {
        boolean shown = ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("The ad was shown."));
        // Clearing means each call sees only messages logged since the previous one, so the sixth
        // result's check can't be satisfied by the fifth's log.
        ShadowLog.clear();
        return shown;
    }

    /** The particle stand-in's views over the content, in the order they were added. */
    private static List<ParticleSystem.ParticleView> particleViews(ResultActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<ParticleSystem.ParticleView> views = new ArrayList<>();
        // Only direct children of the content frame are scanned, in child order.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ParticleSystem.ParticleView) {
                views.add((ParticleSystem.ParticleView) content.getChildAt(i));
            }
        }
        return views;
    }

    /** Every view has particles, and 500 ms later those that live on have moved. */
    private static void assertParticlesMove(List<ParticleSystem.ParticleView> views) {
        List<Particle> particles = new ArrayList<>();
        // Kept parallel to particles: the start position sits at the same index as its particle.
        List<float[]> before = new ArrayList<>();
        for (ParticleSystem.ParticleView view : views) {
            assertTrue(view.particles.size() > 0);
            for (Particle p : view.particles) {
                particles.add(p);
                before.add(new float[]{p.currentX, p.currentY});
            }
        }
        idle(500);
        int living = 0;
        for (ParticleSystem.ParticleView view : views) {
            for (Particle p : view.particles) {
                // indexOf looks the particle up in the snapshot list to find where it started.
                float[] start = before.get(particles.indexOf(p));
                // At least one coordinate must differ after 500 ms.
                assertTrue(p.currentX != start[0] || p.currentY != start[1]);
                living++;
            }
        }
        // Without this, particles that had all gone would let the loops pass having checked
        // nothing.
        assertTrue(living > 0);
    }

    @Test
    public void aWinSavesStarsAndPointsUnlocksTheNextLevelAndNextOpensIt() {
        ResultActivity activity = open(result(45, false));
        // A score of 45 is above point_max 40, so row 1 becomes completed 1, star 3, points 45;
        // the locked column stays 1.
        assertArrayEquals(new int[]{1, 3, 45, 1}, careerRow(1));
        // Row 2's locked column goes from 0 to 1 after a win; the failure test shows it stays 0
        // after a loss.
        assertEquals(1, careerRow(2)[3]);
        assertEquals(R.drawable.result_star_on, star(activity, R.id.layoutResult_star3));

        // The completed panel and its texts are checked only after 3000 ms have run.
        idle(3000);
        assertEquals(View.VISIBLE, activity.levelCompletedLayout.getVisibility());
        assertEquals("45", activity.lastScoreText.getText().toString());
        assertEquals("50", activity.lastGoldText.getText().toString());

        activity.nextButton.performClick();
        // The next screen's class comes from level_TAG, and its LevelData under "nesne" is row
        // 2's.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareerGame6.class.getName(), next.getComponent().getClassName());
        LevelData level = (LevelData) next.getSerializableExtra("nesne");
        assertEquals(2, level.id);
        assertEquals(2, level.levelName);
        assertEquals(1, level.locked);
        assertEquals("career", next.getStringExtra("game_mode"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReplayWithOneStarKeepsTheStoredThreeStarsAndPoints() {
        // Seeds row 1 with a better earlier result (3 stars, 45 points) before the replay.
        ContentValues best = new ContentValues();
        best.put("completed", 1);
        best.put("star", 3);
        best.put("points", 45);
        SQLiteDatabase db = new GameDatabaseHelper(app).getWritableDatabase();
        db.update("career_game", best, "id=?", new String[]{"1"});
        db.close();

        ResultActivity activity = open(result(25, false));
        assertEquals(R.drawable.result_star_on, star(activity, R.id.layoutResult_star1));
        assertEquals(R.drawable.result_star_off, star(activity, R.id.layoutResult_star2));
        // The one-star replay (score 25) shows one star, but the stored 3 stars and 45 points are
        // not lowered.
        assertArrayEquals(new int[]{1, 3, 45, 1}, careerRow(1));
    }

    @Test
    public void aFailureShowsTheFailedPanelAndRetryReopensTheSameLevel() {
        ResultActivity activity = open(result(10, true));
        // After 2000 ms the failed panel is up and the completed one stays gone.
        idle(2000);
        assertEquals(View.VISIBLE, activity.levelFailedLayout.getVisibility());
        assertEquals(View.GONE, activity.levelCompletedLayout.getVisibility());
        assertEquals("10", activity.lastScoreFailedText.getText().toString());
        // A loss leaves row 1 as setUp left it and keeps row 2 at locked 0.
        assertArrayEquals(new int[]{0, 0, 0, 1}, careerRow(1));
        assertEquals(0, careerRow(2)[3]);

        activity.retryButton.performClick();
        Intent retry = shadowOf(activity).getNextStartedActivity();
        assertEquals(CareerGame6.class.getName(), retry.getComponent().getClassName());
        // Retry starts the same game class with level id 1 again.
        assertEquals(1, ((LevelData) retry.getSerializableExtra("nesne")).id);
        assertEquals("career", retry.getStringExtra("game_mode"));
    }

    @Test
    public void homeOpensTheMainMenu() {
        ResultActivity activity = open(result(45, false));
        activity.homeButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void levelListOpensTheModesList() {
        ResultActivity activity = open(result(10, true));
        activity.levelListButtonFailed.performClick();
        assertEquals(CareerModeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSixthResultShowsTheInterstitialAndTheFifthDoesNot() {
        // commit writes synchronously, so the first activity reads 4 and raises it to 5, with no
        // ad; the second raises it to 6 and shows the ad.
        app.getSharedPreferences("Reklam", Context.MODE_PRIVATE).edit().putInt("reklamSayisi", 4).commit();

        ResultActivity fifth = open(result(45, false));
        idle(5000);
        assertEquals(5, fifth.adCounter);
        assertNotNull(fifth.interstitialAd);
        assertFalse(adShown());

        ResultActivity sixth = open(result(45, false));
        // The ad is already loaded before the looper runs.
        assertNotNull(sixth.interstitialAd);
        idle(5000);
        assertEquals(6, app.getSharedPreferences("Reklam", Context.MODE_PRIVATE).getInt("reklamSayisi", 0));
        // Once the full-screen ad has been shown, the field is cleared to null.
        assertNull(sixth.interstitialAd);
        assertTrue(adShown());
    }

    @Test
    public void confettiAndFireworksMoveParticles() {
        ResultActivity activity = open(result(45, false));
        // After 600 ms three views are on the content.
        idle(600);
        List<ParticleSystem.ParticleView> confetti = particleViews(activity);
        assertEquals(3, confetti.size());
        assertParticlesMove(confetti);

        idle(1000);
        List<ParticleSystem.ParticleView> fireworks = particleViews(activity);
        // removeAll leaves only the views added during the following 1000 ms.
        fireworks.removeAll(confetti);
        assertFalse(fireworks.isEmpty());
        assertParticlesMove(fireworks);
    }
}

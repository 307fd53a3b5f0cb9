/*
 * Closes a played round. onCreate reads the totals and thresholds that the game screen put in its
 * Intent and turns them into 0 to 3 stars. On a win it merges them into the mode's level table,
 * unlocks the next level_name and records the mode's current level in the CurrentLevel
 * preferences. It then wires the buttons to openLevel, getLevelListScreen or the main menu, and
 * posts a fixed timeline of app.callbacks tasks, each given this activity, that drive the public
 * view and animation fields set here. animatePoints and playTickSound are public static and take
 * the activity as a parameter. The interstitial ad and the leaderboard submission arrive later,
 * through AdLoader and onGoogleSignedIn.
 */
package com.brinovo.dynamicmemorygame;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.ResultAdCallback;
import app.callbacks.ResultAdShowTaskA;
import app.callbacks.ResultAdShowTaskB;
import app.callbacks.ResultAnimationTask;
import app.callbacks.ResultCelebrationSoundTask;
import app.callbacks.ResultConfettiTask;
import app.callbacks.ResultFadeTask;
import app.callbacks.ResultFireworksTaskA;
import app.callbacks.ResultHideTaskA;
import app.callbacks.ResultHideTaskB;
import app.callbacks.ResultIconResetTaskA;
import app.callbacks.ResultIconResetTaskB;
import app.callbacks.ResultPlayerReleaserA;
import app.callbacks.ResultPlayerReleaserD;
import app.callbacks.ResultPointsTaskA;
import app.callbacks.ResultPointsTaskB;
import app.callbacks.ResultPostTaskA;
import app.callbacks.ResultPostTaskB;
import app.callbacks.ResultRowAnimationTask;
import app.callbacks.ResultSignInListener;
import app.callbacks.ResultSlideAnimationTask;
import app.callbacks.ResultSortFailTask;
import app.callbacks.ResultTickSoundTaskA;
import app.callbacks.ResultTickSoundTaskB;
import app.callbacks.ResultTickSoundTaskC;
import app.callbacks.ResultTickSoundTaskD;
import app.callbacks.ResultTickSoundTaskE;
import app.callbacks.ResultTickSoundTaskF;
import app.callbacks.ResultWidthAnimatorUpdater;
import app.callbacks.ResultWinSoundTask;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.LevelData;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import java.util.ArrayList;

/**
 * The end-of-level screen. Every game screen starts it with the round's totals and finishes.
 * Without the "failed" extra it is a win: completed panel, stars, gold and points counted up,
 * confetti and fireworks, buttons Home, Level list and Next. With failed=1 it shows the failed
 * panel, the score, and Home, Level list and Retry. It saves the level's progress, counts the
 * results for the ads, and submits the mode's points once the silent sign-in succeeds.
 */
public class ResultActivity extends AppCompatActivity {

    /**
     * These are public and are all assigned in onCreate before any task is posted, so every posted
     * task finds them set. The tasks are built with this activity, not with the views themselves.
     */
    public ConstraintLayout mainLayout, dimLayout, levelCompletedLayout, levelFailedLayout;
    public ImageView cupImage, kidImage;
    public ImageView shineGold1, shineGold2, shineGold3, shinePoint1, shinePoint2, shinePoint3;
    public View particle1, particle2, particle3, particle4, particle5, particle6;
    public View emitterTop1, emitterTop2, emitterTop3;
    public TextView lastScoreText, lastScoreFailedText, lastGoldText;
    public ImageButton homeButton, levelListButton, nextButton, homeButtonFailed, levelListButtonFailed, retryButton;

    /**
     * Loaded in onCreate. Only these six are kept in fields; the dim and cup animations stay local
     * and are started directly in onCreate.
     */
    public Animation levelCompletedAnimation, kidJumpAnimation, resultButtonAnimation,
            shineStarAnimation1, shineStarAnimation2, shineStarAnimation3;

    /**
     * Overwritten from the Volume preferences in onCreate before any sound can play. playTickSound
     * and playClickSound check it and create no player when it is false.
     */
    public boolean soundOn = true;

    /**
     * Only the value 1 selects the failed path. 0, the default when the extra is missing, and
     * every other value are treated as a win.
     */
    public int levelFailedFlag;
    /**
     * The round's gold from the toplamGold extra. onCreate only stores it; nothing here writes it
     * to the database.
     */
    public int totalGold;

    /**
     * The Reklam counter after this result's increment, e.g. a stored 6 becomes 7.
     */
    public int adCounter;
    /**
     * Null until AdLoader.onAdLoaded stores a loaded ad. A failed load leaves it null.
     */
    public InterstitialAd interstitialAd;

    /**
     * The interstitial ad's load callback: keeps the loaded ad on the screen and attaches the
     * content callback that clears it again once it has been shown.
     */
    public static class AdLoader extends InterstitialAdLoadCallback {
        public final ResultActivity resultActivity;

        public AdLoader(ResultActivity resultActivity) {
            this.resultActivity = resultActivity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            InterstitialAd loadedAd = ad;
            // onAdLoaded is the only place in this class that assigns the screen's interstitialAd
            // field.
            resultActivity.interstitialAd = loadedAd;
            // The content callback is built with this loader, not with the activity; the loader's
            // resultActivity field leads back to the screen.
            loadedAd.setFullScreenContentCallback(new ResultAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError e) {
            // A failed load is only logged. interstitialAd stays null and no new load is started.
            Log.e("TAG", "onAdFailedToLoad");
        }
    }

    /**
     * Counts the round's points up from 0 in 600 ms (into the completed or the failed panel's
     * text), with a tick sound every 100 ms.
     */
    public static void animatePoints(ResultActivity activity) {
        // The end value is the round's toplamPuan. With 0 points the animator runs from 0 to 0, so
        // the text stays at 0.
        ValueAnimator animation = ValueAnimator.ofInt(0, activity.getIntent().getIntExtra("toplamPuan", 0));
        animation.setDuration(600);
        // Each frame's value goes through ResultWidthAnimatorUpdater, which holds this activity.
        animation.addUpdateListener(new ResultWidthAnimatorUpdater(activity));
        animation.start();

        // The six ticks at 0, 100, 200, 300, 400 and 500 ms fall inside the 600 ms count, so the
        // last tick sounds 100 ms before the number stops.
        Handler handler = new Handler();
        handler.post(new ResultTickSoundTaskA(activity));
        handler.postDelayed(new ResultTickSoundTaskB(activity), 100);
        handler.postDelayed(new ResultTickSoundTaskC(activity), 200);
        handler.postDelayed(new ResultTickSoundTaskD(activity), 300);
        handler.postDelayed(new ResultTickSoundTaskE(activity), 400);
        handler.postDelayed(new ResultTickSoundTaskF(activity), 500);
    }

    public static void playTickSound(ResultActivity activity) {
        if (activity.soundOn) {
            // Each tick creates its own player, which ResultPlayerReleaserA releases 400 ms later,
            // so overlapping ticks never share a player.
            MediaPlayer tickMp = MediaPlayer.create(activity.getApplicationContext(), R.raw.pop_button);
            tickMp.setVolume(1f, 1f);
            tickMp.start();
            new Handler().postDelayed(new ResultPlayerReleaserA(activity, tickMp), 400);
        }
    }

    private static void playClickSound(ResultActivity activity) {
        // Same pattern as playTickSound with the button sound, released after 400 ms by
        // ResultPlayerReleaserD. Every button calls it just before it starts the next screen and
        // finishes this one.
        if (activity.soundOn) {
            MediaPlayer clickMp = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            clickMp.setVolume(1f, 1f);
            clickMp.start();
            new Handler().postDelayed(new ResultPlayerReleaserD(activity, clickMp), 400);
        }
    }

    // The level row of the given mode's table with this level number (empty list if none)
    private static ArrayList<LevelData> getLevels(GameDatabaseHelper gameDatabase, String gameMode, int levelName) {
        // The constant-first equals keeps a missing game_mode_name extra, which is null, from
        // throwing. Null or an unknown mode falls through to the empty list below.
        if ("career".equals(gameMode)) {
            return new LevelDao().getCareerLevels(gameDatabase, levelName);
        } else if ("dynamic".equals(gameMode)) {
            return new LevelDao().getDynamicLevels(gameDatabase, levelName);
        } else if ("classic".equals(gameMode)) {
            return new LevelDao().getClassicLevels(gameDatabase, levelName);
        }
        // Callers loop over the result and keep the last row, so an empty list leaves their
        // LevelData null.
        return new ArrayList<LevelData>();
    }

    // The level list of the mode, the main menu for an unknown mode
    private static Class<?> getLevelListScreen(String gameMode) {
        // Uses the same mode strings as getLevels. It serves the level-list buttons and is also
        // the fallback for Next and Retry when they have no row to open.
        if ("career".equals(gameMode)) {
            return CareerModeActivity.class;
        } else if ("dynamic".equals(gameMode)) {
            return DynamicModeActivity.class;
        } else if ("classic".equals(gameMode)) {
            return ClassicModeActivity.class;
        }
        return MainActivity.class;
    }

    // Opens the game screen named by the row's activity column, as the level lists do
    private static void openLevel(ResultActivity activity, LevelData level, String gameMode) {
        // Stays null when the row's activity text matches none of the eighteen names. The method
        // then does nothing and this screen stays open.
        Class<?> screen = null;
        if (level.activity.equals("CareerGame6")) screen = CareerGame6.class;
        else if (level.activity.equals("CareerGame8")) screen = CareerGame8.class;
        else if (level.activity.equals("CareerGame10")) screen = CareerGame10.class;
        else if (level.activity.equals("CareerGame12")) screen = CareerGame12.class;
        else if (level.activity.equals("CareerGame16")) screen = CareerGame16.class;
        else if (level.activity.equals("CareerGame18")) screen = CareerGame18.class;
        else if (level.activity.equals("DynamicGame6")) screen = DynamicGame6.class;
        else if (level.activity.equals("DynamicGame8")) screen = DynamicGame8.class;
        else if (level.activity.equals("DynamicGame10")) screen = DynamicGame10.class;
        else if (level.activity.equals("DynamicGame12")) screen = DynamicGame12.class;
        else if (level.activity.equals("DynamicGame16")) screen = DynamicGame16.class;
        else if (level.activity.equals("DynamicGame18")) screen = DynamicGame18.class;
        else if (level.activity.equals("ClassicGame6")) screen = ClassicGame6.class;
        else if (level.activity.equals("ClassicGame8")) screen = ClassicGame8.class;
        else if (level.activity.equals("ClassicGame10")) screen = ClassicGame10.class;
        else if (level.activity.equals("ClassicGame12")) screen = ClassicGame12.class;
        else if (level.activity.equals("ClassicGame16")) screen = ClassicGame16.class;
        else if (level.activity.equals("ClassicGame18")) screen = ClassicGame18.class;

        if (screen != null) {
            // A row whose activity is "DynamicGame8" opens DynamicGame8, with the row under
            // "nesne" and the mode under "game_mode". CareerGame10 reads that key, while this
            // screen was itself started with "game_mode_name".
            Intent intent = new Intent(activity.getApplicationContext(), screen);
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", gameMode);
            activity.startActivity(intent);
            // Finishing keeps this result screen out of the back stack once the next round is
            // open.
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_result);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        Intent resultIntent = getIntent();
        // Every int extra defaults to 0, so a missing threshold counts as already reached in the
        // star test below.
        final int levelName = resultIntent.getIntExtra("level_name", 0);
        int levelId = resultIntent.getIntExtra("level_id", 0);
        int pointMin = resultIntent.getIntExtra("point_min", 0);
        int pointAverage = resultIntent.getIntExtra("point_average", 0);
        int pointMax = resultIntent.getIntExtra("point_max", 0);
        int totalPoints = resultIntent.getIntExtra("toplamPuan", 0);
        totalGold = resultIntent.getIntExtra("toplamGold", 0);
        // May be null. Then levelTable stays null, nothing is written to the database or to
        // CurrentLevel, and the level-list buttons lead to MainActivity.
        final String gameMode = resultIntent.getStringExtra("game_mode_name");
        levelFailedFlag = resultIntent.getIntExtra("failed", 0);

        SharedPreferences volumePrefs = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        // The setting is stored as text. parseBoolean gives true only for "true" in any letter
        // case, so any other stored text silences this screen.
        soundOn = Boolean.parseBoolean(volumePrefs.getString("volumeSettings", String.valueOf(true)));

        // Every result counts; the game screens read the same counter for their backgrounds
        SharedPreferences adPrefs = getSharedPreferences("Reklam", Context.MODE_PRIVATE);
        SharedPreferences.Editor adEditor = adPrefs.edit();
        // commit writes synchronously, so the incremented counter is already stored when the next
        // game screen reads it in its own onCreate.
        adCounter = adPrefs.getInt("reklamSayisi", 0) + 1;
        adEditor.putInt("reklamSayisi", adCounter);
        adEditor.commit();

        // The ad request is built only after MobileAds reports that initialization is complete.
        // The loaded ad then arrives in AdLoader.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                InterstitialAd.load(ResultActivity.this, "ca-app-pub-0000000000000000/0000000000",
                        requestBuilder.build(), new AdLoader(ResultActivity.this));
            }
        });

        Log.d("TanC", "signInSilently()");
        // Started on every result, win or fail. The listener receives this activity, and
        // onGoogleSignedIn below takes the signed-in account for the leaderboard submissions.
        GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).silentSignIn().addOnCompleteListener(this, new ResultSignInListener(this));

        int stars = 0;
        // The three tests are not chained with else, so the highest threshold reached decides.
        // With pointMin 20, pointAverage 30 and pointMax 40, a total of 35 passes the first two
        // and gives 2 stars, while 15 gives 0.
        if (totalPoints >= pointMin) stars = 1;
        if (totalPoints >= pointAverage) stars = 2;
        if (totalPoints >= pointMax) stars = 3;

        String levelTable = null;
        // Maps the mode to its level table. Any other value leaves levelTable null, and the whole
        // save block below is skipped.
        if ("career".equals(gameMode)) levelTable = "career_game";
        else if ("dynamic".equals(gameMode)) levelTable = "dynamic_game";
        else if ("classic".equals(gameMode)) levelTable = "classic_game";

        GameDatabaseHelper gameDatabase = new GameDatabaseHelper(this);
        SharedPreferences levelPrefs = getSharedPreferences("CurrentLevel", Context.MODE_PRIVATE);
        SharedPreferences.Editor levelEditor = levelPrefs.edit();

        LevelData nextLevelData = null;
        LevelData playedLevelData = null;
        if (levelTable != null) {
            if (levelFailedFlag != 1) {
                // A replay keeps the best stars and points the row already holds
                SQLiteDatabase db = gameDatabase.getWritableDatabase();
                int bestStars = stars;
                int bestPoints = totalPoints;
                // Reads the stored best for this id. bestStars and bestPoints start from this
                // round's values, so with no stored row this round's values are written.
                Cursor cursor = db.rawQuery("SELECT star, points FROM " + levelTable + " WHERE id=?", new String[]{String.valueOf(levelId)});
                while (cursor.moveToNext()) {
                    // Stars and points are kept separately. A stored 3 stars and 50 points against
                    // this round's 2 stars and 60 points saves 3 stars and 60 points.
                    bestStars = Math.max(bestStars, cursor.getInt(cursor.getColumnIndex("star")));
                    bestPoints = Math.max(bestPoints, cursor.getInt(cursor.getColumnIndex("points")));
                }
                cursor.close();

                ContentValues values = new ContentValues();
                // completed is set to 1 on every win, even when the stored row was already
                // completed.
                values.put("completed", 1);
                values.put("star", bestStars);
                values.put("points", bestPoints);
                db.update(levelTable, values, "id=?", new String[]{String.valueOf(levelId)});

                // locked = 1 makes the next level playable
                ContentValues nextValues = new ContentValues();
                nextValues.put("locked", 1);
                // Matches by level_name, not by id. Winning level 12 unlocks the row named 13;
                // after the last level no row matches and the update changes nothing.
                db.update(levelTable, nextValues, "level_name=?", new String[]{String.valueOf(levelName + 1)});
                // The handle is closed before getLevels reads the next row, and that row already
                // carries the unlock just written.
                db.close();

                for (LevelData level : getLevels(gameDatabase, gameMode, levelName + 1)) {
                    // The loop keeps the last row returned. nextLevelData stays null when no next
                    // row exists, and then the Next button falls back to the level list.
                    nextLevelData = level;
                }
                // Winning level 12 with a row 13 present stores 13 under the mode's key. Winning
                // the last level stores 12 again.
                levelEditor.putInt(gameMode, nextLevelData != null ? levelName + 1 : levelName);
            } else {
                for (LevelData level : getLevels(gameDatabase, gameMode, levelName)) {
                    // On a fail the played row is read again so that Retry can reopen the same
                    // level.
                    playedLevelData = level;
                }
                // A fail keeps the current level at the one just played.
                levelEditor.putInt(gameMode, levelName);
            }
            // Only reached when the mode is known, so an unknown mode leaves CurrentLevel
            // unchanged.
            levelEditor.commit();
        }
        // Final copies for the anonymous click listeners below. On a win playedLevel is null; on a
        // fail nextLevel is null.
        final LevelData nextLevel = nextLevelData;
        final LevelData playedLevel = playedLevelData;

        mainLayout = findViewById(R.id.layoutResult_cl_main);
        dimLayout = findViewById(R.id.layoutResult_cl_dark);
        cupImage = findViewById(R.id.layoutResult_cup);
        kidImage = findViewById(R.id.layoutResult_kid);
        levelCompletedLayout = findViewById(R.id.layoutResult_level_completed);
            // Both result panels start hidden, and onCreate itself makes neither of them visible.
            levelCompletedLayout.setVisibility(View.GONE);
        levelFailedLayout = findViewById(R.id.layoutResult_level_failed);
            levelFailedLayout.setVisibility(View.GONE);
        shineGold1 = findViewById(R.id.layoutResult_shine_gold1);
        shineGold2 = findViewById(R.id.layoutResult_shine_gold2);
        shineGold3 = findViewById(R.id.layoutResult_shine_gold3);
        shinePoint1 = findViewById(R.id.layoutResult_shine_point1);
        shinePoint2 = findViewById(R.id.layoutResult_shine_point2);
        shinePoint3 = findViewById(R.id.layoutResult_shine_point3);
        particle1 = findViewById(R.id.layoutResult_particle1);
        particle2 = findViewById(R.id.layoutResult_particle2);
        particle3 = findViewById(R.id.layoutResult_particle3);
        particle4 = findViewById(R.id.layoutResult_particle4);
        particle5 = findViewById(R.id.layoutResult_particle5);
        particle6 = findViewById(R.id.layoutResult_particle6);
        emitterTop1 = findViewById(R.id.layoutResult_emitter_top1);
        emitterTop2 = findViewById(R.id.layoutResult_emitter_top2);
        emitterTop3 = findViewById(R.id.layoutResult_emitter_top3);
        lastScoreText = findViewById(R.id.layoutResult_last_score_text);
            // The score, gold and failed-score texts start at "0" before any counting.
            lastScoreText.setText("0");
        lastGoldText = findViewById(R.id.layoutResult_last_gold_text);
            lastGoldText.setText("0");
        lastScoreFailedText = findViewById(R.id.layoutResult_last_score_failed_text);
            lastScoreFailedText.setText("0");
        TextView levelText = findViewById(R.id.layoutResult_txt_level);
            levelText.setText(String.valueOf(levelName));
        TextView levelFailedText = findViewById(R.id.layoutResult_txt_level_failed);
            levelFailedText.setText(String.valueOf(levelName));
        ImageView starImage1 = findViewById(R.id.layoutResult_star1);
        ImageView starImage2 = findViewById(R.id.layoutResult_star2);
        ImageView starImage3 = findViewById(R.id.layoutResult_star3);
        // With stars 2, the first two images get result_star_on and the third gets
        // result_star_off.
        starImage1.setImageResource(stars >= 1 ? R.drawable.result_star_on : R.drawable.result_star_off);
        starImage2.setImageResource(stars >= 2 ? R.drawable.result_star_on : R.drawable.result_star_off);
        starImage3.setImageResource(stars >= 3 ? R.drawable.result_star_on : R.drawable.result_star_off);
        homeButton = findViewById(R.id.layoutResult_home);
        levelListButton = findViewById(R.id.layoutResult_level_list);
        nextButton = findViewById(R.id.layoutResult_next);
        homeButtonFailed = findViewById(R.id.layoutResult_home_failed);
        levelListButtonFailed = findViewById(R.id.layoutResult_level_list_failed);
        retryButton = findViewById(R.id.layoutResult_retry);

        // Only the dim and cup animations stay local; the other six go into the public fields.
        Animation dimAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
        Animation cupAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        levelCompletedAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
        kidJumpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.result_kid_jump_anim);
        resultButtonAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.result_button_anim);
        shineStarAnimation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.result_shine_star_anim1);
        shineStarAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.result_shine_star_anim2);
        shineStarAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.result_shine_star_anim3);

        // One listener serves the Home buttons of both panels.
        View.OnClickListener homeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ResultActivity.this);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // One listener serves both level-list buttons. An unknown or missing mode sends the player
        // to MainActivity.
        View.OnClickListener levelListListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ResultActivity.this);
                Intent intent = new Intent(getApplicationContext(), getLevelListScreen(gameMode));
                startActivity(intent);
                finish();
            }
        };
        homeButton.setOnClickListener(homeListener);
        homeButtonFailed.setOnClickListener(homeListener);
        levelListButton.setOnClickListener(levelListListener);
        levelListButtonFailed.setOnClickListener(levelListListener);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ResultActivity.this);
                // nextLevel is set only on a win whose next row exists. On a fail it is null, so
                // this button then acts like the level-list button.
                if (nextLevel != null) {
                    openLevel(ResultActivity.this, nextLevel, gameMode);
                } else {
                    // The last level has no next row: back to the level list
                    Intent intent = new Intent(getApplicationContext(), getLevelListScreen(gameMode));
                    startActivity(intent);
                    finish();
                }
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound(ResultActivity.this);
                // playedLevel is set only on a fail in a known mode. Otherwise Retry opens the
                // level list or, for an unknown mode, MainActivity.
                if (playedLevel != null) {
                    openLevel(ResultActivity.this, playedLevel, gameMode);
                } else {
                    Intent intent = new Intent(getApplicationContext(), getLevelListScreen(gameMode));
                    startActivity(intent);
                    finish();
                }
            }
        });

        // Every task is posted now on one Handler with a fixed delay from this moment, not chained
        // to the others, so changing one delay moves no other task. The win timeline runs from 100
        // to 4500 ms.
        Handler handler = new Handler();
        if (levelFailedFlag != 1) {
            // The dim layer and cup appear only on a win. On a fail they are INVISIBLE, which
            // keeps their space in the layout.
            dimLayout.setVisibility(View.VISIBLE);
            dimLayout.startAnimation(dimAnimation);
            cupImage.setVisibility(View.VISIBLE);
            cupImage.startAnimation(cupAnimation);

            handler.postDelayed(new ResultCelebrationSoundTask(this), 100);
            handler.postDelayed(new ResultConfettiTask(this), 100);
            handler.postDelayed(new ResultHideTaskA(this), 1000);
            handler.postDelayed(new ResultHideTaskB(this), 1000);
            handler.postDelayed(new ResultWinSoundTask(this), 1000);
            handler.postDelayed(new ResultAnimationTask(this), 1500);
            handler.postDelayed(new ResultFireworksTaskA(this), 1500);
            handler.postDelayed(new ResultIconResetTaskA(this), 1600);
            handler.postDelayed(new ResultSlideAnimationTask(this), 1800);
            handler.postDelayed(new ResultPointsTaskA(this), 1800);
            handler.postDelayed(new ResultPostTaskA(this), 2000);
            handler.postDelayed(new ResultPostTaskB(this), 2500);
            handler.postDelayed(new ResultIconResetTaskB(this), 2600);
            handler.postDelayed(new ResultFadeTask(this), 2800);
            handler.postDelayed(new ResultAdShowTaskA(this), 4500);
        } else {
            dimLayout.setVisibility(View.INVISIBLE);
            cupImage.setVisibility(View.INVISIBLE);

            // The failed timeline has four steps, at 300, 1000, 1600 and 2500 ms, with
            // ResultAdShowTaskB last.
            handler.postDelayed(new ResultSortFailTask(this), 300);
            handler.postDelayed(new ResultPointsTaskB(this), 1000);
            handler.postDelayed(new ResultRowAnimationTask(this), 1600);
            handler.postDelayed(new ResultAdShowTaskB(this), 2500);
        }
    }

    /**
     * After the silent sign-in: the mode's points go to the mode's leaderboard, and the points of
     * all three modes to the total leaderboard that the main menu shows.
     */
    public final void onGoogleSignedIn(GoogleSignInAccount account) {
        Log.e("TanC", "onConnected(): connected to Google APIs");
        // The mode and user_points are read from the Intent again at this point, so the values do
        // not depend on how late the sign-in completes.
        String gameMode = getIntent().getStringExtra("game_mode_name");
        // user_points is a separate extra from the round's toplamPuan, and it is 0 when absent.
        int userPoints = getIntent().getIntExtra("user_points", 0);

        LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(this, account);
        // An unknown or missing mode submits no mode score, but the total below is still
        // submitted.
        if ("career".equals(gameMode)) {
            leaderboardsClient.submitScore(getString(R.string.leaderboard_career_mode), userPoints);
        } else if ("dynamic".equals(gameMode)) {
            leaderboardsClient.submitScore(getString(R.string.leaderboard_dynamic_mode), userPoints);
        } else if ("classic".equals(gameMode)) {
            leaderboardsClient.submitScore(getString(R.string.leaderboard_classic_mode), userPoints);
        }

        // Sums user_points over every level_progress row. Rows holding 1200, 800 and 450 submit
        // 2450; with no rows, 0 is submitted.
        int allPoints = 0;
        SQLiteDatabase db = new GameDatabaseHelper(this).getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT user_points FROM level_progress", null);
        while (cursor.moveToNext()) {
            allPoints += cursor.getInt(cursor.getColumnIndex("user_points"));
        }
        cursor.close();
        db.close();
        leaderboardsClient.submitScore(getString(R.string.leaderboard_total), allPoints);
    }
}

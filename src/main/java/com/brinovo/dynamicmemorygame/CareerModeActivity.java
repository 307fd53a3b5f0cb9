/*
 * Career-mode level-select screen. onCreate reads the sound flag and the saved current level from
 * SharedPreferences, loads the career_game, user_progress and career rows of level_progress from
 * SQLite, and copies the levels into displayedLevels behind a three-column LevelAdapter grid. It
 * also shows the last stored points, gold and diamonds. The click listeners installed there handle
 * everything after that: back returns to MainActivity, leaderboard opens the Play Games
 * leaderboard when signed in, settings shows an overlay panel that cancel or exit close after a
 * short animation, and volume flips and saves the sound flag.
 */
package com.brinovo.dynamicmemorygame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.callbacks.CareerModeIntentStarter;
import app.career.levels.GameDatabaseHelper;
import app.career.model.GameResult;
import app.career.model.LevelAdapter;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;

public class CareerModeActivity extends AppCompatActivity {
    /**
     * Scratch copies of one career_game row, overwritten for each level in the copy loop in
     * onCreate; afterwards they hold the last level's values.
     */
    public int levelId, levelName, levelCompleted, levelStars, levelPoints, levelLocked;
    /**
     * Balances shown in the header: gold and diamonds come from the last user_progress row and
     * points from the last career snapshot; each stays 0 when its table has no rows, since int
     * fields start at 0.
     */
    public int userGold, userDiamonds, userPoints;
    /**
     * 1-based index of the level to scroll to, read from the CurrentLevel preferences under key
     * career with default 1; level 5 scrolls to adapter position 4.
     */
    public int currentLevel;
    public String levelActivity;
    /**
     * Bound into the level_progress query so only rows whose game_mode equals career are loaded.
     */
    public String gameMode = "career";

    // Booleans
    public boolean soundEnabled = true;

    /**
     * Volume preferences file; the sound flag is kept under volumeSettings as the string true or
     * false, read into soundEnabled in onCreate and rewritten by the volume button.
     */
    public SharedPreferences volumePrefs;
    public GameDatabaseHelper dbHelper;
    public SharedPreferences levelPrefs;

    /**
     * Plays the click sound for the given activity only while its sound flag is on. Each call
     * creates its own MediaPlayer and schedules its release 400 ms later on a Handler bound to the
     * calling thread's Looper, so it must be called from a thread with a Looper, such as the UI
     * thread the click listeners run on.
     */
    public static void playButtonSound(CareerModeActivity careerModeActivity) {
        if(careerModeActivity.soundEnabled) {
            final MediaPlayer click_sound = MediaPlayer.create(careerModeActivity.getApplicationContext(), R.raw.nln_button);
            click_sound.setVolume(1,1);
            click_sound.start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    click_sound.release();
                }
            },400);
        }
    }

    /**
     * Gives the back, leaderboard, settings, cancel, exit and volume buttons one shared enabled
     * state. It reads the button fields directly, so it may only run after onCreate has assigned
     * all six; the settings panel code adjusts the panel buttons again right after each call.
     */
    public static void setMenuButtonsEnabled(CareerModeActivity careerModeActivity, boolean enabled) {
        if(enabled) {
            careerModeActivity.backButton.setEnabled(true);
            careerModeActivity.leaderboardButton.setEnabled(true);
            careerModeActivity.settingsButton.setEnabled(true);
            careerModeActivity.settingsCancelButton.setEnabled(true);
            careerModeActivity.settingsExitButton.setEnabled(true);
            careerModeActivity.volumeButton.setEnabled(true);
        }
        else {
            careerModeActivity.backButton.setEnabled(false);
            careerModeActivity.leaderboardButton.setEnabled(false);
            careerModeActivity.settingsButton.setEnabled(false);
            careerModeActivity.settingsCancelButton.setEnabled(false);
            careerModeActivity.settingsExitButton.setEnabled(false);
            careerModeActivity.volumeButton.setEnabled(false);
        }
    }

    // SharedPreferences
    public SharedPreferences.Editor volumeEditor;
    public String volumeSetting;

    // UI Elements
    public TextView pointsText, goldText, diamondText;
    public RecyclerView levelRecyclerView;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public ArrayList<LevelData> careerLevels;
    /**
     * Created here rather than in onCreate because the adapter keeps this exact list; rows are
     * added to it later and shown through notifyDataSetChanged, so assigning a new list would
     * leave the adapter showing the old one.
     */
    public ArrayList<LevelData> displayedLevels = new ArrayList<>();
    public LevelAdapter levelAdapter;

    public ImageButton backButton, settingsButton, leaderboardButton;
    public ImageButton settingsExitButton;
    public ImageButton settingsCancelButton;
    public ImageButton volumeButton;
    public ConstraintLayout darkOverlay, settingsPanel;
    public Animation popupAnimation, popupCloseAnimation;

    /**
     * Same as the back button but without the click sound: after BackPressHandler.handle runs, it
     * starts MainActivity and finishes this activity.
     */
    @Override
    public void onBackPressed() {
        BackPressHandler.handle();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen, keep-screen-on and sticky immersive mode hide the status and navigation bars
        // while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_career_mode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Volume Settings
        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // Sound defaults to on: when volumeSettings is absent the default string true is returned,
        // and parseBoolean yields false for any stored value other than true, ignoring case.
        volumeSetting = String.valueOf(true);
        volumeSetting = volumePrefs.getString("volumeSettings", volumeSetting);
        soundEnabled = Boolean.parseBoolean(volumeSetting);

        //level prefs
        levelPrefs = getSharedPreferences("CurrentLevel",MODE_PRIVATE);
        SharedPreferences.Editor levelEditor = levelPrefs.edit();
        currentLevel = levelPrefs.getInt("career",1);
        // UI Elements
        darkOverlay = findViewById(R.id.layoutCareer_cl_dark);
        settingsPanel = findViewById(R.id.layoutCareer_settings_main);
        // Overlay and settings panel start hidden; only the settings button reveals them.
        darkOverlay.setVisibility(View.INVISIBLE);
        settingsPanel.setVisibility(View.GONE);
        settingsCancelButton = findViewById(R.id.layoutCareer_settings_cancel);
        settingsExitButton = findViewById(R.id.layoutCareer_settings_exit);
        volumeButton = findViewById(R.id.layoutCareer_volume_button);
        // The icon starts in the state read from preferences; the volume button handler swaps it
        // on each tap.
        if (soundEnabled)
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        else
            volumeButton.setImageResource(R.drawable.volumeoffhover);

        // The helper supplies all three tables; each query below opens a database, reads every row
        // into a list and closes it before the next one.
        dbHelper = new GameDatabaseHelper(this);
        careerLevels = new ArrayList<>();
        SQLiteDatabase mDatabase = dbHelper.getWritableDatabase();

        Cursor cursor = mDatabase.rawQuery("SELECT * FROM career_game", null);

        // One LevelData per row, in the order SQLite returns them since the query has no ORDER BY;
        // that order becomes the grid order.
        while (cursor.moveToNext()) {
            LevelData levelData = new LevelData(
                    cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("level_name")),
                    cursor.getInt(cursor.getColumnIndex("completed")),
                    cursor.getInt(cursor.getColumnIndex("star")),
                    cursor.getInt(cursor.getColumnIndex("points")),
                    cursor.getInt(cursor.getColumnIndex("locked")),
                    cursor.getString(cursor.getColumnIndex("activity"))
            );
            careerLevels.add(levelData);
        }

        cursor.close();
        mDatabase.close();

        userProgressList = new ArrayList<>();
        SQLiteDatabase mUserProgressDatabase = dbHelper.getWritableDatabase();

        // Only the last row read here affects the header, through the balance loop further down.
        Cursor userCursor = mUserProgressDatabase.rawQuery("SELECT * FROM user_progress",null);

        while (userCursor.moveToNext()) {
            GameResult userProgress = new GameResult(
                    userCursor.getInt(userCursor.getColumnIndex("id")),
                    userCursor.getString(userCursor.getColumnIndex("user_name")),
                    userCursor.getInt(userCursor.getColumnIndex("gold")),
                    userCursor.getInt(userCursor.getColumnIndex("diamond"))
            );
            userProgressList.add(userProgress);
        }

        userCursor.close();
        mUserProgressDatabase.close();

        levelProgressList = new ArrayList<>();
        SQLiteDatabase mDatabase2 = dbHelper.getWritableDatabase();

        // Parameter binding passes gameMode, so only career snapshots reach levelProgressList.
        Cursor levelCursor = mDatabase2.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
                new String[]{gameMode});

        while (levelCursor.moveToNext()) {
            LevelSnapshot levelSnapshot = new LevelSnapshot(
                    levelCursor.getInt(levelCursor.getColumnIndex("id")),
                    levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
                    levelCursor.getString(levelCursor.getColumnIndex("user_name")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
                    levelCursor.getInt(levelCursor.getColumnIndex("user_points"))

            );
            levelProgressList.add(levelSnapshot);
        }

        levelCursor.close();
        mDatabase2.close();

        pointsText = findViewById(R.id.layoutCareer_textViewPoints);
        goldText = findViewById(R.id.layoutCareer_textViewGold);
        diamondText = findViewById(R.id.layoutCareer_textViewDiamond);

        levelRecyclerView = findViewById(R.id.layoutCareer_levels_rv);
        levelRecyclerView.setHasFixedSize(true);
        levelRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // The adapter receives displayedLevels while it is still empty; the loop below fills it
        // and notifyDataSetChanged refreshes it once.
        levelAdapter = new LevelAdapter(CareerModeActivity.this, displayedLevels);
        levelRecyclerView.setAdapter(levelAdapter);

        // 将关卡列表定位到当前关卡
        if(currentLevel > 1)
        {
            // post runs the scroll after onCreate returns, by which time the loop below has filled
            // the list; currentLevel 1 needs no scroll because position 0 is already at the top.
            levelRecyclerView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    levelRecyclerView.scrollToPosition(currentLevel - 1);
                }
            });
        }

        // Each pass overwrites the balances, so gold and diamonds end as the last row's values, or
        // 0 if user_progress is empty.
        for(GameResult gameResult : userProgressList) {
            int progressId = gameResult.id;
            userGold = gameResult.gold;
            userDiamonds = gameResult.diamond;
        }

        // Copies every loaded level through the scratch fields into a new LevelData appended to
        // displayedLevels, keeping table order.
        for (LevelData levelData : careerLevels) {
            levelId = levelData.id;
            levelName = levelData.levelName;
            levelCompleted = levelData.completed;
            levelStars = levelData.stars;
            levelPoints = levelData.points;
            levelLocked = levelData.locked;
            levelActivity = levelData.activity;

            LevelData displayedLevelItem = new LevelData(levelId,levelName,levelCompleted,
                    levelStars,levelPoints,levelLocked,levelActivity);
            displayedLevels.add(displayedLevelItem);
        }

        // One full refresh after all rows are added, instead of one notification per row.
        levelAdapter.notifyDataSetChanged();

        // userPoints ends as the points (userPoints) of the last career snapshot, or 0 if there is none.
        for(LevelSnapshot levelSnapshot : levelProgressList) {
            int snapshotId = levelSnapshot.id;
            userPoints = levelSnapshot.userPoints;
        }

        // Loaded once and reused each time the settings panel opens or closes.
        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.popup_anim);
        popupCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.popup_close_anim);
        // Set only after both loops, so the labels show the final balances.
        pointsText.setText(String.valueOf(userPoints));
        goldText.setText(String.valueOf(userGold));
        diamondText.setText(String.valueOf(userDiamonds));

        backButton = findViewById(R.id.layoutCareer_fabBack);
        settingsButton = findViewById(R.id.layoutCareer_fabSettings);
        leaderboardButton = findViewById(R.id.layoutCareer_leaderboard);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(CareerModeActivity.this);
                Intent exitScreen = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(exitScreen);
                finish();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(CareerModeActivity.this);

                // Disabling the menu also disables the panel's cancel, exit and volume buttons, so
                // the next lines must re-enable them after this call; the level grid is hidden
                // while the panel is open.
                setMenuButtonsEnabled(CareerModeActivity.this, false); // disable essential buttons
                levelRecyclerView.setVisibility(View.GONE);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);
                darkOverlay.setVisibility(View.VISIBLE);

                settingsPanel.startAnimation(popupAnimation);
                settingsPanel.setVisibility(View.VISIBLE);
            }
        });

        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(CareerModeActivity.this);

                GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
                // Opens the career leaderboard only if the last signed-in Google account holds the
                // default games sign-in scopes; the intent arrives asynchronously and is passed to
                // CareerModeIntentStarter on the main thread.
                if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getApplicationContext()), signInOptions.getScopeArray())) {
                    Games.getLeaderboardsClient(CareerModeActivity.this, GoogleSignIn.getLastSignedInAccount(CareerModeActivity.this))
                            .getLeaderboardIntent(getString(R.string.leaderboard_career_mode))
                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CareerModeIntentStarter(CareerModeActivity.this));
                }
                else {
                    Toast.makeText(getApplicationContext(),"Firstly, you need to Sign in Google Play Game Services",Toast.LENGTH_SHORT).show();
                }
            }
        });

        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(CareerModeActivity.this);

                // Cancel and exit are disabled at once so further taps during the 200 ms close
                // delay cannot schedule a second close.
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsPanel.startAnimation(popupCloseAnimation);
                // The 200 ms delay lets the close animation run before the panel is hidden;
                // clearAnimation then drops the finished animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();

                        // Re-enabling the menu also turns cancel and exit back on, so they are
                        // turned off again right after while the panel is hidden; the volume
                        // button is hidden rather than disabled.
                        setMenuButtonsEnabled(CareerModeActivity.this, true); // enable essential buttons

                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                        levelRecyclerView.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Closes the panel exactly like the cancel button; it does not leave this screen.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButtonSound(CareerModeActivity.this);

                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsPanel.startAnimation(popupCloseAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();

                        setMenuButtonsEnabled(CareerModeActivity.this, true); // enable essential buttons

                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                        levelRecyclerView.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }
        });

        // Toggles the sound flag, swaps the icon and saves the new value with commit, which writes
        // synchronously. The click is not played through playButtonSound: turning sound off plays
        // nothing, and turning it on plays one click that is released after 200 ms.
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (soundEnabled) {
                    soundEnabled = false;
                    volumeButton = findViewById(R.id.layoutCareer_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    // Stored as the string false here and true in the other branch, the form
                    // onCreate parses at startup.
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                }
                else {
                    soundEnabled = true;
                    volumeButton = findViewById(R.id.layoutCareer_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(soundEnabled));
                    volumeEditor.commit();
                    final MediaPlayer click_sound = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    click_sound.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            click_sound.release();
                        }
                    },200);
                }
            }
        });
    }

    /**
     * These lifecycle overrides only call the superclass; all screen state is built once in
     * onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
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

    @Override
    public void onRestart() {
        super.onRestart();
    }
}

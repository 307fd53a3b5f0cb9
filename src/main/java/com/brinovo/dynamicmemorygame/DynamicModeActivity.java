/*
 * Shows the dynamic-mode level picker: a three-column staggered grid of levels from
 * GameDatabaseHelper, the player's points, gold and diamond totals, a settings panel with a volume
 * toggle, and a Play Games leaderboard button. onCreate does all the setup in order. It reads the
 * volume flag and the saved current level from SharedPreferences, then loads level and progress
 * rows from the database. Next it copies the levels into the list the LevelAdapter already holds,
 * and finally it wires the click listeners. The volumeOn field is shared state: playButtonSound
 * checks it, and the volume listener flips and saves it.
 */
package com.brinovo.dynamicmemorygame;

import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.DynamicModeIntentStarter;
import app.callbacks.DynamicModePlayerReleaser;
import app.levelselect.LevelAdapter;
import app.career.levels.GameDatabaseHelper;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;

public class DynamicModeActivity extends AppCompatActivity {

    /**
     * Dims the screen behind the settings panel; it is INVISIBLE while the panel is closed and
     * VISIBLE while it is open.
     */
    public ConstraintLayout darkOverlay;
    public ConstraintLayout settingsPanel;
    public TextView pointsText;
    public TextView goldText;
    public TextView diamondText;
    public RecyclerView levelsRecycler;

    public ImageButton backButton;
    public ImageButton settingsButton;
    public ImageButton leaderboardButton;
    public ImageButton settingsCancelButton;
    public ImageButton settingsExitButton;
    public ImageButton volumeButton;

    public Animation popupAnim;
    public Animation popupCloseAnim;

    public LevelAdapter levelAdapter;

    /**
     * Set to "dynamic" in the constructor. It is used as the SharedPreferences key for the saved
     * level and as the argument to getLevelProgress.
     */
    public String gameMode;
    /**
     * The list handed to LevelAdapter. It is empty until onCreate fills it, after the adapter is
     * attached.
     */
    public ArrayList<LevelData> levels;
    public ArrayList<LevelData> gameLevels;
    public ArrayList<GameResult> userProgressList;
    public ArrayList<LevelSnapshot> levelProgressList;
    public GameDatabaseHelper dbHelper;

    /**
     * One-based index of the level to scroll to, read from the "CurrentLevel" preferences with a
     * default of 1.
     */
    public int currentLevel;
    public int levelId;
    public int levelNameCode;
    public int levelCompleted;
    public int levelStars;
    public int levelPoints;
    public int levelLocked;
    public String activityName;

    /**
     * Totals shown in the header. Each one stays 0 if its source list from the database is empty.
     */
    public int playerPoints, goldCount, playerDiamonds;

    /**
     * Read from preferences in onCreate and toggled by the volume button; when it is false,
     * playButtonSound plays nothing.
     */
    public boolean volumeOn = true;

    public String volumeSetting;
    public SharedPreferences volumePrefs;
    public SharedPreferences levelPrefs;
    public SharedPreferences.Editor volumeEditor;

    /**
     * Runs before onCreate, so gameMode and the empty levels list are ready when the adapter is
     * built.
     */
    public DynamicModeActivity(){
        gameMode =  "dynamic";
        levels = new ArrayList<LevelData>();
    }

    /**
     * Creates a new MediaPlayer for every press and passes it to a DynamicModePlayerReleaser,
     * which a Handler runs 400 ms later. With volume off it returns without creating a player.
     */
    public static void playButtonSound(DynamicModeActivity activity) {
        if(activity.volumeOn == true) {
            MediaPlayer buttonSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.nln_button);
            buttonSound.setVolume(1, 1);
            buttonSound.start();

            new Handler().postDelayed(new DynamicModePlayerReleaser(activity, buttonSound), 400);
        }
    }

    /**
     * Sets all six navigation and settings buttons together. The fields are assigned in onCreate,
     * and in the shown code this is called only from click handlers that run after that.
     */
    public static void setNavButtonsEnabled(DynamicModeActivity activity, boolean value){
        activity.backButton.setEnabled(value);
        activity.leaderboardButton.setEnabled(value);
        activity.settingsButton.setEnabled(value);
        activity.settingsCancelButton.setEnabled(value);
        activity.settingsExitButton.setEnabled(value);
        activity.volumeButton.setEnabled(value);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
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
    public void onBackPressed(){
        BackPressHook.run();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dynamic_mode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The flag is stored as the string "true" or "false", with a default of "true".
        // parseBoolean turns any other stored text into false.
        volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
        volumeOn = Boolean.parseBoolean(volumeSetting);

        levelPrefs = getSharedPreferences("CurrentLevel", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = levelPrefs.edit();
        // Keyed by the mode name, so each mode keeps its own saved level; a missing key yields 1.
        currentLevel = levelPrefs.getInt(gameMode, 1);

        darkOverlay = findViewById(R.id.layoutDynamic_cl_dark);
        settingsPanel = findViewById(R.id.layoutDynamic_settings_main);

        // The panel starts closed. GONE also removes it from layout, while the overlay is only
        // made invisible.
        darkOverlay.setVisibility(View.INVISIBLE);
        settingsPanel.setVisibility(View.GONE);

        settingsCancelButton = findViewById(R.id.layoutDynamic_settings_cancel);
        settingsExitButton = findViewById(R.id.layoutDynamic_settings_exit);
        volumeButton = findViewById(R.id.layoutDynamic_volume_button);

        // The icon has to match the stored setting before the first tap, because the listener only
        // swaps it when the setting changes.
        if (volumeOn == true){
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }

        dbHelper = new GameDatabaseHelper(this);
        // gameLevels holds the rows as loaded; the loop below builds new LevelData copies of them
        // into levels.
        gameLevels = dbHelper.getDynamicGame();
        userProgressList = dbHelper.getUserProgress();
        levelProgressList = dbHelper.getLevelProgress(gameMode);

        pointsText = findViewById(R.id.layoutDynamic_textViewPoints);
        goldText = findViewById(R.id.layoutDynamic_textViewGold);
        diamondText = findViewById(R.id.layoutDynamic_textViewDiamond);

        levelsRecycler = findViewById(R.id.layoutDynamic_levels_rv);

        levelsRecycler.setHasFixedSize(true);
        levelsRecycler.setLayoutManager(new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL));

        // The adapter receives the still-empty levels list, which is filled further down.
        levelAdapter = new LevelAdapter(DynamicModeActivity.this, levels);
        levelsRecycler.setAdapter(levelAdapter);

        /* Scroll to the current level once the list has been laid out */
        if (currentLevel>1){
            levelsRecycler.post(new Runnable() {
                @Override
                public void run() {
                    // Positions are zero-based, so a saved level 5 scrolls to position 4. The
                    // guard skips level 1, which is already at the top.
                    levelsRecycler.scrollToPosition(currentLevel-1);
                }
            });
        }

        /* The values of the last row are kept */
        for (GameResult userProgress: userProgressList) {
            int progressId = userProgress.id;
            // If the progress list is empty, these keep their default of 0.
            goldCount = userProgress.gold;
            playerDiamonds = userProgress.diamond;
        }

        for (LevelData level: gameLevels) {
            // These fields are overwritten on every pass and end up holding the last level's
            // values.
            levelId = level.id;
            levelNameCode = level.levelName;
            levelCompleted = level.completed;
            levelStars = level.stars;
            levelPoints = level.points;
            levelLocked = level.locked;
            activityName = level.activity;

            LevelData levelData = new LevelData(levelId, levelNameCode, levelCompleted,
                    levelStars, levelPoints, levelLocked, activityName);
            levels.add(levelData);
        }

        // Tells the adapter that its list gained rows after setAdapter was called.
        levelAdapter.notifyDataSetChanged();

        /* The values of the last row are kept */
        for (LevelSnapshot userLevelProgress : levelProgressList) {
            int progressId = userLevelProgress.id;
            // Only the last row's userPoints is kept; with no rows, playerPoints stays 0.
            playerPoints = userLevelProgress.userPoints;
        }

        // Loaded once and reused each time the panel opens or closes.
        popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);

        pointsText.setText(String.valueOf(playerPoints));
        goldText.setText(String.valueOf(goldCount));
        diamondText.setText(String.valueOf(playerDiamonds));

        //region :: OnClick Listener
        backButton = findViewById(R.id.layoutDynamic_fabBack);
        // setNavButtonsEnabled reads these fields, so it must not run before they are assigned
        // here.
        settingsButton = findViewById(R.id.layoutDynamic_fabSettings);
        leaderboardButton = findViewById(R.id.layoutDynamic_leaderboard);

        View.OnClickListener backClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(DynamicModeActivity.this);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        backButton.setOnClickListener(backClick);

        View.OnClickListener settingClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(DynamicModeActivity.this);
                // This also disables cancel, exit and volume, so the next lines turn those back
                // on. Back, settings and leaderboard stay off while the panel is open.
                setNavButtonsEnabled(DynamicModeActivity.this, false);
                // The list is hidden for as long as the panel is shown, and the exit handler shows
                // it again.
                levelsRecycler.setVisibility(View.GONE);
                settingsCancelButton.setEnabled(true);
                settingsExitButton.setEnabled(true);
                volumeButton.setEnabled(true);
                volumeButton.setVisibility(View.VISIBLE);
                darkOverlay.setVisibility(View.VISIBLE);
                settingsPanel.startAnimation(popupAnim);
                settingsPanel.setVisibility(View.VISIBLE);
            }
        };
        settingsButton.setOnClickListener(settingClick);

        View.OnClickListener leaderboardClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(DynamicModeActivity.this);
                GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
                // The leaderboard needs a last signed-in account that holds the default games
                // sign-in scopes; otherwise a toast is shown.
                if(GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(DynamicModeActivity.this.getApplicationContext()), gso.getScopeArray())){

                    LeaderboardsClient client = Games.getLeaderboardsClient(DynamicModeActivity.this,
                                            GoogleSignIn.getLastSignedInAccount(DynamicModeActivity.this));
                    Task<Intent> intentTask = client.getLeaderboardIntent(getString(R.string.leaderboard_dynamic_mode));
                    // The intent arrives asynchronously. The success listener runs on the main
                    // thread and passes it to a DynamicModeIntentStarter; no failure listener is
                    // attached.
                    intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DynamicModeIntentStarter(DynamicModeActivity.this));
                } else {
                    Toast.makeText(DynamicModeActivity.this.getApplicationContext(),
                            "Firstly, you need to Sign in Google Play Game Services", Toast.LENGTH_SHORT).show();
                }
            }
        };
        leaderboardButton.setOnClickListener(leaderboardClick);

        View.OnClickListener exit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButtonSound(DynamicModeActivity.this);
                // Disabled at once, so a second tap during the 200 ms delay cannot start the close
                // sequence again.
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                settingsPanel.startAnimation(popupCloseAnim);
                /* Hide the panel once the close animation has run */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 200 ms after the tap. It hides the overlay and the panel, and
                        // clearAnimation detaches the close animation from the panel.
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();
                        // Re-enables all six buttons, then the next two lines disable cancel and
                        // exit again. They stay off until the settings button enables them.
                        setNavButtonsEnabled(DynamicModeActivity.this, true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        // The volume button is visible only while the settings panel is open.
                        volumeButton.setVisibility(View.GONE);
                        levelsRecycler.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        };
        settingsCancelButton.setOnClickListener(exit);
        settingsExitButton.setOnClickListener(exit);

        View.OnClickListener volume = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips volumeOn and stores it under the same key onCreate reads. commit writes
                // synchronously, so the new value is saved before the handler returns.
                if (volumeOn == true) {
                    volumeOn = false;
                    volumeButton = findViewById(R.id.layoutDynamic_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();
                } else {
                    volumeOn = true;
                    volumeButton = findViewById(R.id.layoutDynamic_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();
                    // Turning sound on plays the button sound directly, because this listener does
                    // not call playButtonSound; turning it off plays nothing. The player is
                    // released 200 ms after it starts.
                    final MediaPlayer buttonSound = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    buttonSound.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buttonSound.release();
                        }
                    },200);
                }
            }
        };
        volumeButton.setOnClickListener(volume);
        //endregion
    }
}

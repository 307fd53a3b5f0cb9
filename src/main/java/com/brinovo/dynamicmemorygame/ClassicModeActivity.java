/*
 * Shows the classic-mode level grid with the player's gold, diamonds and points, plus a settings
 * popup that toggles sound. onCreate reads the volume flag and last level from SharedPreferences.
 * It then loads the classic_game, user_progress and classic level_progress rows through the three
 * static query helpers and copies the level rows into the list the LevelAdapter holds. Button
 * handlers share the volumeOn flag and the button fields: playButtonSound reads volumeOn, and
 * setMenuButtonsEnabled toggles six buttons at once, so the settings handlers re-adjust the
 * popup's own buttons after calling it. Both the system back press and the back button return to
 * MainActivity and finish this activity.
 */
package com.brinovo.dynamicmemorygame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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

import app.callbacks.ClassicModeIntentStarter;
import app.callbacks.ClassicModePlayerReleaser;
import app.career.levels.GameDatabaseHelper;
import app.career.model.GameResult;
import app.career.model.LevelData;
import app.career.model.LevelSnapshot;
import app.levels.ui.LevelAdapter;
import app.util.GameUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;

public class ClassicModeActivity extends AppCompatActivity {


    public RecyclerView levelsRecycler;
    public LevelAdapter levelAdapter;
    //for database
    public GameDatabaseHelper dbHelper;
    public ArrayList<GameResult> userProgress;
    public ArrayList<LevelData> classicLevels;
    public ArrayList<LevelSnapshot> levelProgress;
    public  String activityName;
    /**
     * Scratch fields overwritten on each pass of the loops in onCreate; gold, diamonds and points
     * end up holding the last row read, or 0 when a table yields no rows.
     */
    public int levelNumber,points,levelId,gold,diamonds,levelCompleted,levelStars,levelPoints,levelLocked;

    public TextView pointsText, goldText, diamondsText;
    public ImageButton backButton, settingsButton,settingsExitButton,settingsCancelButton,volumeButton,leaderboardButton;
    public Animation popupAnimation;
    public Animation popupCloseAnimation;
    public ConstraintLayout darkOverlay,settingsPanel;

    public SharedPreferences volumePrefs,levelPrefs;
    public String volumeSetting;
    public SharedPreferences.Editor volumeEditor;
    /**
     * Starts true; onCreate replaces it from preferences, and the volume button flips it and saves
     * it back as the string "true" or "false".
     */
    public boolean volumeOn = true;
    /**
     * Level number saved under the "classic" key of the CurrentLevel preferences, 1 when absent;
     * only used to scroll the grid.
     */
    public int currentLevel;

    /**
     * Bound into the level_progress query, so only rows whose game_mode equals "classic" are read.
     */
    public String gameMode="classic";


    /**
     * Backing list handed to LevelAdapter before it is filled, which is why onCreate calls
     * notifyDataSetChanged after the copy loop.
     */
    public ArrayList<LevelData> levels=new ArrayList<>();





    /**
     * Notifies BackNavigation, then opens MainActivity and finishes so this screen does not stay
     * beneath it in the back stack.
     */
    @Override
    public void onBackPressed() {

        BackNavigation.notifyBack();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen plus immersive sticky hides the status and navigation bars, which only
        // reappear briefly on a swipe; keep-screen-on stops the display dimming while the player
        // chooses a level.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_classic_mode);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);


        //Volume Settings
        volumePrefs = getSharedPreferences("Volume", Context.MODE_PRIVATE);
        volumeEditor = volumePrefs.edit();
        // A missing key defaults to "true", so sound starts on; parseBoolean yields false for any
        // stored text other than "true", ignoring case.
        volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
        volumeOn = Boolean.parseBoolean(volumeSetting);

        // Level Settings
        levelPrefs = getSharedPreferences("CurrentLevel", Context.MODE_PRIVATE);
        levelPrefs.edit();
        currentLevel = levelPrefs.getInt("classic",1);



        //Data Initialization
        darkOverlay = findViewById(R.id.layoutClassic_cl_dark);
        settingsPanel = findViewById(R.id.layoutClassic_settings_main);
        // The overlay and panel start hidden; the settings button reveals them and the cancel and
        // exit buttons hide them again.
        darkOverlay.setVisibility(View.INVISIBLE);
        settingsPanel.setVisibility(View.GONE);

        settingsCancelButton = findViewById(R.id.layoutClassic_settings_cancel);
        settingsExitButton = findViewById(R.id.layoutClassic_settings_exit);

        volumeButton = findViewById(R.id.layoutClassic_volume_button);
        // The icon mirrors the saved flag so the popup shows the current state when first opened.
        if (volumeOn) {
            volumeButton.setImageResource(R.drawable.volumebuttonhover);
        } else {
            volumeButton.setImageResource(R.drawable.volumeoffhover);
        }



        //Get Data from Database
        dbHelper=new GameDatabaseHelper(this);
        //for classic_game
        classicLevels=getClassicLevels(dbHelper);

        //for user_progress
        userProgress=getGameResults(dbHelper);

        //for level_progres
        levelProgress=getLevelSnapshots(dbHelper,gameMode);





        pointsText = findViewById(R.id.layoutClassic_textViewPoints);
        goldText = findViewById(R.id.layoutClassic_textViewGold);
        diamondsText = findViewById(R.id.layoutClassic_textViewDiamond);

        // call the Levels recycler view here
        levelsRecycler=findViewById(R.id.layoutClassic_levels_rv);
        levelsRecycler.setHasFixedSize(true);
        // Three vertical columns, so levels fill the grid row by row in sets of three.
        levelsRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        levelAdapter=new LevelAdapter(this,levels);
        levelsRecycler.setAdapter(levelAdapter);

        // Posted so the scroll runs after the grid has laid out its items; for example
        // currentLevel 5 scrolls to adapter position 4. Level 1 is already at the top, so no
        // scroll is posted.
        if (currentLevel>1){
            levelsRecycler.post(new Runnable() {
                @Override
                public void run() {

                    levelsRecycler.scrollToPosition(currentLevel-1);
                }
            });
        }
        //Set Points,Gold and Diamonds to the above Data

        //Get data from database and then set to classic mode UI
        for (GameResult gameResult : userProgress) {
            // Only the last row survives this loop; with no rows gold and diamonds keep their
            // default of 0.
            int id = gameResult.id;
            gold = gameResult.gold;
            diamonds = gameResult.diamond;
        }
        for (LevelSnapshot levelSnapshot : levelProgress) {
            int id = levelSnapshot.id;
            // Likewise only the last classic level_progress row sets points.
            points = levelSnapshot.userPoints;
        }

        //call through levelsAdapters to populate the levels data into an arraylist

        for (LevelData levelData : classicLevels) {
            levelId=levelData.id;
            levelNumber=levelData.levelName;
            levelCompleted=levelData.completed;
            levelStars=levelData.stars;
            levelPoints=levelData.points;
            levelLocked=levelData.locked;
            activityName=levelData.activity;


            LevelData levelData1=new LevelData(levelId,levelNumber,levelCompleted,levelStars,levelPoints,levelLocked,activityName);
            levels.add(levelData1);
        }
        levelAdapter.notifyDataSetChanged();

        //Animations for popup dialog boxes

        popupAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
        popupCloseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);

        pointsText.setText(String.valueOf(points));
        goldText.setText(String.valueOf(gold));
        diamondsText.setText(String.valueOf(diamonds));

        backButton = findViewById(R.id.layoutClassic_fabBack);
        settingsButton = findViewById(R.id.layoutClassic_fabSettings);
        leaderboardButton = findViewById(R.id.layoutClassic_leaderboard);


        // Plays the click (when sound is on) and then navigates like onBackPressed, but without
        // notifying BackNavigation.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sound Handling
                playButtonSound(ClassicModeActivity.this);


                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sound Handling
                playButtonSound(ClassicModeActivity.this);


                // setMenuButtonsEnabled(false) also disables the popup's own buttons, so cancel,
                // exit and volume are switched back on right after; hiding the grid keeps level
                // cells from being tapped under the panel.
                setMenuButtonsEnabled(ClassicModeActivity.this, false);
                levelsRecycler.setVisibility(View.GONE);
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
            public void onClick(View v) {
                //sound Handling
                playButtonSound(ClassicModeActivity.this);


                GoogleSignInOptions signInOptions= GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
                // Opens the leaderboard only when the last signed-in account already holds every
                // scope of the default games sign-in; otherwise a toast asks the player to sign
                // in.
                if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(getApplicationContext()), signInOptions.getScopeArray())){
                    Task<Intent> intentTask = Games.getLeaderboardsClient(ClassicModeActivity.this, GoogleSignIn.getLastSignedInAccount(ClassicModeActivity.this))
                            .getLeaderboardIntent(getString(R.string.leaderboard_classic_mode));
                    // The leaderboard intent is handed to ClassicModeIntentStarter on the main
                    // thread; no failure listener is attached, so a failed request shows nothing.
                    intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ClassicModeIntentStarter(ClassicModeActivity.this));
                }else {
                    Toast.makeText(getApplicationContext(),"Firstly, you need to Sign in Google Play Game Services",Toast.LENGTH_SHORT).show();
                }
            }
        });

        settingsCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sound Handling
                playButtonSound(ClassicModeActivity.this);


                // Disabling both popup buttons at once stops a second tap from starting another
                // close during the 200 ms animation.
                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);

                Handler handler = GameUtils.startAnimationWithHandler(settingsPanel, popupCloseAnimation);

                // The 200 ms delay lets the close animation play before the panel is hidden.
                // setMenuButtonsEnabled(true) re-enables cancel and exit too, so they are disabled
                // again while the panel is gone; the volume button is left enabled but hidden.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();
                        setMenuButtonsEnabled(ClassicModeActivity.this, true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                        levelsRecycler.setVisibility(View.VISIBLE);
                    }
                }, 200);
            }
        });

        // Runs the same close steps as the cancel button.
        settingsExitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sound Handling
                playButtonSound(ClassicModeActivity.this);


                settingsCancelButton.setEnabled(false);
                settingsExitButton.setEnabled(false);
                Handler handler = GameUtils.startAnimationWithHandler(settingsPanel, popupCloseAnimation);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        darkOverlay.setVisibility(View.INVISIBLE);
                        settingsPanel.setVisibility(View.GONE);
                        settingsPanel.clearAnimation();
                        setMenuButtonsEnabled(ClassicModeActivity.this, true);
                        settingsCancelButton.setEnabled(false);
                        settingsExitButton.setEnabled(false);
                        volumeButton.setVisibility(View.GONE);
                        levelsRecycler.setVisibility(View.VISIBLE);
                    }
                }, 200);

            }
        });
        volumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch flips volumeOn, swaps the icon and saves the flag with commit, which
                // writes synchronously before returning.
                if (volumeOn) {
                    volumeOn = false;
                    volumeButton = findViewById(R.id.layoutClassic_volume_button);
                    volumeButton.setImageResource(R.drawable.volumeoffhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();

                } else {
                    volumeOn = true;
                    volumeButton=findViewById(R.id.layoutClassic_volume_button);
                    volumeButton.setImageResource(R.drawable.volumebuttonhover);
                    volumeEditor.putString("volumeSettings", String.valueOf(volumeOn));
                    volumeEditor.commit();

                    // Turning sound on plays the click here directly rather than through
                    // playButtonSound, then releases the player after 200 ms; turning sound off
                    // plays nothing.
                    final MediaPlayer player;
                    player = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
                    player.start();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            player.release();
                        }
                    }, 200);



                }

            }
        });
    }

    // Reads all rows of the classic_game table
    private static ArrayList<LevelData> getClassicLevels(SQLiteOpenHelper helper) {
        // Maps each row by column name into a LevelData. The cursor and database are closed before
        // returning, and an empty table gives an empty list.
        ArrayList<LevelData> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM classic_game", null);
        while (cursor.moveToNext()) {
            list.add(new LevelData(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getInt(cursor.getColumnIndex("level_name")),
                    cursor.getInt(cursor.getColumnIndex("completed")), cursor.getInt(cursor.getColumnIndex("star")),
                    cursor.getInt(cursor.getColumnIndex("points")), cursor.getInt(cursor.getColumnIndex("locked")),
                    cursor.getString(cursor.getColumnIndex("activity"))));
        }
        cursor.close();
        db.close();
        return list;
    }

    // Reads all rows of the user_progress table
    private static ArrayList<GameResult> getGameResults(SQLiteOpenHelper helper) {
        // Maps each user_progress row, including user_name, into a GameResult; the cursor and
        // database are closed before returning.
        ArrayList<GameResult> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM user_progress", null);
        while (cursor.moveToNext()) {
            list.add(new GameResult(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("user_name")),
                    cursor.getInt(cursor.getColumnIndex("gold")), cursor.getInt(cursor.getColumnIndex("diamond"))));
        }
        cursor.close();
        db.close();
        return list;
    }

    // Reads the level_progress rows of the given game mode
    private static ArrayList<LevelSnapshot> getLevelSnapshots(SQLiteOpenHelper helper, String gameMode) {
        ArrayList<LevelSnapshot> list = new ArrayList<>();
        SQLiteDatabase db = helper.getWritableDatabase();
        // game_mode is passed as a selection argument, so the value is bound rather than spliced
        // into the SQL text.
        Cursor cursor = db.rawQuery("SELECT * FROM level_progress WHERE game_mode=?", new String[]{gameMode});
        while (cursor.moveToNext()) {
            list.add(new LevelSnapshot(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("game_mode")),
                    cursor.getString(cursor.getColumnIndex("user_name")),
                    cursor.getInt(cursor.getColumnIndex("user_level")),
                    cursor.getInt(cursor.getColumnIndex("user_points"))));
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Does nothing when sound is off. Otherwise each call creates its own MediaPlayer at full left
     * and right volume and posts a ClassicModePlayerReleaser 400 ms later, so rapid taps each get
     * a separate player.
     */
    public static void playButtonSound(ClassicModeActivity classicModeActivity) {
        if (classicModeActivity.volumeOn) {
            final MediaPlayer player;
            player = MediaPlayer.create(classicModeActivity.getApplicationContext(),R.raw.nln_button);
            player.setVolume(1.0f,1.0f);
            player.start();
            new Handler().postDelayed(new ClassicModePlayerReleaser(classicModeActivity, player), 400);
        }
    }

    /**
     * Sets the same enabled state on all six buttons, popup buttons included; callers re-adjust
     * the popup buttons afterwards when they need a different state.
     */
    public static void setMenuButtonsEnabled(ClassicModeActivity classicModeActivity, boolean b) {
        classicModeActivity.backButton.setEnabled(b);
        classicModeActivity.leaderboardButton.setEnabled(b);
        classicModeActivity.settingsButton.setEnabled(b);
        classicModeActivity.settingsCancelButton.setEnabled(b);
        classicModeActivity.settingsExitButton.setEnabled(b);
        classicModeActivity.volumeButton.setEnabled(b);
    }


    /**
     * These lifecycle overrides only forward to the superclass and add no behaviour.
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
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

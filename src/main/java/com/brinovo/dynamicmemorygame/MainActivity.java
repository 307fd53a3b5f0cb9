/*
 * Runs the game's main menu screen: on creation it sets up full-screen views, restores the sound,
 * picture-set and first-notice settings from shared preferences, wires every button, and reads
 * saved progress from the local database to show points, gold and diamonds. The notice, rate, exit
 * and settings popups share one dark backdrop and one pattern. Opening a popup disables the menu
 * through setMenuButtonsEnabled and re-enables only that popup's own buttons. Closing plays the
 * close animation, and 200 ms later hides the views and re-enables the menu. Play Games sign-in is
 * tried silently in each onResume, can be started or undone from the Play Games button, and on
 * success runs onSignInSuccess. The leaderboard and achievement buttons only open their screens
 * when the last signed-in account holds the games sign-in scopes; otherwise they show a toast.
 */
package com.brinovo.dynamicmemorygame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MainIntentStarterA;
import app.callbacks.MainIntentStarterB;
import app.callbacks.MainIntentStarterC;
import app.callbacks.MainModePlayerReleaser;
import app.callbacks.MainSignInCallback;
import app.callbacks.MainSignInIntentStarter;
import app.callbacks.MainSignOutCallback;
import app.career.levels.AssetDatabaseHelper;
import app.career.levels.GameDatabaseHelper;
import app.career.model.GameResult;
import app.career.model.LevelSnapshot;
import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.privacypolicy.PrivacyPolicyActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
   public static final int defaultStatusCode;
   /**
    * Dim backdrop shown behind every popup while it is open; each close runnable hides it again.
    */
   public ConstraintLayout darkLayout;
   /**
    * popupAnimation is started on each popup as it opens; popupCloseAnimation plays before the 200
    * ms delayed hide of that popup.
    */
   public Animation popupAnimation;
   public Animation popupCloseAnimation;
   public Animation playerEntryAnimation;
   /**
    * Set by the first back press and cleared by a runnable 2000 ms later; a second press while it
    * is true leaves the app.
    */
   public boolean exitPending;
   public GoogleSignInClient signInClient;
   public PlayersClient gamesClient;
   public String playerName;
   public TextView playerNameText;
   /**
    * Whether click sounds play. The constructor sets it to true, which is also the default used
    * when the Volume preference has nothing saved; onCreate then replaces it with the stored
    * string parsed as a boolean.
    */
   public boolean soundEnabled;
   /**
    * Value of the Notify key showAlert. A value of 0 opens the first-run notice in onCreate; the
    * notice's OK button and its privacy link both store 1, so it does not open again.
    */
   public int alertShown;
   /**
    * Picture set chosen on the radio group and stored under radioMode. A value of 1 checks the
    * animals button and 2 the flags button; any other stored value also checks flags, since
    * onCreate only tests for 1.
    */
   public int radioMode;
   public Animation scaleAnimation;
   public RadioGroup modeRadioGroup;
   public RadioButton animalsRadioButton;
   public RadioButton flagsRadioButton;
   public TextView privacyText;
   public TextView notifyPrivacyText;
   public ImageButton dailyLeaderboardButton;
   public ImageButton weeklyLeaderboardButton;
   public ConstraintLayout notifyLayout;
   public ConstraintLayout rateLayout;
   public ImageButton rateButton;
   public ImageButton notifyOkButton;
   public ImageButton rateCancelButton;
   public ConstraintLayout exitLayout;
   public ConstraintLayout settingsLayout;
   public ConstraintLayout welcomeLayout;
   public ImageButton gotoRateButton;
   public ImageButton exitYesButton;
   public ImageButton exitNoButton;
   public ImageButton settingsCancelButton;
   public ImageButton settingsExitButton;
   public GameDatabaseHelper databaseHelper;

   /**
    * Rows of level_progress per game mode, read once in onCreate; only the userPoints of the last
    * row in each list reaches the matching points field.
    */
   public ArrayList<LevelSnapshot> careerLevels;

   public ArrayList<LevelSnapshot> dynamicLevels;
   public ArrayList<LevelSnapshot> classicLevels;
   /**
    * Rows of user_progress; gold and diamonds shown in the header come from the last of these
    * rows.
    */
   public List<GameResult> userProgressList;
   public ImageButton careerButton;
   public ImageButton dynamicButton;
   public ImageButton classicButton;
   public ImageButton powerButton;
   public ImageButton settingsButton;
   public ImageButton shopButton;
   public ImageButton playGamesButton;
   public ImageButton showLeaderboardsButton;
   public ImageButton volumeButton;
   public TextView pointsText;
   public TextView goldText;
   public TextView diamondText;
   public SharedPreferences volumePrefs;
   /**
    * Editor kept for the activity's life and reused for each commit of the volume setting.
    */
   public SharedPreferences.Editor volumeEditor;
   public String volumeSetting;
   public SharedPreferences radioPrefs;
   public SharedPreferences.Editor radioEditor;
   public SharedPreferences notifyPrefs;
   public SharedPreferences.Editor notifyEditor;
   public SharedPreferences levelPrefs;

   /**
    * Header totals. Each mode's points come from the last row read for that mode and stay 0 when
    * its query returns nothing; totalPoints is the sum of the three.
    */
   public int classicPoints;
   public int dynamicPoints;
   public int careerPoints;
   public int totalPoints;
   public int goldCount;
   public int diamondCount;

   static {
      defaultStatusCode = 0;
   }

   public MainActivity() {
      this.soundEnabled = true;
   }

   /**
    * Plays the button sound on a new MediaPlayer only while sound is on, and posts a
    * MainModePlayerReleaser holding that player to run 400 ms later. It is static with the
    * activity passed in, so the anonymous listeners call it with MainActivity.this; every menu
    * click except the volume toggle goes through here.
    */
   public static void playClickSound(MainActivity mainActivity) {
      if (mainActivity.soundEnabled) {
         MediaPlayer mp = MediaPlayer.create(mainActivity.getApplicationContext(), R.raw.nln_button);
         mp.setVolume(1.0F, 1.0F);
         mp.start();
         new Handler().postDelayed(new MainModePlayerReleaser(mainActivity, mp), 400L);
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 9001 is the request code the Play Games button passes to startActivityForResult for the
      // sign-in screen; results under other codes are ignored here.
      if (requestCode == 9001) {
         Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

         try {
            // If getResult throws an ApiException, its message is shown in an OK dialog. The
            // signin_other_error string is used when that message is null or empty.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            // A successful interactive sign-in goes straight to onSignInSuccess, which shows the
            // welcome banner, sets up popups and loads the player name.
            this.onSignInSuccess(account);
         } catch (ApiException exception) {
            String message = exception.getMessage();
            if (message == null || message.isEmpty()) {
               message = this.getString(R.string.signin_other_error);
            }

            Log.e("TanC", "onDisconnected()");
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
         }
      }
   }

   @Override
   public void onBackPressed() {
      // Back must be pressed twice within 2000 ms. The first press only arms exitPending and shows
      // a toast; the second runs ExitCleanup.perform and then finishAffinity.
      if (this.exitPending) {
         ExitCleanup.perform();
         this.finishAffinity();
      } else {
         this.exitPending = true;
         Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
         (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
               MainActivity.this.exitPending = false;
            }
         }, 2000L);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setFlags(1024, 1024);
      this.setContentView(R.layout.activity_main);
      this.getWindow().addFlags(128);
      this.getWindow().getDecorView().setSystemUiVisibility(4098);
      AssetDatabaseHelper dbHelper = new AssetDatabaseHelper(this);

      try {
         // An IOException here is only printed, so onCreate carries on and the progress queries
         // further down still run through GameDatabaseHelper.
         dbHelper.ensureDatabaseExists();
      } catch (IOException exception) {
         exception.printStackTrace();
      }

      // Builds sign-in options from the default games options
      GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
      // This client is kept for the silent sign-in in onResume, the interactive sign-in intent and
      // sign-out.
      this.signInClient = GoogleSignIn.getClient(this, options);
      this.volumePrefs = this.getSharedPreferences("Volume", 0);
      this.volumeEditor = this.volumePrefs.edit();
      // The setting is stored as the string form of a boolean, with the constructor's true as the
      // default, so a fresh install starts with sound on; a saved "false" parses to false and
      // silences clicks.
      this.volumeSetting = this.volumePrefs.getString("volumeSettings", String.valueOf(this.soundEnabled));
      this.soundEnabled = Boolean.parseBoolean(this.volumeSetting);
      this.getSharedPreferences("Date", 0);
      this.levelPrefs = this.getSharedPreferences("CurrentLevel", 0);
      this.levelPrefs.edit();
      this.levelPrefs.getInt("career", 1);
      this.levelPrefs.getInt("dynamic", 1);
      this.levelPrefs.getInt("classic", 1);
      AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.scale_anim);
      // Only these four animations are kept in fields: the popup pair drives every popup, and
      // playerEntryAnimation and scaleAnimation drive the welcome banner after sign-in.
      this.scaleAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.scale_anim1);
      this.popupAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.popup_anim);
      this.popupCloseAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.popup_close_anim);
      this.playerEntryAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.player_entry_anim);
      AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shine_image_anim);
      AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shine_diamond_anim);
      AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shine_text_anim);
      this.modeRadioGroup = this.findViewById(R.id.layoutMain_radioGroup);
      this.animalsRadioButton = this.findViewById(R.id.layoutMain_radioButtonAnimals);
      this.flagsRadioButton = this.findViewById(R.id.layoutMain_radioButtonFlags);
      this.notifyLayout = this.findViewById(R.id.layoutMain_notify_main);
      // The popups, the dark backdrop and the welcome banner all start with visibility 8 and are
      // switched to 0 when opened.
      this.notifyLayout.setVisibility(8);
      this.notifyOkButton = this.findViewById(R.id.layoutMain_notify_ok);
      this.notifyPrivacyText = this.findViewById(R.id.layoutmain_notify_privacy_text);
      this.rateLayout = this.findViewById(R.id.layoutMain_rate_main);
      this.rateLayout.setVisibility(8);
      this.dailyLeaderboardButton = this.findViewById(R.id.layoutMain_comp_daily);
      this.weeklyLeaderboardButton = this.findViewById(R.id.layoutMain_comp_weekly);
      this.rateButton = this.findViewById(R.id.layoutMain_rateButton);
      this.gotoRateButton = this.findViewById(R.id.layoutMain_goto_rate);
      this.rateCancelButton = this.findViewById(R.id.layoutMain_rate_cancel);
      this.welcomeLayout = this.findViewById(R.id.layoutMain_cl_welcome);
      this.welcomeLayout.setVisibility(8);
      this.playerNameText = this.findViewById(R.id.layoutMain_player_text);
      // Stays empty until onSignInSuccess fills in the display name, or ??? when the player lookup
      // fails.
      this.playerNameText.setText("");
      this.darkLayout = this.findViewById(R.id.layoutMain_cl_dark);
      this.exitLayout = this.findViewById(R.id.layoutMain_cl_exit);
      this.settingsLayout = this.findViewById(R.id.layoutMain_settings_main);
      this.darkLayout.setVisibility(8);
      this.exitLayout.setVisibility(8);
      this.settingsLayout.setVisibility(8);
      this.exitYesButton = this.findViewById(R.id.layoutMain_exit_yes);
      this.exitNoButton = this.findViewById(R.id.layoutMain_exit_no);
      this.settingsCancelButton = this.findViewById(R.id.layoutMain_settings_cancel);
      this.settingsExitButton = this.findViewById(R.id.layoutMain_settings_exit);
      this.volumeButton = this.findViewById(R.id.layoutMain_volume_button);
      this.careerButton = this.findViewById(R.id.layoutMain_careerButton);
      this.dynamicButton = this.findViewById(R.id.layoutMain_dynamicButton);
      this.classicButton = this.findViewById(R.id.layoutMain_classicButton);
      this.powerButton = this.findViewById(R.id.layoutMain_fabPower);
      this.settingsButton = this.findViewById(R.id.layoutMain_fabSettings);
      this.shopButton = this.findViewById(R.id.shopButton);
      this.playGamesButton = this.findViewById(R.id.play_games_button);
      this.showLeaderboardsButton = this.findViewById(R.id.show_leaderboards);
      this.pointsText = this.findViewById(R.id.layoutMain_textViewPoints);
      this.goldText = this.findViewById(R.id.layoutMain_textViewGold);
      this.diamondText = this.findViewById(R.id.layoutMain_textViewDiamond);
      this.privacyText = this.findViewById(R.id.layoutmain_privacy_text);
      this.radioPrefs = this.getSharedPreferences("RadioButton", 0);
      this.radioEditor = this.radioPrefs.edit();
      // Defaults to 1 when nothing is saved, so the animals set is checked on first start.
      this.radioMode = this.radioPrefs.getInt("radioMode", 1);
      if (this.radioMode == 1) {
         this.animalsRadioButton.setChecked(true);
      } else {
         this.flagsRadioButton.setChecked(true);
      }

      // Each change is saved with commit, so the choice survives restarts. The switch has no
      // default branch, so any other checked id leaves radioMode and the preference unchanged.
      this.modeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup group, int checkedId) {
            playClickSound(MainActivity.this);
            switch (checkedId) {
               case R.id.layoutMain_radioButtonAnimals:
                  MainActivity.this.radioMode = 1;
                  MainActivity.this.radioEditor.putInt("radioMode", 1);
                  MainActivity.this.radioEditor.commit();
                  break;
               case R.id.layoutMain_radioButtonFlags:
                  MainActivity.this.radioMode = 2;
                  MainActivity.this.radioEditor.putInt("radioMode", 2);
                  MainActivity.this.radioEditor.commit();
            }

         }
      });
      // The volume icon is set from the restored setting before the user can touch it.
      if (this.soundEnabled) {
         this.volumeButton.setImageResource(R.drawable.volumebuttonhover);
      } else {
         this.volumeButton.setImageResource(R.drawable.volumeoffhover);
      }

      this.notifyPrefs = this.getSharedPreferences("Notify", 0);
      this.notifyEditor = this.notifyPrefs.edit();
      this.alertShown = this.notifyPrefs.getInt("showAlert", 0);
      // On first run the notice opens over the backdrop with the menu disabled. notifyOkButton is
      // not among the buttons setMenuButtonsEnabled switches, so it is enabled directly here.
      if (this.alertShown == 0) {
         this.setMenuButtonsEnabled(false);
         this.notifyOkButton.setEnabled(true);
         this.darkLayout.setVisibility(0);
         this.notifyLayout.setVisibility(0);
         this.notifyLayout.startAnimation(this.popupAnimation);
      }

      this.notifyOkButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            MainActivity.this.notifyEditor.putInt("showAlert", 1);
            MainActivity.this.notifyEditor.commit();
            // The object returned by startAnimationWithHandler posts the hide step 200 ms later,
            // after the close animation has begun. The OK button is left disabled at the end,
            // because setMenuButtonsEnabled(true) does not touch it.
            GameUtils.startAnimationWithHandler(MainActivity.this.notifyLayout, MainActivity.this.popupCloseAnimation).postDelayed(new Runnable() {
               @Override
               public void run() {
                  MainActivity.this.darkLayout.setVisibility(8);
                  MainActivity.this.notifyLayout.setVisibility(8);
                  MainActivity.this.notifyLayout.clearAnimation();
                  MainActivity.this.setMenuButtonsEnabled(true);
                  MainActivity.this.notifyOkButton.setEnabled(false);
               }
            }, 200L);
         }
      });
      this.notifyPrivacyText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            // Tapping the privacy link also counts as seeing the notice: showAlert becomes 1 even
            // though the popup stays open behind the policy screen.
            MainActivity.this.notifyEditor.putInt("showAlert", 1);
            MainActivity.this.notifyEditor.commit();
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), PrivacyPolicyActivity.class);
            MainActivity.this.startActivity(intent);
         }
      });
      this.rateButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            // setMenuButtonsEnabled(false) also disables the rate popup's own two buttons, so they
            // are enabled again right after; the exit and settings popups open in the same order.
            MainActivity.this.setMenuButtonsEnabled(false);
            MainActivity.this.gotoRateButton.setEnabled(true);
            MainActivity.this.rateCancelButton.setEnabled(true);
            MainActivity.this.darkLayout.setVisibility(0);
            MainActivity.this.rateLayout.setVisibility(0);
            MainActivity.this.rateLayout.startAnimation(MainActivity.this.popupAnimation);
         }
      });
      this.rateCancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            // Both buttons are disabled before the 200 ms delay, so a second tap cannot queue
            // another close while the animation plays.
            MainActivity.this.gotoRateButton.setEnabled(false);
            MainActivity.this.rateCancelButton.setEnabled(false);
            GameUtils.startAnimationWithHandler(MainActivity.this.rateLayout, MainActivity.this.popupCloseAnimation).postDelayed(new Runnable() {
               @Override
               public void run() {
                  MainActivity.this.darkLayout.setVisibility(8);
                  MainActivity.this.rateLayout.setVisibility(8);
                  MainActivity.this.rateLayout.clearAnimation();
                  MainActivity.this.setMenuButtonsEnabled(true);
                  // setMenuButtonsEnabled(true) has just switched on every popup button, these
                  // included, so they are switched off again while the popup is hidden.
                  MainActivity.this.gotoRateButton.setEnabled(false);
                  MainActivity.this.rateCancelButton.setEnabled(false);
               }
            }, 200L);
         }
      });
      this.gotoRateButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            // Tries the store app first with a market-scheme URI built from the package name; if
            // no activity handles it, the ActivityNotFoundException branch opens the web store
            // page for the same package id.
            Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getApplicationContext().getPackageName());
            Intent rateIntent = new Intent("android.intent.action.VIEW", uri);
            int rateFlags = 1208483840;
            rateIntent.addFlags(rateFlags);

            try {
               MainActivity.this.startActivity(rateIntent);
            } catch (ActivityNotFoundException exception) {
               MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(GameUtils.stringBuilder("http://play.google.com/store/apps/details?id=").append(MainActivity.this.getApplicationContext().getPackageName()).toString())));
            }

         }
      });
      this.careerButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            // The three mode buttons only start their activities, with no extras put on the
            // intent.
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), CareerModeActivity.class);
            MainActivity.this.startActivity(intent);
         }
      });
      this.dynamicButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), DynamicModeActivity.class);
            MainActivity.this.startActivity(intent);
         }
      });
      this.classicButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), ClassicModeActivity.class);
            MainActivity.this.startActivity(intent);
         }
      });
      this.powerButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            // The exit popup opens the same way; alpha is set to 1 because the close runnable
            // leaves this layout at alpha 0.
            MainActivity.this.setMenuButtonsEnabled(false);
            MainActivity.this.exitYesButton.setEnabled(true);
            MainActivity.this.exitNoButton.setEnabled(true);
            MainActivity.this.darkLayout.setVisibility(0);
            MainActivity.this.exitLayout.setVisibility(0);
            MainActivity.this.exitLayout.startAnimation(MainActivity.this.popupAnimation);
            MainActivity.this.exitLayout.setAlpha(1.0F);
         }
      });
      this.settingsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            MainActivity.this.setMenuButtonsEnabled(false);
            MainActivity.this.settingsCancelButton.setEnabled(true);
            MainActivity.this.settingsExitButton.setEnabled(true);
            // The volume toggle belongs to the settings popup: it is made visible and enabled only
            // while settings is open, and every close path of the exit and settings popups hides
            // it again.
            MainActivity.this.volumeButton.setEnabled(true);
            MainActivity.this.volumeButton.setVisibility(0);
            MainActivity.this.darkLayout.setVisibility(0);
            MainActivity.this.settingsLayout.setVisibility(0);
            MainActivity.this.settingsLayout.startAnimation(MainActivity.this.popupAnimation);
            MainActivity.this.settingsLayout.setAlpha(1.0F);
         }
      });
      this.exitYesButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            // Confirming exit finishes this activity and those below it in the same task.
            MainActivity.this.finishAffinity();
         }
      });
      this.exitNoButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            MainActivity.this.exitYesButton.setEnabled(false);
            MainActivity.this.exitNoButton.setEnabled(false);
            GameUtils.startAnimationWithHandler(MainActivity.this.exitLayout, MainActivity.this.popupCloseAnimation).postDelayed(new Runnable() {
               @Override
               public void run() {
                  // After the whole menu is re-enabled, every popup button that
                  // setMenuButtonsEnabled(true) switched on is switched off again and the volume
                  // toggle is hidden, leaving only the main menu active.
                  MainActivity.this.darkLayout.setVisibility(8);
                  MainActivity.this.exitLayout.setVisibility(8);
                  MainActivity.this.exitLayout.clearAnimation();
                  MainActivity.this.exitLayout.setAlpha(0.0F);
                  MainActivity.this.setMenuButtonsEnabled(true);
                  MainActivity.this.exitYesButton.setEnabled(false);
                  MainActivity.this.exitNoButton.setEnabled(false);
                  MainActivity.this.settingsCancelButton.setEnabled(false);
                  MainActivity.this.settingsExitButton.setEnabled(false);
                  MainActivity.this.volumeButton.setVisibility(8);
               }
            }, 200L);
         }
      });
      this.settingsCancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            MainActivity.this.settingsCancelButton.setEnabled(false);
            MainActivity.this.settingsExitButton.setEnabled(false);
            GameUtils.startAnimationWithHandler(MainActivity.this.settingsLayout, MainActivity.this.popupCloseAnimation).postDelayed(new Runnable() {
               @Override
               public void run() {
                  MainActivity.this.darkLayout.setVisibility(8);
                  MainActivity.this.settingsLayout.setVisibility(8);
                  MainActivity.this.settingsLayout.clearAnimation();
                  MainActivity.this.settingsLayout.setAlpha(0.0F);
                  MainActivity.this.setMenuButtonsEnabled(true);
                  MainActivity.this.exitYesButton.setEnabled(false);
                  MainActivity.this.exitNoButton.setEnabled(false);
                  MainActivity.this.settingsCancelButton.setEnabled(false);
                  MainActivity.this.settingsExitButton.setEnabled(false);
                  MainActivity.this.volumeButton.setVisibility(8);
               }
            }, 200L);
         }
      });
      // Settings has two close buttons, and this one runs the same steps as settingsCancelButton.
      this.settingsExitButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            playClickSound(MainActivity.this);
            MainActivity.this.settingsCancelButton.setEnabled(false);
            MainActivity.this.settingsExitButton.setEnabled(false);
            GameUtils.startAnimationWithHandler(MainActivity.this.settingsLayout, MainActivity.this.popupCloseAnimation).postDelayed(new Runnable() {
               @Override
               public void run() {
                  MainActivity.this.darkLayout.setVisibility(8);
                  MainActivity.this.settingsLayout.setVisibility(8);
                  MainActivity.this.settingsLayout.clearAnimation();
                  MainActivity.this.settingsLayout.setAlpha(0.0F);
                  MainActivity.this.setMenuButtonsEnabled(true);
                  MainActivity.this.exitYesButton.setEnabled(false);
                  MainActivity.this.exitNoButton.setEnabled(false);
                  MainActivity.this.settingsCancelButton.setEnabled(false);
                  MainActivity.this.settingsExitButton.setEnabled(false);
                  MainActivity.this.volumeButton.setVisibility(8);
               }
            }, 200L);
         }
      });
      this.volumeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The toggle does not go through playClickSound. Turning sound off is silent, while
            // turning it on plays the click on its own player, which is released 200 ms later. The
            // new state is committed in the same string form that onCreate parses.
            if (MainActivity.this.soundEnabled) {
               MainActivity.this.soundEnabled = false;
               MainActivity.this.volumeButton = (ImageButton)MainActivity.this.findViewById(R.id.layoutMain_volume_button);
               MainActivity.this.volumeButton.setImageResource(R.drawable.volumeoffhover);
               MainActivity.this.volumeEditor.putString("volumeSettings", String.valueOf(MainActivity.this.soundEnabled));
               MainActivity.this.volumeEditor.commit();
            } else {
               MainActivity.this.soundEnabled = true;
               MainActivity.this.volumeButton = (ImageButton)MainActivity.this.findViewById(R.id.layoutMain_volume_button);
               MainActivity.this.volumeButton.setImageResource(R.drawable.volumebuttonhover);
               MainActivity.this.volumeEditor.putString("volumeSettings", String.valueOf(MainActivity.this.soundEnabled));
               MainActivity.this.volumeEditor.commit();
               final MediaPlayer mp = MediaPlayer.create(MainActivity.this.getApplicationContext(), R.raw.nln_button);
               mp.start();
               (new Handler()).postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     mp.release();
                  }
               }, 200L);
            }

         }
      });
      this.shopButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), ShopActivity.class);
            MainActivity.this.startActivity(intent);
         }
      });
      this.playGamesButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            // Counts as signed in when the last account known to GoogleSignIn holds every scope of
            // the default games options. If so, the tap signs out; otherwise it starts the
            // interactive sign-in screen.
            boolean isSignedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(MainActivity.this.getApplicationContext()), gso.getScopeArray());
            if (isSignedIn) {
               MainActivity activity = MainActivity.this;
               Log.d("TanC", "signOut()");
               // The account is checked again before sign-out. Only a non-null account gets
               // signOut, and its completion goes to MainSignOutCallback bound to this activity.
               if (GoogleSignIn.getLastSignedInAccount(activity) == null) {
                  Log.w("TanC", "signOut() called, but was not signed in!");
               } else {
                  activity.signInClient.signOut().addOnCompleteListener(activity, new MainSignOutCallback(activity));
               }
            } else {
               MainActivity activity = MainActivity.this;
               GoogleSignInClient client = activity.signInClient;
               Intent intent = client.getSignInIntent();
               // The result comes back to onActivityResult under request code 9001.
               activity.startActivityForResult(intent, 9001);
            }

         }
      });
      this.showLeaderboardsButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            boolean isSignedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(MainActivity.this.getApplicationContext()), gso.getScopeArray());
            if (isSignedIn) {
               MainActivity activity = MainActivity.this;
               // Asks for the total leaderboard without a time-span argument. The daily and weekly
               // buttons further down use the same leaderboard id with a time span.
               LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
               String leaderboardTotalId = activity.getString(R.string.leaderboard_total);
               Task<Intent> intentTask = leaderboardsClient.getLeaderboardIntent(leaderboardTotalId);
               // The leaderboard screen is started from the task's success listener on the main
               // thread; if the task fails, nothing is started and no message is shown here.
               intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainIntentStarterA(activity));
            } else {
               Toast.makeText(MainActivity.this.getApplicationContext(), "Firstly, you need to Sign in Google Play Game Services", Toast.LENGTH_SHORT).show();
            }

         }
      });
      this.welcomeLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            boolean isSignedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(MainActivity.this.getApplicationContext()), gso.getScopeArray());
            if (isSignedIn) {
               MainActivity activity = MainActivity.this;
               // The welcome banner doubles as the achievements button and makes the same scope
               // check before asking for the achievements intent.
               AchievementsClient achievementsClient = Games.getAchievementsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
               Task<Intent> achievementsTask = achievementsClient.getAchievementsIntent();
               achievementsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainSignInIntentStarter(activity));
            } else {
               Toast.makeText(MainActivity.this.getApplicationContext(), "Firstly, you need to Sign in Google Play Game Services", Toast.LENGTH_SHORT).show();
            }

         }
      });
      // Progress is read straight from SQLite: one pass over user_progress, then one pass over
      // level_progress per mode. Each pass uses its own cursor and database handle, and both are
      // closed before the next pass opens.
      this.databaseHelper = new GameDatabaseHelper(this);
      ArrayList<GameResult> userProgressList = new ArrayList<>();
      SQLiteDatabase db = this.databaseHelper.getWritableDatabase();
      Cursor cursor = db.rawQuery("SELECT * FROM user_progress", null);

      while(cursor.moveToNext()) {
         // Columns are looked up by name on every row, so these names must exist in the table;
         // their order in SELECT * does not matter.
         GameResult userProgress = new GameResult(cursor.getInt(cursor.getColumnIndex("id")), cursor.getString(cursor.getColumnIndex("user_name")), cursor.getInt(cursor.getColumnIndex("gold")), cursor.getInt(cursor.getColumnIndex("diamond")));
         userProgressList.add(userProgress);
      }

      cursor.close();
      db.close();
      this.userProgressList = userProgressList;
      ArrayList<LevelSnapshot> levelProgressList = new ArrayList<>();
      db = this.databaseHelper.getWritableDatabase();
      Cursor careerCursor = db.rawQuery("SELECT * FROM level_progress WHERE game_mode='career'", null);

      while(careerCursor.moveToNext()) {
         LevelSnapshot levelProgress = new LevelSnapshot(careerCursor.getInt(careerCursor.getColumnIndex("id")), careerCursor.getString(careerCursor.getColumnIndex("game_mode")), careerCursor.getString(careerCursor.getColumnIndex("user_name")), careerCursor.getInt(careerCursor.getColumnIndex("user_level")), careerCursor.getInt(careerCursor.getColumnIndex("user_points")));
         levelProgressList.add(levelProgress);
      }

      careerCursor.close();
      db.close();
      this.careerLevels = levelProgressList;
      ArrayList<LevelSnapshot> dynamicProgressList = new ArrayList<>();
      db = this.databaseHelper.getWritableDatabase();
      // Read in order, the three string pieces give the career query's text with dynamic in place
      // of career.
      Cursor dynamicCursor = GameUtils.concatAndQuery("SELECT * FROM level_progress WHERE game_mode='", "dynamic", "'", db, null);

      while(dynamicCursor.moveToNext()) {
         LevelSnapshot levelProgress = new LevelSnapshot(dynamicCursor.getInt(dynamicCursor.getColumnIndex("id")), dynamicCursor.getString(dynamicCursor.getColumnIndex("game_mode")), dynamicCursor.getString(dynamicCursor.getColumnIndex("user_name")), dynamicCursor.getInt(dynamicCursor.getColumnIndex("user_level")), dynamicCursor.getInt(dynamicCursor.getColumnIndex("user_points")));
         dynamicProgressList.add(levelProgress);
      }

      dynamicCursor.close();
      db.close();
      this.dynamicLevels = dynamicProgressList;
      ArrayList<LevelSnapshot> classicProgressList = new ArrayList<>();
      db = this.databaseHelper.getWritableDatabase();
      Cursor classicCursor = GameUtils.concatAndQuery("SELECT * FROM level_progress WHERE game_mode='", "classic", "'", db, null);

      while(classicCursor.moveToNext()) {
         LevelSnapshot levelProgress = new LevelSnapshot(classicCursor.getInt(classicCursor.getColumnIndex("id")), classicCursor.getString(classicCursor.getColumnIndex("game_mode")), classicCursor.getString(classicCursor.getColumnIndex("user_name")), classicCursor.getInt(classicCursor.getColumnIndex("user_level")), classicCursor.getInt(classicCursor.getColumnIndex("user_points")));
         classicProgressList.add(levelProgress);
      }

      classicCursor.close();
      db.close();
      this.classicLevels = classicProgressList;

      // Each pass overwrites the field, so the kept value is the last row's points, not a sum.
      // Career rows with 10 then 25 points leave careerPoints at 25, and an empty list leaves it
      // at 0.
      for (LevelSnapshot level : this.careerLevels) {
         this.careerPoints = level.userPoints;
      }

      for (LevelSnapshot level : this.dynamicLevels) {
         this.dynamicPoints = level.userPoints;
      }

      for (LevelSnapshot level : this.classicLevels) {
         this.classicPoints = level.userPoints;
      }

      // Worked case: career 25, dynamic 40 and classic with no rows (0) give totalPoints 65.
      this.totalPoints = this.careerPoints + this.dynamicPoints + this.classicPoints;

      // Gold and diamonds likewise take the values of the last user_progress row only.
      for (GameResult result : this.userProgressList) {
         this.goldCount = result.gold;
         this.diamondCount = result.diamond;
      }

      this.pointsText.setText(String.valueOf(this.totalPoints));
      this.goldText.setText(String.valueOf(this.goldCount));
      this.diamondText.setText(String.valueOf(this.diamondCount));
      this.privacyText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            Intent intent = new Intent(MainActivity.this.getApplicationContext(), PrivacyPolicyActivity.class);
            MainActivity.this.startActivity(intent);
         }
      });
      this.dailyLeaderboardButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            boolean isSignedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(MainActivity.this.getApplicationContext()), gso.getScopeArray());
            if (isSignedIn) {
               MainActivity activity = MainActivity.this;
               LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
               String leaderboardTotalId = activity.getString(R.string.leaderboard_total);
               // Same total leaderboard as the leaderboards button, asked for with time span 0
               // here and 1 for the weekly button. Each result is started by its own
               // MainIntentStarter class on the main thread.
               Task<Intent> intentTask = leaderboardsClient.getLeaderboardIntent(leaderboardTotalId, 0);
               intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainIntentStarterC(activity));
            } else {
               Toast.makeText(MainActivity.this.getApplicationContext(), "Firstly, you need to Sign in Google Play Game Services", Toast.LENGTH_SHORT).show();
            }

         }
      });
      this.weeklyLeaderboardButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            playClickSound(MainActivity.this);
            GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
            boolean isSignedIn = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(MainActivity.this.getApplicationContext()), gso.getScopeArray());
            if (isSignedIn) {
               MainActivity activity = MainActivity.this;
               LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(activity, GoogleSignIn.getLastSignedInAccount(activity));
               String leaderboardTotalId = activity.getString(R.string.leaderboard_total);
               Task<Intent> intentTask = leaderboardsClient.getLeaderboardIntent(leaderboardTotalId, 1);
               intentTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new MainIntentStarterB(activity));
            } else {
               Toast.makeText(MainActivity.this.getApplicationContext(), "Firstly, you need to Sign in Google Play Game Services", Toast.LENGTH_SHORT).show();
            }

         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();
      Log.d("TanC", "signInSilently()");
      // Silent sign-in runs on every resume, not only the first, so coming back from another
      // screen tries again. The task's completion goes to MainSignInCallback, registered with this
      // activity as the listener's scope.
      this.signInClient.silentSignIn().addOnCompleteListener(this, new MainSignInCallback(this));
   }

   /**
    * Called with the signed-in account. Plays the entry animation on the welcome banner and the
    * scale animation 600 ms later, attaches Play Games popups to this screen's content view, then
    * asks for the current player to fill playerNameText.
    */
   public final void onSignInSuccess(GoogleSignInAccount account) {
      Log.e("TanC", "onConnected(): connected to Google APIs");
      this.welcomeLayout.startAnimation(this.playerEntryAnimation);
      this.welcomeLayout.setVisibility(0);
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public void run() {
            MainActivity.this.welcomeLayout.startAnimation(MainActivity.this.scaleAnimation);
         }
      }, 600L);
      this.gamesClient = Games.getPlayersClient(this, account);
      GoogleSignInAccount lastAccount = GoogleSignIn.getLastSignedInAccount(this);
      GamesClient popupClient = Games.getGamesClient(this, lastAccount);
      View contentView = this.findViewById(android.R.id.content);
      popupClient.setViewForPopups(contentView);
      popupClient.setGravityForPopups(49);
      this.gamesClient.getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() {
         @Override
         public void onComplete(Task<Player> task) {
            // On success the display name is kept. On failure the error is reported in a dialog
            // and ??? is used instead; the text view is set on both paths.
            if (task.isSuccessful()) {
               MainActivity.this.playerName = task.getResult().getDisplayName();
            } else {
               Exception exception = task.getException();
               Activity activity = MainActivity.this;
               String playersError = activity.getString(R.string.players_exception);
               // The status code is taken from ApiExceptions; any other exception type reports 0.
               String message = activity.getString(R.string.status_exception_error, playersError, Integer.valueOf(exception instanceof ApiException ? ((ApiException) exception).getStatusCode() : 0), exception);
               // No dialog is built while the activity is finishing, but the name still becomes
               // ???.
               if (!activity.isFinishing()) {
                  androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                  builder.setMessage(message);
                  builder.setPositiveButton(android.R.string.ok, null);
                  builder.show();
               }

               MainActivity.this.playerName = "???";
            }

            MainActivity.this.playerNameText.setText(MainActivity.this.playerName);
         }
      });
   }

   /**
    * These lifecycle overrides only call through to the superclass.
    */
   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onRestart() {
      super.onRestart();
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onStop() {
      super.onStop();
   }

   /**
    * Switches 18 buttons on or off together: the menu buttons, the buttons of the rate, exit and
    * settings popups, and the volume toggle. The notice OK button, the radio group, the privacy
    * text and the welcome banner are left out. Callers therefore re-enable a popup's own buttons
    * after passing false, and disable them again after passing true.
    */
   public final void setMenuButtonsEnabled(boolean enabled) {
      this.powerButton.setEnabled(enabled);
      this.settingsButton.setEnabled(enabled);
      this.careerButton.setEnabled(enabled);
      this.dynamicButton.setEnabled(enabled);
      this.classicButton.setEnabled(enabled);
      this.shopButton.setEnabled(enabled);
      this.playGamesButton.setEnabled(enabled);
      this.showLeaderboardsButton.setEnabled(enabled);
      this.exitYesButton.setEnabled(enabled);
      this.exitNoButton.setEnabled(enabled);
      this.settingsCancelButton.setEnabled(enabled);
      this.settingsExitButton.setEnabled(enabled);
      this.volumeButton.setEnabled(enabled);
      this.rateButton.setEnabled(enabled);
      this.gotoRateButton.setEnabled(enabled);
      this.rateCancelButton.setEnabled(enabled);
      this.dailyLeaderboardButton.setEnabled(enabled);
      this.weeklyLeaderboardButton.setEnabled(enabled);
   }

}

package com.brinovo.dynamicmemorygame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import app.career.levels.GameDatabaseHelper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** What the menu, level-list and shop tests share: the menu opened as the app opens it, sign-in, waiting. */
final class MenuTestSupport {
    private MenuTestSupport() {
    }

    /** Sounds play under Robolectric only with the host's media info; nobody is signed in. */
    static void freshStart() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        GoogleSignIn.lastSignedInAccount = null;
    }

    /** Opens the menu (its onCreate copies the database) and, on first start, acknowledges the notice. */
    static MainActivity openMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (main.notifyLayout.getVisibility() == View.VISIBLE) {
            main.notifyOkButton.performClick();
            idle(200);
        }
        return main;
    }

    /** Runs what is posted on the main looper within the given time. */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The Play Games button starts the sign-in screen (9001); its result comes back with an account. */
    static void signIn(MainActivity main, String name) {
        main.playGamesButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT,
                new GoogleSignInAccount(name, Games.SCOPE_GAMES_LITE));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle(0);
    }

    /** A screen opened by the intent that another screen started. */
    static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** Changes the copied database as the game screens would (rows by id). */
    static void update(String table, int id, ContentValues values) {
        SQLiteDatabase db = new GameDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.update(table, values, "id=?", new String[]{String.valueOf(id)});
        db.close();
    }
}

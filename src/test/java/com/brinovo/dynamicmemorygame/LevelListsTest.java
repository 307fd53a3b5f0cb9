/*
 * Drives each of the three level-list screens through the menu button that opens it, then checks
 * what the list shows and what its taps start. The parallel arrays MODES, PREFIX, SCREEN_PACKAGE
 * and LISTS share one mode index from 0 to 2. Every helper and test loop uses that index to pick a
 * mode's table, view id prefix, game screen package and list class. Each test first opens the
 * menu, which copies the database, then edits rows with MenuTestSupport.update before opening a
 * list, so the list reads the edited data. Lists are laid out at a fixed size before their cards
 * are looked up.
 */
package com.brinovo.dynamicmemorygame;

import static com.brinovo.dynamicmemorygame.MenuTestSupport.idle;
import static com.brinovo.dynamicmemorygame.MenuTestSupport.open;
import static com.brinovo.dynamicmemorygame.MenuTestSupport.openMenu;
import static com.brinovo.dynamicmemorygame.MenuTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.career.model.LevelData;

import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The three level lists (career, dynamic, classic), each opened from the menu as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class LevelListsTest {
    /**
     * Table name stems: MODES[m] + "_game" is the level table of mode m, and the string itself is
     * the game_mode extra a game screen receives.
     */
    private static final String[] MODES = {"career", "dynamic", "classic"};
    /**
     * Id prefixes of each list's layout; view joins one with a short name, so mode 1 and
     * "levels_rv" resolve "layoutDynamic_levels_rv".
     */
    private static final String[] PREFIX = {"layoutCareer_", "layoutDynamic_", "layoutClassic_"};
    /**
     * Package-relative class stems of the game screens; the tests append the card count, so mode
     * 0's first level is careerscreen.CareerGame6.
     */
    private static final String[] SCREEN_PACKAGE = {"careerscreen.CareerGame", "dynamicscreen.DynamicGame", "classicscreen.ClassicGame"};
    /**
     * List screen classes in the same order as the menu buttons in openList; a mismatch would fail
     * the class name check in open.
     */
    private static final Class<?>[] LISTS = {CareerModeActivity.class, DynamicModeActivity.class, ClassicModeActivity.class};
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Also clears the static signed-in account, so every test starts signed out and the
        // leaderboard checks do not depend on test order.
        MenuTestSupport.freshStart();
    }

    /** The menu's mode button starts the list; the list screen is opened with that intent. */
    private Activity openList(MainActivity main, int mode) {
        // Buttons in the order of LISTS, so one mode index picks both the button and the class it
        // must start.
        View[] buttons = {main.careerButton, main.dynamicButton, main.classicButton};
        buttons[mode].performClick();
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) LISTS[mode];
        // getNextStartedActivity takes the intent the click queued; open checks its target class
        // and builds the list from that same intent, so the list gets whatever extras the menu put
        // in.
        return open(type, shadowOf(main).getNextStartedActivity());
    }

    private <T extends View> T view(Activity list, int mode, String name) {
        // Ids are looked up by name at run time because each list's layout uses its own prefix; a
        // name with no resource gives id 0.
        return list.findViewById(app.getResources().getIdentifier(PREFIX[mode] + name, "id", app.getPackageName()));
    }

    private RecyclerView levels(Activity list, int mode) {
        RecyclerView rv = view(list, mode, "levels_rv");
        // Without a measure and layout pass the RecyclerView creates no view holders and card
        // could find none; the tests rely on this 1080 by 1920 frame holding at least the first
        // three cards.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private View card(RecyclerView rv, int position) {
        // Only positions laid out by levels have a holder; for a position outside the frame the
        // lookup returns null and this line throws.
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return item.findViewById(R.id.levels_card);
    }

    private static int background(View card) {
        // Robolectric records which drawable resource built the background, so the id can be
        // compared with R.drawable constants to tell card states apart.
        return shadowOf(((LinearLayout) card.findViewById(R.id.level_layout)).getBackground()).getCreatedFromResId();
    }

    @Test
    public void listsShowPointsGoldDiamondsAndTheLevelsWithTheirStates() {
        // Opening the menu first copies the database, so the updates below have tables to write
        // to.
        MainActivity main = openMenu();
        ContentValues user = new ContentValues();
        user.put("gold", 1234);
        user.put("diamond", 56);
        // Row 1 of user_progress holds the gold and diamonds every list shows in its header.
        MenuTestSupport.update("user_progress", 1, user);
        for (int mode = 0; mode < 3; mode++) {
            ContentValues progress = new ContentValues();
            progress.put("user_level", 7);
            // A different score per mode (90, 91, 92) proves each list reads its own
            // level_progress row, id mode + 1.
            progress.put("user_points", 90 + mode);
            MenuTestSupport.update("level_progress", mode + 1, progress);
            ContentValues done = new ContentValues();
            done.put("completed", 1);
            done.put("star", 3);
            MenuTestSupport.update(MODES[mode] + "_game", 1, done);
            ContentValues playable = new ContentValues();
            // locked=1 marks a level as open to play; level 3 keeps its copied value and serves as
            // the locked card below.
            playable.put("locked", 1);
            MenuTestSupport.update(MODES[mode] + "_game", 2, playable);

            // Opened after the updates, so the list is built from the edited rows.
            Activity list = openList(main, mode);
            assertEquals(String.valueOf(90 + mode), ((TextView) view(list, mode, "textViewPoints")).getText().toString());
            assertEquals("1234", ((TextView) view(list, mode, "textViewGold")).getText().toString());
            assertEquals("56", ((TextView) view(list, mode, "textViewDiamond")).getText().toString());

            RecyclerView rv = levels(list, mode);
            // More than three items guarantees that positions 0 to 2 below exist.
            assertTrue(rv.getAdapter().getItemCount() > 3);
            View completed = card(rv, 0);
            assertEquals("1", ((TextView) completed.findViewById(R.id.textViewSoru)).getText().toString());
            // Blue marks the completed level, green the playable one and the locked drawable the
            // rest.
            assertEquals(R.drawable.level_bg_single_blue, background(completed));
            assertEquals(3f, ((RatingBar) completed.findViewById(R.id.ratingBarLevel)).getRating(), 0f);
            View open = card(rv, 1);
            assertEquals("2", ((TextView) open.findViewById(R.id.textViewSoru)).getText().toString());
            assertEquals(R.drawable.level_bg_single_green, background(open));
            View locked = card(rv, 2);
            // A locked card shows no level number.
            assertEquals("", ((TextView) locked.findViewById(R.id.textViewSoru)).getText().toString());
            assertEquals(R.drawable.level_bg_single_locked, background(locked));
        }
    }

    @Test
    public void aPlayableLevelOpensItsScreenWithTheLevelAndTheMode() {
        MainActivity main = openMenu();
        for (int mode = 0; mode < 3; mode++) {
            Activity list = openList(main, mode);
            // Card 0 is level 1, which the copied database already marks playable, as the locked
            // check below confirms.
            card(levels(list, mode), 0).performClick();
            Intent game = shadowOf(list).getNextStartedActivity();
            // The first level of each mode opens the six-card screen, for example
            // com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6 for mode 1.
            assertEquals("com.brinovo.dynamicmemorygame." + SCREEN_PACKAGE[mode] + "6", game.getComponent().getClassName());
            // The level's row travels as a Serializable under "nesne"; id, levelName and locked
            // are all 1 for the first level.
            LevelData level = (LevelData) game.getSerializableExtra("nesne");
            assertEquals(1, level.id);
            assertEquals(1, level.levelName);
            assertEquals(1, level.locked);
            assertEquals(MODES[mode], game.getStringExtra("game_mode"));
        }
    }

    @Test
    public void aLockedLevelShakesAndOpensNothing() {
        MainActivity main = openMenu();
        for (int mode = 0; mode < 3; mode++) {
            Activity list = openList(main, mode);
            // Card 1 is level 2, still locked in a fresh database, so its click must be refused.
            View locked = card(levels(list, mode), 1);
            locked.performClick();
            // The refusal shows only as a view animation on the card.
            assertNotNull(locked.getAnimation());
            assertNull(shadowOf(list).getNextStartedActivity());
            // Runs the posted work of the click and its animation before the next mode's list
            // opens.
            idle(500);
        }
    }

    @Test
    public void leaderboardOfTheModeNeedsSignInThenOpens() {
        MainActivity main = openMenu();
        // Leaderboard ids in mode order, read from the app's resources so the check follows
        // whatever ids they hold.
        String[] boards = {main.getString(R.string.leaderboard_career_mode),
                main.getString(R.string.leaderboard_dynamic_mode), main.getString(R.string.leaderboard_classic_mode)};
        for (int mode = 0; mode < 3; mode++) {
            Activity list = openList(main, mode);
            view(list, mode, "leaderboard").performClick();
            assertEquals("Firstly, you need to Sign in Google Play Game Services", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(list).getNextStartedActivity());
        }

        // Signs in on the menu; the lists opened afterwards see the same account through
        // GoogleSignIn.
        signIn(main, "Tester");
        for (int mode = 0; mode < 3; mode++) {
            Activity list = openList(main, mode);
            view(list, mode, "leaderboard").performClick();
            // The leaderboard intent arrives through an asynchronous task, so the looper must run
            // before the started activity is read.
            idle(0);
            ShadowActivity.IntentForResult board = shadowOf(list).getNextStartedActivityForResult();
            // 9004 is the leaderboard request code, the same one the menu uses.
            assertEquals(9004, board.requestCode);
            assertEquals(boards[mode], board.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        }
    }

    @Test
    public void soundToggleIsSavedAndThePanelCloses() {
        MainActivity main = openMenu();
        for (int mode = 0; mode < 3; mode++) {
            Activity list = openList(main, mode);
            RecyclerView rv = levels(list, mode);
            view(list, mode, "fabSettings").performClick();
            assertEquals(View.VISIBLE, view(list, mode, "settings_main").getVisibility());
            // The settings panel replaces the level list rather than lying over it.
            assertEquals(View.GONE, rv.getVisibility());

            ImageButton volume = view(list, mode, "volume_button");
            volume.performClick();
            // The setting is stored as the string "false" or "true"; sound is on after a fresh
            // start, so the first click turns it off.
            assertEquals("false", app.getSharedPreferences("Volume", 0).getString("volumeSettings", null));
            volume.performClick();
            assertEquals("true", app.getSharedPreferences("Volume", 0).getString("volumeSettings", null));

            // The career list names its close button settings_cancel, the other two settings_exit.
            view(list, mode, mode == 0 ? "settings_cancel" : "settings_exit").performClick();
            // The panel hides at the end of a timed close, so 200 ms of looper time must pass
            // before the checks.
            idle(200);
            assertEquals(View.GONE, view(list, mode, "settings_main").getVisibility());
            assertEquals(View.VISIBLE, rv.getVisibility());
        }
    }

    @Test
    public void backButtonAndBackReturnToTheMenu() {
        MainActivity main = openMenu();
        for (int mode = 0; mode < 3; mode++) {
            Activity list = openList(main, mode);
            view(list, mode, "fabBack").performClick();
            // fabBack starts a new menu and finishes the list.
            assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
            assertTrue(list.isFinishing());

            // A second list is opened because the first is finishing; system back must behave like
            // fabBack.
            Activity again = openList(main, mode);
            again.onBackPressed();
            assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
            assertTrue(again.isFinishing());
        }
    }
}

/*
 * Inflates each screen's layout under the app theme and looks up views by their id names, so a
 * renamed id, a missing view or a changed widget type fails here. The has helper drives most
 * checks: idOf turns a name into an id, then findViewById and isInstance test presence and type.
 * Further tests check how the card views nest on the game boards, that drawables and animations
 * load, and that the sound files are Ogg streams.
 */
package com.brinovo.dynamicmemorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Inflates every layout the screens name and checks that each view the code looks up is there,
 * with the type the code casts it to; checks that the resources found by name exist.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private Context context;

    @Before
    public void setUp() {
        // Wrapping the application in AppTheme lets layout attributes that refer to theme values
        // resolve as they do in the app.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    private View inflate(int layout) {
        // Passing a parent with attachToRoot false lets the root's layout attributes be read
        // without attaching it; the layout's own root is returned.
        return LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
    }

    private View idOf(View root, String name) {
        // getIdentifier returns 0 when the package has no id of that name, so this assertion tells
        // a name missing from the app apart from one that exists but is absent from this layout,
        // which findViewById reports as null.
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        assertNotEquals("no id " + name, 0, id);
        return root.findViewById(id);
    }

    private void has(View root, Class<?> type, String... names) {
        for (String name : names) {
            View v = idOf(root, name);
            assertNotNull(name + " missing", v);
            // isInstance accepts subclasses, so a layout may use any subclass of the expected
            // widget type.
            assertTrue(name + " is " + v.getClass().getName() + ", not " + type.getSimpleName(), type.isInstance(v));
        }
    }

    @Test
    public void mainMenu() {
        View root = inflate(R.layout.activity_main);
        String p = "layoutMain_";
        has(root, ConstraintLayout.class, p + "cl_dark", p + "cl_exit", p + "cl_welcome", p + "notify_main",
                p + "rate_main", p + "settings_main");
        has(root, ImageButton.class, p + "careerButton", p + "classicButton", p + "dynamicButton", p + "comp_daily",
                p + "comp_weekly", p + "exit_no", p + "exit_yes", p + "fabPower", p + "fabSettings", p + "goto_rate",
                p + "notify_ok", p + "rateButton", p + "rate_cancel", p + "settings_cancel", p + "settings_exit",
                p + "volume_button", "play_games_button", "shopButton", "show_leaderboards");
        has(root, TextView.class, p + "player_text", p + "textViewDiamond", p + "textViewGold", p + "textViewPoints",
                "layoutmain_notify_privacy_text", "layoutmain_privacy_text");
        has(root, RadioGroup.class, p + "radioGroup");
        has(root, RadioButton.class, p + "radioButtonAnimals", p + "radioButtonFlags");
        // A RadioGroup manages only RadioButtons that are its direct children; this checks that
        // the flags button is not nested in another view inside the group.
        RadioGroup group = root.findViewById(R.id.layoutMain_radioGroup);
        assertEquals(group, root.findViewById(R.id.layoutMain_radioButtonFlags).getParent());
    }

    @Test
    public void levelLists() {
        // layouts and prefixes are paired by index, so both arrays must keep the same order and
        // length.
        int[] layouts = {R.layout.activity_career_mode, R.layout.activity_dynamic_mode, R.layout.activity_classic_mode};
        String[] prefixes = {"layoutCareer_", "layoutDynamic_", "layoutClassic_"};
        for (int i = 0; i < layouts.length; i++) {
            View root = inflate(layouts[i]);
            String p = prefixes[i];
            has(root, ConstraintLayout.class, p + "cl_dark", p + "settings_main");
            has(root, ImageButton.class, p + "fabBack", p + "fabSettings", p + "leaderboard", p + "settings_cancel",
                    p + "settings_exit", p + "volume_button");
            has(root, TextView.class, p + "textViewDiamond", p + "textViewGold", p + "textViewPoints");
            has(root, RecyclerView.class, p + "levels_rv");
        }
    }

    @Test
    public void levelCard() {
        View root = inflate(R.layout.card_design_list);
        // findViewById also matches the view it is called on, so the card's own root must carry
        // levels_card; the has call below relies on that.
        assertEquals(R.id.levels_card, root.getId());
        has(root, CardView.class, "levels_card");
        has(root, LinearLayout.class, "level_layout");
        has(root, TextView.class, "textViewSoru");
        has(root, RatingBar.class, "ratingBarLevel");
    }

    @Test
    public void shop() {
        View root = inflate(R.layout.activity_shop);
        String p = "layoutShop_";
        has(root, ImageButton.class, p + "buy_button1", p + "buy_button2", p + "buy_button3", p + "buy_button4",
                p + "buy_button5", p + "fabBack");
        has(root, TextView.class, p + "price_text1", p + "price_text2", p + "price_text3", p + "price_text4");
        has(root, ConstraintLayout.class, p + "shine_cl");
        has(root, ImageView.class, p + "shine_image", p + "shine_life");
    }

    @Test
    public void privacyPolicy() {
        View root = inflate(R.layout.activity_privacy_policy);
        String p = "layoutPrivacy_";
        has(root, TextView.class, p + "article10_1", p + "article10_2", p + "article10_3", p + "article10_4");
        has(root, ImageButton.class, p + "back");
    }

    @Test
    public void gameBoards() {
        // Each size is a board's card count and the suffix of its layout name: 6 finds
        // activity_dynamic_game6, whose ids start with dynamic6_.
        int[] sizes = {6, 8, 10, 12, 16, 18};
        for (int n : sizes) {
            // A missing layout gives 0 here, and inflating 0 throws, so a gap in the sizes fails
            // the test.
            int layout = context.getResources().getIdentifier("activity_dynamic_game" + n, "layout", context.getPackageName());
            View root = inflate(layout);
            String p = "dynamic" + n + "_";
            has(root, ConstraintLayout.class, p + "cl_base", p + "cl_exit", p + "cl_item_ads", p + "cl_item_diamond",
                    p + "cl_karartma", p + "item_bottom_cl_ads", p + "item_bottom_cl_diamond", p + "level_failed",
                    p + "settings_main", p + "shine_cl", p + "shopDiamond_main");
            has(root, ImageButton.class, p + "cancel_energy", p + "exit_no", p + "exit_yes", p + "pauseButton",
                    p + "settings_cancel", p + "settings_exit", p + "shopDiamond_cancel", p + "shopDiamond_exit",
                    p + "shop_buy_gold_button", p + "shop_buy_money_button", p + "volume_button");
            has(root, ImageView.class, p + "low_energy", p + "shine_diamond", p + "shine_image");
            has(root, TextView.class, p + "price_text2", p + "shine_text", p + "textDiamond", p + "textViewAddPoints",
                    p + "textViewMove", p + "textViewScore", p + "txt_level", p + "txt_life", p + "your_diamond_text");
            ViewGroup board = null;
            // Card k is container conk holding cardFrontk and cardBackk; on the six-card board the
            // checks run over con1 to con6.
            for (int k = 1; k <= n; k++) {
                has(root, ConstraintLayout.class, p + "con" + k);
                has(root, ImageView.class, p + "cardFront" + k, p + "cardBack" + k);
                View card = idOf(root, p + "con" + k);
                if (board == null) {
                    board = (ViewGroup) card.getParent();
                }
                // the cards trade places by x and y, so they share one parent
                assertEquals(board, card.getParent());
                // The back image must sit directly in its own container, not merely somewhere in
                // the layout.
                assertEquals(card, idOf(root, p + "cardBack" + k).getParent());
            }
            // With all n containers as children, this count shows the board holds nothing besides
            // them.
            assertEquals(n, board.getChildCount());
            // callbacks cast these backgrounds to AnimationDrawable
            assertTrue(idOf(root, p + "low_energy").getBackground() instanceof AnimationDrawable);
            assertTrue(idOf(root, p + "shine_cl").getBackground() instanceof AnimationDrawable);
        }
    }

    @Test
    public void resourcesFoundByName() {
        String pkg = context.getPackageName();
        // Images 1 to 220 and flags 1 to 199 are looked up by number, so every index in each range
        // must exist; a single gap fails.
        for (int i = 1; i <= 220; i++) {
            assertNotEquals("image" + i, 0, context.getResources().getIdentifier("image" + i, "drawable", pkg));
        }
        for (int i = 1; i <= 199; i++) {
            assertNotEquals("flag" + i, 0, context.getResources().getIdentifier("flag" + i, "drawable", pkg));
        }
        // These backgrounds start at different_bg3; only 3 to 9 are required.
        for (int i = 3; i <= 9; i++) {
            assertNotEquals("different_bg" + i, 0,
                    context.getResources().getIdentifier("different_bg" + i, "drawable", pkg));
        }
        // energy_low must be an animation-list so that it inflates as an AnimationDrawable.
        assertTrue(context.getResources().getDrawable(R.drawable.energy_low, context.getTheme()) instanceof AnimationDrawable);
    }

    @Test
    public void animationsAndSounds() throws Exception {
        int[] anims = {R.anim.karartma_anim, R.anim.level_completed_anim, R.anim.locked_anim, R.anim.player_entry_anim,
                R.anim.points_anim, R.anim.popup_anim, R.anim.popup_close_anim, R.anim.scale_anim, R.anim.scale_anim1,
                R.anim.shine_diamond_anim, R.anim.shine_image_anim, R.anim.shine_text_anim, R.anim.wobble_anim};
        for (int a : anims) {
            // loadAnimation throws on a missing or malformed resource, so a non-null result means
            // the XML parsed.
            assertNotNull(AnimationUtils.loadAnimation(context, a));
        }
        // The flip animators must load as sets, so the root element of their XML must be a set.
        assertTrue(AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_in) instanceof AnimatorSet);
        assertTrue(AnimatorInflater.loadAnimator(context, R.animator.card_flip_left_out) instanceof AnimatorSet);
        int[] sounds = {R.raw.nln_button, R.raw.pop_button, R.raw.wrong, R.raw.win_sound, R.raw.fireworks,
                R.raw.spinner, R.raw.level_entry2, R.raw.item_buyed, R.raw.glass_004, R.raw.celebration_8_single,
                R.raw.sort_fail_single};
        for (int s : sounds) {
            // try-with-resources closes each raw stream even when an assertion fails.
            try (InputStream in = context.getResources().openRawResource(s)) {
                byte[] magic = new byte[4];
                assertEquals(4, in.read(magic));
                // Every Ogg stream begins with the four ASCII bytes OggS, so this checks the
                // container format, not the codec inside it.
                assertEquals("OggS", new String(magic, StandardCharsets.US_ASCII));
            }
        }
    }
}

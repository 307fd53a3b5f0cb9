/*
 * Starts the app as a launcher would and prints its first screen. It resolves the manifest's
 * MAIN/LAUNCHER activity through the package manager, builds it with the same Intent, and runs two
 * seconds of main-looper time. It then walks the decor view tree depth first and writes one line
 * for each visible text, check box or described clickable image.
 */
package com.brinovo.dynamicmemorygame;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The program's start: launches the manifest's LAUNCHER activity under Robolectric, as on a first start,
 * and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Gives every media source a duration of 100 ms and no preparation delay, so players the
        // screen creates have media info under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull("no LAUNCHER activity in the manifest", launcher);
        // forName loads the class the manifest names, and asSubclass throws if that class is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Lets timed start-up work, such as animations or delayed views, run before the screen is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StringBuilder screen = new StringBuilder("Screen of " + type.getSimpleName() + ":\n");
        print(activity.getWindow().getDecorView(), screen);
        System.out.print(screen);
    }

    private static void print(View view, StringBuilder out) {
        // The return comes before the recursion, so a GONE or INVISIBLE view hides its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = null;
        // Checked before TextView because CompoundButton extends it; a checked box prints as "(x)
        // " plus its label, an unchecked one as "( ) " plus its label.
        if (view instanceof CompoundButton) {
            text = "(" + (((CompoundButton) view).isChecked() ? "x" : " ") + ") " + ((TextView) view).getText();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = ((TextView) view).getText().toString();
            // Short texts get their view's id name, so a TextView with id textViewScore showing
            // "10" prints as "textViewScore: 10"; texts of 12 or more characters print alone.
            if (view.getId() != View.NO_ID && text.length() < 12) {
                text = view.getResources().getResourceEntryName(view.getId()) + ": " + text;
            }
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            text = "[" + view.getContentDescription() + "]";
        }
        if (text != null) {
            // Newlines become spaces so that each view takes exactly one output line.
            out.append("  ").append(text.replace('\n', ' ')).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }
}

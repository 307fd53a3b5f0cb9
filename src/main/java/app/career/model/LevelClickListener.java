/*
 * Handles a tap on a playable level card. It plays the button sound when the adapter's
 * soundEnabled is set, then starts the career game activity whose simple class name matches the
 * level's activity text, passing the LevelData and the mode "career". An activity text outside the
 * six listed names produces only the sound.
 */
package app.career.model;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class LevelClickListener implements View.OnClickListener {
    public final String activityName;
    public final LevelData level;
    public final LevelAdapter adapter;

    public LevelClickListener(LevelAdapter adapter, String activityName, LevelData level) {
        this.adapter = adapter;
        this.activityName = activityName;
        this.level = level;
    }

    @Override
    public void onClick(View v) {
        // soundEnabled is read at tap time, so it reflects the adapter's most recent bind rather
        // than this card's.
        if (adapter.soundEnabled) {
            MediaPlayer mp_button = MediaPlayer.create(adapter.context, R.raw.nln_button);
            mp_button.setVolume(1f, 1f);
            mp_button.start();
            // The Handler is built on the thread handling the click and runs the release 400 ms
            // later; release also stops the clip if it is still playing by then.
            Handler handler = new Handler();
            handler.postDelayed(new ButtonSoundReleaser(adapter, mp_button), 400);


        }

        Intent intent;

        // Exact, case-sensitive match; e.g. the activity text "CareerGame12" opens CareerGame12
        // with the same two extras every branch adds.
        if (activityName.equals("CareerGame6")) {
            intent = new Intent(adapter.context, CareerGame6.class);
            // The extras use the keys "nesne" for the LevelData and "game_mode" for the mode, so
            // the started activity has to read those exact keys.
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", "career");
            adapter.context.startActivity(intent);
        } else if (activityName.equals("CareerGame8")) {
            intent = new Intent(adapter.context, CareerGame8.class);
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", "career");
            adapter.context.startActivity(intent);
        } else if (activityName.equals("CareerGame10")) {
            intent = new Intent(adapter.context, CareerGame10.class);
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", "career");
            adapter.context.startActivity(intent);
        } else if (activityName.equals("CareerGame12")) {
            intent = new Intent(adapter.context, CareerGame12.class);
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", "career");
            adapter.context.startActivity(intent);
        } else if (activityName.equals("CareerGame16")) {
            intent = new Intent(adapter.context, CareerGame16.class);
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", "career");
            adapter.context.startActivity(intent);
        } else if (activityName.equals("CareerGame18")) {
            intent = new Intent(adapter.context, CareerGame18.class);
            intent.putExtra("nesne", level);
            intent.putExtra("game_mode", "career");
            adapter.context.startActivity(intent);
        }
    }
}

/*
 * Handles a tap on an unlocked level card: it plays a short button sound when the adapter's sound
 * setting is on, then starts the game activity whose class name equals the level's activity
 * string. The chosen screen gets the LevelData under "nesne" and the mode "dynamic" under
 * "game_mode". Six names are recognised, matched exactly and case-sensitively; any other name
 * plays the sound and starts nothing.
 */
package app.levelselect;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import app.career.model.LevelData;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class LevelClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final String levelName;
    public final LevelData levelInfo;

    /**
     * levelName is the activity string the adapter takes from LevelData, not the level's displayed
     * name.
     */
    public LevelClickListener(LevelAdapter levelAdapter, String levelName, LevelData levelData) {
        this.adapter = levelAdapter;
        this.levelName = levelName;
        this.levelInfo = levelData;
    }


    @Override
    public void onClick(View v) {
        Intent intent;

        // soundEnabled holds whatever the most recently bound card read from preferences.
        if (adapter.soundEnabled) {
            MediaPlayer mp = MediaPlayer.create(adapter.context, R.raw.nln_button);
            mp.setVolume(1.0f, 1.0f);
            mp.start();
            // The player is freed 400 ms after starting, which ends the click sound at that point
            // if it runs longer.
            new Handler().postDelayed(new ButtonSoundReleaser(adapter, mp), 400);
        }

        // start the game screen named by the level
        if (levelName.equals("DynamicGame6")) {
            // Every branch builds the same Intent apart from the target class; putting LevelData
            // as an extra requires it to be Parcelable or Serializable.
            Intent intent2 = new Intent(adapter.context, DynamicGame6.class);
            intent2.putExtra("nesne", levelInfo);
            intent2.putExtra("game_mode", "dynamic");
            adapter.context.startActivity(intent2);
        } else if (levelName.equals("DynamicGame8")) {
            intent = new Intent(adapter.context, DynamicGame8.class);
            intent.putExtra("nesne", levelInfo);
            intent.putExtra("game_mode", "dynamic");
            adapter.context.startActivity(intent);
        } else if (levelName.equals("DynamicGame10")) {
            intent = new Intent(adapter.context, DynamicGame10.class);
            intent.putExtra("nesne", levelInfo);
            intent.putExtra("game_mode", "dynamic");
            adapter.context.startActivity(intent);
        } else if (levelName.equals("DynamicGame12")) {
            intent = new Intent(adapter.context, DynamicGame12.class);
            intent.putExtra("nesne", levelInfo);
            intent.putExtra("game_mode", "dynamic");
            adapter.context.startActivity(intent);
        } else if (levelName.equals("DynamicGame16")) {
            intent = new Intent(adapter.context, DynamicGame16.class);
            intent.putExtra("nesne", levelInfo);
            intent.putExtra("game_mode", "dynamic");
            adapter.context.startActivity(intent);
        } else if (levelName.equals("DynamicGame18")) {
            intent = new Intent(adapter.context, DynamicGame18.class);
            intent.putExtra("nesne", levelInfo);
            intent.putExtra("game_mode", "dynamic");
            adapter.context.startActivity(intent);
        }
    }
}

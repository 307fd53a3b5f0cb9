/*
 * Click handler for an unlocked level card. It optionally plays a click sound, then starts the
 * game activity whose class name matches the level's activity string. It passes the LevelData
 * under "nesne" and "classic" under "game_mode". Only the six exact class-name strings below are
 * matched, and any other string starts nothing, though the sound still plays.
 */
package app.levels.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import app.career.model.LevelData;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class LevelClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final String levelName;
    public final LevelData levelData;

    public LevelClickListener(LevelAdapter adapter, String levelName, LevelData levelData) {
        this.adapter = adapter;
        this.levelName = levelName;
        this.levelData = levelData;
    }

    @Override
    public void onClick(View view) {
        // soundOn is read at click time, so it reflects the adapter's most recent bind.
        if (adapter.soundOn) {
            MediaPlayer funSound = MediaPlayer.create(adapter.context, R.raw.nln_button);
            funSound.setVolume(1.0f, 1.0f);
            funSound.start();
            // ButtonSoundReleaser gets the player after 400 ms, posted on the looper of the thread
            // handling the click.
            new Handler().postDelayed(new ButtonSoundReleaser(adapter, funSound), 400L);
        }
        Intent intent ;
        // levelName holds LevelData.activity, not the level number; the match is exact and
        // case-sensitive.
        if (this.levelName.equals("ClassicGame6")) {
            intent = new Intent(this.adapter.context, ClassicGame6.class);
            // LevelData goes into the Intent as an extra, so the game screen reads it back under
            // the same "nesne" key.
            intent.putExtra("nesne", this.levelData);
            intent.putExtra("game_mode", "classic");
            this.adapter.context.startActivity(intent);
        } else if (this.levelName.equals("ClassicGame8")) {
            intent = new Intent(this.adapter.context, ClassicGame8.class);
            intent.putExtra("nesne", this.levelData);
            intent.putExtra("game_mode", "classic");
            this.adapter.context.startActivity(intent);
        } else if (this.levelName.equals("ClassicGame10")) {
            intent = new Intent(this.adapter.context, ClassicGame10.class);
            intent.putExtra("nesne", this.levelData);
            intent.putExtra("game_mode", "classic");
            this.adapter.context.startActivity(intent);
        } else if (this.levelName.equals("ClassicGame12")) {
            intent = new Intent(this.adapter.context, ClassicGame12.class);
            intent.putExtra("nesne", this.levelData);
            intent.putExtra("game_mode", "classic");
            this.adapter.context.startActivity(intent);
        } else if (this.levelName.equals("ClassicGame16")) {
            intent = new Intent(this.adapter.context, ClassicGame16.class);
            intent.putExtra("nesne", this.levelData);
            intent.putExtra("game_mode", "classic");
            this.adapter.context.startActivity(intent);
        } else if (this.levelName.equals("ClassicGame18")) {
            // The branches differ only in the target class; every screen gets the same two extras.
            intent = new Intent(this.adapter.context, ClassicGame18.class);
            intent.putExtra("nesne", this.levelData);
            intent.putExtra("game_mode", "classic");
            this.adapter.context.startActivity(intent);
        }
    }
}

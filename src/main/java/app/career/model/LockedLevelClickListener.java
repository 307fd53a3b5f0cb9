/*
 * Answers a tap on a locked level card with the wrong-answer sound, when sound is enabled, and
 * with the locked_anim animation on that card.
 */
package app.career.model;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinovo.dynamicmemorygame.R;

public class LockedLevelClickListener implements View.OnClickListener {
    public final LevelAdapter.LevelViewHolder levelViewHolder;
    public final LevelAdapter adapter;

    public LockedLevelClickListener(LevelAdapter adapter, LevelAdapter.LevelViewHolder levelViewHolder) {
        this.adapter = adapter;
        this.levelViewHolder = levelViewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.soundEnabled) {
            MediaPlayer mp_wrong = MediaPlayer.create(adapter.context, R.raw.wrong);
            mp_wrong.setVolume(1f, 1f);
            mp_wrong.start();
            Handler handler = new Handler();
            // Release is queued 500 ms after start, ending playback if the clip is still running.
            handler.postDelayed(new WrongSoundReleaser(adapter, mp_wrong), 500);


        }


        // The animation runs whether or not sound is enabled.
        Animation locked_animation = AnimationUtils.loadAnimation(adapter.context, R.anim.locked_anim);
        levelViewHolder.levelCard.startAnimation(locked_animation);
    }
}

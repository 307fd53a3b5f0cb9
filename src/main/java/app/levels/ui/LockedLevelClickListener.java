/*
 * Click handler for locked level cards. Instead of opening a level, it optionally plays a
 * wrong-answer sound, which is released after 500 ms, and runs the locked_anim animation on the
 * card.
 */
package app.levels.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinovo.dynamicmemorygame.R;

public class LockedLevelClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final LevelAdapter.LevelViewHolder holder;

    public LockedLevelClickListener(LevelAdapter adapter, LevelAdapter.LevelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.soundOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(adapter.context, R.raw.wrong);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.start();
            new Handler().postDelayed(new WrongSoundReleaser(adapter, mediaPlayer), 500L);
        }
        Animation loadAnimation = AnimationUtils.loadAnimation(adapter.context, R.anim.locked_anim);
        // holder.levelCard is the same view this listener was set on, so the tapped card itself is
        // animated.
        holder.levelCard.startAnimation(loadAnimation);
    }
}

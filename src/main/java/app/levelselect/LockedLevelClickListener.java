/*
 * Answers a tap on a locked level: plays the wrong sound if sound is on, releasing its player
 * after 500 ms, and runs locked_anim on the card of the holder it was bound with. The animation is
 * loaded fresh for each tap.
 */
package app.levelselect;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brinovo.dynamicmemorygame.R;

public class LockedLevelClickListener implements View.OnClickListener {
    public final LevelAdapter adapter;
    public final LevelAdapter.LevelViewHolder holder;

    public LockedLevelClickListener(LevelAdapter levelAdapter, LevelAdapter.LevelViewHolder viewHolder) {
        this.adapter = levelAdapter;
        this.holder = viewHolder;
    }


    @Override
    public void onClick(View view) {
        if (adapter.soundEnabled) {
            MediaPlayer mp = MediaPlayer.create(adapter.context, R.raw.wrong);
            mp.setVolume(1.0f, 1.0f);
            mp.start();
            new Handler().postDelayed(new WrongSoundReleaser(adapter, mp), 500);
        }
        Animation anim = AnimationUtils.loadAnimation(adapter.context, R.anim.locked_anim);
        holder.levelsCard.startAnimation(anim);
    }
}

package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * When the vertical animation ends, setY pins cardSlots[index] to the absolute y given at
 * construction, adjusting its translationY.
 */
public class TileVerticalResetListener extends AnimatorListenerAdapter {
    public final DynamicGame12 activity;
    public final int index;
    public final int y;

    public TileVerticalResetListener(DynamicGame12 activity, int index, int y) {
        this.activity = activity;
        this.index = index;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.cardSlots[index].setY(y);
    }
}

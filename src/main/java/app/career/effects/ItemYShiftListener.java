/*
 * Sets the Y of the CareerGame16 card that follows index, cardLayouts[index + 1], to targetY when
 * the animation ends; index + 1 must be a valid position in cardLayouts.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class ItemYShiftListener extends AnimatorListenerAdapter
{
    public final CareerGame16 game;
    public final int index;
    public final int targetY;

    public ItemYShiftListener(CareerGame16 game0, int i, int y) {
	this.game = game0;
	this.index = i;
	this.targetY = y;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
	super.onAnimationEnd(animation);
	game.cardLayouts[index + 1].setY((float)targetY);
    }
}

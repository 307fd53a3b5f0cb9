/*
 * Opens the out-of-moves dialog on the DynamicGame8 screen immediately and wires its three
 * buttons: spend diamonds for three more moves, watch a rewarded ad, or give up. The flow matches
 * the movesLeft == 0 branch of CardFlipRoundRunnable, but without the 300 ms wait and with shorter
 * hint timings. Buttons stay disabled while the dialog animates in. All state lives in the
 * activity's fields.
 */
package app.game.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;
import app.util.GameUtils;

public class GameStartRunnable2 implements Runnable {
    public final DynamicGame8 activity;

    public GameStartRunnable2(DynamicGame8 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The dim backdrop and the dialog animate in together and then become visible. The three
        // buttons are disabled until the entry settles so an early tap cannot act.
        activity.dimLayout.startAnimation(activity.dimAnim);
        activity.levelFailedLayout.startAnimation(activity.levelCompletedAnim);

        activity.dimLayout.setVisibility(View.VISIBLE);
        activity.levelFailedLayout.setVisibility(View.VISIBLE);

        activity.itemDiamondLayout.setEnabled(false);
        activity.itemAdsLayout.setEnabled(false);
        activity.cancelEnergyButton.setEnabled(false);

        ((AnimationDrawable) activity.lowEnergyImage.getBackground()).start();
        // 750 ms after the low-energy animation starts, cancel is enabled, and the item buttons
        // too while rewardedAdCount is below 3.
        GameUtils.startAnimationWithHandler(activity.lowEnergyImage, activity.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.rewardedAdCount < 3) {
                    activity.itemDiamondLayout.setEnabled(true);
                    activity.itemAdsLayout.setEnabled(true);
                }
                activity.cancelEnergyButton.setEnabled(true);
            }
        }, 750);
        // Hints: the diamond item wobbles at 1200 ms and the ad item at 2400 ms; both are skipped
        // after three grants.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.rewardedAdCount < 3) {
                    activity.itemDiamondLayout.startAnimation(activity.wobbleAnim);
                }
            }
        }, 1200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.rewardedAdCount < 3) {
                    activity.itemAdsLayout.startAnimation(activity.wobbleAnim);
                }
            }
        }, 2400);

        // setOnClickListener replaces any listener installed earlier, so only one handler acts per
        // tap.
        activity.itemDiamondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicGame8.playClickSound(activity);
                // Both items are disabled first so a double tap cannot charge twice.
                activity.itemDiamondLayout.setEnabled(false);
                activity.itemAdsLayout.setEnabled(false);
                // Cost per grant is 1, 3 or 5 diamonds for rewardedAdCount 0, 1 or 2. From 3 on,
                // stageId is left unchanged and the tap only disables the items.
                if (activity.rewardedAdCount == 0) {
                    activity.stageId = 1;
                } else if (activity.rewardedAdCount == 1) {
                    activity.stageId = 3;
                } else if (activity.rewardedAdCount == 2) {
                    activity.stageId = 5;
                }
                if (activity.rewardedAdCount < 3) {
                    // Example: userDiamonds 5 and rewardedAdCount 2 give a cost of 5. Diamonds
                    // become 0, movesLeft rises by 3, the count becomes 3 and both items are
                    // switched off.
                    if (activity.userDiamonds >= activity.stageId) {
                        activity.rewardedAdCount++;
                        activity.movesLeft = activity.movesLeft + 3;
                        activity.moveText.setText(String.valueOf(activity.movesLeft));
                        activity.userDiamonds -= activity.stageId;
                        // Saved to the user_progress row for userId immediately, so the spend is
                        // stored even if the player later gives up.
                        SQLiteDatabase diamondDB = activity.gameDatabase.getWritableDatabase();
                        ContentValues diamondCV = new ContentValues();
                        diamondCV.put("diamond", activity.userDiamonds);
                        diamondDB.update("user_progress", diamondCV,
                                "id=?", new String[]{String.valueOf(activity.userId)});
                        diamondDB.close();
                        activity.diamondText.setText(String.valueOf(activity.userDiamonds));
                        activity.levelFailedLayout.setVisibility(View.GONE);
                        activity.dimLayout.setVisibility(View.INVISIBLE);
                        activity.setCardsEnabled(true);
                        activity.pauseButton.setEnabled(true);
                        // Third grant used: the items and their bottom counterparts get
                        // item_layout_false_bg and stay disabled. Otherwise the cost label is
                        // updated and the items are re-enabled.
                        if (activity.rewardedAdCount >= 3) {
                            activity.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            activity.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            activity.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            activity.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            activity.itemDiamondLayout.setEnabled(false);
                            activity.itemAdsLayout.setEnabled(false);
                        } else {
                            GameUtils.setSumText(activity.stageId, 2, activity.diamondCountText);
                            activity.itemDiamondLayout.setEnabled(true);
                            activity.itemAdsLayout.setEnabled(true);
                        }
                    } else {
                        // Too few diamonds: the shop popup is shown, counters stay unchanged and
                        // both items remain disabled.
                        activity.shopDiamondLayout.startAnimation(activity.popupAnim);
                        activity.shopDiamondLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        activity.itemAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicGame8.playClickSound(activity);
                // The ad is shown only while rewardedAdCount is below 3; the activity is passed as
                // both arguments.
                if (activity.rewardedAdCount < 3) {
                    activity.rewardedAd.show(activity, activity);
                }
            }
        });
        activity.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first to block a repeated save and a second ResultActivity launch.
                activity.cancelEnergyButton.setEnabled(false);
                DynamicGame8.playClickSound(activity);
                // Giving up still adds earnedPoints to userPoints before leaving.
                activity.userPoints += activity.earnedPoints;
                activity.userGold += 0;
                // Gold and diamonds update the user_progress row for userId. user_level and
                // user_points update every level_progress row matching gameMode, each through its
                // own opened and closed database.
                SQLiteDatabase db = activity.gameDatabase.getWritableDatabase();
                ContentValues cv = new ContentValues();
                GameUtils.putTwoValues(activity.userGold, cv, "gold", activity.userDiamonds, "diamond");
                db.update("user_progress", cv, "id=?", new String[]{String.valueOf(activity.userId)});
                db.close();
                SQLiteDatabase pointDB = activity.gameDatabase.getWritableDatabase();
                ContentValues pointCV = new ContentValues();
                GameUtils.putTwoValues(activity.levelNumber, pointCV, "user_level", activity.userPoints, "user_points");
                pointDB.update("level_progress", pointCV, "game_mode=?", new String[]{String.valueOf(activity.gameMode)});
                pointDB.close();
                // failed is fixed at 1 on this path, and finish removes the game screen from the
                // back stack.
                Intent intent = new Intent(activity.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", activity.userId);
                intent.putExtra("level_name", activity.levelNumber);
                intent.putExtra("user_points", activity.userPoints);
                intent.putExtra("gold", activity.userGold);
                intent.putExtra("diamond", activity.userDiamonds);
                intent.putExtra("level_id", activity.levelIdValue);
                intent.putExtra("completed", activity.levelCompleted);
                intent.putExtra("locked", activity.levelLocked);
                intent.putExtra("point_min", activity.tier1Points);
                intent.putExtra("point_average", activity.tier2Points);
                intent.putExtra("point_max", activity.tier3Points);
                intent.putExtra("toplamPuan", activity.earnedPoints);
                intent.putExtra("toplamGold", activity.goldReward);
                intent.putExtra("level_TAG", activity.levelTag);
                intent.putExtra("game_mode_name", activity.selectedGameMode);
                intent.putExtra("failed", 1);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}

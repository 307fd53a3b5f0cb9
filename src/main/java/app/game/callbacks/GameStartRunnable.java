/*
 * Shows the level-failed screen with three choices: buy three extra moves with diamonds, watch a
 * rewarded ad, or give up. The panel fades in while all three controls are disabled. They are
 * re-enabled 750 ms later, and the two offer items wobble at 1200 and 2400 ms. Both offers are
 * allowed while rewardCount is below 3. rewardCount caps continues at three and is shared with the
 * ad-reward path. Giving up saves progress and opens ResultActivity marked as failed.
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
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

import app.util.GameUtils;

public class GameStartRunnable implements Runnable
{
    public final DynamicGame6 game;
    public GameStartRunnable(DynamicGame6 game) {
        this.game = game;
    }

    @Override
    public void run()
    {
        game.darkOverlay.startAnimation(game.darkenAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.darkOverlay.setVisibility(View.VISIBLE);
        game.levelFailedLayout.setVisibility(View.VISIBLE);
        // Disabling the controls first keeps taps from landing while the panel is still animating
        // in.
        game.itemDiamondLayout.setEnabled(false); game.itemAdsLayout.setEnabled(false); game.cancelEnergyButton.setEnabled(false);
        ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
        // The delayed block runs on the handler returned by startAnimationWithHandler. The two
        // offers come back only while continues remain; the cancel button always does.
        GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(() ->
        {
            if (game.rewardCount < 3)
            {game.itemDiamondLayout.setEnabled(true); game.itemAdsLayout.setEnabled(true);}
            game.cancelEnergyButton.setEnabled(true); }, 750);

        new Handler().postDelayed(() ->
        {if (game.rewardCount < 3) game.itemDiamondLayout.startAnimation(game.wobbleAnim);}, 1200);

        new Handler().postDelayed(() ->
        {if (game.rewardCount < 3) game.itemAdsLayout.startAnimation(game.wobbleAnim);}, 2400);

        // Both items are disabled at once so a quick second tap cannot pay twice.
        game.itemDiamondLayout.setOnClickListener(v ->
        {
            DynamicGame6.playClickSound(game);
            game.itemDiamondLayout.setEnabled(false); game.itemAdsLayout.setEnabled(false);

            // Each further chance costs more diamonds
            if (game.rewardCount == 0) game.diamondCost = 1;
            else if (game.rewardCount == 1) game.diamondCost = 3;

            else if (game.rewardCount == 2) game.diamondCost = 5;

            // The cost grows with each continue: 1, 3, then 5 diamonds for rewardCount 0, 1 and 2.
            // For example, on the second purchase with 4 diamonds, the cost is 3: diamonds drop to
            // 1, rewardCount becomes 2 and remainingMoves rises by 3.
            if (game.rewardCount < 3)
            {
                // If the user is short of diamonds, the shop panel opens instead, and both items
                // stay disabled as set above.
                if (game.diamonds >= game.diamondCost)
                {
                    game.rewardCount++;  game.remainingMoves += 3;

                    game.moveText.setText(String.valueOf(game.remainingMoves));
                    game.diamonds -= game.diamondCost;
                    // Only the diamond column is written here; gold is untouched.
                    SQLiteDatabase db = game.dbHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", Integer.valueOf(game.diamonds));
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                    db.close();
                    game.yourDiamondText.setText(String.valueOf(game.diamonds));
                    // Hiding the overlay and re-enabling the cards and the pause button returns
                    // play to the board.
                    game.levelFailedLayout.setVisibility(View.GONE);
                    game.darkOverlay.setVisibility(View.INVISIBLE);
                    game.setCardsEnabled(true);

                    game.pauseButton.setEnabled(true);

                    // After the third continue, all four item views get the false background and
                    // both offers stay disabled for the rest of this screen.
                    if (game.rewardCount >= 3)
                    {
                        game.itemDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                        game.itemAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                        game.itemBottomDiamond.setBackgroundResource(R.drawable.item_layout_false_bg);
                        game.itemBottomAds.setBackgroundResource(R.drawable.item_layout_false_bg);

                        game.itemDiamondLayout.setEnabled(false); game.itemAdsLayout.setEnabled(false);
                    }
                    else
                    {
                        // diamondText is updated from the cost just paid before the offers are
                        // re-enabled.
                        GameUtils.setSumText(game.diamondCost, 2, game.diamondText);

                        game.itemDiamondLayout.setEnabled(true);
                        game.itemAdsLayout.setEnabled(true);
                    }
                }
                else {game.shopDiamondPanel.startAnimation(game.popupAnim); game.shopDiamondPanel.setVisibility(View.VISIBLE);}
            }
        });

        game.itemAdsLayout.setOnClickListener(v ->
        {
            DynamicGame6.playClickSound(game);
            // The game is passed both as the activity and as the reward listener, so rewardCount
            // and the extra moves for the ad path are handled there.
            if (game.rewardCount < 3) game.rewardedAd.show(game, game);
        });

        game.cancelEnergyButton.setOnClickListener(v ->
        {
            // Disabled first so a double tap cannot save twice or start two result screens.
            game.cancelEnergyButton.setEnabled(false);
            DynamicGame6.playClickSound(game);

            // Points earned so far are kept even though the level failed.
            game.points += game.earnedPoints;  game.gold += 0;

            SQLiteDatabase db = game.dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            GameUtils.putTwoValues(game.gold, values, "gold", game.diamonds, "diamond");
            db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
            db.close();

            SQLiteDatabase levelDb = game.dbHelper.getWritableDatabase();
            ContentValues levelValues = new ContentValues();
            // As in the payout path, level progress is keyed by gameMode.
            GameUtils.putTwoValues(game.levelNumber, levelValues, "user_level", game.points, "user_points");
            levelDb.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
            levelDb.close();

            Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
            resultIntent.putExtra("user_id", game.userId); resultIntent.putExtra("level_name", game.levelNumber);
            resultIntent.putExtra("user_points", game.points); resultIntent.putExtra("gold", game.gold);
            resultIntent.putExtra("diamond", game.diamonds); resultIntent.putExtra("level_id", game.dataId);
            resultIntent.putExtra("completed", game.levelCompleted); resultIntent.putExtra("locked", game.levelLocked);
            resultIntent.putExtra("point_min", game.starOneThreshold); resultIntent.putExtra("point_average", game.starTwoThreshold);
            resultIntent.putExtra("point_max", game.starThreeThreshold); resultIntent.putExtra("toplamPuan", game.earnedPoints);
            resultIntent.putExtra("toplamGold", game.goldReward); resultIntent.putExtra("level_TAG", game.screenTag);
            // The failed flag set to 1 tells ResultActivity this is a failed run. finish() then
            // removes the game screen from the back stack.
            resultIntent.putExtra("game_mode_name", game.gameMode); resultIntent.putExtra("failed", 1);

            game.startActivity(resultIntent);
            game.finish();
        });
    }
}

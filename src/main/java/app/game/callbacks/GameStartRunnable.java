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
        game.resultPanel.startAnimation(game.levelCompletedAnim);
        game.darkOverlay.setVisibility(View.VISIBLE);
        game.resultPanel.setVisibility(View.VISIBLE);
        // All three buttons stay disabled while the panel animates in, so no choice can be made
        // before the panel is shown.
        game.diamondButton.setEnabled(false); game.adButton.setEnabled(false); game.giveUpButton.setEnabled(false);
        ((AnimationDrawable) game.animatedIcon.getBackground()).start();
        GameUtils.startAnimationWithHandler(game.animatedIcon, game.scaleAnim).postDelayed(() ->
        {
            // Only three extra chances exist, so diamonds and ads come back only below that count.
            // Give up is always re-enabled.
            if (game.rewardCount < 3)
            {game.diamondButton.setEnabled(true); game.adButton.setEnabled(true);}
            game.giveUpButton.setEnabled(true); }, 750);

        // The wobbles are staggered at 1200 and 2400 ms. Each checks the count when it fires, so
        // buying the last chance earlier skips it.
        new Handler().postDelayed(() ->
        {if (game.rewardCount < 3) game.diamondButton.startAnimation(game.wobbleAnim);}, 1200);

        new Handler().postDelayed(() ->
        {if (game.rewardCount < 3) game.adButton.startAnimation(game.wobbleAnim);}, 2400);

        game.diamondButton.setOnClickListener(v ->
        {
            DynamicGame6.playClickSound(game);
            // Both paid options are disabled first, so a second tap cannot spend twice before this
            // purchase finishes.
            game.diamondButton.setEnabled(false); game.adButton.setEnabled(false);

            // Each further chance costs more diamonds
            if (game.rewardCount == 0) game.diamondCost = 1;
            else if (game.rewardCount == 1) game.diamondCost = 3;

            else if (game.rewardCount == 2) game.diamondCost = 5;

            // Costs rise 1, 3, 5, so all three chances cost 9 diamonds for 9 extra moves.
            if (game.rewardCount < 3)
            {
                if (game.userDiamonds >= game.diamondCost)
                {
                    game.rewardCount++;  game.movesLeft += 3;

                    game.movesText.setText(String.valueOf(game.movesLeft));
                    // The balance drops in memory first, then only the diamond column of this
                    // user's row is written.
                    game.userDiamonds -= game.diamondCost;
                    SQLiteDatabase db = game.gameDatabase.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("diamond", Integer.valueOf(game.userDiamonds));
                    db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
                    db.close();
                    game.diamondText.setText(String.valueOf(game.userDiamonds));
                    game.resultPanel.setVisibility(View.GONE);
                    game.darkOverlay.setVisibility(View.INVISIBLE);
                    game.setCardsEnabled(true);

                    game.actionButton.setEnabled(true);

                    // After the third purchase, both options are greyed out and stay disabled.
                    if (game.rewardCount >= 3)
                    {
                        game.diamondButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                        game.adButton.setBackgroundResource(R.drawable.item_layout_false_bg);
                        game.diamondOptionLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                        game.adOptionLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                        game.diamondButton.setEnabled(false); game.adButton.setEnabled(false);
                    }
                    else
                    {
                        GameUtils.setSumText(game.diamondCost, 2, game.costText);

                        game.diamondButton.setEnabled(true);
                        game.adButton.setEnabled(true);
                    }
                }
                else {game.notEnoughDiamondsPopup.startAnimation(game.popupAnim); game.notEnoughDiamondsPopup.setVisibility(View.VISIBLE);}
            }
        });

        game.adButton.setOnClickListener(v ->
        {
            DynamicGame6.playClickSound(game);
            if (game.rewardCount < 3) game.rewardedAd.c(game, game);
        });

        game.giveUpButton.setOnClickListener(v ->
        {
            DynamicGame6.playClickSound(game);

            // On giving up, the session total is added to the player's points before anything is
            // saved.
            game.userPoints += game.totalPoints;  game.userGold += 0;

            SQLiteDatabase db = game.gameDatabase.getWritableDatabase();
            ContentValues values = new ContentValues();
            GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamonds, "diamond");
            db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
            db.close();

            SQLiteDatabase levelDb = game.gameDatabase.getWritableDatabase();
            ContentValues levelValues = new ContentValues();
            GameUtils.putTwoValues(game.userLevel, levelValues, "user_level", game.userPoints, "user_points");
            // Level and points are stored per game mode, not per user id.
            levelDb.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
            levelDb.close();

            Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
            resultIntent.putExtra("user_id", game.userId); resultIntent.putExtra("level_name", game.userLevel);
            resultIntent.putExtra("user_points", game.userPoints); resultIntent.putExtra("gold", game.userGold);
            resultIntent.putExtra("diamond", game.userDiamonds); resultIntent.putExtra("level_id", game.levelId);
            resultIntent.putExtra("completed", game.completed); resultIntent.putExtra("locked", game.locked);
            resultIntent.putExtra("point_min", game.pointMin); resultIntent.putExtra("point_average", game.pointAverage);
            resultIntent.putExtra("point_max", game.pointMax); resultIntent.putExtra("toplamPuan", game.totalPoints);
            resultIntent.putExtra("toplamGold", game.totalGold); resultIntent.putExtra("level_TAG", game.levelTag);
            // The result screen gets the failed flag set to 1.
            resultIntent.putExtra("game_mode_name", game.gameModeName); resultIntent.putExtra("failed", 1);

            game.startActivity(resultIntent);
            // This screen is finished so Back does not return to the failed game.
            game.finish();
        });
    }
}

/*
 * Shows the level-failed panel over a dimmed screen and sets up its three choices: buy three extra
 * moves with diamonds, show a rewarded ad, or give up. Timed handlers turn the item buttons on and
 * make them wobble, but only while adRewardCount is below 3. Once it reaches 3, the purchase path
 * greys out all four item layouts. A diamond purchase charges a rising price, saves the new
 * balance and resumes play. Giving up saves gold, diamonds, level and points, then opens
 * ResultActivity with failed set to 1. Each call to run installs new click listeners, which
 * replace earlier ones.
 */
package app.game.callbacks;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import app.util.GameUtils;

public class GameStartRunnable3 implements Runnable {
    public final DynamicGame12 game;

    public GameStartRunnable3(DynamicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The overlay and panel start their enter animations before they are made VISIBLE (0), so
        // both appear already animating.
        game.dimOverlay.startAnimation(game.darkenAnim);
        game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
        game.dimOverlay.setVisibility(0);
        game.levelFailedLayout.setVisibility(0);
        // All three buttons stay disabled until the 750 ms callback below, so nothing on the panel
        // can be tapped while it is still animating in. The low-energy image background must be an
        // AnimationDrawable, or the cast throws ClassCastException.
        game.diamondItemLayout.setEnabled(false);
        game.adsItemLayout.setEnabled(false);
        game.cancelEnergyButton.setEnabled(false);
        ((AnimationDrawable) game.lowEnergyImage.getBackground()).start();
        // The Handler returned here runs the re-enable step after 750 ms. The cancel button always
        // comes back, but the two item buttons return only while adRewardCount is below 3.
        GameUtils.startAnimationWithHandler(game.lowEnergyImage, game.scaleAnim).postDelayed(new Runnable() {
            @Override
            public void run() {
                DynamicGame12 game = GameStartRunnable3.this.game;
                if (game.adRewardCount < 3) {
                    game.diamondItemLayout.setEnabled(true);
                    GameStartRunnable3.this.game.adsItemLayout.setEnabled(true);
                }
                GameStartRunnable3.this.game.cancelEnergyButton.setEnabled(true);
            }
        }, 750L);
        // The wobbles are staggered, diamond item at 1200 ms and ads item at 2400 ms. Each checks
        // adRewardCount again when it fires, so a purchase made in the meantime can suppress it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DynamicGame12 game = GameStartRunnable3.this.game;
                if (game.adRewardCount < 3) {
                    game.diamondItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 1200L);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DynamicGame12 game = GameStartRunnable3.this.game;
                if (game.adRewardCount < 3) {
                    game.adsItemLayout.startAnimation(game.wobbleAnim);
                }
            }
        }, 2400L);
        game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                DynamicGame12.playButtonSound(GameStartRunnable3.this.game);
                // Both items are disabled at once, so a second tap cannot start another purchase
                // before this one is settled.
                GameStartRunnable3.this.game.diamondItemLayout.setEnabled(false);
                GameStartRunnable3.this.game.adsItemLayout.setEnabled(false);
                DynamicGame12 dynamicGame12 = GameStartRunnable3.this.game;
                // The price depends on the purchases already made: 0 gives 1 diamond, 1 gives 3,
                // and 2 gives 5. A count of 3 or more leaves purchasePrice as it was, and the
                // check below then does nothing.
                int count = dynamicGame12.adRewardCount;
                // each further purchase costs more diamonds
                if (count == 0) {
                    dynamicGame12.purchasePrice = 1;
                } else if (count == 1) {
                    dynamicGame12.purchasePrice = 3;
                } else if (count == 2) {
                    dynamicGame12.purchasePrice = 5;
                }
                DynamicGame12 purchaseGame = GameStartRunnable3.this.game;
                int purchases = purchaseGame.adRewardCount;
                if (purchases < 3) {
                    // Example: with 4 diamonds and a count of 1, the price is 3. Since 4 >= 3, the
                    // count becomes 2, movesLeft rises by 3 and the balance drops to 1.
                    if (purchaseGame.userDiamonds >= purchaseGame.purchasePrice) {
                        purchaseGame.adRewardCount = purchases + 1;
                        GameStartRunnable3.this.game.movesLeft += 3;
                        purchaseGame.moveText.setText(String.valueOf(purchaseGame.movesLeft));
                        DynamicGame12 paymentGame = GameStartRunnable3.this.game;
                        // The compound assignment updates userDiamonds and also gives the new
                        // balance, which is the value written to the database.
                        int diamonds = paymentGame.userDiamonds -= paymentGame.purchasePrice;
                        SQLiteOpenHelper helper = paymentGame.dbHelper;
                        int userId = paymentGame.userId;
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("diamond", Integer.valueOf(diamonds));
                        // Only the diamond column of the user_progress row whose id equals userId
                        // changes. The database is opened and closed within this click.
                        writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                        writableDatabase.close();
                        DynamicGame12 displayGame = GameStartRunnable3.this.game;
                        displayGame.yourDiamondText.setText(String.valueOf(displayGame.userDiamonds));
                        // The panel is set to GONE (8) and the overlay to INVISIBLE (4), then
                        // cards and pause come back so play resumes with the extra moves.
                        GameStartRunnable3.this.game.levelFailedLayout.setVisibility(8);
                        GameStartRunnable3.this.game.dimOverlay.setVisibility(4);
                        GameStartRunnable3.this.game.setCardsEnabled(true);
                        GameStartRunnable3.this.game.pauseButton.setEnabled(true);
                        DynamicGame12 resultGame = GameStartRunnable3.this.game;
                        if (resultGame.adRewardCount >= 3) {
                            resultGame.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            GameStartRunnable3.this.game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            GameStartRunnable3.this.game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            GameStartRunnable3.this.game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                            GameStartRunnable3.this.game.diamondItemLayout.setEnabled(false);
                            GameStartRunnable3.this.game.adsItemLayout.setEnabled(false);
                            return;
                        }
                        TextView textView = resultGame.diamondText;
                        // diamondText receives the price just charged, with 2 as the second
                        // argument to setSumText. The items are then re-enabled for another
                        // purchase.
                        GameUtils.setSumText(resultGame.purchasePrice, 2, textView);
                        GameStartRunnable3.this.game.diamondItemLayout.setEnabled(true);
                        GameStartRunnable3.this.game.adsItemLayout.setEnabled(true);
                        return;
                    }
                    // When there are not enough diamonds, the shop popup animates in and is shown
                    // instead. No move or diamond values change.
                    purchaseGame.shopDiamondLayout.startAnimation(purchaseGame.popupAnim);
                    GameStartRunnable3.this.game.shopDiamondLayout.setVisibility(0);
                }
            }
        });
        game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                DynamicGame12.playButtonSound(GameStartRunnable3.this.game);
                DynamicGame12 dynamicGame12 = GameStartRunnable3.this.game;
                if (dynamicGame12.adRewardCount < 3) {
                    // Per the Google Mobile Ads show(Activity, OnUserEarnedRewardListener)
                    // signature, the game acts both as the host activity and as the reward
                    // callback, so any reward is handled in the game.
                    dynamicGame12.rewardedInterstitialAd.show(dynamicGame12, dynamicGame12);
                }
            }
        });
        game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // The button is disabled first, so a repeat tap cannot save twice or launch a
                // second ResultActivity before finish() runs.
                game.cancelEnergyButton.setEnabled(false);
                DynamicGame12.playButtonSound(GameStartRunnable3.this.game);
                DynamicGame12 dynamicGame12 = GameStartRunnable3.this.game;
                // Giving up still adds the level score to userPoints. Gold, diamonds, level and points
                // are all saved before leaving.
                dynamicGame12.userPoints += dynamicGame12.bonusPoints;
                // The gold and diamond values written here are the game's current values. Nothing
                // is added to gold, whatever goldReward holds.
                int gold = dynamicGame12.userGold + 0;
                dynamicGame12.userGold = gold;
                SQLiteOpenHelper helper = dynamicGame12.dbHelper;
                int userId = dynamicGame12.userId;
                int diamonds = dynamicGame12.userDiamonds;
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                GameUtils.putTwoValues(gold, contentValues, "gold", diamonds, "diamond");
                writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(userId)});
                writableDatabase.close();
                DynamicGame12 levelGame = GameStartRunnable3.this.game;
                SQLiteOpenHelper levelHelper = levelGame.dbHelper;
                String mode = levelGame.gameMode;
                int level = levelGame.levelNumber;
                int points = levelGame.userPoints;
                SQLiteDatabase levelDatabase = levelHelper.getWritableDatabase();
                ContentValues levelValues = new ContentValues();
                GameUtils.putTwoValues(level, levelValues, "user_level", points, "user_points");
                // The level_progress row is matched by game_mode, not by user, so each mode has
                // its own level and points row.
                levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(mode)});
                levelDatabase.close();
                // The extras pass the level state, its three point thresholds and its rewards to
                // the results screen. The game mode travels both in the update above and as
                // game_mode_name.
                Intent intent = new Intent(GameStartRunnable3.this.game.getApplicationContext(), ResultActivity.class);
                intent.putExtra("user_id", GameStartRunnable3.this.game.userId);
                intent.putExtra("level_name", GameStartRunnable3.this.game.levelNumber);
                intent.putExtra("user_points", GameStartRunnable3.this.game.userPoints);
                intent.putExtra("gold", GameStartRunnable3.this.game.userGold);
                intent.putExtra("diamond", GameStartRunnable3.this.game.userDiamonds);
                intent.putExtra("level_id", GameStartRunnable3.this.game.levelId);
                intent.putExtra("completed", GameStartRunnable3.this.game.levelCompleted);
                intent.putExtra("locked", GameStartRunnable3.this.game.levelLocked);
                intent.putExtra("point_min", GameStartRunnable3.this.game.threshold1);
                intent.putExtra("point_average", GameStartRunnable3.this.game.threshold2);
                intent.putExtra("point_max", GameStartRunnable3.this.game.threshold3);
                intent.putExtra("toplamPuan", GameStartRunnable3.this.game.bonusPoints);
                intent.putExtra("toplamGold", GameStartRunnable3.this.game.goldReward);
                intent.putExtra("level_TAG", GameStartRunnable3.this.game.tag);
                intent.putExtra("game_mode_name", GameStartRunnable3.this.game.gameMode);
                // failed = 1 marks this visit as a failed level for ResultActivity.
                intent.putExtra("failed", 1);
                GameStartRunnable3.this.game.startActivity(intent);
                // finish() takes this game screen off the back stack, so Back does not return to
                // the failed level.
                GameStartRunnable3.this.game.finish();
            }
        });
    }
}

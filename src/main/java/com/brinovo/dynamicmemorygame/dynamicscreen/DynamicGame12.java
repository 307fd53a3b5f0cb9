/*
 * Runs one level of a twelve-card memory game as an Android activity. onCreate loads the level
 * passed in the intent and the stored user and level rows, sets up billing, ads, preferences,
 * animations and popups, and applies the level's rules through setupLevel. It then deals six
 * random picture names, each twice, over the twelve cards and wires every card to flip and report
 * to onCardSelected. onCardSelected pairs picks by the parity of clickCount, drops matched
 * containers from shuffledSlots and posts delayed callback tasks that receive the activity itself
 * and work on its public fields, while swapCards moves the remaining containers by animating their
 * translations. Diamonds come from gold through buyGoldButton or from a consumed in-app purchase
 * in onPurchasesUpdated, and onUserEarnedReward adds moves after a rewarded ad.
 */
package com.brinovo.dynamicmemorygame.dynamicscreen;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.game.callbacks.AdLoadListener;
import app.game.callbacks.CardXListener;
import app.game.callbacks.EnableButtonTask2;
import app.game.callbacks.FlipCardsRunnable;
import app.game.callbacks.Game12SoundReleaseTask;
import app.game.callbacks.Game12TileXListener;
import app.game.callbacks.Game12TileXNextDelayedListener;
import app.game.callbacks.Game12TileXNextListener;
import app.game.callbacks.Game12TileYListener;
import app.game.callbacks.Game12TileYNextDelayedListener;
import app.game.callbacks.Game12TileYNextListener;
import app.game.callbacks.GameStartRunnable3;
import app.game.callbacks.LaunchResultFallbackTask;
import app.game.callbacks.LaunchResultTask;
import app.game.callbacks.ReleasePlayerTask;
import app.game.callbacks.ScoreSaveTask;
import app.game.callbacks.ScoreUpdateTask;
import app.game.callbacks.StateCheckTask;
import app.game.callbacks.TileVerticalResetListener;
import app.career.levels.GameDatabaseHelper;
import app.career.levels.LevelDao;
import app.career.model.LevelData;
import app.career.model.GameResult;
import app.career.model.LevelSnapshot;

import com.brinovo.dynamicmemorygame.DynamicModeActivity;
import com.brinovo.dynamicmemorygame.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Dynamic mode screen with 12 cards (6 pairs).
 * Matching pairs are removed, the remaining cards may be swapped around,
 * and diamonds can be bought with gold or through in-app billing.
 */
public class DynamicGame12 extends AppCompatActivity implements PurchasesUpdatedListener, OnUserEarnedRewardListener
{
	public String tag = "Dynamic12";

	// Card identifier strings (used for game logic checking)
	public String cardName1, cardName2, cardName3, cardName4, cardName5, cardName6, cardName7, cardName8, cardName9,
	cardName10, cardName11, cardName12;

	/**
	 * onCreate gives each cardBackN view its picture drawable and its name tag. cardFrontN is the
	 * view the flip-out animator turns away when the card is tapped. Each front and back pair sits
	 * inside the matching cardContainerN.
	 */
	public ImageView cardBack1, cardBack2, cardBack3, cardBack4, cardBack5, cardBack6, cardBack7, cardBack8, cardBack9,
	cardBack10, cardBack11, cardBack12;
	public ImageView cardFront1, cardFront2, cardFront3, cardFront4, cardFront5, cardFront6, cardFront7, cardFront8,
	cardFront9, cardFront10, cardFront11, cardFront12;

	/**
	 * Each container is the clickable card. Its click listener disables it, flips its two image
	 * views and calls onCardSelected, and swapCards moves it around the board by animating its
	 * translation.
	 */
	public ConstraintLayout cardContainer1, cardContainer2, cardContainer3, cardContainer4, cardContainer5, cardContainer6,
	cardContainer7, cardContainer8, cardContainer9, cardContainer10, cardContainer11, cardContainer12;

	/**
	 * Scratch array filled by swapCards. Indices i and i + 1 hold the two containers swapped in
	 * one step, and the listeners created there receive i so they can find the same containers
	 * when the animation ends. Each call rewrites only as many leading entries as it swaps.
	 */
	public ConstraintLayout[] cardSlots = new ConstraintLayout[12];
	/**
	 * Containers still in play. It starts with all twelve in onCreate and loses both containers of
	 * each matched pair in onCardSelected, so swapCards only moves unmatched cards. Its element
	 * type is Object, but only ConstraintLayout instances are added, which is what the casts in
	 * swapCards rely on.
	 */
	public List<Object> shuffledSlots;

	// Billing + AdMob fields
	public BillingClient billingClient;
	/**
	 * Filled by the querySkuDetailsAsync callback once billing setup succeeds. buyMoneyButton
	 * launches the billing flow with its first entry.
	 */
	public List<SkuDetails> skuDetails = new ArrayList<>();
	public RewardedInterstitialAd rewardedInterstitialAd;

	/**
	 * Loaded from the "Volume" preferences in onCreate and toggled by volumeButton.
	 * playButtonSound, playPurchaseSound and the level entry sound play only while it is true.
	 */
	public boolean soundOn = true;
	/**
	 * Read from the "RadioButton" preferences with a default of 1. A value of 1 makes onCreate
	 * draw card pictures from image1..image220, and any other value draws them from
	 * flag1..flag199.
	 */
	public int radioMode;

	// SharedPreferences for volume, ads and radio selection
	public SharedPreferences volumePrefs, adPrefs, radioPrefs;
	/**
	 * Single editor for the "Volume" preferences. volumeButton commits the strings "true" or
	 * "false" through it, and onCreate turns them back into soundOn with Boolean.parseBoolean.
	 */
	public SharedPreferences.Editor volumeEditor;
	/**
	 * Stored ad counter read in onCreate. Only its remainder modulo 4 is used here, to decide
	 * whether a random background is shown.
	 */
	public int adCount;

	public GameDatabaseHelper dbHelper;

	public ConstraintLayout baseLayout, dimOverlay, levelFailedLayout, diamondItemLayout, adsItemLayout, settingsLayout,
	shopDiamondLayout, shineLayout, firstSelectedLayout, secondSelectedLayout, bottomDiamondLayout, bottomAdsLayout,
	exitLayout;

	// Level data received from the previous screen and stored user progress data
	public LevelData levelData;
	/**
	 * Rows for the level after this one, fetched with levelNumber + 1. onCreate copies the values
	 * of the last row into the nextLevel fields.
	 */
	public ArrayList<LevelData> levelDataList;
	/**
	 * All user_progress rows. onCreate copies the last row into userId, userName, userGold and
	 * userDiamonds. With several rows only the last one counts, and with none those fields keep
	 * their defaults.
	 */
	public ArrayList<GameResult> userProgressList;
	/**
	 * level_progress rows for gameMode. The last row sets levelGameMode and userPoints.
	 */
	public ArrayList<LevelSnapshot> levelProgressList;

	/**
	 * Views of the first and second pick, stored by onCardSelected so the tasks it posts with
	 * delays still act on the same two cards once the pair has been judged.
	 */
	public ImageView firstCardFront, firstCardBack, secondCardFront, secondCardBack;
	public ImageView lowEnergyImage, shineImage, shineDiamond;

	public ImageButton cancelEnergyButton, pauseButton, settingsCancelButton, settingsExitButton, volumeButton,
	shopDiamondCancelButton, shopDiamondExitButton, buyGoldButton, buyMoneyButton, exitYesButton, exitNoButton;

	public TextView scoreText, moveText, addPointsText, shineText, priceText, yourDiamondText, diamondText, levelText,
	lifeText;

	/**
	 * Six distinct picture names, one per pair, taken from the front of a shuffled pool.
	 */
	public String[] pickedNames;
	public String volumeSetting;
	/**
	 * Names of the current picks. A pair is found by reference equality of these strings, which
	 * works because each name's String instance is dealt onto exactly two cards.
	 */
	public String firstPick, secondPick;
	public String levelGameMode;
	public String userName;
	public String gameMode;
	public String nextLevelName;

	/**
	 * Copied from the LevelData in the intent. levelNumber selects the rule band in setupLevel,
	 * and levelCompleted decides whether the reduced gold reward applies.
	 */
	public int levelId, levelNumber, levelCompleted, levelLocked;
	public int nextLevelId, nextLevelNumber, nextLevelStatus, nextLevelStars, nextLevelBestScore, nextLevelReward;
	/**
	 * Copied from the last user_progress row. Gold and diamond changes made here are written back
	 * to the user_progress row whose id equals userId.
	 */
	public int userId, userPoints, userGold, userDiamonds;

	public int extraCounter = 0;
	/**
	 * Moves remaining. setupLevel sets it, each second pick takes one away, and each of up to
	 * three ad rewards adds three.
	 */
	public int movesLeft;
	public int extraScore;
	/**
	 * Added to userPoints together with pointsPerMatch when the last pair is found on the last
	 * move. It stays 0 within this class.
	 */
	public int bonusPoints = 0;
	/**
	 * Gold paid when the level is cleared on its last move. setupLevel sets it per level band, and
	 * onCreate then replaces it with 5 when the level was already completed.
	 */
	public int goldReward = 0;
	/**
	 * Count of matched pairs. onCardSelected treats the level as cleared when it equals
	 * totalPairs.
	 */
	public int matchedPairs = 0;
	/**
	 * Picks in the current attempt: 1 after the first card, then 2 for a moment before
	 * onCardSelected resets it to 0. Its parity tells onCardSelected which pick a tap is.
	 */
	public int clickCount = 0;
	public int totalPairs;
	/**
	 * Copy of movesLeft taken at the moment the last pair is matched.
	 */
	public int remainingMoves;
	/**
	 * Camera distance for the flip animators, computed once in onCreate from the screen density.
	 */
	public float cameraDistance;
	public int pointsPerMatch;
	/**
	 * Count of rewards received. onUserEarnedReward acts only while the incremented count is at
	 * most 3.
	 */
	public int adRewardCount = 0;
	public int spareMoves;
	/**
	 * Stays 0 until setupLevel runs. It then becomes 1 or 2, depending on whether the level band
	 * called setModeOne or setModeTwo.
	 */
	public int swapMode = 0;
	public int movesMade = 0;
	/**
	 * Argument of the setModeOne or setModeTwo call. Each band in setupLevel makes exactly one of
	 * these calls, so the other value stays 0.
	 */
	public int modeOneValue, modeTwoValue;

	// Score thresholds of the level
	public int threshold1, threshold2, threshold3;

	public int spareCount, spareGold, spareDiamonds, sparePoints;
	public float startX, startY, endX, endY;
	public float distanceX, distanceY, offsetX, offsetY;
	public int purchasePrice;

	// Animations
	public Animation pointsAnim, darkenAnim, levelCompletedAnim, scaleAnim, wobbleAnim, popupAnim, popupCloseAnim,
	shineImageAnim, shineDiamondAnim, shineTextAnim;

	/**
	 * Static helper the billing connection callbacks use to toggle the real-money buy button. A
	 * disabled button shows the hover drawable and an enabled one the normal pink drawable.
	 * onCreate starts the button disabled before the connection is opened.
	 */
	public static void setBuyButtonEnabled(DynamicGame12 game, boolean enabled)
	{
		game.buyMoneyButton.setEnabled(enabled);
		game.buyMoneyButton.setImageResource(!enabled ? R.drawable.buy_pink_button_hover : R.drawable.buybutonpink);
	}

	// Swaps the positions of randomly chosen pairs of the remaining cards
	public static void swapCards(DynamicGame12 game, int pairCount)
	{
		Log.e("listRandomCon Size", String.valueOf(game.shuffledSlots.size()));
		// Shuffling first makes the pairing random: entries i and i + 1 of the shuffled list trade
		// places with each other.
		Collections.shuffle(game.shuffledSlots);
		// Example: pairCount 2 with eight cards still in play gives slotCount 4, so entry 0 swaps
		// with 1 and entry 2 with 3. With pairCount 3 and only four cards left, 6 exceeds 4, and
		// the else branch swaps all four as two pairs.
		int slotCount = pairCount * 2;
		if (slotCount <= game.shuffledSlots.size()) {
			for (int i = 0; i < slotCount; i += 2) {
				game.cardSlots[i] = (ConstraintLayout) game.shuffledSlots.get(i);
				int next = i + 1;
				game.cardSlots[next] = (ConstraintLayout) game.shuffledSlots.get(next);
				Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
				Log.e("cl[i+1]", String.valueOf(game.cardSlots[next]));
				Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
				// getX and getY already include the current translation, so these are on-screen
				// positions. The int casts drop any fraction.
				int firstX = (int) game.cardSlots[i].getX();
				int firstY = (int) game.cardSlots[i].getY();
				int secondX = (int) game.cardSlots[next].getX();
				int secondY = (int) game.cardSlots[next].getY();
				float firstTranslationX = game.cardSlots[i].getTranslationX();
				float firstTranslationY = game.cardSlots[i].getTranslationY();
				float secondTranslationX = game.cardSlots[next].getTranslationX();
				float secondTranslationY = game.cardSlots[next].getTranslationY();
				// dx and dy are the on-screen offsets from the first card of the pair to the
				// second.
				float dx = secondX - firstX;
				float dy = secondY - firstY;
				// Adding dx to the first card's current translation lands it on the second card's
				// position, and subtracting dx from the second card's translation lands it on the
				// first's. Example: first card at x 100, second at x 300, both translations 0.
				// Then dx is 200, the first card ends with translationX 200 at x 300, and the
				// second ends with translationX -200 at x 100.
				ObjectAnimator firstXAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", firstTranslationX + dx);
				// All four animators last 1000 ms and start together, so both cards travel
				// diagonally at the same time.
				firstXAnimator.setDuration(1000L);
				firstXAnimator.start();
				ObjectAnimator firstYAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", firstTranslationY + dy);
				firstYAnimator.setDuration(1000L);
				firstYAnimator.start();
				ObjectAnimator secondXAnimator = ObjectAnimator.ofFloat(game.cardSlots[next], "translationX", -(dx - secondTranslationX));
				secondXAnimator.setDuration(1000L);
				secondXAnimator.start();
				ObjectAnimator secondYAnimator = ObjectAnimator.ofFloat(game.cardSlots[next], "translationY", -(dy - secondTranslationY));
				secondYAnimator.setDuration(1000L);
				secondYAnimator.start();
				// Each listener receives the slot index and the partner card's original coordinate
				// on its axis. They are attached after start(), but the animation ends on a later
				// frame, so they still see its end.
				firstXAnimator.addListener(new Game12TileXListener(game, i, secondX));
				firstYAnimator.addListener(new Game12TileYListener(game, i, secondY));
				secondXAnimator.addListener(new Game12TileXNextListener(game, i, firstX));
				secondYAnimator.addListener(new Game12TileYNextListener(game, i, firstY));
			}
		} else {
			// Same swap as the branch above, but it walks every remaining container in pairs.
			// Apart from the loop bound, this branch differs only in the listener classes attached
			// to the four animators.
			for (int i = 0; i < game.shuffledSlots.size(); i += 2) {
				game.cardSlots[i] = (ConstraintLayout) game.shuffledSlots.get(i);
				int next = i + 1;
				game.cardSlots[next] = (ConstraintLayout) game.shuffledSlots.get(next);
				Log.e("cl[i]", String.valueOf(game.cardSlots[i]));
				Log.e("cl[i+1]", String.valueOf(game.cardSlots[next]));
				Log.e("cl[i].getX()", String.valueOf(game.cardSlots[i].getX()));
				int firstX = (int) game.cardSlots[i].getX();
				int firstY = (int) game.cardSlots[i].getY();
				int secondX = (int) game.cardSlots[next].getX();
				int secondY = (int) game.cardSlots[next].getY();
				float firstTranslationX = game.cardSlots[i].getTranslationX();
				float firstTranslationY = game.cardSlots[i].getTranslationY();
				float secondTranslationX = game.cardSlots[next].getTranslationX();
				float secondTranslationY = game.cardSlots[next].getTranslationY();
				float dx = secondX - firstX;
				float dy = secondY - firstY;
				ObjectAnimator firstXAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationX", firstTranslationX + dx);
				firstXAnimator.setDuration(1000L);
				firstXAnimator.start();
				ObjectAnimator firstYAnimator = ObjectAnimator.ofFloat(game.cardSlots[i], "translationY", firstTranslationY + dy);
				firstYAnimator.setDuration(1000L);
				firstYAnimator.start();
				ObjectAnimator secondXAnimator = ObjectAnimator.ofFloat(game.cardSlots[next], "translationX", -(dx - secondTranslationX));
				secondXAnimator.setDuration(1000L);
				secondXAnimator.start();
				ObjectAnimator secondYAnimator = ObjectAnimator.ofFloat(game.cardSlots[next], "translationY", -(dy - secondTranslationY));
				secondYAnimator.setDuration(1000L);
				secondYAnimator.start();
				firstXAnimator.addListener(new CardXListener(game, i, secondX));
				firstYAnimator.addListener(new TileVerticalResetListener(game, i, secondY));
				secondXAnimator.addListener(new Game12TileXNextDelayedListener(game, i, firstX));
				secondYAnimator.addListener(new Game12TileYNextDelayedListener(game, i, firstY));
			}
		}
		// Posted at 1001 ms, one millisecond past the 1000 ms duration of the swap animators.
		new Handler().postDelayed(new EnableButtonTask2(game), 1001L);
	}

	// Handles a card pick; every second pick checks the pair
	public static void onCardSelected(DynamicGame12 game, ConstraintLayout layout, ImageView cardFront, ImageView cardBack,
			String cardName)
	{
		// clickCount becomes 1 on the first pick and 2 on the second. The modulo sends 1 to the
		// first branch and 0 to the second, and the second branch ends by resetting the count to
		// 0. The tapped container disabled itself before this call, so one card cannot supply both
		// picks.
		Log.e("hamle", String.valueOf(++game.clickCount));
		int pickIndex = game.clickCount % 2;
		if (pickIndex == 1) {
			// Only the name and views of the first card are stored. The other cards stay clickable
			// for the second pick.
			game.firstPick = cardName;
			game.secondPick = "";
			Log.e("birinciSecim", cardName);
			game.firstSelectedLayout = layout;
			game.firstCardFront = cardFront;
			game.firstCardBack = cardBack;
			Log.e("birinciCard", String.valueOf(cardBack));
		} else if (pickIndex == 0) {
			// The whole board and the pause button are locked while the pair is judged. Nothing in
			// this method unlocks them again.
			game.setCardsEnabled(false);
			game.pauseButton.setEnabled(false);
			// A move is spent only on the second pick, so movesLeft counts attempted pairs.
			// Example: starting from 6, the third attempted pair leaves 3.
			int moves = --game.movesLeft;
			game.movesMade++;
			game.moveText.setText(String.valueOf(moves));
			game.secondPick = cardName;
			Log.e("ikinciSecim", cardName);
			game.secondSelectedLayout = layout;
			game.secondCardFront = cardFront;
			game.secondCardBack = cardBack;
			Log.e("ikinciCard", String.valueOf(cardBack));
			String secondPick = game.secondPick;
			if (secondPick != "") {
				// Both picks hold the same string instance when they form a pair
				if (game.firstPick == secondPick) {
					Log.e("listRandom", String.valueOf(game.shuffledSlots));
					// Dropping the matched containers keeps later swapCards calls from moving
					// cards that are out of play. For views, remove matches by equals, which means
					// the same instance.
					game.shuffledSlots.remove(game.firstSelectedLayout);
					game.shuffledSlots.remove(game.secondSelectedLayout);
					Log.e("New listRandom", String.valueOf(game.shuffledSlots));
					game.matchedPairs++;
					// The score task at 800 ms runs before the state check at 1045 ms. Both are
					// posted on every match, including the one that completes the level.
					new Handler().postDelayed(new ScoreUpdateTask(game), 800);
					new Handler().postDelayed(new StateCheckTask(game), 1045);
					// Example with totalPairs 3 and 6 moves: if the third match uses the fourth
					// move, remainingMoves is 2 and the score-save path runs. If it uses the sixth
					// move, movesLeft is 0 and the else branch writes the results itself.
					if (game.matchedPairs == game.totalPairs) {
						// The assignment records the remaining moves before they are tested.
						if ((game.remainingMoves = game.movesLeft) > 0) {
							new Handler().postDelayed(new ScoreSaveTask(game), 1500L);
							new Handler().postDelayed(new LaunchResultTask(game), 3800L);
						} else {
							// This pair's points reach the level score only when ScoreUpdateTask runs, 800 ms from now
							game.userPoints += game.bonusPoints + game.pointsPerMatch;
							// Gold grows by goldReward, and the new gold plus the unchanged
							// diamond count are written to the user_progress row of userId.
							int gold = game.userGold += game.goldReward;
							int id = game.userId;
							int diamonds = game.userDiamonds;
							SQLiteDatabase db = game.dbHelper.getWritableDatabase();
							ContentValues values = new ContentValues();
							values.put("gold", Integer.valueOf(gold));
							values.put("diamond", Integer.valueOf(diamonds));
							db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
							db.close();
							// The next level number and the updated points go to the
							// level_progress rows whose game_mode equals levelGameMode, which is
							// the mode of the last level_progress row read in onCreate.
							String mode = game.levelGameMode;
							int nextLevel = game.nextLevelNumber;
							int points = game.userPoints;
							SQLiteDatabase levelDb = game.dbHelper.getWritableDatabase();
							ContentValues levelValues = new ContentValues();
							levelValues.put("user_level", Integer.valueOf(nextLevel));
							levelValues.put("user_points", Integer.valueOf(points));
							levelDb.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(mode)});
							levelDb.close();
							// Each update opens and closes its own database handle before the
							// fallback result task is posted 2000 ms out.
							new Handler().postDelayed(new LaunchResultFallbackTask(game), 2000L);
						}
					} else if (game.movesLeft == 0) {
						game.setCardsEnabled(false);
						new Handler().postDelayed(new GameStartRunnable3(game), 1500L);
					}
				} else {
					// On a mismatch this method only posts FlipCardsRunnable 1300 ms out. The
					// zero-moves test above belongs to the match branch.
					new Handler().postDelayed(new FlipCardsRunnable(game), 1300L);
				}
			}
			// Reset after every second pick, matched or not, so the next tap counts as a first
			// pick again.
			game.clickCount = 0;
		}
	}

	/**
	 * Each tap creates its own MediaPlayer at full volume and passes it to Game12SoundReleaseTask
	 * 500 ms later. Nothing is created while soundOn is false.
	 */
	public static void playButtonSound(DynamicGame12 game)
	{
		if (game.soundOn) {
			MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.nln_button);
			player.setVolume(1.0F, 1.0F);
			player.start();
			new Handler().postDelayed(new Game12SoundReleaseTask(game, player), 500L);
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases)
	{
		Log.e("Purchase List", String.valueOf(purchases));
		// The purchase loop runs only for an OK result with a non-null list. The USER_CANCELED
		// check below is tested separately, whatever happened here.
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Purchase purchase : purchases) {
				// An unacknowledged purchase without a token throws, which ends the callback and
				// skips any remaining purchases in the list.
				if (!purchase.isAcknowledged() && purchase.getPurchaseToken() == null) {
					throw new IllegalArgumentException("Purchase token must be set");
				}
				// A purchase not yet in the PURCHASED state, such as a pending one, only unlocks
				// the shop items. It gets no toast and no diamonds.
				if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
					diamondItemLayout.setEnabled(true);
					adsItemLayout.setEnabled(true);
					continue;
				}
				// Only the "diamond200" product is consumed and credited. Consuming it is what
				// lets Play Billing sell the same product again.
				if (purchase.getSku().equals("diamond200")) {
					ConsumeParams consumeParams = ConsumeParams.newBuilder()
					.setPurchaseToken(purchase.getPurchaseToken())
					.build();
					billingClient.consumeAsync(consumeParams, (consumeResult, purchaseToken) -> {
						if (consumeResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
							diamondItemLayout.setEnabled(true);
							adsItemLayout.setEnabled(true);
							return;
						}
						// Diamonds are credited in memory and in user_progress only after the
						// consume succeeds, so a failed consume leaves the balance untouched.
						// Example: 12 diamonds become 212.
						int diamonds = userDiamonds += 200;
						int id = userId;
						SQLiteDatabase db = dbHelper.getWritableDatabase();
						ContentValues values = new ContentValues();
						values.put("diamond", Integer.valueOf(diamonds));
						db.update("user_progress", values, "id=?", new String[]{String.valueOf(id)});
						db.close();
						yourDiamondText.setText(String.valueOf(userDiamonds));
						shineText.setText("200");
						playPurchaseSound();
						shineLayout.setVisibility(View.VISIBLE);
						shineImage.startAnimation(shineImageAnim);
						shineDiamond.startAnimation(shineDiamondAnim);
						shineText.startAnimation(shineTextAnim);
						// The shine stays visible for 1500 ms. The shop popup then plays its close
						// animation and is hidden 400 ms later, and only then are the items
						// unlocked. The gold purchase follows the same sequence.
						new Handler().postDelayed(() -> {
							shineLayout.setVisibility(View.GONE);
							shopDiamondLayout.startAnimation(popupCloseAnim);
							new Handler().postDelayed(() -> {
								shopDiamondLayout.setVisibility(View.GONE);
								shopDiamondLayout.clearAnimation();
								shineImage.clearAnimation();
								shineText.clearAnimation();
								diamondItemLayout.setEnabled(true);
								adsItemLayout.setEnabled(true);
							}, 400L);
						}, 1500L);
					});
				}
				// The success toast appears for every purchased item, of any product, at once and
				// before its consume has finished.
				Toast.makeText(getApplicationContext(), R.string.purchase_success, Toast.LENGTH_SHORT).show();
			}
		}
		// A cancelled payment unlocks the shop items again so another purchase can be started.
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
			Toast.makeText(getApplicationContext(), R.string.payment_canceled, Toast.LENGTH_SHORT).show();
			diamondItemLayout.setEnabled(true);
			adsItemLayout.setEnabled(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Fullscreen, keep-screen-on and immersive-sticky flags hide the system bars and keep the
		// display awake during play.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_dynamic_game12);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
		| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

		// The real-money button is found and disabled before the billing connection starts.
		// onBillingSetupFinished is the only place that enables it.
		buyMoneyButton = findViewById(R.id.dynamic12_shop_buy_money_button);
		priceText = findViewById(R.id.dynamic12_price_text2);
		buyMoneyButton.setEnabled(false);
		buyMoneyButton.setImageResource(R.drawable.buy_pink_button_hover);

		// This activity is the PurchasesUpdatedListener, so every purchase result comes back to
		// onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(this)
		.setListener(this)
		.enablePendingPurchases()
		.build();

		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				// On OK the button is enabled and the details of "diamond200" are queried. Any
				// other setup result, or a later disconnect, disables the button.
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					setBuyButtonEnabled(DynamicGame12.this, true);
					List<String> skuList = new ArrayList<>();
					skuList.add("diamond200");
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList).setType("inapp");
					// The price label is updated only for "diamond200". The whole returned list is
					// stored in skuDetails for the billing flow.
					billingClient.querySkuDetailsAsync(params.build(), (result, skuDetailsList) -> {
						for (SkuDetails details : skuDetailsList) {
							String sku = details.getSku();
							String price = details.getPrice();
							if ("diamond200".equals(sku)) {
								priceText.setText(price);
							}
						}
						skuDetails = skuDetailsList;
						Log.e("skuINAPPDetayListesi", String.valueOf(skuDetailsList));
					});
				} else {
					setBuyButtonEnabled(DynamicGame12.this, false);
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				setBuyButtonEnabled(DynamicGame12.this, false);
			}
		});

		// The first initialize call has an empty completion. The second one builds an AdRequest
		// and loads the rewarded interstitial, passing this activity to AdLoadListener.
		MobileAds.initialize(this, initializationStatus -> {
		});
		MobileAds.initialize(this, initializationStatus -> {
			AdRequest adRequest = new AdRequest.Builder().build();
			RewardedInterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
			new AdLoadListener(this));
		});

		// Popups, the dim overlay and the shine all start hidden or invisible. The button
		// listeners, onBackPressed and the purchase paths show them.
		baseLayout = findViewById(R.id.dynamic12_cl_base);
		exitLayout = findViewById(R.id.dynamic12_cl_exit);
		exitLayout.setVisibility(View.GONE);
		exitYesButton = findViewById(R.id.dynamic12_exit_yes);
		exitNoButton = findViewById(R.id.dynamic12_exit_no);
		levelText = findViewById(R.id.dynamic12_txt_level);
		lifeText = findViewById(R.id.dynamic12_txt_life);
		shineLayout = findViewById(R.id.dynamic12_shine_cl);
		shineLayout.setVisibility(View.GONE);
		shineImage = findViewById(R.id.dynamic12_shine_image);
		shineDiamond = findViewById(R.id.dynamic12_shine_diamond);
		shineText = findViewById(R.id.dynamic12_shine_text);
		shopDiamondLayout = findViewById(R.id.dynamic12_shopDiamond_main);
		shopDiamondLayout.setVisibility(View.GONE);
		shopDiamondCancelButton = findViewById(R.id.dynamic12_shopDiamond_cancel);
		shopDiamondExitButton = findViewById(R.id.dynamic12_shopDiamond_exit);
		buyGoldButton = findViewById(R.id.dynamic12_shop_buy_gold_button);
		settingsLayout = findViewById(R.id.dynamic12_settings_main);
		settingsLayout.setVisibility(View.GONE);
		settingsCancelButton = findViewById(R.id.dynamic12_settings_cancel);
		settingsExitButton = findViewById(R.id.dynamic12_settings_exit);
		volumeButton = findViewById(R.id.dynamic12_volume_button);
		pauseButton = findViewById(R.id.dynamic12_pauseButton);
		dimOverlay = findViewById(R.id.dynamic12_cl_karartma);
		dimOverlay.setVisibility(View.INVISIBLE);
		diamondItemLayout = findViewById(R.id.dynamic12_cl_item_diamond);
		adsItemLayout = findViewById(R.id.dynamic12_cl_item_ads);
		levelFailedLayout = findViewById(R.id.dynamic12_level_failed);
		levelFailedLayout.setVisibility(View.GONE);
		lowEnergyImage = findViewById(R.id.dynamic12_low_energy);
		lowEnergyImage.setBackgroundResource(R.drawable.energy_low);
		scoreText = findViewById(R.id.dynamic12_textViewScore);
		scoreText.setText("0");
		moveText = findViewById(R.id.dynamic12_textViewMove);
		addPointsText = findViewById(R.id.dynamic12_textViewAddPoints);
		addPointsText.setVisibility(View.INVISIBLE);
		cancelEnergyButton = findViewById(R.id.dynamic12_cancel_energy);
		bottomDiamondLayout = findViewById(R.id.dynamic12_item_bottom_cl_diamond);
		bottomAdsLayout = findViewById(R.id.dynamic12_item_bottom_cl_ads);
		yourDiamondText = findViewById(R.id.dynamic12_your_diamond_text);
		diamondText = findViewById(R.id.dynamic12_textDiamond);
		// The ad item's diamond label starts at "1". onUserEarnedReward raises it to "3" and then
		// "5".
		diamondText.setText("1");

		adPrefs = getSharedPreferences("Reklam", MODE_PRIVATE);
		adPrefs.edit();
		adCount = adPrefs.getInt("reklamSayisi", 0);
		// Every fourth ad count shows a random background
		if (adCount % 4 == 3) {
			ArrayList<String> backgrounds = new ArrayList<>();
			// The loop yields the names different_bg3 through different_bg9. Shuffling them and
			// taking index 0 picks one at random. Example: adCount 3, 7 or 11 shows a random
			// background, while adCount 4 does not.
			for (int i = 1; i < 8; i++) {
				backgrounds.add("different_bg" + (i + 2));
			}
			Log.e("bgList", String.valueOf(backgrounds));
			Collections.shuffle(backgrounds);
			String background = backgrounds.get(0);
			Log.e("bgStr", String.valueOf(background));
			// getIdentifier looks the drawable up by name in this app's package.
			baseLayout.setBackgroundResource(getResources().getIdentifier(background, "drawable", getPackageName()));
		}

		volumePrefs = getSharedPreferences("Volume", MODE_PRIVATE);
		volumeEditor = volumePrefs.edit();
		// The setting is stored as a string, defaults to "true", and is parsed into soundOn.
		volumeSetting = volumePrefs.getString("volumeSettings", String.valueOf(true));
		soundOn = Boolean.parseBoolean(volumeSetting);
		if (soundOn) {
			volumeButton.setImageResource(R.drawable.volumebuttonhover);
		} else {
			volumeButton.setImageResource(R.drawable.volumeoffhover);
		}

		radioPrefs = getSharedPreferences("RadioButton", MODE_PRIVATE);
		radioPrefs.edit();
		radioMode = radioPrefs.getInt("radioMode", 1);

		// The entry sound starts 500 ms after onCreate. soundOn is read when the task fires, and
		// the player goes to ReleasePlayerTask 1500 ms after it starts.
		new Handler().postDelayed(() -> {
			if (soundOn) {
				MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.level_entry2);
				player.setVolume(1.0F, 1.0F);
				player.start();
				new Handler().postDelayed(new ReleasePlayerTask(this, player), 1500L);
			}
		}, 500L);

		darkenAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.karartma_anim);
		levelCompletedAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.level_completed_anim);
		pointsAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.points_anim);
		scaleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_anim1);
		wobbleAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wobble_anim);
		popupAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_anim);
		popupCloseAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.popup_close_anim);
		shineImageAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_image_anim);
		shineDiamondAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_diamond_anim);
		shineTextAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shine_text_anim);

		// A larger camera distance, scaled by density, flattens the perspective of the flip
		// rotation applied to the card views.
		cameraDistance = getResources().getDisplayMetrics().density * 8000;

		// The intent must carry a LevelData under "nesne". Without it levelData is null and the
		// field reads below throw.
		levelData = (LevelData) getIntent().getSerializableExtra("nesne");
		levelId = levelData.id;
		levelNumber = levelData.levelName;
		levelCompleted = levelData.completed;
		levelLocked = levelData.locked;
		gameMode = getIntent().getStringExtra("game_mode");

		dbHelper = new GameDatabaseHelper(this);
		// The following level is looked up by number, levelNumber + 1, for the nextLevel fields.
		levelDataList = new LevelDao().getDynamicLevels(dbHelper, levelNumber + 1);

		ArrayList<GameResult> users = new ArrayList<>();
		SQLiteDatabase userDb = dbHelper.getWritableDatabase();
		// Columns are found by name with getColumnIndex. Each read uses its own handle and closes
		// the cursor and the database before the next read starts.
		Cursor userCursor = userDb.rawQuery("SELECT * FROM user_progress", null);
		while (userCursor.moveToNext()) {
			users.add(new GameResult(userCursor.getInt(userCursor.getColumnIndex("id")),
			userCursor.getString(userCursor.getColumnIndex("user_name")),
			userCursor.getInt(userCursor.getColumnIndex("gold")),
			userCursor.getInt(userCursor.getColumnIndex("diamond"))));
		}
		userCursor.close();
		userDb.close();
		userProgressList = users;

		ArrayList<LevelSnapshot> levels = new ArrayList<>();
		SQLiteDatabase levelDb = dbHelper.getWritableDatabase();
		Cursor levelCursor = levelDb.rawQuery("SELECT * FROM level_progress WHERE game_mode=?",
		new String[]{String.valueOf(gameMode)});
		while (levelCursor.moveToNext()) {
			levels.add(new LevelSnapshot(levelCursor.getInt(levelCursor.getColumnIndex("id")),
			levelCursor.getString(levelCursor.getColumnIndex("game_mode")),
			levelCursor.getString(levelCursor.getColumnIndex("user_name")),
			levelCursor.getInt(levelCursor.getColumnIndex("user_level")),
			levelCursor.getInt(levelCursor.getColumnIndex("user_points"))));
		}
		levelCursor.close();
		levelDb.close();
		levelProgressList = levels;

		// These loops overwrite the fields on every row, so the last row wins. An empty result
		// leaves the fields at their defaults.
		for (GameResult user : userProgressList) {
			userId = user.id;
			userName = user.userName;
			userGold = user.gold;
			userDiamonds = user.diamond;
		}
		yourDiamondText.setText(String.valueOf(userDiamonds));
		for (LevelData nextLevel : levelDataList) {
			nextLevelId = nextLevel.id;
			nextLevelNumber = nextLevel.levelName;
			nextLevelStatus = nextLevel.completed;
			nextLevelStars = nextLevel.stars;
			nextLevelBestScore = nextLevel.points;
			nextLevelReward = nextLevel.locked;
			nextLevelName = nextLevel.activity;
		}
		for (LevelSnapshot progress : levelProgressList) {
			levelGameMode = progress.gameMode;
			userPoints = progress.userPoints;
		}
		levelText.setText(String.valueOf(levelNumber));
		// Lives are shown as the infinity sign, because this screen ends play on moves, not lives.
		lifeText.setText("\u221e");

		// Pause plays the click, locks the board and the pause button, enables the settings
		// buttons and shows the settings popup over the dim overlay.
		pauseButton.setOnClickListener(v -> {
			playButtonSound(this);
			setCardsEnabled(false);
			pauseButton.setEnabled(false);
			settingsCancelButton.setEnabled(true);
			settingsExitButton.setEnabled(true);
			volumeButton.setEnabled(true);
			volumeButton.setVisibility(View.VISIBLE);
			dimOverlay.setVisibility(View.VISIBLE);
			settingsLayout.startAnimation(popupAnim);
			settingsLayout.setVisibility(View.VISIBLE);
		});

		settingsCancelButton.setOnClickListener(v -> {
			playButtonSound(this);
			settingsCancelButton.setEnabled(false);
			settingsExitButton.setEnabled(false);
			settingsLayout.startAnimation(popupCloseAnim);
			// After the 200 ms close animation, setCardsEnabled(true) reopens the board but still
			// keeps a turned-up first pick disabled.
			new Handler().postDelayed(() -> {
				dimOverlay.setVisibility(View.INVISIBLE);
				settingsLayout.setVisibility(View.GONE);
				settingsLayout.clearAnimation();
				pauseButton.setEnabled(true);
				setCardsEnabled(true);
				settingsCancelButton.setEnabled(false);
				settingsExitButton.setEnabled(false);
				volumeButton.setVisibility(View.GONE);
			}, 200L);
		});

		// Runs the same close sequence as the cancel button.
		settingsExitButton.setOnClickListener(v -> {
			playButtonSound(this);
			settingsCancelButton.setEnabled(false);
			settingsExitButton.setEnabled(false);
			settingsLayout.startAnimation(popupCloseAnim);
			new Handler().postDelayed(() -> {
				dimOverlay.setVisibility(View.INVISIBLE);
				settingsLayout.setVisibility(View.GONE);
				settingsLayout.clearAnimation();
				pauseButton.setEnabled(true);
				setCardsEnabled(true);
				settingsCancelButton.setEnabled(false);
				settingsExitButton.setEnabled(false);
				volumeButton.setVisibility(View.GONE);
			}, 200L);
		});

		volumeButton.setOnClickListener(v -> {
			// Turning sound off only saves the setting. Turning it on saves it and plays a click,
			// which is released 200 ms later. commit writes synchronously, so the new value is
			// stored before the listener returns.
			if (soundOn) {
				soundOn = false;
				volumeButton = findViewById(R.id.dynamic12_volume_button);
				volumeButton.setImageResource(R.drawable.volumeoffhover);
				volumeEditor.putString("volumeSettings", String.valueOf(soundOn));
				volumeEditor.commit();
			} else {
				soundOn = true;
				volumeButton = findViewById(R.id.dynamic12_volume_button);
				volumeButton.setImageResource(R.drawable.volumebuttonhover);
				volumeEditor.putString("volumeSettings", String.valueOf(soundOn));
				volumeEditor.commit();
				MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.nln_button);
				player.start();
				new Handler().postDelayed(() -> player.release(), 200L);
			}
		});

		// Both shop close buttons unlock the items at once and hide the popup once its 200 ms
		// close animation has run.
		shopDiamondCancelButton.setOnClickListener(v -> {
			playButtonSound(this);
			diamondItemLayout.setEnabled(true);
			adsItemLayout.setEnabled(true);
			shopDiamondLayout.startAnimation(popupCloseAnim);
			new Handler().postDelayed(() -> {
				shopDiamondLayout.setVisibility(View.GONE);
				shopDiamondLayout.clearAnimation();
			}, 200L);
		});

		shopDiamondExitButton.setOnClickListener(v -> {
			playButtonSound(this);
			diamondItemLayout.setEnabled(true);
			adsItemLayout.setEnabled(true);
			shopDiamondLayout.startAnimation(popupCloseAnim);
			new Handler().postDelayed(() -> {
				shopDiamondLayout.setVisibility(View.GONE);
				shopDiamondLayout.clearAnimation();
			}, 200L);
		});

		// Buys 5 diamonds for 1000 gold
		buyGoldButton.setOnClickListener(v -> {
			playButtonSound(this);
			// The items stay locked while the purchase runs, so the shop cannot be entered twice.
			diamondItemLayout.setEnabled(false);
			adsItemLayout.setEnabled(false);
			int gold = userGold;
			// Exactly 1000 gold is enough. Example: 2300 gold and 4 diamonds become 1300 gold and
			// 9 diamonds, written to user_progress in two separate updates.
			if (gold >= 1000) {
				int diamonds = userDiamonds += 5;
				userGold = gold - 1000;
				int id = userId;
				SQLiteDatabase diamondDb = dbHelper.getWritableDatabase();
				ContentValues diamondValues = new ContentValues();
				diamondValues.put("diamond", Integer.valueOf(diamonds));
				diamondDb.update("user_progress", diamondValues, "id=?", new String[]{String.valueOf(id)});
				diamondDb.close();
				int goldId = userId;
				int goldLeft = userGold;
				SQLiteDatabase goldDb = dbHelper.getWritableDatabase();
				ContentValues goldValues = new ContentValues();
				goldValues.put("gold", Integer.valueOf(goldLeft));
				goldDb.update("user_progress", goldValues, "id=?", new String[]{String.valueOf(goldId)});
				goldDb.close();
				yourDiamondText.setText(String.valueOf(userDiamonds));
				shineText.setText("5");
				playPurchaseSound();
				shineLayout.setVisibility(View.VISIBLE);
				shineImage.startAnimation(shineImageAnim);
				shineDiamond.startAnimation(shineDiamondAnim);
				shineText.startAnimation(shineTextAnim);
				new Handler().postDelayed(() -> {
					shineLayout.setVisibility(View.GONE);
					shopDiamondLayout.startAnimation(popupCloseAnim);
					new Handler().postDelayed(() -> {
						shopDiamondLayout.setVisibility(View.GONE);
						shopDiamondLayout.clearAnimation();
						shineImage.clearAnimation();
						shineText.clearAnimation();
						diamondItemLayout.setEnabled(true);
						adsItemLayout.setEnabled(true);
					}, 400L);
				}, 1500L);
			} else {
				// Without enough gold nothing is changed, and the items are unlocked at once.
				Toast.makeText(getApplicationContext(), R.string.not_enough_gold, Toast.LENGTH_SHORT).show();
				diamondItemLayout.setEnabled(true);
				adsItemLayout.setEnabled(true);
			}
		});

		// Leaving opens DynamicModeActivity and finishes this activity.
		exitYesButton.setOnClickListener(v -> {
			playButtonSound(this);
			Intent intent = new Intent(getApplicationContext(), DynamicModeActivity.class);
			startActivity(intent);
			finish();
		});

		// Declining hides the exit popup after its 200 ms close animation and gives the board and
		// the pause button back.
		exitNoButton.setOnClickListener(v -> {
			playButtonSound(this);
			exitYesButton.setEnabled(false);
			exitNoButton.setEnabled(false);
			exitLayout.startAnimation(popupCloseAnim);
			new Handler().postDelayed(() -> {
				exitYesButton.setEnabled(false);
				exitNoButton.setEnabled(false);
				dimOverlay.setVisibility(View.GONE);
				exitLayout.clearAnimation();
				exitLayout.setVisibility(View.GONE);
				setCardsEnabled(true);
				pauseButton.setEnabled(true);
			}, 200L);
		});

		// Starts the in-app purchase if a mobile or Wi-Fi connection is available
		buyMoneyButton.setOnClickListener(v -> {
			playButtonSound(this);
			diamondItemLayout.setEnabled(false);
			adsItemLayout.setEnabled(false);
			// The purchase goes ahead if either the mobile or the Wi-Fi network reports CONNECTED.
			// A null NetworkInfo counts as not connected.
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED)
			&& (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
				Log.e("Internet Connection", "Internet Connection Failed");
				Toast.makeText(getApplicationContext(), R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
			} else {
				BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
				// The billing flow uses the first entry of skuDetails, which is filled only once
				// the product query has returned.
				flowBuilder.setSkuDetails(skuDetails.get(0));
				BillingFlowParams flowParams = flowBuilder.build();
				billingClient.launchBillingFlow(this, flowParams);
			}
		});

		// setupLevel writes moveText and addPointsText, so it has to run after those views are
		// found above.
		setupLevel();
		if (levelCompleted == 1) {
			// A level already completed pays 5 gold instead of its band's reward. This runs after
			// setupLevel so the band's value cannot overwrite it.
			goldReward = 5;
		}

		cardContainer1 = findViewById(R.id.dynamic12_con1);
		cardContainer2 = findViewById(R.id.dynamic12_con2);
		cardContainer3 = findViewById(R.id.dynamic12_con3);
		cardContainer4 = findViewById(R.id.dynamic12_con4);
		cardContainer5 = findViewById(R.id.dynamic12_con5);
		cardContainer6 = findViewById(R.id.dynamic12_con6);
		cardContainer7 = findViewById(R.id.dynamic12_con7);
		cardContainer8 = findViewById(R.id.dynamic12_con8);
		cardContainer9 = findViewById(R.id.dynamic12_con9);
		cardContainer10 = findViewById(R.id.dynamic12_con10);
		cardContainer11 = findViewById(R.id.dynamic12_con11);
		cardContainer12 = findViewById(R.id.dynamic12_con12);

		cardFront1 = findViewById(R.id.dynamic12_cardFront1);
		cardFront2 = findViewById(R.id.dynamic12_cardFront2);
		cardFront3 = findViewById(R.id.dynamic12_cardFront3);
		cardFront4 = findViewById(R.id.dynamic12_cardFront4);
		cardFront5 = findViewById(R.id.dynamic12_cardFront5);
		cardFront6 = findViewById(R.id.dynamic12_cardFront6);
		cardFront7 = findViewById(R.id.dynamic12_cardFront7);
		cardFront8 = findViewById(R.id.dynamic12_cardFront8);
		cardFront9 = findViewById(R.id.dynamic12_cardFront9);
		cardFront10 = findViewById(R.id.dynamic12_cardFront10);
		cardFront11 = findViewById(R.id.dynamic12_cardFront11);
		cardFront12 = findViewById(R.id.dynamic12_cardFront12);

		cardBack1 = findViewById(R.id.dynamic12_cardBack1);
		cardBack2 = findViewById(R.id.dynamic12_cardBack2);
		cardBack3 = findViewById(R.id.dynamic12_cardBack3);
		cardBack4 = findViewById(R.id.dynamic12_cardBack4);
		cardBack5 = findViewById(R.id.dynamic12_cardBack5);
		cardBack6 = findViewById(R.id.dynamic12_cardBack6);
		cardBack7 = findViewById(R.id.dynamic12_cardBack7);
		cardBack8 = findViewById(R.id.dynamic12_cardBack8);
		cardBack9 = findViewById(R.id.dynamic12_cardBack9);
		cardBack10 = findViewById(R.id.dynamic12_cardBack10);
		cardBack11 = findViewById(R.id.dynamic12_cardBack11);
		cardBack12 = findViewById(R.id.dynamic12_cardBack12);

		// Pick 6 random images (or flags) for the 6 pairs
		pickedNames = new String[6];
		ArrayList<String> imageNames = new ArrayList<>();
		// The pool holds 220 picture names for mode 1 or 199 flag names otherwise, and each is
		// resolved later as a drawable name.
		if (radioMode == 1) {
			for (int i = 1; i < 221; i++) {
				imageNames.add("image" + i);
			}
		} else {
			for (int i = 1; i < 200; i++) {
				imageNames.add("flag" + i);
			}
		}
		Collections.shuffle(imageNames);
		// Taking the first six entries of the shuffled pool gives six distinct names.
		for (int i = 0; i < 6; i++) {
			pickedNames[i] = imageNames.get(i);
		}
		String name1 = pickedNames[0];
		cardName1 = name1;
		String name2 = pickedNames[1];
		cardName2 = name2;
		String name3 = pickedNames[2];
		cardName3 = name3;
		String name4 = pickedNames[3];
		cardName4 = name4;
		String name5 = pickedNames[4];
		cardName5 = name5;
		String name6 = pickedNames[5];
		cardName6 = name6;
		// Listing name1..name6 twice puts each String instance on exactly two cards, which the
		// reference comparison in onCardSelected needs. Shuffling this fixed-size list only sets
		// elements, so it is allowed, and it deals the names to cards 1 to 12.
		List<String> cardNames = Arrays.asList(name1, name2, name3, name4, name5, name6, name1, name2, name3, name4, name5, name6);
		Collections.shuffle(cardNames);
		cardName1 = cardNames.get(0);
		cardName2 = cardNames.get(1);
		cardName3 = cardNames.get(2);
		cardName4 = cardNames.get(3);
		cardName5 = cardNames.get(4);
		cardName6 = cardNames.get(5);
		cardName7 = cardNames.get(6);
		cardName8 = cardNames.get(7);
		cardName9 = cardNames.get(8);
		cardName10 = cardNames.get(9);
		cardName11 = cardNames.get(10);
		cardName12 = cardNames.get(11);

		// Wrapped in a LinkedList because the list from Arrays.asList is fixed-size, and
		// onCardSelected removes matched containers from it.
		shuffledSlots = new LinkedList<>(Arrays.asList(cardContainer1, cardContainer2, cardContainer3, cardContainer4,
			cardContainer5, cardContainer6, cardContainer7, cardContainer8,
			cardContainer9, cardContainer10, cardContainer11, cardContainer12));

		// Each back view carries its card's name as a tag, next to the cardNameN field that
		// onCardSelected receives.
		cardBack1.setTag(cardName1);
		cardBack2.setTag(cardName2);
		cardBack3.setTag(cardName3);
		cardBack4.setTag(cardName4);
		cardBack5.setTag(cardName5);
		cardBack6.setTag(cardName6);
		cardBack7.setTag(cardName7);
		cardBack8.setTag(cardName8);
		cardBack9.setTag(cardName9);
		cardBack10.setTag(cardName10);
		cardBack11.setTag(cardName11);
		cardBack12.setTag(cardName12);
		// Each back view shows the drawable that has the card's name.
		cardBack1.setImageResource(getResources().getIdentifier(cardName1, "drawable", getPackageName()));
		cardBack2.setImageResource(getResources().getIdentifier(cardName2, "drawable", getPackageName()));
		cardBack3.setImageResource(getResources().getIdentifier(cardName3, "drawable", getPackageName()));
		cardBack4.setImageResource(getResources().getIdentifier(cardName4, "drawable", getPackageName()));
		cardBack5.setImageResource(getResources().getIdentifier(cardName5, "drawable", getPackageName()));
		cardBack6.setImageResource(getResources().getIdentifier(cardName6, "drawable", getPackageName()));
		cardBack7.setImageResource(getResources().getIdentifier(cardName7, "drawable", getPackageName()));
		cardBack8.setImageResource(getResources().getIdentifier(cardName8, "drawable", getPackageName()));
		cardBack9.setImageResource(getResources().getIdentifier(cardName9, "drawable", getPackageName()));
		cardBack10.setImageResource(getResources().getIdentifier(cardName10, "drawable", getPackageName()));
		cardBack11.setImageResource(getResources().getIdentifier(cardName11, "drawable", getPackageName()));
		cardBack12.setImageResource(getResources().getIdentifier(cardName12, "drawable", getPackageName()));

		// Each card flips over and is passed on as a pick
		cardContainer1.setOnClickListener(v -> {
			// Disabling the container first stops a second tap on the same card from being counted
			// as the other pick.
			cardContainer1.setEnabled(false);
			// The flip animators are inflated anew on every tap, and each set is then bound to
			// this card's views with setTarget.
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack1.setCameraDistance(cameraDistance);
			cardFront1.setCameraDistance(cameraDistance);
			// flipOut rotates the front view away while flipIn brings in the back view that
			// carries the picture. Both start together.
			flipOut.setTarget(cardFront1);
			flipIn.setTarget(cardBack1);
			flipOut.start();
			flipIn.start();
			// The pick is reported at once, while the flip is still animating. cardName1 is read
			// at tap time.
			onCardSelected(this, cardContainer1, cardFront1, cardBack1, cardName1);
		});
		// Same flip-and-report sequence as card 1, for card 2 and its own views and name.
		cardContainer2.setOnClickListener(v -> {
			cardContainer2.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack2.setCameraDistance(cameraDistance);
			cardFront2.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront2);
			flipIn.setTarget(cardBack2);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer2, cardFront2, cardBack2, cardName2);
		});
		cardContainer3.setOnClickListener(v -> {
			cardContainer3.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack3.setCameraDistance(cameraDistance);
			cardFront3.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront3);
			flipIn.setTarget(cardBack3);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer3, cardFront3, cardBack3, cardName3);
		});
		cardContainer4.setOnClickListener(v -> {
			cardContainer4.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack4.setCameraDistance(cameraDistance);
			cardFront4.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront4);
			flipIn.setTarget(cardBack4);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer4, cardFront4, cardBack4, cardName4);
		});
		cardContainer5.setOnClickListener(v -> {
			cardContainer5.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack5.setCameraDistance(cameraDistance);
			cardFront5.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront5);
			flipIn.setTarget(cardBack5);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer5, cardFront5, cardBack5, cardName5);
		});
		cardContainer6.setOnClickListener(v -> {
			cardContainer6.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack6.setCameraDistance(cameraDistance);
			cardFront6.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront6);
			flipIn.setTarget(cardBack6);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer6, cardFront6, cardBack6, cardName6);
		});
		cardContainer7.setOnClickListener(v -> {
			cardContainer7.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack7.setCameraDistance(cameraDistance);
			cardFront7.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront7);
			flipIn.setTarget(cardBack7);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer7, cardFront7, cardBack7, cardName7);
		});
		cardContainer8.setOnClickListener(v -> {
			cardContainer8.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack8.setCameraDistance(cameraDistance);
			cardFront8.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront8);
			flipIn.setTarget(cardBack8);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer8, cardFront8, cardBack8, cardName8);
		});
		cardContainer9.setOnClickListener(v -> {
			cardContainer9.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack9.setCameraDistance(cameraDistance);
			cardFront9.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront9);
			flipIn.setTarget(cardBack9);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer9, cardFront9, cardBack9, cardName9);
		});
		cardContainer10.setOnClickListener(v -> {
			cardContainer10.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack10.setCameraDistance(cameraDistance);
			cardFront10.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront10);
			flipIn.setTarget(cardBack10);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer10, cardFront10, cardBack10, cardName10);
		});
		cardContainer11.setOnClickListener(v -> {
			cardContainer11.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack11.setCameraDistance(cameraDistance);
			cardFront11.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront11);
			flipIn.setTarget(cardBack11);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer11, cardFront11, cardBack11, cardName11);
		});
		// Last of the twelve identical card listeners. Every container reports itself, its two
		// views and its current name to onCardSelected.
		cardContainer12.setOnClickListener(v -> {
			cardContainer12.setEnabled(false);
			AnimatorSet flipOut = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_out);
			AnimatorSet flipIn = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), R.animator.card_flip_left_in);
			cardBack12.setCameraDistance(cameraDistance);
			cardFront12.setCameraDistance(cameraDistance);
			flipOut.setTarget(cardFront12);
			flipIn.setTarget(cardBack12);
			flipOut.start();
			flipIn.start();
			onCardSelected(this, cardContainer12, cardFront12, cardBack12, cardName12);
		});
	}

	/**
	 * Plays the purchase sound on its own MediaPlayer at full volume and releases it 1000 ms
	 * later. Nothing plays while soundOn is false.
	 */
	public final void playPurchaseSound()
	{
		if (soundOn) {
			MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.item_buyed);
			player.setVolume(1.0F, 1.0F);
			player.start();
			new Handler().postDelayed(() -> player.release(), 1000L);
		}
	}

	// Sets moves, pairs, points per match, score thresholds and gold reward for the current level
	public final void setupLevel()
	{
		// Bands are tested in ascending order, so a level falls into the first band whose upper
		// bound it does not exceed. A level above 500 matches no band and leaves moves, pairs,
		// points and swapMode at their field values. Example: level 14 lands in the third band
		// with 7 moves, 4 pairs, 12 points per match and 42 gold.
		int level = levelNumber;
		if (level <= 5) {
			setModeOne(1);
			movesLeft = 6; totalPairs = 3; pointsPerMatch = 10;
			// Example for levels up to 5: the thresholds are 20, 30 and 40 points.
			threshold1 = 3 * 10 - 10; threshold2 = 3 * 10; threshold3 = 3 * 10 + 10;
			goldReward = 40;
		} else if (level <= 12) {
			setModeTwo(1);
			movesLeft = 6; totalPairs = 3; pointsPerMatch = 10;
			threshold1 = 3 * 10 - 10; threshold2 = 3 * 10; threshold3 = 3 * 10 + 10;
			goldReward = 40;
		} else if (level <= 15) {
			setModeOne(1);
			movesLeft = 7; totalPairs = 4; pointsPerMatch = 12;
			// In every band from here on, threshold1 is totalPairs times pointsPerMatch, the score
			// of finding all pairs, and the higher thresholds add one or more further match
			// values. Example: level 14 gives 48, 60 and 72.
			threshold1 = 4 * 12; threshold2 = 4 * 12 + 12; threshold3 = 12 * 2 + 4 * 12;
			goldReward = 42;
		} else if (level <= 20) {
			setModeTwo(1);
			movesLeft = 8; totalPairs = 4; pointsPerMatch = 12;
			threshold1 = 4 * 12; threshold2 = 4 * 12 + 12; threshold3 = 12 * 2 + 4 * 12;
			goldReward = 42;
		} else if (level <= 23) {
			setModeTwo(1);
			movesLeft = 7; totalPairs = 3; pointsPerMatch = 12;
			threshold1 = 3 * 12; threshold2 = 3 * 12 + 12; threshold3 = 12 * 2 + 3 * 12;
			goldReward = 44;
		} else if (level <= 25) {
			setModeTwo(2);
			movesLeft = 8; totalPairs = 3; pointsPerMatch = 14;
			threshold1 = 3 * 14; threshold2 = 3 * 14 + 14; threshold3 = 14 * 2 + 3 * 14;
			goldReward = 44;
		} else if (level <= 32) {
			setModeTwo(1);
			movesLeft = 7; totalPairs = 4; pointsPerMatch = 14;
			threshold1 = 4 * 14; threshold2 = 4 * 14 + 14; threshold3 = 14 * 2 + 4 * 14;
			goldReward = 44;
		} else if (level <= 40) {
			setModeTwo(2);
			movesLeft = 9; totalPairs = 4; pointsPerMatch = 14;
			threshold1 = 4 * 14; threshold2 = 4 * 14 + 14; threshold3 = 14 * 2 + 4 * 14;
			goldReward = 44;
		} else if (level <= 45) {
			setModeOne(1);
			movesLeft = 10; totalPairs = 5; pointsPerMatch = 16;
			threshold1 = 5 * 16; threshold2 = 5 * 16 + 16; threshold3 = 16 * 2 + 5 * 16;
			goldReward = 46;
		} else if (level <= 49) {
			setModeOne(1);
			movesLeft = 11; totalPairs = 5; pointsPerMatch = 16;
			threshold1 = 5 * 16; threshold2 = 5 * 16 + 16; threshold3 = 16 * 2 + 5 * 16;
			goldReward = 46;
		} else if (level <= 54) {
			setModeOne(1);
			movesLeft = 10; totalPairs = 5; pointsPerMatch = 16;
			threshold1 = 5 * 16; threshold2 = 5 * 16 + 16; threshold3 = 16 * 2 + 5 * 16;
			goldReward = 46;
		} else if (level <= 60) {
			setModeTwo(1);
			movesLeft = 8; totalPairs = 4; pointsPerMatch = 16;
			threshold1 = 4 * 16; threshold2 = 4 * 16 + 16; threshold3 = 16 * 2 + 4 * 16;
			goldReward = 46;
		} else if (level <= 70) {
			setModeTwo(2);
			movesLeft = 9; totalPairs = 4; pointsPerMatch = 18;
			threshold1 = 4 * 18; threshold2 = 4 * 18 + 18; threshold3 = 18 * 2 + 4 * 18;
			goldReward = 50;
		} else if (level <= 75) {
			setModeOne(1);
			movesLeft = 10; totalPairs = 5; pointsPerMatch = 16;
			threshold1 = 5 * 16; threshold2 = 5 * 16 + 16; threshold3 = 16 * 2 + 5 * 16;
			goldReward = 46;
		} else if (level <= 85) {
			setModeOne(1);
			movesLeft = 9; totalPairs = 5; pointsPerMatch = 18;
			threshold1 = 5 * 18; threshold2 = 5 * 18 + 18; threshold3 = 18 * 2 + 5 * 18;
			goldReward = 48;
		} else if (level <= 90) {
			setModeOne(1);
			movesLeft = 13; totalPairs = 6; pointsPerMatch = 20;
			threshold1 = 6 * 20; threshold2 = 6 * 20 + 20; threshold3 = 20 * 2 + 6 * 20;
			goldReward = 50;
		} else if (level <= 94) {
			setModeOne(1);
			movesLeft = 12; totalPairs = 6; pointsPerMatch = 22;
			threshold1 = 6 * 22; threshold2 = 6 * 22 + 22; threshold3 = 22 * 2 + 6 * 22;
			goldReward = 52;
		} else if (level <= 97) {
			setModeTwo(1);
			movesLeft = 12; totalPairs = 6; pointsPerMatch = 24;
			threshold1 = 6 * 24; threshold2 = 6 * 24 + 24; threshold3 = 24 * 2 + 6 * 24;
			goldReward = 52;
		} else if (level <= 100) {
			setModeOne(1);
			movesLeft = 11; totalPairs = 6; pointsPerMatch = 24;
			threshold1 = 6 * 24; threshold2 = 6 * 24 + 24; threshold3 = 24 * 2 + 6 * 24;
			goldReward = 54;
		} else if (level <= 104) {
			setModeTwo(3);
			movesLeft = 10; totalPairs = 4; pointsPerMatch = 30;
			threshold1 = 4 * 30; threshold2 = 4 * 30 + 30; threshold3 = 30 * 2 + 4 * 30;
			goldReward = 60;
		} else if (level <= 110) {
			setModeTwo(1);
			movesLeft = 11; totalPairs = 5; pointsPerMatch = 30;
			threshold1 = 5 * 30; threshold2 = 5 * 30 + 30; threshold3 = 30 * 2 + 5 * 30;
			goldReward = 60;
		} else if (level <= 115) {
			setModeOne(1);
			movesLeft = 11; totalPairs = 6; pointsPerMatch = 30;
			threshold1 = 6 * 30; threshold2 = 6 * 30 + 30; threshold3 = 30 * 2 + 6 * 30;
			goldReward = 60;
		} else if (level <= 120) {
			setModeTwo(1);
			movesLeft = 11; totalPairs = 6; pointsPerMatch = 32;
			threshold1 = 6 * 32; threshold2 = 6 * 32 + 32; threshold3 = 32 * 2 + 6 * 32;
			goldReward = 62;
		} else if (level <= 130) {
			setModeTwo(2);
			movesLeft = 13; totalPairs = 6; pointsPerMatch = 34;
			threshold1 = 6 * 34; threshold2 = 6 * 34 + 34; threshold3 = 34 * 2 + 6 * 34;
			goldReward = 64;
		} else if (level <= 134) {
			setModeTwo(3);
			movesLeft = 10; totalPairs = 3; pointsPerMatch = 36;
			threshold1 = 3 * 36; threshold2 = 3 * 36 + 36; threshold3 = 36 * 3 + 3 * 36;
			goldReward = 64;
		} else if (level <= 139) {
			setModeTwo(1);
			movesLeft = 10; totalPairs = 5; pointsPerMatch = 36;
			threshold1 = 5 * 36; threshold2 = 5 * 36 + 36; threshold3 = 36 * 3 + 5 * 36;
			goldReward = 64;
		} else if (level <= 142) {
			setModeTwo(2);
			movesLeft = 11; totalPairs = 5; pointsPerMatch = 38;
			threshold1 = 5 * 38; threshold2 = 5 * 38 + 38; threshold3 = 38 * 3 + 5 * 38;
			goldReward = 66;
		} else if (level <= 145) {
			setModeTwo(4);
			movesLeft = 12; totalPairs = 4; pointsPerMatch = 40;
			threshold1 = 4 * 40; threshold2 = 4 * 40 + 40; threshold3 = 40 * 3 + 4 * 40;
			goldReward = 70;
		} else if (level <= 150) {
			setModeTwo(1);
			movesLeft = 10; totalPairs = 5; pointsPerMatch = 40;
			threshold1 = 5 * 40; threshold2 = 5 * 40 + 40; threshold3 = 40 * 3 + 5 * 40;
			goldReward = 70;
		} else if (level <= 155) {
			setModeOne(1);
			movesLeft = 10; totalPairs = 6; pointsPerMatch = 42;
			threshold1 = 6 * 42; threshold2 = 6 * 42 + 42; threshold3 = 42 * 3 + 6 * 42;
			goldReward = 72;
		} else if (level <= 160) {
			setModeTwo(1);
			movesLeft = 11; totalPairs = 6; pointsPerMatch = 44;
			threshold1 = 6 * 44; threshold2 = 6 * 44 + 44; threshold3 = 44 * 3 + 6 * 44;
			goldReward = 72;
		} else if (level <= 165) {
			setModeTwo(2);
			movesLeft = 13; totalPairs = 5; pointsPerMatch = 48;
			threshold1 = 5 * 48; threshold2 = 5 * 48 + 48; threshold3 = 48 * 3 + 5 * 48;
			goldReward = 76;
		} else if (level <= 175) {
			setModeOne(1);
			movesLeft = 15; totalPairs = 8; pointsPerMatch = 48;
			threshold1 = 8 * 48; threshold2 = 8 * 48 + 48; threshold3 = 48 * 3 + 8 * 48;
			goldReward = 76;
		} else if (level <= 178) {
			setModeOne(1);
			movesLeft = 14; totalPairs = 8; pointsPerMatch = 50;
			threshold1 = 8 * 50; threshold2 = 8 * 50 + 50; threshold3 = 50 * 3 + 8 * 50;
			goldReward = 78;
		} else if (level <= 182) {
			setModeOne(1);
			movesLeft = 13; totalPairs = 8; pointsPerMatch = 52;
			threshold1 = 8 * 52; threshold2 = 8 * 52 + 52; threshold3 = 52 * 3 + 8 * 52;
			goldReward = 80;
		} else if (level <= 185) {
			setModeTwo(3);
			movesLeft = 13; totalPairs = 5; pointsPerMatch = 54;
			threshold1 = 5 * 54; threshold2 = 54 * 2 + 5 * 54; threshold3 = 54 * 3 + 5 * 54;
			goldReward = 84;
		} else if (level <= 190) {
			setModeOne(1);
			movesLeft = 17; totalPairs = 9; pointsPerMatch = 54;
			threshold1 = 9 * 54; threshold2 = 54 * 2 + 9 * 54; threshold3 = 54 * 3 + 9 * 54;
			goldReward = 84;
		} else if (level <= 194) {
			setModeTwo(1);
			movesLeft = 10; totalPairs = 6; pointsPerMatch = 54;
			threshold1 = 6 * 54; threshold2 = 6 * 54 + 54; threshold3 = 54 * 3 + 6 * 54;
			goldReward = 86;
		} else if (level <= 200) {
			setModeTwo(2);
			movesLeft = 15; totalPairs = 6; pointsPerMatch = 60;
			threshold1 = 6 * 60; threshold2 = 6 * 60 + 60; threshold3 = 60 * 3 + 6 * 60;
			goldReward = 90;
		} else if (level <= 205) {
			setModeOne(1);
			movesLeft = 13; totalPairs = 8; pointsPerMatch = 60;
			threshold1 = 8 * 60; threshold2 = 8 * 60 + 60; threshold3 = 60 * 3 + 8 * 60;
			goldReward = 90;
		} else if (level <= 210) {
			setModeOne(1);
			movesLeft = 13; totalPairs = 8; pointsPerMatch = 62;
			threshold1 = 8 * 62; threshold2 = 8 * 62 + 62; threshold3 = 62 * 3 + 8 * 62;
			goldReward = 92;
		} else if (level <= 215) {
			setModeTwo(2);
			movesLeft = 14; totalPairs = 6; pointsPerMatch = 64;
			threshold1 = 6 * 64; threshold2 = 6 * 64 + 64; threshold3 = 64 * 3 + 6 * 64;
			goldReward = 96;
		} else if (level <= 219) {
			setModeTwo(3);
			movesLeft = 13; totalPairs = 5; pointsPerMatch = 64;
			threshold1 = 5 * 64; threshold2 = 5 * 64 + 64; threshold3 = 64 * 3 + 5 * 64;
			goldReward = 98;
		} else if (level <= 224) {
			setModeOne(1);
			movesLeft = 13; totalPairs = 8; pointsPerMatch = 66;
			threshold1 = 8 * 66; threshold2 = 8 * 66 + 66; threshold3 = 66 * 3 + 8 * 66;
			goldReward = 100;
		} else if (level <= 230) {
			setModeTwo(2);
			movesLeft = 14; totalPairs = 6; pointsPerMatch = 70;
			threshold1 = 6 * 70; threshold2 = 6 * 70 + 70; threshold3 = 70 * 3 + 6 * 70;
			goldReward = 106;
		} else if (level <= 234) {
			setModeOne(1);
			movesLeft = 17; totalPairs = 9; pointsPerMatch = 70;
			threshold1 = 9 * 70; threshold2 = 70 * 2 + 9 * 70; threshold3 = 70 * 3 + 9 * 70;
			goldReward = 106;
		} else if (level <= 238) {
			setModeTwo(1);
			movesLeft = 12; totalPairs = 8; pointsPerMatch = 70;
			threshold1 = 8 * 70; threshold2 = 8 * 70 + 70; threshold3 = 70 * 3 + 8 * 70;
			goldReward = 106;
		} else if (level <= 244) {
			setModeTwo(2);
			movesLeft = 14; totalPairs = 6; pointsPerMatch = 72;
			threshold1 = 6 * 72; threshold2 = 6 * 72 + 72; threshold3 = 72 * 3 + 6 * 72;
			goldReward = 108;
		} else if (level <= 250) {
			setModeTwo(3);
			movesLeft = 12; totalPairs = 5; pointsPerMatch = 74;
			threshold1 = 5 * 74; threshold2 = 5 * 74 + 74; threshold3 = 74 * 3 + 5 * 74;
			goldReward = 110;
		} else if (level <= 256) {
			setModeOne(1);
			movesLeft = 16; totalPairs = 9; pointsPerMatch = 74;
			threshold1 = 9 * 74; threshold2 = 74 * 2 + 9 * 74; threshold3 = 74 * 3 + 9 * 74;
			goldReward = 110;
		} else if (level <= 263) {
			setModeTwo(3);
			movesLeft = 15; totalPairs = 6; pointsPerMatch = 78;
			threshold1 = 6 * 78; threshold2 = 78 * 2 + 6 * 78; threshold3 = 78 * 3 + 6 * 78;
			goldReward = 116;
		} else if (level <= 267) {
			setModeOne(1);
			movesLeft = 16; totalPairs = 9; pointsPerMatch = 78;
			threshold1 = 9 * 78; threshold2 = 78 * 2 + 9 * 78; threshold3 = 78 * 4 + 9 * 78;
			goldReward = 116;
		} else if (level <= 274) {
			setModeTwo(4);
			movesLeft = 14; totalPairs = 5; pointsPerMatch = 80;
			threshold1 = 5 * 80; threshold2 = 5 * 80 + 80; threshold3 = 80 * 3 + 5 * 80;
			goldReward = 120;
		} else if (level <= 280) {
			setModeOne(1);
			movesLeft = 12; totalPairs = 8; pointsPerMatch = 80;
			threshold1 = 8 * 80; threshold2 = 8 * 80 + 80; threshold3 = 80 * 3 + 8 * 80;
			goldReward = 120;
		} else if (level <= 284) {
			setModeOne(1);
			movesLeft = 16; totalPairs = 9; pointsPerMatch = 80;
			threshold1 = 9 * 80; threshold2 = 80 * 2 + 9 * 80; threshold3 = 80 * 3 + 9 * 80;
			goldReward = 120;
		} else if (level <= 290) {
			setModeTwo(2);
			movesLeft = 17; totalPairs = 8; pointsPerMatch = 84;
			threshold1 = 8 * 84; threshold2 = 8 * 84 + 84; threshold3 = 84 * 3 + 8 * 84;
			goldReward = 124;
		} else if (level <= 295) {
			setModeTwo(3);
			movesLeft = 14; totalPairs = 6; pointsPerMatch = 86;
			threshold1 = 6 * 86; threshold2 = 6 * 86 + 86; threshold3 = 86 * 3 + 6 * 86;
			goldReward = 126;
		} else if (level <= 300) {
			setModeOne(1);
			movesLeft = 15; totalPairs = 9; pointsPerMatch = 86;
			threshold1 = 9 * 86; threshold2 = 86 * 2 + 9 * 86; threshold3 = 86 * 3 + 9 * 86;
			goldReward = 126;
		} else if (level <= 306) {
			setModeTwo(4);
			movesLeft = 16; totalPairs = 6; pointsPerMatch = 90;
			threshold1 = 6 * 90; threshold2 = 6 * 90 + 90; threshold3 = 90 * 3 + 6 * 90;
			goldReward = 130;
		} else if (level <= 310) {
			setModeOne(1);
			movesLeft = 15; totalPairs = 9; pointsPerMatch = 90;
			threshold1 = 9 * 90; threshold2 = 90 * 2 + 9 * 90; threshold3 = 90 * 4 + 9 * 90;
			goldReward = 130;
		} else if (level <= 316) {
			setModeTwo(5);
			movesLeft = 13; totalPairs = 5; pointsPerMatch = 92;
			threshold1 = 5 * 92; threshold2 = 5 * 92 + 92; threshold3 = 92 * 3 + 5 * 92;
			goldReward = 132;
		} else if (level <= 320) {
			setModeTwo(1);
			movesLeft = 17; totalPairs = 9; pointsPerMatch = 92;
			threshold1 = 9 * 92; threshold2 = 92 * 2 + 9 * 92; threshold3 = 92 * 3 + 9 * 92;
			goldReward = 132;
		} else if (level <= 324) {
			setModeTwo(2);
			movesLeft = 16; totalPairs = 8; pointsPerMatch = 94;
			threshold1 = 8 * 94; threshold2 = 8 * 94 + 94; threshold3 = 94 * 3 + 8 * 94;
			goldReward = 136;
		} else if (level <= 330) {
			setModeTwo(3);
			movesLeft = 18; totalPairs = 8; pointsPerMatch = 96;
			threshold1 = 8 * 96; threshold2 = 8 * 96 + 96; threshold3 = 96 * 3 + 8 * 96;
			goldReward = 140;
		} else if (level <= 334) {
			setModeTwo(1);
			movesLeft = 18; totalPairs = 9; pointsPerMatch = 96;
			threshold1 = 9 * 96; threshold2 = 96 * 2 + 9 * 96; threshold3 = 96 * 4 + 9 * 96;
			goldReward = 140;
		} else if (level <= 340) {
			setModeTwo(4);
			movesLeft = 15; totalPairs = 6; pointsPerMatch = 98;
			threshold1 = 6 * 98; threshold2 = 6 * 98 + 98; threshold3 = 98 * 3 + 6 * 98;
			goldReward = 142;
		} else if (level <= 344) {
			setModeTwo(2);
			movesLeft = 18; totalPairs = 9; pointsPerMatch = 100;
			threshold1 = 9 * 100; threshold2 = 100 * 2 + 9 * 100; threshold3 = 100 * 4 + 9 * 100;
			goldReward = 144;
		} else if (level <= 360) {
			setModeTwo(3);
			movesLeft = 17; totalPairs = 8; pointsPerMatch = 100;
			threshold1 = 8 * 100; threshold2 = 8 * 100 + 100; threshold3 = 100 * 3 + 8 * 100;
			goldReward = 144;
		} else if (level <= 364) {
			setModeTwo(4);
			movesLeft = 19; totalPairs = 8; pointsPerMatch = 104;
			threshold1 = 8 * 104; threshold2 = 8 * 104 + 104; threshold3 = 104 * 3 + 8 * 104;
			goldReward = 150;
		} else if (level <= 370) {
			setModeTwo(4);
			movesLeft = 14; totalPairs = 6; pointsPerMatch = 108;
			threshold1 = 6 * 108; threshold2 = 6 * 108 + 108; threshold3 = 108 * 3 + 6 * 108;
			goldReward = 154;
		} else if (level <= 374) {
			setModeTwo(2);
			movesLeft = 18; totalPairs = 9; pointsPerMatch = 108;
			threshold1 = 9 * 108; threshold2 = 108 * 2 + 9 * 108; threshold3 = 108 * 3 + 9 * 108;
			goldReward = 154;
		} else if (level <= 380) {
			setModeTwo(5);
			movesLeft = 16; totalPairs = 6; pointsPerMatch = 110;
			threshold1 = 6 * 110; threshold2 = 6 * 110 + 110; threshold3 = 110 * 3 + 6 * 110;
			goldReward = 160;
		} else if (level <= 384) {
			setModeTwo(4);
			movesLeft = 18; totalPairs = 8; pointsPerMatch = 112;
			threshold1 = 8 * 112; threshold2 = 8 * 112 + 112; threshold3 = 112 * 3 + 8 * 112;
			goldReward = 164;
		} else if (level <= 390) {
			setModeTwo(5);
			movesLeft = 14; totalPairs = 6; pointsPerMatch = 116;
			threshold1 = 6 * 116; threshold2 = 6 * 116 + 116; threshold3 = 116 * 3 + 6 * 116;
			goldReward = 168;
		} else if (level <= 394) {
			setModeTwo(3);
			movesLeft = 18; totalPairs = 9; pointsPerMatch = 118;
			threshold1 = 9 * 118; threshold2 = 118 * 2 + 9 * 118; threshold3 = 118 * 3 + 9 * 118;
			goldReward = 170;
		} else if (level <= 400) {
			setModeTwo(5);
			movesLeft = 18; totalPairs = 8; pointsPerMatch = 120;
			threshold1 = 8 * 120; threshold2 = 8 * 120 + 120; threshold3 = 120 * 3 + 8 * 120;
			goldReward = 170;
		} else if (level <= 404) {
			setModeTwo(3);
			movesLeft = 18; totalPairs = 9; pointsPerMatch = 120;
			threshold1 = 9 * 120; threshold2 = 120 * 2 + 9 * 120; threshold3 = 120 * 3 + 9 * 120;
			goldReward = 170;
		} else if (level <= 410) {
			setModeTwo(6);
			movesLeft = 13; totalPairs = 6; pointsPerMatch = 124;
			threshold1 = 6 * 124; threshold2 = 6 * 124 + 124; threshold3 = 124 * 3 + 6 * 124;
			goldReward = 172;
		} else if (level <= 415) {
			setModeTwo(3);
			movesLeft = 17; totalPairs = 9; pointsPerMatch = 124;
			threshold1 = 9 * 124; threshold2 = 124 * 2 + 9 * 124; threshold3 = 124 * 3 + 9 * 124;
			goldReward = 172;
		} else if (level <= 420) {
			setModeTwo(5);
			movesLeft = 16; totalPairs = 8; pointsPerMatch = 128;
			threshold1 = 8 * 128; threshold2 = 8 * 128 + 128; threshold3 = 128 * 3 + 8 * 128;
			goldReward = 176;
		} else if (level <= 424) {
			setModeTwo(4);
			movesLeft = 19; totalPairs = 9; pointsPerMatch = 130;
			threshold1 = 9 * 130; threshold2 = 130 * 2 + 9 * 130; threshold3 = 130 * 3 + 9 * 130;
			goldReward = 178;
		} else if (level <= 429) {
			setModeTwo(6);
			movesLeft = 17; totalPairs = 8; pointsPerMatch = 130;
			threshold1 = 8 * 130; threshold2 = 8 * 130 + 130; threshold3 = 130 * 3 + 8 * 130;
			goldReward = 180;
		} else if (level <= 434) {
			setModeTwo(7);
			movesLeft = 18; totalPairs = 8; pointsPerMatch = 132;
			threshold1 = 8 * 132; threshold2 = 8 * 132 + 132; threshold3 = 132 * 3 + 8 * 132;
			goldReward = 186;
		} else if (level <= 440) {
			setModeTwo(5);
			movesLeft = 20; totalPairs = 9; pointsPerMatch = 132;
			threshold1 = 9 * 132; threshold2 = 132 * 2 + 9 * 132; threshold3 = 132 * 3 + 9 * 132;
			goldReward = 186;
		} else if (level <= 444) {
			setModeTwo(7);
			movesLeft = 17; totalPairs = 8; pointsPerMatch = 132;
			threshold1 = 8 * 132; threshold2 = 8 * 132 + 132; threshold3 = 132 * 3 + 8 * 132;
			goldReward = 186;
		} else if (level <= 450) {
			setModeTwo(6);
			movesLeft = 22; totalPairs = 9; pointsPerMatch = 132;
			threshold1 = 9 * 132; threshold2 = 132 * 2 + 9 * 132; threshold3 = 132 * 3 + 9 * 132;
			goldReward = 186;
		} else if (level <= 460) {
			setModeTwo(8);
			movesLeft = 18; totalPairs = 8; pointsPerMatch = 140;
			threshold1 = 8 * 140; threshold2 = 8 * 140 + 140; threshold3 = 140 * 3 + 8 * 140;
			goldReward = 190;
		} else if (level <= 470) {
			setModeTwo(6);
			movesLeft = 24; totalPairs = 9; pointsPerMatch = 140;
			threshold1 = 9 * 140; threshold2 = 140 * 2 + 9 * 140; threshold3 = 140 * 3 + 9 * 140;
			goldReward = 194;
		} else if (level <= 480) {
			setModeTwo(7);
			movesLeft = 26; totalPairs = 9; pointsPerMatch = 144;
			threshold1 = 9 * 144; threshold2 = 144 * 2 + 9 * 144; threshold3 = 144 * 3 + 9 * 144;
			goldReward = 196;
		} else if (level <= 490) {
			setModeTwo(8);
			movesLeft = 17; totalPairs = 8; pointsPerMatch = 144;
			threshold1 = 8 * 144; threshold2 = 8 * 144 + 144; threshold3 = 144 * 3 + 8 * 144;
			goldReward = 196;
		} else if (level <= 500) {
			setModeTwo(8);
			movesLeft = 28; totalPairs = 9; pointsPerMatch = 150;
			threshold1 = 9 * 150; threshold2 = 150 * 2 + 9 * 150; threshold3 = 150 * 3 + 9 * 150;
			goldReward = 200;
		}
		// Runs whichever band applied: the starting moves are shown, and the per-match label
		// reads, for example, "+10".
		moveText.setText(String.valueOf(movesLeft));
		addPointsText.setText("+" + pointsPerMatch);
	}

	public final void setCardsEnabled(boolean enabled)
	{
		// All twelve containers are switched together, matched ones included.
		cardContainer1.setEnabled(enabled);
		cardContainer2.setEnabled(enabled);
		cardContainer3.setEnabled(enabled);
		cardContainer4.setEnabled(enabled);
		cardContainer5.setEnabled(enabled);
		cardContainer6.setEnabled(enabled);
		cardContainer7.setEnabled(enabled);
		cardContainer8.setEnabled(enabled);
		cardContainer9.setEnabled(enabled);
		cardContainer10.setEnabled(enabled);
		cardContainer11.setEnabled(enabled);
		cardContainer12.setEnabled(enabled);
		// A card turned up and waiting for its partner stays out of play.
		if (enabled && clickCount % 2 == 1 && firstSelectedLayout != null) {
			firstSelectedLayout.setEnabled(false);
		}
	}

	public final void setModeOne(int value)
	{
		// Records swap mode 1 and keeps value in modeOneValue. modeTwoValue is not touched.
		swapMode = 1;
		modeOneValue = value;
	}

	public final void setModeTwo(int value)
	{
		// Records swap mode 2 and keeps value in modeTwoValue. modeOneValue is not touched.
		swapMode = 2;
		modeTwoValue = value;
	}

	// Rewarded ad gives 3 extra moves, at most three times per level
	@Override
	public void onUserEarnedReward(RewardItem rewardItem)
	{
		Log.i("TAG", "onUserEarnedReward");
		Log.e("Reward", "onRewarded");
		// The counter grows on every reward, so a fourth or later reward changes nothing. Example:
		// with movesLeft 0 the first reward sets it to 3, hides the level-failed popup and the
		// overlay, and reopens the board.
		if (++adRewardCount <= 3) {
			int moves = movesLeft += 3;
			moveText.setText(String.valueOf(moves));
			levelFailedLayout.setVisibility(View.GONE);
			dimOverlay.setVisibility(View.INVISIBLE);
			setCardsEnabled(true);
			int rewardCount = adRewardCount;
			// After the first and second rewards the diamond label shows "3" and then "5".
			if (rewardCount == 1) {
				diamondText.setText("3");
			} else if (rewardCount == 2) {
				diamondText.setText("5");
			} else if (rewardCount == 3) {
				// The third reward greys out both item panels and their bottom parts and locks
				// them, which ends both offers for this level.
				diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
				adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
				bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
				bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
				diamondItemLayout.setEnabled(false);
				adsItemLayout.setEnabled(false);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so Back never closes the screen by itself. It locks the board and
		// pause button and shows the exit popup, and only the yes button leaves.
		setCardsEnabled(false);
		pauseButton.setEnabled(false);
		exitYesButton.setEnabled(true);
		exitNoButton.setEnabled(true);
		dimOverlay.setVisibility(View.VISIBLE);
		exitLayout.setVisibility(View.VISIBLE);
		exitLayout.startAnimation(popupAnim);
	}

	/**
	 * These lifecycle overrides only forward to the superclass.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}
}

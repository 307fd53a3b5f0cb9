/*
 * Handles a mismatched pair on the DynamicGame18 screen: it optionally plays the wrong-answer clip
 * and flips both chosen cards back with four animators. 400 ms later it either opens the
 * out-of-moves panel or, depending on pendingModeKind, hands control back to the player. When
 * moves reach zero it wires the diamond, ad and give-up buttons, which buy extra moves, show an
 * interstitial, or save progress and open ResultActivity. A listener on the second card's flip-out
 * animator swaps the two cards in mode 1 or slides the board in mode 2. Every step reads and
 * writes the game's public fields, so the game must already hold both chosen cards' views and slot
 * layouts.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class CardFlipRunnable2 implements Runnable {
    public final DynamicGame18 game;

    public CardFlipRunnable2(DynamicGame18 game){
        this.game = game;
    }

    /**
     * Order matters: the sound and flips start at once, while the 400 ms check and set3's end
     * listener run later, after this method has already returned.
     */
    @Override
    public void run(){


        // The clip plays only when volumeOn is set; a new MediaPlayer is created for each mismatch
        // and played at full volume, 1 on both channels.
        if(game.volumeOn){
            MediaPlayer sound = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            //Sesi'de biraz büyütüyoruz.Biraz yüksek dursun oyun içinde böylece
            float volUp = 1;
            sound.setVolume(volUp,volUp);
            sound.start();

            // The player is passed to ReleaseClipRunnable, posted 500 ms later on this thread's
            // Handler, so that step runs after the clip has had half a second.
            new Handler().postDelayed(new ReleaseClipRunnable(game,sound),500);
        }



        //Flip Card Animasyonu Yapıyoruz.
        AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        // Fresh AnimatorSets are inflated for each card because one set drives a single target;
        // set1 and set3 put the out animator on the back views, set2 and set4 the in animator on
        // the image views.
        AnimatorSet set2 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        //Birinci kartın Kamera uzaklığını belirliyoruz
        game.firstFlipImage.setCameraDistance(game.cameraDistance);
        // Both faces of each card get the game's cameraDistance, so the 3D rotation is drawn with
        // the same perspective on front and back.
        game.firstFlipBack.setCameraDistance(game.cameraDistance);
        set1.setTarget(game.firstFlipBack);
        set2.setTarget(game.firstFlipImage);

        //İkinci kartın Kamera uzaklığını belirliyoruz
        AnimatorSet set3 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        AnimatorSet set4 = (AnimatorSet) AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        game.secondFlipImage.setCameraDistance(game.cameraDistance);
        game.secondFlipBack.setCameraDistance(game.cameraDistance);

        set3.setTarget(game.secondFlipBack);
        set4.setTarget(game.secondFlipImage);

        // All four sets start together, so both cards turn at the same time.
        set1.start();
        set2.start();
        set3.start();
        set4.start();


        // The decision runs 400 ms after the flips start, on this thread's Handler, and reads
        // remainingMoves at that moment rather than at call time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                //kalan can puanı sıfırsa oyunumuzu sonlandıracağız
                if(game.remainingMoves == 0){
                    // Only an exact zero opens the failure panel; cards are disabled here, and in
                    // this file only the diamond purchase below turns them back on.
                    game.setCardsEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 300 ms after the check the dim overlay and the failure panel animate
                            // in together, the panel reusing levelCompletedAnim.
                            game.dimLayout.startAnimation(game.dimAnim);
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);
                            game.dimLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);

                            // The three buttons are locked while the panel animates in, so taps
                            // during its entrance do nothing.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //Daha önceden toplamda 3 kere kazanım sağlanmışsa başka bir işlem yapmayacak
                                    if(game.rewardCount < 3){
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            },750);
                        }
                    },300);

                    // The cast requires lowEnergyImage's background to be an AnimationDrawable;
                    // any other drawable throws ClassCastException here.
                    AnimationDrawable lowEnergyFrame = (AnimationDrawable) game.lowEnergyImage.getBackground();
                    lowEnergyFrame.start();
                    game.lowEnergyImage.startAnimation(game.scaleAnim);
                    // Wobbles are staggered, the diamond item at 1500 ms and the ad item at 2700
                    // ms, and each is skipped once rewardCount reaches 3.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(game.rewardCount < 3){
                                game.diamondItemLayout.startAnimation(game.wobbleAnim);
                            }

                        }
                    },1500);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(game.rewardCount < 3){
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    },2700);


                    // These listeners are set each time moves run out, replacing any earlier ones,
                    // and they read the game's fields at click time.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DynamicGame18.playClickSound(game);

                            // Both items are disabled first so a second tap cannot charge twice
                            // while this click is handled.
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);


                            //Reklam izlenme sayısına göre alınacak dimond miktarı değişecek
                            if(game.rewardCount == 0) {
                                game.spareFlagA = 1;
                            }else if(game.rewardCount == 1){
                                game.spareFlagA = 3;
                            }else if(game.rewardCount == 2){
                                game.spareFlagA = 5;
                            }


                            if(game.rewardCount < 3){//toplam 3 kere reklamla enerji bei alınabilecek
                                // The purchase goes through only if userDiamond covers the cost;
                                // with exactly enough, userDiamond ends at 0.
                                if(game.userDiamond >= game.spareFlagA){
                                    //yeterli dimond miktarı varsa
                                    game.rewardCount += 1;//kazanım sayısını bir arttırıyoruz
                                    // Each purchase adds three moves to remainingMoves, and the
                                    // new count is shown at once.
                                    game.remainingMoves += 3;//3 tane ilave can elde edilecek
                                    game.moveText.setText(String.valueOf(game.remainingMoves));

                                    //veritabanındaki diamond puanından yeterli miktarı düşüyoruz
                                    game.userDiamond -= game.spareFlagA;

                                    //Başka level geçmeden diyamond miktarını veritabanında güncelliyoruz
                                    SQLiteOpenHelper databaseHelper2 = game.dbHelper;
                                    int user_id2 = game.userId;
                                    int diamond2 = game.userDiamond;
                                    // The new diamond total is written at once to the
                                    // user_progress row whose id equals userId, and the database
                                    // is closed right after that single update.
                                    SQLiteDatabase db2 = databaseHelper2.getWritableDatabase();
                                    ContentValues userValues2 = new ContentValues();
                                    userValues2.put("diamond",diamond2);
                                    db2.update("user_progress",userValues2,"id=?",new String[]{String.valueOf(user_id2)});
                                    db2.close();

                                    game.yourDiamondText.setText(String.valueOf(game.userDiamond));
                                    game.levelFailedLayout.setVisibility(View.GONE);
                                    game.dimLayout.setVisibility(View.INVISIBLE);

                                    //Ve oyunumuzu devam ettiriyoruz
                                    game. setCardsEnabled(true);
                                    game.pauseButton.setEnabled(true);

                                    if(game.rewardCount < 3){//toplam 3 kere reklamla enerji bei alınabilecek
                                        //alıcağımız dimond miktarını buton üzerinde belirtiyoruz
                                        game.diamondText.setText(String.valueOf(game.spareFlagA + 2));
                                        game.diamondItemLayout.setEnabled(true);
                                        game.adsItemLayout.setEnabled(true);
                                    }else{
                                        //Artık reklamlı kazanım yapılamayacak.Çünkü alınaiblecek 3 kere limiti dolmuştur..
                                        game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                        game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                                        game.diamondItemLayout.setEnabled(false);
                                        game.adsItemLayout.setEnabled(false);
                                    }

                                }else{
                                    //yeteri dioamnd puanı yoksa
                                    game.shopDiamondLayout.startAnimation(game.popupAnim);
                                    game.shopDiamondLayout.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    });

                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DynamicGame18.playClickSound(game);

                            if(game.rewardCount < 3){//toplam 3 kere reklamla enerji bei alınabilecek
                                // The interstitial is shown only while rewardCount is below 3,
                                // with the game passed as both arguments; nothing else happens in
                                // this click.
                                game.interstitialAd.show(game,game);
                            }
                        }
                    });


                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The give-up button disables itself first so a double tap cannot save
                            // and launch the result screen twice.
                            game.cancelEnergyButton.setEnabled(false);
                            //Bu buton enerji reklamından vazgeç dediğimiz buton olacak
                            DynamicGame18.playClickSound(game);

                            // This level's pointsGain is added to userPoints before saving, and
                            // gold is written back unchanged.
                            game.userPoints += game.pointsGain;//score puanımızı veritabanındaki puana eklediyoruz
                            game.userGold += 0;

                            SQLiteOpenHelper databaseHelper = game.dbHelper;
                            int user_id = game.userId;
                            int gold = game.userGold;
                            int diamond = game.userDiamond;

                            SQLiteDatabase db = databaseHelper.getWritableDatabase();
                            ContentValues userValues = new ContentValues();
                            userValues.put("gold",gold);
                            userValues.put("diamond",diamond);

                            // user_progress is updated by userId with gold and diamond; each write
                            // here opens and closes its own database handle.
                            db.update("user_progress",userValues,"id=?",new String[]{String.valueOf(user_id)});
                            db.close();


                            SQLiteOpenHelper databaseHelper2 = game.dbHelper;
                            String gameModeId = game.savedGameMode;
                            int level_name = game.levelNumber;
                            int user_points = game.userPoints;

                            SQLiteDatabase db2 = databaseHelper2.getWritableDatabase();
                            ContentValues userValues2 = new ContentValues();
                            userValues2.put("user_level",level_name);
                            userValues2.put("user_points",user_points);

                            // This update matches rows by game_mode only, so every level_progress
                            // row whose game_mode equals savedGameMode gets the new user_level and
                            // user_points.
                            db2.update("level_progress",userValues2,"game_mode=?",new String[]{String.valueOf(gameModeId)});
                            db2.close();

                            //Ve sonuç ekranımızı başlatıyoruz
                            Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                            intent.putExtra("user_id",game.userId);
                            intent.putExtra("level_name",game.levelNumber);
                            intent.putExtra("user_points",game.userPoints);
                            intent.putExtra("gold",game.userGold);
                            intent.putExtra("diamond",game.userDiamond);
                            intent.putExtra("level_id",game.levelId);
                            intent.putExtra("completed",game.levelCompleted);
                            intent.putExtra("locked",game.levelLocked);
                            intent.putExtra("point_min",game.scoreBaseA);
                            intent.putExtra("point_average",game.scoreBaseB);
                            intent.putExtra("point_max",game.scoreBaseC);
                            intent.putExtra("toplamPuan",game.pointsGain);
                            intent.putExtra("toplamGold",game.goldGain);
                            intent.putExtra("level_TAG",game.gameTag);
                            intent.putExtra("game_mode_name",game.selectedGameMode);
                            // failed is set to 1 to mark this launch as coming from running out of
                            // moves.
                            intent.putExtra("failed", 1);
                            game.startActivity(intent);


                            // finish() removes this game screen, so Back does not return to the
                            // failed board.
                            game.finish();
                        }
                    });

                }else{

                    // In mode 0 play resumes unless moves are at or below zero.
                    if(game.pendingModeKind == 0){//eğer birinci oyun moduna sahipsek(mode == 0)
                        if(game.remainingMoves <= 0){//eğer kalan can 0 ise
                            return;
                        }

                    }else if(game.pendingModeKind == 1){//eğer ikinci oyun moduna sahipsek(mode == 1)
                        // In mode 1, on every modeOneValue-th wrong pair (the 3rd, 6th and so on
                        // with modeOneValue 3) cards stay disabled here because set3's end
                        // listener swaps the two cards instead; modeOneValue must not be 0 or the
                        // modulo throws ArithmeticException.
                        if(game.wrongPairCount % game.modeOneValue == 0){//bu hamlede kartlar yer değiştirecek
                            return;
                        }else{
                            if(game.remainingMoves <= 0){//eğer can 0 veya altındaysa
                                return;
                            }
                        }

                    }else if(game.pendingModeKind == 2){//eğer üçüncü oyun moduna sahipsek(mode == 2)

                        if(game.remainingMoves <= 0){//eğer can 0 veya altındaysa
                            return;
                        }else if(game.cardSlotList.size() > 2){//2 den fazla kartımız varsa kartlar kaydırılacak
                            return;
                        }
                    }else{
                        // Any other pendingModeKind leaves the cards disabled.
                        return;
                    }

                    //Ve oyunumuzu devam ettiriyoruz
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        },400);


        // Only set3, the second card's flip-out, gets this listener, so the swap or slide runs
        // once per mismatch, after that animation ends.
        set3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);


                    if(game.pendingModeKind == 1){

                        if(game.wrongPairCount % game.modeOneValue == 0){// her modeOneValue yanlış hamlede bir kartlarımız yer değiştirecek
                            // Swapping needs at least one move left; with none, the cards stay
                            // where they are.
                            if(game.remainingMoves > 0){
                                float xValue;
                                float yValue;
                                float xValue1;
                                float yValue1;

                                //kartlarımızı yan yana ve aşağıya doru kaydıracağız
                                ConstraintLayout firstCard = game.firstSlot;
                                ConstraintLayout secondCard = game.secondSlot;
                                //Animasyona geçmeden konumlarını kaydediyoruz
                                game.spareCounterB = (int) firstCard.getX();
                                game.spareCounterC = (int) firstCard.getY();

                                game.spareCounterD = (int) secondCard.getX();
                                game.spareCounterE= (int) secondCard.getY();

                                xValue = firstCard.getTranslationX();//1 BAŞLANGIÇ MESAFESİ
                                yValue = firstCard.getTranslationY();
                                xValue1 = secondCard.getTranslationX();//1 BAŞLANGIÇ MESAFESİ
                                yValue1 = secondCard.getTranslationY();

                                // Targets move each card to the other's spot: with first X 100,
                                // second X 300 and zero translations, spareFloatA is 200, so the
                                // first card's translationX goes to 200 (X 300).
                                game.spareFloatA = (xValue + (game.spareCounterD - game.spareCounterB));
                                game.spareFloatB = (yValue + (game.spareCounterE - game.spareCounterC));

                                game.spareFloatC = ((game.spareCounterD - game.spareCounterB) - xValue1);
                                game.spareFloatD = ((game.spareCounterE - game.spareCounterC) - yValue1);


                                // These lines only log the saved coordinates and the first card's
                                // distances at error level; they do not affect the swap.
                                int i = game.spareCounterB;
                                Log.e("firstX", String.valueOf(i));
                                int k = game.spareCounterC;
                                Log.e("firstY", String.valueOf(k));
                                Log.e("seperate", "----------------------------");

                                int s = game.spareCounterD;
                                Log.e("secondX", String.valueOf(s));
                                int m = game.spareCounterE;
                                Log.e("secondY", String.valueOf(m));
                                Log.e("seperate", "----------------------------");

                                float l = game.spareFloatA;
                                Log.e("distanceX", String.valueOf(l));
                                float f = game.spareFloatB;
                                Log.e("distanceY", String.valueOf(f));

                                // The second card's targets are negated because spareFloatC and
                                // spareFloatD hold the gap minus its current translation; in the
                                // example above spareFloatC is 200, so its translationX goes to
                                // -200 and X becomes 100.
                                ObjectAnimator xAnim1 = ObjectAnimator.ofFloat(firstCard, "translationX", game.spareFloatA);
                                ObjectAnimator yAnim1 = ObjectAnimator.ofFloat(firstCard, "translationY", game.spareFloatB);
                                ObjectAnimator xAnim2 = ObjectAnimator.ofFloat(secondCard, "translationX", (-game.spareFloatC));
                                ObjectAnimator yAnim2 = ObjectAnimator.ofFloat(secondCard, "translationY", (-game.spareFloatD));

                                xAnim1.setDuration(1000);
                                // All four animators run 1000 ms in parallel, and each gets its
                                // own end listener holding the game and the card it moved.
                                xAnim1.addListener(new Game18LayoutXEndListener(game,firstCard));
                                xAnim1.start();
                                yAnim1.setDuration(1000);
                                yAnim1.addListener(new Game18LayoutYEndListener(game,firstCard));
                                yAnim1.start();
                                xAnim2.setDuration(1000);
                                xAnim2.addListener(new Game18LayoutXEndAltListener(game,secondCard));
                                xAnim2.start();
                                yAnim2.setDuration(1000);
                                yAnim2.addListener(new Game18LayoutYCheckListener(game,secondCard));
                                yAnim2.start();
                            }

                        }

                    }else if(game.pendingModeKind == 2){

                        // Mode 2 slides the board by modeTwoValue only while moves remain and
                        // cardSlotList holds more than two slots.
                        if(game.remainingMoves > 0) {
                            if (game.cardSlotList.size() > 2) {//elde 2 den fazla kartımız varsa kartları kaydırıyoruz
                                DynamicGame18.shuffleAndSlideCards(game,game.modeTwoValue);
                            }
                        }
                    }
            }
        });



        //Kart değerlerimizi boş değer haline geri getiriyoruz
        game.firstChoice = "";
        // Both choices are emptied before this method returns, so neither the 400 ms runnable nor
        // set3's listener can read the mismatched pair from them.
        game.secondChoice = "";
    }


}

package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

// Bu sınıf, kartların çevrilme animasyonunu ve ardından gelen işlemleri başlatmaktan sorumludur.
// Kartların çevrilme işlemleri için gerekli animasyonları başlatır,
// ardından kullanıcının seçimlerine göre animasyonları ve uygun tepkileri işler.
public class CardFlipStarter3 implements Runnable {
    public final CareerGame12 game;

    public CardFlipStarter3(CareerGame12 game) {
        this.game = game;
    }


    /**
     * Plays the wrong-match sound, turns both chosen cards back over, and 400 ms later either
     * shows the out-of-moves screen or re-enables the board.
     */
    @Override
    public void run() {
        // The sound plays only when soundControl is set; the player is passed to
        // ReleaseSoundTask3, which is posted to run 500 ms later.
        if (game.soundControl) {
            MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.wrong);
            mediaPlayer.setVolume(1.0f, 1.0f); // Ses seviyesi
            mediaPlayer.start(); // Sesi başlat
            // 0.5 saniye sonra MediaPlayer'ı serbest bırak
            new Handler().postDelayed(new ReleaseSoundTask3(game, mediaPlayer), 500);
        }
        // Each card side needs its own AnimatorSet because one set drives one target. Both cards
        // use the same left_out and left_in resources, whatever the left and right variable names
        // say.
        final AnimatorSet leftOutAnim = (AnimatorSet)
                AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_out);
        final AnimatorSet rightInAnim = (AnimatorSet)
                AnimatorInflater.loadAnimator(game.getApplicationContext(), R.animator.card_flip_left_in);

        // Camera distance only changes how 3D rotations are drawn. It is set before the sets
        // start, so the first frame already uses it.
        game.firstCardImageView.setCameraDistance(game.cameraDistance);
        game.firstCardBackImageView.setCameraDistance(game.cameraDistance);

        // On each card the out set drives the back view and the in set drives the face view.
        leftOutAnim.setTarget(game.firstCardBackImageView);
        rightInAnim.setTarget(game.firstCardImageView);
        final AnimatorSet rightOutAnim = (AnimatorSet)
                AnimatorInflater.loadAnimator(game.getApplicationContext(),R.animator.card_flip_left_out);
        final AnimatorSet leftInAnim = (AnimatorSet)
                AnimatorInflater.loadAnimator(game.getApplicationContext(),R.animator.card_flip_left_in);

        game.secondCardImageView.setCameraDistance(game.cameraDistance);
        game.secondCardBackImageView.setCameraDistance(game.cameraDistance);


        rightOutAnim.setTarget(game.secondCardBackImageView);
        leftInAnim.setTarget(game.secondCardImageView);

        // All four sets start in the same frame, so both cards turn together.
        leftOutAnim.start();
        rightInAnim.start();
        rightOutAnim.start();
        leftInAnim.start();
        // The outcome check runs 400 ms after the flips start. It reads movesLeft and rewardMode
        // at that moment, not at the time of this call.
        final Handler handlerWrong3 = new Handler();
        handlerWrong3.postDelayed(new Runnable() {
            // When movesLeft is exactly 0 the board is locked at once. The failure overlay appears
            // 300 ms later, which is 700 ms after run() started. A negative movesLeft takes
            // neither branch, so the cards stay disabled.
            @Override
            public void run() {
                // Bu kod, oyunun "hamle sınırına" ulaşıp ulaşmadığını kontrol eder ve duruma göre oyunu başlatır veya durdurur.
                // Eğer oyun durumu "hamle sınırına ulaştı" ise oyunun uygun şekilde sonlandırılması sağlanır.

                // Eğer oyunda kalan hamle sayısı sıfır ise
                if (game.movesLeft == 0) {
                    // Oyun kartlarını devre dışı bırakıyoruz
                    game.setCardsEnabled(false);

                    // 0.3 saniye gecikmeyle işlem başlatmak için Handler
                    new Handler().postDelayed(new Runnable() {
                        // The item buttons stay disabled for 750 ms after the overlay appears,
                        // about 1450 ms after run() started, so early taps are ignored.
                        @Override
                        public void run() {
                            // Arka plan karartma düzeni animasyonunu başlatıyoruz
                            game.darkenLayout.startAnimation(game.darkenAnim);
                            // Oyun başarısız düzeni animasyonunu başlatıyoruz
                            game.levelFailedLayout.startAnimation(game.levelCompletedAnim);

                            // Karartma ve başarısız düzenlerini görünür yapıyoruz
                            game.darkenLayout.setVisibility(View.VISIBLE);
                            game.levelFailedLayout.setVisibility(View.VISIBLE);

                            // Seviyede başarısız olunan eşyaların etkileşimini devre dışı bırakıyoruz
                            game.diamondItemLayout.setEnabled(false);
                            game.adsItemLayout.setEnabled(false);
                            game.cancelEnergyButton.setEnabled(false);

                            // 0.75 saniye gecikmeyle işlem başlatmak için Handler
                            new Handler().postDelayed(new Runnable() {
                                // Diamond and ads come back only while rewardCount is under 3.
                                // Cancel is always re-enabled, so the player can always leave the
                                // failure screen.
                                @Override
                                public void run() {
                                    // Eğer reward sayısı 3'ten küçükse
                                    if(game.rewardCount < 3){
                                    // Elmas ve reklam eşyalarını etkinleştiriyoruz
                                    game.diamondItemLayout.setEnabled(true);
                                    game.adsItemLayout.setEnabled(true);
                                }
                                    // Enerji iptal butonunu etkinleştiriyoruz
                                    game.cancelEnergyButton.setEnabled(true);
                                }
                            }, 750);
                        }
                    }, 300);

                    // lowEnergyImageView'in arka plan animasyonunu başlatıyoruz
                    final AnimationDrawable rocketAnimation = (AnimationDrawable) game.lowEnergyImageView.getBackground();
                    // The cast above requires lowEnergyImageView's background to be an
                    // AnimationDrawable. Any other drawable type makes it throw.
                    rocketAnimation.start();

                    // The diamond wobble fires 1500 ms after the scale animation starts and the
                    // ads wobble at 2700 ms, so they play one after the other. rewardCount is
                    // checked when each delay fires.
                    GameUtils.startAnimationWithHandler(game.lowEnergyImageView, game.scaleAnim).postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // Eğer reward sayısı 3'ten küçükse
                            if (game.rewardCount < 3) {
                                // diamondItemLayout'a wobble animasyonu uyguluyoruz
                                game.diamondItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 1500);

                    // 2,7 saniye gecikmeyle işlem başlatıyoruz
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Eğer reward sayısı 3'ten küçükse
                            if (game.rewardCount < 3) {
                                // adsItemLayout'a wobble animasyonu uyguluyoruz
                                game.adsItemLayout.startAnimation(game.wobbleAnim);
                            }
                        }
                    }, 2700);


                    // The item and cancel listeners are set again each time moves run out,
                    // replacing the earlier ones.
                    game.diamondItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {  // Kullanıcının "Elmas" butonuna tıklama işlemi
                        // Both item buttons are disabled first. The paths that re-enable them are
                        // the moves-run-out timer above and a purchase that leaves rewardCount
                        // under 3. After the popup, or with rewardCount at 3 or more, they stay
                        // disabled here.
                        CareerGame12.playButtonSound(game); // Eğer tıklama sesi açılmışsa, kullanıcı geri bildirimi olarak buton sesini çal

                        // Elmas ve reklam butonlarını devre dışı bırak (işlem sırasında kullanıcı bu butonlara tıklayamasın)
                        game.diamondItemLayout.setEnabled(false); // Elmas butonunu devre dışı bırak
                        game.adsItemLayout.setEnabled(false); // Reklam butonunu devre dışı bırak

                        // Kaç kez kullanıldığını kontrol et
                        if (game.rewardCount <3) { // Eğer ödül sayısı 3'ten küçükse, yani ödül kullanılabiliyorsa
                            // İlk kez kullanım
                            if (game.rewardCount == 0) {
                                // The price rises with each use: rewardCount 0 costs 1 diamond, 1
                                // costs 3, and 2 costs 5.
                                game.hintCount = 1; // Eğer ilk kez kullanılıyorsa, 1 elmas kullanılacak
                            }
                            // İkinci kez kullanım
                            else if (game.rewardCount == 1) {
                                game.hintCount = 3; // Eğer ikinci kez kullanılıyorsa, 3 elmas kullanılacak
                            }
                            // Üçüncü kez kullanım
                            else if (game.rewardCount == 2) {
                                game.hintCount = 5; // Eğer üçüncü kez kullanılıyorsa, 5 elmas kullanılacak
                            }

                            // Eğer kullanıcının yeterli elması varsa
                            if (game.userDiamond >= game.hintCount) {
                                // Example: on the third use with 4 diamonds the price is 5, so
                                // this branch is skipped and the shop popup opens instead.
                                // rewardCount is increased before the check below, so the purchase
                                // that moves it from 2 to 3 greys out both items.
                                game.rewardCount++; // Ödül sayısını artır

                                // Hamle hakkını artır
                                game.movesLeft += 3;
                                game.moveText.setText(String.valueOf(game.movesLeft)); // Kalan hamle sayısını güncelle

                                // Kullanıcının elmaslarını güncelle
                                game.userDiamond -= game.hintCount; // Kullanıcının elmaslarını azalt

                                // Veritabanını güncelle
                                SQLiteDatabase db = game.gameDatabaseHelper.getWritableDatabase();
                                // Only the diamond column of the user_progress row for userID is
                                // written. If no row matches, nothing is stored, but the in-memory
                                // balance is already lowered.
                                ContentValues values = new ContentValues();
                                values.put("diamond", game.userDiamond); // Elmas miktarını güncelle
                                db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userID)});
                                db.close();


                                // Kullanıcının elmaslarını ekranda güncelle
                                game.yourDiamondText.setText(String.valueOf(game.userDiamond));

                                // Başarısızlık sonrası ekranı gizle ve kartları tekrar etkinleştir
                                game.levelFailedLayout.setVisibility(View.GONE);
                                game.darkenLayout.setVisibility(View.INVISIBLE);
                                game.setCardsEnabled(true);
                                game.pauseButton.setEnabled(true);

                                // Eğer ödül hakkı tamamen tükenmişse, etkileşimleri kapat
                                if (game.rewardCount >= 3) {
                                    // The backgrounds and the disabled state together mark the
                                    // items as used up for the rest of this game.
                                    game.diamondItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg); // Elmas butonunu devre dışı bırak
                                    game.adsItemLayout.setBackgroundResource(R.drawable.item_layout_false_bg); // Reklam butonunu devre dışı bırak
                                    game.bottomDiamondLayout.setBackgroundResource(R.drawable.item_layout_false_bg);
                                    game.bottomAdsLayout.setBackgroundResource(R.drawable.item_layout_false_bg);

                                    game.diamondItemLayout.setEnabled(false); // Etkileşimi devre dışı bırak
                                    game.adsItemLayout.setEnabled(false); // Etkileşimi devre dışı bırak
                                } else {
                                    // Eğer ödül hakkı varsa, diamondText'i güncelle ve butonları tekrar etkinleştir
                                    GameUtils.setSumText(game.hintCount, 2, game.diamondText); // Hint sayısını ekranda güncelle
                                    game.diamondItemLayout.setEnabled(true); // Elmas butonunu etkinleştir
                                    game.adsItemLayout.setEnabled(true); // Reklam butonunu etkinleştir
                                }
                            }
                            // Eğer kullanıcının yeterli elması yoksa
                            else {
                                // "Elmas Yetersiz" popup'ını göster
                                game.shopDiamondLayout.startAnimation(game.popupAnim); // Elmas yetersiz popup animasyonunu başlat
                                // Both buttons stay disabled while the shop popup is shown.
                                game.shopDiamondLayout.setVisibility(View.VISIBLE); // Popup'ı görünür yap
                            }
                        }
                    }
                    });
                    // This listener only opens the ad when rewardCount is under 3. The game object
                    // is passed as both arguments of show().
                    game.adsItemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CareerGame12.playButtonSound(game);
                            // Reklam butonuna tıklama işlemi: Eğer ödül hakkı varsa, reklam göster
                            if (game.rewardCount < 3) {
                                // Reklamı gösterme işlemi
                                game.rewardedAd.show(game, game);
                            }
                        }
                    });
                    // Giving up banks pendingPoints into userPoints and writes the state out
                    // before the result screen opens.
                    game.cancelEnergyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        game.cancelEnergyButton.setEnabled(false);
                        CareerGame12.playButtonSound(game);

                        // The gold value is left unchanged on this path.
                        game.userPoints += game.pendingPoints;
                        game.userGold += 0;


                        SQLiteDatabase db = game.gameDatabaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("gold", game.userGold);
                        values.put("diamond", game.userDiamond);

                        // Kullanıcı ID'sine göre verileri güncelle
                        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userID)});
                        db.close(); // Veritabanı bağlantısını kapat
                        // A fresh handle is taken because the previous one was closed. The update
                        // touches every level_progress row whose game_mode equals levelGameMode.
                        SQLiteDatabase db2 = game.gameDatabaseHelper.getWritableDatabase();
                        ContentValues values2 = new ContentValues();
                        // Seviye ve puan bilgisini güncelle
                        values2.put("user_level", game.currentLevel);
                        values2.put("user_points", game.userPoints);

                        db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
                        db2.close(); // Veritabanı bağlantısını kapat
                        // These extra keys must match the names ResultActivity reads. finish()
                        // removes the game from the back stack, so Back does not return to the
                        // failed board.
                        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
                        // Intent extra veriler ekle
                        intent.putExtra("user_id", game.userID);
                        intent.putExtra("level_name", game.currentLevel);
                        intent.putExtra("user_points", game.userPoints);
                        intent.putExtra("gold", game.userGold);
                        intent.putExtra("diamond", game.userDiamond);
                        intent.putExtra("level_id", game.levelID);
                        intent.putExtra("completed", game.levelCompleted);
                        intent.putExtra("locked", game.levelLocked);
                        intent.putExtra("point_min", game.threshold1);
                        intent.putExtra("point_average", game.threshold2);
                        intent.putExtra("point_max", game.threshold3);
                        intent.putExtra("toplamPuan", game.pendingPoints);
                        intent.putExtra("toplamGold", game.goldReward);
                        intent.putExtra("level_TAG", game.logTag);
                        intent.putExtra("game_mode_name", game.gameMode);
                        // failed = 1 marks this launch as a failure.
                        intent.putExtra("failed", 1);
                        game.startActivity(intent);
                        game.finish();

                    }
                    });
            }

                // Eğer oyunda hamle sınırına ulaşılmadıysa ve oyun başka koşullarla kontrol ediliyorsa
                else if (game.rewardMode == 0 && game.movesLeft > 0 || game.rewardMode == 1 && game.wrongMoveCount % game.modeOneValue != 0 && game.movesLeft > 0 || game.rewardMode == 2 && game.movesLeft > 0&&game.shuffledCardLayouts.size()<=2) {
                    // && binds tighter than ||, so the condition has three cases, each needing
                    // movesLeft > 0. In mode 0 there is nothing else to check. In mode 1,
                    // wrongMoveCount must not be a multiple of modeOneValue; for example 6 % 3 ==
                    // 0 skips this. In mode 2, at most 2 shuffled layouts must remain. Other cases
                    // are handled in the rightOutAnim end listener below. modeOneValue must be
                    // non-zero, or the int % throws.
                    game.setCardsEnabled(true);  // Eğer oyun uygun koşullarla devam ediyorsa, kartları aktif et
                    game.pauseButton.setEnabled(true);  // Pause butonunu etkinleştir
                }
            }
        },400);



        // The listener is added after start(), but the end callback still arrives later on this
        // thread, so it is not missed.
        rightOutAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // Eğer kalan hamle sayısı varsa kart konumlarını değiştir
                if (game.rewardMode == 1) {
                    // On every modeOneValue-th wrong move, while moves remain, the two selected
                    // layouts swap places.
                    if (game.wrongMoveCount % game.modeOneValue == 0 && game.movesLeft > 0) {

                        // Birinci seçilen layout'un konumunu al
                        final ConstraintLayout firstSelected = game.firstSelectedLayout;
                        // İkinci seçilen layout'un konumunu al
                        final ConstraintLayout secondSelected = game.secondSelectedLayout;

                        // getX and getY include the current translation, and the int casts drop
                        // any fractional pixels.
                        game.animStepA = (int) firstSelected.getX();
                        game.animStepB = (int) firstSelected.getY();
                        game.animDelayA = (int) secondSelected.getX();
                        game.animDelayB = (int) secondSelected.getY();
                        final float firstCurrentX = firstSelected.getTranslationX(); // Translation değeri
                        final float firstCurrentY = firstSelected.getTranslationY(); // Translation değeri
                        final float secondCurrentX = secondSelected.getTranslationX(); // Translation değeri
                        final float secondCurrentY = secondSelected.getTranslationY(); // Translation değeri
                        // The first layout's target translation is its current translation plus
                        // the gap to the second, so it ends on the second's position. Example:
                        // first at x=100, second at x=400, both translations 0. Then scaleA = 300,
                        // scaleC = 300, and the second moves to -300, landing on x=100.
                        game.scaleA = firstCurrentX + (game.animDelayA - game.animStepA);
                        game.scaleB = firstCurrentY + (game.animDelayB - game.animStepB);
                        game.scaleC = game.animDelayA - game.animStepA - secondCurrentX;
                        game.scaleD = game.animDelayB - game.animStepB - secondCurrentY;
                        Log.e("firstX", String.valueOf(game.animStepA));
                        Log.e("firstY", String.valueOf(game.animStepB));
                        Log.e("seperate", "----------------------------");

                        Log.e("secondX", String.valueOf(game.animDelayA));
                        Log.e("secondY", String.valueOf(game.animDelayB));

                        Log.e("seperate", "----------------------------");
                        Log.e("distanceX", String.valueOf(game.scaleA));
                        Log.e("distanceY", String.valueOf(game.scaleB));

                        // Birinci layout için translationX animasyonu, 1000 ms sürecek şekilde oluşturuluyor
                        final ObjectAnimator firstLayoutXAnimator = GameUtils.animateFloat(
                                firstSelected,  // Birinci layout
                                "translationX",
                                new float[]{game.scaleA},  // Hedef X değeri
                                1000  // Animasyon süresi (1000ms)
                        );

                        // Birinci layout için translationY animasyonu, 1000 ms sürecek şekilde oluşturuluyor
                        final ObjectAnimator firstLayoutYAnimator = GameUtils.animateFloat(
                                firstSelected,  // Birinci layout
                                "translationY",
                                new float[]{game.scaleB},  // Hedef Y değeri
                                1000  // Animasyon süresi (1000ms)
                        );

                        // İkinci layout için translationX animasyonu, 1000 ms sürecek şekilde oluşturuluyor
                        final ObjectAnimator secondLayoutXAnimator = GameUtils.animateFloat(
                                secondSelected,  // İkinci layout
                                "translationX",
                                new float[]{-game.scaleC},  // Hedef X değeri (negatif yönde)
                                1000  // Animasyon süresi (1000ms)
                        );

                        // İkinci layout için translationY animasyonu, 1000 ms sürecek şekilde oluşturuluyor
                        final ObjectAnimator secondLayoutYAnimator = GameUtils.animateFloat(
                                secondSelected,  // İkinci layout
                                "translationY",
                                new float[]{-game.scaleD},  // Hedef Y değeri (negatif yönde)
                                1000  // Animasyon süresi (1000ms)
                        );

                        // Animasyonların bitişinde çalışacak dinleyiciler
                        firstLayoutXAnimator.addListener(new LayoutXResetListener(game, firstSelected));


                        firstLayoutYAnimator.addListener(new LayoutYCameraResetListener(game, firstSelected));
                        secondLayoutXAnimator.addListener(new XResetListener(game, secondSelected));
                        secondLayoutYAnimator.addListener(new LayoutYEnableListener(game, secondSelected));

                    }

                }
                else if(game.rewardMode == 2){
                    // Eğer kalan hamle sayısı varsa ve kart seçme işlemi yapıldıysa
                    if (game.movesLeft > 0&&game.shuffledCardLayouts.size()>2) {
                        // Kullanıcıya seçilecek kart numarasını soran bir dialog oluşturuluyor
                        CareerGame12.shuffleAndAnimateCards(game, game.modeTwoValue);
                    }
                }
            }
        });
        // Both choices are cleared before the delayed checks run, so those callbacks never see the
        // old picks.
        game.firstSelectedCard = "";
        game.secondSelectedCard = "";

    }
}

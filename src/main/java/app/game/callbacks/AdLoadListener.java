package app.game.callbacks;

import android.util.Log;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdLoadListener extends RewardedInterstitialAdLoadCallback {
    public final DynamicGame12 game;
    public AdLoadListener(DynamicGame12 game) {
        this.game = game;
    }

    /**
     * The loaded ad replaces rewardedInterstitialAd and gets a FullScreenAdCallback.
     */
    @Override
    public void onAdLoaded(RewardedInterstitialAd aD) {
        //Reklam yüklendiğinde buraya düşecek.
        RewardedInterstitialAd loadedAd = aD;
        game.rewardedInterstitialAd = loadedAd;
       //tam ekran reklamla ilgili bir görev çağırıyoruz
        loadedAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }

    /**
     * On a load failure only a log line is written, and rewardedInterstitialAd keeps its previous value.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError i) {
        Log.e("TAG", "onAdFailedToLoad");//Reklam yüklenemedi
    }
}

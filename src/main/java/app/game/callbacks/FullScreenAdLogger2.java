package app.game.callbacks;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Only logs the full-screen ad events under the tag "TAG". No game state changes here.
 */
public class FullScreenAdLogger2 extends FullScreenContentCallback {
  public FullScreenAdLogger2(InterstitialLoadCallback loader) {}

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Called when fullscreen content failed to show.
    Log.i("TAG", "onAdFailedToShowFullScreenContent");
  }
  @Override
  public void onAdShowedFullScreenContent() {
    // Log çıktısı veriyoruz
    // We get the output of logs
    Log.i("TAG", "onAdShowedFullScreenContent");
  }
  @Override
  public void onAdDismissedFullScreenContent() {
    // Log çıktısı veriyoruz
    // We get the output of logs
    Log.i("TAG", "onAdDismissedFullScreenContent");
  }
}

package app.game.callbacks;

import android.util.Log;

/**
 * Only logs the full-screen ad events under the tag "TAG". No game state changes here.
 */
public class FullScreenAdLogger2 extends c.c.b.b.a.k {
  public FullScreenAdLogger2(InterstitialLoadCallback loader) {}

  @Override
  public void b(c.c.b.b.a.a_2 adError) {
    // Called when fullscreen content failed to show.
    Log.i("TAG", "onAdFailedToShowFullScreenContent");
  }
  @Override
  public void c() {
    // Log çıktısı veriyoruz
    // We get the output of logs
    Log.i("TAG", "onAdShowedFullScreenContent");
  }
  @Override
  public void a() {
    // Log çıktısı veriyoruz
    // We get the output of logs
    Log.i("TAG", "onAdDismissedFullScreenContent");
  }
}

package app.game.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

/**
 * Hides both card layouts, then re-enables the board unless moves are gone or mode 2 shuffles the
 * cards first.
 */
public class HideViewsRunnable implements Runnable{

    public final DynamicGame8 game;

    public HideViewsRunnable(DynamicGame8 game){
        this.game = game;
    }

    @Override
    public void run(){
        //kart layoutlarını tekrar görünmez yapıyoruz
        game.firstCardLayout.setVisibility(View.INVISIBLE);
        game.secondCardLayout.setVisibility(View.INVISIBLE);

        //eğer kalan adım sayısı boşalmışsa
        if(game.boardMode == 0){//eğer birinci oyun moduna sahipsek(mode == 0)
                if(game.movesLeft <= 0){//eğer kalan adım 0 ise
                    return;
                }

        }else if(game.boardMode == 1){//eğer ikinci oyun moduna sahipsek(mode == 1)
            if(game.movesLeft <= 0){//eğer adım 0 veya altındaysa
                return;
            }

        }else if(game.boardMode == 2){//eğer üçüncü oyun moduna sahipsek(mode == 2)
            if(game.movesLeft <= 0){//eğer adım 0 veya altındaysa
                return;
            }else if(game.shuffleableCardLayouts.size() > 2){
                //2 den fazla kartımız varsa kartları kaydırıyoruz
                DynamicGame8.shuffleBoard(game,game.modeTwoValue);
                return;
            }
        }else{
            return;
        }


        //Ve oyunumuzu devam ettiriyoruz
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);

    }

}

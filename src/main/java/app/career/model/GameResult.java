package app.career.model;

import java.io.Serializable;

/**
 * A serializable record of one user_progress row: its id, the user's name, gold and diamonds.
 */
public class GameResult implements Serializable {
    public int id;
    public int gold;
    public String userName;
    public int diamond;


    public GameResult() {
    }

    public GameResult(int id, String userName, int gold, int diamond) {
        this.id = id;
        this.gold = gold;
        this.diamond = diamond;
        this.userName = userName;

    }
}

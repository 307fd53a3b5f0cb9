package app.career.model;

import java.io.Serializable;

public class LevelSnapshot implements Serializable {
    public int id;
    public String gameMode;
    public int userLevel;
    public int userPoints;

    public LevelSnapshot() {
    }

    /**
     * One level_progress row: id, game mode, the user's level and points are kept; the user name is not stored.
     */
    public LevelSnapshot(int id, String gameMode, String userName, int userLevel, int userPoints) {
        this.id = id;
        this.gameMode = gameMode;
        this.userLevel = userLevel;
        this.userPoints = userPoints;
    }
}

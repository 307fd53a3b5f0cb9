package app.career.model;

import java.io.Serializable;

/**
 * One row of a level table (career_game, dynamic_game or classic_game). The level lists hand it to the
 * game screens as the "nesne" extra.
 */
public class LevelData implements Serializable {
    public int id;
    public int levelName;
    public int completed;
    public int stars;
    public int points;
    public int locked;
    public String activity;

    public LevelData(int id, int levelName, int completed, int stars, int points, int locked, String activity) {
        this.id = id;
        this.levelName = levelName;
        this.completed = completed;
        this.stars = stars;
        this.points = points;
        this.locked = locked;
        this.activity = activity;
    }
}

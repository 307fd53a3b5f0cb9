package app.career.model;

import java.io.Serializable;

/**
 * A serializable record of a level id, its name and a grid of rowCount by columnCount cells.
 */
public class GameResult implements Serializable {
    public int id;
    public int rowCount;
    public String name;
    public int columnCount;


    public GameResult() {
    }

    public GameResult(int id, String level_name, int rowCount, int columnCount) {
        this.id = id;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.name = level_name;

    }
}

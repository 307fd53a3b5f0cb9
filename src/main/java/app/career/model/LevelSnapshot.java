package app.career.model;

import java.io.Serializable;

public class LevelSnapshot implements Serializable {
    public int id;
    public String name;
    public int rowCount;
    public int columnCount;

    public LevelSnapshot() {
    }

    /**
     * Only id, name and the grid size are kept; the activity argument is not stored.
     */
    public LevelSnapshot(int id, String level_name, String activity, int rowCount, int columnCount) {
        this.id = id;
        this.name = level_name;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}

package com.google.android.gms.games;

/** Stand-in for Play Games' PlayerEntity (not served here), the Player that PlayersClient answers with. */
public class PlayerEntity implements Player {
    private final String displayName;

    public PlayerEntity(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }
}

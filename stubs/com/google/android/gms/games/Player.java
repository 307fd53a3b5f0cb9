package com.google.android.gms.games;

/** Stand-in for Play Games' Player (not served here): the player's display name. */
public interface Player {
    String getDisplayName();
}

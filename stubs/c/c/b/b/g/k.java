package c.c.b.b.g;

/** Stand-in for Play Games' PlayersClient (not served here). */
public interface k {
}

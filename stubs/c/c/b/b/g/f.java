package c.c.b.b.g;

/** Stand-in for Play Games' Player (not served here): p() = the display name. */
public class f {
    private final String displayName;

    public f(String displayName) {
        this.displayName = displayName;
    }

    public String p() {
        return displayName;
    }
}

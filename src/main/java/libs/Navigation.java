package libs;

/**
 * Which screen the user went to from the home screen.
 */
public class Navigation {
    public static final int start = 1;
    /**
     * Defaults to 0; the home screen's start button sets it to start.
     */
    public static int current;
}

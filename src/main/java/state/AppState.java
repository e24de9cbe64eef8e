/*
 * Global switch; when it is set, tests expect group rebuilds to skip the models.
 */
package state;

public class AppState {
    public static boolean skipGroupModels = false;
}

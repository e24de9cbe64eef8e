/*
 * Takes an Action to act on; implementations decide how it runs.
 */
package actions;

public interface ActionHandler {
    void handle(Action action);
}

/*
 * Supplies an identifier string to whichever code holds it.
 */
package identity;

public interface IdProvider {
    String getId();
}

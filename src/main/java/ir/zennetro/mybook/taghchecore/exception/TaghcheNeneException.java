/*
 * Checked exception carrying a wrapped Exception as its cause.
 */
package ir.zennetro.mybook.taghchecore.exception;

public class TaghcheNeneException extends Exception {

    public TaghcheNeneException(Exception e) {
        super(e);
    }
}

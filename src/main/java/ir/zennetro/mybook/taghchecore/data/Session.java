/*
 * Empty class with no fields or methods.
 */
package ir.zennetro.mybook.taghchecore.data;

public class Session {
}

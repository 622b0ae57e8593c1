/*
 * Empty serializable class with no fields or methods.
 */
package ir.zennetro.mybook.taghchecore.data;

import java.io.Serializable;

public class TypeString implements Serializable{
}

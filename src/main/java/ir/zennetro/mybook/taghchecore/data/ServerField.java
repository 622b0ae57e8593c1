/*
 * Field-only marker annotation with no members, kept at runtime so reflection can read it.
 */
package ir.zennetro.mybook.taghchecore.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ServerField {
}

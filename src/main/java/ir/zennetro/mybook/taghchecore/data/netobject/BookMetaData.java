/*
 * FilterItemWrapper with an added title string.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

public class BookMetaData extends FilterItemWrapper {
    public static final long serialVersionUID = -8550371499424903885L;
    public String title;
}

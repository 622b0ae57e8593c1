package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

/**
 * One entry of a book list's variant spinner: the title to show and the id to list by.
 */
public class SpinnerItemWrapper implements Serializable {
    public static final long serialVersionUID = 1L;

    public int id;
    public String title;
}

/*
 * Name record with a numeric type code, one of the constants 1 to 5, and separate first and last
 * names.
 */
package ir.zennetro.mybook.taghchecore.data.netobject;

import java.io.Serializable;

public class AuthorWrapper implements Serializable {
    public static final long serialVersionUID = 1370197106526246551L;

    public static final int AUTHOR = 1;
    public static final int TRANSLATOR = 2;
    public static final int EDITOR = 3;
    public static final int NARRATOR = 4;
    public static final int COLLECTOR = 5;

    public int id;
    public String firstName;
    public String lastName;
    public int type;

    /**
     * Joins the non-null parts with one space: A and B give "A B", and only A gives "A". Both null
     * gives null, but two empty strings give a single space.
     */
    public String getFullName(){
        String name = firstName!=null?firstName:"";
        name += lastName!=null && firstName!=null?" ":"";
        name += lastName!=null?lastName: "";
        return name.equalsIgnoreCase("")?null:name;
    }
}

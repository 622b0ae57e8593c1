/*
 * Holds an array of Question entries so a whole list is one object.
 */
package ir.zennetro.mybook.utils;

public class QuestionListHolder {
    public Question[] questions;
}

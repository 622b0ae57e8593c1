/*
 * Plain data record pairing a question title with its answer text.
 */
package ir.zennetro.mybook.utils;

public class Question {
    public String answer;
    public String title;
}

package ir.zennetro.presentation.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.FontLoader;

/**
 * One field row of the library sort popup. The selected field is drawn bold and selected; selecting
 * it again while it is selected flips its order. The order starts ascending.
 */
public class SortFieldView extends TextView {

    public boolean selectedField;
    public boolean ascending = true;

    public SortFieldView(Context context) {
        super(context);
    }

    public SortFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortFieldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isAscending() {
        return ascending;
    }

    public void select() {
        if (selectedField)
            ascending = !ascending;
        selectedField = true;
        setSelected(true);
        setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), Typeface.BOLD);
    }

    public void deselect() {
        selectedField = false;
        setSelected(false);
        setTypeface(FontLoader.getTypeface(getContext(), "Nazanintar"), Typeface.NORMAL);
    }
}

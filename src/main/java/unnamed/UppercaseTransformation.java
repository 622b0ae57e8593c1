/*
 * Shows text in upper case using the locale of the context's configuration; as a
 * TransformationMethod it changes only what is displayed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UppercaseTransformation implements TransformationMethod {
    public Locale mLocale;

    public UppercaseTransformation(Context context) {
        // Read once, so a later locale change does not reach this instance.
        this.mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            // Returns a plain String, so any spans in the source are dropped.
            return source.toString().toUpperCase(this.mLocale);
        }
        return null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}

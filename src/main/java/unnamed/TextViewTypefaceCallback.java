/*
 * After a font loads, makes the outline host measure and draw again; a failed load does nothing.
 */
package unnamed;

import android.graphics.Typeface;

public class TextViewTypefaceCallback extends TypefaceCallback {
    public final OutlineHost textView;

    public TextViewTypefaceCallback(OutlineHost textView){
        this.textView=textView;
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
        // Re-set the text so the new typeface is applied
        textView.setText(textView.getText());
        // Layout comes first because the new glyphs may change the size, and invalidate then
        // redraws the view.
        textView.requestLayout();
        textView.invalidate();
    }

    @Override
    public void onFontFailed(int reason) {

    }
}

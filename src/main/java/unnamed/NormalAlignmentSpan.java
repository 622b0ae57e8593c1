/*
 * Text span that always aligns its paragraphs with ALIGN_NORMAL, the layout's leading edge.
 */
package unnamed;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class NormalAlignmentSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }
}

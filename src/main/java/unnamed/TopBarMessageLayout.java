/*
 * White, full-size RelativeLayout that shows a message. A strip 3dp tall along the top carries the
 * fading drawable, and black text sits centered below it with 20dp margins on every side.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBarMessageLayout extends RelativeLayout {
    public TopBarMessageLayout(Context context, String message) {
        super(context);
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setBackgroundColor(Color.WHITE);
        this.setLayoutParams(rootParams);
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, and the cast truncates. At density 2.0 this gives
        // 6px; at density 1.5, 4.5 truncates to 4px.
        int thikness = (int)TypedValue.applyDimension(1, 3.0F, this.getResources().getDisplayMetrics());
        LayoutParams glowcapParams = new LayoutParams(LayoutParams.MATCH_PARENT, thikness);
        // Verb 10 is RelativeLayout.ALIGN_PARENT_TOP and -1 is RelativeLayout.TRUE, which pins the
        // strip to the top edge.
        glowcapParams.addRule(10, -1);
        ImageView glowcapView = new ImageView(context);
        glowcapView.setLayoutParams(glowcapParams);
        glowcapView.setBackgroundDrawable(createGlowDrawable());
        this.addView(glowcapView);
        int margin = (int)TypedValue.applyDimension(1, 20.0F, this.getResources().getDisplayMetrics());
        LayoutParams errorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Verb 13 is RelativeLayout.CENTER_IN_PARENT, so the text stays centered however the
        // parent is sized.
        errorParams.addRule(13, -1);
        errorParams.setMargins(margin, margin, margin, margin);
        TextView errorTextView = new TextView(context);
        // Gravity 17 is Gravity.CENTER, which centers each line of text within the view's own
        // width.
        errorTextView.setGravity(17);
        errorTextView.setLayoutParams(errorParams);
        errorTextView.setText(message);
        errorTextView.setTextColor(Color.BLACK);
        this.addView(errorTextView);
    }

    /** The top strip: a shadow that fades from grey to transparent downwards. */
    public static GradientDrawable createGlowDrawable() {
        // The colors are ARGB: black at alpha 0x44 of 0xFF, about 27% opacity, ending fully
        // transparent. Each call returns a new drawable, so no two views share one.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x44000000, 0x00000000});
    }
}

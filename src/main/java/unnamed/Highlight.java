package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import de.greenrobot.event.EventBus;
import ir.privazo.privazo_epub.highlight.HighlightClickedEvent;

public class Highlight extends CharacterStyle implements UpdateAppearance{

    /**
     * Stays -1 until an id is assigned.
     */
    public int highlightId = -1;
    public int color;
    public float underlineWidth = 4;
    public boolean underline;

    public Highlight(int color, boolean underline){
        this.color = color;
        this.underline = underline;
        underlineWidth = 4;
    }

    public int getColor() {
        return color;
    }

    public int getHighlightId() {
        return highlightId;
    }

    /**
     * Posts a HighlightClickedEvent carrying this span and highlightId on the default EventBus.
     */
    public void dispatchClick(){
        EventBus.getDefault().post(new HighlightClickedEvent(this, highlightId));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            if (underline) {
                // setUnderlineText(int, float) is called through reflection. If lookup or
                // invocation fails, the exception is dropped and the paint is left unchanged.
                TextPaint.class.getMethod("setUnderlineText", int.class, float.class).invoke(ds, color, underlineWidth);
            }
            else{
                // Without underline, the colour fills the text background instead.
                ds.bgColor = color;
            }
        }
        catch (Exception e){
        }
    }
}

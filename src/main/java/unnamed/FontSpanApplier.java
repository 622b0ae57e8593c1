/*
 * Turns a list of SpanOperation entries into FontFamilySpan objects on a SpannableStringBuilder,
 * using the typefaces from a TextStyle. The caller fills spans after construction and then calls
 * applyTo. For each entry, a span is placed over that entry's start and end range, with bold and
 * italic flags taken from the font-weight and font-style entries in the list.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import ir.privazo.partial_reader.span.FontFamilySpan;

import java.util.ArrayList;
import java.util.List;

public class FontSpanApplier {
    /**
     * Taken from the style's font name at construction and used as the family name of every span
     * built.
     */
    public String fontFamily;
    public TextStyle settings;

    /**
     * Every entry, whatever its property, gets a span over its range. Only font-weight and
     * font-style entries affect the flags.
     */
    public List<SpanOperation> spans = new ArrayList<>();


    public FontSpanApplier(TextStyle initialStyle) {
        this.settings = initialStyle;
        this.fontFamily = initialStyle.fontName;
    }

    public void applyTo(SpannableStringBuilder txt){



        for (SpanOperation span: this.spans){

            int start= span.start;
            int end = span.end;

            boolean isBold = false;
            boolean isItalic = false;
            // The flags are gathered over the whole list, not just the current entry, so every
            // span gets the same result. Values are trimmed and upper-cased before valueOf, and
            // any bold weight sets bold.
            for (SpanOperation style: this.spans){
                if (style.property.equals("font-weight")) {

                    FontWeight weight = FontWeight.NORMAL;
                    try{
                        weight = FontWeight.valueOf(style.value.trim().toUpperCase());
                    }catch (Exception ignored){
                        // unknown weights are treated as normal
                    }

                    if(weight == FontWeight.BOLD){
                        isBold = true;
                    }

                }
                else if (style.property.equals("font-style")) {

                    try {
                        FontStyle weight = FontStyle.valueOf(style.value.trim().toUpperCase());

                        if(weight == FontStyle.ITALIC){
                            isItalic = true;
                        }
                    }catch (Exception e){
                        // an unknown font-style clears italic set by earlier entries
                        isItalic = false;
                    }

                }

            }

            // A new span is built for each entry because passing the same span object to setSpan
            // again would move it rather than add another range.
            FontFamily fontFamilyOBJ = new FontFamily(this.fontFamily,this.settings.titleTypeface);
            fontFamilyOBJ.boldTypeface = this.settings.boldTypeface;
            fontFamilyOBJ.italicTypeface = this.settings.italicTypeface;
            fontFamilyOBJ.symbolTypeface = this.settings.symbolTypeface;

            FontFamilySpan nextSpan = new FontFamilySpan(fontFamilyOBJ);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at
            // either of its edges.
            if (isBold){

                if (isItalic){
                    nextSpan.setItalic(true);
                    nextSpan.setBold(true);
                    txt.setSpan(nextSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    nextSpan.setBold(true);
                    txt.setSpan(nextSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }else{

                if (isItalic){
                    nextSpan.setItalic(true);
                    txt.setSpan(nextSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    txt.setSpan(nextSpan,start,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }


        }


    }

}

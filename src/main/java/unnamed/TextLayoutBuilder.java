/*
 * Turns search hits in an EPUB into located text snippets. For each hit, applyMarkup reads the
 * page markup from the native reader and walks its tags. It collects text elements and the
 * character positions where highlights begin, lays the page out through the shared LayoutEngine,
 * and records one PageLocation per highlight via buildLine. Hits with no location are then
 * dropped, hits with several are split, and the list is sorted by chapter and offset.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;

import ir.privazo.native_libs.epub_engine.Epub;
import ir.privazo.native_libs.native_libsJNI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

public class TextLayoutBuilder {

    public Epub epub;
    public LayoutEngine layoutEngine;
    public SourceLoader sourceLoader;
    public EpubPageSource pageSource;
    public MarkupSpanBuilder textProvider;
    public TextStyle settings;

    /**
     * Number of layout lines each snippet covers, starting at the line that contains the hit.
     */
    public int lineCount =2;


    /**
     * Matches text whose first letter, after any leading non-letters, is Latin and that later
     * contains an Arabic letter.
     */
    public static Pattern latinThenArabic = Pattern.compile("([^\\p{L}]*)[\\p{Latin}](.*)((?!\\p{N})(\\p{Arabic}))(.*)");
    /**
     * Mirror of latinThenArabic: the first letter is Arabic and a Latin letter appears later.
     */
    public static Pattern arabicThenLatin = Pattern.compile("([^\\p{L}]*)[\\p{Arabic}](.*)((?!\\p{N})(\\p{Latin}))(.*)");
    /**
     * Used with matches(), it succeeds only when the whole text has no letters at all, including
     * when the text is empty.
     */
    public static Pattern leadingNonLetters = Pattern.compile("([^\\p{L}]*)");

    public TextLayoutBuilder(Epub epub, TextPaint textPaint,  TextStyle textStyle){
        this.epub = epub;
        settings = textStyle;

        sourceLoader = new SourceLoader(epub);
        pageSource = new EpubPageSource(epub);
        textProvider = new MarkupSpanBuilder(settings);
        layoutEngine = new LayoutEngine(pageSource, textPaint, textStyle);
        // textProvider is the same object the engine holds as spanBuilder, so a later change to
        // its highlightStart is visible to the engine through that shared reference.
        layoutEngine.spanBuilder = textProvider;
    }

    public void setSource(String body)
    {
        // applyMarkup passes pageSource.body to readPage, so the body must be set before
        // applyMarkup runs.
        pageSource.body=body;
        layoutEngine.pageSource=pageSource;

    }


    public void applyMarkup (List<EpubController.SearchHit> searchHits)
    {
        ArrayList<EpubController.SearchHit> addedSearchHits = new ArrayList<>();
        List<EpubController.SearchHit> removeSearchHits = new ArrayList<>();
        for(int index = 0; index<searchHits.size(); ++index)
        {
            EpubController.SearchHit searchHit = searchHits.get(index);

            try{
            NativeObject2 pageTemplate = pageSource.reader.readPage(searchHit.matchText, searchHit.offset, pageSource.body);
            String page = searchHit.matchText;
            long offset = searchHit.offset;

            List<Integer> startIndices = new ArrayList<>();
            List<HtmlElement> htmlElements = new ArrayList<>();

            LinkedHashMap<String,String> styles = new LinkedHashMap<>();

            boolean startHighlight = false;

            int textLength = 0;


            for(int i = 0 ; i<native_libsJNI.F382db7930a98d3b271d55a0960bd6129(pageTemplate.nativePointer,pageTemplate) ; ++i)
            {

                MarkupTag markupTag = new MarkupTag (native_libsJNI.F190020014741693e2e2a29cc260c41f0(pageTemplate.nativePointer,pageTemplate,i), false);

                // Tags whose names start with + are collected into styles, and the next offset
                // element takes that map as its attributes.
                if(markupTag.getName().startsWith("+"))
                {
                    // any opening tag other than highlight ends a pending highlight
                    startHighlight = markupTag.getName().equals("+highlight");
                    styles.put(markupTag.getName(),markupTag.getValue());
                    continue;
                }

                // Tags whose names start with - go into the attributes of the most recently added
                // element, so such an element must already exist.
                if(markupTag.getName().startsWith("-"))
                {
                    if(markupTag.getName().equals("-highlight"))
                        startHighlight = false;

                    htmlElements.get(htmlElements.size()-1).attributes.put(markupTag.getName(),markupTag.getValue());

                    continue;

                }

                // A line break adds a newline element but does not advance textLength.
                if ("*line_break".equals(markupTag.getName()))

                    htmlElements.add(new HtmlElement(page, "\n"));
                else if ("*offset".equals(markupTag.getName()))
                {
                    HtmlElement htmlElement;

                    // A piped value holds a start offset, a page index and an offset index; for
                    // example, 120|3|7 gives 120, 3 and 7. Only this form records a pending
                    // highlight start.
                    if (markupTag.getValue().contains("|")) {

                        String[] fields = markupTag.getValue().split("\\|");
                        long offsetStart = Long.parseLong(fields[0].trim());
                        int startPageIndex = Integer.parseInt(fields[1].trim());
                        int startOffsetIndex = Integer.parseInt(fields[2].trim());
                        htmlElement = new HtmlElement(page, offsetStart, startPageIndex, startOffsetIndex);

                        if(startHighlight)
                        {
                            // textLength is the total text length of the earlier offset elements,
                            // so if the earlier texts have 5 and 8 characters, the highlight
                            // starts at 13.
                            startIndices.add(textLength);
                            startHighlight = false;
                        }

                    }
                    else {
                        long elementOffset = Long.valueOf(markupTag.getValue());
                        htmlElement = new HtmlElement(page, elementOffset);
                    }

                    textLength +=htmlElement.text.length();

                    htmlElement.attributes = styles;

                    htmlElements.add(htmlElement);

                    styles = new LinkedHashMap<>();

                }
                else if ("*start_offset".equals(markupTag.getName()))
                {
                    HtmlElement htmlElement;

                    if (markupTag.getValue().contains("|")) {

                        String[] fields = markupTag.getValue().split("\\|");
                        long offsetStart = Long.parseLong(fields[0]);
                        int startPageIndex = Integer.parseInt(fields[1]);
                        int startOffsetIndex = Integer.parseInt(fields[2]);
                        htmlElement = new HtmlElement(page, offsetStart, startPageIndex, startOffsetIndex);

                        if(startHighlight)
                        {
                            startIndices.add(textLength);
                            startHighlight = false;
                        }
                    }
                    else {
                        // Unlike *offset, the plain form here also replaces offset, which later
                        // chooses the page to lay out.
                        offset = Long.valueOf(markupTag.getValue().trim());
                        htmlElement = new HtmlElement(page, offset);
                    }
                    if (htmlElement.text != null) textLength = textLength + htmlElement.text.length();

                    htmlElement.attributes = styles;

                    htmlElements.add(htmlElement);

                    styles = new LinkedHashMap<>();
                }
                else if ("*prev_offset".equals(markupTag.getName())) {
                    long prevOffset = Long.valueOf(markupTag.getValue());
                }
                else if ("*next_offset".equals(markupTag.getName())) {
                    long nextOffset = Long.valueOf(markupTag.getValue());
                }

            }


                // One PageLocation is built for each highlight start, and each one lays out the
                // page with highlightStart set to that position.
                for(int i=0; i<startIndices.size(); ++i)
                {
                    textProvider.highlightStart = startIndices.get(i);

                    long nativePageOffset = offset;

                    // Both -1 and 4294967295 (2^32 - 1) are passed to buildPage as -1.
                    SpannableLayoutHolder rootPage = layoutEngine.buildPage(searchHit.chapterIndex, nativePageOffset != -1 && nativePageOffset != 4294967295L ? nativePageOffset : -1);




                    PageLocation pageLocation = buildLine(rootPage, startIndices.get(i));
                    //register location with searchhit
                    searchHit.matches.add(pageLocation);

                }

            } catch (Exception e){
                // Any failure, including a number parse error, is printed, and the hit keeps
                // whatever matches it had; the check below then decides whether it stays.
                e.printStackTrace();
            }

            // Hits without matches are removed. For a hit with three matches, two new hits with
            // the same text and offset are created, one for each extra match.
            if (!(searchHits.get(index).matches != null && searchHits.get(index).matches.size() > 0)) {
                removeSearchHits.add(searchHits.get(index));
            } else if (searchHits.get(index).matches.size() > 1) {
                List<PageLocation> extraPages = searchHits.get(index).matches.subList(1, searchHits.get(index).matches.size());
                for (PageLocation page : extraPages) {
                    EpubController.SearchHit newSearchHit = new EpubController.SearchHit(epub,searchHits.get(index).matchText,searchHits.get(index).offset);
                    newSearchHit.matches.add(page);
                    addedSearchHits.add(newSearchHit);
                }
            }
        }
        searchHits.removeAll(removeSearchHits);
        searchHits.addAll(addedSearchHits);
        Collections.sort(searchHits, new TextLayoutBuilder.OffsetComparator());
    }
    public class OffsetComparator implements Comparator<Object> {
        public OffsetComparator() {
        }

        @Override
        public int compare(Object first, Object second) {
            EpubController.SearchHit left = (EpubController.SearchHit)first;
            EpubController.SearchHit right = (EpubController.SearchHit)second;
            // Orders hits by chapter index first, then by offset within a chapter; for example,
            // chapter 2 offset 50 against chapter 2 offset 30 gives 20, so the second hit sorts
            // first.
            return left.chapterIndex == right.chapterIndex?(int)(left.offset - right.offset):left.chapterIndex - right.chapterIndex;
        }
    }


    //------------------------------------------------------------------------
    public final PageLocation buildLine(SpannableLayoutHolder page, int hitPosition)
    {
        // The location records the page source index, the native handle and the hit's character
        // position within the page text.
        PageLocation loc = new PageLocation(page.source.index, page.nativeHandle, hitPosition);

        int currentLine = page.layout.getLineForOffset(hitPosition);
        int startLetter = page.layout.getLineStart(currentLine);
        int endLetter = page.layout.getLineEnd(Math.min(currentLine + lineCount - 1, page.layout.getLineCount() - 1));
        SpannableStringBuilder sb = new SpannableStringBuilder(page.spannable.subSequence(startLetter, endLetter));

        // Justified text gets a right-to-left embedding mark (U+202B) when Latin leads and Arabic
        // follows; otherwise a left-to-right embedding mark (U+202A) is added when Arabic leads
        // and Latin follows. Snippets with no letters only have their alignment changed.
        if (settings.justified) {
            if (latinThenArabic.matcher(sb.toString()).matches()) {
                sb.insert(0, "\u202b");
                alignSpans(sb);
            } else if (leadingNonLetters.matcher(sb.toString()).matches()) {
                alignSpans(sb);
            }
        }
        else {
            if (arabicThenLatin.matcher(sb.toString()).matches()) {
                sb.insert(0, "\u202a");
                alignSpans(sb);
            } else if (leadingNonLetters.matcher(sb.toString()).matches()) {
                alignSpans(sb);
            }
        }
        loc.text = sb;
        return loc;
    }

    public final void alignSpans(SpannableStringBuilder sb) {
        // If the first span is centred, the snippet is left untouched; otherwise all alignment
        // spans are removed and the first one's alignment decides the replacement.
        AlignmentSpan spans[] = sb.getSpans(0, sb.length(), AlignmentSpan.class);
        if (spans.length > 0 && spans[0].getAlignment() == Layout.Alignment.ALIGN_CENTER) {
            return;
        }

        for (AlignmentSpan as : spans) {
            sb.removeSpan(as);
        }
        if (spans.length > 0) {
            Layout.Alignment lastAlignment = spans[0].getAlignment();
            // Normal becomes opposite and opposite becomes normal; any other alignment leaves the
            // snippet with no alignment span.
            if (lastAlignment == Layout.Alignment.ALIGN_NORMAL) {
                setAlignmentSpan(sb, Layout.Alignment.ALIGN_OPPOSITE);
            } else if (lastAlignment == Layout.Alignment.ALIGN_OPPOSITE) {
                setAlignmentSpan(sb, Layout.Alignment.ALIGN_NORMAL);
            }
        }
        else {
            // A snippet without any alignment span is set to opposite alignment.
            setAlignmentSpan(sb, Layout.Alignment.ALIGN_OPPOSITE);
        }
    }

    public final void setAlignmentSpan(SpannableStringBuilder sb, Layout.Alignment alignment) {
        // The span covers the whole snippet, and its exclusive bounds keep text inserted later at
        // either edge outside it.
        sb.setSpan(new AlignmentSpan.Standard(alignment), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}

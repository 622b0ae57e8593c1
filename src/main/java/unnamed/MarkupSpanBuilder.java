/*
 * Converts the segments of a HighlightedText into a SpannableStringBuilder. Attribute keys
 * starting with "+" open a tag at the current output length and are kept in tagStack. Keys
 * starting with "-" close a tag, pushing a SpanOperation from the recorded start to the end of
 * this segment. Tags still open at the end close at the output length. Font operations are then
 * handed to FontSpanApplier and applied last, and the others go through SpanRenderer. A
 * ChapterRangeSpan covering the whole output marks the result for selection mapping. output,
 * tagStack and styleStack are rebuilt on each call.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.Iterator;
import java.util.Map.Entry;

public class MarkupSpanBuilder implements SpannableFactory
	{
		@Override
		public Spannable toSpannable(HighlightedText highlightedText)
		{
			output = new SpannableStringBuilder("");
			tagStack = new PendingSpanList();
			styleStack = new SpanStack();
			boolean buf_isInWord = false;
			for(int i = 0; i < highlightedText.segments.size(); i++)
			{
				HtmlElement element = highlightedText.getSegment(i);
				
				Iterator<Entry<String, String>> iter = element.attributes.entrySet().iterator();
				
				while(iter.hasNext())
				{
					Entry<String, String> attr = iter.next();
					
					if(attr.getKey().startsWith("+"))
					{
						// A highlight counts only when it opens exactly at highlightStart. The
						// single flag is overwritten by each highlight opening.
						if(attr.getKey().substring(1).equalsIgnoreCase("highlight"))
							buf_isInWord = output.length() == highlightStart;
						// The start is the output length before this segment's text is appended.
						tagStack.entries.add(new PendingSpan(attr.getKey().substring(1), attr.getValue().trim(), output.length()));
					}
					else if(attr.getKey().startsWith("-"))
					{
						if(attr.getKey().substring(1).equalsIgnoreCase("highlight"))
						{
							// A closing highlight becomes a bold font-weight span, and only when
							// its opening matched highlightStart; otherwise it leaves no span.
							if(buf_isInWord)
								styleStack.push("font-weight", "bold", tagStack.findStart(attr.getKey().substring(1), attr.getValue().trim()), output.length() + element.getLength());
						}
						else
						{
							// Attributes are handled before the text is appended, so the end adds
							// element.getLength() to reach past this segment.
							styleStack.push(attr.getKey().substring(1), attr.getValue().trim(), tagStack.findStart(attr.getKey().substring(1), attr.getValue().trim()), output.length() + element.getLength());
						}
						tagStack.remove(attr.getKey().substring(1), attr.getValue().trim());
					}
				}
				
				if(element.isLineBreak())
					output.append("\n");
				else if(element.isBlank() || element.text == null)
					;
				else if(i == highlightedText.segments.size() - 1 && highlightedText.getSegment(0).text != null && highlightedText.getSegment(0).text.length() > 1)
					output.append(element.text.replaceAll("\\s+$", ""));
				else
					output.append(element.text);
			}
			
			// Tags never closed end at the final output length.
			if(this.tagStack.getCount() > 0)
			{
				while(this.tagStack.getCount() > 0)
				{
					this.styleStack.push(tagStack.get(0).first, tagStack.get(0).second, tagStack.get(0).position, output.length());
					tagStack.remove(tagStack.get(0).first, tagStack.get(0).second);
				}
			}
			
			SpanRenderer spanRenderer = new SpanRenderer(this.context);
			spanRenderer.begin(output);
			
			// font spans are collected here and applied after all other spans
			FontSpanApplier fontSpanApplier = new FontSpanApplier(context);
			
			while(!styleStack.operations.isEmpty())
			{
				SpanOperation currentStyle = styleStack.operations.pop();
				
				if(currentStyle.isFontSpan())
					fontSpanApplier.spans.add(currentStyle);
				else
					spanRenderer.applySpan(output, currentStyle.property, currentStyle.value, currentStyle.start, currentStyle.end);
			}
			
			fontSpanApplier.applyTo(output);
			
			// The range span takes the text's start offset and single-segment flag; EpubDataSource
			// looks up these spans to map offsets.
			output.setSpan(new ChapterRangeSpan(highlightedText.getStartOffset(), highlightedText.isSingleSegment()), 0, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			return output;
		}
		
		public SpannableStringBuilder output;
		
		public int highlightStart = 0;
		
		public PendingSpanList tagStack = new PendingSpanList();
		public SpanStack styleStack = new SpanStack();
		
		public MarkupSpanBuilder(TextStyle context)
		{
			this.context = context;
		}
		
		public TextStyle context;
	}

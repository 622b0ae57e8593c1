/*
 * Manages a text selection inside a TextView that shows one page of an EPUB. A touch picks a word,
 * the word is trimmed to visible ChapterRangeSpan text, a Highlight span marks it, and two
 * HandleViews are placed at its ends in window coordinates. View-text offsets are converted to and
 * from TextPosition values, whose timestamp names a layout partition of the page model and whose
 * minor is an offset in it. startSelection or restoreSelection must run first, since they set the
 * text, highlight, textModel and positions the other methods read. Drags that leave the view post
 * the scroll runnables on handler.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.widget.TextView;

public class EpubDataSource implements SelectionTracker
{
	public int fadeDuration = 300;
	
	/**
	 * Character range of the Highlight span in text, end exclusive; applySelectionSpan keeps these
	 * in step with the span.
	 */
	public int selectionStart;
	public int selectionEnd;
	public Spannable text;
	/**
	 * Window x and y of the TextView, refreshed by startSelection and restoreSelection and added
	 * to every handle coordinate.
	 */
	public int[] windowOffset = new int[2];
	/**
	 * Selection ends in page-model terms: getPositionAt builds them from offsets, and
	 * positionToOffset turns them back into offsets.
	 */
	public TextPosition startPoint;
	public TextPosition endPoint;
	public TextPosition startSnapshot;
	public TextPosition endSnapshot;
	/**
	 * Offsets captured right after startSelection adjusts the word bounds.
	 */
	public int startOffset;
	public int endOffset;
	// x of the last long-press drag move, in view coordinates
	public int touchX;
	public TextView textView;
	public Layout layout;
	public PageLocation textModel;

	/**
	 * 255 / 5 is integer division, so the colour has alpha 51 over RGB 41, 128, 185.
	 */
	public int highlightColor = Color.argb(255 / 5, 41, 128, 185);
	
	public Highlight highlight;
	
	public HandleView startHandle;
	public HandleView endHandle;
	public EpubReaderHost callback;
	
	/**
	 * Scratch array reused for both handles: x at the caret, then the top and bottom of its line.
	 */
	public int[] handleCoords = new int[3];
	
	public boolean dragging = false;
	// set when the long-press drag that made the selection is lifted
	public boolean selectionFinished = false;
	public boolean highlightVisible = false;
	
	public boolean pendingUpdate = false;

	public boolean selectionStarted = false;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this object, so
	 * posted scroll steps run there.
	 */
	public Handler handler = new Handler();

	public boolean autoScrolling = false;
	public boolean hideRequested = false;
	public Runnable scrollDownTask = new AutoScrollTask(this);
	public Runnable scrollUpTask = new ScrollRepeatRunnable(this);
	public Marker handleListener = new HandleListenerImpl(this);
	
	public EpubDataSource(TextView parent, EpubReaderHost host)
	{
		// cache values for speed
		this.textView = parent;
		// The layout is read once here and only restoreSelection refreshes it, so startSelection
		// and the coordinate helpers use this copy.
		this.layout = textView.getLayout();
		
		// cache view window origin
		textView.getLocationInWindow(this.windowOffset);
		
		// cache callback
		this.callback = host;
		
		// create select and drag handles
		startHandle = new HandleView(parent, handleListener, false);
		endHandle = new HandleView(parent, handleListener, true);
	}
	
	/**
	 * Static pass-through accessors exposing this object's fields and helpers.
	 */
	public static Layout getLayout(EpubDataSource source)
	{
		return source.layout;
	}
	
	public static int[] getWindowOffset(EpubDataSource source)
	{
		return source.windowOffset;
	}
	
	public static Highlight getHighlight(EpubDataSource source)
	{
		return source.highlight;
	}
	
	public static boolean isAutoScrolling(EpubDataSource source)
	{
		return source.autoScrolling;
	}
	
	public static Runnable getScrollDownTask(EpubDataSource source)
	{
		return source.scrollDownTask;
	}
	
	public static Runnable getScrollUpTask(EpubDataSource source)
	{
		return source.scrollUpTask;
	}
	
	public static void applySelectionSpan(EpubDataSource source, int selectionStart, int selectionEnd)
	{
		source.applySelectionSpan(selectionStart, selectionEnd);
	}
	
	public static TextPosition getPositionAt(EpubDataSource source, int offset, boolean isStart)
	{
		return source.getPositionAt(offset, isStart);
	}
	
	public static boolean setDragging(EpubDataSource source, boolean dragging)
	{
		source.dragging = dragging;
		return dragging;
	}
	
	/**
	 * Starts a selection at a touch point. The touched character is widened to its word in
	 * model.text, then the start moves forward and the end backward onto visible range spans.
	 * Returns false when nothing is left, for example a touch on hidden text. In that case the old
	 * highlight has already been removed and selectionStarted already set.
	 */
	public boolean startSelection(PageLocation model, float touchX, float touchY)
	{
		// cache text buffer
		Spannable newBuffer = (Spannable)model.text;
		// cache touched character index
		int buf = this.getOffsetForCoords(this.layout, (int)touchX, (int)touchY);
		
		// get the word bounds around the touched character
		int[] bounds = new int[2];
		bounds[0] = buf;
		bounds[1] = buf + 1;
		
		this.findWordAt(newBuffer, buf, bounds);
		
		int spanStart = bounds[0];
		int spanEnd = bounds[1];
		
		// clear existing selection
		if(text != null && highlight != null) {
			text.removeSpan(highlight);
		}
		highlightVisible = false;
		pendingUpdate = false;
		this.selectionStarted = true;
		
		// Word bounds come from model.text, but the span goes on the view's own text, which is
		// refreshed here.
		this.text = (Spannable)this.textView.getText();
		
		// store highlight and set appropriate colour
		this.highlight = new Highlight(this.highlightColor, false);
		
		this.textModel = model;
		
		selectionStart = adjustOffsetForBoundary(this.layout, this.text, spanStart, true);
		// The word end may equal the text length, so it is clamped before the backward adjustment.
		selectionEnd = adjustOffsetForBoundary(this.layout, this.text, Math.min(spanEnd, text.length()), false);
		
		// cache offsets
		startOffset = selectionStart;
		endOffset = selectionEnd;

		if(startOffset < endOffset)
		{
			// initialize model
			this.startPoint = getPositionAt(startOffset, true);
			this.endPoint = getPositionAt(endOffset, false);
			
			// Copies of the first positions, kept apart from startPoint and endPoint.
			this.startSnapshot = new TextPosition(startPoint.major, startPoint.timestamp, startPoint.minor);
			this.endSnapshot = new TextPosition(endPoint.major, endPoint.timestamp, endPoint.minor);
			
			applySelectionSpan(selectionStart, selectionEnd);
			
			// cache window offset
			textView.getLocationInWindow(this.windowOffset);
			
			// compute starting position for displayed handles
			this.computeHandlePosition(this.layout, selectionStart, this.handleCoords);
			
			// set up handles
			this.startHandle.setPosition(handleCoords[0], handleCoords[1], handleCoords[2]);
			
			// handleCoords is overwritten here, so the start handle must be positioned before this
			// call.
			this.computeHandlePosition(this.layout, selectionEnd, this.handleCoords);
			
			this.endHandle.setPosition(handleCoords[0], handleCoords[1], handleCoords[2]);
			
			return true;
		}
		else
			return false;
	}
	
	/**
	 * Restores a selection from its saved start and end positions and shows it with the given highlight.
	 */
	public final void restoreSelection(PageLocation model, long startTimestamp, int startOffset, long endTimestamp, int endOffset, Highlight highlightInfo)
	{
		if(text != null && highlight != null) {
			// remove old selection
			text.removeSpan(this.highlight);
		}
		
		// refresh text buffer
		this.text = (Spannable)textView.getText();
		
		// copy model
		this.textModel = model;
		
		// Unlike startSelection, this refreshes the cached layout before computing handle
		// positions.
		this.layout = textView.getLayout();
		
		// restore cursor state and position
		this.startPoint = new TextPosition(model.chapterIndex, startTimestamp, startOffset);
		this.endPoint = new TextPosition(model.chapterIndex, endTimestamp, endOffset);
		
		// compute associated offsets
		this.selectionStart = this.positionToOffset(this.startPoint, model);
		// positionToOffset gives -1 for a position off this page. A start at or past the page's
		// text length returns early, after the old span is gone but before the new highlight is
		// stored. A start before the page clamps to 0, and an end off the page extends to the text
		// end, so only the part of the selection on this page is shown.
		if(selectionStart >= model.text.length())
			return;
		else if(selectionStart < 0)
			selectionStart = 0;
		this.selectionEnd = this.positionToOffset(this.endPoint, model);
		if(selectionEnd == -1)
			selectionEnd = model.text.length();
		
		// cache window offset
		textView.getLocationInWindow(this.windowOffset);
		
		// compute starting position for displayed handles
		this.computeHandlePosition(this.layout, this.selectionStart, this.handleCoords);
		
		// set up handles
		this.startHandle.setPosition(handleCoords[0], handleCoords[1], handleCoords[2]);
		
		this.computeHandlePosition(this.layout, this.selectionEnd, this.handleCoords);
		
		this.endHandle.setPosition(handleCoords[0], handleCoords[1], handleCoords[2]);

		// Restored selections show only the highlight; the handles are placed but hidden.
		this.startHandle.hide();
		this.endHandle.hide();
		
		this.highlight = highlightInfo;
		
		this.applySelectionSpan(selectionStart, selectionEnd);
		
		highlightVisible = true;
		pendingUpdate = false;
	}
	
	/**
	 * Sets highlightVisible even without a highlight. The span is removed and set again over the
	 * same range with the new id. Because clearSelection keeps the Highlight object, this also
	 * re-adds a span that clearSelection removed.
	 */
	public void setHighlightId(int highlightId)
	{
		highlightVisible = true;
		
		// re-apply the span with the new id
		if(highlight != null)
		{
			text.removeSpan(highlight);
			highlight.highlightId = highlightId;
			text.setSpan(highlight, selectionStart, selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
	
	public void hideHandles()
	{
		this.startHandle.hide();
		this.endHandle.hide();
		
		pendingUpdate = false;
	}
	
	/**
	 * True when the selection overlaps this page: it starts before the page end and ends after the
	 * page start, so touching only at a boundary gives false. Needs startPoint and textModel set.
	 */
	public boolean isCursorInside()
	{
		return startPoint.compareTo(textModel.end) < 0 && endPoint.compareTo(textModel.start) > 0;
	}
	
	public void clearSelection()
	{
		highlightVisible = false;
		pendingUpdate = false;
		
		// Handles are hidden only when a highlight exists; the Highlight object itself is kept for
		// later reuse.
		if(highlight != null) {
			// discard highlight span
			text.removeSpan(highlight);
			
			// disable visible dragging handles
			hideHandles();
		}
	}
	
	/**
	 * While the start handle shows, the position is recomputed from the current selectionStart;
	 * otherwise the stored startPoint is returned.
	 */
	public TextPosition getStartPosition()
	{
		if (startHandle.isShowing())
		{
			return getPositionAt(selectionStart, true);
		}
		else
			return startPoint;
	}
	
	/**
	 * Fills buf from the start handle only.
	 */
	public void updateHandlePositions(int[] buf)
	{
		startHandle.readPosition(buf);
	}
	
	public TextPosition getEndPosition()
	{
		if (endHandle.isShowing())
		{
			return getPositionAt(selectionEnd, false);
		}
		else
			return endPoint;
	}
	
	/**
	 * True while the long-press drag that made this selection is still going on.
	 */
	public boolean isAdjusting()
	{
		return selectionStarted && !selectionFinished;
	}
	
	/**
	 * Finds the ChapterRangeSpan on the character after offset for a start, or before it for an
	 * end. A first-partition offset maps to start.minor plus its distance from that partition's
	 * layout offset. A later one subtracts the first partition's remaining text, then each skipped
	 * partition's offset and length. Example: start.minor 100, first partition length 400, layout
	 * offsets 0 and 2; offset 310 in the second partition gives 310 - 300 - 2 = 8.
	 */
	public final TextPosition getPositionAt(int offset, boolean isStart)
	{
		ChapterRangeSpan[] range;
		if(isStart)
			range = text.getSpans(offset, offset + 1, ChapterRangeSpan.class);
		else
			range = text.getSpans(offset - 1, offset, ChapterRangeSpan.class);
		
		int i = 0;
		// At most five extra steps, forward for a start and backward for an end; reaching the text
		// end or offset 0 stops early with no span.
		while(range.length == 0 && i < 5)
		{
			if(isStart)
			{
				offset++;
				
				if(offset == text.length())
					break;
				
				range = text.getSpans(offset, offset + 1, ChapterRangeSpan.class);
			}
			else
			{
				offset--;
				
				if(offset == 0)
					break;
				
				range = text.getSpans(offset - 1, offset, ChapterRangeSpan.class);
			}
			
			i++;
		}
		
		// With no span found, the currently stored end point is returned unchanged.
		if(range.length == 0)
			return (isStart ? startPoint : endPoint);
		
		long timestamp = range[0].timestamp;
		
		if(timestamp == textModel.start.timestamp)
		{
			// first partition
			int textStart = textModel.getLayoutOffset(0);
			
			return new TextPosition(textModel.start.major, timestamp, offset + textModel.start.minor - textStart);
		}
		else
		{
			int partitionLength = textModel.getLayoutHolder(0).spannable.length();
			int relativePosition = offset - (partitionLength - textModel.start.minor + textModel.getLayoutOffset(0));
			
			for(int idx = 1; idx < textModel.getLayoutCount(); idx++)
			{
				// subtract the offset of this partition
				relativePosition -= textModel.getLayoutOffset(idx);
				
				// subtract the partition's text unless it holds the wanted timestamp
				if(textModel.getLayoutHolder(idx).nativeHandle != timestamp)
					relativePosition -= textModel.getLayoutHolder(idx).spannable.length();
				else
					break;
			}
			
			// Later partitions take textModel.chapterIndex as major, while the first keeps
			// textModel.start.major.
			return new TextPosition(textModel.chapterIndex, timestamp, relativePosition);
		}
	}
	
	/**
	 * Inverse of getPositionAt: returns the offset in text for a position, or -1 in four cases:
	 * its timestamp lies outside the page, its minor falls before the page start or after the page
	 * end, or the sum exceeds the text length. Each partition before the target adds its layout
	 * offset plus its text, counted from start.minor in the first. The target adds its layout
	 * offset plus position.minor, less start.minor in the first. Example: with the getPositionAt
	 * numbers, minor 8 in the second partition gives 300 + 0 + 8 + 2 = 310.
	 */
	public final int positionToOffset(TextPosition position, PageLocation model)
	{
		if(position.timestamp < model.start.timestamp || position.timestamp > model.end.timestamp)
			return -1;
		else if(position.timestamp == model.start.timestamp && position.minor < model.start.minor)
			return -1;
		else if(position.timestamp == model.end.timestamp && position.minor > model.end.minor)
			return -1;
		else
		{
			int globalOffset = 0;
			
			for(int idx = 0; idx < model.getLayoutCount(); idx++)
			{
				SpannableLayoutHolder holder = model.getLayoutHolder(idx);
				
				if(holder.nativeHandle != position.timestamp)
				{
					if(idx == 0)
					{
						// add remaining length of the first partition
						int partitionLength = holder.spannable.length();
						globalOffset += partitionLength - model.start.minor;
						
						// add partition offset
						globalOffset += model.getLayoutOffset(idx);
					}
					else
					{
						// add full length of partition string
						int partitionLength = holder.spannable.length();
						globalOffset += partitionLength;
						
						// add partition offset
						globalOffset += model.getLayoutOffset(idx);
					}
				}
				else
				{
					if(idx == 0)
					{
						// compute delta offset
						int partitionLength = position.minor - model.start.minor;
						
						globalOffset += partitionLength;
						
						// add chunk start offset
						globalOffset += model.getLayoutOffset(idx);
					}
					else
					{
						// add position inside the partition
						globalOffset += position.minor;
						
						// add chunk start offset
						globalOffset += model.getLayoutOffset(idx);
					}
					
					break;
				}
			}
			
			// The limit is the view's text length, not model.text; if no partition matched the
			// timestamp, every partition has been summed.
			if(globalOffset > this.text.length())
				return -1;
			else
				return globalOffset;
		}
	}
	
	/**
	 * Setting a span object that is already attached moves it to the new range, so callers need
	 * not remove it first.
	 */
	public final void applySelectionSpan(int selectionStart, int selectionEnd)
	{
		this.selectionStart = selectionStart;
		this.selectionEnd = selectionEnd;
		
		this.text.setSpan(highlight, this.selectionStart, this.selectionEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
	
	/**
	 * Changes colour and underline on the existing Highlight in place, then sets it again over the
	 * current range; without a highlight nothing happens.
	 */
	public void setCursorMode(int color, boolean underline)
	{
		if(highlight != null)
		{
			text.removeSpan(highlight);
			
			this.highlight.color = color;
			this.highlight.underline = underline;
			
			applySelectionSpan(selectionStart, selectionEnd);
		}
	}
	
	/**
	 * Moves the offset forward (start) or backward (end) until it lies inside a visible range span, and returns the
	 * adjusted offset.
	 */
	public final int adjustOffsetForBoundary(Layout layout, Spannable text, int offset, boolean start)
	{
		int endOffset = offset;
		
		// Spans flagged hidden count as invisible. Example: a start offset of 10, with characters
		// 10 to 14 in a hidden span and 15 visible, returns 15. The forward search returns the
		// text length and the backward one returns 0 when they run out of text.
		int line = layout.getLineForOffset(offset);
		
		if(start)
		{
			// at the end of a line, continue on the next line
			if(offset >= layout.getLineEnd(line) - 1)
			{
				endOffset = layout.getLineStart(line + 1);
			}
			
			// move forward to the first visible range span
			Object[] range = text.getSpans(endOffset, endOffset + 1, ChapterRangeSpan.class);
			
			while(range == null || range.length == 0 || ((ChapterRangeSpan)range[0]).hidden)
			{
				endOffset++;
				
				if(endOffset >= text.length())
					return text.length();
				
				range = text.getSpans(endOffset, endOffset + 1, ChapterRangeSpan.class);
			}
		}
		else
		{
			if(endOffset == layout.getLineStart(line))
			{
				// An end at a line's first character moves back to the previous line's last
				// character.
				endOffset = layout.getLineEnd(line - 1) - 1;
			}
			
			// move backward to the first visible range span
			Object[] range = text.getSpans(endOffset - 1, endOffset, ChapterRangeSpan.class);
			
			while(range == null || range.length == 0 || ((ChapterRangeSpan)range[0]).hidden)
			{
				endOffset--;
				
				if(endOffset <= 1)
					return 0;
				else
					range = text.getSpans(endOffset - 1, endOffset, ChapterRangeSpan.class);
			}
		}
		
		// This runs for both start and end results, so neither edge ever falls between a Lam and
		// the Aleph after it.
		if(endOffset > 0 && endOffset < text.length() && text.charAt(endOffset - 1) == '\u0644' && text.charAt(endOffset) == '\u0627')
			// handle Lam-Aleph case; move end forward past Aleph character
			endOffset++;
		
		// done
		return endOffset;
	}
	
	/**
	 * d is passed through as the start flag of adjustOffsetForBoundary.
	 */
	public final int getAdjustedOffsetForPoint(Layout layout, Spannable spannable, int x, int y, boolean d)
	{
		int newOffset = getOffsetForCoords(layout, x, y);
		newOffset = adjustOffsetForBoundary(layout, spannable, newOffset, d);
		return newOffset;
	}
	
	/**
	 * Returns the character offset at the given view coordinates.
	 */
	public final int getOffsetForCoords(Layout layout, int x, int y)
	{
		// The coordinates are relative to the view, so padding is subtracted before asking the
		// layout.
		return layout.getOffsetForHorizontal(layout.getLineForVertical(y - textView.getPaddingTop()), x - textView.getPaddingLeft());
	}
	
	public final void computeHandlePosition(Layout layout, int offset, int[] position)
	{
		int line = layout.getLineForOffset(offset);
		// Results are window coordinates (layout position plus padding plus the cached
		// windowOffset), so a stale windowOffset misplaces the handles.
		position[0] = (int)layout.getPrimaryHorizontal(offset) + textView.getPaddingLeft() + windowOffset[0];
		position[1] = layout.getLineTop(line) + textView.getPaddingTop() + windowOffset[1];
		position[2] = layout.getLineBottom(line) + textView.getPaddingTop() + windowOffset[1];
	}
	
	/**
	 * Writes the end-exclusive bounds of the space- or newline-delimited word around offset into
	 * output; an offset equal to the length is first moved back one.
	 */
	public final void findWordAt(Spannable buffer, int offset, int[] output)
	{
		String raw = buffer.toString();
		
		if(offset == buffer.length())
		{
			offset--;
		}
		
		int start = offset + 1;
		// search position, stepped back by two until a separator before the offset is found
		int searchFrom = offset - 1;
		boolean skipSeparator;
		
		// Each pass finds the first separator at or after searchFrom and moves searchFrom back by
		// two, until the found separator lies before offset or the search reaches the text start.
		// Example: in "the cat sat" at offset 5, passes find 7 and then 3. start then becomes 4
		// once the separator is skipped, and the end search finds 7, giving [4, 7], the word cat.
		while(true)
		{
			if(start < offset)
			{
				skipSeparator = true;
				break;
			}
			
			// At the text start, start becomes 0 and is moved past a leading space or newline.
			if(searchFrom <= 0)
			{
				skipSeparator = buffer.charAt(0) == ' ' || buffer.charAt(0) == '\n';
				start = 0;
				break;
			}
			
			int j = raw.indexOf(' ', searchFrom);
			int k = raw.indexOf('\n', searchFrom);
			
			if(j != -1)
			{
				if(k == -1)
					start = j;
				else if(j < offset && k < offset)
					start = Math.max(j, k);
				else
					start = Math.min(j, k);
			}
			
			searchFrom -= 2;
		}
		
		if(skipSeparator)
			start++;
		
		int end = raw.indexOf(' ', start);
		
		int k = raw.indexOf('\n', start);
		
		// With no separator after start, the word runs to the end of the text.
		if(k == -1 && end == -1)
			end = raw.length();
		else if(k != -1)
		{
			if(end == -1)
				end = k;
			else
				end = Math.min(end, k);
		}
		
		output[0] = start;
		output[1] = end;
	}
	
	/**
	 * Bounds of the last word of the trimmed text. The offsets refer to the trimmed string, so
	 * leading whitespace shifts them. Example: "  ab cd " trims to "ab cd" and gives [3, 5].
	 */
	public final void findWordBounds(Spannable buffer, int[] output)
	{
		String raw = buffer.toString().trim();
		
		int i = raw.lastIndexOf(' ');
		int j = raw.lastIndexOf('\n');
		
		output[1] = raw.length();
		
		if(i == -1 && j == -1)
			output[0] = 0;
		else if(i == -1)
			output[0] = j + 1;
		else if(j == -1)
			output[0] = i + 1;
		else
			output[0] = Math.max(i, j) + 1;
	}
	
	/**
	 * Bounds of the first word: leading spaces are skipped, and the word ends at the next space or
	 * newline, or at the trimmed length when none follows. Example: "  hi there" gives [2, 4].
	 */
	public final void findLineBounds(Spannable buffer, int[] output)
	{
		String raw = buffer.toString();
		
		int start = 0;
		while(start < buffer.length())
		{
			if(raw.charAt(start) != ' ')
				break;
			start++;
		}
		
		int end = raw.indexOf(' ', start);
		
		int k = raw.indexOf('\n', start);
		
		output[0] = start;
		
		if(end == -1 && k == -1)
		{
			output[1] = raw.trim().length();
		}
		else if(end == -1)
		{
			output[1] = k;
		}
		else if(k == -1)
		{
			output[1] = end;
		}
		else
		{
			output[1] = Math.min(end, k);
		}
	}
	
	/**
	 * True when newY is 10 or more pixels above the view's window top or below its window bottom.
	 * Example: with top 100 and height 500, it is true for newY up to 90 or from 610.
	 */
	public final boolean isOutsideView(int newY)
	{
		if(windowOffset[1] - newY >= 10)
			return true;
		else if(newY - (windowOffset[1] + textView.getHeight()) >= 10)
			return true;
		
		return false;
	}
	
	/**
	 * True when a handle is out of bounds on its own side: the start handle only above the top,
	 * the end handle only below the bottom once its arrow height is added.
	 */
	public final boolean isHandleInView(HandleView handle, int newY)
	{
		if(handle == startHandle && windowOffset[1] - newY >= 10)
			return true;
		else if(handle == endHandle)
		{
			int dY = newY - (windowOffset[1] + textView.getHeight());
			
			if(dY + handle.getArrowHeight() >= 10)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Checks whether window y newY has left the view, using the generic test when handle is null.
	 * If so, it posts one scroll step: scrollUpTask when newY is below half the view height,
	 * scrollDownTask otherwise. Each out-of-bounds call posts one more task.
	 */
	public final boolean checkHandleScroll(HandleView handle, int newY)
	{
		// check for autoscroll
		boolean outOfBounds = false;
		
		if(handle == null)
			outOfBounds = isOutsideView(newY);
		else
			outOfBounds = isHandleInView(handle, newY);
		
		if(outOfBounds)
		{
			if(newY < this.textView.getHeight() / 2)
			{
				handler.post(scrollUpTask);
			}
			else
			{
				handler.post(scrollDownTask);
			}
		}
		
		return outOfBounds;
	}
}

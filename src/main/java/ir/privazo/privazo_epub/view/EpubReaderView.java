/*
 * A single page of an EPUB reader, built as a frame that stacks a shadow layer, a reader frame and
 * two hidden edge separators; the reader frame holds a vertical header, text and footer column.
 * Touch callbacks from the ReaderContainer interface arrive as down, move and up events. Once
 * movement passes the touch slop, edge gesture listeners may claim the gesture; otherwise
 * startSwipe records the origin, trackSwipe drags the page and onTouchUp either commits the page
 * turn or bounces it back. Taps and long presses go through the registered tap and drag listeners
 * to the reader activity, which owns the highlight selection, popups and panels. Highlight markers
 * are kept in a SparseArray keyed by highlight id and live as small views inside the reader frame.
 */
package ir.privazo.privazo_epub.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;

import java.util.ArrayList;

import unnamed.ReaderPageNavigator;
import unnamed.Attrs;
import unnamed.BookManager;
import unnamed.ClickGuard;
import unnamed.DialogHelper;
import unnamed.Dimens;
import unnamed.DragListener;
import unnamed.EdgeGestureListener;
import unnamed.EpubDataSource;
import unnamed.EpubReaderCallback;
import unnamed.EpubTextView;
import unnamed.FontLoader;
import unnamed.EpubTextAnimationListener;
import unnamed.FooterGestureListener;
import unnamed.FooterTouchListener;
import unnamed.TextSwitchAnimationListener;
import unnamed.HeaderGestureListener;
import unnamed.HeaderTouchListener;
import unnamed.EpubPageClickListener;
import unnamed.HighlightMarkerView;
import unnamed.HighlightTheme;
import unnamed.PageDragListener;
import unnamed.PageNavigator;
import unnamed.ReaderPageAdapter;
import unnamed.PageTapListener;
import unnamed.ReaderContainer;
import unnamed.PageLoader;
import unnamed.PageLoaderState;
import unnamed.Styleables;
import unnamed.Styles;
import unnamed.SwipeAnimationListener;
import unnamed.TapListener;
import unnamed.TextStyle;
import unnamed.TocLookup;

public class EpubReaderView extends FrameLayout implements ReaderContainer {

    /**
     * Static, so every page shares it: the width in pixels of the tap zones on each side. With a
     * view 1080 wide, taps at x <= 100 hit the left zone and taps at x >= 980 hit the right zone.
     */
    public static float edgeWidth = 100.0F;
    /**
     * Set by the slop test in onTouchMove and reset on each down and in reset(); together with
     * movedVertically it decides whether later move and up events count as a gesture at all.
     */
    public boolean movedHorizontally = false;
    public boolean movedVertically = false;
    /**
     * True once this gesture has been handed to the page swipe logic; after that, edge gesture
     * listeners are no longer asked on move or up.
     */
    public boolean swiping = false;
    /**
     * Position of the last down event, used for the slop test and as the swipe origin.
     */
    public float downX;
    public float downY;
    /**
     * The gesture methods cast every element of the drag list to PageDragListener and every
     * element of the tap list to PageTapListener, so only those kinds may be registered even
     * though the declared types are wider.
     */
    public ArrayList<DragListener> dragListeners;
    public ArrayList<TapListener> tapListeners;
    public ArrayList<EdgeGestureListener> edgeGestureListeners;
    public FrameLayout readerFrame;
    public LinearLayout contentLayout;
    public TextView headerView;
    public TextView footerView;
    public EpubTextView textView;
    public View shadowView;
    public View rightSeparator;
    public View leftSeparator;
    /**
     * Set only by applyTheme; addHighlightMarker reads its background color, so applyTheme must
     * run before the first marker is added.
     */
    public HighlightTheme theme;
    /**
     * Zero until applyTheme copies the theme's value.
     */
    public float pageSeparatorWidth = 0.0F;
    /**
     * Marker entries keyed by highlight id, each holding the marker view placed in readerFrame and
     * its base color.
     */
    public SparseArray<HighlightEntry> markers = new SparseArray<>();

    /**
     * All three constructors build the same child tree through initViews; this one has no
     * attributes, so header and footer get the fixed programmatic styling.
     */
    public EpubReaderView(Context context) {
        super(context);
        initViews(context, null);
    }

    public EpubReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EpubReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Static accessors that hand out a page's header and footer text views.
     */
    public static TextView getHeaderTextView(EpubReaderView view) {
        return view.headerView;
    }

    public static TextView getFooterTextView(EpubReaderView view) {
        return view.footerView;
    }

    /**
     * Builds the whole child tree once per instance; the order of the addView calls at the end is
     * also the drawing order.
     */
    public void initViews(Context context, AttributeSet attrs) {
        dragListeners = new ArrayList<>();
        tapListeners = new ArrayList<>();
        edgeGestureListeners = new ArrayList<>();
        textView = new EpubTextView(context, null, Attrs.editTextStyle);
        textView.setGravity(Gravity.TOP);
        headerView = new TextView(context);
        footerView = new TextView(context);
        shadowView = new View(context);
        rightSeparator = new View(context);
        leftSeparator = new View(context);

        // Both separators are 2 px wide and span the full height, pinned to the right and left
        // edges; they stay GONE until something else shows them.
        LayoutParams layoutParams = new LayoutParams(2, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT;

        LayoutParams leftLayoutParams = new LayoutParams(2, LayoutParams.MATCH_PARENT);
        leftLayoutParams.gravity = Gravity.LEFT;

        rightSeparator.setVisibility(GONE);
        leftSeparator.setVisibility(GONE);

        rightSeparator.setLayoutParams(layoutParams);
        leftSeparator.setLayoutParams(leftLayoutParams);

        // Height 0 with weight 1 lets the text take all the height left in the vertical column
        // after the header and footer are measured.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        textView.setLayoutParams(params);
        // Extra spacing 0 with multiplier 1 is plain line spacing; applyTextStyle later sets the
        // extra spacing from the style.
        textView.setLineSpacing(0, 1);

        // Gives the text view this page as its ReaderContainer, the interface whose touch, tap,
        // long-press and marker callbacks this class implements.
        textView.setContainer(this);

        if (attrs != null) {
            // With XML attributes, header and footer are created inside a ContextThemeWrapper of
            // the style named by headerStyle or footerStyle, so that style applies to them; both
            // fall back to the same default style resource.
            TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.EpubReaderView);

            ContextThemeWrapper newContext = new ContextThemeWrapper(context,
                    ta.getResourceId(Styleables.EpubReaderView_headerStyle, Styles.defaultHeaderStyle));
            headerView = new TextView(newContext);
            headerView.setMaxLines(1);

            newContext = new ContextThemeWrapper(context,
                    ta.getResourceId(Styleables.EpubReaderView_footerStyle, Styles.defaultHeaderStyle));
            footerView = new TextView(newContext);
            footerView.setMaxLines(1);

            // The TypedArray is recycled only after both resource ids have been read.
            ta.recycle();
        } else {
            // Without attributes, header and footer get fixed styling: 80 px tall, transparent, a
            // single line ellipsized at the end, centered, with 30 px side padding.
            headerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 80));
            headerView.setBackgroundColor(0x00000000);
            // ellipsize and max lines
            headerView.setEllipsize(TextUtils.TruncateAt.END);
            headerView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            headerView.setMaxLines(1);

            headerView.setPadding(30, 0, 30, 0);

            footerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 80));
            footerView.setBackgroundColor(0x00000000);

            // ellipsize and max lines
            footerView.setEllipsize(TextUtils.TruncateAt.END);
            footerView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
            footerView.setMaxLines(1);

            footerView.setPadding(30, 0, 30, 0);
        }

        shadowView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Both bars start with the same font from FontLoader; setHeaderFooterFont or
        // setFontTypeface can replace it later.
        headerView.setTypeface(FontLoader.getTypeface(context, "NazanintarEpub"));
        footerView.setTypeface(FontLoader.getTypeface(context, "NazanintarEpub"));

        // Header and footer each get their own GestureDetector, fed by their touch listener, so
        // their taps are recognised apart from the text view's gestures.
        GestureDetector headerGestureDetector = new GestureDetector(context, new HeaderGestureListener(this));
        GestureDetector footerGestureDetector = new GestureDetector(context, new FooterGestureListener(this));

        headerView.setOnTouchListener(new HeaderTouchListener(this, headerGestureDetector));
        footerView.setOnTouchListener(new FooterTouchListener(this, footerGestureDetector));

        // Children are added top to bottom in header, text, footer order.
        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        contentLayout.setOrientation(LinearLayout.VERTICAL);

        contentLayout.addView(headerView);
        contentLayout.addView(textView);

        contentLayout.addView(footerView);

        // The reader frame wraps the column so that highlight markers can be added over the text
        // as siblings, placed by top margin.
        readerFrame = new FrameLayout(context);

        readerFrame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        readerFrame.addView(contentLayout);

        // Shadow first so it is drawn beneath the page; separators last so they sit above it.
        addView(shadowView);
        addView(readerFrame);
        addView(rightSeparator);
        addView(leftSeparator);
    }

    /**
     * Extends the selection while a long press is being dragged. The selection is only touched for
     * activities with no search active, whose current page is this view and which hold a highlight
     * selection. Near the top or bottom edge, auto-scroll takes over and the selection is left
     * alone. Otherwise the selection grows to the word under the pointer and both handles follow.
     */
    @Override
    public void onLongPressMove(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // The raw-type cast is unchecked. Every registered drag listener must really be a
        // PageDragListener whose navigator is a ReaderPageNavigator, or a ClassCastException is
        // thrown here.
        for (PageDragListener handler : (ArrayList<PageDragListener>) (ArrayList) dragListeners) {
            EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;
            if (EpubReaderActivity.isSearchActive(epubReaderActivity)
                    || this != EpubReaderActivity.getPageNavigator(epubReaderActivity).currentPage
                    || EpubReaderActivity.getHighlightSelection(epubReaderActivity) == null)
                continue;

            EpubDataSource highlightSelection = EpubReaderActivity.getHighlightSelection(epubReaderActivity);
            int touchX = (int) x;
            int touchY = (int) y;
            // touchX is stored before the auto-scroll check, so it stays current even for events
            // that are skipped below.
            highlightSelection.touchX = touchX;
            // while the pointer stays in the auto-scroll zone the selection is not updated
            if (highlightSelection.autoScrolling) {
                // windowOffset[1] turns the view-local y into a window y. Auto-scroll ends only
                // once isOutsideView reports the pointer back inside.
                if (highlightSelection.isOutsideView(highlightSelection.windowOffset[1] + touchY)) {
                    continue;
                }
                highlightSelection.autoScrolling = false;
            } else {
                // When not auto-scrolling, checkHandleScroll decides from the window y whether to
                // start.
                highlightSelection.autoScrolling = highlightSelection.checkHandleScroll(null, highlightSelection.windowOffset[1] + touchY);
            }
            if (highlightSelection.autoScrolling) {
                continue;
            }
            // The pointer has left the scroll zone, so pending scroll tasks are cancelled;
            // otherwise they would keep moving the selection during the drag.
            highlightSelection.handler.removeCallbacks(highlightSelection.scrollUpTask);
            highlightSelection.handler.removeCallbacks(highlightSelection.scrollDownTask);
            highlightSelection.fadeDuration = 300;
            // Whether the raw character offset is at or before the anchor start;
            // getAdjustedOffsetForPoint uses this flag to bias the offset it returns.
            boolean beforeAnchor = highlightSelection.getOffsetForCoords(highlightSelection.layout, touchX, touchY) <= highlightSelection.startOffset;
            int offset = highlightSelection.getAdjustedOffsetForPoint(highlightSelection.layout, highlightSelection.text, touchX, touchY, beforeAnchor);
            int anchorStart = highlightSelection.startOffset;
            // There are three cases. Inside the original range, the selection goes back to exactly
            // start..end. Before it, the start moves to a word boundary and the end is kept. After
            // it, the end moves and the start is kept. Example: start 10, end 15, pointer at
            // offset 4 gives bounds {4,5} before findWordAt, then the selection becomes adjusted
            // bounds[0]..15.
            if (offset >= anchorStart && offset <= highlightSelection.endOffset) {
                highlightSelection.applySelectionSpan(anchorStart, highlightSelection.endOffset);
            } else if (offset < highlightSelection.startOffset) {
                int[] bounds = {offset, offset + 1};
                highlightSelection.findWordAt(highlightSelection.text, offset, bounds);
                highlightSelection.applySelectionSpan(highlightSelection.adjustOffsetForBoundary(highlightSelection.layout, highlightSelection.text, bounds[0], true),
                        highlightSelection.endOffset);
            } else if (offset > highlightSelection.endOffset) {
                // The initial span ends at offset. Math.max keeps its start from going below 0.
                int[] bounds = {Math.max(0, offset - 1), offset};
                highlightSelection.findWordAt(highlightSelection.text, offset, bounds);
                highlightSelection.applySelectionSpan(highlightSelection.startOffset,
                        highlightSelection.adjustOffsetForBoundary(highlightSelection.layout, highlightSelection.text, bounds[1], false));
            }
            // Points are clamped to the snapshots: the start never lies later than startSnapshot
            // and the end never earlier than endSnapshot, so the range first selected stays
            // covered.
            highlightSelection.startPoint = highlightSelection.getPositionAt(highlightSelection.selectionStart, true);
            if (highlightSelection.startSnapshot.compareTo(highlightSelection.startPoint) < 0) {
                highlightSelection.startPoint = highlightSelection.startSnapshot;
            }
            highlightSelection.endPoint = highlightSelection.getPositionAt(highlightSelection.selectionEnd, false);
            if (highlightSelection.endSnapshot.compareTo(highlightSelection.endPoint) > 0) {
                highlightSelection.endPoint = highlightSelection.endSnapshot;
            }
            // handleCoords is one shared array, so the start handle must be moved before the array
            // is recomputed for the end.
            highlightSelection.computeHandlePosition(highlightSelection.layout, highlightSelection.selectionStart, highlightSelection.handleCoords);
            highlightSelection.startHandle.moveTo(highlightSelection.handleCoords[0], highlightSelection.handleCoords[1], highlightSelection.handleCoords[2]);
            highlightSelection.computeHandlePosition(highlightSelection.layout, highlightSelection.selectionEnd, highlightSelection.handleCoords);
            highlightSelection.endHandle.moveTo(highlightSelection.handleCoords[0], highlightSelection.handleCoords[1], highlightSelection.handleCoords[2]);
        }
    }

    /**
     * Ends the drag for every activity whose current page is this view and which has a selection.
     * Unlike onLongPressMove, this runs even while a search is active. It marks the selection
     * finished, stops dragging and auto-scroll, and cancels both scroll tasks.
     */
    @Override
    public void onLongPressUp(MotionEvent event) {
        for (PageDragListener handler : (ArrayList<PageDragListener>) (ArrayList) dragListeners) {
            EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;
            if (this != EpubReaderActivity.getPageNavigator(epubReaderActivity).currentPage
                    || EpubReaderActivity.getHighlightSelection(epubReaderActivity) == null)
                continue;

            EpubDataSource highlightSelection = EpubReaderActivity.getHighlightSelection(epubReaderActivity);
            highlightSelection.selectionFinished = true;
            highlightSelection.dragging = false;
            highlightSelection.autoScrolling = false;
            highlightSelection.handler.removeCallbacks(highlightSelection.scrollUpTask);
            highlightSelection.handler.removeCallbacks(highlightSelection.scrollDownTask);
            // A handle animates back to its text position only when it is showing and its point
            // compares at or past textModel.end.
            if (highlightSelection.startHandle.isShowing()
                    && highlightSelection.startPoint.compareTo(highlightSelection.textModel.end) >= 0) {
                highlightSelection.computeHandlePosition(highlightSelection.layout, highlightSelection.selectionStart, highlightSelection.handleCoords);
                highlightSelection.startHandle.animateTo(highlightSelection.handleCoords[0], highlightSelection.handleCoords[1], highlightSelection.handleCoords[2]);
            }

            if (highlightSelection.endHandle.isShowing()
                    && highlightSelection.endPoint.compareTo(highlightSelection.textModel.end) >= 0) {
                highlightSelection.computeHandlePosition(highlightSelection.layout, highlightSelection.selectionEnd, highlightSelection.handleCoords);
                highlightSelection.endHandle.animateTo(highlightSelection.handleCoords[0], highlightSelection.handleCoords[1], highlightSelection.handleCoords[2]);
            }
            // Opens the highlight popup with no highlight passed and the highlight color index
            // from the settings.
            EpubReaderActivity.showHighlightPopup(epubReaderActivity, null, EpubReaderActivity.getSettings(epubReaderActivity).highlightColorIndex);
        }
    }

    @Override
    public void setHeader(String text) {
        headerView.setText(text);
    }

    @Override
    public void setFooter(String text) {
        footerView.setText(text);
    }

    public String getHeader() {
        // The header's text as a String; getHeaderHeight returns 0 until the header has been laid
        // out.
        return headerView.getText().toString();
    }

    public int getHeaderHeight() {
        return headerView.getHeight();
    }

    public String getFooter() {
        return footerView.getText().toString();
    }

    public int getFooterHeight() {
        return footerView.getHeight();
    }

    public View getShadowView() {
        return shadowView;
    }

    /**
     * Applies one typeface to header, footer and text. setHeaderFooterFont instead loads a font by
     * name for the two bars only.
     */
    public void setFontTypeface(Typeface typeface) {
        headerView.setTypeface(typeface);
        footerView.setTypeface(typeface);
        textView.setTypeface(typeface);
    }

    /**
     * Despite the method name, returns the text view, not this page.
     */
    public EpubTextView getEpubReaderView() {
        return textView;
    }

    /**
     * The frame the swipe translations act on; the highlight markers live inside it.
     */
    public View getReaderView() {
        return readerFrame;
    }

    public void setHeaderFooterFont(String text) {
        headerView.setTypeface(FontLoader.getTypeface(getContext(), text));
        footerView.setTypeface(FontLoader.getTypeface(getContext(), text));
    }

    /**
     * Starts a new gesture: records the origin and clears all flags, so the next move runs the
     * slop test again.
     */
    @Override
    public void onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        movedHorizontally = false;
        movedVertically = false;
        swiping = false;
    }

    /**
     * Acts only when the gesture passed the slop. Edge listeners are asked first, and only if the
     * gesture never became a page swipe. Otherwise each navigator with swipe enabled commits the
     * page turn or bounces the page back.
     */
    @Override
    public void onTouchUp(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        if (movedHorizontally || movedVertically) {
            boolean handledByExtensions = false;
            // Every edge listener is asked, without stopping early; any one returning true keeps
            // the page logic from running.
            if (!swiping) {
                for (EdgeGestureListener listener : edgeGestureListeners) {
                    if (listener.onEdgeSwipeEnd(x, y)) {
                        handledByExtensions = true;
                    }
                }
            }
            if (!handledByExtensions) {
                for (PageDragListener handler : (ArrayList<PageDragListener>) (ArrayList) dragListeners) {
                    PageNavigator pageNavigator = handler.navigator;
                    if (pageNavigator.swipeEnabled) {
                        PageLoaderState swipeState = pageNavigator.pageAnimator;
                        if (swipeState.animating) {
                            // Swipe animation is still running
                            continue;
                        }
                        if (swipeState.ignoreCurrentSwipe) {
                            // swipe started while the previous animation was running
                            swipeState.ignoreCurrentSwipe = false;
                            continue;
                        }
                        // begin did not start a swipe (for example, no neighbouring page), so the
                        // state is cancelled.
                        if (!swipeState.started) {
                            swipeState.cancel();
                            continue;
                        }
                        // Set before any animation starts, so trackSwipe, startSwipe and a later
                        // up see the swipe as busy.
                        swipeState.animating = true;
                        boolean movingRight = swipeState.movingRight;
                        PageLoader slideSwipe = (PageLoader) swipeState;
                        // fromX is the content offset trackSwipe last applied: the drag minus the
                        // threshold in the swipe's direction. Example: startX 500, threshold 40,
                        // moving right to x 800 gives 800 - 500 - 40 = 260.
                        float fromX;
                        if (movingRight) {
                            fromX = x - slideSwipe.startX - slideSwipe.threshold;
                        } else {
                            fromX = x - slideSwipe.startX + slideSwipe.threshold;
                        }
                        // Commit is decided by the raw drag distance. Example: |800 - 500| = 300
                        // is compared with the shared commitDistance.
                        if (Math.abs(x - slideSwipe.startX) >= PageLoaderState.commitDistance) {
                            // far enough: animate to the neighbouring page
                            int direction = movingRight ? 1 : -1;
                            // Slides the current page from fromX to a full page width to the right
                            // (+1) or left (-1).
                            slideSwipe.animateSwipe(fromX,
                                    ((ReaderPageAdapter) slideSwipe.adapter).delegate.currentPage.getWidth() * direction,
                                    movingRight, ((ReaderPageAdapter) slideSwipe.adapter).delegate.currentPage);
                            continue;
                        }
                        // Animates quick bounce back to original position
                        float resetDistance;
                        if (movingRight) {
                            resetDistance = -slideSwipe.threshold;
                        } else {
                            resetDistance = slideSwipe.threshold;
                        }
                        View view = ((ReaderPageAdapter) slideSwipe.adapter).delegate.currentPage;
                        float dragDistance = fromX - resetDistance;
                        if (Math.abs(dragDistance) <= slideSwipe.threshold) {
                            slideSwipe.cancel();
                            continue;
                        }
                        TranslateAnimation translate = new TranslateAnimation(fromX, resetDistance, 0f, 0f);
                        // Duration scales with the distance left as a share of the page width.
                        // Example: 60 px on a 1080 px page with a duration of 300 gives 16 ms.
                        translate.setDuration((int) (Math.abs(dragDistance) * slideSwipe.duration / view.getWidth()));
                        // Fill-after holds the page at the rest offset until
                        // SwipeAnimationListener ends the swipe.
                        translate.setFillAfter(true);
                        translate.setAnimationListener(new SwipeAnimationListener(slideSwipe));
                        view.startAnimation(translate);
                    }
                }
            }
        }
    }

    /**
     * Before the slop is passed, this only measures movement; past it, moves go to the edge
     * listeners or to the page swipe. Once swiping is true, every move goes straight to
     * trackSwipe.
     */
    @Override
    public void onTouchMove(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();

        if (movedHorizontally || movedVertically) {
            if (!swiping) {
                boolean handledByExtensions = false;
                for (EdgeGestureListener listener : edgeGestureListeners) {
                    if (listener.onEdgeSwipeMove(x, y)) {
                        handledByExtensions = true;
                    }
                }
                // No edge listener claimed this move, so the page swipe starts here if needed and
                // follows the pointer.
                if (!handledByExtensions) {
                    if (!swiping) {
                        swiping = true;
                        startSwipe(x, y);
                    }
                    trackSwipe(x, y);
                }
            } else {
                if (!swiping) {
                    swiping = true;
                    startSwipe(x, y);
                }
                trackSwipe(x, y);
            }

        } else {
            // the gesture counts as a swipe once it moves past the touch slop
            float dx = Math.abs(downX - x);
            float dy = Math.abs(downY - y);
            // The system touch slop, already scaled to screen density. Example: slop 24 and dx 30
            // set movedHorizontally; the two flags are computed independently.
            float scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            movedHorizontally = dx > scaledTouchSlop;
            movedVertically = dy > scaledTouchSlop;

            if (movedVertically || movedHorizontally) {
                // edge gesture listeners may claim the gesture first
                boolean handledByExtensions = false;
                for (EdgeGestureListener listener : edgeGestureListeners) {
                    // Null entries are skipped. Every listener is asked, and any that returns true
                    // claims the gesture.
                    if (listener != null && listener.onEdgeSwipeStart(this, x, y)) {
                        handledByExtensions = true;
                    }
                }

                if (!handledByExtensions) {
                    swiping = true;
                    // The swipe origin is the down point, not the current point, so the distance
                    // spent crossing the slop counts. Example: down at 500, now at 530, and
                    // trackSwipe sees a 30 px drag.
                    startSwipe(downX, downY);
                    trackSwipe(x, y);
                }
            }
        }
    }

    /**
     * A tap within edgeWidth of either side turns the page. Right-to-left books swap the sides.
     * When no page is left, the callback is notified instead.
     */
    @Override
    public void onSingleTap(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (x <= edgeWidth) {
            // left
            for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) tapListeners) {
                // In a right-to-left book the left zone means the next page. When navigation
                // fails, the callback's onNoMorePages is called. Each tap listener acts on its own
                // navigator.
                if (PageNavigator.isRightToLeft(handler.navigator)) {
                    if (!handler.navigator.goNext()) {
                        ((EpubReaderCallback) handler.navigator.callback).onNoMorePages();
                    }
                } else {
                    if (!handler.navigator.goPrevious()) {
                        ((EpubReaderCallback) handler.navigator.callback).onNoMorePages();
                    }
                }
            }
        } else if (x >= (getWidth() - edgeWidth)) {
            // right
            for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) tapListeners) {
                if (PageNavigator.isRightToLeft(handler.navigator)) {
                    if (!handler.navigator.goPrevious()) {
                        ((EpubReaderCallback) handler.navigator.callback).onNoMorePages();
                    }
                } else {
                    if (!handler.navigator.goNext()) {
                        ((EpubReaderCallback) handler.navigator.callback).onNoMorePages();
                    }
                }
            }
        } else {
            // center
            for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) tapListeners) {
                // A center tap does nothing while search is active, the click guard blocks or the
                // note fragment is visible. An open highlight popup is only dismissed; otherwise
                // the popup is dismissed and the panels are toggled.
                EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;
                if (!EpubReaderActivity.isSearchActive(epubReaderActivity)) {
                    if (ClickGuard.isBlocked()) {
                        continue;
                    }
                    if (EpubReaderActivity.getNoteFragment(epubReaderActivity) != null && EpubReaderActivity.getNoteFragment(epubReaderActivity).isVisible())
                        continue;
                    if (EpubReaderActivity.getHighlightPopup(epubReaderActivity) != null && EpubReaderActivity.getHighlightPopup(epubReaderActivity).isShowing()) {
                        EpubReaderActivity.dismissHighlightPopup(epubReaderActivity);
                    } else {
                        EpubReaderActivity.dismissHighlightPopup(epubReaderActivity);
                        EpubReaderActivity.togglePanels(epubReaderActivity, true);
                    }
                }
            }
        }
    }

    @Override
    public void animateFooter(String footer) {
        // Shrinks the footer to nothing around its center over 100 ms. Fill-after holds it
        // collapsed until EpubTextAnimationListener takes over with the new text.
        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, footerView.getWidth() / 2, footerView.getHeight() / 2);
        anim.setDuration(100);

        anim.setFillAfter(true);

        anim.setAnimationListener(new EpubTextAnimationListener(this, footer));
        footerView.startAnimation(anim);
    }

    @Override
    public void animateHeader(String header) {
        // Same collapse as the footer, driven by TextSwitchAnimationListener.
        ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0, headerView.getWidth() / 2, headerView.getHeight() / 2);
        anim.setDuration(100);

        anim.setFillAfter(true);

        anim.setAnimationListener(new TextSwitchAnimationListener(this, header));
        headerView.startAnimation(anim);
    }

    /**
     * Dims every marker except the selected one to alpha 75, out of 255, with a darkened stroke;
     * the selected marker is left untouched and none is restored here. Example: color 0xFFFFCC00
     * becomes fill 0x4BFFCC00 and stroke 0x4BE6B800, since 255*0.9 rounds to 230 and 204*0.9
     * rounds to 184.
     */
    public void updateHighlightColors(int selectedHighlightId, int highlightColor) {
        for (int i = 0; i < markers.size(); i++) {
            int key = markers.keyAt(i);
            if (key != selectedHighlightId) {
                markers.get(key).markerView.setStrokeColor(withAlpha(darken(markers.get(key).color), 75));
                markers.get(key).markerView.setColor(withAlpha(markers.get(key).color, 75));
            }
        }
    }

    /**
     * Toggles the footer mode between 1 and anything else, which becomes 1, then redraws the footer
     * of the current page at its position. If a popup or top panel is open, only that is closed.
     */
    public static void toggleLayoutMode(EpubReaderView view) {
        // Static, and it works through the given page's tap listeners. Unlike the center tap, it
        // has no note-fragment check.
        for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) view.tapListeners) {
            EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;
            if (!EpubReaderActivity.isSearchActive(epubReaderActivity)) {
                if (ClickGuard.isBlocked()) {
                    continue;
                }
                if (EpubReaderActivity.getHighlightPopup(epubReaderActivity) != null && EpubReaderActivity.getHighlightPopup(epubReaderActivity).isShowing()) {
                    EpubReaderActivity.dismissHighlightPopup(epubReaderActivity);
                } else {
                    if (epubReaderActivity.panelTop.isOpen()) {
                        EpubReaderActivity.togglePanels(epubReaderActivity, true);
                    } else {
                        if (EpubReaderActivity.getSettings(epubReaderActivity).footerMode == 1) {
                            EpubReaderActivity.getSettings(epubReaderActivity).footerMode = 0;
                        } else {
                            EpubReaderActivity.getSettings(epubReaderActivity).footerMode = 1;
                        }
                        // The footer is redrawn right away from the current page's text view and
                        // current location, so the new mode shows without turning the page.
                        EpubReaderActivity.updateFooter(epubReaderActivity,
                                EpubReaderActivity.getPageNavigator(epubReaderActivity).currentPage.getEpubReaderView(),
                                EpubReaderActivity.getPageNavigator(epubReaderActivity).currentLocation,
                                true);
                    }
                }
            }
        }
    }

    /**
     * Same guards as toggleLayoutMode. Cycles the header (title) mode; any value above 1 wraps to 0.
     * The header is redrawn with the TOC node for the current position.
     */
    public static void cycleSpreadMode(EpubReaderView view) {
        for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) view.tapListeners) {
            EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;
            if (!EpubReaderActivity.isSearchActive(epubReaderActivity)) {
                if (ClickGuard.isBlocked()) {
                    continue;
                }
                if (EpubReaderActivity.getHighlightPopup(epubReaderActivity) != null && EpubReaderActivity.getHighlightPopup(epubReaderActivity).isShowing()) {
                    EpubReaderActivity.dismissHighlightPopup(epubReaderActivity);
                } else {
                    if (epubReaderActivity.panelTop.isOpen()) {
                        EpubReaderActivity.togglePanels(epubReaderActivity, true);
                    } else {
                        // cycles 0 -> 1 -> 2 -> 0
                        if (EpubReaderActivity.getSettings(epubReaderActivity).titleMode == 0) {
                            EpubReaderActivity.getSettings(epubReaderActivity).titleMode = 1;
                        } else if (EpubReaderActivity.getSettings(epubReaderActivity).titleMode == 1) {
                            EpubReaderActivity.getSettings(epubReaderActivity).titleMode = 2;
                        } else {
                            EpubReaderActivity.getSettings(epubReaderActivity).titleMode = 0;
                        }

                        // The header text comes from the table-of-contents node that TocLookup
                        // finds for the current location.
                        EpubReaderActivity.updateHeader(epubReaderActivity,
                                EpubReaderActivity.getPageNavigator(epubReaderActivity).currentPage.getEpubReaderView(),
                                TocLookup.findNodeForPage(EpubReaderActivity.getPageNavigator(epubReaderActivity).currentLocation),
                                true);
                    }
                }
            }
        }
    }

    /**
     * The item view's tag must be an EpubDataSource, as the cast requires; addHighlightMarker
     * stores the container passed to it as the tag. The highlight is looked up again in
     * BookManager. If it is gone, the selection is cleared and its marker removed from the current
     * page. Otherwise the highlight is focused, its note panel is shown and an event with the book
     * title is sent.
     */
    public static void applyHighlightColor(EpubReaderView view, View itemView, int highlightId) {
        for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) view.tapListeners) {
            EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;

            if (!EpubReaderActivity.isSearchActive(epubReaderActivity)) {
                EpubReaderActivity.dismissHighlightPopup(epubReaderActivity);
                EpubReaderActivity.setSelectedHighlight(epubReaderActivity, BookManager.getInstance(epubReaderActivity).getHighlight(highlightId));
                // The selection is set before the null check, so the clearSelection below acts on
                // this item's data source.
                EpubReaderActivity.setHighlightSelection(epubReaderActivity, (EpubDataSource) itemView.getTag());
                if (EpubReaderActivity.getSelectedHighlight(epubReaderActivity) == null) {
                    EpubReaderActivity.getHighlightSelection(epubReaderActivity).clearSelection();
                    EpubReaderActivity.getPageNavigator(epubReaderActivity).currentPage.removeHighlightMarker(highlightId);
                } else {
                    if (epubReaderActivity.panelTop.isOpen()) {
                        EpubReaderActivity.togglePanels(epubReaderActivity, true);
                    }
                    EpubReaderActivity.focusHighlight(epubReaderActivity, EpubReaderActivity.getSelectedHighlight(epubReaderActivity).id);
                    EpubReaderActivity.showNotePanel(epubReaderActivity, EpubReaderActivity.getSelectedHighlight(epubReaderActivity), false);
                    DialogHelper.getInstance(epubReaderActivity).sendEvent(epubReaderActivity.getResources().getString(2131755255),
                            epubReaderActivity.getResources().getString(2131755457),
                            EpubReaderActivity.getBookFile(epubReaderActivity).getBook().title);

                }
            }
        }
    }

    /**
     * Starts a new selection, but only on the activity's current page and never while a search is
     * active. A fresh EpubDataSource bound to the text view gets the theme's selection color. When
     * startSelection fails at the touch point, the selection is set back to null, and
     * onLongPressMove and onLongPressUp then skip it through their null checks.
     */
    @Override
    public void onLongPress(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        for (PageTapListener handler : (ArrayList<PageTapListener>) (ArrayList) tapListeners) {
            EpubReaderActivity epubReaderActivity = ((ReaderPageNavigator) handler.navigator).activity;

            if (!EpubReaderActivity.isSearchActive(epubReaderActivity)) {
                if (this != EpubReaderActivity.getPageNavigator(epubReaderActivity).currentPage) {
                    continue;
                }
                EpubReaderActivity.dismissHighlightPopup(epubReaderActivity);
                EpubReaderActivity.setHighlightSelection(epubReaderActivity, new EpubDataSource(getEpubReaderView(), EpubReaderActivity.getReaderHost(epubReaderActivity)));
                EpubReaderActivity.getHighlightSelection(epubReaderActivity).highlightColor = EpubReaderActivity.getReaderTheme(epubReaderActivity).getSelectionColor(epubReaderActivity);
                if (!EpubReaderActivity.getHighlightSelection(epubReaderActivity).startSelection(EpubReaderActivity.getPageNavigator(epubReaderActivity).currentLocation, x, y)) {
                    EpubReaderActivity.setHighlightSelection(epubReaderActivity, null);
                } else {
                    if (epubReaderActivity.panelTop.isOpen()) {
                        EpubReaderActivity.togglePanels(epubReaderActivity, true);
                    }
                    // Clears the selected highlight, leaving only the new selection.
                    EpubReaderActivity.setSelectedHighlight(epubReaderActivity, null);
                }
            }
        }
    }

    public float getPageSeparatorWidth() {
        return pageSeparatorWidth;
    }

    /**
     * Moves the page with the pointer for every navigator with swipe enabled, skipping any that is
     * animating or ignoring this gesture. The direction is fixed on the first x that differs from
     * startX. That event only calls begin and does not move anything. In a left-to-right book,
     * moving left is forward; for example, startX 500 and x 480 give movingRight false and forward
     * true.
     */
    public final void trackSwipe(float x, float y) {

        for (PageDragListener handler : (ArrayList<PageDragListener>) (ArrayList) dragListeners) {
            PageNavigator pageNavigator = handler.navigator;

            if (pageNavigator.swipeEnabled) {
                PageLoaderState swipeState = pageNavigator.pageAnimator;

                if (swipeState.animating || swipeState.ignoreCurrentSwipe) {
                    continue;
                }

                if (!swipeState.directionKnown) {
                    // Direction not yet determined
                    if (x != swipeState.startX) {
                        swipeState.directionKnown = true;
                        swipeState.movingRight = x > swipeState.startX;
                        swipeState.forward = swipeState.rightToLeft ? swipeState.movingRight : !swipeState.movingRight;
                        swipeState.begin(swipeState.forward);
                    }
                    continue;

                } else if (swipeState.movingRight && x < swipeState.startX) {
                    // pointer turned from rightward to leftward: restart in the new direction
                    swipeState.movingRight = false;
                    swipeState.forward = !swipeState.rightToLeft;
                    swipeState.begin(swipeState.forward);
                } else if (!swipeState.movingRight && x > swipeState.startX) {
                    // pointer turned from leftward to rightward: restart in the new direction
                    swipeState.movingRight = true;
                    swipeState.forward = swipeState.rightToLeft;
                    swipeState.begin(swipeState.forward);
                }

                // move the pages along with the pointer
                if (swipeState.started && !swipeState.animating) {
                    // rightToLeft here holds the movingRight flag, not the book direction.
                    boolean rightToLeft = swipeState.movingRight;
                    float swipeX = x;
                    final PageLoader slideSwipe = (PageLoader) swipeState;
                    float edgeOffset = slideSwipe.threshold;
                    // There are two phases. Within the threshold, the reader frame itself moves by
                    // dx and the shadow follows. Beyond it, the reader frame is pinned at plus or
                    // minus the threshold and the content takes the rest. Example: startX 500,
                    // threshold 40, moving right. At x 520 the reader is at 20, the shadow at -20
                    // and the content at 0. At x 600 the content is at 60, the shadow at 0 and the
                    // reader at 40. Both phases give the same offsets at dx 40.
                    if (Math.abs(swipeX - slideSwipe.startX) >= edgeOffset) {
                        slideSwipe.setContentTranslation(rightToLeft ? x - slideSwipe.startX - edgeOffset : x - slideSwipe.startX + edgeOffset);
                        slideSwipe.setShadowTranslation(0);
                        slideSwipe.setReaderTranslation(rightToLeft ? slideSwipe.threshold : -slideSwipe.threshold);
                    } else {
                        float dx = x - slideSwipe.startX;
                        slideSwipe.setReaderTranslation(dx);
                        slideSwipe.setShadowTranslation(rightToLeft ? -(slideSwipe.threshold - dx) : (slideSwipe.threshold - Math.abs(dx)));
                        slideSwipe.setContentTranslation(0);
                    }
                }
            }
        }
    }

    /**
     * Recomputes swipeEnabled for each navigator on every new swipe. While an animation is
     * running, the gesture is marked ignored; trackSwipe skips it and onTouchUp clears the mark.
     * Otherwise startX is recorded and the direction is left for trackSwipe to decide.
     */
    public final void startSwipe(float x, float y) {
        for (PageDragListener handler : (ArrayList<PageDragListener>) (ArrayList) dragListeners) {
            PageNavigator pageNavigator = handler.navigator;

            pageNavigator.swipeEnabled = pageNavigator.isAnimationReady();

            if (pageNavigator.swipeEnabled) {
                PageLoaderState swipeState = pageNavigator.pageAnimator;
                if (swipeState.animating) {
                    // This handles the case where a swipe ends, but user starts another swipe before animations finishes
                    swipeState.ignoreCurrentSwipe = true;
                } else {
                    swipeState.startX = x;
                    swipeState.directionKnown = false;
                }

            }
        }
    }

    /**
     * A known id is only recoloured and retagged; its position is not changed. A new marker is a
     * square drawableSize wide with a quarter of that as padding, centered vertically on the value
     * passed as drawableId. Example: drawableSize 48 and drawableId 300 give padding 12 and
     * topMargin 276. Its background comes from theme, so applyTheme must have run first.
     */
    @Override
    public void addHighlightMarker(int textHighlightParentId, int highlightColor, int drawableId, int drawableSize, Object container) {
        if (markers.get(textHighlightParentId) != null) {
            markers.get(textHighlightParentId).markerView.setStrokeColor(darken(highlightColor));
            markers.get(textHighlightParentId).markerView.setColor(highlightColor);
            markers.get(textHighlightParentId).markerView.setTag(container);
        } else {

            int padding = drawableSize / 4;

            HighlightMarkerView hmv = new HighlightMarkerView(this.getContext(), null, 0);

            LayoutParams params = new LayoutParams(drawableSize, drawableSize);

            hmv.setPadding(padding, padding, padding, padding);
            params.topMargin = drawableId - drawableSize / 2;

            hmv.setBackgroundColor(theme.getBackgroundColor(getContext()));
            hmv.setPointerSize(getContext().getResources().getDimension(Dimens.note_pointer_width), getContext().getResources().getDimension(Dimens.note_pointer_height));

            hmv.setStrokeColor(darken(highlightColor));
            hmv.setColor(highlightColor);
            hmv.setRadius(getContext().getResources().getDimension(Dimens.note_radius));
            hmv.setBorderWidth(getContext().getResources().getDimension(Dimens.note_border));

            // rebuild runs after all the shape settings have been applied.
            hmv.rebuild();
            hmv.setLayoutParams(params);

            hmv.setTag(container);

            // The click listener carries the highlight id for this marker.
            hmv.setOnClickListener(new EpubPageClickListener(this, textHighlightParentId));

            readerFrame.addView(hmv);
            HighlightEntry hv = new HighlightEntry(textHighlightParentId, highlightColor, hmv);

            // SparseArray.append is fastest for increasing keys and falls back to a sorted insert
            // otherwise.
            markers.append(textHighlightParentId, hv);
        }

    }

    @Override
    public void removeHighlightMarker(int textHighlightParentId) {
        // An unknown id is ignored.
        if (markers.get(textHighlightParentId) != null) {
            readerFrame.removeView(markers.get(textHighlightParentId).markerView);
            markers.delete(textHighlightParentId);
        }
    }

    // the same color scaled to 90% brightness, alpha kept
    public final int darken(int color) {
        // Because the factor is below 1, the 255 cap is never reached. Example: 0xFF8040C0 becomes
        // red 115, green 58, blue 173, with alpha 255 kept.
        float factor = 0.9f;
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return Color.argb(alpha,
                Math.min(Math.round(red * factor), 255),
                Math.min(Math.round(green * factor), 255),
                Math.min(Math.round(blue * factor), 255));
    }

    /**
     * Replaces the alpha with opacity and keeps red, green and blue; the original alpha is
     * dropped.
     */
    public final int withAlpha(int color, int opacity) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(opacity, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    @Override
    public void clearHighlightMarkers() {
        // Walks backwards because delete shifts the later indices down; a forward walk would skip
        // entries.
        for (int i = markers.size() - 1; i >= 0; i--) {
            // drop all
            int key = markers.keyAt(i);
            readerFrame.removeView(markers.get(key).markerView);
            markers.delete(key);
        }
    }

    /**
     * Readies a detached page for reuse: no markers, no header or footer text, no gesture state.
     */
    public void reset() {
        // The text is cleared directly, without the collapse animation.
        clearHighlightMarkers();
        setHeader("");
        setFooter("");
        movedHorizontally = false;
        movedVertically = false;
        swiping = false;
    }

    public void addDragListener(DragListener handler) {
        // Duplicates are allowed, so a listener added twice is called twice; remove drops only the
        // first match.
        dragListeners.add(handler);
    }

    public void removeDragListener(DragListener handler) {
        dragListeners.remove(handler);
    }

    public void addTapListener(TapListener listener) {
        tapListeners.add(listener);
    }

    public void removeTapListener(TapListener listener) {
        tapListeners.remove(listener);
    }

    public void addEdgeGestureListener(EdgeGestureListener edgeGestureListener) {
        edgeGestureListeners.add(edgeGestureListener);
    }

    public void removeEdgeGestureListener(EdgeGestureListener edgeGestureListener) {
        edgeGestureListeners.remove(edgeGestureListener);
    }

    /**
     * The style's size goes through setTextSize(float), which uses sp, and its line spacing is the
     * extra spacing with multiplier 1. The typeface changes only when the style has a custom font;
     * otherwise the current one stays.
     */
    public void applyTextStyle(TextStyle style) {

        textView.setTextSize(style.fontSize);
        textView.setTextColor(style.textColor);
        textView.setBackgroundColor(style.backgroundColor);
        textView.setLineSpacing(style.lineSpacing, 1);
        textView.setPadding(style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom);

        if (style.hasCustomFont) {
            textView.setTypeface(FontLoader.getTypeface(getContext(), style.fontName));
        }
    }

    /**
     * Stores the theme for later marker creation, then colors the shadow, both bars and the
     * content column. The separators take the header text color.
     */
    public void applyTheme(HighlightTheme theme) {
        this.theme = theme;
        shadowView.setBackgroundDrawable(theme.getShadowDrawable(getContext()));
        headerView.setBackgroundColor(theme.getBackgroundColor(getContext()));
        headerView.setTextColor(theme.getHeaderTextColor(getContext()));
        footerView.setBackgroundColor(theme.getBackgroundColor(getContext()));
        footerView.setTextColor(theme.getFooterTextColor(getContext()));
        this.pageSeparatorWidth = theme.getPageSeparatorWidth(getContext());

        contentLayout.setBackgroundColor(theme.getBackgroundColor(getContext()));

        leftSeparator.setBackgroundColor(theme.getHeaderTextColor(getContext()));
        rightSeparator.setBackgroundColor(theme.getHeaderTextColor(getContext()));
    }

    /**
     * The highlight id lives only as this entry's SparseArray key; the entry keeps the base color
     * for updateHighlightColors and the view for removal.
     */
    private class HighlightEntry {
        public int color;
        public HighlightMarkerView markerView;

        public HighlightEntry(int id, int color, HighlightMarkerView view) {
            this.color = color;
            this.markerView = view;
        }
    }
}

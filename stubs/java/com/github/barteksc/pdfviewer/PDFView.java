// Stand-in for com.github.barteksc.pdfviewer.PDFView of android-pdf-viewer
// (com.github.barteksc:android-pdf-viewer), which no registry serves. Only what the app calls is here.
// Pages are rendered one at a time with android.graphics.pdf.PdfRenderer on a worker thread and drawn
// fitted into the view; a fling turns the page and a tap is passed on as a click.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.PageChangeListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.IOException;

public class PDFView extends View {
    private static final String TAG = "PDFView";

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestures;

    // the worker and the open document; renderer and descriptor are only touched on the worker
    private HandlerThread renderThread;
    private Handler renderHandler;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    // main-thread state; generation grows on each load and recycle so late results are dropped
    private int generation;
    private int pageCount;
    private int currentPage;
    private Bitmap pageBitmap;
    private boolean loadReported;
    private PageChangeListener pageChangeListener;
    private OnLoadCompleteListener loadCompleteListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = Math.abs(velocityX) > Math.abs(velocityY) ? velocityX : velocityY;
                // a swipe left or up shows the next page, right or down the previous one
                jumpTo(velocity < 0 ? currentPage + 1 : currentPage - 1, true);
                return true;
            }
        });
    }

    /**
     * Starts configuring the document to show; nothing is opened before Configurator.load.
     */
    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    /** The shown page, 0-based. */
    public int getCurrentPage() {
        return currentPage;
    }

    /** Pages of the loaded document, 0 while none is loaded. */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Shows a 0-based page, kept inside the document; the page listener is told of the change.
     */
    public void jumpTo(int page, boolean withAnimation) {
        if (pageCount == 0) {
            return;
        }
        int target = Math.max(0, Math.min(page, pageCount - 1));
        if (target == currentPage && pageBitmap != null) {
            return;
        }
        currentPage = target;
        renderCurrentPage();
        if (pageChangeListener != null) {
            pageChangeListener.updatePageInfo(currentPage, pageCount);
        }
    }

    /**
     * Closes the document and frees the page image; the view shows nothing until the next load.
     */
    public void recycle() {
        generation++;
        pageCount = 0;
        currentPage = 0;
        loadReported = false;
        if (renderThread != null) {
            renderHandler.post(new Runnable() {
                @Override
                public void run() {
                    closeDocument();
                }
            });
            renderThread.quitSafely();
            renderThread = null;
            renderHandler = null;
        }
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        invalidate();
    }

    void load(Configurator configurator) {
        recycle();
        pageChangeListener = configurator.pageChangeListener;
        loadCompleteListener = configurator.loadCompleteListener;
        final DocumentSource source = configurator.source;
        if (source == null) {
            return;
        }
        final int loadGeneration = generation;
        final int defaultPage = configurator.defaultPage;
        final Context context = getContext().getApplicationContext();
        renderThread = new HandlerThread("PDFView-render");
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper());
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                final int count;
                try {
                    descriptor = source.openDocument(context);
                    renderer = new PdfRenderer(descriptor);
                    count = renderer.getPageCount();
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "document could not be opened", e);
                    closeDocument();
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadGeneration != generation || count == 0) {
                            return;
                        }
                        pageCount = count;
                        currentPage = Math.max(0, Math.min(defaultPage, count - 1));
                        renderCurrentPage();
                        if (pageChangeListener != null) {
                            pageChangeListener.updatePageInfo(currentPage, pageCount);
                        }
                    }
                });
            }
        });
    }

    // worker thread only
    private void closeDocument() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    /**
     * Renders the current page on the worker at the largest size that fits the view, then swaps
     * it in; the load listener hears once the first page is up.
     */
    private void renderCurrentPage() {
        final int width = getWidth();
        final int height = getHeight();
        if (renderHandler == null || pageCount == 0 || width == 0 || height == 0) {
            return; // onSizeChanged asks again once laid out
        }
        final int renderGeneration = generation;
        final int page = currentPage;
        renderHandler.post(new Runnable() {
            @Override
            public void run() {
                if (renderer == null) {
                    return;
                }
                final Bitmap bitmap;
                try {
                    PdfRenderer.Page pdfPage = renderer.openPage(page);
                    try {
                        float scale = Math.min(width / (float) pdfPage.getWidth(), height / (float) pdfPage.getHeight());
                        int bitmapWidth = Math.max(1, Math.round(pdfPage.getWidth() * scale));
                        int bitmapHeight = Math.max(1, Math.round(pdfPage.getHeight() * scale));
                        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    } finally {
                        pdfPage.close();
                    }
                } catch (RuntimeException e) {
                    Log.e(TAG, "page " + page + " could not be rendered", e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (renderGeneration != generation || page != currentPage) {
                            bitmap.recycle();
                            return;
                        }
                        Bitmap old = pageBitmap;
                        pageBitmap = bitmap;
                        invalidate();
                        if (old != null) {
                            old.recycle();
                        }
                        if (!loadReported) {
                            loadReported = true;
                            if (loadCompleteListener != null) {
                                loadCompleteListener.loadComplete(pageCount);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderCurrentPage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = pageBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // taps reach the click listener through onSingleTapConfirmed only, so one tap is one click
        return gestures.onTouchEvent(event);
    }

    /**
     * Collects the options of one load; load() opens the document in the view.
     */
    public class Configurator {
        final DocumentSource source;
        int defaultPage;
        PageChangeListener pageChangeListener;
        OnLoadCompleteListener loadCompleteListener;

        Configurator(DocumentSource source) {
            this.source = source;
        }

        /** The 0-based page shown first. */
        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        public Configurator onPageChange(PageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.loadCompleteListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}

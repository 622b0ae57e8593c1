/*
 * Shows a full-screen translucent dialog with two swipeable tabs, highlights first and table of
 * contents second, styled from a named theme and font. configure stores the arguments that
 * onCreate reads back. dataSource, highlightSource and pageListener must be assigned before
 * onCreate, because they are handed to the child fragments there. onCreate builds both tab
 * fragments and the adapter, onCreateDialog colours the system bars, and onCreateView binds views,
 * applies the theme and opens the tab at currentItem. close notifies the listener and dismisses,
 * and with sliding on it also slides the pager out of view.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BookHighlightFragment;
import unnamed.ContentDialogCallback;
import unnamed.ContentPageChangeListener;
import unnamed.ContentPagerAdapter;
import unnamed.ContentTocFragment;
import unnamed.DialogKeyListener;
import unnamed.DismissAnimationListener;
import unnamed.FontLoader;
import unnamed.HighlightColorSet;
import unnamed.HighlightSelectListener;
import unnamed.HighlightSource;
import unnamed.HighlightTheme;
import unnamed.PageLocation;
import unnamed.TocItem;
import unnamed.TocLookup;
import unnamed.ViewPagerSlideRunnable;

public class EpubContentDialogFragment
        extends DialogFragment {

    public boolean rtl = true;
    public boolean useTypeface = false;

    public ContentPagerAdapter pagerAdapter;
    public HighlightSource highlightSource;

    /**
     * Tab index shown when the view is built. The default 1 is the table of contents, because the
     * highlights fragment is added first, at index 0.
     */
    public int currentItem = 1;
    public int bookId;
    public String bookTitle;

    /**
     * Passed to the highlights tab as its bookmark listener, so it must be set before onCreate.
     */
    public HighlightColorSet pageListener;
    /**
     * Used in onCreate to locate the table-of-contents node and passed to the highlights tab as
     * its note listener, so it must be set before onCreate.
     */
    public PageLocation dataSource;

    public String font;
    public String theme;
    public HighlightTheme themeColors;
    public TocItem bookData;

    public ContentListener listener;

    @InjectView(R.id.epub_content_top_panel)
    @Optional
    public View topPanel;

    @InjectView(R.id.epub_content_top_panel_title)
    @Optional
    public TextView title;

    @InjectView(R.id.epub_content_top_panel_back)
    @Optional
    public ImageView back;

    @InjectView(R.id.epub_content_pager)
    @Optional
    public ViewPager viewPager;

    @InjectView(R.id.epub_content_tab)
    @Optional
    public PagerSlidingTabStrip indicator;

    /**
     * Guards for close: topPanelHidden stops the slide-out from starting twice, dismissing (set
     * through setDismissing) skips the listener call and dismiss, and slideEnabled turns the
     * slide-out on.
     */
    public boolean topPanelHidden = false;
    public boolean dismissing = false;
    public boolean slideEnabled = false;

    @OnClick(R.id.epub_content_top_panel_back)
    public void close() {
        // Unless a dismissal is already under way, the host hears onClosed2 before dismiss,
        // because onDismiss clears the listener.
        if (!dismissing) {
            if (listener != null)
                listener.onClosed2();
            dismiss();
        }
        if (slideEnabled) {
            if (!topPanelHidden) {
                // Moves the pager up by its own height, from 0 to -height, over 300 ms. The top
                // panel is hidden at once rather than animated.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -viewPager.getHeight());
                animation.setDuration(300);
                animation.setAnimationListener(new DismissAnimationListener(this));
                topPanel.setVisibility(View.INVISIBLE);
                viewPager.startAnimation(animation);
                topPanelHidden = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the arguments are read, so dataSource must already be set. The node found
        // here becomes the contents tab's items.
        bookData = TocLookup.findNodeForPage(dataSource);
        // Expects the bundle written by configure.
        Bundle config = getArguments();
        theme = config.getString("CURRENT_THEME");
        font = config.getString("CURRENT_FONT");
        rtl = config.getBoolean("IS_RTL");
        bookId = config.getInt("BOOK_ID");
        bookTitle = config.getString("BOOK_TITLE");
        // configure always writes false here, so the title and tab strip load the named font
        // through FontLoader.
        useTypeface = config.getBoolean("USE_TYPEFACE");
        themeColors = EpubReaderActivity.themeByName(theme);
        // configure adapter data
        ArrayList<Fragment> pagerData = new ArrayList<>();
        ArrayList<String> pagerTitles = new ArrayList<>();
        ContentTocFragment tocFragment = new ContentTocFragment();
        Bundle tocArguments = new Bundle();
        tocArguments.putString("CURRENT_THEME", theme);
        tocArguments.putString("CURRENT_FONT", font);
        tocArguments.putBoolean("IS_RTL", rtl);
        // Each child gets its own flag: the contents tab falls back to the default face only when
        // font is null, the highlights tab when AppUtils.isEmpty(font) holds.
        tocArguments.putBoolean("USE_TYPEFACE", font == null);
        tocFragment.setArguments(tocArguments);
        tocFragment.items = bookData;
        tocFragment.tocSelection = new ContentDialogCallback(this);
        tocFragment.listener = highlightSource;
        BookHighlightFragment highlightFragment = new BookHighlightFragment();
        Bundle highlightArguments = new Bundle();
        highlightArguments.putInt("BOOK_ID", bookId);
        highlightArguments.putString("CURRENT_THEME", theme);
        highlightArguments.putString("CURRENT_FONT", font);
        highlightArguments.putBoolean("IS_RTL", rtl);
        highlightArguments.putBoolean("USE_TYPEFACE", AppUtils.isEmpty(font));
        highlightFragment.setArguments(highlightArguments);
        highlightFragment.noteListener = dataSource;
        highlightFragment.selectionListener = highlightSource;
        highlightFragment.bookmarkListener = pageListener;
        highlightFragment.highlights = new HighlightSelectListener(this);
        // The add order fixes the tab indexes, highlights 0 and contents 1, which matches the
        // default currentItem.
        pagerData.add(highlightFragment);
        pagerTitles.add(getResources().getString(R.string.epub_controller_content_highlight_title));
        pagerData.add(tocFragment);
        pagerTitles.add(getResources().getString(R.string.epub_controller_content_toc_title));
        // The child fragment manager ties both tab fragments to this dialog's lifecycle.
        pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), pagerData, pagerTitles);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreate has already run at this point, so themeColors is set.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setOnKeyListener(new DialogKeyListener(this));
        // Bar colours can only be set from Lollipop on; older devices keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(themeColors.getStatusBarColor(getActivity()));
            dialog.getWindow().setNavigationBarColor(themeColors.getNavigationBarColor(getActivity()));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_epub_content, container, false);
        contentView.setBackgroundColor(themeColors.getBackgroundColor(getContext()));
        // The @InjectView fields are bound only by this call, so every view access comes after it.
        ButterKnife.inject(this, contentView);
        back.setImageResource(themeColors.getBackIconResource());
        title.setTextColor(themeColors.getTitleColor(getContext()));
        title.setTypeface(useTypeface ? Typeface.DEFAULT : FontLoader.getTypeface(getContext(), font));
        title.setText(bookTitle);
        topPanel.setBackgroundColor(themeColors.getBackgroundColor(getContext()));
        viewPager.setBackgroundColor(themeColors.getBackgroundColor(getContext()));
        // Posted, so ViewPagerSlideRunnable runs later on the main thread, after the adapter and
        // current item below have been set.
        viewPager.post(new ViewPagerSlideRunnable(this));
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // Style 0 is Typeface.NORMAL.
        indicator.setTypeface(useTypeface ? Typeface.DEFAULT : FontLoader.getTypeface(getActivity(), font),
                0);
        indicator.setBackgroundColor(themeColors.getBackgroundColor(getContext()));
        indicator.setTextColor(themeColors.getTextColor(getContext()));
        indicator.setTabTextColorSelected(themeColors.getAccentColor(getContext()));
        indicator.setIndicatorColor(themeColors.getAccentColor(getContext()));
        // Set after the adapter is attached, because the pager needs pages to select. The change
        // listener is added afterwards, so it does not see this initial selection.
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ContentPageChangeListener(this));
        return contentView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dropping the listener stops callbacks after the dialog goes away.
        listener = null;
        super.onDismiss(dialog);
    }

    /**
     * Must be called before the fragment is created. It stores book id, title, theme name, font
     * name and direction, and always sets USE_TYPEFACE to false.
     */
    public void configure(
            int bookId,
            String bookTitle,
            String theme,
            String typeface,
            boolean rtl) {
        // arguments read back in onCreate
        Bundle formCreation = new Bundle();
        formCreation.putString("CURRENT_THEME", theme);
        formCreation.putString("CURRENT_FONT", typeface);
        formCreation.putBoolean("IS_RTL", rtl);
        formCreation.putInt("BOOK_ID", bookId);
        formCreation.putString("BOOK_TITLE", bookTitle);
        formCreation.putBoolean("USE_TYPEFACE", false);
        setArguments(formCreation);
    }

    public static ContentListener getListener(EpubContentDialogFragment fragment) {
        return fragment.listener;
    }

    /**
     * Like the other static setters, this returns the value written.
     */
    public static boolean setDismissing(EpubContentDialogFragment fragment, boolean dismiss) {
        fragment.dismissing = dismiss;
        return dismiss;
    }

    public static int setCurrentItem(EpubContentDialogFragment fragment, int item) {
        fragment.currentItem = item;
        return item;
    }

    public static boolean setSlideEnabled(EpubContentDialogFragment fragment, boolean b) {
        fragment.slideEnabled = b;
        return b;
    }

    /**
     * Callbacks to the host. Only onClosed2 is invoked in this class, from close.
     */
    public interface ContentListener {

        void onClosed2();

        void onBookDataChanged(TocItem bookData);

        void onHighlightSelected(BookHighlight selected);
    }
}

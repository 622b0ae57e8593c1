/*
 * Runs an in-reader EPUB search as a full-screen translucent dialog. Callers build its arguments
 * with createArguments and onCreate reads them back. onCreateDialog then inflates and injects the
 * views, attaches the adapter and listeners, and tints everything from the chosen highlight theme.
 * When the dialog is built again after its first show, with a non-empty query and a non-empty
 * results list, those results are copied back into the adapter and a scroll is posted. On dismiss
 * the SearchListener hears about an empty query and the close, and is then released.
 */
package ir.zennetro.mybook.reader.epub.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.adapters.EpubSearchAdapter;
import ir.zennetro.mybook.core.MyBookApplication;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.presentation.components.stickyListHeaders.StickyListHeadersListView;
import ir.zennetro.presentation.views.EditText;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpubController;
import unnamed.FontLoader;
import unnamed.HighlightList;
import unnamed.HighlightSource;
import unnamed.HighlightTheme;
import unnamed.BaseDialogFragment;
import unnamed.AppUtils;
import unnamed.ViewUtils;
import android.support.v4.content.ContextCompat;
import unnamed.EpubSearchTriggerAdapter;
import unnamed.ResultsCallback;
import unnamed.DialogShowRunnable;
import unnamed.EpubSearchTouchListener;
import unnamed.EpubSearchTextWatcher;
import unnamed.ScrollToPositionRunnable2;
import unnamed.EditorActionListener;

public class EpubSearchViewDialogFragment extends BaseDialogFragment {

    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.search_edit_text) @Optional public EditText searchEditText;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.list_view) @Optional public StickyListHeadersListView listView;
    @SuppressWarnings("NullableProblems")
    public String hint;
    /**
     * createArguments writes and onCreate reads under this key, so both sides always agree on it.
     */
    public static String hintKey = "HINT";
    public static String firstStringKey = "FIRST_STRING";
    @SuppressWarnings("NullableProblems")
    public String initialQuery;
    public int bookId;
    public String currentFont;
    /**
     * This default applies only when there are no arguments; with arguments, a missing "IS_RTL"
     * reads back as false.
     */
    public boolean isRtl = true;
    public HighlightTheme theme;
    public SearchListener listener;
    public EpubSearchAdapter adapter;
    public HighlightSource fontProvider;
    public HighlightList<EpubController.SearchHit> resultsCallback;
    /**
     * True means the platform default typeface is used instead of loading currentFont;
     * createArguments sets it whenever currentFont is null or empty.
     */
    public boolean useTypeface = true;
    public int position = 0;

    public List<EpubController.SearchHit> results = new ArrayList<>();
    /**
     * Cleared by the first onCreateDialog, so saved results are restored only from the second
     * build onward.
     */
    public boolean firstShow = true;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.search_btn) @Optional public ImageView searchButton;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.close) @Optional public ImageView closeButton;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.search_view_root) @Optional public View background;
    @SuppressWarnings("NullableProblems")
    @InjectView(R.id.search_layout) @Optional public View searchLayout;

    @OnClick(R.id.search_btn)
    @Optional public void onSearchButtonClicked() {
    }
    public TextView.OnEditorActionListener editorActionListener = new EditorActionListener(this);

    @OnClick(2131296581)
    @Optional
    public void closeEveryThings() {
        ViewUtils.hideKeyboard(searchEditText);
        dismiss();
    }

    /**
     * onEmptyQuery and onClosed are called from onDismiss; search and onResultPicked are contracts
     * for the code that drives the list.
     */
    public interface SearchListener {
        void onResultPicked(EpubController.SearchHit hit);

        void onEmptyQuery();

        void onClosed();

        List<EpubController.SearchHit> search(String query);
    }

    @Override
    public CharSequence getTitle() {
        return getString(2131755564);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments the fields keep their defaults: hint, initialQuery, currentFont and
        // theme stay null and bookId stays 0.
        Bundle args = this.getArguments();
        if (args != null) {
            this.hint = args.getString(hintKey);
            this.initialQuery = args.getString(firstStringKey);
            this.bookId = args.getInt("BOOK_ID");
            this.currentFont = args.getString("CURRENT_FONT");
            this.isRtl = args.getBoolean("IS_RTL");
            this.useTypeface = args.getBoolean("USE_TYPEFACE");
            // onCreateDialog calls methods on theme without a null check, so this lookup must
            // yield a theme for the dialog to build.
            this.theme = EpubReaderActivity.themeByName(args.getString("CURRENT_THEME"));

        }
        super.onCreate(savedInstanceState);
        // Created here, before onCreateDialog, because the adapter built there receives it.
        resultsCallback = new ResultsCallback(this);
    }

    @SuppressLint("InflateParams")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.getWindow().getAttributes().windowAnimations = 2131820750;
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final View view = layoutInflater.inflate(2131492942, null);
        // Every view field used below must be injected first; because the bindings are optional,
        // the inflated layout has to contain these views or the calls below throw.
        ButterKnife.inject(this, view);

        // Showing is deferred on the main thread by a delay read from an integer resource, while
        // the dialog object is returned at once.
        MyBookApplication.runOnMainThread(new DialogShowRunnable(this, dialog), getResources().getInteger(2131361794));

        // For example, an empty currentFont yields useTypeface true and Typeface.DEFAULT;
        // otherwise FontLoader resolves the named font.
        adapter = new EpubSearchTriggerAdapter(this, activity, bookId, theme, useTypeface ? Typeface.DEFAULT :
                FontLoader.getTypeface(getActivity(), currentFont), isRtl, resultsCallback, fontProvider);
        listView.setAdapter(adapter);
        listView.setOnTouchListener(new EpubSearchTouchListener(this));

        // The hint and text are set only when there is an initial query, and the cursor goes to
        // the end: for "abc", setSelection(3).
        if (!AppUtils.isNullOrEmpty(initialQuery)) {
            searchEditText.setHint(hint);
            searchEditText.setText(initialQuery);
            searchEditText.setSelection(searchEditText.length());
        }

        searchEditText.setOnEditorActionListener(editorActionListener);
        searchEditText.addTextChangedListener(new EpubSearchTextWatcher(this));
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setContentView(view, lp);

        searchEditText.setTextColor(theme.getTextColor(activity));
        searchEditText.setHintTextColor(theme.getHintColor(activity));
        closeButton.setColorFilter(theme.getTextColor(activity));
        searchButton.setColorFilter(theme.getTextColor(activity));

        // Recolours the first state of the search bar drawable from the theme background: light
        // backgrounds are scaled by 1.45 and dark ones by 0.85, so the bar stands apart from the
        // page.
        final StateListDrawable searchBar = (StateListDrawable) ContextCompat.getDrawable(activity, 2131165722);
        if (searchBar != null) {
            final DrawableContainer.DrawableContainerState drawableContainerState =
                    (DrawableContainer.DrawableContainerState) searchBar.getConstantState();
            if (drawableContainerState != null) {
                final Drawable[] children = drawableContainerState.getChildren();
                if (children != null && children.length > 0) {
                    final GradientDrawable drawable = (GradientDrawable) children[0];

                    final int backgroundColor = theme.getBackgroundColor(activity);
                    if (ViewUtils.isLightColor(backgroundColor))
                        drawable.setColor(ViewUtils.adjustBrightness(theme.getBackgroundColor(activity), 1.45f));
                    else drawable.setColor(ViewUtils.adjustBrightness(theme.getBackgroundColor(activity), .85f));

                    // View.setBackground exists only from API 16, so older devices go through
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        searchLayout.setBackground(searchBar);
                    } else {
                        searchLayout.setBackgroundDrawable(searchBar);
                    }
                }
            }
        }

        background.setBackgroundColor(theme.getBackgroundColor(activity));

        // Nothing is restored on the first build, for an empty query, or when there are no
        // results; firstShow is flipped so later builds may restore.
        if (firstShow || AppUtils.isNullOrEmpty(initialQuery) || results == null || results.size() <= 0) {
            firstShow = false;
            return dialog;
        }

        // Shown again with a query: restore the previous results
        adapter.displayItems.clear();
        adapter.displayItems.addAll(results);
        adapter.notifyDataSetChanged();

        // Posted with zero delay so the scroll runs after the list has processed the new items.
        MyBookApplication.runOnMainThread(new ScrollToPositionRunnable2(this), 0);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The text is checked before the listener is released, so onEmptyQuery can still fire;
        // nulling the listener afterwards stops any later callback.
        if (AppUtils.isNullOrEmpty(searchEditText.getText().toString())) {
            if (listener != null) {
                listener.onEmptyQuery();
            }
        }

        if (listener != null) {
            listener.onClosed();
        }
        listener = null;

        super.onDismiss(dialog);
    }

    /**
     * For example, currentFont "" stores USE_TYPEFACE true, and currentFont "serif" stores false
     * along with the name.
     */
    public static Bundle createArguments(String hint, String firstString, int bookId,
                                         String currentTheme, String currentFont, boolean isRtl) {

        Bundle args = new Bundle();
        args.putString(hintKey, hint);
        args.putString(firstStringKey, firstString);
        args.putInt("BOOK_ID", bookId);
        args.putString("CURRENT_THEME", currentTheme);
        args.putString("CURRENT_FONT", currentFont);
        args.putBoolean("IS_RTL", isRtl);
        args.putBoolean("USE_TYPEFACE", AppUtils.isNullOrEmpty(currentFont));

        return args;
    }
}

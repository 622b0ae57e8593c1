/*
 * Shows one book's highlights in a list. onCreate reads the book id, theme, font and layout flags
 * from the arguments bundle and builds the adapter. onCreateView inflates the layout, attaches
 * that adapter and reveals the empty text when BookManager reports no highlights. highlights and
 * the three listener fields are handed to the adapter inside onCreate, so they must be assigned
 * before it runs.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ir.zennetro.mybook.adapters.BookHighlightAdapter;
import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.taghchecore.data.BookHighlight;
import ir.zennetro.presentation.views.TextView;

public class BookHighlightFragment extends Fragment {

	public int bookId;
	
	/**
	 * Starts as true, but onCreate overwrites it with IS_RTL, which reads false when the key is
	 * absent.
	 */
	public boolean rtlLayout = true;
	public boolean useTypeface = false;
	
	public String fontName;
	
	public BookHighlightAdapter adapter;
	public ListView listView;
    public TextView emptyView;
	
	public HighlightList<BookHighlight> highlights;
	public PageLocation noteListener;
	public HighlightSource selectionListener;
	public HighlightColorSet bookmarkListener;
	
	public HighlightTheme theme;
	/**
	 * Cleared by the first onCreateView, so the jump to the adapter's initial position happens
	 * once per instance.
	 */
	public boolean scrollPending = true;

	
	/**
	 * Swaps in a zero-filled array sized to the current item count, then notifies the list so rows
	 * bind again under the new configuration.
	 */
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // row heights must be measured again
        adapter.itemHeights = new int[adapter.items.length];
        adapter.notifyDataSetChanged();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// An arguments bundle is required; missing keys fall back to Bundle's defaults of null, 0
		// or false.
		final Bundle args = getArguments();
        String runningTheme = args.getString("CURRENT_THEME");
        bookId = args.getInt("BOOK_ID");
        fontName = args.getString("CURRENT_FONT");
        rtlLayout = args.getBoolean("IS_RTL");
        useTypeface = args.getBoolean("USE_TYPEFACE");
        theme = EpubReaderActivity.themeByName(runningTheme);
        
        // When USE_TYPEFACE is true the adapter gets Typeface.DEFAULT; otherwise FontLoader loads
        // the font named by CURRENT_FONT.
        adapter = new BookHighlightAdapter(getActivity(), bookId, theme, useTypeface ? Typeface.DEFAULT : FontLoader.getTypeface(getActivity(), fontName), rtlLayout, highlights, noteListener, selectionListener, bookmarkListener);
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		final View contentView = inflater.inflate(R.layout.highlights_fragment, container, false);
        this.listView = (ListView)contentView.findViewById(R.id.highlightList);
        this.emptyView = (TextView)contentView.findViewById(R.id.emptyHighlightText);
        BookManager bookManager = BookManager.getInstance(getContext());
        // Fetched again from BookManager only to decide emptiness, independently of the list the
        // adapter was given; this local shadows the field.
        BookHighlight[] highlights = bookManager.getHighlights(bookId);
        if(highlights.length == 0)
            this.emptyView.setVisibility(View.VISIBLE);
        this.listView.setAdapter(this.adapter);
        if(this.scrollPending) {
            this.scrollPending = false;
            this.listView.setSelection(this.adapter.initialPosition);
        }
        return contentView;
	}
}

/*
 * Fragment showing a book's table of contents in a list. onCreate reads theme, font and direction
 * from its arguments and builds the adapter from the root node's children plus the caller-assigned
 * items, selection and listener; onCreateView binds that adapter and jumps to the selected entry
 * on first creation only.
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

import ir.zennetro.mybook.reader.epub.EpubReaderActivity;
import ir.zennetro.mybook.reader.epub.ui.TOCAdapter;

public class ContentTocFragment extends Fragment {

	public ListView listView;
	public boolean rtl = true;
	public boolean useTypeface = false;
	public boolean needsScroll = true;
	public HighlightTheme theme;
	public String fontName;
	public HighlightSource listener;
	public TOCAdapter adapter;
	public TocItem items;
	public HighlightList<TocItem> tocSelection;

	@Override
	public void onConfigurationChanged(Configuration arg0) {
		super.onConfigurationChanged(arg0);
		TOCAdapter adapter = this.adapter;
		// Page numbers are cleared for every item through the adapter, then the list is told to
		// redraw for the new configuration.
		for (TocItem item : adapter.items) {
			adapter.clearPageNumbers(item);
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments must be set: the theme and font are read by key, and a missing IS_RTL or
		// USE_TYPEFACE reads as false.
		Bundle bundle = this.getArguments();
		String currentTheme = bundle.getString("CURRENT_THEME");
		fontName = bundle.getString("CURRENT_FONT");
		rtl = bundle.getBoolean("IS_RTL");
		useTypeface = bundle.getBoolean("USE_TYPEFACE");
		theme = EpubReaderActivity.themeByName(currentTheme);
		// items, tocSelection and listener are passed as they stand now, so they must be assigned
		// before onCreate; a true USE_TYPEFACE picks the default typeface, otherwise the named
		// font is loaded.
		adapter = new TOCAdapter(getActivity(), TocLookup.rootNode.children, items,
				useTypeface ? Typeface.DEFAULT : FontLoader.getTypeface(getActivity(), fontName), tocSelection, listener,
				theme, rtl);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.content_toc_panel, container, false);
		listView = (ListView) v.findViewById(R.id.lsv_content_item);
		listView.setAdapter(adapter);
		if (needsScroll) {
			needsScroll = false;
			listView.setSelection(adapter.getSelectedIndex());
		}
		return v;
	}

}

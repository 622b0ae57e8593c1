/*
 * A full-screen dialog that lists a PDF book's bookmarks in a tabbed pager. onCreate reads the
 * BookFile from the arguments, sends an analytics event and builds the pager adapter. onCreateView
 * then binds the views and connects the adapter, the tab strip, the book title and the back
 * button. onCreate must run before onCreateView, because the view code uses both bookFile and
 * pagerAdapter.
 */
package ir.zennetro.mybook.fragments;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.taghchecore.data.BookFile;
import ir.zennetro.presentation.views.PagerSlidingTabStrip;

import java.util.ArrayList;

import unnamed.BackClickListener;
import unnamed.BaseDialogFragment;
import unnamed.ContentPagerAdapter;
import unnamed.DialogHelper;
import unnamed.FontLoader;

public class PdfContentDialogFragment extends BaseDialogFragment {

    public BookFile bookFile;

    public ContentPagerAdapter pagerAdapter;

    @InjectView(R.id.indicator)
    @Optional
    public PagerSlidingTabStrip indicator;
    @Optional
    @InjectView(R.id.pager)
    public ViewPager pager;
    @Optional
    @InjectView(R.id.title)
    public TextView title;
    @Optional
    @InjectView(R.id.back)
    public View back;


    @Override
    public CharSequence getTitle() {
        // Joins the bookmark and highlighted-texts strings with a single space.
        return getResources().getString(R.string.bookmark) + " " + getResources().getString(R.string.highlighted_texts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bookFile is required from here on. Both the event below and the title in onCreateView
        // read bookFile.getBook().title.
        bookFile = BookFile.fromBundle(getArguments());
        // Any exception while sending the event is swallowed, so a failed event send never stops
        // the dialog from opening.
        try {
            DialogHelper.getInstance(activity).sendEvent(getResources().getString(R.string.book_content_in_pdf), (getResources().getString(R.string.bookmark) + " " + getResources().getString(R.string.highlighted_texts)).toString(), bookFile.getBook().title);
        } catch (Exception e) {
        }
        // Only one tab, bookmarks, is built. It receives the same book file through its own
        // arguments bundle.
        Fragment bookmarkFragment = new BookMarksFragment();
        bookmarkFragment.setArguments(bookFile.toBundle(new Bundle()));
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(bookmarkFragment);

        ArrayList<String> titles = new ArrayList<String>();
        titles.add(getResources().getString(R.string.bookmark));
        // The child fragment manager makes the tab fragments belong to this dialog rather than to
        // the activity.
        pagerAdapter = new ContentPagerAdapter(getChildFragmentManager(), fragments, titles);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a title-less theme so the dialog fills the window, and opens and closes with the
        // bottom animation style.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar);
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomAnimation;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = LayoutInflater.from(activity).inflate(R.layout.content_view, null, false);
        // The views must be bound before use. pager, indicator, title and back are used without
        // null checks, so content_view must contain all four.
        ButterKnife.inject(this, convertView);
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        // Tabs are drawn in the Nazanintar font loaded through FontLoader.
        Typeface tf = FontLoader.getTypeface(activity, "Nazanintar");
        indicator.setTabTypeface(tf, Typeface.NORMAL);
        title.setText(bookFile.getBook().title);
        back.setOnClickListener(new BackClickListener(this));

        return convertView;
    }


}

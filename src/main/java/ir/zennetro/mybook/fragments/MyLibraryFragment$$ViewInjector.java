/*
 * ButterKnife-style binder for MyLibraryFragment that fills its view fields and later clears them.
 * inject looks each id up in the given source (usually the root view passed from onCreateView) and
 * casts where the field type needs it. reset nulls the same fields so the fragment stops holding
 * old views.
 */
package ir.zennetro.mybook.fragments;

import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;
import ir.zennetro.presentation.views.EditText;

import unnamed.LoginClickListener;

public class MyLibraryFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final MyLibraryFragment target, Object source)
    {
        target.pager = (ViewPager) finder.findOptionalView(source, R.id.pager);
        target.imgSync = finder.findOptionalView(source, R.id.imgSync);
        target.frameSearchBoxContainer = finder.findOptionalView(source, R.id.frame_searchbox_container);
        target.txtSearch = (EditText) finder.findOptionalView(source, R.id.txt_search);
        target.imgCloseSearch = finder.findOptionalView(source, R.id.imgCloseSearch);
        target.imgSort = finder.findOptionalView(source, R.id.imgSort);
        target.frameSearchLayout = (FrameLayout) finder.findOptionalView(source, R.id.frame_searchLayout);
        target.searchLayout = finder.findOptionalView(source, R.id.searchLayout);
        // Only the login bar is looked up as required. The finder fails with the given description
        // when it is absent, while every optional lookup just leaves its field null.
        target.bottomLoginBar = finder.findRequiredView(source, R.id.bottomLoginBar, "method 'onLoginClicked'");
        // Click handling for the login bar is wired here rather than in the fragment, so it works
        // only after inject has run.
        target.bottomLoginBar.setOnClickListener(new LoginClickListener(target));
    }

    /**
     * Clears exactly the nine fields inject sets; the click listener stays on the old view.
     */
    public static void reset(MyLibraryFragment target)
    {
        target.pager = null;
        target.imgSync = null;
        target.frameSearchBoxContainer = null;
        target.txtSearch = null;
        target.imgCloseSearch = null;
        target.imgSort = null;
        target.frameSearchLayout = null;
        target.searchLayout = null;
        target.bottomLoginBar = null;
    }
}

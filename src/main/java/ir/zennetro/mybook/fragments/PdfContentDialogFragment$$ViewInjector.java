/*
 * Assigns the PDF content dialog's indicator, pager, title and back fields from views found in
 * source, and nulls them again in reset. Missing ids leave the fields null.
 */
package ir.zennetro.mybook.fragments;

import butterknife.ButterKnife;

public class PdfContentDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ir.zennetro.mybook.fragments.PdfContentDialogFragment target, Object source) {
    target.indicator = (ir.zennetro.presentation.views.PagerSlidingTabStrip) finder.findOptionalView(source, ir.zennetro.mybook.R.id.indicator);
    target.pager = (android.support.v4.view.ViewPager) finder.findOptionalView(source, ir.zennetro.mybook.R.id.pager);
    target.title = (android.widget.TextView) finder.findOptionalView(source, ir.zennetro.mybook.R.id.title);
    // back is kept as a plain View with no cast, because only click handling is applied to it.
    target.back = finder.findOptionalView(source, ir.zennetro.mybook.R.id.back);
  }

  public static void reset(ir.zennetro.mybook.fragments.PdfContentDialogFragment target) {
    target.indicator = null;
    target.pager = null;
    target.title = null;
    target.back = null;
  }
}

/*
 * Fills BooksBannerViewHolder's background image and container layout from the source by id,
 * leaving a field null when its view is absent. reset clears both references.
 */
package ir.zennetro.mybook.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

public class BooksBannerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BooksBannerViewHolder target, Object source) {
    target.background = (ImageView) finder.findOptionalView(source, R.id.background);
    target.container = (LinearLayout) finder.findOptionalView(source, R.id.container);
  }

  public static void reset(BooksBannerViewHolder target) {
    target.background = null;
    target.container = null;
  }
}

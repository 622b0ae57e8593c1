/*
 * Gives BookFooterViewHolder its inject and reset entry points. inject looks up the time and date
 * views as optional, and reset leaves the holder unchanged.
 */
package ir.zennetro.mybook.viewholder;

import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.mybook.R;

public class BookFooterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BookFooterViewHolder target, Object source) {
    TextView time = (TextView) finder.findOptionalView(source, R.id.time);
    TextView date = (TextView) finder.findOptionalView(source, R.id.date);
  }

  public static void reset(BookFooterViewHolder target) {
  }
}

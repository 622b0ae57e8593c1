/*
 * Finds a category row's name and count text views, its cover image and its mask image by resource
 * id in source, casting each to its widget type. Each lookup is optional, so absent views give
 * null locals. The target holder is never written, and reset does nothing.
 */
package ir.zennetro.mybook.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ir.zennetro.presentation.views.BookCoverImageView;

public class MyCategoriesListAdapter$CategoryViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCategoriesListAdapter$CategoryViewHolder target, Object source) {
    // the holder has no fields for these views
    View view;
    view = finder.findOptionalView(source, 2131296492);
    TextView txtCategoryName = (TextView) view;
    view = finder.findOptionalView(source, 2131296491);
    TextView txtCategoryCount = (TextView) view;
    view = finder.findOptionalView(source, 2131296495);
    BookCoverImageView categoryImage = (BookCoverImageView) view;
    view = finder.findOptionalView(source, 2131296494);
    ImageView categoryMask = (ImageView) view;
  }

  public static void reset(MyCategoriesListAdapter$CategoryViewHolder target) {
  }
}

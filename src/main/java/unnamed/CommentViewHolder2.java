/*
 * Comment view holder that shows or hides the date according to the constructor flag and sets the
 * content's bottom padding to match: double padding with a date, zero without. Its image size
 * comes from a dimension resource.
 */
package unnamed;

import ir.zennetro.mybook.R;
import android.view.View;

import ir.zennetro.mybook.viewholder.CommentViewHolder;

public class CommentViewHolder2 extends CommentViewHolder {

	public boolean showDate = false;

	public CommentViewHolder2(View v, boolean showDate) {
		super(v);
		this.showDate = showDate;
		int botPadding = (int) (context.getResources().getDimension(R.dimen.padding_margin_x2));
		if(this.showDate) {
			date.setVisibility(View.VISIBLE);
			content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), botPadding);
		} else {
			date.setVisibility(View.GONE);
			content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), 0);
		}
	}
	
	@Override
	public int getImageSize() {
		return (int) (context.getResources().getDimension(R.dimen.social_image));
	}
}

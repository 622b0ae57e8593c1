/*
 * Next button for SliderActivity that moves the pager forward one page unless it is on the last
 * one. For example, with 3 fragments, page 2 stays put because 2 + 1 is not below 3.
 */
package unnamed;

import android.view.View;

import ir.zennetro.presentation.components.SliderActivity;

public class SliderNextClickListener implements View.OnClickListener {
	public final SliderActivity activity;
	
	public SliderNextClickListener(SliderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (SliderActivity.getCurrentPage(activity) + 1 < SliderActivity.getPagerAdapter(activity).fragments.length)
			SliderActivity.getPager(activity).setCurrentItem(SliderActivity.getCurrentPage(activity) + 1);
	}
}

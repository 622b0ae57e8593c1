/*
 * Click handler for the speed label: it asks the presenter's service to cycle to its next speed,
 * stores that speed on the presenter, refreshes the time display and, when a player panel exists,
 * its remaining time, then, if a book is loaded, sends an event through DialogHelper with two
 * resource strings and the book title.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import ir.zennetro.mybook.core.MainActivity;

public class SpeedLabelClickListener implements View.OnClickListener
{
	public final PlayerView presenter;
	public final MainActivity activity;

	public SpeedLabelClickListener(PlayerView presenter, MainActivity activty)
	{
		this.presenter = presenter;
		this.activity = activty;
	}

	@SuppressLint("DefaultLocale")
    @Override
	public void onClick(View view)
	{
		this.presenter.speed = this.presenter.service.cycleSpeed();
		this.presenter.updateTimeDisplay();
		if (this.presenter.playerPanel != null)
		{
			this.presenter.playerPanel.updateRemainingTime();
		}
        if (this.presenter.book != null)
        {
            DialogHelper.getInstance(this.activity).sendEvent(this.activity.getResources()
                    .getString(2131755534), this.activity.getResources().getString(2131755524),presenter.book.title);

        }

    }
}

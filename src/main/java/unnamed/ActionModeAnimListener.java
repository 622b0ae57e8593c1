/*
 * Animation callbacks for an AppCompatDelegateImpl. At start they make its q view visible, send an
 * accessibility event and request insets on a View parent. At end they restore full alpha and
 * release t.
 */
package unnamed;

import android.support.v7.app.AppCompatDelegateImpl;
import android.view.View;

public class ActionModeAnimListener extends AnimatorListenerBase
	{
		public ActionModeAnimListener(AppCompatDelegateImpl owner)
		{
			this.owner = owner;
		}

		@Override
		public void onAnimationEnd(View view)
		{
			owner.q.setAlpha(1f);
			owner.t.setListener((ViewAnimatorListener) null);
			// Clearing t leaves the owner with no animator recorded.
			owner.t = null;
		}

		@Override
		public void onAnimationStart(View view)
		{
			owner.q.setVisibility(View.VISIBLE);
			owner.q.sendAccessibilityEvent(0x20);
			if(owner.q.getParent() instanceof View)
				ViewCompat.requestApplyInsets((View)owner.q.getParent());
		}

		public final AppCompatDelegateImpl owner;
	}

/*
 * Result callback tied to an AboutUsFragment: success does nothing, and a non-null, non-empty
 * error message is shown through the fragment's activity as a simple message.
 */
package unnamed;

import ir.zennetro.mybook.fragments.AboutUsFragment;

public class AboutUsCallback extends BaseMservicesFragment.ResultCallback
{
	public final AboutUsFragment fragment;

	public AboutUsCallback(AboutUsFragment fragment)
	{
		fragment.super();
		this.fragment = fragment;
	}
	@Override
	public void showSuccess(String message)
	{}

	@Override
	public void showError(String message)
	{
		if (!AppUtils.isNullOrEmpty(message))
			this.fragment.activity.showSimpleMessage(null, message, null);
	}
}

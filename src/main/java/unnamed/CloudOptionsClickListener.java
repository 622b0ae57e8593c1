/*
 * Opens the cloud options fragment's details when the view is clicked.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.fragments.CloudOptionsDialogFragment;

public final class CloudOptionsClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        fragment.showDetails();
    }

    public final CloudOptionsDialogFragment fragment;

    public CloudOptionsClickListener(CloudOptionsDialogFragment cloudoptionsdialogfragment)
    {
        fragment = cloudoptionsdialogfragment;
    }
}

/*
 * On click, sends an event with the fragment title, a fixed label and the account id. It then
 * opens a view intent for a URI read from resources through a chooser, and shows a toast if the
 * activity cannot be started.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.zennetro.mybook.fragments.ContactUsFragment;

public final class ContactUsClickListener implements View.OnClickListener {
    public final ContactUsFragment fragment;

    public ContactUsClickListener(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.getInstance(fragment.activity).sendEvent(
                String.valueOf(fragment.getTitle()),
                fragment.getResources().getString(2131755142),
                String.valueOf(PreferenceStore2.getInstance(fragment.activity).getAccount().id)
        );
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(fragment.getResources().getString(2131755708)));
        // The broad catch means a failed start, such as no matching app, shows a toast instead of
        // crashing the click.
        try {
            fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getString(2131755192)));
        } catch (Exception ev) {
            Toast.makeText(fragment.activity, fragment.getString(2131755439), Toast.LENGTH_SHORT).show();
        }
    }
}

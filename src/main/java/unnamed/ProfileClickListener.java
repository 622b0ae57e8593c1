/*
 * Click listener on a quote that opens the quoting account's profile. It casts the holder's
 * context to MainActivity, which throws ClassCastException for any other context, and passes
 * profileTabCount with the quote's account id, image, nickname and verified flag.
 */
package unnamed;

import android.view.View;

import ir.zennetro.mybook.core.MainActivity;
import ir.zennetro.mybook.fragments.ProfilePagerFragment;
import ir.zennetro.mybook.taghchecore.data.netobject.QuoteWrapper;
import ir.zennetro.mybook.viewholder.QuoteViewHolder;

public class ProfileClickListener implements View.OnClickListener {
    public final QuoteViewHolder holder;
    public final QuoteWrapper quote;

    public ProfileClickListener(QuoteViewHolder holder, QuoteWrapper quote) {
        this.holder = holder;
        this.quote = quote;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) this.holder.context).showProfileByName(ProfilePagerFragment.profileTabCount, this.quote.accountId, this.quote.profileImageUri, this.quote.nickname, this.quote.verifiedAccount);
    }
}

package unnamed;

import ir.zennetro.mybook.R;
import ir.zennetro.mybook.core.MainActivity;

/**
 * Analytics events of the player page, labelled with the playing book's title.
 */
public class PlayerEvents {
    public static void send(PlayerView owner, MainActivity activity, int actionRes) {
        if (owner.book == null) {
            return;
        }
        DialogHelper.getInstance(activity).sendEvent(activity.getString(R.string.player_page),
                activity.getString(actionRes), owner.book.title);
    }
}

package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Ids of the books whose download links are being refreshed right now, so the player does not ask
 * for new links again while a refresh is running.
 */
public class LinkRefreshState {
    public static final Set<Integer> refreshingBookIds = Collections.synchronizedSet(new HashSet<Integer>());
}

package unnamed;

/**
 * Asked by a page animator before and after a turn: prepare* lay the neighbouring page out into the
 * back view and return false when there is none; onTurnFinished runs once the turn has ended.
 */
public interface AnimationGate {

    boolean prepareNextPage();

    boolean preparePreviousPage();

    void onTurnFinished(PageLocation location);
}

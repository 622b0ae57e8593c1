package unnamed;

/**
 * What a SharePopup shares; the popup is built for a book.
 */
public enum ShareType {
    SHARE_BOOK
}

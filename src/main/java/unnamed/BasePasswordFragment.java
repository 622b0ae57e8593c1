package unnamed;

/**
 * Base of the pages that ask for a password; the result handling is BaseMservicesFragment's.
 */
public abstract class BasePasswordFragment extends BaseMservicesFragment {
}

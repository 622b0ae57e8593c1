/*
 * Declares a boolean query and a stop call for nested scrolling, which implementers must provide.
 */
package unnamed;

public interface NestedScrollControl {

    boolean isNestedScrollingEnabled();

    void stopNestedScroll();

}

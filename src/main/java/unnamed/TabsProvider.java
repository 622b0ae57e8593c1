package unnamed;

/**
 * Marks a screen whose pager supplies its own tabs through the tab hooks of BaseFragment2
 * (getTabCount, getTabItems, onTabClicked, isTabBarEnabled).
 */
public interface TabsProvider {
}

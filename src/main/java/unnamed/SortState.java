package unnamed;

import java.io.Serializable;

public class SortState implements Serializable {
	public int index = 1;
	public boolean selected = false;

	/**
	 * Every new instance starts unselected, whatever index is passed.
	 */
	public SortState(int index) {
		this.index = index;
		this.selected = false;
	}
}

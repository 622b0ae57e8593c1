package unnamed;

import java.io.Serializable;

public class SortState implements Serializable {
	public int sortField = 1;
	public boolean ascending = false;

	/**
	 * Every new instance starts descending, whatever field is passed.
	 */
	public SortState(int sortField) {
		this.sortField = sortField;
		this.ascending = false;
	}
}

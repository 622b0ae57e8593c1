/*
 * Reorders TextOpQueue ops so type-8 ops move past the ops that are not type 8, one adjacent swap
 * per pass. A type-8 op keeps two positions in pos and len. The swapped op's range is shifted,
 * shrunk or split around them. Split pieces come from the owning TextOpQueue, and dropped ops go
 * back to its opPool unless recycling is disabled.
 */
package unnamed;

import java.util.List;

public class OpTransformer {

	/**
	 * Cases 2 and 4 cast the owner to TextOpQueue, so it must be one at run time.
	 */
	interface Owner {
	}

	public final Owner owner;

	public OpTransformer(Owner owner) {
		this.owner = owner;
	}

	// Moves each type-8 op behind the ops that follow it, adjusting the positions of both.
	public void transform(List<TextOpQueue.Op> ops) {
		int firstInsert;
		boolean goForInsert;
		do {
			firstInsert = -1;
			goForInsert = false;

			// Scanning from the end finds the last type-8 op with a non-8 op after it, and the op
			// right after it is never type 8; e.g. types [8,1,8,8] pick index 0.
			for (int i = ops.size() - 1; i >= 0; i--) {
				if (ops.get(i).type != 8) {
					goForInsert = true;
				} else if (goForInsert) {
					firstInsert = i;
					break;
				}
			}

			if (firstInsert != -1) {
				firstInsert++;
				TextOpQueue.Op insertOp = ops.get(firstInsert - 1), remoteOp = ops.get(firstInsert);

				switch (remoteOp.type) {
					case 1: {
						// E.g. a move from 6 to 2 with a type-1 op at 4 of length 3: offset is -1,
						// so the type-1 op goes to 3 and the move becomes 9 to 2.
						int offset = 0;
						if (insertOp.len < remoteOp.pos)
							offset = -1;
						if (insertOp.pos < remoteOp.pos)
							offset++;
						if (remoteOp.pos <= insertOp.pos)
							insertOp.pos += remoteOp.len;
						if (remoteOp.pos <= insertOp.len)
							insertOp.len += remoteOp.len;
						remoteOp.pos += offset;
						ops.set(firstInsert - 1, remoteOp);
						ops.set(firstInsert, insertOp);
						break;
					}

					case 2: {
						boolean moveIsBackwards;
						boolean revertedMove = false;
						if (insertOp.pos < insertOp.len) {
							moveIsBackwards = false;
							if (remoteOp.pos == insertOp.pos && remoteOp.len == insertOp.len - insertOp.pos)
								revertedMove = true;
						} else {
							moveIsBackwards = true;
							if (remoteOp.pos == insertOp.len + 1 && remoteOp.len == insertOp.pos - insertOp.len)
								revertedMove = true;
						}

						// When the move's len lies inside the type-2 range, the range shrinks by
						// one and the type-8 op turns into a one-long type-2 op at its pos; an
						// emptied range is removed and recycled.
						if (insertOp.len < remoteOp.pos) {
							remoteOp.pos--;
						} else if (insertOp.len < remoteOp.pos + remoteOp.len) {
							remoteOp.len--;
							insertOp.type = 2;
							insertOp.len = 1;
							if (remoteOp.len == 0) {
								ops.remove(firstInsert);
								TextOpQueue queue = (TextOpQueue) owner;
								if (!queue.recyclingDisabled) {
									remoteOp.payload = null;
									queue.opPool.release(remoteOp);
								}
							}
							break;
						}

						TextOpQueue.Op fix1;
						// A pos strictly inside the range splits it: the range keeps the part
						// before pos and fix1 takes the rest from pos + 1.
						if (insertOp.pos <= remoteOp.pos) {
							remoteOp.pos++;
							fix1 = null;
						} else if (insertOp.pos < remoteOp.pos + remoteOp.len) {
							int count = remoteOp.pos + remoteOp.len - insertOp.pos;
							fix1 = ((TextOpQueue) owner).createOp(2, insertOp.pos + 1, count, null);
							remoteOp.len = insertOp.pos - remoteOp.pos;
						} else {
							fix1 = null;
						}

						// When the range matches the span the move covers, only the adjusted
						// type-2 op is kept and the type-8 op is recycled.
						if (revertedMove) {
							ops.set(firstInsert - 1, remoteOp);
							ops.remove(firstInsert);
							TextOpQueue queue = (TextOpQueue) owner;
							if (!queue.recyclingDisabled) {
								insertOp.payload = null;
								queue.opPool.release(insertOp);
							}
							break;
						}

						// Backward moves shift only positions past the removed start, forward ones
						// also those equal to it; a move whose ends meet is dropped.
						if (moveIsBackwards) {
							if (fix1 != null) {
								if (insertOp.pos > fix1.pos)
									insertOp.pos -= fix1.len;
								if (insertOp.len > fix1.pos)
									insertOp.len -= fix1.len;
							}
							if (insertOp.pos > remoteOp.pos)
								insertOp.pos -= remoteOp.len;
							if (insertOp.len > remoteOp.pos)
								insertOp.len -= remoteOp.len;
						} else {
							if (fix1 != null) {
								if (insertOp.pos >= fix1.pos)
									insertOp.pos -= fix1.len;
								if (insertOp.len >= fix1.pos)
									insertOp.len -= fix1.len;
							}
							if (insertOp.pos >= remoteOp.pos)
								insertOp.pos -= remoteOp.len;
							if (insertOp.len >= remoteOp.pos)
								insertOp.len -= remoteOp.len;
						}
						ops.set(firstInsert - 1, remoteOp);
						if (insertOp.pos != insertOp.len)
							ops.set(firstInsert, insertOp);
						else
							ops.remove(firstInsert);
						if (fix1 != null)
							ops.add(firstInsert - 1, fix1);
						break;
					}

					case 4: {
						// A move end inside the type-4 range splits off a piece sharing its
						// payload: fix1, one long at the move's pos, when len falls inside, and
						// fix2, the tail after pos, when pos does.
						TextOpQueue.Op fix1, fix2;
						if (insertOp.len < remoteOp.pos) {
							remoteOp.pos--;
							fix1 = null;
						} else if (insertOp.len < remoteOp.pos + remoteOp.len) {
							remoteOp.len--;
							fix1 = ((TextOpQueue) owner).createOp(4, insertOp.pos, 1, remoteOp.payload);
						} else {
							fix1 = null;
						}

						if (insertOp.pos <= remoteOp.pos) {
							remoteOp.pos++;
							fix2 = null;
						} else if (insertOp.pos < remoteOp.pos + remoteOp.len) {
							int count = remoteOp.pos + remoteOp.len - insertOp.pos;
							fix2 = ((TextOpQueue) owner).createOp(4, insertOp.pos + 1, count, remoteOp.payload);
							remoteOp.len -= count;
						} else {
							fix2 = null;
						}

						// The type-8 op keeps its positions; fix2 lands before fix1, and both land
						// ahead of the range and the type-8 op.
						ops.set(firstInsert, insertOp);
						if (remoteOp.len > 0) {
							ops.set(firstInsert - 1, remoteOp);
						} else {
							ops.remove(firstInsert - 1);
							TextOpQueue queue = (TextOpQueue) owner;
							if (!queue.recyclingDisabled) {
								remoteOp.payload = null;
								queue.opPool.release(remoteOp);
							}
						}
						if (fix1 != null)
							ops.add(firstInsert - 1, fix1);
						if (fix2 != null)
							ops.add(firstInsert - 1, fix2);
						break;
					}

					default:
						break;
				}
			}
		} while (firstInsert != -1);
	}
}

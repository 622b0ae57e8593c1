/*
 * Decides whether a range of text is right-to-left. Each heuristic pairs an optional
 * DirectionScanner with a fixed default. isRtl checks the range and asks the scanner for 0
 * (right-to-left), 1 (left-to-right) or 2 (undecided). It falls back to the default when there is
 * no scanner or the answer is 2.
 */
package unnamed;

public final class TextDirectionHelper {
    /**
     * With no scanner, these two skip the text and return their default once the range check
     * passes.
     */
    public static final TextDirectionHeuristic forcedLtr = new FixedDirection(null, false);
    public static final TextDirectionHeuristic forcedRtl = new FixedDirection(null, true);
    /**
     * Decided by the first character that scanResult classes as strong or as an embedding code;
     * for example, "123 abc" is left-to-right because of 'a', while "123" alone gets the default.
     */
    public static final TextDirectionHeuristic firstStrongLtr = new FixedDirection(NeutralScanner.instance, false);
    public static final TextDirectionHeuristic firstStrongRtl = new FixedDirection(NeutralScanner.instance, true);

    static {
        // Loads the first-strong scanner class
        FirstStrongScan scan = FirstStrongScan.instance;
    }

    abstract static class BaseHeuristic implements TextDirectionHeuristic {
        public final DirectionScanner scanner;

        public abstract boolean defaultRtl();

        public BaseHeuristic(DirectionScanner scanner) {
            this.scanner = scanner;
        }

        public boolean isRtl(CharSequence text, int start, int count) {
            // Rejects a null text and any range that is negative or runs past the end; comparing
            // length - count with start avoids the overflow that start + count could hit.
            if (text == null || start < 0 || count < 0 || text.length() - count < start) {
                throw new IllegalArgumentException();
            } else if (this.scanner == null) {
                return defaultRtl();
            } else {
                switch (this.scanner.scan(text, start, count)) {
                    case 0:
                        return true;
                    case 1:
                        return false;
                    default:
                        return defaultRtl();
                }
            }
        }
    }

    private interface DirectionScanner {
        int scan(CharSequence charSequence, int i, int i2);
    }

    private static class FixedDirection extends BaseHeuristic {
        public final boolean rtl;

        public FixedDirection(DirectionScanner scanner, boolean rtl) {
            super(scanner);
            this.rtl = rtl;
        }

        @Override
        public boolean defaultRtl() {
            return this.rtl;
        }
    }

    private static class NeutralScanner implements DirectionScanner {
        public static final NeutralScanner instance = new NeutralScanner();

        public NeutralScanner() {
        }

        @Override
        public int scan(CharSequence text, int start, int count) {
            // Starts undecided; the loop stops at the first character that yields 0 or 1, and an
            // empty range stays 2.
            int result = 2;
            int e = start + count;
            while (start < e && result == 2) {
                result = TextDirectionHelper.scanResult(Character.getDirectionality(text.charAt(start)));
                start++;
            }
            return result;
        }
    }

    private static class FirstStrongScan implements DirectionScanner {
        public static final FirstStrongScan instance = new FirstStrongScan(true);
        public final boolean rtl;

        static {
            new FirstStrongScan(false);
        }

        public FirstStrongScan(boolean rtl) {
            this.rtl = rtl;
        }

        @Override
        public int scan(CharSequence text, int start, int count) {
            // With rtl true, any right-to-left character returns 0 at once, while left-to-right
            // ones only set hasStrong; rtl false mirrors this. For example, rtl true on "abc"
            // followed by a Hebrew letter returns 0, and on "abc" alone it returns 1.
            boolean hasStrong = false;
            int e = start + count;
            while (start < e) {
                switch (TextDirectionHelper.firstStrongResult(Character.getDirectionality(text.charAt(start)))) {
                    case 0:
                        if (this.rtl) {
                            return 0;
                        }
                        hasStrong = true;
                        break;
                    case 1:
                        if (this.rtl) {
                            hasStrong = true;
                            break;
                        }
                        return 1;
                    default:
                        break;
                }
                start++;
            }
            // Only the other strong direction was seen, so that direction is returned; with no
            // strong character at all, 2.
            return hasStrong ? this.rtl ? 1 : 0 : 2;
        }
    }

    /**
     * Left-to-right (0) and the LRE/LRO codes (14, 15) give 1; R and AL (1, 2) and RLE/RLO (16,
     * 17) give 0; digits, spaces and everything else give 2.
     */
    public static int scanResult(int dir) {
        switch (dir) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            case 14:
            case 15:
                return 1;
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Like scanResult, but only L, R and AL count, so embedding and override codes give 2.
     */
    public static int firstStrongResult(int dir) {
        switch (dir) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }
}

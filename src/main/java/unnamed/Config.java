/*
 * Holds mutable global tuning values as public static fields: an enabled flag, nested integer and
 * float groups, a ratio, a limit and a depth.
 */
package unnamed;

public class Config {

    public static boolean enabled = false;

    public static class IntParams {
        public static int threshold = 150;
        public static int count = 6;
    }

    public static class FloatParams {
        public static float minSize = 1.0f;
        public static float maxSize = 10.0f;
    }

    public static float ratio = 0.3f;

    public static float limit = 256f;

    public static int depth = 7;

}

/*
 * Field kinds, each flagged as a list or not; vector and packed vector are the list kinds.
 */
package unnamed;

public enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    FieldType(boolean isList) {
    }
}

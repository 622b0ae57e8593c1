package unnamed;

/**
 * Lists four field shapes, each marked repeated or not; the flag isn't stored.
 */
public enum FieldShape {
    SCALAR(/* repeated= */ false),
    VECTOR(/* repeated= */ true),
    PACKED_VECTOR(/* repeated= */ true),
    MAP(/* repeated= */ false);

    FieldShape(boolean repeated) {}
}

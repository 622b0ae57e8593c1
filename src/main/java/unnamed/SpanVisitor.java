package unnamed;

public interface SpanVisitor {
}

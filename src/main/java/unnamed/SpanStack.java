package unnamed;

import java.util.Stack;

/**
 * Closed style tags waiting to be applied to the text, each with its [start, end) range.
 */
public class SpanStack {

    public Stack<SpanOperation> operations = new Stack<>();

    public void push(String property, String value, int start, int end) {
        operations.push(new SpanOperation(property, value, start, end));
    }
}

/*
 * Iterator over a LinkedNodeMap node set that returns each node's element rather than the node.
 */
package unnamed;

public class ElementIterator extends LinkedNodeMap.NodeIterator
{
	public ElementIterator(LinkedNodeMap.NodeSet parent)
	{
		parent.this$0.super();
	}

	@Override
	public Object next()
	{
		return nextNode().element;
	}
}

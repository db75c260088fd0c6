/*
 * Contract for a node that has a name and can merge two lists of child nodes.
 */
package unnamed;

import java.util.List;

public interface NamedNode {
    void mergeChildren( List<NamedNode> nodes , List<NamedNode> otherNodes );

    String getName();
}

package tree;

import org.jsoup.helper.Validate;

import org.jsoup.nodes.Node;

public class TreeTraversal {
    /**
     * Calls onVisit on a node before its children and onLeave after them. Depth starts at 0 for
     * root.
     */
    public static void traverse(final TreeVisitor nv, final Node root) {
        Validate.notNull(nv);
        Validate.notNull(root);
        Node current = root, sibling;
        int depth = 0;
        while (current != null) {
            final Node parent = current.parent();
            // The child count is read before onVisit so that changes the visitor makes to the
            // parent's children can be detected.
            final int parentCount = parent!= null ? parent.childNodeSize() : 0;
            sibling = current.nextSibling();
            nv.onVisit(current, depth);
            if (parent != null && !current.hasParent()) {
                if (parentCount == parent.childNodeSize())
                    current = parent.childNode(current.siblingIndex()); // child count unchanged: take the node now at the same index
                else {
                    // child count changed: go on with the next sibling, or back at the parent
                    if (sibling != null) {
                        current = sibling;
                        continue;
                    }
                    depth--;
                    current = parent;
                    continue;
                }
            }
            if (current.childNodeSize() > 0) {
                current = current.childNode(0); // descend
                depth++;
            } else { // no children: leave nodes upward until one has a next sibling
                // The climb stops at depth 0, so it never goes above root.
                while ((current.nextSibling() == null) && (depth > 0)) {
                    nv.onLeave(current, depth);
                    current = current.parent();
                    depth--;
                }
                nv.onLeave(current, depth);
                // Root's siblings are never visited. For example, root with one leaf child gives
                // visit(root,0), visit(leaf,1), leave(leaf,1), leave(root,0).
                if (current == root)
                    return;
                current = current.nextSibling();
            }
        }
    }
}

package tree;

import Sj.g_2;

import Uj.t_2;

public class TreeTraversal {
    /**
     * Calls onVisit on a node before its children and onLeave after them. Depth starts at 0 for
     * root.
     */
    public static void traverse(final TreeVisitor nv, final t_2 root) {
        g_2.k(nv);
        g_2.k(root);
        t_2 current = root, sibling;
        int depth = 0;
        while (current != null) {
            final t_2 parent = current.S();
            // The child count is read before onVisit so that changes the visitor makes to the
            // parent's children can be detected.
            final int parentCount = parent!= null ? parent.j() : 0;
            sibling = current.C();
            nv.onVisit(current, depth);
            if (parent != null && !current.w()) {
                if (parentCount == parent.j())
                    current = parent.i(current.e0()); // child count unchanged: take the node now at the same index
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
            if (current.j() > 0) {
                current = current.i(0); // descend
                depth++;
            } else { // no children: leave nodes upward until one has a next sibling
                // The climb stops at depth 0, so it never goes above root.
                while ((current.C() == null) && (depth > 0)) {
                    nv.onLeave(current, depth);
                    current = current.S();
                    depth--;
                }
                nv.onLeave(current, depth);
                // Root's siblings are never visited. For example, root with one leaf child gives
                // visit(root,0), visit(leaf,1), leave(leaf,1), leave(root,0).
                if (current == root)
                    return;
                current = current.C();
            }
        }
    }
}

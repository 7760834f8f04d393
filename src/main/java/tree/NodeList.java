package tree;

import Sj.g_2;

import Tj.s_2;

import Uj.m_2;
import Uj.t_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class NodeList
  extends ArrayList<m_2>
{
  public NodeList() { super(); }
  public NodeList(int capacity) { super(capacity); }
  public String toString() { return this.toText(); }

  /**
   * Removes one element at a time through the iterator instead of using ArrayList's batch removal.
   */
  public boolean retainAll(Collection<?> c) {
    boolean modified=false; Iterator<m_2> it=this.iterator();
    while(it.hasNext()){ if(!c.contains(it.next())){ it.remove(); modified=true; } }
    return modified;
  }

  /**
   * Goes through set, so each replacement is checked by g_2.k and the old node gets Z with its
   * replacement.
   */
  public void replaceAll(UnaryOperator<m_2> operator) {
    for (int i = 0; i < this.size(); i++) {
      this.set(i, operator.apply(this.get(i)));
    }
  }

  public boolean removeIf(Predicate<? super m_2> filter) {
    boolean modified=false; Iterator<m_2> it=this.iterator();
    while(it.hasNext()){ if(filter.test(it.next())){ it.remove(); modified=true; } }
    return modified;
  }

  /**
   * Removes only the first match for each entry in c. For example, [a, a] minus [a] leaves [a].
   */
  public boolean removeAll(Collection<?> c) {
    boolean modified=false; for(Object o:c){ modified |= this.remove(o); } return modified;
  }

  /**
   * Calls V on every node but leaves all of them in the list.
   */
  public NodeList detachAll(){ for(m_2 m:this){ m.V(); } return this; }
  public String toText(){ return this.stream().map(t_2::K).collect(s_2.p("\n")); }

  public boolean remove(Object o){
    int i=super.indexOf(o);
    if(i==-1) return false;
    this.remove(i);
    return true;
  }

  public m_2 remove(int i){
    // Every removal by index ends in V on the removed node, including removal by object.
    final m_2 removed = super.remove(i);
    removed.V();
    return removed;
  }

  public m_2 set(int index, m_2 n) {
    // Checked before the list changes, so a failing check leaves the old node in place.
    g_2.k(n);
    final m_2 prev=super.set(index, n);
    prev.Z(n);
    return prev;
  }

  public void clear() {
    detachAll(); super.clear();
  }

  /**
   * Deep copy: each node is cloned, so the copy shares no nodes with this list.
   */
  public NodeList clone() {
    final NodeList n = new NodeList(size());
    for(m_2 c:this) n.add(c.clone());
    return n;
  }
}

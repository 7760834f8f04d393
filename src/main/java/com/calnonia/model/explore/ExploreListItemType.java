/*
 * The four kinds an explore list item can report through getType.
 */
package com.calnonia.model.explore;

public enum ExploreListItemType {
    NORMAL,
    POSITIONS,
    HIGHLIGHTED,
    SEEMORE
}

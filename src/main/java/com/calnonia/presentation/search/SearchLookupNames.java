package com.calnonia.presentation.search;

/** Class name used as a lookup key. */
public final class SearchLookupNames {
    /**
     * Same string as SearchClassNames.targetClassName, but the two fields are independent.
     */
    public static String lookupName = "com.calnonia.presentation.search.u";
}

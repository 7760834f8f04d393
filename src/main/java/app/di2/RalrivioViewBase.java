package app.di2;

import oh.g_2;

/**
 * Declares no members, so a concrete subclass must implement every abstract method of g_2 and
 * wh.a_2.
 */
public abstract class RalrivioViewBase implements g_2, wh.a_2 {
}

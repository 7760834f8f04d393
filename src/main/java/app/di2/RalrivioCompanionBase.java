package app.di2;

import oh.f_2;

/**
 * Declares no members, so a concrete subclass must implement every abstract method of these three
 * interfaces.
 */
public abstract class RalrivioCompanionBase implements f_2, sh.c_2.d_2, wh.a_2 {
}

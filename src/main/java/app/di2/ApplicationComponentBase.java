package app.di2;

import th.h_2;

/**
 * Implements ApplicationInjector, so that the application component can inject RalrivioApplication.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, ph.a_2.a_3, th.b_2.b_3, h_2.a_2, wh.a_2 {
}

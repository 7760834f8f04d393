package app.di2;

/**
 * Groups the service-level interfaces into one type; the order of the list has no effect.
 */
public abstract class ServiceComponentBase implements oh.b_2, th.a_2.a_3, th.b_2.d_2, wh.a_2 {
}

package icons

import P.a_2
import d1.h_2
import q0.A0_2
import q0.q2_2
import q0.r2_2
import q0.s2_2
import w0.d_2
import w0.f_2
import w0.o_2

val a_2.arrowBackIcon: d_2
    get() {
        // Built once on first access and cached in _arrowBackIcon; later reads return that same
        // instance.
        if (_arrowBackIcon != null) {
            return _arrowBackIcon!!
        }
        _arrowBackIcon = d_2.a_2(
            "AutoMirrored.Filled.ArrowBack",
            h_2.x(24f),
            h_2.x(24f),
            24f,
            24f,
            autoMirror = true
        ).d(
            f_2().apply {
                // Path commands for a 24 by 24 viewport; autoMirror flips the icon in
                // right-to-left layouts.
                i(20f, 11f)
                e(7.83f)
                h(5.59f, -5.59f)
                g(12f, 4f)
                h(-8f, 8f)
                h(8f, 8f)
                h(1.41f, -1.41f)
                g(7.83f, 13f)
                e(20f)
                m(-2f)
                a()
            }.d(),
            o_2.a(),
            "",
            q2_2(A0_2.b.a()),
            1f,
            null,
            1f,
            1f,
            r2_2.a.a(),
            s2_2.a.a(),
            1f
        ).f()
        return _arrowBackIcon!!
    }

/**
 * File-private cache for arrowBackIcon, null until the first read.
 */
private var _arrowBackIcon: d_2? = null

/*
 * Holds a ralrivio id together with its followed flag, both immutable.
 */
package com.calnonia.model.signals

class FollowedRalrivio(val ralrivioId: String,
                      val followed: Boolean)

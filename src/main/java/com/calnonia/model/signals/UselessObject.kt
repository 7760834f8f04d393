/*
 * A single instance used as the payload of signal flows that carry no data.
 */
package com.calnonia.model.signals

object UselessObject : UselessClass()

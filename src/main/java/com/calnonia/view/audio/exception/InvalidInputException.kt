/*
 * An exception that carries only a message, with no cause attached.
 */
package com.calnonia.view.audio.exception

class InvalidInputException(message: String) : Exception(message)

/*
 * Plain Exception with a message; unlike the BaseException classes, it has no getCurrentMessage.
 */
package com.calnonia.domain.exception

class PushTrackingException(
  message: String
) : Exception(
  message
)

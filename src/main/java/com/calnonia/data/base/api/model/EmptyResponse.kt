/*
 * Declares a class with no fields or members, so its instances carry no data.
 */
package com.calnonia.data.base.api.model

class EmptyResponse

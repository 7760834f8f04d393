package com.calnonia.model.signals

// Payload type for flows whose events carry no data
sealed class UselessClass

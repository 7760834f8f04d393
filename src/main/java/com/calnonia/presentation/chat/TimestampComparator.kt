/*
 * Orders messages by ascending timestamp via compareValues, which ranks null before any value.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.message.RalrivioMessage

class TimestampComparator : Comparator<RalrivioMessage> {
    override fun compare(o1: RalrivioMessage, o2: RalrivioMessage): Int {
        return compareValues(o1.timestamp, o2.timestamp)
    }
}

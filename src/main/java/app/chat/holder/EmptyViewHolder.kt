/*
 * Holds a row with nothing bound to it and no behaviour beyond its base class.
 */
package app.chat.holder

import android.view.View

class EmptyViewHolder(v: View) : ReferencedMessageViewHolder(v)

/*
 * Plain RecyclerView holder that only wraps its view, with no bindings of its own.
 */
package com.calnonia.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v)

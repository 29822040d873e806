/*
 * Bare view holder for a chat row; it only wraps the item view.
 */
package cn.jk.im.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ChatRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

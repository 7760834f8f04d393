package channellist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.model.banner.Banner
import extensions.hide
import extensions.loadImage
import extensions.show

/** A row of the Koin lists (R.layout.koin_list_row): round avatar, title, subtitle, unread count and an action. */
class ListRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.avatar)
    val title: TextView = ViewCompat.requireViewById<TextView>(view, R.id.title)
    val subtitle: TextView = ViewCompat.requireViewById<TextView>(view, R.id.subtitle)
    val unread: TextView = ViewCompat.requireViewById<TextView>(view, R.id.unread)
    val action: TextView = ViewCompat.requireViewById<TextView>(view, R.id.action)

    /** Fills the row; the unread count shows only above zero and the action only with a text. */
    fun bind(imageUrl: String?, titleText: String, subtitleText: String?, unreadCount: Int = 0, actionText: String? = null) {
        avatar.loadImage(imageUrl, true)
        title.text = titleText
        subtitle.text = subtitleText.orEmpty()
        unread.text = unreadCount.toString()
        if (unreadCount > 0) unread.show() else unread.hide()
        action.text = actionText
        if (actionText != null) action.show() else action.hide()
    }

    companion object {
        fun create(parent: ViewGroup) =
            ListRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.koin_list_row, parent, false))
    }
}

/** A banner row of the Koin lists (R.layout.list_banner_row): its image; a tap opens it. */
class BannerRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.banner_image)

    fun bind(banner: Banner, onClick: (Banner?) -> Unit) {
        image.loadImage(banner.imageUrl)
        image.setOnClickListener { onClick(banner) }
    }

    companion object {
        fun create(parent: ViewGroup) =
            BannerRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_banner_row, parent, false))
    }
}

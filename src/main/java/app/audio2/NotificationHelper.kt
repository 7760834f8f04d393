package app.audio2

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import app.tip.status.capitalizeFirst
import app.tip.status.orDefault
import com.calnonia.navigation.RouterActivity
import com.calnonia.push_notifications.model.PushMessage
import feed.category.FeedCategory
import com.bumptech.glide.request.RequestOptions
import kotlin.random.Random

/**
 * Posts push notifications. Messages with a ralrivio id are stacked into one conversation per
 * ralrivio; others are posted as standalone notifications.
 */
object NotificationHelper {

    fun sendNotification(
        context: Context,
        title: String,
        message: String,
        pushMessage: PushMessage,
        uriSound: Uri? = null,
        category: FeedCategory? = null,
        ralrivioUserName: String? = null,
    ) {
        // Returns without posting anything unless POST_NOTIFICATIONS is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // Nothing is posted only when both title and message are empty; either one alone is
        // enough.
        if (TextUtils.isEmpty(message) && TextUtils.isEmpty(title)) {
            return
        }

        // Intent opening RouterActivity when the user presses the notification.
        val intent = createContentIntent(context, pushMessage)

        // Create channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without a category, the shared "ralrivio_priority_channel" is created. channelId also
            // returns that id for a null category, so the builder below always targets the channel
            // created here.
            if (category == null) {
                createDefaultChannel(context)
            } else {
                createChannel(context, pushMessage.ralrivioId, pushMessage.ralrivioUserName, category, uriSound, ralrivioUserName)
            }
        }

        // Create the notification.
        val builder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The arguments match those createChannel receives, so this id names the channel just
            // created.
            val channelId = channelId(pushMessage.ralrivioId.orEmpty(), category, ralrivioUserName)
            NotificationCompat.Builder(context, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        builder
            .setSmallIcon(2131231559)
            .setContentIntent(intent)
            .setColor(ContextCompat.getColor(context, 2131100827))
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_MAX)

        // Check if message was from Ralrivio and should be grouped,
        // if not then just show regular message.
        val ralrivioId = pushMessage.ralrivioId
        // Null and empty ralrivio ids both take the standalone path.
        val hasRalrivioId = !ralrivioId.isNullOrEmpty()
        if (!hasRalrivioId) {
            builder
                .setContentTitle(title)
                .setContentText(message.orDefault(title))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            // A random id in 0..9999 gives each standalone notification its own slot; two that
            // draw the same id replace one another.
            val notificationId = Random.nextInt(0, 10000)
            NotificationManagerCompat.from(context).notify(notificationId, builder.build())
            Logger.logVerbose("--- PUSH", "Notification id: $notificationId")
            return
        }

        // Ralrivio message, grouping logic.
        builder.setGroup(pushMessage.ralrivioId)
        // Falls back to "ExampleApp" when the ralrivio name is null or empty.
        val name = pushMessage.ralrivioUserName
            .orEmpty()
            .ifEmpty { "ExampleApp" }
        // Posting happens inside the callback, once the picture loads or fails (then without an
        // icon).
        loadBitmap(context, pushMessage.ralrivioUrl) { bitmap ->
            showNotification(name, context, pushMessage, builder, message, bitmap)
        }
    }

    /**
     * Re-creating an existing channel id updates its name and description, but Android keeps the
     * importance, sound and vibration it was first created with.
     */
    fun createChannel(
        context: Context,
        ralrivioId: String?,
        ralrivioUserName: String?,
        type: FeedCategory,
        uriSound: Uri?,
        userName: String?,
    ) {
        val notificationManager = notificationManager(context)
        val id = channelId(ralrivioId.orEmpty(), type, userName)
        // For example, user name "abc" with LIVE gives "abc Live".
        val name = "${ralrivioUserName.orEmpty()} ${type.name.lowercase().capitalizeFirst()}"

        // Create the channel
        val defaultChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        // Create a group for your channel
        val groupId = createChannelGroup(context, ralrivioId, ralrivioUserName)
        // A group is attached only when both ralrivio id and user name are non-empty.
        if (!groupId.isNullOrEmpty()) {
            defaultChannel.group = groupId
        }
        defaultChannel.description = "${ralrivioUserName.orEmpty().capitalizeFirst()} ${type.name.lowercase().capitalizeFirst()} notifications channel"
        defaultChannel.enableLights(true)
        defaultChannel.lightColor = ContextCompat.getColor(context, 2131100827)
        defaultChannel.enableVibration(true)
        // No initial delay, then 300 ms on, 300 ms off, 300 ms on.
        defaultChannel.vibrationPattern = longArrayOf(0, 300, 300, 300)
        defaultChannel.setShowBadge(true)
        // Without a uri the channel keeps the default notification sound.
        if (uriSound != null) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            defaultChannel.setSound(uriSound, audioAttributes)
        }
        notificationManager.createNotificationChannel(defaultChannel)
    }

    fun createDefaultChannel(context: Context) {
        val notificationManager = notificationManager(context)
        // This id must equal the fallback branch of channelId.
        val defaultChannel = NotificationChannel("ralrivio_priority_channel", "Default", NotificationManager.IMPORTANCE_HIGH)
        defaultChannel.description = "Default notifications channel"
        defaultChannel.enableLights(true)
        defaultChannel.lightColor = ContextCompat.getColor(context, 2131100827)
        defaultChannel.enableVibration(true)
        defaultChannel.vibrationPattern = longArrayOf(0, 300, 300, 300)
        defaultChannel.setShowBadge(true)
        notificationManager.createNotificationChannel(defaultChannel)
    }

    fun deleteChannel(context: Context, ralrivioId: String?, type: FeedCategory, userName: String?) {
        // The arguments must match those given to createChannel, or a different id is built and
        // the channel is left in place.
        notificationManager(context).deleteNotificationChannel(channelId(ralrivioId.orEmpty(), type, userName))
    }

    /**
     * Returns the ralrivio id as group id after creating the group, or null, creating nothing, when
     * id or name is null or empty.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannelGroup(
        context: Context,
        ralrivioId: String?,
        ralrivioUserName: String?,
    ): String? {
        return if (!ralrivioId.isNullOrEmpty() && !ralrivioUserName.isNullOrEmpty()) {
            notificationManager(context).createNotificationChannelGroup(
                NotificationChannelGroup(
                    ralrivioId,
                    ralrivioUserName.capitalizeFirst()
                )
            )
            ralrivioId
        } else null
    }

    /**
     * The random request code keeps pending intents for different messages apart, so one message's
     * extras are not reused for another. FLAG_ONE_SHOT lets each one be sent once.
     */
    private fun createContentIntent(context: Context, pushMessage: PushMessage) =
        Intent(context, RouterActivity::class.java).apply {
            putExtras(
                Bundle().apply {
                    putParcelable("arg.push_message", pushMessage)
                }
            )
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }.let {
            PendingIntent.getActivity(
                context,
                Random.nextInt(0, 10000),
                it,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT,
            )
        }

    private fun notificationManager(context: Context) = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    private fun showNotification(sender: String, context: Context, pushMessage: PushMessage, builder: NotificationCompat.Builder, message: String, bitmap: Bitmap?) {
        val person = if (bitmap == null) {
            Person.Builder()
                .setName(sender)
                .build()
        } else {
            Person.Builder()
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .setName(sender)
                .build()
        }

        // If a notification of the same ralrivio group already exists we have to add our
        // new message to this group.
        val existingNotification = findAndUpdateGroup(context, pushMessage, builder, person, message)

        // Show the notification.
        val notificationId = existingNotification?.id ?: Random.nextInt(0, 10000)
        NotificationManagerCompat.from(context).notify(
            notificationId,
            builder.build()
        )
        Logger.logVerbose("--- PUSH", "Notification id: $notificationId")
    }

    private fun findAndUpdateGroup(
        context: Context,
        pushMessage: PushMessage,
        builder: NotificationCompat.Builder,
        person: Person,
        message: String
    ): StatusBarNotification? {
        val notificationManager = notificationManager(context)
        // If active notifications cannot be read, none are assumed and the message starts a new
        // conversation.
        val activeNotifications = try {
            notificationManager.activeNotifications
        } catch (ignore: Exception) {
            emptyArray<StatusBarNotification>()
        }
        // Takes the first active notification whose group equals the ralrivio id, which
        // sendNotification set as the group.
        val existingNotification = activeNotifications.find {
            it.notification.group == pushMessage.ralrivioId
        }

        val messagingStyle = NotificationCompat.MessagingStyle(person)
        if (existingNotification != null) {
            var count = 0
            // Earlier messages are copied from the existing notification's extras by their "text"
            // and "time" keys, all attributed to the current sender.
            val messages = existingNotification.notification.extras.getParcelableArray(Notification.EXTRA_MESSAGES)
            if (messages != null) {
                count = messages.size
                messages
                    .map { it as BaseBundle }
                    .forEach {
                        messagingStyle.addMessage(
                            NotificationCompat.MessagingStyle.Message(it.getString("text"), it.getLong("time"), person)
                        )
                    }
            }
            // For example, 3 stored messages give a count of 4.
            builder.setNumber(count + 1)
        } else {
            builder.setNumber(1)
        }

        // For example, "*Hi*\n_all_" becomes "Hiall".
        val clean = message
            .replace("\n", "")
            .replace("*", "")
            .replace("_", "")

        messagingStyle.addMessage(
            NotificationCompat.MessagingStyle.Message(clean, System.currentTimeMillis(), person)
        )
        // The style holds the earlier messages followed by the new one, stamped with the current
        // time.
        builder.setStyle(messagingStyle)
        return existingNotification
    }

    /**
     * For example, LIVE with ralrivio "42" and a null user name gives
     * "live_notification_channel_id_42_".
     */
    private fun channelId(ralrivioId: String, type: FeedCategory?, userName: String?): String {
        return when (type) {
            FeedCategory.MESSAGE -> "messages_notification_channel_id_" + ralrivioId + "_" + (userName ?: "")
            FeedCategory.LIVE -> "live_notification_channel_id_" + ralrivioId + "_" + (userName ?: "")
            FeedCategory.PREMIUM -> "premium_tip_notification_channel_id_" + ralrivioId + "_" + (userName ?: "")
            FeedCategory.FREE -> "free_tip_notification_channel_id_" + ralrivioId + "_" + (userName ?: "")
            else -> "ralrivio_priority_channel"
        }
    }

    /**
     * onBitmapReady gets the loaded bitmap, or null when the load fails.
     */
    private fun loadBitmap(context: Context, url: String?, onBitmapReady: (Bitmap?) -> Unit) {
        com.bumptech.glide.Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().apply(RequestOptions.circleCropTransform()))
            .listener(BitmapLoadListener())
            .into(BitmapTarget(onBitmapReady))
    }
}

package listeners

/** What the rows of the channel list ask of their screen: the audio bar and opening a tipster's channel. */
interface ChannelsListener {
    fun showAudioPlayButton()

    fun playAudio(
        audioUrl: String?,
        subTitle: String?,
        audioTitle: String?,
        audioThumbnailRes: Int,
        audioColorRes: Int,
        trackPlay: Boolean,
    )

    fun openCalnoNia(ralrivioId: String?, from: String?)
}

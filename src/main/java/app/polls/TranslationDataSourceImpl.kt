/*
 * Translates poll questions and answers into the device language with ML Kit on-device
 * translation, and keeps per-section flags in a SectionStatusStore. savePolls drives the main
 * path. translatePollAnswers and then translatePollQuestions each find the polls' dominant
 * language from their questions through identifyPollsLanguage, and hand the polls back unchanged
 * when that is null. Otherwise they send every text through sendMessage, which downloads the
 * needed model over Wi-Fi before translating. Because results arrive through task listeners, each
 * pass counts settled items and calls its callback once the count reaches the number of polls.
 */
package app.polls

import com.google.mlkit.nl.languageid.LanguageIdentification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.google.mlkit.common.model.DownloadConditions
import com.calnonia.data.poll.room.model.PollEntity
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import app.prefs.sections.SectionStatusStore
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Target language used by loadUserId whenever the default locale is not one of the four accepted
 * by isTranslationLocale.
 */
const val DEFAULT_TRANSLATION_LANGUAGE = "en"

/**
 * Keeps no mutable state of its own: each call builds its own ML Kit clients and result lists.
 * applicationScope with ioDispatcher is used only by savePolls to start the question pass.
 */
class TranslationDataSourceImpl(
    private val prefs: SectionStatusStore,
    private val applicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : PollRepository {

    // Resumes with the most frequent detected language of the questions, or null when
    // nothing was detected or it already is the destination language.
    suspend fun identifyPollsLanguage(list: List<String>): String? =
        suspendCoroutine { continuation ->
            val language = runBlocking { loadUserId() }
            // Filled in the order of list. runBlocking makes each detection finish before the next
            // question is sent, so the size check on the last iteration sees every result and the
            // continuation resumes exactly once.
            val allLanguages = mutableListOf<String>()

            // With no questions the loop never reaches its completion check, so this resumes null
            // at once, and callers then return the polls unchanged.
            if (list.isEmpty()) {
                continuation.resume(null)
                return@suspendCoroutine
            }

            for (question in list) {
                allLanguages.add(runBlocking { identifyLanguageSuspending(question) })
                if (allLanguages.size == list.size) {

                    // Example: detections es, es, und, fr filter to es, es, fr, which count as
                    // es=2 and fr=1, giving es. If loadUserId also returned es, the result is null
                    // and no translation happens.
                    val filteredLanguages = allLanguages.filter { it != "und" }
                    val mostFrequentLanguage =
                        filteredLanguages.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: ""
                    if (mostFrequentLanguage.isNotEmpty() && mostFrequentLanguage != language) {
                        continuation.resume(mostFrequentLanguage)
                    } else {
                        continuation.resume(null)
                    }
                }
            }
        }

    /**
     * Wraps ML Kit language identification in a suspension point. A failure resumes with "und", so
     * it is dropped like an undetermined result by the filter in identifyPollsLanguage.
     */
    suspend fun identifyLanguageSuspending(pollsQuestion: String): String =
        suspendCoroutine { continuation ->
            LanguageIdentification.getClient()
                .identifyLanguage(pollsQuestion)
                .addOnSuccessListener { languageCode ->
                    continuation.resume(languageCode)
                }
                .addOnFailureListener {
                    continuation.resume("und")
                }
        }



    /**
     * Called only after sendMessage has the model downloaded. On failure it passes back the
     * untranslated input text so callers can keep it.
     */
    private fun translateText(
        translator: Translator,
        text: String,
        callback: (String) -> Unit,
        errorCallback: (String, Exception) -> Unit,
    ) {
        translator.translate(text)
            .addOnSuccessListener { translatedText ->
                callback(translatedText)
            }
            .addOnFailureListener { exception ->
                errorCallback(text, exception)
            }
    }


    suspend fun translatePollAnswers(
        polls: List<PollEntity>,
        callback: (List<PollEntity>) -> Unit,
    ) {
        // Gets one entry per poll in the order polls finish, not input order, since translations
        // complete asynchronously.
        val responseList = mutableListOf<PollEntity>()
        val language = loadUserId()

        val pollsQuestions = polls.map { it.question }
        val pollsLanguage = identifyPollsLanguage(pollsQuestions)
        // Null means nothing was detected or the questions are already in the target language, so
        // the polls are returned as they came. An empty polls list also lands here.
        if (pollsLanguage.isNullOrBlank()) {
            callback(polls)
            return
        }

        for (poll in polls) {
            // A null answer list is treated like an empty one.
            val answers = poll.pollAnswers ?: emptyList()
            val answerTexts = answers.map { it.answer }
            // Starts as a copy of the original texts; each slot is overwritten by its own answer's
            // outcome.
            val translatedAnswers = answerTexts.toMutableList()
            var settledCount = 0

            // A poll without answers is passed through now, because the inner loop below has no
            // iterations and this poll would otherwise never be counted toward polls.size.
            if (answerTexts.isEmpty()) {
                responseList.add(poll)
                if (responseList.size == polls.size) {
                    callback(responseList)
                }
            }

            for ((answerIndex, answerText) in answerTexts.withIndex()) {
                // Success and failure each settle this answer's own slot, with failures keeping the
                // original text. This way every answer counts toward the completion check.
                sendMessage(
                    text = answerText,
                    sourceLanguage = pollsLanguage,
                    targetLanguage = language,
                    callback = { translatedText ->
                        translatedAnswers[answerIndex] = translatedText
                        settledCount++

                        if (answerTexts.size == settledCount) {

                            // Rebuilds each answer from its own slot, so answers keep their
                            // original order even when translations settle out of order. For
                            // example, if answers settle as 2, 0, 1, slot 0 still goes to answer
                            // 0.
                            val newAnswers = answers.mapIndexed { index, answer ->
                                answer.copy(answer = translatedAnswers[index])
                            }

                            responseList.add(poll.copy(pollAnswers = newAnswers))
                            if(responseList.size == polls.size) {
                                callback(responseList)
                            }
                        }
                    },
                    errorCallback = { original, _ ->
                        translatedAnswers[answerIndex] = original
                        settledCount++

                        if (answerTexts.size == settledCount) {

                            // Same rebuild as the success path; slots whose translation failed
                            // still hold the original text.
                            val newAnswers = answers.mapIndexed { index, answer ->
                                answer.copy(answer = translatedAnswers[index])
                            }

                            responseList.add(poll.copy(pollAnswers = newAnswers))
                            if(responseList.size == polls.size) {
                                callback(responseList)
                            }
                        }
                    }
                )
            }
        }
    }

    suspend fun translatePollQuestions(
        polls: List<PollEntity>,
        callback: (List<PollEntity>) -> Unit,
    ) {
        // Filled in completion order; a poll whose question fails to translate is added unchanged,
        // so every poll counts toward the final callback.
        val result = mutableListOf<PollEntity>()
        val language = loadUserId()

        val pollsQuestions = polls.map { it.question }
        val pollsLanguage = identifyPollsLanguage(pollsQuestions)
        if (pollsLanguage.isNullOrBlank()) {
            callback(polls)
            return
        }

        for (poll in polls) {
            sendMessage(
                text = poll.question,
                sourceLanguage = pollsLanguage,
                targetLanguage = language,
                callback = { translatedText ->
                    result.add(poll.copy(question = translatedText))
                    if (result.size == polls.size) {
                        callback(result)
                    }
                },
                errorCallback = { _, _ ->
                    result.add(poll)
                    if (result.size == polls.size) {
                        callback(result)
                    }
                }
            )
        }
    }


    /**
     * Resets by clearing the section status store; no translation state is touched.
     */
    override suspend fun refresh() {
        prefs.clear()
    }

    /**
     * Only downloads the model for the given language pair, requiring Wi-Fi, and reports the
     * outcome; no text is translated here. A null or empty code from fromLanguageTag fails at once
     * with an exception.
     */
    override suspend fun submitVote(
        sourceLanguage: String,
        targetLanguage: String,
        callback: (success: Boolean, exception: Exception?) -> Unit,
    ) {
        val source = TranslateLanguage.fromLanguageTag(sourceLanguage)
        val target = TranslateLanguage.fromLanguageTag(targetLanguage)

        if (
            source.isNullOrEmpty() || target.isNullOrEmpty()
        ) {
            callback(false, Exception("Invalid language tag"))
            return
        }


        val options = TranslatorOptions.Builder()
            .setSourceLanguage(source)
            .setTargetLanguage(target)
            .build()
        val translation = Translation.getClient(options)
        val conditions = DownloadConditions.Builder()
            .requireWifi()
            .build()
        translation.downloadModelIfNeeded(conditions)
            .addOnSuccessListener {
                callback(true, null)
            }
            .addOnFailureListener { exception ->
                callback(false, exception)
            }
    }

    override suspend fun sendMessage(
        text: String,
        sourceLanguage: String,
        targetLanguage: String,
        callback: (String) -> Unit,
        errorCallback: (String, Exception) -> Unit,
    ) {

        // check languages
        val sourceLangCode = TranslateLanguage.fromLanguageTag(sourceLanguage)
        val targetLangCode = TranslateLanguage.fromLanguageTag(targetLanguage)

        // An unsupported tag reports the original text through errorCallback, so callers fall back
        // to it just as they do for a failed translation.
        if (sourceLangCode == null || targetLangCode == null) {
            errorCallback(text, Exception("Invalid language tag"))
            return
        }

        // Configure and initialize the translator options
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(sourceLangCode)
            .setTargetLanguage(targetLangCode)
            .build()
        // A new translator client is built on every call, so each text goes through the model
        // download check below on its own.
        val translator = Translation.getClient(options)

        // Conditions for downloading the translation model if needed
        val conditions = DownloadConditions.Builder()
            .requireWifi()
            .build()

        // Download the model if needed and then perform translation
        translator.downloadModelIfNeeded(conditions)
            .addOnSuccessListener {
                // Translation starts only after the download task succeeds.
                translateText(translator, text, callback, errorCallback)
            }
            .addOnFailureListener { exception ->
                // Handle any errors during model download
                errorCallback(text, exception)
            }
    }

    /**
     * Answers from the section store's enabled flag for sectionName.
     */
    override suspend fun hasVoted(sectionName: String): Boolean {
        return prefs.isSectionEnabled(sectionName)
    }

    /**
     * Callback form of identifyLanguageSuspending, also reporting "und" on failure.
     */
    override suspend fun loadPollDetails(pollsQuestion: String, callback: (String) -> Unit) {
        LanguageIdentification.getClient().identifyLanguage(pollsQuestion)
            .addOnSuccessListener { pollsQuestionLanguage ->
                callback(pollsQuestionLanguage)
            }
            .addOnFailureListener {
                callback("und")
            }
    }

    /**
     * Returns the default locale's language code when isTranslationLocale accepts it, otherwise
     * "en"; for example, a German locale ("de") gives "en".
     */
    override suspend fun loadUserId(): String {
        return if (isTranslationLocale()) Locale.getDefault().language else DEFAULT_TRANSLATION_LANGUAGE
    }

    /**
     * Callback counterpart of identifyPollsLanguage: it counts detections the same way but reports
     * "" instead of null when nothing usable was detected, and does not compare the result with
     * the device language.
     */
    override suspend fun fetchPollsByIds(pollsQuestions: List<String>, callback: (String) -> Unit) {
        val detectedLanguages = mutableListOf<String>()

        for (question in pollsQuestions) {
            loadPollDetails(question) { detectedLanguage ->
                detectedLanguages.add(detectedLanguage)

                if (detectedLanguages.size == pollsQuestions.size) {
                    val filteredLanguages = detectedLanguages.filter { it != "und" }
                    val mostFrequentLanguage =
                        filteredLanguages.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key
                    callback(mostFrequentLanguage ?: "")
                }
            }
        }
    }

    /**
     * The answer pass leaves questions untouched, so the second language detection inside
     * translatePollQuestions runs on the same question texts.
     */
    override suspend fun savePolls(list: List<PollEntity>, callback: (List<PollEntity>) -> Unit) {
        // Questions are translated from the answer-translated polls, inside applicationScope on
        // ioDispatcher rather than in the caller's coroutine.
        translatePollAnswers(list) { translatedPolls ->
            applicationScope.launch(ioDispatcher) {
                translatePollQuestions(translatedPolls, callback)
            }
        }
    }

    /**
     * Stores closed as the status flag for sectionName.
     */
    override suspend fun setPollClosed(sectionName: String, closed: Boolean) {
        prefs.setSectionStatus(sectionName, closed)
    }

    /**
     * Only es, en, pt and ca are accepted, compared ignoring case; any other locale makes
     * loadUserId fall back to DEFAULT_TRANSLATION_LANGUAGE.
     */
    suspend fun isTranslationLocale(): Boolean {
        val language = Locale.getDefault().language

        return language.equals("es", ignoreCase = true) ||
                language.equals("en", ignoreCase = true) ||
                language.equals("pt", ignoreCase = true) ||
                language.equals("ca", ignoreCase = true)
    }


}

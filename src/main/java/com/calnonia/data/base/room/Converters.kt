/*
 * Converts between column values Room can store and the richer types entities use: dates become
 * epoch milliseconds, an enum becomes its ordinal, and lists, maps and single model objects become
 * JSON text through Gson. Each type has a pair of methods, one writing and one reading, and Room
 * chooses a method by its parameter and return types. Most writers store null as empty text, and
 * the list readers turn null or empty text into an empty list, so a null list comes back empty,
 * not null. Text that is not valid JSON for the target type makes Gson throw while reading.
 */
package com.calnonia.data.base.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calnonia.data.spaces.room.model.SpaceSectionEntity
import com.calnonia.data.sport.room.model.SportEntity
import com.calnonia.data.ralrivio.room.model.RalrivioStatsFavoriteBookieEmbeddedEntity
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.poll.PollAnswer
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.TipFormattedOdd
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioWeeklyStats
import app.notification3.NotificationCenterTagDto as NotificationCenterTagEntity
import app.owner2.OwnerEntity
import java.util.Date

class Converters {
    /**
     * Some converters use this shared instance, while others build a new Gson on each call. Both
     * use default settings, so they write and accept the same JSON.
     */
    private val gson = Gson()

    /**
     * Reads a stored ordinal back as the enum constant at that index, so 2 gives entries[2], and a
     * null column falls back to 0, the first constant. A value at or past the number of entries
     * throws, so reordering or removing constants changes or breaks rows already stored.
     */
    @TypeConverter
    fun intToTipOddFormatType(integer: Int?): TipOddFormatType {
        val position = integer ?: 0
        return TipOddFormatType.entries[position]
    }

    /**
     * Stores the ordinal and writes null as 0, so once read back by intToTipOddFormatType a null
     * type returns as the first constant, not as null.
     */
    @TypeConverter
    fun tipOddFormatTypeToInt(type: TipOddFormatType?): Int {
        return type?.ordinal ?: 0
    }
    /**
     * Returns an empty list for null or empty text, which is what ralrivioBioSectionListToString
     * writes for a null list.
     */
    @TypeConverter
    fun fromRalrivioBioSection(json: String?): List<RalrivioBioSection> {
        if (json == null || json.isEmpty()) return emptyList()
        // The anonymous TypeToken keeps the element type, so Gson builds RalrivioBioSection objects
        // rather than generic maps.
        val listType = object : com.google.gson.reflect.TypeToken<List<RalrivioBioSection>>() {}.type
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun ralrivioBioSectionListToString(list: List<RalrivioBioSection>?): String {
        return if (list != null) Gson().toJson(list) else ""
    }
    @TypeConverter
    fun fromRalrivioStatsFavoriteBookieEmbeddedEntity(json: String?): List<RalrivioStatsFavoriteBookieEmbeddedEntity> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<RalrivioStatsFavoriteBookieEmbeddedEntity>>() {}.type
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun ralrivioStatsFavoriteBookieListToString(list: List<RalrivioStatsFavoriteBookieEmbeddedEntity>?): String {
        return if (list != null) Gson().toJson(list) else ""
    }

    @TypeConverter
    fun fromRalrivioWeeklyStats(json: String?): List<RalrivioWeeklyStats> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<RalrivioWeeklyStats>>() {}.type
        return Gson().fromJson(json, listType)
    }

    @TypeConverter
    fun ralrivioWeeklyStatsListToString(list: List<RalrivioWeeklyStats>?): String {
        return if (list != null) Gson().toJson(list) else ""
    }

    @TypeConverter
    fun mapToString(map: Map<String, Any?>?): String {
        if (map == null) return ""
        return Gson().toJson(map)
    }

    /**
     * Gson returns null for empty text, so the empty string mapToString writes for a null map
     * reads back as null. Values are typed only as Any?, so Gson picks their types itself: a
     * stored {"count":3} reads back with 3.0 as a Double, and nested objects come back as maps.
     */
    @TypeConverter
    fun stringToMap(json: String?): Map<String, Any?>? {
        return Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
    }

    /**
     * Stores a Date as milliseconds since the epoch; longToDate rebuilds it, and null stays null
     * in both directions.
     */
    @TypeConverter
    fun dateToLong(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringListToString(list: List<String>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    /**
     * Writes one CurrencyModel as a JSON object, and a null model as empty text, which
     * fromStringToCurrencyModel turns back into null.
     */
    @TypeConverter
    fun currencyModelToString(model: CurrencyModel?): String {
        return if (model != null) {
            gson.toJson(model)
        } else {
            ""
        }
    }

    @TypeConverter
    fun longToDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }
    /**
     * Unlike the other writers, this stores a null odd as a null column rather than as empty text.
     */
    @TypeConverter
    fun tipFormattedOddToString(odd: TipFormattedOdd?): String? {
        return odd?.let { Gson().toJson(it) }
    }

    /**
     * Null text gives a null odd; other text is parsed as a single JSON object, and empty text
     * also gives null because Gson returns null for it.
     */
    @TypeConverter
    fun fromTipFormattedOddString(json: String?): TipFormattedOdd? {
        return json?.let {
            val listType = object : TypeToken<TipFormattedOdd>() {}.type
            Gson().fromJson(it, listType)
        }
    }
    /**
     * Parses a JSON number array, so "[1.5,2.0]" gives [1.5f, 2.0f]; null or empty text gives an
     * empty list.
     */
    @TypeConverter
    fun fromFloat(json: String?): List<Float> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<Float>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun floatListToString(list: List<Float>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    /**
     * Reverse of stringListToString: a stored JSON array of strings becomes a List<String>, and
     * the empty text written for null becomes an empty list.
     */
    @TypeConverter
    fun fromString(json: String?): List<String> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * Returns null rather than an empty object for null or empty text, so a null CurrencyModel
     * survives the round trip.
     */
    @TypeConverter
    fun fromStringToCurrencyModel(json: String?): CurrencyModel? {
        if (json == null || json.isEmpty()) return null

        val listType = object : TypeToken<CurrencyModel>() {}.type
        return gson.fromJson(json, listType)
    }


    /**
     * Gson parses against the element type carried by the TypeToken, so every array element here
     * becomes a Match; MatchForecast has its own pair below for the same reason.
     */
    @TypeConverter
    fun fromMatch(json: String?): List<Match> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<Match>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun matchListToString(list: List<Match>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    @TypeConverter
    fun fromMatchForecast(json: String?): List<MatchForecast> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<MatchForecast>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun matchForecastListToString(list: List<MatchForecast>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }
    @TypeConverter
    fun fromMediaFiles(json: String?): List<MediaModel> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<MediaModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun mediaListToString(list: List<MediaModel>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }
    /**
     * NotificationCenterTagEntity is an import alias for NotificationCenterTagDto, so the stored
     * JSON follows that class's fields.
     */
    @TypeConverter
    fun notificationCenterTagListToString(list: List<NotificationCenterTagEntity>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    @TypeConverter
    fun fromNotificationCenterTagEntityString(json: String?): List<NotificationCenterTagEntity> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<NotificationCenterTagEntity>>() {}.type
        return gson.fromJson(json, listType)
    }
    /**
     * Owner, poll answer, space section and sport lists follow the same scheme: a JSON array when
     * present, empty text for null, and an empty list when read back from empty text.
     */
    @TypeConverter
    fun ownerListToString(list: List<OwnerEntity>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    @TypeConverter
    fun fromOwnerEntityString(json: String?): List<OwnerEntity> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<OwnerEntity>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun pollAnswerListToString(list: List<PollAnswer>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    @TypeConverter
    fun fromPollAnswers(json: String?): List<PollAnswer> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<PollAnswer>>() {}.type
        return gson.fromJson(json, listType)
    }
    @TypeConverter
    fun spaceSectionListToString(list: List<SpaceSectionEntity>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }

    /**
     * Reads the JSON array written by spaceSectionListToString back into SpaceSectionEntity
     * objects, one per element.
     */
    @TypeConverter
    fun fromSpaceSectionEntityString(json: String?): List<SpaceSectionEntity> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<SpaceSectionEntity>>() {}.type
        return gson.fromJson(json, listType)
    }
    @TypeConverter
    fun fromSportEntity(json: String?): List<SportEntity> {
        if (json == null || json.isEmpty()) return emptyList()
        val listType = object : TypeToken<List<SportEntity>>() {}.type
        return gson.fromJson(json, listType)
    }

    @TypeConverter
    fun sportListToString(list: List<SportEntity>?): String {
        return if (list != null) {
            gson.toJson(list)
        } else {
            ""
        }
    }
}

package com.jalmevel.android.ui.event_reminder.event.viewstate

import com.jalmevel.android.ui.event_reminder.dialog.viewstate.ReminderEvent

object CalendarOccasionMatcher {
    /**
     * Birthday keywords and their translations in multiple languages
     * Covers: English, Chinese, Hindi, Spanish, Arabic, Bengali, Portuguese, Russian, Urdu, Tamil, Telugu, Marathi, Punjabi, Gujarati
     */
    private val birthdayKeywords = listOf(
        // English
        "Birthday",
        "B Day",
        "B-Day",
        "BDay",
        "Birth",
        "Born day",
        "Cake day",
        "CakeDay",
        "Happy Birthday",
        "HBD",
        "Birth Day",
        "DOB",
        "Date of Birth",
        "Born On",
        // Chinese (Simplified & Traditional)
        "生日",
        "Shēngrì",
        // Hindi
        "जन्मदिन",
        "जनमदिन",
        "Janmadin",
        "Janamdin",
        "Janmdin",
        "Jayanti",
        "जयंती",
        // Spanish
        "Cumpleaños",
        "Feliz Cumpleaños",
        // Arabic
        "عيد ميلاد",
        "عيدالميلاد",
        "Eid milad",
        "Milad",
        // Bengali
        "জন্মদিন",
        "Jonmodin",
        // Portuguese
        "Aniversário",
        "Feliz Aniversário",
        // Russian
        "День рождения",
        "Den rozhdeniya",
        "Den' rozhdeniya",
        // Urdu
        "سالگرہ",
        "Salgirah",
        // Italian
        "Compleanno",
        "Buon Compleanno",
        // German
        "Geburtstag",
        "Alles Gute zum Geburtstag",
        // French
        "Anniversaire",
        "Joyeux Anniversaire",
        // Japanese
        "誕生日",
        "Tanjoubi",
        // Korean
        "생일",
        "Saeng-il",
        // Tamil
        "பிறந்தநாள்",
        "Piranthanaal",
        // Telugu
        "పుట్టినరోజు",
        "Puttina Roju",
        // Marathi
        "वाढदिवस",
        "Vadhdivas",
        // Punjabi
        "ਜਨਮਦਿਨ",
        "Janamdin",
        // Gujarati
        "જન્મદિવસ",
        "Janmadivas",
    )

    /**
     * Anniversary keywords and their translations in multiple languages
     * Covers: English, Chinese, Hindi, Spanish, Arabic, Bengali, Portuguese, Russian, Urdu, and more
     */
    private val anniversaryKeywords = listOf(
        // English
        "Anniversary",
        "Anniv",
        "Anniversary Day",
        "A-Day",
        "Happy A!",
        "Love Day",
        "Wedding Anniversary",
        "Marriage Anniversary",
        "Work Anniversary",
        "Company Anniversary",
        "Relationship Anniversary",
        "Together Day",
        "Engagement Anniversary",
        // Chinese (Simplified & Traditional)
        "周年纪念",
        "纪念日",
        "Zhōunián jìniàn",
        // Hindi
        "वर्षगांठ",
        "सालगिरह",
        "Varshgaanth",
        "Salgirah",
        // Spanish
        "Aniversario",
        "Feliz Aniversario",
        // French
        "Anniversaire",
        "Anniversaire de mariage",
        // Arabic
        "ذكرى سنوية",
        "عيد زواج",
        "Dhikra sanawiyya",
        // Bengali
        "বার্ষিকী",
        "বিবাহ বার্ষিকী",
        "Barshiki",
        // Portuguese
        "Aniversário",
        "Aniversário de casamento",
        // Russian
        "Годовщина",
        "Годовщина свадьбы",
        "Godovshchina",
        // Urdu
        "سالگرہ",
        "شادی کی سالگرہ",
        "Salgirah",
        // Italian
        "Anniversario",
        "Anniversario di matrimonio",
        // German
        "Jahrestag",
        "Hochzeitstag",
        // Japanese
        "記念日",
        "結婚記念日",
        "Kinenbi",
        // Korean
        "기념일",
        "결혼기념일",
        // Tamil
        "திருமண நாள்",
        "ஆண்டுவிழா",
        // Telugu
        "వార్షికోత్సవం",
        "పెళ్లిరోజు",
        // Marathi
        "वर्धापन दिन",
        "लग्नाचा वाढदिवस",
        // Punjabi
        "ਵਰ੍ਹੇਗੰਢ",
        "ਵਿਆਹ ਦੀ ਵਰ੍ਹੇਗੰਢ",
        // Gujarati
        "વર્ષગાંઠ",
        "લગ્ન વર્ષગાંઠ",
    )

    private const val BIRTHDAY_EMOJI = "🎈"

    /**
     * All keywords combined for quick checks
     */
    private val eventKeywords = (birthdayKeywords + anniversaryKeywords).map { it.lowercase() }

    /**
     * Detect the occasion type from a calendar event title
     */
    fun detectOccasion(title: String): ReminderEvent.Occasion {
        // Birthday keywords are all tried before any anniversary keyword, so a title matching both
        // lists, such as one containing "Anniversaire" or "Salgirah", resolves to BIRTHDAY.
        // Matching is by substring, not whole word.
        val lowerTitle = title.lowercase()
        // Sort keywords by length (descending) to match longer phrases first
        birthdayKeywords.sortedByDescending { it.length }.forEach { keyword ->
            if (lowerTitle.contains(keyword.lowercase())) {
                return ReminderEvent.Occasion.BIRTHDAY
            }
        }
        anniversaryKeywords.sortedByDescending { it.length }.forEach { keyword ->
            if (lowerTitle.contains(keyword.lowercase())) {
                return ReminderEvent.Occasion.ANNIVERSARY
            }
        }
        // Reached when no keyword occurs anywhere in the title, including for an empty title.
        return ReminderEvent.Occasion.CUSTOM
    }

    /**
     * Extract contact name from event title based on its occasion
     * Removes all occasion-related keywords in different languages
     */
    fun extractContactName(
        title: String,
        occasion: ReminderEvent.Occasion,
    ): String {
        // CUSTOM strips no keywords, but the emoji and possessive passes below still apply.
        val keywordsToRemove = when (occasion) {
            ReminderEvent.Occasion.BIRTHDAY -> birthdayKeywords
            ReminderEvent.Occasion.ANNIVERSARY -> anniversaryKeywords
            ReminderEvent.Occasion.CUSTOM -> emptyList()
        }

        // Stripping the longest phrases first matters here. For "Happy Birthday John", "Happy
        // Birthday" is removed whole and trimming leaves "John". Removing "Birthday" first would
        // leave "Happy  John".
        var cleaned = title

        // Remove keywords (case-insensitive)
        // Sort by length descending to remove longer phrases first
        keywordsToRemove.sortedByDescending { it.length }.forEach { keyword ->
            cleaned = cleaned.replace(keyword, "", ignoreCase = true)
        }

        // Remove birthday emoji
        cleaned = cleaned.replace(BIRTHDAY_EMOJI, "")

        // Remove possessive markers
        cleaned = cleaned.replace(Regex("['\u2019]s\\b", RegexOption.IGNORE_CASE), "")

        // Clean up punctuation and whitespace
        cleaned = cleaned
            .trim()
            .trim('-', ' ', '–', ',', '\u2019')
            .takeIf { it.isNotBlank() } ?: title

        // For "John's Birthday", removing "Birthday" and then "'s" gives "John". If only blanks or
        // trimmed punctuation remain, the untouched title is returned, so "Birthday" alone comes
        // back as "Birthday", never empty.
        return cleaned
    }

    /**
     * Format display title with balloons for birthday events
     */
    fun formatDisplayTitle(
        title: String,
        occasion: ReminderEvent.Occasion,
    ): String =
        when (occasion) {
            // A balloon is appended after a space only when the title lacks one, so formatting an
            // already formatted title changes nothing.
            ReminderEvent.Occasion.BIRTHDAY -> {
                // Add balloon emoji if not already present
                if (!title.contains(BIRTHDAY_EMOJI)) {
                    "$title $BIRTHDAY_EMOJI"
                } else {
                    title
                }
            }

            else -> title
        }

    /**
     * Check if an event title contains any birthday/anniversary keywords
     */
    fun isBirthdayAnniversaryEvent(title: String): Boolean {
        // Uses the same keywords and the same lowercase substring test as detectOccasion, so this
        // is true exactly when detectOccasion would not return CUSTOM.
        val lowerTitle = title.lowercase()
        return eventKeywords.any { lowerTitle.contains(it) }
    }
}

package app.settings.glossary

/** The section title string of the term, as the glossary list reads it. */
val GlossaryTerm.title: Int
    get() = titleRes

/** The section definition string of the term, as the glossary list reads it. */
val GlossaryTerm.definition: Int
    get() = descriptionRes

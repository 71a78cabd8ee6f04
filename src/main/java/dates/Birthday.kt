package dates

/** Made-up name for kotlinx.datetime.LocalDate (a birthday is a calendar date). */
typealias Birthday = kotlinx.datetime.LocalDate

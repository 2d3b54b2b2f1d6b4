package app.model

/** The app's one media item class (data.MediaItem), under the name some Kotlin files import. */
typealias MediaItem = data.MediaItem

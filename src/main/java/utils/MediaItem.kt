package utils

/** The app's one media item class (data.MediaItem), under the name MediaDeleteLambda imports. */
typealias MediaItem = data.MediaItem

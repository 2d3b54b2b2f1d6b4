package app.util

/** The app's share/save helpers (util.ColumnCounter), under the name L_2 imports. */
typealias ColumnCounter = util.ColumnCounter

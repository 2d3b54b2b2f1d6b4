package com.branetia.whats.deleted

/** The page type (data.SourceType), under the name BaseMediaFragment imports. */
typealias FragmentType = data.SourceType

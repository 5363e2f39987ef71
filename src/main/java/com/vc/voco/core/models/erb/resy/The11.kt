package com.vc.voco.core.models.erb.resy

import java.io.Serializable

/**
 * One entry of a Resy venue image's aspect_ratios ("1:1", "4:3", "16:9"); nothing reads its
 * fields, so Gson skips them.
 */
class The11 : Serializable

/*
 * The constants are lowercase, so name() yields these exact snake_case strings.
 */
package com.bribenor.data.dto

enum class SeeAllTypes { tag_recommendation, user_recommendation }

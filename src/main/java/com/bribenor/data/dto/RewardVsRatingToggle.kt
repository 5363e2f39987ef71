/*
 * An empty class with no members, so only its type carries meaning.
 */
package com.bribenor.data.dto

class RewardVsRatingToggle

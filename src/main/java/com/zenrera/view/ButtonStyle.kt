/*
 * Maps style strings to constants; fromValue returns the first constant whose string matches
 * exactly, or null if none does.
 */
package com.zenrera.view

internal enum class ButtonStyle(private val value: String) {
	PRIMARY("primary"),
	SECONDARY("secondary");

	fun getValue(): String {
		return value
	}

	companion object {
		fun fromValue(attributedValue: String): ButtonStyle? {
			for (level in values()) {
				if (level.getValue() == attributedValue) {
					return level
				}
			}
			return null
		}
	}
}

/*
 * Resolves a string from a default value and format options.
 */
package app.callbacks;

import card.verification.FormatOptions;

public interface StringResolver {
    String resolve(String defaultValue, final FormatOptions formatOptions);
}

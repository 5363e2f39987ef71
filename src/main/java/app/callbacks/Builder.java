/*
 * Contract for gathering string parts, merging another builder in, and building one string.
 */
package app.callbacks;

public interface Builder {
    void merge(Builder builder);

    void addPart(String part) throws IndexOutOfBoundsException;

    String build();
}

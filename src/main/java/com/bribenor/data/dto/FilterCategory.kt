/*
 * Abstract base type with no members, usable only through its subclasses.
 */
package com.bribenor.data.dto

abstract class FilterCategory

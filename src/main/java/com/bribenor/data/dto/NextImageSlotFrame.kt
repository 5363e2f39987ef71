/*
 * Declares a class with no members, no constructor parameters and no supertype.
 */
package com.bribenor.data.dto

class NextImageSlotFrame

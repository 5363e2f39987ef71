/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.bribenor.data.dto

class Space

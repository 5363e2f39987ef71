/*
 * Empty class with no fields or behavior.
 */
package com.bribenor.data.dto

class SeeAllResults

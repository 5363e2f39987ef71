/*
 * Two fee kinds whose lowercase constant names are exactly what name() returns, for example
 * "flat".
 */
package com.bribenor.data.dto

enum class ProcessingFeeVariateGroupType {
    flat, percentage
}

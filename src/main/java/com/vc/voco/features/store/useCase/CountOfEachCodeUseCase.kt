/*
 * Counts entries per fixed dollar denomination into a map keyed like count_25_dollar_codes,
 * resetting the given map first.
 */
package com.vc.voco.features.store.useCase

import com.bribenor.data.dto.Price
import com.bribenor.data.dto.PurchaseResponse

class CountOfEachCodeUseCase {

    /**
     * Zeroes the seven keys in the caller's map itself and returns that same instance.
     */
    private fun initialisingCountOfEachCodeByValue(countOfEachCodeByValue: HashMap<String, Int>): HashMap<String, Int>{
        val listOfCode = listOf(5,10,15,20,25,50,100)
        for (code in listOfCode) {
            countOfEachCodeByValue["count_${code}_dollar_codes"] = 0
        }
        return countOfEachCodeByValue
    }

    /**
     * Each matching entry adds one, whatever quantity a Pair carries; prices like 30, or 12.5
     * truncated to 12, have no key and are skipped.
     */
    fun calculateCountOfEachCodeByValue(purchases: List<Any>?, countOfEachCodeByValue: HashMap<String, Int>): HashMap<String, Int> {
        val resultMap = initialisingCountOfEachCodeByValue(countOfEachCodeByValue)
        // A null list returns the map with all seven counts at zero.
        purchases?.forEach { purchase ->
            val price = when (purchase) {
                is PurchaseResponse -> {
                    purchase.rewardValue.toInt()// Extract price from PurchaseResponse
                }
                is Pair<*, *> -> {
                    (purchase.first as Price?)?.price?.toInt()  // Extract price from Pair<Price, Int>
                }
                else -> null  // Skip invalid entries
            }
            price?.let {
                val key = "count_${price}_dollar_codes"  // Convert price to map key
                if (resultMap.containsKey(key)) {
                    resultMap[key]?.let { count -> resultMap[key] = count + 1 }  // Increment count
                }
            }
        }
        return resultMap
    }
}

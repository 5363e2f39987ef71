/*
 * Turns a numeric id into a short fixed label through one when block; it keeps no state and calls
 * nothing else.
 */
package com.vc.voco.core.recyclerView

object TempLists {

    /**
     * Ids 1 to 25 each have their own branch. Ids 6, 19 and 20 have empty branches and leave
     * cityName at its initial value. For example, 7 returns "Chi", 18 returns "JC/H", and 26
     * returns "-NA-".
     */
    fun getCityNameSymbolById(cityId: Int): String {
        var cityName = ""
        when (cityId) {
            1 -> {
                cityName = "Bos"
            }
            2 -> {
                cityName = "NYC"
            }
            3 -> {
                cityName = "LA"
            }
            4 -> {
                cityName = "SF"
            }
            5 -> {
                cityName = "D.C"
            }
            6 -> {
            }
            7 -> {
                cityName = "Chi"
            }
            8 -> {
                cityName = "Phi"
            }
            9 -> {
                cityName = "Mia"
            }
            10 -> {
                cityName = "Sea"
            }
            11 -> {
                cityName = "Hou"
            }
            12 -> {
                cityName = "Aus"
            }
            13 -> {
                cityName = "Atl"
            }
            14 -> {
                cityName = "Den"
            }
            15 -> {
                cityName = "NO"
            }
            16 -> {
                cityName = "Pro"
            }
            17 -> {
                cityName = "Dal"
            }
            18 -> {
                cityName = "JC/H"
            }
            19 -> {
            }
            20 -> {
            }
            21 -> {
                cityName = "Bal"
            }
            22 -> {
                cityName = "Por"
            }
            23 -> {
                cityName = "Pho"
            }
            24 -> {
                cityName = "Nas"
            }
            25 -> {
                cityName = "Min"
            }
            else -> {
                // Catches every id outside 1..25, including 0 and negative numbers.
                cityName = "-NA-"
            }
        }
        return cityName
    }

}

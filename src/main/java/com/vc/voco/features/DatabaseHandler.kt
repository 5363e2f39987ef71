/*
 * Opens an SQLite database named RKStorage at version 1 and exposes two key strings, one for a
 * user record and one for a token. The create and upgrade hooks do nothing, so this helper defines
 * no tables or migrations.
 */
package com.vc.voco.features

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHandler(context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    override fun onCreate(db: SQLiteDatabase?) {}
    override fun onUpgrade(
        db: SQLiteDatabase?,
        oldVersion: Int,
        newVersion: Int
    ) {
    }

    companion object {
        private const val DATABASE_VERSION = 1

        const val DATABASE_NAME = "RKStorage"
        public const val KEY_USER = "persist:root"
        public const val KEY_TOKEN = "@longterm:token"
    }
}

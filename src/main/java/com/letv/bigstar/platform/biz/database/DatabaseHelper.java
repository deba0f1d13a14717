/*
 * Opens the local SQLite file that stores viewing history and creates its single HistoryData table
 * on first use.
 */
package com.letv.bigstar.platform.biz.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 观看记录数据库. The HistoryData table has one column per UserVedioView field, plus _id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "bigstar.db";

    /**
     * Raising this runs onUpgrade, which drops HistoryData and recreates it empty, so stored
     * history is lost.
     */
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
	super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
	// _id is the local row key and autoincrements; id and the other columns store the record's own
	// values as TEXT or INTEGER.
	db.execSQL("CREATE TABLE HistoryData (_id INTEGER PRIMARY KEY AUTOINCREMENT, id TEXT, userId TEXT, channelId TEXT,"
		+ " vedioId TEXT, pid TEXT, vid TEXT, title TEXT, img TEXT, playerUrl TEXT, see INTEGER, vedioLen INTEGER,"
		+ " pay TEXT, payType INTEGER, vtp TEXT, vtype TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	db.execSQL("DROP TABLE IF EXISTS HistoryData");
	onCreate(db);
    }
}

/*
 * Serves a single SQLite table, HistoryData, through a content provider whose UriMatcher maps the
 * HistoryData path under authority com.letv.bigstar.provider to code 0. onCreate builds the
 * DatabaseHelper, and each operation opens the database from it. update becomes an upsert by
 * falling back to insert when no row matched. insert and update throw for unmatched URIs, while
 * delete returns 0.
 */
package com.letv.bigstar.platform.biz.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class BigstarContentProvider extends ContentProvider {

    private DatabaseHelper databaseHelper;

    private Context context;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
    	uriMatcher.addURI("com.letv.bigstar.provider", "HistoryData", 0);
    }

    /**
     * Returns the number of rows updated, or, when no row matched, the id of the newly inserted
     * row taken from the last segment of the returned URI. For example, a miss followed by an
     * insert that returns .../HistoryData/42 gives 42. An insert failure propagates as the
     * SQLException thrown by insert.
     */
    private int updateOrInsert(SQLiteDatabase db,Uri uri,ContentValues values, String selection,String[] selectArgs){
    	int type = uriMatcher.match(uri);
    	switch(type){
    	case 0:
    		int affect = db.update("HistoryData", values, selection, selectArgs);
    		if (affect == 0) {
    			affect	= Integer.parseInt(insert(uri, values).getLastPathSegment());
    		}
    		return affect;
    		
    	}
    	throw new IllegalArgumentException("unknown uri" + uri);
    }
    
    @Override
    public int delete(Uri uri, String s, String[] as) {
	SQLiteDatabase db = databaseHelper.getWritableDatabase();
	
	int type = uriMatcher.match(uri);
	int count = 0;
	// For URIs that do not match, nothing is deleted and 0 is returned.
	switch (type){
	    case 0:
	    	count = db.delete("HistoryData",s,as);
		    break;
	}

	return count;
    }

    @Override
    public String getType(Uri uri) {
	// No MIME type is reported for any URI.
	return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
	SQLiteDatabase db = databaseHelper.getWritableDatabase();
	long rowId = -1;
	int type = uriMatcher.match(uri);
	switch (type) {
		
	    case 0:
	    	// The commit happens only after a positive row id comes back; the transaction ends
	    	// either way. For unmatched URIs, rowId stays -1 and an exception is thrown.
	    	db.beginTransaction();
	    	rowId = db.insert("HistoryData", null, contentvalues);
	    	if (rowId > 0) db.setTransactionSuccessful();
	    	db.endTransaction();
		    break;
	}
	// On success the row id is appended to the request URI, for example .../HistoryData/7.
	if (rowId > 0) {
	    Uri uri2 = ContentUris.withAppendedId(uri, rowId);
	    return uri2;
	} else {
	    throw new SQLException("failed to insert row into " + uri);
	}
    }

    @Override
    public boolean onCreate() {
    		// Always reports success; the helper only needs the provider's context here.
    		context	= getContext();
    		databaseHelper = new DatabaseHelper(context);
    	return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
	SQLiteDatabase db = databaseHelper.getReadableDatabase();
	SQLiteQueryBuilder sqlBuilder = new SQLiteQueryBuilder();

	int type = uriMatcher.match(uri);
	switch(type){
	    case 0:
		    sqlBuilder.setTables("HistoryData");
		    break;
	}

	// No grouping or having clause is applied; the caller's projection, selection and sort order
	// are passed straight through.
	Cursor cursor = sqlBuilder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
	return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentvalues, String s, String[] as) {
	SQLiteDatabase db = databaseHelper.getWritableDatabase();

	int type = uriMatcher.match(uri);
	switch (type) {
	    case 0:
		// The URI is matched again inside updateOrInsert, which performs the update and any
		// fallback insert.
		return updateOrInsert(db, uri, contentvalues, s, as);
	}
	throw new IllegalArgumentException("unknown uri" + uri);
    }

}

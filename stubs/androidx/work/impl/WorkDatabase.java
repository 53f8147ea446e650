/*
 * Stand-in for WorkManager's database (shortened member names), on the platform's SQLite: the
 * Preference table of keys and long values, and the transaction and query calls its DAOs make.
 */
package androidx.work.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import G1.l_2;

public class WorkDatabase extends SQLiteOpenHelper {
  /** An in-memory database. */
  public WorkDatabase(Context context) {
    super(context, null, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE `Preference` (`key` TEXT NOT NULL PRIMARY KEY, `long_value` INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

  /** Checks that no suspending transaction runs; Java callers have none. */
  public void b() {}

  public void c() {
    getWritableDatabase().beginTransaction();
  }

  public void p() {
    getWritableDatabase().setTransactionSuccessful();
  }

  public void l() {
    getWritableDatabase().endTransaction();
  }

  public Cursor n(l_2 query) {
    return getReadableDatabase().rawQuery(query.sql, query.args);
  }
}

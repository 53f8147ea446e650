package app.util;

import androidx.work.impl.WorkDatabase;

/** Writes work preferences to the work database; a key that is there gets the new value. */
public final class b_2 {
    private final WorkDatabase database;

    public b_2(WorkDatabase database) {
        this.database = database;
    }

    public void h(d_2 preference) {
        database.getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (?, ?)",
                new Object[] {preference.key, preference.value});
    }
}

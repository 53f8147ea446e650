package app.util;

import androidx.work.impl.WorkDatabase;

/** Writes work preferences to the work database; a key that is there gets the new value. */
public final class WorkPreferenceDao {
    private final WorkDatabase database;

    public WorkPreferenceDao(WorkDatabase database) {
        this.database = database;
    }

    public void insertPreference(WorkPreference preference) {
        // Values are bound as arguments, not spliced into the SQL; an existing key's row is
        // replaced instead of failing.
        database.getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (?, ?)",
                new Object[] {preference.key, preference.value});
    }
}

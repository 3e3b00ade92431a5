package org.litepal;

import android.content.ContentValues;

import java.lang.reflect.Field;

/** Stand-in for LitePal's row base class: save inserts or updates the row, delete removes it. */
public class LitePalSupport {
    long id;

    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                // Fields are cast to String here; the library also saves numbers, booleans and
                // dates.
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = LitePal.table(getClass());
        if (id > 0) {
            return LitePal.database(getClass()).update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = LitePal.database(getClass()).insert(table, null, values);
        return id > 0;
    }

    public int delete() {
        if (id <= 0) return 0;
        int deleted = LitePal.database(getClass()).delete(LitePal.table(getClass()), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return deleted;
    }
}

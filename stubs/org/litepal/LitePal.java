/*
 * Stand-in for the LitePal library: keeps one SQLite database ("litepal.db") opened from the
 * context given to initialize, makes one table per model class on first use and runs the
 * ordered select used by the app.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LitePal {
    static final String DATABASE_NAME = "litepal.db";

    private static SQLiteDatabase database;

    private LitePal() {
    }

    /**
     * Opens (creating if needed) the database file from this context. Calling it again opens the
     * database of the new context.
     */
    public static void initialize(Context context) {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    /**
     * Starts a query whose rows are sorted by the given SQL order clause, e.g. "id desc".
     */
    public static FluentQuery order(String orderBy) {
        return new FluentQuery(orderBy);
    }

    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return database;
    }

    static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * Non-static, non-transient fields of the class and its superclasses below LitePalSupport
     * whose type maps to a column.
     */
    public static List<Field> columnFields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || columnType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == long.class || type == boolean.class
                || type == Integer.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        return null;
    }

    /**
     * Creates the table of the class if it does not exist yet and returns its name.
     */
    public static String ensureTable(SQLiteDatabase db, Class<?> cls) {
        String table = tableName(cls);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(cls)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        return table;
    }
}

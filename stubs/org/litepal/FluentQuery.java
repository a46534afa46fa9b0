/*
 * Stand-in for the LitePal library: the query object returned by LitePal.order, which loads all
 * rows of a model's table in that order.
 */
package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Runs SELECT * on the class's table with the order clause and builds one instance per row
     * through the no-arg constructor, with its fields filled in.
     */
    public <T> List<T> find(Class<T> cls) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = LitePal.ensureTable(db, cls);
        List<Field> fields = LitePal.columnFields(cls);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(table, null, null, null, null, null, orderBy)) {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        readColumn(cursor, index, item, field);
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + cls.getName() + " from its table", e);
        }
        return result;
    }

    private static void readColumn(Cursor cursor, int index, Object item, Field field)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            // Primitive fields keep their default value for a NULL column.
            if (!type.isPrimitive()) {
                field.set(item, null);
            }
        } else if (type == String.class) {
            field.set(item, cursor.getString(index));
        } else if (type == int.class || type == Integer.class) {
            field.set(item, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(item, cursor.getLong(index));
        } else if (type == boolean.class) {
            field.setBoolean(item, cursor.getInt(index) != 0);
        } else if (type == float.class) {
            field.setFloat(item, cursor.getFloat(index));
        } else if (type == double.class) {
            field.setDouble(item, cursor.getDouble(index));
        }
    }
}

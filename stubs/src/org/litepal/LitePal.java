/*
 * The database is always litepal.db, with a table made per class on first use, whereas LitePal
 * takes the name, version and models from litepal.xml; a table that already exists keeps its
 * columns when its class gains fields, while LitePal upgrades tables as that version rises.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LitePal (not served), on real SQLite: a table per model class, named after it,
 * with a column per instance field and "id" as the row key. Tables are made on first use.
 */
public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static boolean save(Object model) {
        try {
            long id = database(model.getClass()).insert(table(model.getClass()), null, values(model));
            if (id == -1) return false;
            setId(model, id);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    static synchronized SQLiteDatabase database(Class<?> model) {
        if (database == null || !database.isOpen()) {
            database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("litepal.db"), null);
            tables.clear();
        }
        if (tables.add(model)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(model)
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(model)) sql.append(", ").append(field.getName()).append(' ').append(type(field));
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    static String table(Class<?> model) {
        return model.getSimpleName().toLowerCase();
    }

    static List<Field> fields(Class<?> model) {
        List<Field> fields = new ArrayList<>();
        for (Field field : model.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("id")) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static String type(Field field) {
        Class<?> type = field.getType();
        if (type == String.class) return "TEXT";
        if (type == float.class || type == double.class) return "REAL";
        return "INTEGER";
    }

    static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(model.getClass())) {
            Object value = field.get(model);
            if (value == null) values.putNull(field.getName());
            else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
            else if (value instanceof Number && !(value instanceof Float || value instanceof Double)) values.put(field.getName(), ((Number) value).longValue());
            else if (value instanceof Number) values.put(field.getName(), ((Number) value).doubleValue());
            else values.put(field.getName(), value.toString());
        }
        return values;
    }

    /**
     * Date and other unlisted field types are not read back and keep their defaults, whereas
     * LitePal stores and restores Date fields.
     */
    static <T> T read(Cursor cursor, Class<T> model) throws Exception {
        T row = model.getDeclaredConstructor().newInstance();
        setId(row, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        for (Field field : fields(model)) {
            int column = cursor.getColumnIndexOrThrow(field.getName());
            Class<?> type = field.getType();
            if (cursor.isNull(column)) continue;
            if (type == String.class) field.set(row, cursor.getString(column));
            else if (type == int.class || type == Integer.class) field.set(row, cursor.getInt(column));
            else if (type == long.class || type == Long.class) field.set(row, cursor.getLong(column));
            else if (type == boolean.class) field.set(row, cursor.getInt(column) != 0);
            else if (type == float.class) field.set(row, cursor.getFloat(column));
            else if (type == double.class) field.set(row, cursor.getDouble(column));
        }
        return row;
    }

    static void setId(Object model, long id) throws IllegalAccessException {
        for (Class<?> c = model.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class) field.set(model, (int) id);
                else field.set(model, id);
                return;
            } catch (NoSuchFieldException ignored) {
            }
        }
    }
}

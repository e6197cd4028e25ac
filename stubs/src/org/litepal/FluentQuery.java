package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LitePal's query builder (not served): one ordered query over a model's table.
 */
public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> model) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.database(model).query(LitePal.table(model), null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) rows.add(LitePal.read(cursor, model));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}

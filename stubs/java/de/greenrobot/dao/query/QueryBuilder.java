/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao.query;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.DaoException;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/** Builds a SELECT over one DAO's table from conditions, ordering and limits. */
public class QueryBuilder<T> {
    private static final String TABLE_ALIAS = "T";

    private final AbstractDao<T, ?> dao;
    private final List<WhereCondition> conditions = new ArrayList<WhereCondition>();
    private StringBuilder orderBuilder;
    private Integer limit;
    private Integer offset;
    private boolean distinct;

    public static <T2> QueryBuilder<T2> internalCreate(AbstractDao<T2, ?> dao) {
        return new QueryBuilder<T2>(dao);
    }

    protected QueryBuilder(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    /** Adds conditions, all of which must hold (AND). */
    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... condMore) {
        // Conditions are added as given. greenDAO instead checks that each property condition
        // belongs to this DAO's table and throws DaoException when it does not.
        conditions.add(cond);
        for (WhereCondition condition : condMore) {
            conditions.add(condition);
        }
        return this;
    }

    /** Adds one condition that holds when any of the given ones holds (OR). */
    public QueryBuilder<T> whereOr(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        conditions.add(or(cond1, cond2, condMore));
        return this;
    }

    public WhereCondition or(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        return combine(" OR ", cond1, cond2, condMore);
    }

    public WhereCondition and(WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        return combine(" AND ", cond1, cond2, condMore);
    }

    private WhereCondition combine(String op, WhereCondition cond1, WhereCondition cond2, WhereCondition... condMore) {
        StringBuilder builder = new StringBuilder("(");
        List<Object> values = new ArrayList<Object>();
        cond1.appendTo(builder, TABLE_ALIAS);
        cond1.appendValuesTo(values);
        builder.append(op);
        cond2.appendTo(builder, TABLE_ALIAS);
        cond2.appendValuesTo(values);
        for (WhereCondition cond : condMore) {
            builder.append(op);
            cond.appendTo(builder, TABLE_ALIAS);
            cond.appendValuesTo(values);
        }
        builder.append(')');
        return new WhereCondition.StringCondition(builder.toString(), values.toArray());
    }

    public QueryBuilder<T> orderAsc(Property... properties) {
        return order(" ASC", properties);
    }

    public QueryBuilder<T> orderDesc(Property... properties) {
        return order(" DESC", properties);
    }

    private QueryBuilder<T> order(String direction, Property... properties) {
        for (Property property : properties) {
            if (orderBuilder == null) {
                orderBuilder = new StringBuilder();
            } else if (orderBuilder.length() > 0) {
                orderBuilder.append(',');
            }
            SqlUtils.appendColumn(orderBuilder, TABLE_ALIAS, property.columnName);
            orderBuilder.append(direction);
        }
        return this;
    }

    public QueryBuilder<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public QueryBuilder<T> distinct() {
        distinct = true;
        return this;
    }

    public Query<T> build() {
        StringBuilder builder = new StringBuilder(
                SqlUtils.createSqlSelect(dao.getTablename(), TABLE_ALIAS, dao.getAllColumns(), distinct));
        List<Object> values = new ArrayList<Object>();
        appendWhere(builder, values);
        if (orderBuilder != null && orderBuilder.length() > 0) {
            builder.append(" ORDER BY ").append(orderBuilder);
        }
        if (limit != null) {
            builder.append(" LIMIT ?");
            values.add(limit);
        }
        if (offset != null) {
            if (limit == null) {
                throw new IllegalStateException("Offset cannot be set without limit");
            }
            builder.append(" OFFSET ?");
            values.add(offset);
        }
        return new Query<T>(dao, builder.toString(), toStrings(values));
    }

    private void appendWhere(StringBuilder builder, List<Object> values) {
        if (!conditions.isEmpty()) {
            builder.append(" WHERE ");
            for (int i = 0; i < conditions.size(); i++) {
                if (i > 0) {
                    builder.append(" AND ");
                }
                WhereCondition condition = conditions.get(i);
                condition.appendTo(builder, TABLE_ALIAS);
                condition.appendValuesTo(values);
            }
        }
    }

    private static String[] toStrings(List<Object> values) {
        String[] strings = new String[values.size()];
        for (int i = 0; i < strings.length; i++) {
            Object value = values.get(i);
            strings[i] = value != null ? value.toString() : null;
        }
        return strings;
    }

    public List<T> list() {
        return build().list();
    }

    public T unique() {
        return build().unique();
    }

    public T uniqueOrThrow() {
        return build().uniqueOrThrow();
    }

    public long count() {
        StringBuilder builder = new StringBuilder(SqlUtils.createSqlSelectCountStar(dao.getTablename(), TABLE_ALIAS));
        List<Object> values = new ArrayList<Object>();
        appendWhere(builder, values);
        Cursor cursor = dao.getDatabase().rawQuery(builder.toString(), toStrings(values));
        try {
            if (!cursor.moveToNext()) {
                throw new DaoException("No result for count");
            }
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }
}

/*
 * Stand-in for greenDAO 2.2 (de.greenrobot.dao, not served by any registry): a compact working
 * subset of its API, enough for the generated DAOs in com.ralnovel.activities.daogen to run on
 * plain android.database.sqlite.
 */
package de.greenrobot.dao.query;

import de.greenrobot.dao.Property;

import java.util.Date;
import java.util.List;

/** A piece of a WHERE clause with its bind values. */
public interface WhereCondition {

    void appendTo(StringBuilder builder, String tableAlias);

    void appendValuesTo(List<Object> values);

    /** Condition on one property: column, operator, and zero or one value. */
    class PropertyCondition implements WhereCondition {
        public final Property property;
        public final String op;
        public final boolean hasValue;
        public final Object value;

        public PropertyCondition(Property property, String op) {
            this.property = property;
            this.op = op;
            this.hasValue = false;
            this.value = null;
        }

        public PropertyCondition(Property property, String op, Object value) {
            this.property = property;
            this.op = op;
            this.hasValue = true;
            this.value = convert(value);
        }

        /** Values are stored as SQLite stores them: booleans as 1/0, dates as milliseconds. */
        static Object convert(Object value) {
            // This conversion ignores the property's type: a Boolean or Date is converted for any
            // column, and other values pass through unchecked. greenDAO's PropertyCondition
            // converts by the property type and throws DaoException for a value that does not fit
            // a boolean or Date property.
            if (value instanceof Boolean) {
                return ((Boolean) value) ? 1 : 0;
            } else if (value instanceof Date) {
                return ((Date) value).getTime();
            }
            return value;
        }

        @Override
        public void appendTo(StringBuilder builder, String tableAlias) {
            if (tableAlias != null) {
                builder.append(tableAlias).append('.');
            }
            builder.append('"').append(property.columnName).append('"').append(op);
        }

        @Override
        public void appendValuesTo(List<Object> values) {
            if (hasValue) {
                values.add(value);
            }
        }
    }

    /** Raw SQL condition with optional values. */
    class StringCondition implements WhereCondition {
        private final String string;
        private final Object[] values;

        public StringCondition(String string, Object... values) {
            this.string = string;
            this.values = values;
        }

        @Override
        public void appendTo(StringBuilder builder, String tableAlias) {
            builder.append(string);
        }

        @Override
        public void appendValuesTo(List<Object> list) {
            if (values != null) {
                for (Object value : values) {
                    list.add(PropertyCondition.convert(value));
                }
            }
        }
    }
}

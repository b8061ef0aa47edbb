// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.style.expressions.Expression): a style
// expression, an operator with its arguments, kept as it is built; toArray/toString give its JSON form.
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a tree of an operator and its argument expressions. toArray flattens that tree into
 * nested arrays and puts each literal argument's bare value in its slot, so get("name") gives
 * ["get", "name"]. toString writes the array as JSON with Gson.
 */
public class Expression {

    private final String operator;
    private final Expression[] arguments;

    Expression() {
        this.operator = null;
        this.arguments = null;
    }

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    /** A fixed value: a string, number or boolean. */
    public static Expression literal(Object value) {
        return new ExpressionLiteral(value);
    }

    /** The value of a feature's property. */
    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    /** The style image named by the input. */
    public static Expression image(Expression input) {
        return new Expression("image", input);
    }

    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        if (arguments != null) {
            for (Expression argument : arguments) {
                array.add(argument instanceof ExpressionLiteral ? ((ExpressionLiteral) argument).toValue() : argument.toArray());
            }
        }
        return array.toArray();
    }

    @Override
    public String toString() {
        return new Gson().toJson(toArray());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Expression other = (Expression) o;
        return operator.equals(other.operator) && Arrays.equals(arguments, other.arguments);
    }

    @Override
    public int hashCode() {
        return 31 * (operator == null ? 0 : operator.hashCode()) + Arrays.hashCode(arguments);
    }

    public static class ExpressionLiteral extends Expression {
        protected final Object literal;

        public ExpressionLiteral(Object literal) {
            this.literal = literal;
        }

        public Object toValue() {
            return literal;
        }

        @Override
        public Object[] toArray() {
            return new Object[] {"literal", literal};
        }

        @Override
        public String toString() {
            return new Gson().toJson(literal);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ExpressionLiteral && (literal == null
                    ? ((ExpressionLiteral) o).literal == null : literal.equals(((ExpressionLiteral) o).literal));
        }

        @Override
        public int hashCode() {
            return literal == null ? 0 : literal.hashCode();
        }
    }
}

// Stand-in of the form platform; only "=" is known.
package kd.bos.orm.query;

import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final Object value;

    /**
     * Ignores cp and always tests equality, where the platform's QFilter applies the given
     * operator.
     */
    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    public boolean test(DynamicObject data) {
        return Objects.equals(data.get(property), value);
    }
}

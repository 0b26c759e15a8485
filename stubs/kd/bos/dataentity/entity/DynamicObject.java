// Stand-in of the form platform: a record, its values by field key.
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.EntityType;
import kd.bos.dataentity.metadata.IDataEntityProperty;

public class DynamicObject {
    private final EntityType type;
    private final Map<String, Object> values = new HashMap<>();
    private final DataEntityState state = new DataEntityState();

    public DynamicObject(EntityType type) {
        this.type = type;
        for (IDataEntityProperty p : type.getProperties()) {
            String kind = ((EntityType.Field) p).kind();
            values.put(p.getName(), "locale".equals(kind) ? new OrmLocaleValue() : "entry".equals(kind) ? new ArrayList<>() : null);
        }
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return (Long) values.get(key);
    }

    public EntityType getDataEntityType() {
        return type;
    }

    public DataEntityState getDataEntityState() {
        return state;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

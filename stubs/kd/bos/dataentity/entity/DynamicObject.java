// Stand-in of the form platform: a record of an entity type, its values kept by field key.
package kd.bos.dataentity.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.EntityType;

public class DynamicObject {
    private final EntityType type;

    private final Map<String, Object> values = new HashMap<>();

    private final DataEntityState state = new DataEntityState();

    public DynamicObject(EntityType type) {
        this.type = type;
        type.getProperties().forEach(p -> {
            EntityType.Field field = (EntityType.Field) p;
            values.put(field.getName(), field.isLocale() ? new OrmLocaleValue() : field.isEntry() ? new ArrayList<>() : null);
        });
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return ((Number) values.get(key)).longValue();
    }

    public EntityType getDataEntityType() {
        return type;
    }

    public DataEntityState getDataEntityState() {
        return state;
    }
}

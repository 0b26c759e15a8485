// Stand-in of the form platform: an entity's name and fields, from a spec "key,key:locale,key:entry".
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public class EntityType {
    private final String name;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public EntityType(String name, String fields) {
        this.name = name;
        for (String field : fields.split(",")) {
            String[] parts = field.split(":");
            properties.add(new Field(parts[0], properties.size(), parts.length > 1 ? parts[1] : ""));
        }
    }

    public String getName() {
        return name;
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    public record Field(String name, int ordinal, String kind) implements IDataEntityProperty {
        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getOrdinal() {
            return ordinal;
        }
    }
}

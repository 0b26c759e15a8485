// Stand-in of the form platform: an entity's name and fields, from a spec such as "number,name:locale,rows:entry".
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

    public static final class Field implements IDataEntityProperty {
        private final String name;

        private final int ordinal;

        private final String kind;

        Field(String name, int ordinal, String kind) {
            this.name = name;
            this.ordinal = ordinal;
            this.kind = kind;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getOrdinal() {
            return ordinal;
        }

        public boolean isLocale() {
            return "locale".equals(kind);
        }

        public boolean isEntry() {
            return "entry".equals(kind);
        }
    }
}

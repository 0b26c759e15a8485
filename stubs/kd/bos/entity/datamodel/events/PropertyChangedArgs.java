// Stand-in of the form platform: tells the plugins which field changed and to what.
package kd.bos.entity.datamodel.events;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public class PropertyChangedArgs {
    private final IDataEntityProperty property;

    private final ChangeData change;

    public PropertyChangedArgs(IDataEntityProperty property, Object newValue) {
        this.property = property;
        this.change = new ChangeData(newValue);
    }

    public IDataEntityProperty getProperty() {
        return property;
    }

    public ChangeData[] getChangeSet() {
        return new ChangeData[] {change};
    }

    public static final class ChangeData {
        private final Object newValue;

        ChangeData(Object newValue) {
            this.newValue = newValue;
        }

        public Object getNewValue() {
            return newValue;
        }
    }
}

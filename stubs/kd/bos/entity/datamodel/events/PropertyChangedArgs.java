// Stand-in of the form platform; its change set is itself.
package kd.bos.entity.datamodel.events;

import kd.bos.dataentity.metadata.IDataEntityProperty;

public record PropertyChangedArgs(IDataEntityProperty property, Object newValue) {
    public IDataEntityProperty getProperty() {
        return property;
    }

    public PropertyChangedArgs[] getChangeSet() {
        return new PropertyChangedArgs[] {this};
    }

    public Object getNewValue() {
        return newValue;
    }
}

// Stand-in of the form platform: the model of an open form.
package kd.bos.entity.datamodel;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.OrmLocaleValue;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.datamodel.events.PropertyChangedArgs;
import kd.bos.mvc.form.FormView;

public class FormModel {
    private final FormView view;
    private final DynamicObject data;
    private boolean dataChanged;

    public FormModel(FormView view, DynamicObject data) {
        this.view = view;
        this.data = data;
    }

    public Object getValue(String key) {
        return data.get(key);
    }

    public void setValue(String key, Object value) {
        Object current = data.get(key);
        Object old = current;
        if (current instanceof OrmLocaleValue) {
            old = ((OrmLocaleValue) current).getLocaleValue();
            ((OrmLocaleValue) current).setLocaleValue((String) value);
        } else {
            data.set(key, value);
        }
        IDataEntityProperty property = data.getDataEntityType().getProperties().get(key);
        data.getDataEntityState().setBizChanged(property.getOrdinal(), true);
        dataChanged = true;
        if (!Objects.equals(old, value)) {
            PropertyChangedArgs args = new PropertyChangedArgs(property, value);
            view.getPlugins().forEach(p -> p.propertyChanged(args));
        }
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public DynamicObject getDataEntity() {
        return data;
    }

    public void deleteEntryRows(String entryKey, int[] rows) {
        List<?> entry = (List<?>) data.get(entryKey);
        int[] sorted = rows.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--) {
            entry.remove(sorted[i]);
        }
        dataChanged = true;
    }
}

// Stand-in of the form platform.
package kd.hr.hbp.formplugin.web;

import kd.bos.form.plugin.AbstractFormPlugin;

public class HRDataBaseEdit extends AbstractFormPlugin {
    public Object getModelVal(String key) {
        return getModel().getValue(key);
    }

    public String getModelValStr(String key) {
        Object value = getModelVal(key);
        return value == null ? null : value.toString();
    }
}
